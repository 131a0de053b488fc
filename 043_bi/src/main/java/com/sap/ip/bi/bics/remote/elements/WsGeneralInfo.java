/*
 * Serializable holder of descriptive values: query name and description, info provider name and
 * description, key date, current user, and last data update and last refresh, all kept as plain
 * strings. Setters store values unchanged with no parsing, so the date and time fields keep
 * whatever format the producer wrote. toString prints one labelled line per field and shows unset
 * fields as "null".
 */
package com.sap.ip.bi.bics.remote.elements;

import java.io.Serializable;

public class WsGeneralInfo implements Serializable
{
	private String	queryName;
	private String	queryDescription;
	private String	infoProviderName;
	private String	infoProviderDescription;
	private String	keyDate;
	private String	currentUser;
	private String	lastDataUpdate;
	private String	lastRefresh;

	public String getCurrentUser()
	{
		return currentUser;
	}

	public String getInfoProviderDescription()
	{
		return infoProviderDescription;
	}

	public String getInfoProviderName()
	{
		return infoProviderName;
	}

	public String getKeyDate()
	{
		return keyDate;
	}

	public String getLastDataUpdate()
	{
		return lastDataUpdate;
	}

	public String getLastRefresh()
	{
		return lastRefresh;
	}

	public String getQueryDescription()
	{
		return queryDescription;
	}

	public String getQueryName()
	{
		return queryName;
	}

	public void setCurrentUser(String currentUser)
	{
		this.currentUser = currentUser;
	}

	/**
	 * The parameter is called name even here, where it sets the description. Each of these two
	 * setters writes only its own field.
	 */
	public void setInfoProviderDescription(String name)
	{
		infoProviderDescription = name;
	}

	public void setInfoProviderName(String name)
	{
		infoProviderName = name;
	}

	public void setKeyDate(String keyDate)
	{
		this.keyDate = keyDate;
	}

	public void setLastDataUpdate(String lastDataUpdate)
	{
		this.lastDataUpdate = lastDataUpdate;
	}

	public void setLastRefresh(String lastRefresh)
	{
		this.lastRefresh = lastRefresh;
	}

	public void setQueryDescription(String queryDescription)
	{
		this.queryDescription = queryDescription;
	}

	public void setQueryName(String queryName)
	{
		this.queryName = queryName;
	}

	public String toString()
	{
		return "WsGeneralInfo:\n" + 
				"  queryName=" + queryName + "\n" +
				"  queryDescription=" + queryDescription + "\n" + 
				"  infoProviderName=" + infoProviderName + "\n" + 
				"  infoProviderDescription=" + infoProviderDescription + "\n" +
				"  keyDate=" + keyDate + "\n" +
				"  currentUser=" + currentUser + "\n" +
				"  lastDataUpdate=" + lastDataUpdate + "\n" +
				"  lastRefresh=" + lastRefresh + "\n";
				
	}
}
