/*
 * Pairs a service name with a class in an object that has no setters, so it cannot change after
 * construction. It offers a copy constructor and value equality over both fields, so instances can
 * serve as map keys or set members.
 */
package dsk.altrepository.common;

public class ServiceRegistrationInfo {
    private String serviceName;
    private Class serviceClass;

    public ServiceRegistrationInfo(String serviceName, Class serviceClass) {
        this.serviceName = serviceName;
        this.serviceClass = serviceClass;
    }

    /**
     * Copies both fields from another instance; a null argument throws NullPointerException.
     */
    public ServiceRegistrationInfo(ServiceRegistrationInfo serviceRegistrationInfo) {
        this.serviceName = serviceRegistrationInfo.getServiceName();
        this.serviceClass = serviceRegistrationInfo.getServiceClass();
    }

    public String getServiceName() {
        return serviceName;
    }
    public Class getServiceClass() {
        return serviceClass;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServiceRegistrationInfo)) return false;

        ServiceRegistrationInfo that = (ServiceRegistrationInfo) o;

        if (serviceName != null ? !serviceName.equals(that.serviceName) : that.serviceName != null) return false;
        return serviceClass != null ? serviceClass.equals(that.serviceClass) : that.serviceClass == null;
    }

    @Override
    public int hashCode() {
        // A null name or class contributes 0, so a pair of nulls hashes to 0 and equal pairs
        // always hash alike.
        int result = serviceName != null ? serviceName.hashCode() : 0;
        result = 31 * result + (serviceClass != null ? serviceClass.hashCode() : 0);
        return result;
    }
}
