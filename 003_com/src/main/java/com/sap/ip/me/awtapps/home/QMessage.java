/*
 * Modal yes/no prompt that shows a read-only message under a Warning title and reports the answer
 * to the AWTDialog given in the constructor. Pressing Yes or No calls that dialog's qMessageResult
 * with true or false, then hides this window. The owner receives the result through that callback
 * rather than a return value.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;

public class QMessage extends AWTDialog {

  public static final int CENTER_PANEL_COUNT_ROWS = 1;
  public static final int CENTER_PANEL_COUNT_COLS = 1;

  // Language resource bundle key constants
  public static final String xtit_ERROR_KEY   = "xtit_Error";
  public static final String xtit_WARNING_KEY = "xtit_Warning";
  
  /* Dialog buttons */
  public static final String xbut_question_yes = "xbut.question.yes";
  public static final String xbut_question_no = "xbut.question.no";
  private Button yesBut;
  private Button noBut;

  public static final int MESSAGE = 3;  

  private Panel centerPanel;
  private Panel southPanel;

  /**
   * Receives the qMessageResult callback, so it must be non-null before either button is pressed.
   */
  private AWTDialog awtDialog;
    
  private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

  public QMessage(Frame p_parent, AWTDialog awtDialog, String infMsg, String displayText) {

    super(p_parent, "", true);
    
    this.awtDialog = awtDialog;
    
    // The constructor passes an empty title to the base class, and this call replaces it with the
    // localized warning title.
    setTitle(resLang.getString(xtit_WARNING_KEY));
    
    // Add the components
    setLayout(new BorderLayout());
    centerPanel = new Panel();
    centerPanel.setLayout(
      new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));
    southPanel = new Panel();
    add("Center", centerPanel);
    add("South", southPanel);
    
	// add read-only text area with the message
	TextArea textArea = 
	  new TextArea(displayText, 3, 80, TextArea.SCROLLBARS_HORIZONTAL_ONLY);
	textArea.setEditable(false);
	centerPanel.add(textArea);
	
	yesBut = new Button(resLang.getString(xbut_question_yes));
	southPanel.add(yesBut);

	noBut = new Button(resLang.getString(xbut_question_no));
	southPanel.add(noBut);

  }
  /* (non-Javadoc)
   * @see com.sap.ip.me.awtapps.home.AWTDialog#action(Event, Object)
   */
  public boolean action(Event evt, Object arg) {
    // Labels are matched against fresh resource lookups, so button text and comparison come from
    // the same keys. The result is reported before hiding, and handled clicks return false.
    if (evt.target instanceof Button) {
      Button localButton = (Button)evt.target;
      
      // Get the button label, and determine which button was pushed.
      String sButton = localButton.getLabel();
      if(sButton.equals(resLang.getString(xbut_question_yes))) {
        awtDialog.qMessageResult(true);
        setVisible(false);
        return false;
      } else if(sButton.equals(resLang.getString(xbut_question_no))) {
        awtDialog.qMessageResult(false);
        setVisible(false);
        return false;
      }
    }
    return true;
  }
  public int getPrefWidth() {
    return 240;
  }
 
  public int getPrefHeight() {
    return 120;
  }
}
