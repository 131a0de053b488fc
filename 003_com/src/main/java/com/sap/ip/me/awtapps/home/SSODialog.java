package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.user.LogonException;
import com.sap.ip.me.core.UserImpl;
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
import java.util.Enumeration;

/**
 * This is the Initial Logon Dialog.
 *
 */
public class SSODialog extends AWTScrollDialog {

  public final static int PREFERRED_WIDTH = 240;
  public final static int PREFERRED_HEIGHT = 160;
  public final static int userTextFieldLength = 12;
  public final static int userNameTextFieldLength = 12;
  public final static int clientTextFieldLength = 12;
  public final static int CENTER_PANEL_COUNT_ROWS = 3;
  public final static int CENTER_PANEL_COUNT_COLS = 2;
  public final static int passwordTextFieldLength = 12;
  //literals for the panel
  public final static String xfld_UserName_KEY = "xfld_UserName";
  public final static String xbut_Confirm = "xbut_Confirm";
  public final static String xbut_Logon = "xbut_logon";
  public final static String xtit_SSO = "xtit_SSO_Connect" ;
  
  public final static String OLD_PASSWORD_KEY = "xfld_OldPassword";
  public final static String PASSWORD_KEY = "xfld_PASSWORD";
  public final static String CONFIRM_PASSWORD_KEY = "xfld_ConfirmPassword";
  public final static String PASSWORDS_DIFFERENT_KEY =
    "xmsg_PASSWORDS_DIFFERENT";
  public final static String PASSWORD_WRONG_KEY = "xmsg_PASSWORD_WRONG";
  public final static String xmsg_USER_ALREADY_EXISTS = "xmsg_USER_ALREADY_EXISTS";
  /**
   * Created on the first construction and shared by every instance of this dialog.
   */
  private static Settings settings = null;
  //buttons
  private Button create;
  // Fields in the center part:
  private TextField userNameTextField;
  private TextField passwordTextField;
  // Panels:
  private Panel centerPanel;
  private Panel southPanel;
  //Resource Bundle
  private MEResourceBundle resLang =
    MEResourceBundleHelper.getResourceBundle();
  /**
   * Constructor
   *
   * @param    p_parent    parent frame
   * @param    t           title
   * @param    infMsg      info message
   */
  public SSODialog(Frame p_parent, String t, String infMsg) {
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
    // The grid sits North at its preferred height; the button panel takes the remaining Center
    // space.
    containerPanel.add("North", centerPanel);
    containerPanel.add("Center", southPanel);
    // create the buttons
    create = new Button( resLang.getString(xbut_Logon) );
    southPanel.add( create );
    // Only two of the three grid rows are filled: user name first, then password.
    userNameTextField =
      initLabelTextField(
        centerPanel,
        resLang.getString(xfld_UserName_KEY),
        userNameTextFieldLength);
    passwordTextField = initLabelTextField(
      centerPanel,
      resLang.getString(PASSWORD_KEY),
      passwordTextFieldLength);
    passwordTextField.setEchoChar('*');
    //set values in center panel controls for first displaying.
    fillControls();
  }
  /**
   * Returns the String for the button "create and logon"
   *
   * @return
   */
  private String getCreateAndLogonButtonText() {
    // If the two keys resolve to "Confirm" and "Logon", the result is "Confirm + Logon". action()
    // compares button labels against this exact text.
    return new StringBuffer()
      .append(resLang.getString(xbut_Confirm))
      .append(" + ")
      .append(resLang.getString(xbut_Logon))
      .toString();
  }
  /**
   * Called if you want to leave the Dialog via one of the buttons
   */
  public boolean action(Event evt, Object arg) {
    // Both the logon label and the combined confirm-and-logon label lead to exitDialogOk, and
    // cancel ends the user action. Handled buttons return false; other events return true.
    if (evt.target instanceof Button) {
      Button localButton = (Button) evt.target;
      String sButton = localButton.getLabel();
      if (sButton.equals(resLang.getString(xbut_Logon))) {
        exitDialogOk();
        return false;
      } else if (sButton.equals(getCreateAndLogonButtonText())) {
        exitDialogOk();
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
   * Override the OK method if somebody hits enter
   */
  protected void exitDialogOk() {
	 UserManagerImpl um = UserManagerImpl.getUserManagerImplInstance();
     String ssoTicket = "";

     String userName = userNameTextField.getText();
	 String password = passwordTextField.getText();

     try {
      // A ticket is requested first. If that fails, the message is shown and the dialog stays open
      // for another try.
      ssoTicket = um.requestSSOTicket(userName, password);
     }
     catch (LogonException e) {
     	HomeFrame.getInstance().showMessage(e.getLocalizedMessage());
     	return;
     }
     
     //Log on via SSO unless users exist and the local logon password is missing
     if (LoginDialog.oneOrMoreUsersCreated() == false ||
     	!com.sap.ip.me.core.SecurityManager.getInstance().isLocalLogonPasswordMissing()){
     	// A failed SSO logon shows the message and leaves the dialog open.
     	try {
         um.logOnUserViaSSO(ssoTicket);
		 } catch (LogonException e) {
			HomeFrame.getInstance().showMessage(e.getLocalizedMessage());
			return;
		 }	
     } 
     
	// Reached after a successful SSO logon, and also when the logon step was skipped because users
	// exist and the local logon password is missing.
	exitDialog();
  }
  /**
   * Exit the dialog.
   *
   */
  protected void exitDialog() {
    setVisible(false);
  }
  protected void writeSettings() {
  }
  /**
   * Displays a Message that the given passwords are not equal.
   */
  void showPasswordsNotEqualMessage() {
    Message message =
      new Message(
        HomeFrame.getInstance(),
        1,
        "userActionInfo",
        resLang.getString(PASSWORDS_DIFFERENT_KEY));
    message.setSize(PREFERRED_WIDTH, 120);
    Point p =
      HomeFrame.getCenteredWindowOrigin(PREFERRED_WIDTH, 120);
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
      HomeFrame.getCenteredWindowOrigin(PREFERRED_WIDTH, 120);
    message.setLocation(p.x, p.y);
    message.setResizable(true);
    message.show();
    message.dispose();
  }
  /**
   * Fill the PropertyControls within the center Panel
   */
  private void fillControls() {
    //Users already exist
    if ( LoginDialog.oneOrMoreUsersCreated() ){
    	UserManagerImpl umi = UserManagerImpl.getUserManagerImplInstance();
    	Enumeration users = umi.getAllUsers();
    	// nextElement() needs at least one user, which oneOrMoreUsersCreated() checked just above.
    	UserImpl user = (UserImpl) users.nextElement();
	}else{
		//allow edit of the UserName because it is the first one.
		userNameTextField.setEnabled( true);
	}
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
    // The FlowLayout panel keeps the field at its preferred column width inside the grid cell.
    Panel p = new Panel(new FlowLayout());
    TextField textField = new TextField(textFieldLength);
    p.add(textField);
    intoPanel.add(p);
    return textField;
  }
  /**
   * Leaving the dialog via escape exits the user action in the HomeFrame.
   */
  protected void exitDialogEscape() {
    // Only ends the user action in the home frame; this method does not hide the dialog itself.
    HomeFrame.getInstance().userActionExit();
  }
}
