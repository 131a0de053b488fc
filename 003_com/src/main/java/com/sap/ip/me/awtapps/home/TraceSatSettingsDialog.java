/*
 * Switches the configuration flag MobileEngine.Trace.SAT.Enabled on or off from a modal checkbox
 * dialog. The constructor first remembers the current value, then builds a checkbox preset from
 * the same key (false when the key is unset) together with OK and Cancel. OK hides the dialog and
 * writes the checkbox state. Cancel writes the remembered value back before closing.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;

public class TraceSatSettingsDialog extends AWTDialog
{
	public static final int PREFERRED_WIDTH=240;
	public static final int PREFERRED_HEIGHT=90;
	public static final int CENTER_PANEL_COUNT_ROWS=2;
	public static final int CENTER_PANEL_COUNT_COLS=1;
	
	private static Advanced advanced= null;
	private  Button ok;
	private  Button cancel;
	private String TRACE_ON_KEY = "TRACE_TITLE";
	
	private Panel centerPanel;
	private Panel southPanel;
	private Checkbox traceOnOff;
	
	private MEResourceBundle resLang=MEResourceBundleHelper.getResourceBundle();

	/**
	 * The flag value at construction time, which doCancel writes back.
	 */
	boolean logOnCancel=false;
	
	
/**
 * 
 * Class Constructor.
 * 
 * @param parent  The Frame the dialog is launched from
 * @param name    The title of the Dialog
 */
	public TraceSatSettingsDialog(Frame parent, String name, String infMsg) 
	{	
		super(parent, name, true);
		
		// This must run before anything changes the flag, so that Cancel can restore the starting
		// value.
		saveForCancel();
	
		setLayout(new BorderLayout());
		centerPanel=new Panel();
		centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));
		southPanel=new Panel();
		add("Center", centerPanel);
		add("South", southPanel);
	
		traceOnOff = new Checkbox(resLang.getString(TRACE_ON_KEY), isOn());
		centerPanel.add(traceOnOff);

		ok = new Button(getOkButtonText());
		southPanel.add(ok);
		cancel= new Button(getCancelButtonText());
		southPanel.add(cancel);
		
		fillControls();
		
	}

	private boolean isOn() 
	{
		Configuration configuration = Configuration.getInstance();
		return configuration.getBoolean("MobileEngine.Trace.SAT.Enabled", false);
	}
	
	public boolean  action(Event evt,Object arg) 
	{						
		if (evt.target instanceof Button)
		{
			Button localButton = (Button)evt.target;					
			String sButton = localButton.getLabel();
              // Cancel is matched first, and it always rewrites the key, replacing any value set
              // elsewhere while the dialog was open.
              if ( sButton.equals(getCancelButtonText()))
			{				
				doCancel();
				exitDialogEscape();
				return false;
			}				
			// The dialog is hidden before the setting is written.
			if ( sButton.equals(getOkButtonText()))
			{				
				setVisible(false);
				writeSettings();
				return false;
			}				
		}				
		return true;
	}
	protected void writeSettings() 
	{
		Configuration configuration = Configuration.getInstance();
		configuration.setBoolean("MobileEngine.Trace.SAT.Enabled", traceOnOff.getState());
	}

	public int getPrefWidth()
	{
		return PREFERRED_WIDTH;
	}
	
	public int getPrefHeight()
	{
		return PREFERRED_HEIGHT;
	}
	
	private void fillControls() 
	{
				
	}
	
    private void saveForCancel()
    {
		logOnCancel = isOn();
    }

    private void doCancel()
    {
		Configuration configuration = Configuration.getInstance();
		configuration.setBoolean("MobileEngine.Trace.SAT.Enabled", logOnCancel);
    }

}
