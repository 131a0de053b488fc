/*
 * Shows the sync log in a modal, read-only text area, optionally with a button that resets client
 * data. The constructor sets the localized title and stores the reset flag and the parent frame.
 * initUI then builds the panels and buttons, and fillUI fills the text from SyncLog. action hides
 * the dialog on OK; on reset it first runs ClientDataReset and clears the reset flag on the
 * parent.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.ClientDataReset;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.sync.SyncLog;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;

public class SyncLogDialog extends AWTScrollDialog
{
	public static final int TEXT_AREA_ROWS=5;
	public static final int TEXT_AREA_COLS=5;
	
	public static final int PREFERRED_WIDTH=240;
	public static final int PREFERRED_HEIGHT=190;
	
	public static final String xtit_SYNC_ERROR = "xtit_SYNC_ERROR";
	
	private Button ok;
	private Button resetClientButton;
	private TextArea textArea = null;
	private Panel centerPanel = null;
	private Panel southPanel = null;
	private boolean clientReset = false;



	/**
	 * Kept for action, which casts it to HomeFrame after a client reset, so the parent must be a
	 * HomeFrame when the reset button is shown.
	 */
	private Frame parent;
	
	private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();
	
	
	
	public SyncLogDialog(Frame parent, String infMsg, boolean clientReset) {	
		super(parent, "", true);
		setTitle(resLang.getString(xtit_SYNC_ERROR));
		this.clientReset = clientReset;
		this.parent = parent;
		initUI();
		fillUI();
		
	}
		
	public boolean  action(Event evt,Object arg) 
	{						
    	if (evt.target instanceof Button) {
			Button localButton = (Button)evt.target;					
			String sButton = localButton.getLabel();
			if (sButton.equals(getOkButtonText())) {				
			    setVisible(false);	
				return false;
			}		
			if (sButton.equals(getClientResetButtonText())) {
			    ClientDataReset.getInstance().performReset();	
			    ((HomeFrame)parent).setResetClientData(false);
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
	
	private void initUI(){
		containerPanel.setLayout(new BorderLayout());
		centerPanel=new Panel();
		southPanel=new Panel();                               
		containerPanel.add("Center", centerPanel); 
		containerPanel.add("South", southPanel);
		// The one-cell grid stretches the text area over the whole center, so its row and column
		// counts only set its preferred size.
		centerPanel.setLayout(new GridLayout(1, 1));
		Font localStandardFont=getFont();
		new Font(localStandardFont.getName(), Font.BOLD, 16);		
		 
		// The reset button is created only when the flag is set, and it is added before OK, so it
		// sits to the left of OK.
		if (clientReset){
		    
		    resetClientButton = new Button(getClientResetButtonText());
		    southPanel.add(resetClientButton);	
		}
		ok = new Button(getOkButtonText());
		southPanel.add(ok);
		
	       
		textArea = new TextArea(TEXT_AREA_ROWS, TEXT_AREA_COLS);
		textArea.setEditable(false);		
		centerPanel.add(textArea);
	
	}
	
	private void fillUI(){

		// Failure messages are appended before info messages, and each is followed by a newline;
		// empty arrays leave the area blank.
		String [] eMsg=SyncLog.getInstance().getFailureMessages();
		for (int i=0;i<eMsg.length;i++){
			textArea.append(eMsg[i]);
			textArea.append("\n");
		}
		
		String [] iMsg=SyncLog.getInstance().getInfoMessages();
		for (int i=0;i<iMsg.length;i++){
			textArea.append(iMsg[i]);
			textArea.append("\n");
		}
		
	}
	
}
