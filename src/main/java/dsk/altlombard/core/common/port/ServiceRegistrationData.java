/*
 * Registration description that adds the service implementation object to the inherited name and
 * class. Equality and hash come from the parent, so the implementation is ignored when comparing.
 */
package dsk.altlombard.core.common.port;

/**
 * Описание служб для регистрации
 */
public class ServiceRegistrationData extends ServiceRegistrationInfo {
    private Object serviceImpl;

    public ServiceRegistrationData(String serviceName, Class serviceClass, Object serviceImpl) {
        super(serviceName, serviceClass);
        this.serviceImpl = serviceImpl;
    }

    public ServiceRegistrationData(ServiceRegistrationInfo serviceRegistrationInfo, Object serviceImpl) {
        super(serviceRegistrationInfo);
        this.serviceImpl = serviceImpl;
    }

    public Object getServiceImpl() {
        return this.serviceImpl;
    }
}
