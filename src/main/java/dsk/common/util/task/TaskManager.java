/*
 * Process-wide registry of BlockTask wrappers, created lazily as a singleton. addTask wraps an
 * ITask, optionally starts it and returns its GUID. Later calls find the wrapper by that GUID to
 * start or stop it. convert takes a snapshot of the ITask's name, description and process value,
 * together with the running state, as a TaskInfo.
 */
package dsk.common.util.task;

import java.util.ArrayList;

public class TaskManager 
{
	
	private static TaskManager instance = null;
	
	public static TaskManager getInstance()
	{
		if ( instance == null )
			instance = new TaskManager();
		return instance;
	}
	
	ArrayList<BlockTask> list_task = new ArrayList<BlockTask>();
	
	public String addTask( ITask task, boolean start )
	{
		// A null task yields null instead of a GUID, and nothing is added to the list.
		if ( task == null ) 
			return null;
		BlockTask bt = new BlockTask();
		bt.setTask(task);
		if ( start )
			bt.start();
		list_task.add(bt);
		return bt.getGuid();
	}
	
	private TaskInfo convert( BlockTask bt )
	{
		TaskInfo info = new TaskInfo();
		info.setGUID(bt.getGuid());
		info.setName(bt.getTask().getName());
		info.setDescription(bt.getTask().getDescription());
		info.setProcess(bt.getTask().getProcess());
		info.setStart(bt.isStart());
		return info;
	}
	
	public ArrayList<TaskInfo> getListTask()
	{
		ArrayList<TaskInfo> tis = new ArrayList<TaskInfo>();
		for ( BlockTask bt : list_task )
		{
			tis.add(convert(bt));
		}
		return tis;
	}
	
	public ArrayList<BlockTask> getListBlockTask()
	{
		// Returns the live internal list, so changes made by the caller affect the registry.
		return list_task;
	}
	
	public TaskInfo refreshTaskInfo( String guid )
	{
		for ( BlockTask bt : list_task )
		{
			if ( bt.getGuid().equals(guid) )
			{
				return convert(bt);
			}
		}
		return null;
	}

	/**
	 * Returns the refreshed snapshot, or null when no task has this GUID; stopTask behaves the
	 * same way.
	 */
	public TaskInfo startTask( String guid )
	{
		for ( BlockTask bt : list_task )
		{
			if ( bt.getGuid().equals(guid) )
			{
				bt.start();
			}
		}
		return refreshTaskInfo(guid);
	}

	public TaskInfo stopTask( String guid )
	{
		for ( BlockTask bt : list_task )
		{
			if ( bt.getGuid().equals(guid) )
			{
				bt.stop();
			}
		}
		return refreshTaskInfo(guid);
	}

}
