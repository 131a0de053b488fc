/*
 * Modal AWT dialog that collects the old password, a new password and its confirmation, then
 * changes the password through UserManagerImpl. A checkbox that starts checked chooses between the
 * server-synchronised change and a local-only change. Pressing OK runs changePassword, which first
 * compares the two new entries and then calls the user manager. The dialog hides only when that
 * returns true; on failure a message is shown, fields are cleared and the dialog stays open.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.core.ChangePasswordException;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;

public class PasswordServerDialog extends AWTScrollDialog {

	public final static int PREFERRED_WIDTH = 240;
	public final static int PREFERRED_HEIGHT = 200;

	public final static int userTextFieldLength = 12;
	public final static int passwordTextFieldLength = 12;
	public final static int clientTextFieldLength = 12;

	/**
	 * Three rows by two columns because each initLabelTextField call adds two cells, a label and a
	 * field panel, and the constructor makes three such calls, filling all six cells.
	 */
	public final static int CENTER_PANEL_COUNT_ROWS =
		3;
	public final static int CENTER_PANEL_COUNT_COLS =
		2;

	// Language resource bundle key constants
	// Labels
	public static final String xfld_UserName_KEY = "xfld_UserName";
	public static final String OLD_PASSWORD_KEY = "xfld_OldPassword";
	public static final String NEW_PASSWORD_KEY = "xfld_NewPassword";
	public static final String CONFIRM_PASSWORD_KEY = "xfld_ConfirmPassword";
	// Warning messages
	public static final String PASSWORDS_DIFFERENT_KEY = "xmsg_PASSWORDS_DIFFERENT";
	public static final String PASSWORD_WRONG_KEY = "xmsg_PASSWORD_WRONG";
	//Checkbox
	public static final String xckl_MI_SERVER_PWD_CHANGE = "xckl_MI_SERVER_PWD_CHANGE";

	private static Settings settings = null;

	private Button ok;
	private Button cancel;

	private TextField passwordTextField;
	private TextField newPasswordTextField;
	private TextField passwordConfirmTextField;
	private Checkbox serverOption;

	private Panel centerPanel;
	private Panel southPanel;

	private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

	public PasswordServerDialog(
		Frame p_parent,
		String name,
		String infMsg) {

		super(p_parent, name, true, true);

		if (settings == null) {
			settings = new Settings();
		}

		// Add the components
		containerPanel.setLayout(new BorderLayout());
		centerPanel = new Panel();
		centerPanel.setLayout(
			new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));
		southPanel = new Panel();
		containerPanel.add("North", centerPanel);
		containerPanel.add("South", southPanel);

		// GridLayout fills row by row, so the call order old, new, confirm fixes the on-screen
		// order of the fields.
		passwordTextField =
			initLabelTextField(
				centerPanel,
				resLang.getString(OLD_PASSWORD_KEY),
				passwordTextFieldLength);

		passwordTextField.setEchoChar('*');

		newPasswordTextField =
			initLabelTextField(
				centerPanel,
				resLang.getString(NEW_PASSWORD_KEY),
				passwordTextFieldLength);

		newPasswordTextField.setEchoChar('*');

		passwordConfirmTextField =
			initLabelTextField(
				centerPanel,
				resLang.getString(CONFIRM_PASSWORD_KEY),
				passwordTextFieldLength);

		passwordConfirmTextField.setEchoChar('*');

		// Starts checked, so changePassword takes the changeSyncPassword path unless the user
		// clears it.
		serverOption =
			new Checkbox(resLang.getString(xckl_MI_SERVER_PWD_CHANGE), true);

		containerPanel.add("Center", serverOption);

		ok = new Button(getOkButtonText());
		southPanel.add(ok);
		cancel = new Button(getCancelButtonText());
		southPanel.add(cancel);

		fillControls();

	}

	/**
	 * The pressed button is identified by its label text against the base-class OK and Cancel
	 * texts, so the two labels must differ. Returns false after handling either button and true
	 * for every other event.
	 */
	public boolean action(Event evt, Object arg) {

		if (evt.target instanceof Button) {
			Button localButton = (Button) evt.target;

			String sButton = localButton.getLabel();

			// determine which button was pushed
			if (sButton.equals(getOkButtonText())) {
				// On failure the dialog stays visible with cleared fields for another attempt.
				if (changePassword()) {
					exitDialog();
				}
				return false;
			}

			if (sButton.equals(getCancelButtonText())) {
				exitDialogEscape();
				return false;
			}
		}
		return true;
	}
	public int getPrefWidth() {
		return PREFERRED_WIDTH;
	}

	public int getPrefHeight() {
		return PREFERRED_HEIGHT;
	}
	
	/**
	 * Same rule as the OK button: the dialog closes only after a successful change.
	 */
	protected void exitDialogOk() {
		if (changePassword()){
			exitDialog();
		}
	}
	/**
	 * Only hides the window; the instance and the text in its fields stay as they were.
	 */
	protected void exitDialog() {  
		setVisible(false);
	}
	//Nothing to be written!
	protected void writeSettings() {
		//No settings written
	}
	
	void showPasswordsNotEqualMessage() {
		Message message =
            new Message(HomeFrame.getInstance(),
                        1,
                        "userActionInfo",
                        resLang.getString(PASSWORDS_DIFFERENT_KEY));
        // The same 240 by 120 size is used for the box and for the centring call, so the computed
        // origin centres exactly this size.
        message.setSize(PREFERRED_WIDTH, 120);
        Point p = HomeFrame.getCenteredWindowOrigin(PREFERRED_WIDTH, 120);
        message.setLocation(p.x, p.y); 
        message.setResizable(true);
        message.show();
        message.dispose();
	}
	
	void showPasswordWrongMessage() {
		Message message =
			new Message(HomeFrame.getInstance(),
					1,
					"userActionInfo",
					resLang.getString(PASSWORD_WRONG_KEY));
		message.setSize(PREFERRED_WIDTH, 120);
		Point p = HomeFrame.getCenteredWindowOrigin(PREFERRED_WIDTH, 120);
		message.setLocation(p.x, p.y); 
		message.setResizable(true);
		message.show();
		message.dispose();
	}
		

	/**
	 * Returns true only when the new entries match and UserManagerImpl raises no
	 * ChangePasswordException. Example: new "abc" with confirm "abd" stops at the equality check,
	 * clears the two new fields, keeps the old password and never reaches the user manager.
	 */
	private boolean changePassword() {
		// Check if new and new confirmation are equal
		if (! passwordsEqual()){
			showPasswordsNotEqualMessage();
			newPasswordTextField.setText("");
			passwordConfirmTextField.setText("");
			return false;
		}
		
		// Checked selects changeSyncPassword and unchecked selects changeLocalPassword, both with
		// the same three strings.
		boolean isChangeOnServerRequest = serverOption.getState();

		String oldPassword = passwordTextField.getText();
		String newPassword = newPasswordTextField.getText();
		String newPasswordConfirmation = passwordConfirmTextField.getText();

		try {
			UserManagerImpl userManager =
				UserManagerImpl.getUserManagerImplInstance();

			if (isChangeOnServerRequest) {
				userManager.changeSyncPassword(
					oldPassword,
					newPassword,
					newPasswordConfirmation);
			} else {
				userManager.changeLocalPassword(
					oldPassword,
					newPassword,
					newPasswordConfirmation);
			}

		} catch (ChangePasswordException e) {
			// The exception's localized text is shown as-is, then all three fields, old password
			// included, are cleared so the user re-enters everything.
			showMessage(e.getLocalizedMessage());
			
			newPasswordTextField.setText("");
			passwordConfirmTextField.setText("");
			passwordTextField.setText("");
			return false;
		}

		return true;
	}

	/**
	 * Returns false if either new-password field yields null, logging at trace level 60 when that
	 * level is active. Otherwise it uses a case-sensitive String.equals, so "Abc" against "abc" is
	 * false and two empty fields count as equal.
	 */
	private boolean passwordsEqual() {
		if (newPasswordTextField.getText() == null || passwordConfirmTextField.getText() == null){
			if (com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").isLogging(60)) {
				com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").log(60, 
					"Null pointer in method PasswordServerDialog::passwordsEqual");
			}
			return false;			
		}
		return newPasswordTextField.getText().equals(passwordConfirmTextField.getText());
		
	}

	private void fillControls() {

	}
	
	/**
	 * Adds a right-aligned label cell, then the field inside its own FlowLayout panel so the grid
	 * cell does not stretch it beyond its column count. Returns the field so the caller can set
	 * its echo character.
	 */
	private TextField initLabelTextField(
		Panel intoPanel,
		String labelText,
		int textFieldLength) {

		intoPanel.add(
			new Label(labelText, Label.RIGHT));

		Panel p = new Panel(new FlowLayout());
		TextField textField = new TextField(textFieldLength);

		p.add(textField);
		intoPanel.add(p);

		return textField;
	}
	
}
