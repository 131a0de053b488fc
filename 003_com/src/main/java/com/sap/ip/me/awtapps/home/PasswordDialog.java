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
import java.awt.TextField;

/**
 * Modal-style dialog for changing the local password. It has three masked fields (old, new,
 * confirm) and OK/Cancel. It stays open until the change succeeds or the user cancels.
 */
public class PasswordDialog extends AWTScrollDialog{
  public static final int PREFERRED_WIDTH = 240;
  public static final int PREFERRED_HEIGHT = 160;
  // <attribute type="int" name="userTextFieldLength"
  public static final int userTextFieldLength = 12;
  // <attribute type="int" name="passwordTextFieldLength"
  public static final int passwordTextFieldLength = 12;
  // <attribute type="int" name="clientTextFieldLength"
  public static final int clientTextFieldLength = 12;
  // <attribute type="int" name="CENTER_PANEL_COUNT_ROWS"
  public static final int CENTER_PANEL_COUNT_ROWS = 3;
  // <attribute type="int" name="CENTER_PANEL_COUNT_COLS"
  public static final int CENTER_PANEL_COUNT_COLS = 2;
  ///////////////////////////////////////////////////////////////////////////////
  // NLS keys
  public static final String xfld_UserName_KEY = "xfld_UserName";
  public static final String OLD_PASSWORD_KEY = "xfld_OldPassword";
  public static final String NEW_PASSWORD_KEY = "xfld_NewPassword";
  public static final String CONFIRM_PASSWORD_KEY = "xfld_ConfirmPassword";
  public static final String PASSWORDS_DIFFERENT_KEY = "xmsg_PASSWORDS_DIFFERENT";
  public static final String xmsg_SUCC_LOC_PASS_CHANGE = "xmsg_SUCC_LOC_PASS_CHANGE";
  public static final String PASSWORD_WRONG_KEY = "xmsg_PASSWORD_WRONG";
  ///////////////////////////////////////////////////////////////////////////////
  // Use handle for User Interface attributes
  private static Settings settings = null;
  // User Interface attributes
  private Button ok;
  private Button cancel;
  private TextField passwordTextField;
  private TextField newPasswordTextField;
  private TextField passwordConfirmTextField;
  private Panel centerPanel;
  private Panel southPanel;
  // I18N
  private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();
  ///////////////////////////////////////////////////////////////////////////////
  /** Constructor. Initializes the settings if they are not yet created.
   * @param p_parent parent frame of this dialog
   * @param name dialog name
   * @param infMsg info message (not used)
   */
  public PasswordDialog(Frame p_parent, String name, String infMsg) {
    super(p_parent,name,true);
    // settings is static, so it is created by the first instance and shared by every later
    // PasswordDialog.
    if (settings == null) {
      settings = new Settings();
    }
    // initialize panels
    containerPanel. setLayout(new BorderLayout());
    centerPanel = new Panel();
    // Each initLabelTextField call fills two cells, a label and a field panel. The three fields
    // therefore use all 3x2 cells, and adding a field needs another row.
    centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS,CENTER_PANEL_COUNT_COLS));
    southPanel = new Panel();
    containerPanel.add("Center",centerPanel);
    containerPanel.add("South",southPanel);
    // add password fields
    passwordTextField =
      initLabelTextField(centerPanel,resLang.getString(OLD_PASSWORD_KEY),passwordTextFieldLength);
    // Masks typed characters. The same is done for all three password fields below.
    passwordTextField.setEchoChar('*');
    newPasswordTextField =
      initLabelTextField(centerPanel,resLang.getString(NEW_PASSWORD_KEY),passwordTextFieldLength);
    newPasswordTextField.setEchoChar('*');
    passwordConfirmTextField=
      initLabelTextField(centerPanel,resLang.getString(CONFIRM_PASSWORD_KEY),passwordTextFieldLength);
    passwordConfirmTextField. setEchoChar('*');
    // Panel south (ok, cancel)
    ok = new Button(getOkButtonText());
    southPanel.add(ok);
    cancel = new Button(getCancelButtonText());
    southPanel.add(cancel);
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
      // Buttons are told apart by their label text, so the OK and cancel labels must differ. The
      // comparison recomputes the label each time.
      if(sButton.equals(getOkButtonText())) {
          // delegation to ok-action
        if (changePassword()){
           exitDialog();
        }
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
   * Changes the password and closes the dialog on success.
   * 
   */
  protected void exitDialogOk(){
    // Same path as the OK button, so both routes apply the same validation and clearing rules.
    if (changePassword()){
       exitDialog();
    }
  }
  /**
   * Hides the dialog.
   */
  protected void exitDialog(){
    // Set visibility to false
    setVisible(false);
  }
  /**
   * No settings are stored by this dialog.
   */
  protected void writeSettings(){
  }
  /**
   * Message Two passwords which are inserted differently
   * 
   */
  void showPasswordsNotEqualMessage(){
    Message message =
      new Message(HomeFrame.getInstance(),1, "userActionInfo",resLang.getString(PASSWORDS_DIFFERENT_KEY));
    // The message box is 240x120 and is centred using the same size, so the centring matches the
    // drawn box.
    message.setSize(PREFERRED_WIDTH, 120);
    Point p = HomeFrame.getCenteredWindowOrigin(PREFERRED_WIDTH, 120);
    message.setLocation(p.x,p.y);
    message.setResizable(true);
    // The message is disposed as soon as show returns.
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
   * Message
   * Successful password change
   */
  void showPasswordSuccessMessage(){
    Message message =
      new Message(HomeFrame.getInstance(),1, "userActionInfo",
        resLang.getString(xmsg_SUCC_LOC_PASS_CHANGE)
      );
    message.setSize(PREFERRED_WIDTH, 120);
    Point p = HomeFrame.getCenteredWindowOrigin(PREFERRED_WIDTH, 120);
    message.setLocation(p.x,p.y);
    message.setResizable(true);
    message.show();
    message.dispose();
  }
  /**
   * Change the password
   * @return <code>true</code> - if the password is changed successfully;<BR>
   *         <code>false</code> - otherwise.
   */
    private boolean changePassword() {
        // The new and confirm fields are compared locally before the user manager is called, so a
        // mismatch never reaches changeLocalPassword. Only those two fields are cleared; the old
        // password is kept.
        if ( !passwordsEqual() ) {
            showPasswordsNotEqualMessage();
            newPasswordTextField.setText("");
            passwordConfirmTextField.setText("");
            return false;
        }
        String oldPassword = passwordTextField.getText();
        String newPassword = newPasswordTextField.getText();
        String newPasswordConfirmation = passwordConfirmTextField.getText();
        
        try{
        UserManagerImpl um = UserManagerImpl.getUserManagerImplInstance();
        // All three values are passed on, so the user manager gets the confirmation as well.
        um.changeLocalPassword(oldPassword, newPassword, newPasswordConfirmation);
        showPasswordSuccessMessage();
        return true;
        }
        catch(ChangePasswordException e) {
            // On any ChangePasswordException the exception's localized text is shown and all three
            // fields are cleared. Returning false keeps the dialog open.
            showMessage(e.getLocalizedMessage());
            newPasswordTextField.setText("");
            passwordConfirmTextField.setText("");
            passwordTextField.setText("");
            return false;
        }
    }

  /**
   * @return <code>true</code> - if the two password TextFields are equal;<BR> 
   *         <code>false</code> - otherwise.
   */
  private boolean passwordsEqual() {
    // If either getText returns null, this logs at level 60 and reports the passwords as not
    // equal.
    if ((newPasswordTextField.getText() != null)&&(passwordConfirmTextField.getText() != null)) {
      return newPasswordTextField.getText().equals(passwordConfirmTextField.getText());
    }
    else {
        if(com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").isLogging(60)){
            com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").log(60, "Null pointer in method PasswordDialog::passwordsEqual");                    
        }
    }
    return false;
  }
  /**
   * Initialize dialog's values
   */
  private void fillControls() {      
  }
  /**
   * Initializes a panel with text label and corresponding text field
   * @param intoPanel panel where to add the label and textfield
   * @param labelText label text
   * @param textFieldLength width of the text field
   */
  private  TextField initLabelTextField(Panel intoPanel,String labelText,int textFieldLength){
    Panel p;
    // The label is right-aligned so it sits against its field in the neighbouring grid cell.
    intoPanel.add(new Label(labelText, Label.RIGHT));
    // The FlowLayout wrapper keeps the field at its column width instead of being stretched to
    // fill the grid cell.
    p = new Panel(new FlowLayout());
    TextField textField = new TextField(textFieldLength);
    p.add(textField);
    intoPanel.add(p);
    return textField;
  }  
}
