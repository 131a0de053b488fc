package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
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
 * Menu dialog offering one button for the local password and one for the sync password; each opens
 * its own dialog. OK only hides this dialog.
 */
public class PasswordManageDialog extends AWTScrollDialog{
  public static final int PREFERRED_WIDTH = 240;
  public static final int PREFERRED_HEIGHT = 120;
  /**
   * This is static, so all instances share one height. The most recently constructed instance
   * decides what getPrefHeight returns for every instance.
   */
  private static int dyn_prefered_height;
  // <attribute type="int" name="userTextFieldLength"
  public static final int userTextFieldLength = 12;
  // <attribute type="int" name="passwordTextFieldLength"
  public static final int passwordTextFieldLength = 12;
  // <attribute type="int" name="clientTextFieldLength"
  public static final int clientTextFieldLength = 12;
  // <attribute type="int" name="CENTER_PANEL_COUNT_ROWS"
  public static final int CENTER_PANEL_COUNT_ROWS = 2;
  // <attribute type="int" name="CENTER_PANEL_COUNT_COLS"
  public static final int CENTER_PANEL_COUNT_COLS = 1;
  ///////////////////////////////////////////////////////////////////////////////
  // NLS keys
  public static final String xfld_UserName_KEY = "xfld_UserName";
  public static final String OLD_PASSWORD_KEY = "xfld_OldPassword";
  public static final String NEW_PASSWORD_KEY = "xfld_NewPassword";
  public static final String CONFIRM_PASSWORD_KEY = "xfld_ConfirmPassword";
  public static final String PASSWORDS_DIFFERENT_KEY = "xmsg_PASSWORDS_DIFFERENT";
  public static final String xtit_CHANGE_LOC_PASSWORD = "xtit_CHANGE_LOC_PASSWORD";
  public static final String xtit_CHANGE_SYNC_PASSWORD = "xtit_CHANGE_SYNC_PASSWORD";
  public static final String PASSWORD_WRONG_KEY = "xmsg_PASSWORD_WRONG";
  ///////////////////////////////////////////////////////////////////////////////
  // Use handle for User Interface attributes
  private static Settings settings = null;
  // User Interface attributes
  private Button ok;
  private Button localPasswordButton;
  private Button syncPasswordButton;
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
  public PasswordManageDialog(Frame p_parent, String name, String infMsg) {
    super(p_parent,name,true);
    // Reset on every construction so that an earlier 115 from the bypass branch does not carry
    // over.
    dyn_prefered_height = PREFERRED_HEIGHT;
    if (settings == null) {
      settings = new Settings();
    }
    // initialize panels
    containerPanel. setLayout(new BorderLayout());
    centerPanel = new Panel();
    // Two rows hold the two buttons. When the local button is left out, only one row is filled.
    centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS,CENTER_PANEL_COUNT_COLS));
    southPanel = new Panel();
    containerPanel.add("Center",centerPanel);
    containerPanel.add("South",southPanel);
    // add password buttons
    localPasswordButton = new Button(getLocalPasswordButtonText());
    syncPasswordButton = new Button(getSyncPasswordButtonText());
    Panel p1 = new Panel();
    Panel p2 = new Panel();

    // The local password button is offered only when the local logon password is not bypassed.
    if(!LoginDialog.bypassLocalLogonPassword()){
        p1.add(localPasswordButton);
        centerPanel.add(p1);
    }
    else{
        // only the sync password button is shown, so the dialog gets smaller
        dyn_prefered_height = 115;
    }
    p2.add(syncPasswordButton);
    centerPanel.add(p2);

    // Panel south (ok)
    ok = new Button(getOkButtonText());
    southPanel.add(ok);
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
      // Unlike the other buttons, OK returns true after hiding the dialog.
      if(sButton.equals(getOkButtonText())) {
        exitDialog();
        return true;
      }
      else if(sButton.equals(getLocalPasswordButtonText())) {
        actionLocalPassword();
        return false;
      }
      else if(sButton.equals(getSyncPasswordButtonText())) {
        actionSyncPassword();
        return false;
      }

    }
    return true;
  }
  private void actionLocalPassword(){
    PasswordDialog passwordDialog =
        new PasswordDialog(HomeFrame.getInstance(),getLocalPasswordButtonText().substring(0, getLocalPasswordButtonText().length() - 3), "userActionInfo");
    HomeFrame.getInstance().showDialog(passwordDialog,false);
  }
  private void actionSyncPassword(){
    PasswordSyncDialog passwordSyncDialog =
        new PasswordSyncDialog(HomeFrame.getInstance(), getSyncPasswordButtonText().substring(0,getSyncPasswordButtonText().length() - 3), "userActionInfo");
    HomeFrame.getInstance().showDialog(passwordSyncDialog,false);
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
    // Returns the shared static height: 120, or 115 when only the sync button is shown.
    return dyn_prefered_height;
  }
  /**
   * Nothing to do here.
   * 
   */
  protected void exitDialogOk(){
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
   * @return <code>true</code> - if the two password TextFields are equal;<BR> 
   *         <code>false</code> - otherwise.
   */
  private boolean passwordsEqual() {
    if ((newPasswordTextField.getText() != null)&&(passwordConfirmTextField.getText() != null)) {
      return newPasswordTextField.getText().equals(passwordConfirmTextField.getText());
    }
    else {
        if(com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").isLogging(60)){
            com.sap.ip.me.api.logging.Trace.getInstance("MI/API/Runtime/AWT").log(60, "Null pointer in method PasswordManageDialog::passwordsEqual");                    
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
    intoPanel.add(new Label(labelText, Label.RIGHT));
    p = new Panel(new FlowLayout());
    TextField textField = new TextField(textFieldLength);
    p.add(textField);
    intoPanel.add(p);
    return textField;
  }
  /**
   * action() compares clicked labels against this same method, so button creation and matching
   * always use identical text.
   */
  private String getLocalPasswordButtonText(){
      return HomeFrame.addEllipsis(resLang.getString(xtit_CHANGE_LOC_PASSWORD));
  }
  private String getSyncPasswordButtonText(){
      return HomeFrame.addEllipsis(resLang.getString(xtit_CHANGE_SYNC_PASSWORD));
  }
  /**
   * Escape and window close are swallowed by returning true before the superclass sees them. The
   * dialog can then only be left with OK.
   */
  public boolean handleEvent(Event evt){
      // ignore the escape key and window closing
      if (evt.id == Event.KEY_PRESS && evt.key == Event.ESCAPE) {
          return true;
      }
      else if(evt.id == Event.WINDOW_DESTROY) {
          return true;
      }
    return super.handleEvent(evt);
  }
}
