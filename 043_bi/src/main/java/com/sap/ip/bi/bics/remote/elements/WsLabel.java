/*
 * Adds a display text to a technical name. toString appends it after the inherited text, so
 * subclasses that call super.toString show both.
 */
package com.sap.ip.bi.bics.remote.elements;

public class WsLabel extends WsTechnicalName
{
	private String labelText;
	
	public String getLabelText ()
	{
		return labelText;
	}
	public void setLabelText (String labelText)
	{
		this.labelText = labelText;
	}

	public String toString()
	{
		return super.toString() + ", labelText=" + labelText;
	}
}
