package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.logging.Trace;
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
import java.awt.TextField;

/**
 * Dialog window for resetting the local logon password.
 */
public class ResetLocalLogonPasswordDialog extends AWTScrollDialog {

	/**
	 * Three rows of label plus field, filled left to right by initLabelTextField; the call order
	 * below fixes the rows as old, new and confirm password.
	 */
	public final static int PREFERRED_WIDTH = 240;
	public final static int PREFERRED_HEIGHT = 160;
	public final static int userTextFieldLength = 12;
	public final static int passwordTextFieldLength = 12;
	public final static int clientTextFieldLength = 12;
	public final static int CENTER_PANEL_COUNT_ROWS = 3;
	public final static int CENTER_PANEL_COUNT_COLS = 2;
	//literals for the panel
	public final static String xfld_UserName_KEY = "xfld_UserName";
	public final static String OLD_PASSWORD_KEY = "xfld_OldPassword";
	public final static String NEW_PASSWORD_KEY = "xfld_NewPassword";
	public final static String CONFIRM_PASSWORD_KEY = "xfld_ConfirmPassword";
	public final static String PASSWORDS_DIFFERENT_KEY =
		"xmsg_PASSWORDS_DIFFERENT";
	public final static String xmsg_SUCC_LOC_PASS_CHANGE =
		"xmsg_SUCC_LOC_PASS_CHANGE";
	public final static String PASSWORD_WRONG_KEY = "xmsg_PASSWORD_WRONG";
	/**
	 * Created on the first construction and shared by every instance of this dialog.
	 */
	private static Settings settings = null;
	//buttons
	private Button ok;
	// Fields in the center part:
	private TextField passwordTextField;
	private TextField newPasswordTextField;
	private TextField passwordConfirmTextField;
	// Panels:
	private Panel centerPanel;
	private Panel southPanel;
	//Resource Bundle
	private MEResourceBundle resLang =
		MEResourceBundleHelper.getResourceBundle();
	/**
	 * Constructor
	 * 
	 * @param p_parent    parent frame
	 * @param t           title
	 * @param infMsg      info message
	 */
	public ResetLocalLogonPasswordDialog(
		Frame p_parent,
		String t,
		String infMsg) {
		super(p_parent, t, true);
		disableEscape();
		if (settings == null) {
			settings = new Settings();
		}
		containerPanel.setLayout(new BorderLayout());
		//Center panel
		centerPanel = new Panel();
		centerPanel.setLayout(
			new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));
		southPanel = new Panel();
		containerPanel.add("Center", centerPanel);
		containerPanel.add("South", southPanel);
		passwordTextField =
			initLabelTextField(
				centerPanel,
				resLang.getString(OLD_PASSWORD_KEY),
				passwordTextFieldLength);
		// The echo char hides the typed password on screen; the same is done for all three fields.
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
		// create the buttons
		ok = new Button(getOkButtonText());
		southPanel.add(ok);
		//set values in center panel controls for first displaying.
		fillControls();
	}
	/**
	 * Called if you want to leave the Dialog via one of the buttons
	 */
	public boolean action(Event evt, Object arg) {
		// Buttons are told apart by their label text. OK closes the dialog only after a successful
		// change. Handled buttons return false; any other event returns true.
		if (evt.target instanceof Button) {
			Button localButton = (Button) evt.target;
			String sButton = localButton.getLabel();
			if (sButton.equals(getOkButtonText())) {
				if (changePassword()) {
					exitDialog();
				}
				return false;
			} else if (sButton.equals(getCancelButtonText())) {
				exitDialogEscape();
				return false;
			}
		}
		return true;
	}
	/**
	 * Returns the preferred Width.
	 * 
	 * @return
	 */
	public int getPrefWidth() {
		return PREFERRED_WIDTH;
	}
	/**
	 * Returns the preferred height.
	 * 
	 * @return
	 */
	public int getPrefHeight() {
		return PREFERRED_HEIGHT;
	}
	/**
	 * Override the usual exitDialogOk. The dialog is only quit if the
	 * password change is successful.
	 */
	protected void exitDialogOk() {
		if (changePassword()) {
			exitDialog();
		}
	}
	/**
	 * Exit the dialog.
	 * 
	 */
	protected void exitDialog() {
		// Only hides the dialog; it is not disposed here.
		setVisible(false);
	}
	protected void writeSettings() {
	}
	/**
	 * Displays a Message that the given passwords are not equal.
	 */
	void showPasswordsNotEqualMessage() {
		// The message is sized 240 x 120 and its origin is computed for that same size so it lands
		// centered; dispose runs as soon as show returns. The two methods below use the same
		// layout.
		Message message =
			new Message(
				HomeFrame.getInstance(),
				1,
				"userActionInfo",
				resLang.getString(PASSWORDS_DIFFERENT_KEY));
		message.setSize(PREFERRED_WIDTH, 120);
		Point p =
			HomeFrame.getCenteredWindowOrigin(
				PREFERRED_WIDTH,
				120);
		message.setLocation(p.x, p.y);
		message.setResizable(true);
		message.show();
		message.dispose();
	}
	/**
	 * Displays a Message that the old password is wrong
	 */
	void showPasswordWrongMessage() {
		Message message =
			new Message(
				HomeFrame.getInstance(),
				1,
				"userActionInfo",
				resLang.getString(PASSWORD_WRONG_KEY));
		message.setSize(PREFERRED_WIDTH, 120);
		Point p =
			HomeFrame.getCenteredWindowOrigin(
				PREFERRED_WIDTH,
				120);
		message.setLocation(p.x, p.y);
		message.setResizable(true);
		message.show();
		message.dispose();
	}
	/**
	 * Displays a Message that the local password has been changed
	 */
	void showPasswordSuccessMessage() {
		Message message =
			new Message(
				HomeFrame.getInstance(),
				1,
				"userActionInfo",
				resLang.getString(xmsg_SUCC_LOC_PASS_CHANGE));
		message.setSize(PREFERRED_WIDTH, 120);
		Point p =
			HomeFrame.getCenteredWindowOrigin(
				PREFERRED_WIDTH,
				120);
		message.setLocation(p.x, p.y);
		message.setResizable(true);
		message.show();
		message.dispose();
	}
	/**
	 * This method checks that the two new passwords are equal and asks the
	 * UserManagerImpl to change the local password. Errors are shown via
	 * messages to allow the user to fix the wrong values. Does not
	 * exit the dialog but returns false/ true.
	 * 
	 * @return true if the password has been changed
	 */
	private boolean changePassword() {
		//test the two passwords. Those should be equal
		if (!passwordsEqual()) {
			// The mismatch is checked before the user manager is called, so a differing
			// confirmation never reaches it. Only the two new fields are cleared; the old password
			// stays.
			showPasswordsNotEqualMessage();
			newPasswordTextField.setText("");
			passwordConfirmTextField.setText("");
			return false;
		}
		String oldPassword = passwordTextField.getText();
		String newPassword = newPasswordTextField.getText();
		String newPasswordConfirmation = passwordConfirmTextField.getText();
		//now call the UserManager
		try {
			UserManagerImpl um =
				UserManagerImpl.getUserManagerImplInstance();
			// The confirmation is passed on too, although it already equals newPassword at this
			// point.
			um.changeLocalPassword(
				oldPassword,
				newPassword,
				newPasswordConfirmation);
			//output message
			showPasswordSuccessMessage();
			// The success message is shown before returning, so the caller closes the dialog only
			// after the user has seen it.
			return true;
		} catch (ChangePasswordException e) {
			// On any rejected change all three fields are cleared and the dialog stays open for a
			// new attempt.
			showMessage(e.getLocalizedMessage());
			newPasswordTextField.setText("");
			passwordConfirmTextField.setText("");
			passwordTextField.setText("");
			return false;
		}
	}
	/**
	 * Returns true if newPasswordTextField.getText().equals(passwordConfirmTextField.getText())
	 * 
	 * @return
	 */
	private boolean passwordsEqual() {
		//test for Null!
		if (newPasswordTextField.getText() != null
			&& passwordConfirmTextField.getText() != null) {
			// Two empty fields count as equal, so an empty new password passes here and is left to
			// changeLocalPassword to judge.
			return newPasswordTextField.getText().equals(
				passwordConfirmTextField.getText());
		} else {
			// A null from either field yields false; it is logged only when level 60 is enabled
			// for this trace.
			if (Trace.getInstance("MI/API/Runtime/AWT").isLogging(60)) {
				{
					Trace
						.getInstance("MI/API/Runtime/AWT")
						.log(
						60,
							"Null pointer in method ResetLocalLogonPasswordDialog::passwordsEqual");
				}
			}
		}
		return false;
	}
	/**
	 * Fill the PropertyControls within the center Panel
	 */
	private void fillControls() {
	}
	/**
	 * Set up a text field and the corresponding label into the given panel.
	 * 
	 * @param    intoPanel          panel to add to
	 * @param    labelText          text of the label
	 * @param    textFieldLength    columns of the text field
	 * @return
	 */
	private TextField initLabelTextField(
		Panel intoPanel,
		String labelText,
		int textFieldLength) {
		//put the label in the first column
		intoPanel.add(new Label(labelText, Label.RIGHT));
		// The field sits in a FlowLayout panel so it keeps its preferred width of textFieldLength
		// columns instead of being stretched to fill the grid cell.
		Panel p = new Panel(new FlowLayout());
		TextField textField = new TextField(textFieldLength);
		p.add(textField);
		intoPanel.add(p);
		return textField;
	}
}
