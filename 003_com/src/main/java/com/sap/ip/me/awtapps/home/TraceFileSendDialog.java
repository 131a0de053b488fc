/*
 * Shows a given text in a modal, read-only dialog with a single OK button that hides it. Unlike
 * the scroll dialogs, it adds its panels directly to the dialog itself, using a BorderLayout.
 */
package com.sap.ip.me.awtapps.home;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;

public class TraceFileSendDialog extends AWTDialog
{
	public static final String TRACE_SENT_KEY="TRACE_SENT";
	
	public static final int PREFERRED_WIDTH=240;
	public static final int PREFERRED_HEIGHT=160;
	public static final int CENTER_PANEL_COUNT_ROWS=2;
	public static final int CENTER_PANEL_COUNT_COLS=1;
	
	private Button ok;
	private Panel centerPanel;
	private Panel southPanel;
	

/**
 * 
 * Class Constructor.
 * 
 * @param parent  The Frame the dialog is launched from
 * @param name    The title of the Dialog
 * @param displayText  The text shown in the dialog
 */
	public TraceFileSendDialog(Frame parent, String name, String infMsg, String displayText) 
	{	
		super(parent, name, true);
		setLayout(new BorderLayout());
		centerPanel=new Panel();
		// With two rows and only one component, the text area fills the top half of the center
		// panel and the bottom cell stays empty.
		centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));
		southPanel=new Panel();
		add("Center", centerPanel);
		add("South", southPanel);
		// Three rows of 80 columns with only a horizontal scrollbar, so long lines scroll
		// sideways; displayText is shown as given.
		TextArea textArea = new TextArea(displayText, 3, 80, TextArea.SCROLLBARS_HORIZONTAL_ONLY);
		textArea.setEditable(false);
		centerPanel.add(textArea);
		ok = new Button(getOkButtonText());
		southPanel.add(ok);
	}
	
	public boolean  action(Event evt,Object arg) 
	{						
		if (evt.target instanceof Button)
		{
			Button localButton = (Button)evt.target;					
			String sButton = localButton.getLabel();
			// Only a button whose label equals the OK text closes the dialog, and it is hidden
			// with setVisible(false).
			if ( sButton.equals(getOkButtonText()))
			{				
				setVisible(false);
				return false;
			}				
		}				
		return true;
	}
	
    public int getPrefWidth()
    {
        return PREFERRED_WIDTH;
    }
	
    public int getPrefHeight()
    {
        return PREFERRED_HEIGHT;
    }
    
}
