package com.sap.ip.bi.bics.remote.elements;

import java.io.Serializable;

/**
 * Base of the transfer objects that are identified by a technical name.
 */
public class WsTechnicalName implements Serializable
{
	private String name;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Items of &lt;array&gt; separated by ", " for the toString of the subclasses.
	 */
	protected static String arrayToString (Object[] array)
	{
		return ArrayToStringProvider.arrayToString (array, ", ");
	}

	public String toString()
	{
		return "name=" + name;
	}
}
