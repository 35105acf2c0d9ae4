/*
 * Adds a service implementation object to a ServiceRegistrationInfo. It is set only in a
 * constructor and has no setter, so each instance keeps one implementation.
 */
package dsk.altrepository.common;

public class ServiceRegistrationData extends ServiceRegistrationInfo
{
  private Object serviceImpl;

  public ServiceRegistrationData(String serviceName, Class serviceClass, Object serviceImpl)
  {
    super(serviceName, serviceClass);
    this.serviceImpl = serviceImpl;
  }

  /**
   * Builds from an existing ServiceRegistrationInfo through the parent constructor, rather than
   * from a name and a class.
   */
  public ServiceRegistrationData(ServiceRegistrationInfo serviceRegistrationInfo, Object serviceImpl) {
    super(serviceRegistrationInfo);
    this.serviceImpl = serviceImpl;
  }

  public Object getServiceImpl() {
    return this.serviceImpl;
  }
}
