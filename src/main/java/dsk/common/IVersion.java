package dsk.common;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Info
 */
public interface IVersion extends Remote {
    /**
     * Информация о версии сервера
     *
     * @return версия
     * @throws RemoteException
     */
    String getVersion() throws RemoteException;

    /**
     * Информация о версии сервера
     *
     * @return версия
     * @throws RemoteException
     */
    String getMajorVersion() throws RemoteException;

    /**
     * Информация о версии сервера
     *
     * @return версия
     * @throws RemoteException
     */
    String getMinorVersion() throws RemoteException;

    /**
     * Информация о версии сборки
     *
     * @return версия
     * @throws RemoteException
     */
    String getBuildVersion() throws RemoteException;
}
