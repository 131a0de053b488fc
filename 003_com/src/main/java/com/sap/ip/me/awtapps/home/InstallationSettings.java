/*
 * Lets the user switch on or off whether deployment asks for user intervention, a value stored
 * under the Configuration key MobileEngine.Deployment.UserIntervention.Enabled. The checkbox
 * starts from the stored value, or false when it is unset. OK hides the dialog and writes the
 * checkbox state back, while Cancel calls exitDialogEscape and writes nothing.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;

/**
 * 
 * The installation settings dialog configures the
 * MobileEngine.Config settings for the Installation
 * 
 */
public class InstallationSettings extends AWTDialog {

    private static final long serialVersionUID = 1L;

    public static final int PREFERRED_WIDTH = 240;
    public static final int PREFERRED_HEIGHT = 180;

    public static final int CENTER_PANEL_COUNT_ROWS = 4;
    public static final int CENTER_PANEL_COUNT_COLS = 1;

    /**
     * This is the resource-bundle key for the checkbox text, not the configuration key.
     */
    public final static String extset_askfordeployment = "extset_askfordeploy";

    private Button ok;
    private Button cancel;
    private Panel centerPanel;
    private Panel southPanel;
    private Checkbox askUserForDeplyomentOnOff;

    private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

    public InstallationSettings(Frame p_parent, String name, String infMsg) {
        super( p_parent, name, true );
        setLayout(new BorderLayout());
        // create controls
        centerPanel = new Panel();
        // The grid has four rows but only the checkbox is added, so the checkbox fills the top
        // quarter of the center panel.
        centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS,CENTER_PANEL_COUNT_COLS));
        southPanel = new Panel();
        add("Center", centerPanel);
        add("South", southPanel);
        askUserForDeplyomentOnOff = new Checkbox(resLang.getString(extset_askfordeployment), isUserInterventionDuringDeploymentSwitchedOn());
        centerPanel.add(askUserForDeplyomentOnOff);
        ok = new Button(getOkButtonText());        
        southPanel.add(ok);
        cancel = new Button(getCancelButtonText());        
        southPanel.add(cancel);
    }

    private boolean isUserInterventionDuringDeploymentSwitchedOn() {
      return Configuration.getInstance().getBoolean("MobileEngine.Deployment.UserIntervention.Enabled", false);
    }
    
    public boolean action(Event evt, Object arg) {
        // The buttons are told apart by comparing their labels with getOkButtonText and
        // getCancelButtonText, so the constructor must build the labels from the same methods.
        // Both buttons return false, and any other event returns true.
        if( evt.target instanceof Button ) {
            Button localButton = (Button)evt.target;
            String sButton = localButton.getLabel();
            
            if( sButton.equals(getCancelButtonText()) ) {
                exitDialogEscape();
                return false;
            } else if( sButton.equals(getOkButtonText()) ) {
                // The dialog is hidden first, and the checkbox state is read and written to
                // Configuration after that.
                setVisible(false);
                
                setUserInterventionDuringDeployment(askUserForDeplyomentOnOff.getState());
                return false;
            }          
        }
        return true;
    }
    
    private void setUserInterventionDuringDeployment(boolean b) {
       Configuration.getInstance().setBoolean("MobileEngine.Deployment.UserIntervention.Enabled", b);      
    }
    
    public int getPrefWidth() {
        return PREFERRED_WIDTH;
    }

    public int getPrefHeight() {
        return PREFERRED_HEIGHT;
    }
}
