/*
 * Contract with one method, stop, for shutting down a service.
 */
package dsk.repository.common;

public interface ServiceServerControl {

	/**
	 * Останавливает сервис
	 */
	void stop();
	
}
