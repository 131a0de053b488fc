package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;

/**
 * Modal yes/no question whether the client installer should update now. The answer goes to
 * HomeFrame, and nothing is written when the dialog closes.
 */
public class UpdateDialog extends AWTScrollDialog
{
	// Constants: UpdateDialog
	public static final int PREFERRED_WIDTH 		 	= 240;
	public static final int PREFERRED_HEIGHT		 	= 130;
	
	public static final int CENTER_PANEL_COUNT_ROWS 	= 1;
	public static final int CENTER_PANEL_COUNT_COLS 	= 1;
	
	public static final int proxyHostTextFieldLength	= 12;
	public static final int proxyPortTextFieldLength	= 12;
	
	public static final String xbut_clinst_installyes	= "xbut.clinst.installyes";
	public static final String xbut_clinst_installno	= "xbut.clinst.installno";
	public static final String xtit_clinst_installask	= "xtit.clinst.installask";

   // Members: UpdateDialog
   private static Proxy   proxy   = null;
   private Button  ok;
   private Button  cancel;
   private Panel  northPanel;
   private Panel  centerPanel;
   private Panel  southPanel;
    
	private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

	/**
	* Constructor for the UpdateDialog of the MI framework.
	* 
	* @param p_parent Frame
	* @param name name for modal dialog
	* @param infMsg information text
	*/

	public UpdateDialog(Frame p_parent, String name, String infMsg)
	{
		super(p_parent, name, true);

		// The Proxy is shared by all instances and is created only by the first dialog
		// constructed.
		if (proxy == null) {
			proxy  = new Proxy();
		}
      
		// Components go into the inherited containerPanel, not into the dialog itself.
		containerPanel.setLayout(new BorderLayout());
      
		//CENTER
		centerPanel = new Panel();
		// With one row fixed, GridLayout derives the column count from the number of components,
		// so the two buttons added below sit side by side in 1 x 2 cells.
		centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));

		//SOUTH
		southPanel = new Panel();

		//NORTH
		northPanel = new Panel();
		northPanel.setLayout(new GridLayout(1,1));

		containerPanel.add("North", northPanel);
		containerPanel.add("Center",  centerPanel);
		containerPanel.add("South",  southPanel);

		//NORTH - Header Text
		String displayText = resLang.getString(xtit_clinst_installask);
		// The text area is read-only, three rows by 80 columns, with only a horizontal scrollbar.
		TextArea textArea = new TextArea(displayText, 3, 80, TextArea.SCROLLBARS_HORIZONTAL_ONLY);
		textArea.setEditable(false);
		northPanel.add(textArea);

		//CENTER - OK
		ok = new Button(resLang.getString(xbut_clinst_installyes));
		centerPanel.add(ok);
      
		//CENTER - cancel
		cancel = new Button(resLang.getString(xbut_clinst_installno));
		centerPanel.add(cancel);

		fillControls();
   }
   

   /**
    * Check the incoming action object for "Yes" or "No" and
    * act accordingly.
    * 
    * @param evt Event
    * @param arg Object
    */
   public boolean action(Event evt, Object arg) {
        if (evt.target instanceof Button) {
            Button localButton = (Button) evt.target;
            String sButton = localButton.getLabel();
            // Buttons are recognized by their localized label, so the yes and no texts must
            // differ. The order differs by answer: yes notifies HomeFrame before closing, no
            // closes before notifying.
            if (sButton.equals(resLang.getString(xbut_clinst_installyes))) {
				HomeFrame.getInstance().clientInstallerWillUpdate();
				exitDialogOk();
				return false;
			} else if (sButton.equals(resLang.getString(xbut_clinst_installno))) {
				exitDialogEscape();
			      HomeFrame.getInstance().clientInstallerWillPostPone();
			      return false;				
            }  
        }
        return true;
   }


	/** 
	* Returns preferred width of the update dialog 
	* @return int
	*/
	public int getPrefWidth() {
		return PREFERRED_WIDTH;
	}

    
    /**
    * Returns preferred height of the update dialog 
    * @return int
    */
	public int getPrefHeight() {
		return PREFERRED_HEIGHT;
	}

	
   /**
    * Nothing to write for this dialog.
    */
   protected void writeSettings() {
   }
   
   /**
    * Nothing to fill for this dialog.
    */
   private void fillControls() {
    }
    
   
   /**
	* Creates a pair consisting of a label and a textfield, adds 
	* it to the panel and returns the newly
	* created textfield for later use.
	* 
	* @param intoPanel Panel
	* @param labelText String
	* @param textFieldLength int
	* @return TextField
	*/
	private TextField initLabelTextField(Panel intoPanel, String labelText, int textFieldLength) {
		// The label is added before its field so it precedes the field in the panel's layout
		// order.
		intoPanel.add(new Label(labelText));
		TextField textField = new TextField(textFieldLength);
		intoPanel.add(textField);
		return textField;
   }

}
