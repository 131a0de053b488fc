package com.sap.ip.me.awtapps.home;

import java.awt.Frame;

/**
 * Reset question dialog. Its title is fixed English text, not taken from the resource bundle.
 */
public class ResetDialog extends AWTDialog {

  public ResetDialog (Frame p_parent, String infMsg, String displayText) {
    
    super(p_parent, displayText , true);
    
    setTitle("Shutdown required");
  }

  public int getPrefWidth()  { return 240;}
  public int getPrefHeight() { return 120;}
  /**
   * Uses superclass query method to show a question dialog.
   * @param msg
   * @return boolean to indicate if user answer is yes or no
   */
  public boolean yesNoQueryForReset(String msg) {
    return super.showQMessage(msg);
  }  

  
}
