package dsk.common.util.task;

/**
 * Сведения о задаче для отображения: GUID, имя, описание, ход выполнения и признак запуска.
 */
public class TaskInfo
{
	/**
	 * Text fields start as empty strings, process at 0 and start at false, so a fresh instance
	 * reads as an unnamed task that has not started.
	 */
	String guid = "";
	String name = "";
	String description = "";
	long process = 0;
	boolean start = false;

	public String getGUID()
	{
		return guid;
	}

	public void setGUID( String guid )
	{
		this.guid = guid;
	}

	public String getName()
	{
		return name;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription( String description )
	{
		this.description = description;
	}

	public long getProcess()
	{
		return process;
	}

	/**
	 * Stores any long without a range check.
	 */
	public void setProcess( long process )
	{
		this.process = process;
	}

	public boolean isStart()
	{
		return start;
	}

	public void setStart( boolean start )
	{
		this.start = start;
	}
}
