/*
 * Wraps one ITask in its own java.util.Timer and identifies it by a random GUID. start builds a
 * Task that forwards each tick to the ITask and schedules it either once at the start date or
 * repeatedly by start delay and period. stop cancels the timer, so a later start builds a fresh
 * Timer and Task.
 */
package dsk.common.util.task;

import dsk.common.util.RandomGUID;

import java.util.Timer;

public class BlockTask 
{
	Timer timer = null;
	ITask task = null;
	Task ttask = null;
	String guid = "";
	
	public BlockTask()
	{
		guid = new RandomGUID().toString();
	}

	public Timer getTimer()
	{
		return timer;
	}
	
	
	public ITask getTask()
	{
		return task;
	}
	
	public void setTask( ITask t )
	{
		task = t;
	}

	public boolean isStart()
	{
		if (ttask != null)
			return ttask.start;
		return false;
	}

	
	public String getGuid()
	{
		return guid;
	}

	public void start()
	{
		if ( timer == null )
		{
			timer = new Timer();
			ttask = new Task();
			ttask.task = task;
			// setTask must have been called before start, because a null task throws here.
			if (task.isSingle())
				timer.schedule(ttask, task.getStartDate());
			else
				timer.schedule(ttask, task.getTimeStart(),task.getTimePeriod());
			ttask.start = true;
		}

	}

	public void stop()
	{
		if ( timer == null )
			return;
		timer.cancel();
		// Dropping ttask makes isStart report false after a stop.
		ttask = null;
		timer = null;
		
	}
	
}
