package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.user.UserManager;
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
 * Sets a new local password for the current user. It has a read-only user name field and two
 * masked password fields. On success the name and password are handed to the login dialog.
 */
public class PasswordResetDialog extends AWTScrollDialog{
  public static final int PREFERRED_WIDTH = 240;
  public static final int PREFERRED_HEIGHT = 200;
  // <attribute type="int" name="userTextFieldLength"
  public static final int userTextFieldLength = 12;
  // <attribute type="int" name="userNameTextFieldLength"
  public static final int userNameTextFieldLength = 12;
  // <attribute type="int" name="clientTextFieldLength"
  public static final int clientTextFieldLength = 12;
  // <attribute type="int" name="CENTER_PANEL_COUNT_ROWS"
  public static final int CENTER_PANEL_COUNT_ROWS = 4;
  // <attribute type="int" name="CENTER_PANEL_COUNT_COLS"
  public static final int CENTER_PANEL_COUNT_COLS = 2;
  // <attribute type="int" name="passwordTextFieldLength"
  public static final int passwordTextFieldLength = 12;
  ///////////////////////////////////////////////////////////////////////////////
  // NLS keys
  public static final String  xtit_PASSWORD_RESET = "xtit_PASSWORD_RESET";
  public static final String  xfld_UserName_KEY = "xfld_UserName";
  public static final String  xbut_Save = "xbut_Save";
  public static final String  xbut_Logon = "xbut_logon";
  public static final String OLD_PASSWORD_KEY = "xfld_OldPassword";
  public static final String  PASSWORD_KEY = "xfld_PASSWORD";
  public static final String CONFIRM_PASSWORD_KEY = "xfld_ConfirmPassword";
  public static final String PASSWORDS_DIFFERENT_KEY = "xmsg_PASSWORDS_DIFFERENT";
  public static final String PASSWORD_WRONG_KEY = "xmsg_PASSWORD_WRONG";
  public static final String  xmsg_USER_ALREADY_EXISTS = "xmsg_USER_ALREADY_EXISTS";
  ///////////////////////////////////////////////////////////////////////////////
  // Use handle for User Interface attributes
  private static Settings settings = null;
  // User Interface attributes
  private Button create;
  private Button cancel;
  private TextField userNameTextField;
  private TextField passwordTextField;
  private TextField passwordConfirmTextField;
  private Panel centerPanel;
  private Panel southPanel;
  // login dialog that receives the user name and new password
  private LoginDialog loginDialog = null;
  // I18N
  private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();
  ///////////////////////////////////////////////////////////////////////////////
  /** Constructor. Initializes the settings if they are not yet created.
   * @param p_parent parent frame of this dialog
   * @param name dialog name
   * @param infMsg info message (not used)
   * @param lp login dialog that receives the new credentials
   */
  public PasswordResetDialog(Frame p_parent,String name, String infMsg, LoginDialog lp) {
    super(p_parent,name,true);
    // exitDialog dereferences loginDialog, so lp must not be null.
    this.loginDialog = lp;
    if (settings == null) {
      settings = new Settings();
    }
      // initialize panels
    containerPanel. setLayout(new BorderLayout());
    centerPanel = new Panel();
    // Three label/field pairs fill six of the 4x2 cells, leaving the last row empty.
    centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS,CENTER_PANEL_COUNT_COLS));
    southPanel = new Panel();
    // Unlike the other password dialogs, the fields go North and the buttons Center.
    containerPanel.add("North",centerPanel);
    containerPanel.add("Center",southPanel);
      // Panel south (create, cancel)
    create = new Button(resLang.getString(xbut_Save));
    southPanel.add(create);
    cancel = new Button(getCancelButtonText());
    southPanel.add(cancel);
    userNameTextField =
      initLabelTextField(centerPanel,resLang.getString(xfld_UserName_KEY),userTextFieldLength);
    // Read-only; fillControls fills it with the current user's unique name.
    userNameTextField.setEnabled(false);
    passwordTextField =
      initLabelTextField(centerPanel,resLang.getString(PASSWORD_KEY),passwordTextFieldLength);
    passwordTextField.setEchoChar('*');
    passwordConfirmTextField =
      initLabelTextField(centerPanel,resLang.getString(CONFIRM_PASSWORD_KEY),passwordTextFieldLength);
    passwordConfirmTextField.setEchoChar('*');
    // Must run after userNameTextField is created above.
    fillControls();
  }
  /**
   * Event handling
   * @see java.awt.Component#action(java.awt.Event, java.lang.Object)
   */
  public boolean action(Event evt,Object arg) {
    if(evt.target instanceof Button) {
      Button localButton = (Button)evt.target;
      String sButton = localButton.getLabel();
      // The Save button is recognised by its resource text, which is looked up again on every
      // event.
      if(sButton.equals(resLang.getString(xbut_Save))) {
        exitDialogOk();
        return false;
      }
      else if(sButton.equals(getCancelButtonText())) {
        exitDialogEscape();
        return false;
      }
    }
    return true;
  }
  /**
   * @see com.sap.ip.me.awtapps.home.AWTScrollDialog#getPrefWidth()
   *
   */
  public int getPrefWidth() {
    return PREFERRED_WIDTH;
  }
  /**
   * @see com.sap.ip.me.awtapps.home.AWTScrollDialog#getPrefHeight()
   *
   */
  public int getPrefHeight() {
    return PREFERRED_HEIGHT;
  }
  /**
   * Resets the local password and closes the dialog on success.
   */
  protected void exitDialogOk(){
      // Matching of password and confirmation is left to resetLocalPassword; passwordsEqual is not
      // consulted here.
      try{
          // reset the local password
          UserManagerImpl.getUserManagerImplInstance().resetLocalPassword(userNameTextField.getText(), passwordTextField.getText(), passwordConfirmTextField.getText());
      }
      catch(ChangePasswordException e){
          // On failure only the password fields are cleared and the user name is kept. Returning
          // skips exitDialog, so the dialog stays open.
          passwordTextField.setText("");
          passwordConfirmTextField.setText("");
            showMessage(e.getLocalizedMessage());
          return;
      }
            
      // Reached only when resetLocalPassword did not throw.
      exitDialog();        
  }
  /**
   * Passes the user name and password to the login dialog and hides this dialog.
   */
  protected void exitDialog(){
    // The user name and the entered password are sent to the login dialog before it is hidden.
    this.loginDialog.sendLoginName(userNameTextField.getText());
    this.loginDialog.sendWord(passwordTextField.getText());
    // Set visibility to false
    setVisible(false);
  }
  /**
   * No settings are stored by this dialog.
   */
  protected void writeSettings(){
  }
  /**
   * Message
   * Two passwords which are inserted differently
   */
  void showPasswordsNotEqualMessage(){
    Message message =
      new Message(HomeFrame.getInstance(),1, "userActionInfo",resLang.getString(PASSWORDS_DIFFERENT_KEY));
    message.setSize(PREFERRED_WIDTH, 120);
    Point p = HomeFrame.getCenteredWindowOrigin(PREFERRED_WIDTH, 120);
    message.setLocation(p.x,p.y);
    message.setResizable(true);
    message.show();
    message.dispose();
  }
  /**
   * Message
   * Wrong old password
   */
  void showPasswordWrongMessage(){
   Message message =
      new Message(HomeFrame.getInstance(),1, "userActionInfo",
        resLang.getString(PASSWORD_WRONG_KEY)
      );
    message.setSize(PREFERRED_WIDTH, 120);
    Point p = HomeFrame.getCenteredWindowOrigin(PREFERRED_WIDTH, 120);
    message.setLocation(p.x,p.y);
    message.setResizable(true);
    message.show();
    message.dispose();
  }
  /**
   * Initialize dialog's values
   */
  private void fillControls() {
    // The user name shown is the current user's unique name, read once when the dialog is built.
    String userName = UserManager.getInstance().getCurrentUser().getUniqueName();
    userNameTextField.setText(userName);
  }
  /**
   * Initializes a panel with text label and corresponding text field
   * @param intoPanel panel where to add the label and textfield
   * @param labelText label text
   * @param textFieldLength width of the text field
   */
  private  TextField initLabelTextField(Panel intoPanel,String labelText,int textFieldLength){
    Panel p;
    intoPanel.add(new Label(labelText, Label.RIGHT));
    p = new Panel(new FlowLayout());
    TextField textField = new TextField(textFieldLength);
    p.add(textField);
    intoPanel.add(p);
    return textField;
  }
  /**
   * @return <code>true</code> - if the two password TextFields are equal;<BR> 
   *         <code>false</code> - otherwise.
   */
  private boolean passwordsEqual() {
    // If either getText returns null, this logs at level 60 and returns false.
    if ((passwordTextField.getText() != null)&&(passwordConfirmTextField.getText() != null)) {
      return passwordTextField.getText().equals(passwordConfirmTextField.getText());
    }
    else {
        if(com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").isLogging(60)){
            com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").log(60, "Null pointer in method PasswordDialog::passwordsEqual");                    
        }
    }
    return false;
  }  
}
