/*
 * Identifies a service by name and class, with equals and hashCode that accept null in both
 * fields.
 */
package dsk.repository.common;

public class ServiceRegistrationInfo
{
    private String serviceName;
    private Class serviceClass;

    public ServiceRegistrationInfo(String serviceName, Class serviceClass)
    {
        this.serviceName = serviceName;
        this.serviceClass = serviceClass;
    }

    /**
     * Copies the name and class from another info, which lets a subclass be built from a plain
     * info.
     */
    public ServiceRegistrationInfo (ServiceRegistrationInfo serviceRegistrationInfo)
    {
        serviceName = serviceRegistrationInfo.getServiceName();
        serviceClass = serviceRegistrationInfo.getServiceClass();
    }

    public String getServiceName() {
        return serviceName;
    }

    public Class getServiceClass() {
        return serviceClass;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // instanceof lets a ServiceRegistrationData equal a plain info that has the same name and
        // class.
        if (!(o instanceof ServiceRegistrationInfo)) return false;

        ServiceRegistrationInfo that = (ServiceRegistrationInfo) o;

        if (serviceName != null ? !serviceName.equals(that.serviceName) : that.serviceName != null) return false;
        if (serviceClass != null ? !serviceClass.equals(that.serviceClass) : that.serviceClass != null) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Combines the two fields with the usual multiplier of 31, where a null field contributes
        // 0. Example: both fields null gives 0.
        int result = serviceName != null ? serviceName.hashCode() : 0;
        result = 31 * result + (serviceClass != null ? serviceClass.hashCode() : 0);
        return result;
    }
}
