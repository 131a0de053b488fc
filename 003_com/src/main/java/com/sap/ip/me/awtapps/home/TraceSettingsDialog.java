/*
 * Modal AWT dialog for viewing and changing the framework trace: a choice of seven severity levels
 * and an on/off checkbox. The constructor first snapshots the current severity and on state, then
 * builds the controls and preselects the level from the live severity. OK hides the dialog and
 * applies the chosen values to the trace, while Cancel writes the snapshot back and closes. Levels
 * are matched by their localized item text, so if two keys give the same text, the first matching
 * branch wins.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class TraceSettingsDialog  extends AWTDialog {

    // Constants: TraceSettingsDialog
    public static final int PREFERRED_WIDTH          = 240;
    public static final int PREFERRED_HEIGHT         = 160;
    
    public static final int CENTER_PANEL_COUNT_ROWS  = 3;
    public static final int CENTER_PANEL_COUNT_COLS  = 1;
    
    /**
     * Resource bundle keys for the level items; each number equals the severity that writeSettings
     * applies, except TRACELEVEL_0, which maps to 1000.
     */
    public static final String TRACELEVEL_0_KEY     		= "TRACELEVEL_0";
    public static final String TRACELEVEL_10_KEY     		= "TRACELEVEL_10";
    public static final String TRACELEVEL_50_KEY     		= "TRACELEVEL_50";
    public static final String TRACELEVEL_60_KEY     		= "TRACELEVEL_60";
    public static final String TRACELEVEL_70_KEY     		= "TRACELEVEL_70";
    public static final String TRACELEVEL_80_KEY     		= "TRACELEVEL_80";
    public static final String TRACELEVEL_90_KEY     		= "TRACELEVEL_90";
    
    // Members: TraceSettingsDialog
    private static Advanced advanced   = null;
    private Button  ok;
    private Button  cancel;
    private String TRACE_LEVEL_KEY = "TRACE_LEVEL";
    private String TRACE_ON_KEY = "TRACE_TITLE";
    private Choice levelChoice;
    private Panel  centerPanel;    
    private Panel  southPanel;
    private Checkbox traceOnOff;
    
    
    /**
     * Trace object that both fillControls reads and writeSettings and doCancel change.
     */
    private final com.sap.ip.me.api.logging.Trace trace = com.sap.ip.me.api.logging.Trace.getInstance("MI/FrameworkApplications");
    private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();
    
    // if user presses cancel  
    int traceLevelCancel = 0;
    /**
     * Together with traceLevelCancel, holds the state captured by saveForCancel for doCancel to
     * restore.
     */
    boolean logOnCancel = false;
    

   /**
    * Constructor for the TraceSettingsDialog of the MI framework.
    * 
    * @param p_parent Frame
    * @param name name for modal dialog
    * @param infMsg information text
    */

   public TraceSettingsDialog(Frame p_parent, String name, String infMsg) {
      super(p_parent, name, true);
       
      // remember current trace settings for cancel
      saveForCancel();
      // The snapshot is taken before any control exists, so Cancel restores the values as they
      // were when the dialog opened.
      setLayout(new BorderLayout());
      
      // Center
      centerPanel = new Panel();
      // One column of three rows, filled in order: level label, level choice, on/off checkbox.
      centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));

      // SOUTH
      southPanel = new Panel();
      add("Center",  centerPanel);
      add("South",  southPanel);
      
      // CENTER - Trace Level
      centerPanel.add(new Label(resLang.getString(TRACE_LEVEL_KEY), Label.LEFT));
      
      // Items are added in severity order 1000, 10, 50 to 90; the mapping code matches on the
      // displayed text, not on the item index.
      levelChoice = new Choice();
      levelChoice.addItem(resLang.getString(TRACELEVEL_0_KEY));
      levelChoice.addItem(resLang.getString(TRACELEVEL_10_KEY));
      levelChoice.addItem(resLang.getString(TRACELEVEL_50_KEY));
      levelChoice.addItem(resLang.getString(TRACELEVEL_60_KEY));
      levelChoice.addItem(resLang.getString(TRACELEVEL_70_KEY));
      levelChoice.addItem(resLang.getString(TRACELEVEL_80_KEY));
      levelChoice.addItem(resLang.getString(TRACELEVEL_90_KEY));
      centerPanel.add(levelChoice);        
      
      // The checkbox starts from the trace's current on/off state.
      traceOnOff = new Checkbox(resLang.getString(TRACE_ON_KEY), trace.isOn());
      centerPanel.add(traceOnOff);
      
      // SOUTH - OK/CANCEL
      ok = new Button(getOkButtonText());
      southPanel.add(ok);
      
      cancel = new Button(getCancelButtonText());
      southPanel.add(cancel);
      

      // Runs after the choice is filled, because select(String) can only pick an item that is
      // already present.
      fillControls();
    
   }
   

   /**
    * Check the incoming action object for "OK" or "Cancel".
    * 
    * @param evt Event
    * @param arg Object
    * @return boolean
    */
   public boolean action(Event evt, Object arg) {
        if (evt.target instanceof Button) {
            Button localButton = (Button) evt.target;
            String sButton = localButton.getLabel();
        	// Buttons are identified by their label, compared with the same getter texts used to
        	// create them.
        	if (sButton.equals(getCancelButtonText())) {
				doCancel();
				exitDialogEscape();
				return false;
			} else if (sButton.equals(getOkButtonText())) {
				setVisible(false);
				writeSettings();				
				return false;				
            }  
        }
        // Returned for every event that is not a press of the OK or Cancel button.
        return true;
   }

   
   /**
    * Write the settings from the components on the dialog into 
    * the trace of the FW.
    * 
    * 
    */
   protected void writeSettings() {
	   if(traceOnOff.getState()) {
		   trace.switchOn(true);
	   } else { trace.switchOn(false); }
	   
	   //trace level 
	   int level = trace.getEffectiveSeverity();
	   levelChoice.getSelectedItem();
	   // The selected text is mapped back to a severity; for example, the TRACELEVEL_60 text gives
	   // 60. If no text matches, level keeps the effective severity read above, so the trace is
	   // set to its current value.
	   if (levelChoice.getSelectedItem().equals(resLang.getString(TRACELEVEL_0_KEY) ) ) {
		   level = 1000;
	   } else if (levelChoice.getSelectedItem().equals(resLang.getString(TRACELEVEL_10_KEY) ) ) {
	       level = 10;
	   } else if (levelChoice.getSelectedItem().equals(resLang.getString(TRACELEVEL_50_KEY) ) ) {
		   level = 50;
	   } else if (levelChoice.getSelectedItem().equals(resLang.getString(TRACELEVEL_60_KEY) ) ) {
		   level = 60;
	   } else if (levelChoice.getSelectedItem().equals(resLang.getString(TRACELEVEL_70_KEY) ) ) {
		   level = 70;
	   } else if (levelChoice.getSelectedItem().equals(resLang.getString(TRACELEVEL_80_KEY) ) ) {
		   level = 80;
	   } else if (levelChoice.getSelectedItem().equals(resLang.getString(TRACELEVEL_90_KEY) ) ) {
		   level = 90;
	   } 
	   trace.setEffectiveSeverity(level);
   }

   /** 
    * Returns preferred width of the trace settings dialog 
    * @return int
    */
   public int getPrefWidth() {
      return PREFERRED_WIDTH;
   }

    /**
    * Returns preferred height of the trace settings dialog 
    * @return int
    */
   public int getPrefHeight() {
      return PREFERRED_HEIGHT;
   }

   
    /**
    * Select the current trace level in the level choice.
    */
   private void fillControls() {
       
       // fill the levelChoice with the current trace level
       int curTraceLevel = trace.getEffectiveSeverity();
       // A severity outside 1000, 10 and 50 to 90 selects nothing, so the choice keeps the first
       // item AWT selected when it was filled. For example, with severity 40 the TRACELEVEL_0 text
       // stays shown, and OK would then write 1000.
       if (curTraceLevel == 1000) {
    	   levelChoice.select(resLang.getString(TRACELEVEL_0_KEY));
       } 
       if (curTraceLevel == 90) {
    	   levelChoice.select(resLang.getString(TRACELEVEL_90_KEY));
       }
       if (curTraceLevel == 80) {
    	   levelChoice.select(resLang.getString(TRACELEVEL_80_KEY));
       }
       if (curTraceLevel == 50) {
    	   levelChoice.select(resLang.getString(TRACELEVEL_50_KEY));
       }
       if (curTraceLevel == 70) {
    	   levelChoice.select(resLang.getString(TRACELEVEL_70_KEY));
       }
       if (curTraceLevel == 10) {
    	   levelChoice.select(resLang.getString(TRACELEVEL_10_KEY));
       }
       if (curTraceLevel == 60) {
    	   levelChoice.select(resLang.getString(TRACELEVEL_60_KEY));
       }          
    }
    
    private void saveForCancel() {
        traceLevelCancel = trace.getEffectiveSeverity();
        logOnCancel = trace.isOn();
    }
    
    /**
     * Puts back the severity and the on/off state captured when the dialog was built, undoing any
     * change the dialog made.
     */
    private void doCancel() {
    	// if used cancel button -> reset
    	trace.setEffectiveSeverity(traceLevelCancel);
    	if (logOnCancel) {
    		trace.switchOn(true);
    	} else {
    		trace.switchOn(false);
    	}
    }
    
}
