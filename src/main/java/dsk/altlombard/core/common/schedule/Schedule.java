/*
 * Marks an ITask as a schedule identified by a settable GUID string.
 */
package dsk.altlombard.core.common.schedule;

import dsk.common.util.task.ITask;

public interface Schedule extends ITask {
	public abstract String getGUID();
	public abstract void setGUID(String guid);
}
