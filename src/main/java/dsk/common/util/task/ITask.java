/*
 * Contract for a job: it runs once at getStartDate when isSingle is true, and otherwise after
 * getTimeStart milliseconds, then every getTimePeriod milliseconds.
 */
package dsk.common.util.task;

import java.util.Date;

public interface ITask {
	public boolean isSingle();
	public long getTimeStart();
	public long getTimePeriod();
	public Date getStartDate();
	public void run();
	public String getName();
	public String getDescription();
	public long getProcess();
}
