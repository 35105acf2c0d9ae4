/*
 * Pairs a service name and class with its implementing object. The inherited equals and hashCode
 * use only the name and class, so the implementation never affects equality.
 */
package dsk.repository.common;

public class ServiceRegistrationData extends ServiceRegistrationInfo
{
    private Object serviceImpl;

    public ServiceRegistrationData(String serviceName, Class serviceClass, Object serviceImpl) {
        super(serviceName,serviceClass);
        this.serviceImpl = serviceImpl;
    }

    public ServiceRegistrationData(ServiceRegistrationInfo serviceRegistrationInfo, Object serviceImpl) {
        super(serviceRegistrationInfo);
        this.serviceImpl = serviceImpl;
    }

    public Object getServiceImpl() {
        return serviceImpl;
    }
}
