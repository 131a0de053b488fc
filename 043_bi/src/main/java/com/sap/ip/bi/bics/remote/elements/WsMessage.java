package com.sap.ip.bi.bics.remote.elements;

import java.io.Serializable;

public class WsMessage implements Serializable
{
	private String catalogId;
	
	/**
	 * severity is 0 when unset, and the setter accepts any int.
	 */
	private int    severity;
	private String shortText;
	
	private String longText;

	/**
	 * @return Returns the longText.
	 */
	public String getLongText()
	{
		return longText;
	}
	/**
	 * @return Returns the severity.
	 */
	public int getSeverity()
	{
		return severity;
	}
	/**
	 * @return Returns the shortText.
	 */
	public String getShortText()
	{
		return shortText;
	}
	/**
	 * @param longText The longText to set.
	 */
	public void setLongText(String longText)
	{
		this.longText = longText;
	}
	/**
	 * @param severity The severity to set.
	 */
	public void setSeverity(int severity)
	{
		this.severity = severity;
	}
	/**
	 * @param shortText The shortText to set.
	 */
	public void setShortText(String shortText)
	{
		this.shortText = shortText;
	}
	
	public String toString()
	{
		// Fields are separated only by spaces, so texts that contain spaces make the output
		// ambiguous to split.
		return  "WsMessage: " + 
				"catalogId=" + catalogId + " " +
				"severity=" + severity + " " +
				"shortText=" + shortText + " " +
				"longText=" + longText;
				
	}
	/**
	 * @return Returns the catalogId.
	 */
	public String getCatalogId()
	{
		return catalogId;
	}
	/**
	 * @param catalogId The catalogId to set.
	 */
	public void setCatalogId(String catalogId)
	{
		this.catalogId = catalogId;
	}
}
