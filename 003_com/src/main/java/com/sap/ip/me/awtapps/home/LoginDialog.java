package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.Localization;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.user.LogonException;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.core.UserImpl;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.Vector;

/**
 * class that implements the GUI structure
 */
public class LoginDialog extends AWTDialog {

	/**
	 * The dialog does not size itself; callers read this through getPrefWidth() and pass it to
	 * setSize.
	 */
	public static final int PREFERRED_WIDTH = 240;

	public static final int PREFERRED_HEIGHT = 250;

	public final static int userTextFieldLength = 12;

	public final static int passwordTextFieldLength = 12;

	public final static int languageTextFieldLength = 12;

	public final static int clientTextFieldLength = 12;

	public static final int CENTER_PANEL_COUNT_ROWS = 3;

	public static final int CENTER_PANEL_COUNT_COLS = 2;

	public static final String xfld_UserName_KEY = "xfld_UserName";

	public static final String xbut_logon = "xbut_logon";

	public static final String xbut_NEW_USER = "xbut_NEW_USER";

	public static final String xtit_NEW_USER = "xtit_NEW_USER";

	public static final String xmsg_USER_UNKNOWN = "xmsg_USER_UNKNOWN";

	public static final String xmsg_USER_ALREADY_EXISTS = "xmsg_USER_ALREADY_EXISTS";

	public static final String xmsg_EMPTY_USER_NAME = "xmsg_EMPTY_USER_NAME";

	public static final String xmsg_RESERVED_USER_NAME = "xmsg_RESERVED_USER_NAME";

	public static final String xmsg_INVALID_USER_NAME = "xmsg_INVALID_USER_NAME";

	public static final String xmsg_EMPTY_LOCAL_PASSWORD = "xmsg_EMPTY_LOCAL_PASSWORD";

	public static final String xmsg_INVALID_LOC_PASS_LENG = "xmsg_INVALID_LOC_PASS_LENG";

	public static final String xmsg_WRONG_USER_OR_PASS = "xmsg_WRONG_USER_OR_PASS";

	public static final String xmsg_LOC_PASS_CONF_DIFFERS = "xmsg_LOC_PASS_CONF_DIFFERS";

	public static final String xmsg_NEW_LOC_PASS_CONF_DIF = "xmsg_NEW_LOC_PASS_CONF_DIF";

	public static final String xlnk_CHANGE_PASSWORD = "xlnk_CHANGE_PASSWORD";

	public static final String xtit_CHANGE_LOC_PASSWORD = "xtit_CHANGE_LOC_PASSWORD";

	public static final String xlnk_RESET_PASSWORD = "xbut_ResetPassword";

	public static final String PASSWORD_KEY = "xfld_PASSWORD";

	/** language settings file */
	private static Settings settings = null;

	/**
	 * GUI
	 */
	private Button ok;

	private Button cancel;

	private Button newUser;

	private Button changePasswordButton;

	private Button resetPasswordButton;

	private TextField userTextField;

	private TextField passwordTextField;

	private TextField languageTextField;

	private Choice languageChoice;

	private Panel centerPanel;

	private Panel southPanel;

	private Frame parent = null;

	private String sentLoginName = "";

	private String sentWord = "";

	/**
	 * get the ResourceBundle
	 */
	private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

	/**
	 * Constructor for interactive login
	 */
	public LoginDialog(Frame p_parent, String name, String infMsg) {

		super(p_parent, name, true);
		parent = p_parent;
		// read settings (language setting)
		if (settings == null) {
			// Shared by all instances and created only by the first dialog that finds it null.
			settings = new Settings();
		}

		setLayout(new BorderLayout());
		// The GridLayout fills row by row, two cells per row, so the add order below fixes the
		// rows: user, password, language. Each row is a label followed by its field.
		centerPanel = new Panel();
		// next line is important!!
		centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));

		southPanel = new Panel(new FlowLayout());

		add(BorderLayout.NORTH, centerPanel);
		add(BorderLayout.CENTER, southPanel);

		// initLabelTextField adds two cells (label and a panel holding the field), which fills
		// exactly one grid row.
		userTextField = initLabelTextField(centerPanel, resLang.getString(xfld_UserName_KEY), userTextFieldLength);
		passwordTextField = initLabelTextField(centerPanel, resLang.getString(PASSWORD_KEY), passwordTextFieldLength);
		passwordTextField.setEchoChar('*');
		centerPanel.add(new Label(resLang.getString("LANGUAGE"), Label.RIGHT));
		languageChoice = new Choice();
		centerPanel.add(languageChoice);

		ok = new Button(resLang.getString(xbut_logon));
		southPanel.add(ok);
		cancel = new Button(getCancelButtonText());
		southPanel.add(cancel);

		// The new-user button is only created outside single-user mode. The config flag below
		// decides whether it is shown.
		if (!singleUserMode()) {
			newUser = new Button(HomeFrame.addEllipsis(resLang.getString(xbut_NEW_USER)));
			if (Configuration.getInstance().getBoolean("MobileEngine.AWT.LoginDialog.DisplayNewUserButton", true)) {
				southPanel.add(newUser);
			}
		}
		// Always created, even when the config hides it, so the field is never null.
		changePasswordButton = new Button(HomeFrame.addEllipsis(resLang.getString(xlnk_CHANGE_PASSWORD)));
		if (Configuration.getInstance().getBoolean("MobileEngine.AWT.LoginDialog.DisplayChangeLocalPasswordButton",
				true)) {
			southPanel.add(changePasswordButton);
		}

		// When the feature is inactive, resetPasswordButton stays null.
		if (resetLocalLogonPasswordFeatureActive()) {
			resetPasswordButton = new Button(HomeFrame.addEllipsis(resLang
					.getString(LoginDialog.xlnk_RESET_PASSWORD)));
			southPanel.add(resetPasswordButton);
		}

		fillControls();

		// Connects the dialog to its native peer before it is sized and shown.
		addNotify();
	}

	public static boolean oneOrMoreUsersCreated() {
		UserManagerImpl umi = UserManagerImpl.getUserManagerImplInstance();
		return umi.getAllUsers().hasMoreElements();
	}

	/**
	 * Stops after the second element, so large user lists are never walked in full.
	 */
	public static boolean exactOneUserIsCreated() {
		UserManagerImpl umi = UserManagerImpl.getUserManagerImplInstance();
		int countUsers = 0;
		Enumeration e = umi.getAllUsers();
		if (e.hasMoreElements()) {
			countUsers = 1;
			e.nextElement();
			if (e.hasMoreElements()) {
				countUsers = 2;
			}
		}
		return (countUsers == 1);
	}

	/**
	 * Returns the first user of a fresh enumeration whenever any user exists. It does not check
	 * that there is exactly one; it returns null when there are none.
	 */
	public static UserImpl getTheOneAndOnlyUser() {
		if (oneOrMoreUsersCreated()) {
			UserManagerImpl umi = UserManagerImpl.getUserManagerImplInstance();
			return (UserImpl) umi.getAllUsers().nextElement();
		} else {
			return null;
		}
	}

	/**
	 * When true, the LoginDialog will display the reset password button
	 * 
	 * @return true if at least one user exists and resetting the local logon password is enabled
	 */
	public static boolean resetLocalLogonPasswordFeatureActive() {
		// The button appears only if at least one user exists and the reset setting is on; the
		// setting defaults to false.
		boolean usersCondition = LoginDialog.oneOrMoreUsersCreated();
		boolean configSettingCondition = Configuration.getInstance().getBoolean(
				"MobileEngine.Security.ResetLocalLogonPassword", false);
		return usersCondition && configSettingCondition;
	}

	/**
	 * In certain usage situations the user shouldn't get the possibility to create a new user. This mode, set by the
	 * property MobileEngine.UM.SingleUserMode, hides the new user button.
	 * 
	 * @return true if the user should not have the possibility to create a new user
	 */
	public static boolean singleUserMode() {
		boolean sum = Configuration.getInstance().getBoolean("MobileEngine.UM.SingleUserMode", false);

		return sum;
	}

	/**
	 * Returns whether or not login on the local login screen requires a password or not
	 * 
	 * @return Returns true if no local login password is required and false if a local login password is required
	 */
	public static boolean bypassLocalLogonPassword() {
		return Configuration.getInstance().getBoolean("MobileEngine.Security.BypassLocalLogonPassword", false);
	}

	/**
	 * Returns whether SAP logon ticket support is enabled.
	 * 
	 * @return true if the property MobileEngine.UM.SAPLogonTicketSupport is set
	 */
	public static boolean sso() {
		return (Configuration.getInstance().getBoolean("MobileEngine.UM.SAPLogonTicketSupport", false));
	}

	/**
	 * handle all events raises from this dialog
	 * 
	 * @param evt
	 * @param arg
	 * @return false if the event was handled by one of our buttons, true otherwise
	 */
	public boolean action(Event evt, Object arg) {
		// Buttons are told apart by their localized label text. Two keys that translate to the
		// same text would both reach the first matching branch.
		if (evt.target instanceof Button) {
			Button localButton = (Button) evt.target;
			String sButton = localButton.getLabel();
			if (sButton.equals(resLang.getString(xbut_logon))) {
				actionOk();
				return false;
			} else if (sButton.equals(getCancelButtonText())) {
				exitDialogEscape();
				return false;
			} else if (sButton.equals(HomeFrame.addEllipsis(resLang.getString(xbut_NEW_USER)))) {
				// Blocks until the new-user dialog returns. sentWord is cleared first and only
				// filled through sendWord.
				StartNewUserDialog();
				// if an user was created then try to logon this user
				if (sentWord.length() > 0) {
					// A nonempty sentWord means a user was created. Its password is used to log
					// that user on right away.
					passwordTextField.setText(sentWord);
					actionOk();
				}
				return false;
			}
			else if (sButton.equals(HomeFrame.addEllipsis(resLang.getString(xlnk_CHANGE_PASSWORD)))) {
				// first, try to login, then if success, let the user choose for password changing
				boolean loginSuccess = actionOk();

				// On success actionOk has already hidden this dialog, so the password dialog opens
				// on its own.
				if (loginSuccess) {
					if (HomeFrame.isLocalPwSameAsSyncPw()) {
						userActionPassword();
					} else {
						actionLocalPassword();
					}
				}
				return false;
			} else if (sButton.equals(HomeFrame.addEllipsis(resLang.getString(xlnk_RESET_PASSWORD)))) {
				// Cleared so a word left from an earlier new-user run is not reused.
				sentWord = "";
				resetLocalLogonPassword();
				// A current user after the reset dialog means someone logged on through it, so
				// this dialog closes.
				if (UserManager.getInstance().getCurrentUser() != null) {
					exitAndSaveDialogOk();
				}
				return false;
			}
		}

		return true;
	}

	private void resetLocalLogonPassword() {
		String s = resLang.getString("xtit_ONLINE_LOGON");
		OfflineLoginDialog offlineLogin = new OfflineLoginDialog(parent, s, "resetLocalLogon", this);
		offlineLogin.setSize(offlineLogin.getPrefWidth(), offlineLogin.getPrefHeight());
		Point p = HomeFrame.getCenteredWindowOrigin(offlineLogin.getPrefWidth(), offlineLogin.getPrefHeight());
		offlineLogin.setLocation(p.x, p.y);
		offlineLogin.setResizable(false);
		offlineLogin.show();
		offlineLogin.dispose();
	}

	/**
	 * answer the prefered width
	 * 
	 * @return prefered width
	 */
	public int getPrefWidth() {
		return PREFERRED_WIDTH;
	}

	/**
	 * answer the prefered height
	 * 
	 * @return prefered height
	 */
	public int getPrefHeight() {
		return PREFERRED_HEIGHT;
	}

	/**
	 * close the dialog and save its settings
	 */
	protected void exitAndSaveDialogOk() {
		setVisible(false);
		writeSettings();
	}

	/**
	 * try to log on the user; closes the dialog on success
	 */
	protected void exitDialogOk() {
		actionOk();
	}

	/**
	 * Called by exitAndSaveDialogOk after hiding; does nothing in this class.
	 */
	protected void writeSettings() {
	}

	/**
	 * login user via the current username and password; return false if anything is wrong during this login
	 * process
	 */
	private boolean actionOk() {
		// Returns false and keeps the dialog open on any LogonException. On success it applies the
		// chosen language and hides the dialog.
		try {
			UserManager.getInstance().logOnUser(userTextField.getText(), passwordTextField.getText());
		} catch (LogonException e) {
			// Only the password is cleared; the user name stays for the next try.
			passwordTextField.setText("");
			showMessage(e.getLocalizedMessage());
			return false; // return false in order to prevent the dialog from
			// closing
		}
		// set language
		String selLang = languageChoice.getSelectedItem().toLowerCase();
		// The language is applied only after a successful logon, lowercased from the choice entry.
		Localization.setLanguage(selLang);
		HomeFrame.getInstance().languageHasChanged();
		exitAndSaveDialogOk();
		return true;

	}

	/**
	 * Lists every language from Localization and preselects the current one. If no entry matches
	 * it exactly, the preselection is left as the Choice sets it.
	 */
	private void fillControls() {
		Vector v = Localization.getAllLanguages();
		Enumeration e = v.elements();
		while (e.hasMoreElements()) {
			languageChoice.addItem((String) e.nextElement());
		}
		String langStr = Localization.getLanguage();
		languageChoice.select(langStr);
	}

	/**
	 * helper to init a label and a textfield into a parent panel
	 * 
	 * @param intoPanel
	 *            parent panel
	 * @param labelText
	 *            text for the label
	 * @param textFieldLength
	 *            length of the textfield in characters
	 * @return the initialized textfield
	 */
	private TextField initLabelTextField(Panel intoPanel, String labelText, int textFieldLength) {
		intoPanel.add(new Label(labelText, Label.RIGHT));
		Panel p = new Panel(new FlowLayout());
		TextField textField = new TextField(textFieldLength);
		p.add(textField);
		intoPanel.add(p);
		return textField;
	}

	/**
	 * start the NewUserDialog
	 */
	private void StartNewUserDialog() {

		// Both are reset so values from an earlier run do not leak into this one.
		sentLoginName = "";
		sentWord = "";
		NewUserDialog newUserDialog = new NewUserDialog(parent, resLang.getString(LoginDialog.xtit_NEW_USER),
				"userActionInfo", userTextField.getText(), this);
		newUserDialog.setSize(newUserDialog.getPrefWidth(), newUserDialog.getPrefHeight());
		Point p = HomeFrame.getCenteredWindowOrigin(newUserDialog.getPrefWidth(), newUserDialog.getPrefHeight());
		newUserDialog.setLocation(p.x, p.y);
		newUserDialog.setResizable(false);
		newUserDialog.show();
		newUserDialog.dispose();

		// Whatever name the new-user dialog sent replaces the typed name, even if it sent nothing
		// ("").
		userTextField.setText(sentLoginName);
		passwordTextField.requestFocus();
	}

	/**
	 * send the Login name
	 */

	public void sendLoginName(String loginName) {
		// Callback for the dialog that was given this instance. The value is read after that
		// dialog returns.
		sentLoginName = loginName;
	}

	/**
	 * send the Word
	 */

	public void sendWord(String word) {
		sentWord = word;
	}

	/**
	 * start the PasswordDialog
	 */
	private void actionLocalPassword() {
		// The title is the ellipsis-extended label minus its last three characters.
		PasswordDialog passwordDialog = new PasswordDialog(HomeFrame.getInstance(), getLocalPasswordButtonText()
				.substring(0, getLocalPasswordButtonText().length() - 3), "userActionInfo");
		// Both password dialogs are shown through HomeFrame, not parented to this dialog.
		HomeFrame.getInstance().showDialog(passwordDialog, false);
	}

	private String getLocalPasswordButtonText() {
		return HomeFrame.addEllipsis(resLang.getString("xtit_CHANGE_LOC_PASSWORD"));
	}

	/**
	 * start the PasswordServerDialog
	 */
	private void userActionPassword() {
		PasswordServerDialog passwordServerDialog = new PasswordServerDialog(HomeFrame.getInstance(), resLang
				.getString(LoginDialog.xlnk_CHANGE_PASSWORD), "userActionInfo");
		HomeFrame.getInstance().showDialog(passwordServerDialog, false);
	}

}
