package dsk.common.db.connections;

import dsk.common.DSKException;
import dsk.common.db.objects.DBCParameters;

/**
 * Contract shared by the database-specific connections; every transaction method requires open()
 * to have succeeded first, otherwise the implementations throw.
 */
public interface DSKConnection {

    /**
     * @return Возвращает объект с параметрами подключения к базе данных
     */
    public DBCParameters getDBCParameters();

    /**
     * Открывает сесию работы с базой данных
     * @param dbcParameters - Параметры подключения к базе данных
     */
    public void open(DBCParameters dbcParameters) throws DSKException;

    /**
     * Закрывает сесию работы с базой данных
     */
    public void close() throws DSKException;

    /**
     * @return Возвращает признак авто-фиксации транзакций
     */
    public boolean getAutoCommit() throws DSKException;


    /**
     * Turning auto-commit off makes commit() and rollback() the only way to end a transaction.
     */
    public void setAutoCommit(boolean autoCommit) throws DSKException;

    /**
     * @param isolationLevel - уровень изоляции транзакции (one of the TRANSACTION_* constants) .
     */
    public void setIsolationLevel(int isolationLevel) throws DSKException;

    /**
     * Фиксирует транзакцию.
     */
    public void commit() throws DSKException;

    /**
     * Отменяет транзакцию.
     */
    public void rollback() throws DSKException;

    /**
     * May return null before open() or after a failed open.
     */
    public java.sql.Connection getConnection();
}
