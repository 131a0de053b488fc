package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.user.LogonException;
import com.sap.ip.me.api.user.UserManager;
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
 * Dialog to make configureing of a new user.
 */
public class CreateUserSingleUserModeDialog extends AWTScrollDialog {

    public static final int PREFERRED_WIDTH = 240;
    public static final int PREFERRED_HEIGHT = 200;

    public static final int userTextFieldLength = 12;
    public static final int userNameTextFieldLength = 12;
    public static final int clientTextFieldLength = 12;

    /**
     * Four rows hold three label and field pairs. With six components GridLayout keeps 2 columns
     * and gives each row a quarter of the height, so the bottom quarter stays blank.
     */
    public static final int CENTER_PANEL_COUNT_ROWS = 4;
    public static final int CENTER_PANEL_COUNT_COLS = 2;

    public static final int passwordTextFieldLength = 12;

    public static final String xfld_UserName_KEY = "xfld_UserName";
    public static final String xbut_Create = "xbut_create";
    public static final String xbut_Logon = "xbut_logon";


	public static final String OLD_PASSWORD_KEY = "xfld_OldPassword";
    public static final String PASSWORD_KEY = "xfld_PASSWORD";
    public static final String CONFIRM_PASSWORD_KEY = "xfld_ConfirmPassword";

    public static final String PASSWORDS_DIFFERENT_KEY = "xmsg_PASSWORDS_DIFFERENT";
    public static final String PASSWORD_WRONG_KEY = "xmsg_PASSWORD_WRONG";
    public static final String xmsg_USER_ALREADY_EXISTS = "xmsg_USER_ALREADY_EXISTS";


    /**
     * This is shared by all instances and created only on the first construction.
     */
    private static Settings settings = null;

    private Button create;

    // Controls for user logon values
    private TextField userNameTextField;
    private TextField passwordTextField;
    private TextField passwordConfirmTextField;


    private Panel centerPanel;
    private Panel southPanel;

    /**
     * Resource bundle containing language dependent resources.
     */ 
    private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

    /**
     * Creates a CreateUserSingleUserModeDialog with the given modal characteristic
     * @param p_parent The parent of this dialog
     */
    public CreateUserSingleUserModeDialog(
        Frame p_parent, String name, String infMsg) 
    {
        super(p_parent, name, true);
        disableEscape();

        if (settings == null) { settings = new Settings(); }  
        
        containerPanel.setLayout(new BorderLayout()); 
        
        centerPanel = new Panel();
        centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));
        
        southPanel = new Panel();
        
        // The field panel sits North at its preferred height. The button panel in Center takes the
        // remaining height.
        containerPanel.add("North", centerPanel);
        containerPanel.add("Center", southPanel);

        // create Button
        create = new Button(resLang.getString(xbut_Create));

        southPanel.add(create);

        // create controls in center panel
        userNameTextField = initLabelTextField(centerPanel, resLang.getString(xfld_UserName_KEY), userNameTextFieldLength);        
        passwordTextField = initLabelTextField(centerPanel, resLang.getString(PASSWORD_KEY), passwordTextFieldLength);
        passwordTextField.setEchoChar('*');
        passwordConfirmTextField = initLabelTextField(centerPanel, resLang.getString(CONFIRM_PASSWORD_KEY), passwordTextFieldLength);
		passwordConfirmTextField.setEchoChar('*');

        // All fields are left empty, including the user name.
        fillControls();
    }

    /**
     * Returns the String for the Button: "Create + Logon". 
     * @return String The Button Text
     */
    private String getCreateAndLogonButtonText() {

        StringBuffer buffer = new StringBuffer();

        buffer.append(resLang.getString(xbut_Create)).append(" + ").
                append(resLang.getString(xbut_Logon));

        return buffer.toString();
    }

    /**
     * Called any user action within this dialog.
     * @param evt Information about the user event
     * @param arg The corresponding object
     * @return boolean False, if a known Button was pressed and handled
     */
    public boolean action(Event evt, Object arg) {

        // Buttons are told apart by their label text. A change to a button's label key must be
        // mirrored in these comparisons.
        if (evt.target instanceof Button) {

            Button localButton = (Button) evt.target;
            String sButton = localButton.getLabel();

            if (sButton.equals(resLang.getString(xbut_Create))) {
                exitDialogOk();
                return false;
            }
            else if (sButton.equals(getCreateAndLogonButtonText())) {
                exitDialogOk();
                return false;
            }
            else if (sButton.equals(getCancelButtonText())) {
                exitDialogEscape();
                return false;
            }
        }

        return true;
    }

    /**
     * return the preffered width of the dialog
     * @return int the preferred width of the dialog
     */
    public int getPrefWidth() {
        return PREFERRED_WIDTH; 
    }

          /**
     * return the preffered height of the dialog
     * @return int
     */
    public int getPrefHeight() {
        return PREFERRED_HEIGHT; 
    }

    /**
     * Called to exit the dialog by pressing the Create Button
     */
    protected void exitDialogOk() {
				
		// The user is created from the typed name, password and confirmation. Logon is tried only
		// after creation succeeded, with the same password. A failed creation clears both password
		// fields, shows the localized text and keeps the dialog open.
		try{
            UserManagerImpl.getUserManagerImplInstance().addNewUser(userNameTextField.getText(), passwordTextField.getText(), passwordConfirmTextField.getText());

        }catch(LogonException e){
            passwordTextField.setText("");
            passwordConfirmTextField.setText("");
            showMessage(e.getLocalizedMessage());
            return;
        }
        // On logon failure only the password field is cleared; the confirm field keeps its text.
        try{
			UserManager.getInstance().logOnUser(userNameTextField.getText(), passwordTextField.getText());
	
		}catch(LogonException e){
            passwordTextField.setText("");
            showMessage(e.getLocalizedMessage());
            return;
        }
        // This is reached only when creation and logon both succeeded.
        exitDialog();                
    }

    /**
     * This only hides the dialog. CreateUserSingleUserModeProcess disposes it once show returns.
     */
    protected void exitDialog() {
          setVisible(false);
	}

    /**
     * Settings like size and position are not written by this dialog.
     */

    protected void writeSettings() {
    }

    /**
     * called when password and confirm password are different
     */
    void showPasswordsNotEqualMessage() {

        // The box is 240 x 120. setSize and getCenteredWindowOrigin take the same numbers, so
        // change both together.
        Message message = new Message(
            HomeFrame.getInstance(),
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

    /**
     * Called when the entered password is wrong
     */
    void showPasswordWrongMessage() {

        // The sizing rule of showPasswordsNotEqualMessage applies: keep both calls on 240 x 120.
        Message message = new Message(
            HomeFrame.getInstance(),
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
     * Fills the controls; the controls stay empty here.
     */
    private void fillControls() {
    }

    /**
     * Initialize a textfield including label and pannel
     * and register it at the supplied panel
     * @param intoPanel The panel the labelfield will be added
     * @param labelText The text shown in label
     * @param textFieldLength Indicator how long the textfield is
     * @return textField The initialized textfield
     */
    private TextField initLabelTextField(Panel intoPanel, String labelText, int textFieldLength) {
        // Each call adds exactly two components, a right-aligned label and a FlowLayout wrapper.
        // Together they fill one grid row, and the wrapper keeps the field at textFieldLength
        // columns.
        intoPanel.add(new Label(labelText, Label.RIGHT));
        
        Panel p = new Panel(new FlowLayout());
        TextField textField = new TextField (textFieldLength);

        p.add(textField);
        intoPanel.add(p);
        
        return textField;
    }

    /**
     * Two empty fields compare equal. If either text is null the result is false, and a message is
     * traced at level 60 when that level is being logged.
     */
    private boolean passwordsEqual() {
		if ((passwordTextField.getText() != null) && 
							(passwordConfirmTextField.getText() != null)) {
			return passwordTextField.getText().equals(passwordConfirmTextField.getText());
		}
		else {
			if(Trace.getInstance("MI/API/Runtime/AWT").isLogging(60)) {
				Trace.getInstance("MI/API/Runtime/AWT").log(60, 
										"Null pointer in method PasswordDialog::passwordsEqual");
			}
		}
		
		return false;
	}
}
