/*
 * Modal question dialog sized 240 by 120 whose yesNoQuery returns the yes/no answer from the base
 * class showQMessage.
 */
package com.sap.ip.me.awtapps.home;

import java.awt.Frame;

public class QDialog extends AWTDialog {

  
  public QDialog(Frame p_parent, String infMsg, String displayText) {
    
    super(p_parent, displayText, true);
  }

  public int getPrefWidth()  { return 240;}
  public int getPrefHeight() { return 120;}
  
  public boolean yesNoQuery(String msg) {
    return super.showQMessage(msg);
  }  
  
}
