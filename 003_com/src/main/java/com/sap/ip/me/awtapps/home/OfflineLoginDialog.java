/*
 * Dialog that logs a user on through the server with a user name and password, and after a
 * successful logon opens a PasswordResetDialog before closing. The constructor builds two
 * label/field pairs above Logon and Cancel buttons; action matches the pressed button by its label
 * and sends Logon to exitDialogOk. exitDialogOk calls UserManagerImpl.logOnUserViaServer, then
 * resetPassword, then exitDialog. A LogonException clears only the password field, shows the
 * exception's localized message and leaves the dialog open. The parent frame and LoginDialog given
 * to the constructor are kept so they can be passed on to the reset dialog.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.user.LogonException;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;

public class OfflineLoginDialog extends AWTScrollDialog {

	// size of dialog
	public static final int PREFERRED_WIDTH = 240;
	public static final int PREFERRED_HEIGHT = 170;

	//Textbox lengths. 
	public static final int userTextFieldLength = 12;
	public static final int userNameTextFieldLength = 12;
	public static final int clientTextFieldLength = 12;
	public static final int CENTER_PANEL_COUNT_ROWS = 3;
	public static final int CENTER_PANEL_COUNT_COLS = 2;
	public static final int passwordTextFieldLength = 12;
	
	public static final String xfld_UserName_KEY		= "xfld_UserName";
	public static final String xbut_Create				= "xbut_create";
	public static final String xbut_Logon				= "xbut_logon";
	public static final String xtit_ONLINE_LOGON		= "xtit_ONLINE_LOGON";
	public static final String OLD_PASSWORD_KEY 		= "xfld_OldPassword";
	public static final String PASSWORD_KEY 			= "xfld_PASSWORD";
	
	public static final String PASSWORDS_DIFFERENT_KEY 	= "xmsg_PASSWORDS_DIFFERENT";
	public static final String PASSWORD_WRONG_KEY 		= "xmsg_PASSWORD_WRONG";
	public static final String xmsg_USER_ALREADY_EXISTS = "xmsg_USER_ALREADY_EXISTS";

	public static final String	xtit_PASSWORD_RESET				= "xtit_PASSWORD_RESET";
	
	/**
	 * Created on the first construction and shared by every later instance.
	 */
	private static Settings settings = null;

	/**
	 * Despite its name, this button carries the logon label, and action recognises it by that
	 * label.
	 */
	private Button create;
	private Button cancel;

	private TextField userNameTextField;
	private TextField passwordTextField;

	//Main panels
	private Panel centerPanel;
	private Panel southPanel;
	
	private LoginDialog loginDialog = null;
	/**
	 * Kept to serve as the owner frame of the PasswordResetDialog.
	 */
	private Frame parent;
	
	private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();
	
	
	public OfflineLoginDialog(Frame p_parent, String name, String infMsg, LoginDialog lp)
	{
		super(p_parent, name, true);

		parent = p_parent;
		loginDialog = lp;
		
		if (settings == null) {
			settings = new Settings();
		}

		// create panels:
		containerPanel.setLayout(new BorderLayout());

		centerPanel = new Panel();
		// There are three rows for two label/field pairs: each initLabelTextField call fills one
		// row of two cells, so the last row stays empty.
		centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));	// rows: user, password
		southPanel = new Panel();

		containerPanel.add("North", centerPanel);
		containerPanel.add("Center", southPanel);				// button rows

		// find all the controls:
		create= new Button(resLang.getString(xbut_Logon));
		southPanel.add(create);

		cancel = new Button(getCancelButtonText());
		southPanel.add(cancel);

		userNameTextField = initLabelTextField(centerPanel, resLang.getString(xfld_UserName_KEY),
											userNameTextFieldLength);
		
		passwordTextField = initLabelTextField(centerPanel, resLang.getString(PASSWORD_KEY),
												passwordTextFieldLength);
		passwordTextField.setEchoChar('*');

		fillControls();
	}

	private String getCreateAndLogonButtonText(){
		return new StringBuffer()
			.append(resLang.getString(xbut_Create))
			.append(" + ")
			.append(resLang.getString(xbut_Logon))
			.toString();
	}
	
	// -------------------------------------------------------------------------
	public boolean action(Event evt, Object arg) {
		// find out which control the event came from:
		if (evt.target instanceof Button) {
			Button localButton = (Button) evt.target;
			String sButton = localButton.getLabel();

			// Matched against the same resource string the button was labelled with, so the bundle
			// text must stay the same between construction and click.
			if (sButton.equals(resLang.getString(xbut_Logon))) {
				exitDialogOk();
				// do not call super.action()
				return false;
			}

			else if (sButton.equals(getCancelButtonText())) {
				exitDialogEscape();
				// do not call super.action()
				return false;
			}
		}
		return true;
	}
	
	// -------------------------------------------------------------------------
	public int getPrefWidth() {
		return PREFERRED_WIDTH;
	}

	// -------------------------------------------------------------------------
	public int getPrefHeight() {
		return PREFERRED_HEIGHT;
	}

	// -------------------------------------------------------------------------
	// if user hit okay, try logging in with the entered username and password
	protected void exitDialogOk() {
		UserManagerImpl umi = UserManagerImpl.getUserManagerImplInstance();
		String user = userNameTextField.getText();
		String syncPassword = passwordTextField.getText();
		try{
			// The server logon comes first; if it throws, neither the reset dialog nor exitDialog
			// runs, and only the password is cleared, so the user name stays for a retry.
			umi.logOnUserViaServer(user, syncPassword);
			// The reset dialog is shown and disposed while this dialog is still visible;
			// exitDialog hides this one only afterwards.
			resetPassword();
			exitDialog();
		}
		catch(LogonException e){
			passwordTextField.setText("");
			showMessage(e.getLocalizedMessage());
		}
	}

	//-------------------------------------------------------------------------
	private void resetPassword(){
		String s = resLang.getString(xtit_PASSWORD_RESET);
		// Uses the stored parent frame as owner and hands the same LoginDialog on to the reset
		// dialog.
		PasswordResetDialog passwordResetDialog = new PasswordResetDialog(parent, s, "passwordResetDialog", loginDialog);
		// Sized to the reset dialog's own preferred size, placed at the origin HomeFrame computes
		// for that size, and then locked against resizing.
		passwordResetDialog.setSize(passwordResetDialog.getPrefWidth(), passwordResetDialog.getPrefHeight());
		java.awt.Point p = HomeFrame.getCenteredWindowOrigin(passwordResetDialog.getPrefWidth(),
							passwordResetDialog.getPrefHeight());
		passwordResetDialog.setLocation(p.x, p.y);
		passwordResetDialog.setResizable(false);
		passwordResetDialog.show();
		// dispose follows directly after show returns and releases the reset dialog's native
		// window resources.
		passwordResetDialog.dispose();
	}
	
	protected void exitDialog() {		
		// Only hides the dialog; no user name is passed back to the LoginDialog here.
		setVisible(false);
	}
	
	// -------------------------------------------------------------------------
	protected void writeSettings() {	}
							
	void showPasswordsNotEqualMessage() {	
		Message message = new Message(HomeFrame.getInstance(), 1,
		"userActionInfo", resLang.getString(PASSWORDS_DIFFERENT_KEY));
		// The message gets this dialog's width and a height of 120 pixels, is placed at
		// HomeFrame's origin for that size, and is disposed once show returns.
		message.setSize(PREFERRED_WIDTH, 120);
		java.awt.Point p = HomeFrame.getCenteredWindowOrigin(PREFERRED_WIDTH, 120);
		message.setLocation(p.x, p.y);
		message.setResizable(true);

		message.show();
		message.dispose();
	}
	
	// -------------------------------------------------------------------------
	void showPasswordWrongMessage() {	
		Message message = new Message(HomeFrame.getInstance(), 1,
		"userActionInfo", resLang.getString(PASSWORD_WRONG_KEY));
		message.setSize(PREFERRED_WIDTH, 120);
		java.awt.Point p = HomeFrame.getCenteredWindowOrigin(PREFERRED_WIDTH, 120);
		message.setLocation(p.x, p.y);
		message.setResizable(true);

		message.show();
		message.dispose();
	}


	// -------------------------------------------------------------------------
	private void fillControls() {
	}

	// -------------------------------------------------------------------------
	private TextField initLabelTextField(Panel intoPanel, String labelText, int textFieldLength) {
		// Adds a right-aligned label, then a FlowLayout panel holding the field, so the field
		// keeps its preferred column width inside the grid cell.
		intoPanel.add(new Label(labelText, Label.RIGHT));
		Panel p = new Panel(new FlowLayout());
		TextField textField = new TextField(textFieldLength);
		p.add(textField);
		intoPanel.add(p);
		return textField;
	}
}
