/*
 * Titled content with a display order that writes its text into a StringBuffer.
 */
package com.sap.ip.bi.supportdesk.model;

public interface ITextualContent
{
    public int getDisplayOrder();
	  public String getTitle();
	  public void toString(StringBuffer sb);
}
