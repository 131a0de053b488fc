/*
 * Builds a modal information box entirely in its constructor. The top shows three centered labels
 * and the bottom a single OK button. In between, a read-only text area lists the current user's
 * name, the device ID and the text of a shared About object. The text is fixed at construction,
 * and OK only hides the dialog.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;

public class AboutDialog extends AWTScrollDialog
{
	public static final int PREFERRED_WIDTH = 240;
	public static final int PREFERRED_HEIGHT = 280;

	public final static int TEXT_AREA_ROWS = 7;
	public final static int TEXT_AREA_COLS = 28;

	/**
	 * Shared by all instances and created on the first construction, so later dialogs reuse the
	 * same About object.
	 */
	private static About about = null;

	private Button ok;

	private String text1;
	private String text2;
	private String text3;
	private String text4;
	private String text6;
	private String text7;
	private String text8;
	private String text9;
	
	private Panel northPanel;
	private Panel centerPanel;
	private Panel southPanel;
	private TextArea textArea;

	private MEResourceBundle resLang;


	public AboutDialog(Frame parent, String name, String infMsg) 
	{
		super( parent, name, true);

		text1 = "SAP Mobile Infrastructure";
		text2 = " ";
		text3 = "";
		text4 = "";
		text6 = " ";
		text7 = "Copyright \u00a9 2002-2006 SAP AG.";
		text8 = "All rights reserved.";
		text9 = " ";

		this.resLang = MEResourceBundleHelper.getResourceBundle();

		if ( about == null)
			about = new About();

		containerPanel.setLayout( new BorderLayout());
		northPanel = new Panel();
		// Three rows, one for the bold title and one for each of the two lines that follow it.
		northPanel.setLayout( new GridLayout(3,1));
		centerPanel = new Panel();
		southPanel = new Panel();
		containerPanel.add( "North", northPanel);
		containerPanel.add( "Center", centerPanel);
		containerPanel.add( "South", southPanel);
		
		Font localStandardFont = this.getFont();
		// Keeps the dialog's font family but switches to bold at 16 points for the title.
		Font localFont = new Font( localStandardFont.getName(), Font.BOLD, 16);

		Label localmeLabel = new Label( text1, Label.CENTER);
		localmeLabel.setFont( localFont);

		northPanel.add( localmeLabel);
		northPanel.add( new Label( text7, Label.CENTER));
		northPanel.add( new Label( text8, Label.CENTER));

		ok = new Button(getOkButtonText());
		southPanel.add( ok);

		textArea = new TextArea(TEXT_AREA_ROWS, TEXT_AREA_COLS);
		textArea.setEditable( false);
		centerPanel.add( textArea);

		StringBuffer msgBuf = new StringBuffer();

		User user = UserManager.getInstance().getCurrentUser();
		// With no logged-on user the user line is left out, and the text area begins with the
		// device ID line.
		if(user !=null) {
			msgBuf.append(resLang.getString("xfld_UserName"));
			msgBuf.append(": ");
			msgBuf.append(UserManager.getInstance().getCurrentUser().getUniqueName());
			msgBuf.append("\n\n");
			String msg = msgBuf.toString();
			
			textArea.append(msg);
		}
	
		
		String deviceIdLabel = resLang.getString("DEPLOYMENTID");
		String deviceId = ConversationIdHandler.getDeviceId();
		textArea.append(deviceIdLabel);
		textArea.append(": ");
		textArea.append(deviceId);
		textArea.append("\n\n");

		textArea.append(about.getInfo());
	}

	/**
	 * Identifies OK by comparing the button label with the localized caption. A match hides the
	 * dialog and returns false; any other event returns true.
	 */
	public boolean action( Event evt, Object arg)
	{
		if( evt.target instanceof Button)
		{
			Button localButton = (Button)evt.target;
			String sButton = localButton.getLabel();
			if( sButton.equals( getOkButtonText()))
			{
				setVisible( false);
				return( false);
			}
		}
		return true;
	}
	

    
    /**
     * Fixed size hints of 240 by 280, taken from the constants above.
     */
    public int getPrefWidth()
    {
        return PREFERRED_WIDTH;
    }
    
    public int getPrefHeight()
    {
        return PREFERRED_HEIGHT;
    }
}
