package dsk.altlombard.core.common.module;

import dsk.altlombard.core.common.port.ServiceRegistrationData;

/**
 * Интерфейс модулей
 */
public interface Module {

    /**
     * Получение информации для регистрации службы
     *
     * @return
     */
    ServiceRegistrationData getServiceRegistrationData();

    /**
     * Регистрация службы в Порту
     *
     * @return
     */
    boolean isServiceRegistrationPort();
}
