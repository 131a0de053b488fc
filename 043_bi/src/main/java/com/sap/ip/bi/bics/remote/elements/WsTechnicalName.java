/*
 * Holds a technical name and makes it the identity of every subclass. equals and hashCode look
 * only at the name, so two instances of different subclasses with the same name are equal and hash
 * alike, and a null name equals only another null name.
 */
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
	 * Transfer objects stand for the same object when their technical names are equal, whatever
	 * their class (e.g. an axis characteristic and the member container of that characteristic).
	 */
	public boolean equals(Object other)
	{
		if (!(other instanceof WsTechnicalName)) return false;
		String otherName = ((WsTechnicalName) other).name;
		return name == null ? otherName == null : name.equals(otherName);
	}

	public int hashCode()
	{
		// Zero for a null name keeps hashCode consistent with equals, which treats two null names
		// as equal.
		return name == null ? 0 : name.hashCode();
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
