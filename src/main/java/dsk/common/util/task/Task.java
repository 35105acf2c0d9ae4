/*
 * Timer job that forwards each tick to its ITask. It skips a tick while an earlier run is still
 * flagged, and it clears the flag when the ITask throws.
 */
package dsk.common.util.task;

import java.util.TimerTask;

public class Task extends TimerTask
{
	public boolean start = false; 
	boolean block = false;
	public ITask task = null;

	@Override
	public void run()
	{
		try
		{
	    	if ( block )
	    		return;
	    	block = true;	

			task.run();
			
			block = false;
    	}
    	catch ( Exception ex )
    	{
			block = false;
    	}		
	}
	
}
