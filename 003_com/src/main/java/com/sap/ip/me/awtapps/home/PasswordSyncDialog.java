/*
 * Modal AWT dialog that changes the synchronisation password. It gathers the old password, the new
 * one and its confirmation, shows a read-only note under the fields, and on OK passes all three
 * strings to UserManagerImpl.changeSyncPassword. Success shows a confirmation message and hides
 * the dialog. A ChangePasswordException shows its localized text, clears every field and keeps the
 * dialog open, while Cancel goes through exitDialogEscape.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.core.ChangePasswordException;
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
import java.awt.TextArea;
import java.awt.TextField;

public class PasswordSyncDialog extends AWTScrollDialog {

	public final static int PREFERRED_WIDTH = 240;
	public final static int PREFERRED_HEIGHT = 200;

	public final static int userTextFieldLength = 12;
	public final static int passwordTextFieldLength = 12;
	public final static int clientTextFieldLength = 12;

	/**
	 * Sizes the north grid: three initLabelTextField calls each add a label cell and a field cell,
	 * giving 3 rows of 2.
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
	public static final String xmsg_ONLINE_NOTE =
		  "xmsg_ONLINE_NOTE";
	  public static final String xmsg_SUCC_SYNC_PASS_CHANGE =
		  "xmsg_SUCC_SYNC_PASS_CHANGE";

	private static Settings settings = null;

	private Button ok;
	private Button cancel;

	private TextField passwordTextField;
	private TextField newPasswordTextField;
	private TextField passwordConfirmTextField;
	
	private Panel northPanel;
	private Panel centerPanel;
	private Panel southPanel;

	private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

	public PasswordSyncDialog(
		Frame p_parent,
		String name,
		String infMsg) {

		super(p_parent, name, true);

		if (settings == null) {
			settings = new Settings();
		}

		// Add the components
		containerPanel.setLayout(new BorderLayout());
		northPanel = new Panel();
		northPanel.setLayout(
			new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));
		centerPanel = new Panel();
		// A one-cell grid, so the note's TextArea fills the whole center region.
		centerPanel.setLayout(
			new GridLayout(1, 1));
		southPanel = new Panel();
		containerPanel.add("North", northPanel);
		containerPanel.add("Center", centerPanel);
		containerPanel.add("South", southPanel);

		passwordTextField =
			initLabelTextField(
				northPanel,
				resLang.getString(OLD_PASSWORD_KEY),
				passwordTextFieldLength);

		passwordTextField.setEchoChar('*');

		newPasswordTextField =
			initLabelTextField(
				northPanel,
				resLang.getString(NEW_PASSWORD_KEY),
				passwordTextFieldLength);

		newPasswordTextField.setEchoChar('*');

		passwordConfirmTextField =
			initLabelTextField(
				northPanel,
				resLang.getString(CONFIRM_PASSWORD_KEY),
				passwordTextFieldLength);

		passwordConfirmTextField.setEchoChar('*');
		
		String displayText = resLang.getString(xmsg_ONLINE_NOTE);
		// Three rows by 80 columns with only a horizontal scrollbar; setEditable(false) keeps the
		// note read-only.
		TextArea textArea = new TextArea(displayText, 3, 80, TextArea.SCROLLBARS_HORIZONTAL_ONLY);
		textArea.setEditable(false);
		centerPanel.add(textArea);

		ok = new Button(getOkButtonText());
		southPanel.add(ok);
		cancel = new Button(getCancelButtonText());
		southPanel.add(cancel);

		fillControls();

	}

	/**
	 * Buttons are told apart by label text matched against getOkButtonText and
	 * getCancelButtonText. Handled clicks return false and anything else returns true.
	 */
	public boolean action(Event evt, Object arg) {

		if (evt.target instanceof Button) {
			Button localButton = (Button) evt.target;

			String sButton = localButton.getLabel();

			// determine which button was pushed
			if (sButton.equals(getOkButtonText())) {
				// The dialog hides only on a successful change, after showPasswordSuccessMessage
				// has run inside changePassword.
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
	 * Applies the same success rule as the OK button before hiding.
	 */
	protected void exitDialogOk() {
		if (changePassword()){
			exitDialog();
		}
	}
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
	 * Builds, shows and disposes a Message with the success text, sized 240 by 120 and centred
	 * through HomeFrame with the same dimensions.
	 */
	void showPasswordSuccessMessage() {
		Message message = new Message(
			HomeFrame.getInstance(),
			1,
			"userActionInfo",
			resLang.getString(xmsg_SUCC_SYNC_PASS_CHANGE));
		message.setSize(PREFERRED_WIDTH, 120);
		Point p = HomeFrame.getCenteredWindowOrigin(PREFERRED_WIDTH, 120);
		message.setLocation(p.x, p.y); 
		message.setResizable(true);
		message.show();
		message.dispose();
	}
		

	/**
	 * Does no match check of its own: the confirmation travels to changeSyncPassword with the
	 * other two strings, and any rejection arrives as ChangePasswordException. Returns true only
	 * when that call returns normally.
	 */
	private boolean changePassword() {
		String oldPassword = passwordTextField.getText();
		String newPassword = newPasswordTextField.getText();
		String newPasswordConfirmation = passwordConfirmTextField.getText();

		try {
			UserManagerImpl um =
				UserManagerImpl.getUserManagerImplInstance();

			um.changeSyncPassword(
				oldPassword,
				newPassword,
				newPasswordConfirmation);
		
			// Reached only when changeSyncPassword did not throw, so the success message never
			// follows a failed change.
			showPasswordSuccessMessage();
			
		} catch (ChangePasswordException e) {
			// Shows the exception's localized text, then clears all three fields, old password
			// included.
			showMessage(e.getLocalizedMessage());
			
			newPasswordTextField.setText("");
			passwordConfirmTextField.setText("");
			passwordTextField.setText("");
			return false;
		}

		return true;
	}

	/**
	 * Null from either field gives false, with a level-60 trace entry when that level is logging.
	 * Otherwise it is a case-sensitive comparison, where two empty fields are equal.
	 */
	private boolean passwordsEqual() {
		if (newPasswordTextField.getText() == null || passwordConfirmTextField.getText() == null){
			if (com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").isLogging(60)) {
				com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").log(60, 
					"Null pointer in method PasswordSyncDialog::passwordsEqual");
			}
			return false;			
		}
		return newPasswordTextField.getText().equals(passwordConfirmTextField.getText());
		
	}

	private void fillControls() {

	}
	
	/**
	 * Adds the label cell first, then the field wrapped in a FlowLayout panel so it keeps its
	 * 12-column width instead of stretching to the grid cell. Returns the field for echo setup.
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
