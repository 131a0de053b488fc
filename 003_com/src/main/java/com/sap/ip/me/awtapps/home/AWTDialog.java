/*
 * Abstract base for the home screen's AWT dialogs. It fetches the localized resource bundle once
 * in the constructor and uses it for the OK, Cancel and client-reset captions. It routes key and
 * window-close events to two exit hooks and can pop up info or yes/no messages. Enter calls
 * exitDialogOk, which hides the dialog and then runs the writeSettings hook. Escape and window
 * close call exitDialogEscape, which hides the dialog only while escape handling is enabled, and
 * subclasses supply preferred sizes and may override either hook.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Point;

public abstract class AWTDialog extends Dialog
{
	final public static String xmsg_INVALID_PASSWORD    = "xmsg_INVALID_PASSWORD" ;
	final public static String xmsg_INVALID_LOGIN       = "xmsg_INVALID_LOGIN"; 
	final public static String xmsg_WRONG_PASSWORD      = "xmsg_WRONG_PASSWORD" ;
	final public static String xmsg_LOGIN_FAILED        = "xmsg_LOGIN_FAILED" ;
	final public static String xmsg_NEW_PASSWORD_FAILED = "xmsg_NEW_PASSWORD_FAILED" ;
	final public static String xbut_NEW_PASSWORD_FAILED = "xmsg_NEW_PASSWORD_FAILED" ;
	final public static String xbut_OK = "xbut_OK" ;
	final public static String xbut_Cancel = "xbut_Cancel" ;
	final public static String xbut_clientReset = "xbut.settings.resetclient";

	/**
	 * Holds the answer to the last yes/no question. It starts false and keeps its value between
	 * questions until qMessageResult stores a new one.
	 */
	private boolean qMessageResult;
	/**
	 * Starts true, so Escape and window close hide the dialog unless a subclass calls
	 * disableEscape.
	 */
	private boolean escapeEnabled = true;
	private MEResourceBundle resLang;
	
	public AWTDialog( Frame parent, String name, boolean modal)
	{
		super( parent, name, modal);
		this.resLang = MEResourceBundleHelper.getResourceBundle();
	}

	public String getOkButtonText()
	{
		return( resLang.getString( xbut_OK));
	}

	public String getCancelButtonText()
	{
		return( resLang.getString( xbut_Cancel));
	}

	public String getClientResetButtonText()
	{
		return( resLang.getString( xbut_clientReset));
	}
	
    /**
     * enable handling of escape event 
     * e.g. for closing dialog
     */
    public void enableEscape()
    {
    	escapeEnabled = true;
    }
   
    /**
     * disable handling of escape event
     * e.g. for closing dialog
     */
    public void disableEscape()
    {
        escapeEnabled = false;
    }

    /**
     * Returning true marks the event as consumed, so only unmatched events reach the default
     * Dialog handling.
     */
    public boolean handleEvent(Event evt)
    {
		// butons already handled by action()

    	if ( evt.id == Event.KEY_PRESS  && evt.key == 10 /*Enter*/)
    	{
    		exitDialogOk();
    		return true;
    	}
    	if ( evt.id == Event.KEY_PRESS  && evt.key == 27 /*Escape*/)
    	{
    		exitDialogEscape();
    		return true;
    	}
    	if (evt.id == Event.WINDOW_DESTROY)
    	{
    		exitDialogEscape();
    		return true;
    	}
 
    	return super.handleEvent( evt);
    }
          
    public abstract int getPrefWidth();
    public abstract int getPrefHeight();

	protected void writeSettings() { };

	protected void exitDialogOk()
	{
		setVisible(false);
		// Runs after hiding, so a subclass saves its values once the dialog is no longer visible.
		writeSettings();
	}

    protected void exitDialogEscape()
    {
    	if (escapeEnabled)
		{
			// if escape is enabled, 
			// escape/cancel dialog without ok
			setVisible(false);		
		}
	}
		
	protected void showMessage( String msg)
	{
		Message message = new Message( HomeFrame.getInstance(), 1, "userActionInfo", msg);
		message.setSize( 240, 120);
		Point p = HomeFrame.getCenteredWindowOrigin( 240, 120);
		message.setLocation( p.x, p.y);		
		message.setResizable( true);
		message.show();
		message.dispose();

		return;
	}
	
	public void qMessageResult( boolean result)
	{
		qMessageResult = result;
	}

	/**
	 * Returns whatever was last passed to qMessageResult. The QMessage receives this dialog as a
	 * reference; if nothing calls back, the previous answer (initially false) is returned.
	 */
	protected boolean showQMessage( String msg)
	{
		QMessage message = new QMessage( HomeFrame.getInstance(), this, "userActionInfo", msg);
		message.setSize( 240, 120);
		Point p = HomeFrame.getCenteredWindowOrigin( 240, 120);
		message.setLocation( p.x, p.y);		
		message.setResizable( true);
		message.show();
		message.dispose();

		return( qMessageResult);
	}

	private boolean isResizingAllowed()
    	{
    		Configuration configuration = Configuration.getInstance();
    		return configuration.getBoolean("MobileEngine.AWT.EnableDialogboxesResizing", false);
    	}

	/**
	 * When the configuration flag read by isResizingAllowed is true, the dialog becomes resizable
	 * whatever the argument. With the default of false, the caller's value is used.
	 */
	public void setResizable(boolean resizeable)
    	{
    		if (isResizingAllowed())
    			super.setResizable(true);
    		else
    			super.setResizable(resizeable);
    	}
}
