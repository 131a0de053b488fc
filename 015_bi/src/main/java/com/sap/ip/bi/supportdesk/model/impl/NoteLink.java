/*
 * Link whose label and URL both carry the given note number.
 */
package com.sap.ip.bi.supportdesk.model.impl;

public class NoteLink extends Link
{

	public NoteLink(int noteNumber)
	{
	    super("Display note " + noteNumber, 
	            "http://support.example/~form/handler?_APP=YOUR_APP_ID&_EVENT=REDIR&_NNUM=" + noteNumber);
	}
	
}
