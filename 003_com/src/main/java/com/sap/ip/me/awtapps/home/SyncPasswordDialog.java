/*
 * Asks for the current user's sync password in a modal dialog, with an optional reminder checkbox.
 * The constructor picks the dialog height from the reminder flag. It stacks the password label,
 * the masked field and the optional reminder row in a GridBag north panel, and adds OK, an
 * optional change-password button and Cancel. On OK, checkSyncPassword hands the text to
 * UserManagerImpl, and the HomeFrame passed in is told whether this succeeded; on failure the
 * dialog stays open with the field cleared. The change-password button opens a separate
 * PasswordSyncDialog.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.sync.SyncPasswordException;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.text.MessageFormat;

/**
 * This dialog is used for entering the sync password of the
 * current user. Optionally a reminder checkbox is shown.
 **/
public class SyncPasswordDialog extends AWTScrollDialog{
	public static final int PREFERRED_WIDTH=240;
	public static final int PREFERRED_HEIGHT_WITH_REMINDER  = 220;
	public static final int PREFERRED_HEIGHT_WITHOUT_REMINDER  = 180;
	public static final int passwordTextFieldLength=11;
    
	public static final int CENTER_PANEL_COUNT_ROWS=6;
	public static final int CENTER_PANEL_COUNT_COLS=1;
	
	public static final String PASSWORD_LABEL_TEXT="xfld_SYNC_PASSWORD";
	public static final String REMINDER_LABEL_TEXT="xckl_REMIND_PASSWORD";
	   
    public static final String xtit_CHANGE_SYNC_PASSWORD = "xtit_CHANGE_SYNC_PASSWORD";
	
	/**
	 * Static and shared by all instances; the first constructor call creates it.
	 */
	private static Settings settings=null;

	/**
	 * Returned by both getPreferredSize and getPrefHeight, so the reminder row adds 40 pixels: 220
	 * instead of 180.
	 */
	private int preferredHeight = PREFERRED_HEIGHT_WITHOUT_REMINDER;   	
	
	private  Button ok;
    private  Button cancel;
    private  Button syncPasswordButton;
    private  TextField passwordField;
    private  Label  reminderBitLabel;
    private  Checkbox  reminderCheckbox;
	private  Panel northPanel;
	private  Panel centerPanel;
	
	private MEResourceBundle resLang=MEResourceBundleHelper.getResourceBundle();
    private boolean withReminder;
    /**
     * Receives the result of every OK and Cancel through syncPasswordCheckResultMessage.
     */
    private HomeFrame homeFrame;
/**
 * 
 * Class Constructor.
 * 
 * @param parent  The Frame the dialog is launched from
 * @param name    The title of the Dialog
 * @param withReminderPara  whether the reminder checkbox is shown
 */
	public SyncPasswordDialog(HomeFrame parent, String name, String infMsg, boolean withReminderPara) {	
		super(parent, name, true);
		homeFrame = parent;
        withReminder = withReminderPara;
        if (withReminder){
            preferredHeight = PREFERRED_HEIGHT_WITH_REMINDER;
        }else{
            preferredHeight = PREFERRED_HEIGHT_WITHOUT_REMINDER;
        }
		if (settings == null){
			settings = new Settings();
		}
		
		containerPanel.setLayout(new BorderLayout());
        
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(5,5,5,5);
				
		// North (or Label) Panel
		northPanel=new Panel();
		northPanel.setLayout(gridbag);
		
		// Center (or Button) Panel
		centerPanel=new Panel();                               
		containerPanel.add("North", northPanel);
		containerPanel.add("Center", centerPanel);

        // Fill the label panel            
        c.fill=GridBagConstraints.BOTH;
        c.weightx=1.0;
        // REMAINDER on every component puts each one on its own row, so the label sits above the
        // field rather than beside it.
        c.gridwidth = GridBagConstraints.REMAINDER;
        Label labelPw = new Label(resLang.getString(PASSWORD_LABEL_TEXT), Label.LEFT);                           
        gridbag.setConstraints(labelPw, c);
        northPanel.add(labelPw);
        c.weightx=1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        passwordField = new TextField(passwordTextFieldLength);                           
        // The echo character hides the typed text on screen; getText still returns the real
        // characters.
        passwordField.setEchoChar('*');         
        gridbag.setConstraints(passwordField, c);
        northPanel.add(passwordField);
        // Remind password checkbox
        if (withReminder){
            c.fill=GridBagConstraints.BOTH;            
            c.weightx=1.0;
            c.gridwidth = GridBagConstraints.REMAINDER;                        
            Label label = new Label(resLang.getString(REMINDER_LABEL_TEXT), Label.LEFT);                
            gridbag.setConstraints(label, c);
            northPanel.add(label);            
            c.weightx=1.0;
            c.gridwidth = GridBagConstraints.REMAINDER;                        
            reminderCheckbox = new Checkbox("");                             
            gridbag.setConstraints(reminderCheckbox, c);
            northPanel.add(reminderCheckbox);	        
        }        

        
		ok = new Button(getOkButtonText());
        syncPasswordButton = new Button(getSyncPasswordButtonText());
		cancel= new Button(getCancelButtonText());			
		
// Only add the sync password button, if allowed via. config setting
		
		centerPanel.add(ok);        
		// The change-password button is shown unless this config key is set to false; a missing
		// key counts as true. The buttons appear in the order OK, change password, Cancel.
		if (Configuration.getInstance().getBoolean("MobileEngine.AWT.SyncDialog.DisplayChangeSyncPasswordButton", true)){
		    centerPanel.add(syncPasswordButton);	
		}
		centerPanel.add(cancel);
		fillControls();
	}
	
	/**
	 * Buttons are told apart by their label text. A rejected password reports false to homeFrame
	 * and leaves the dialog open for another try; Cancel closes the dialog and also reports false.
	 */
	public boolean  action(Event evt,Object arg) 
	{						
		if (evt.target instanceof Button)
		{
			Button localButton = (Button)evt.target;					
			String sButton = localButton.getLabel();
			
			if ( sButton.equals(getOkButtonText()))
			{				
                if (!checkSyncPassword()){
                    homeFrame.syncPasswordCheckResultMessage(false);
                }else{
                    exitDialogOk();
                    homeFrame.syncPasswordCheckResultMessage(true);
                }
				return false;
			}				
			else if ( sButton.equals(getCancelButtonText()))
			{				
				exitDialogEscape();
                homeFrame.syncPasswordCheckResultMessage(false);
				return false;
			}				
			else if ( sButton.equals(getSyncPasswordButtonText()))
			{				
                actionSyncPassword();
				return false;
			}				            
		}				
		return true;
	}	

	public Dimension getPreferredSize() {
		return new Dimension(PREFERRED_WIDTH, preferredHeight);
	}

	public int getPrefWidth()
	{
		return PREFERRED_WIDTH;
	}
	
	public int getPrefHeight()
	{
		return preferredHeight;
	}


	/**
	 * Runs the same check as OK in action, but closes with setVisible(false) rather than
	 * exitDialogOk.
	 */
	protected void writeSettings(){
        if (!checkSyncPassword()){
            homeFrame.syncPasswordCheckResultMessage(false);
        }else{
            setVisible(false);
            homeFrame.syncPasswordCheckResultMessage(true);
        }	
	}

    /** sets the entered sync password for the current user; shows a message and clears the field if it is rejected */
    private boolean checkSyncPassword() {

        String syncPassword = passwordField.getText();
        UserManagerImpl userManager = UserManagerImpl.getUserManagerImplInstance();

        // setSyncPasswordOfCurrentUser either accepts the password, giving true, or throws
        // SyncPasswordException, whose message id selects the text shown.
        try {
            userManager.setSyncPasswordOfCurrentUser(syncPassword);
            return true;
        } catch (SyncPasswordException e) {
            String message = null;
            // Ids 0 and 2 show the exception's own text, 1 shows the empty-password resource, 3
            // shows the length resource formatted with the exception's parameters, and any other
            // id shows a generic error. For example, if the length text holds {0} and the
            // parameters are [x], MessageFormat puts x in its place.
            switch (e.getMessageId()) {
                case 0 :
                    message = e.getMessage();
                    break;
                case 1 :
                    message = resLang.getString("xmsg_EMPTY_SYNC_PASSWORD");
                    break;
                case 2 :
                    message = e.getMessage();
                    break;
                case 3 :
                    message = MessageFormat.format(resLang.getString("xmsg_INVALID_SYNC_PASS_LEN"), e.getMessageParameters());
                    break;
                default :
                    message = resLang.getString("xmsg_UNKNOWN_ERROR");
                    break;
            }
            showMessage(message);
            // Clearing the field makes the user retype the whole password after any rejection.
            passwordField.setText("");
            return false;
        }
    }

	private void fillControls() {
	}
	
	/**
	 * Adds a right-aligned label and then the wrapped field to intoPanel, leaving their placement
	 * to that panel's layout.
	 */
	private TextField initLabelTextField(Panel intoPanel, 
											String labelText, 
											int textFieldLength, 
											boolean flowOut){
		intoPanel.add(new Label(labelText, Label.RIGHT));
		Panel p= null;
		if (flowOut) {
			p = new Panel(new FlowLayout());
		}else{
			p = new Panel(new GridLayout(1, 1, 5, 5));
		}
		TextField textField = new TextField(textFieldLength);
		p.add(textField);
		intoPanel.add(p);
		return textField;
	}
	
	
	
	/**
	 * Adds one GridBag row: a RELATIVE label with zero weight, then the field's wrapper with
	 * REMAINDER width and weight 1, which ends the row and takes the spare width.
	 */
	private TextField initLabelTextFieldGridBag(Panel intoPanel, 
										String labelText, 
										int textFieldLength, 
										boolean flowOut,
										GridBagLayout gridbag,
										GridBagConstraints c)
	{		
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 0.0;
		c.gridwidth = GridBagConstraints.RELATIVE;
		Label label = new Label(labelText, Label.RIGHT);
		gridbag.setConstraints(label, c);
		intoPanel.add(label);
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		Panel p= null;
		if (flowOut)
			p = new Panel(new FlowLayout());
		else
			p = new Panel(new GridLayout(1, 1, 5, 5));
		TextField textField = new TextField(textFieldLength);
		p.add(textField);
		gridbag.setConstraints(p, c);
		intoPanel.add(p);
		return textField;
	}

    private String getSyncPasswordButtonText(){
        String buttonText = resLang.getString(xtit_CHANGE_SYNC_PASSWORD);
        // actionSyncPassword strips off again the suffix that addEllipsis adds here.
        return HomeFrame.addEllipsis(buttonText);
    }

    private void actionSyncPassword(){
        // The title drops the last three characters of the button text, which assumes addEllipsis
        // added exactly three; a 15-character button text gives a title made of its first 12
        // characters.
        PasswordSyncDialog passwordSyncDialog = new PasswordSyncDialog(HomeFrame.getInstance(),
                                                                   getSyncPasswordButtonText().substring(0,getSyncPasswordButtonText().length()-3),
                                                                   "userActionInfo");
        HomeFrame.getInstance().showDialog(passwordSyncDialog, false);
    }
}
