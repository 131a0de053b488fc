/*
 * Base class of a peripheral's data entries. It holds only the name; subclasses add their content
 * and turn it into XML in save.
 */
package pios.emulator.api;

/**
 * One named data entry of a peripheral in a project.
 */
public abstract class IPData
{
	protected String dataName = null;

	public IPData(String name)
	{
		dataName = name;
	}

	public String getName()
	{
		return dataName;
	}

	public void setName(String name)
	{
		dataName = name;
	}

	/**
	 * The project tree and the data list show the data under its name.
	 */
	public String toString()
	{
		return dataName;
	}

	/**
	 * Returns the data as an XML element.
	 */
	public abstract String save();
}
