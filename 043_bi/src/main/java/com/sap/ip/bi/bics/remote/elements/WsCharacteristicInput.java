/*
 * A technical name plus an optional member limit and an array of property keys, and toString
 * appends both to the inherited text.
 */
package com.sap.ip.bi.bics.remote.elements;

public class WsCharacteristicInput extends WsTechnicalName
{
	private WsMemberLimit limit;
	private String[] propertiesKey;

	public WsMemberLimit getLimit()
	{
		return limit;
	}

	public void setLimit(WsMemberLimit limit)
	{
		this.limit = limit;
	}

	public String[] getPropertiesKey()
	{
		return propertiesKey;
	}

	public void setPropertiesKey(String[] propertiesKey)
	{
		this.propertiesKey = propertiesKey;
	}

	public String toString ()
	{
		// The one-argument arrayToString comes from an ancestor class, because this file defines
		// none.
		return  "WsCharacteristicInput: " + super.toString () + ", limit=" + limit + ", propertiesKey[]=" + arrayToString (propertiesKey);
	}
}
