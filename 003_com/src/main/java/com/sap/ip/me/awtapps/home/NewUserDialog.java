/*
 * Dialog that creates a new local user from a user name and a password typed twice, and can also
 * pass the password on to the login dialog for an immediate logon. The constructor lays out three
 * label/field pairs in a grid above Create, Create + Logon and Cancel buttons, and prefills the
 * user name. action identifies the pressed button by comparing its label with resource strings,
 * and sends both create buttons through exitDialogOk. exitDialogOk compares the two password
 * fields, asks UserManagerImpl to add the user, and on success reports the name back to the
 * LoginDialog and hides. On a mismatch or a LogonException both password fields are cleared, a
 * message is shown and the dialog stays open.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.logging.Trace;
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

public class NewUserDialog extends AWTScrollDialog {

	// size of dialog
	public static final int PREFERRED_WIDTH = 240;
	public static final int PREFERRED_HEIGHT = 245;

	//Textbox lengths. 
	public static final int userTextFieldLength = 12;
	public static final int userNameTextFieldLength = 12;
	public static final int clientTextFieldLength = 12;
	public static final int CENTER_PANEL_COUNT_ROWS = 4;
	public static final int CENTER_PANEL_COUNT_COLS = 2;
	public static final int passwordTextFieldLength = 12;
	
	public static final String xfld_UserName_KEY		= "xfld_UserName";
	public static final String xbut_Create				= "xbut_create";
	public static final String xbut_Logon				= "xbut_logon";
	public static final String OLD_PASSWORD_KEY 		= "xfld_OldPassword";
	public static final String PASSWORD_KEY 			= "xfld_PASSWORD";
	public static final String CONFIRM_PASSWORD_KEY 	= "xfld_ConfirmPassword";
	
	public static final String PASSWORDS_DIFFERENT_KEY 	= "xmsg_PASSWORDS_DIFFERENT";
	public static final String PASSWORD_WRONG_KEY 		= "xmsg_PASSWORD_WRONG";
	public static final String xmsg_USER_ALREADY_EXISTS = "xmsg_USER_ALREADY_EXISTS";
	
	/**
	 * Created on the first construction and shared by every later instance of this class.
	 */
	private static Settings settings = null;

	// controls
	private Button ok;

	private Button create;

	private Button createAndLogon;

	private Button cancel;

	private TextField userNameTextField;
	private TextField passwordTextField;
	private TextField passwordConfirmTextField;

	//Main panels
	private Panel centerPanel;

	private Panel southPanel;

	/**
	 * Receives the new user name after a successful add and, for Create + Logon, the entered
	 * password.
	 */
	private LoginDialog loginDialog = null;

	private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();
	
	
	public NewUserDialog(Frame p_parent, String name, String infMsg,
		String userNamePara, LoginDialog loginDialogPara) {
		super(p_parent, name, true);

		loginDialog = loginDialogPara;
		
		if (settings == null) {
			settings = new Settings();
		}

		// create panels:
		containerPanel.setLayout(new BorderLayout());

		centerPanel = new Panel();
		// The grid has four rows, but initLabelTextField adds two cells per call, so the three
		// calls below fill three rows and the fourth stays empty.
		centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));	// rows: user, password, confirm password
		southPanel = new Panel();

		containerPanel.add("North", centerPanel);
		containerPanel.add("Center", southPanel);				// button rows

		// find all the controls:
		create= new Button(resLang.getString(xbut_Create));
		southPanel.add(create);

		// This label must equal what getCreateAndLogonButtonText returns at click time, because
		// action matches buttons by their label text.
		createAndLogon= new Button(getCreateAndLogonButtonText());
		southPanel.add(createAndLogon);
		
		cancel = new Button(getCancelButtonText());
		southPanel.add(cancel);

		userNameTextField = initLabelTextField(centerPanel, resLang.getString(xfld_UserName_KEY),
											userNameTextFieldLength);
		userNameTextField.setText(userNamePara);
		
		passwordTextField = initLabelTextField(centerPanel, resLang.getString(PASSWORD_KEY),
												passwordTextFieldLength);
		passwordTextField.setEchoChar('*');
		
		passwordConfirmTextField = initLabelTextField(centerPanel, resLang.getString(CONFIRM_PASSWORD_KEY),
												passwordTextFieldLength);
		passwordConfirmTextField.setEchoChar('*');

		fillControls();
	}

	/**
	 * Joins the create and logon strings with " + ", so "Create" and "Logon" give "Create +
	 * Logon"; the result is always longer than the plain create label, so the two buttons can
	 * never match the same branch.
	 */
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
			// Buttons are told apart by label only, so the comparisons below rely on the resource
			// bundle returning the same strings that were used when the buttons were built.
			String sButton = localButton.getLabel();

			if (sButton.equals(resLang.getString(xbut_Create))) {
				exitDialogOk();
				// do not call super.action()
				return false;
			}
			else if (sButton.equals(getCreateAndLogonButtonText())) {
				exitDialogOk();
				// This runs after exitDialogOk returns, whatever its outcome, so it sends the
				// password field's current text, which is empty when exitDialogOk cleared it after
				// a mismatch or a failed add.
				loginDialog.sendWord(passwordTextField.getText());
				// do not call super.action()
				return false;
			}

			else if (sButton.equals(getCancelButtonText())) {
				exitDialogEscape();
				// do not call super.action()
				return false;
			}
		}
		// Events that do not come from one of the three buttons return true; handled buttons
		// return false.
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
	// if user hit okay, create the new user with the entered name and password
	protected void exitDialogOk() {
		// The mismatch check comes before UserManagerImpl is called, so no user is added while the
		// two fields differ.
		if(passwordsEqual() == false){
			showPasswordsNotEqualMessage();
			passwordTextField.setText("");
			passwordConfirmTextField.setText("");
		}
		else{
			try{
				// Both the password and its confirmation are passed on; a LogonException thrown
				// here is shown to the user through its localized message.
				UserManagerImpl.getUserManagerImplInstance().addNewUser(userNameTextField.getText(), passwordTextField.getText(), passwordConfirmTextField.getText());
			}
			catch(LogonException e){
				passwordTextField.setText("");
				passwordConfirmTextField.setText("");
				showMessage(e.getLocalizedMessage());
				// Returning here skips exitDialog, which leaves the dialog open with the name kept
				// and both passwords cleared for another try.
				return;
			}
			exitDialog();
		}
	}

	protected void exitDialog() {		
		// The name is read from the field at close time and handed to the login dialog before this
		// dialog is hidden.
		loginDialog.sendLoginName(userNameTextField.getText());
		setVisible(false);
	}
	
	// -------------------------------------------------------------------------
	protected void writeSettings() {	}
							
	void showPasswordsNotEqualMessage() {	
		Message message = new Message(HomeFrame.getInstance(), 1,
		"userActionInfo", resLang.getString(PASSWORDS_DIFFERENT_KEY));
		// The message gets this dialog's width and a height of 120 pixels, is placed at the origin
		// HomeFrame computes for that size, and is disposed as soon as show returns.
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
		// Adds a right-aligned label cell, then the field inside a FlowLayout panel, so the field
		// keeps its preferred width of textFieldLength columns instead of stretching to fill the
		// grid cell.
		intoPanel.add(new Label(labelText, Label.RIGHT));
		Panel p = new Panel(new FlowLayout());
		TextField textField = new TextField(textFieldLength);
		p.add(textField);
		intoPanel.add(p);
		return textField;
	}

	// -------------------------------------------------------------------------
	private boolean passwordsEqual() {

		// If either field's text is null, the method logs at trace level 60 and treats the
		// passwords as unequal; otherwise it uses plain String.equals, so "abc" and "abc " differ.
		if(passwordTextField.getText() == null
		|| passwordConfirmTextField.getText() == null)
		{
			if (Trace.getInstance("MI/API/Runtime/AWT").isLogging(60)) {
				Trace.getInstance("MI/API/Runtime/AWT").log(60,
					"Null pointer in method PasswordDialog::passwordsEqual");
			}
		
			return false;
		
		}
		return passwordTextField.getText().equals(passwordConfirmTextField.getText());	
	}


}
