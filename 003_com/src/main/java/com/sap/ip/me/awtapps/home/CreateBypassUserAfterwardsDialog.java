/*
 * Modal form that collects a user name and a password. Confirm, or Enter through the base event
 * handling, first logs the user on with these values and then calls changeLocalPassword with the
 * entered password and two empty strings. If either step fails, the password field is cleared, the
 * localized exception message is shown and the dialog stays open for another try. Reject calls the
 * security manager's cancelToBypassPassword and hides the dialog. Escape and window close go to
 * the overridden exitDialogEscape, which calls the home frame's userActionExit.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.user.LogonException;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.core.ChangePasswordException;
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

public class CreateBypassUserAfterwardsDialog extends AWTScrollDialog
{
    public static final int PREFERRED_WIDTH = 240;
    public static final int PREFERRED_HEIGHT = 160;
  
      /**
       * Column counts handed to the TextField constructor through initLabelTextField.
       */
      public static final int userTextFieldLength = 12;
    public static final int userNameTextFieldLength = 12;
    public static final int clientTextFieldLength = 12;
    
    public static final int CENTER_PANEL_COUNT_ROWS = 3;
    public static final int CENTER_PANEL_COUNT_COLS = 2;

  public static final int passwordTextFieldLength = 12;


     final public static String xfld_UserName_KEY = "xfld_UserName";

    // Constants for the resource key used for localization  
      final public static String xbut_Confirm = "xbut_Confirm";
    final public static String xbut_Reject = "xbut_Reject";
    final public static String xtit_CONFIRM_BYPASS_PASS = "xtit_CONFIRM_BYPASS_PASS";
    final public static String OLD_PASSWORD_KEY = "xfld_OldPassword";
       final public static String PASSWORD_KEY = "xfld_PASSWORD";
    final public static String CONFIRM_PASSWORD_KEY = "xfld_ConfirmPassword";
    final public static String PASSWORDS_DIFFERENT_KEY = "xmsg_PASSWORDS_DIFFERENT";
    final public static String PASSWORD_WRONG_KEY = "xmsg_PASSWORD_WRONG";
    final public static String xmsg_USER_ALREADY_EXISTS = "xmsg_USER_ALREADY_EXISTS";


    /**
     * Shared across instances and created only on the first construction.
     */
    private static Settings settings = null;

    private Button create;
    private Button reject;

 
    private TextField userNameTextField;
       
  

    private TextField passwordTextField;

  

    private Panel centerPanel;
    private Panel southPanel;

     private MEResourceBundle resLang;
      
    
    public CreateBypassUserAfterwardsDialog(Frame parent, String name, String infMsg)
    {
        super(parent, name, true);
        this.resLang = MEResourceBundleHelper.getResourceBundle();
        // Clears the base escape flag. The exitDialogEscape override below does not read that
        // flag, so Escape and window close still reach the home frame's exit action.
        disableEscape();

          if ( settings == null)
        settings = new Settings();
            
        containerPanel.setLayout(new BorderLayout());
        centerPanel = new Panel();
        // Each initLabelTextField call fills one row with a label cell and a field cell.
        centerPanel.setLayout(new GridLayout(3,2));
        southPanel = new Panel();
        containerPanel.add("North", centerPanel);
        containerPanel.add("Center", southPanel);
         
        create = new Button(resLang.getString(xbut_Confirm));
        southPanel.add(create);
        reject = new Button(resLang.getString(xbut_Reject));
        southPanel.add(reject);
         
        userNameTextField = initLabelTextField(centerPanel, resLang.getString(xfld_UserName_KEY), userNameTextFieldLength);
          // Disabled at first. fillControls enables it only when no user exists yet; otherwise the
          // field shows the existing name read-only.
          userNameTextField.setEnabled(false);

        

        passwordTextField = initLabelTextField(centerPanel, resLang.getString(PASSWORD_KEY), passwordTextFieldLength);
        passwordTextField.setEchoChar('*');

         

        fillControls();
    }
    
    /**
     * Buttons are told apart by their localized labels. After either one is handled the method
     * returns false, and any other event returns true.
     */
    public boolean action( Event evt, Object arg)
    {
        if( evt.target instanceof Button)
        {
            Button localButton = (Button)evt.target;
            String sButton = localButton.getLabel();
            if( sButton.equals( resLang.getString( xbut_Confirm)))
            {
                exitDialogOk();
                return( false);
            }
            if( sButton.equals( resLang.getString( xbut_Reject)))
            {
                       
                     // Reject cancels the pending bypass in the security manager before the dialog
                     // hides.
                     com.sap.ip.me.core.SecurityManager.getInstance().cancelToBypassPassword();
                 

                exitDialog();
                return( false);
            }            
        }
        return true;
    }
    
     
    public int getPrefWidth()
    {
        return PREFERRED_WIDTH;
    }
    
    public int getPrefHeight()
    {
        return PREFERRED_HEIGHT;
    }

        /**
         * Replaces the base behavior: the dialog is hidden only after both steps below succeed,
         * and writeSettings is not called here.
         */
        protected void exitDialogOk() //Confirm
       {      
          	//Log on user
          try{
          	UserManager.getInstance().logOnUser(userNameTextField.getText(), passwordTextField.getText());
          }
          catch (LogonException e)
          {
             passwordTextField.setText("");
            showMessage(e.getLocalizedMessage());    
            return;
           }

          try{
          	// Reached only when logon succeeded. The entered password is passed as the first
          	// argument and the other two are empty strings.
          	UserManagerImpl.getUserManagerImplInstance().changeLocalPassword(passwordTextField.getText(), "",""); //$JL-USER_STORE$
          }
          catch (ChangePasswordException e)
          {
            passwordTextField.setText("");
            showMessage(e.getLocalizedMessage());    
            return;
           }

          exitDialog();
        
      }

  
  
      protected void exitDialog() 
      {      
            setVisible(false);              
      }

    protected void writeSettings()
    {
    }

  

   
    /**
     * Shows the localized passwords-differ text in a 240 by 120 message, placed at the origin
     * HomeFrame computes for that size, the same way the base showMessage does.
     */
    void showPasswordsNotEqualMessage()
    {
        Message message = new Message( HomeFrame.getInstance(), 1, "userActionInfo", resLang.getString(PASSWORDS_DIFFERENT_KEY));
        message.setSize( 240, 120);
        Point p = HomeFrame.getCenteredWindowOrigin( 240, 120);
        message.setLocation( p.x, p.y);
        message.setResizable( true);
        message.show();
        message.dispose();
    }
    
    /**
     * Same popup as above, with the wrong-password text.
     */
    void showPasswordWrongMessage()
    {
        Message message = new Message( HomeFrame.getInstance(), 1, "userActionInfo", resLang.getString(PASSWORD_WRONG_KEY));
        message.setSize( 240, 120);
        Point p = HomeFrame.getCenteredWindowOrigin( 240, 120);
        message.setLocation( p.x, p.y);
        message.setResizable( true);
        message.show();
        message.dispose();
    }
       
  
    private void fillControls()
    {
        if(LoginDialog.oneOrMoreUsersCreated()){
            UserManagerImpl umi = UserManagerImpl.getUserManagerImplInstance();  
            // Takes the first user from the enumeration. This relies on getAllUsers yielding at
            // least one user whenever oneOrMoreUsersCreated is true, because nextElement on an
            // empty Enumeration throws.
            UserImpl user = (UserImpl)umi.getAllUsers().nextElement();    
            String userName = user.getUniqueName();
            userNameTextField.setText(userName);      
          }else{
            userNameTextField.setEnabled(true);
          }
        
    }
  
    /** initialize new textfield for label and  put this to an extra panel to get intended size */
    private TextField initLabelTextField(Panel intoPanel, String labelText, int textFieldLength)
    {
        intoPanel.add(new Label(labelText, Label.RIGHT));
        // The FlowLayout wrapper keeps the field at its preferred width instead of stretching it
        // across the grid cell.
        Panel p = new Panel(new FlowLayout());
        TextField textField = new TextField(textFieldLength);
        p.add(textField);
        intoPanel.add(p);
        return textField;
    }
    
    /**
     * Overrides the base version, so Escape and window close call HomeFrame.userActionExit instead
     * of just hiding the dialog.
     */
    protected void exitDialogEscape()
    {
        HomeFrame.getInstance().userActionExit();
    }
    
}
