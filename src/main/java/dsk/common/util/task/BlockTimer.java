/*
 * Base class for a self-scheduling timer job. Subclasses override isSingle, the start date or the
 * delay and period getters, and runTimer; start then schedules this same TimerTask on a Timer
 * created on first use. run skips a tick while an earlier runTimer call is still flagged as
 * running, and it swallows any exception that runTimer throws.
 */
package dsk.common.util.task;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class BlockTimer extends TimerTask
{

	private Timer timer = null;
	private boolean start = false; 
	boolean block = false;


	public Timer getTimer()
	{
		return timer;
	}


	public boolean isStart()
	{
		return start;
	}

	public void start()
	{
		try
		{
			if ( !isStart() )
			{
				if ( timer == null )
					timer = new Timer();
				// Timer.schedule rejects a negative delay, such as the default -1, and a TimerTask
				// that was already scheduled or cancelled. Such an exception is swallowed and
				// start stays false.
				if (isSingle())
					timer.schedule(this, getStartDate());
				else
					timer.schedule(this, getTimeStart(),getTimePeriod());
				setStart(true);
			}
		}
		catch ( Exception ex )
		{
			
		}		
	}

	public void stop()
	{
		if ( timer == null )
			return;
		timer.cancel();
		timer.purge();
		timer = null;
		setStart(false);
	}

	
	@Override
	public void run()
	{
		if ( block )
			return;
		try
		{
			block = true;
			runTimer();
		}
		catch ( Exception ex )
		{
			
		}		
		finally
		{
			block = false;
		}
	}

	public void setStart( boolean value )
	{
		start = value;
	}

	public boolean isSingle()
	{
		return false;
	}

	public Date getStartDate()
	{
		return null;
	}

	public long getTimeStart()
	{
		return -1;
	}

	public long getTimePeriod()
	{
		return -1;
	}


	public void runTimer()
	{
	}


}
