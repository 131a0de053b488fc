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
import java.awt.TextField;

/**
 * Logon dialog requesting an SSO ticket for the synchronization.
 *
 */
public class SSOSyncDialog extends AWTScrollDialog {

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
  private static Settings settings = null;
  //buttons
  private Button ok;
  private Button cancel;
  // Fields in the center part:
  private TextField userNameTextField;
  private TextField passwordTextField;
  // Panels:
  private Panel centerPanel;
  private Panel southPanel;
  //Resource Bundle
  private MEResourceBundle resLang =
    MEResourceBundleHelper.getResourceBundle();
  
  private SSOProcess ssoProcess;
    
  /**
   * Constructor
   *
   * @param    p_parent    parent frame
   * @param    t           title
   * @param    infMsg      info message
   * @param    ssop        process notified about the logon result
   */
  public SSOSyncDialog(Frame p_parent, String t, String infMsg, SSOProcess ssop) {
    super(p_parent, t, true);
    // Must not be null, because both cancel and a successful logon report to it.
    ssoProcess = ssop;
    if (settings == null) {
      settings = new Settings();
    }
    containerPanel.setLayout(new BorderLayout());
    //Center panel
    centerPanel = new Panel();
    centerPanel.setLayout(
      new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));
    southPanel = new Panel();
    // The grid sits North at its preferred height; the buttons take the Center.
    containerPanel.add("North", centerPanel);
    containerPanel.add("Center", southPanel);
    // create the buttons
    ok = new Button( resLang.getString(xbut_Logon) );
    southPanel.add( ok );
    // Labelled with getCancelButtonText() so that action() can match it.
    cancel = new Button(getCancelButtonText());
    southPanel.add(cancel);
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
   * Called if you want to leave the Dialog via one of the buttons
   */
  public boolean action(Event evt, Object arg) {
    // Logon goes to exitDialogOk. Cancel reports failure to the process before leaving, so
    // doSyncProcess then returns false.
    if (evt.target instanceof Button) {
      Button localButton = (Button) evt.target;
      String sButton = localButton.getLabel();
      if (sButton.equals(resLang.getString(xbut_Logon))) {
        exitDialogOk();
        return false;
      } else if (sButton.equals(getCancelButtonText())) {
      	ssoProcess.syncLoginSuccesful(false);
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

     // A failed ticket request shows the message, keeps the dialog open and reports nothing to the
     // process.
     try {
      ssoTicket = um.requestSSOTicket(userName, password);
     }
     catch (LogonException e) {
     	HomeFrame.getInstance().showMessage(e.getLocalizedMessage());
     	return;
     }
     
    //keep the ticket for the synchronization
    UserManagerImpl.getUserManagerImplInstance().setSSOTicket(ssoTicket);
    // Reported before the dialog hides, so the flag is already true when doSyncProcess reads it.
    ssoProcess.syncLoginSuccesful(true);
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
    // The FlowLayout panel keeps the field at its preferred column width inside the grid cell.
    Panel p = new Panel(new FlowLayout());
    TextField textField = new TextField(textFieldLength);
    p.add(textField);
    intoPanel.add(p);
    return textField;
  }
}
