package dsk.altlombard.core.common.port;

import dsk.common.DSKException;

/**
 * Endpoint that exposes module services.
 */
public interface Port {
    /**
     * Регистрация сервиса
     *
     * @param serviceRegistrationData
     * @throws DSKException
     */
    void registrationService(ServiceRegistrationData serviceRegistrationData) throws DSKException;

    /**
     * Разрегистрация сервиса
     *
     * @param serviceRegistrationData
     * @throws DSKException
     */
    void unregistrationService(ServiceRegistrationData serviceRegistrationData) throws DSKException;
}
