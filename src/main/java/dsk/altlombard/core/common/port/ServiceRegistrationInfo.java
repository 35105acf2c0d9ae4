/*
 * Pairs a service name with its class and defines equality on both, so it can serve as a lookup
 * key; the copy constructor takes both values from another instance.
 */
package dsk.altlombard.core.common.port;

/**
 * Описание служб для регистрации
 */
public class ServiceRegistrationInfo {
    private String serviceName;
    private Class serviceClass;

    public ServiceRegistrationInfo(String serviceName, Class serviceClass) {
        this.serviceName = serviceName;
        this.serviceClass = serviceClass;
    }

    public ServiceRegistrationInfo(ServiceRegistrationInfo serviceRegistrationInfo) {
        this.serviceName = serviceRegistrationInfo.getServiceName();
        this.serviceClass = serviceRegistrationInfo.getServiceClass();
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public Class getServiceClass() {
        return this.serviceClass;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class check, so a ServiceRegistrationData equals a plain
        // info, or another data object with a different implementation, when name and class match.
        if ((o instanceof ServiceRegistrationInfo) == false) return false;

        ServiceRegistrationInfo that = (ServiceRegistrationInfo) o;

        if (serviceName != null ? !serviceName.equals(that.serviceName) : that.serviceName != null) return false;
        return serviceClass != null ? serviceClass.equals(that.serviceClass) : that.serviceClass == null;

    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, consistent with equals treating two null names or classes as
        // equal.
        int result = serviceName != null ? serviceName.hashCode() : 0;
        result = 31 * result + (serviceClass != null ? serviceClass.hashCode() : 0);
        return result;
    }
}
