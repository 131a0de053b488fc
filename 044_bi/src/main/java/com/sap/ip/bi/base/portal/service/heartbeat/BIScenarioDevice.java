/*
 * Base for heartbeat scenario checks. runScenario resets a flag and calls the subclass's
 * doRunScenario, which reports results through addSuccessMessage and addErrorMessage. The first
 * message of a run sets the initial component data; every later one first adds a message to its
 * component. Each message is then filled in with the R3 message class and the default message
 * number.
 */
package com.sap.ip.bi.base.portal.service.heartbeat;

import com.sap.util.monitor.grmg.GrmgComponent;
import com.sap.util.monitor.grmg.GrmgMessage;
import com.sap.util.monitor.grmg.ScenarioDevice;

public abstract class BIScenarioDevice extends ScenarioDevice {

	/**
	 * Runs the actual scenario checks.
	 */
    protected abstract void doRunScenario();
    
    /**
     * Shared by all component names, so only the first message of a run, whatever its component,
     * sets initial component data.
     */
    private boolean initialized = false;

    /**
     * Main method.
     */
    public final void runScenario() {
    	// Reset before each run so its first message initializes component data again instead of
    	// appending.
    	initialized = false;
    	doRunScenario();        
    }
    
    private void addMessage(
    		String componentName, String messageAlert, String messageSeverity, String messageText) {
        
    	GrmgComponent grmgComponent = getComponent(componentName);
    	
        if (!initialized) {
        	super.setInitialComponentData(grmgComponent, null);
        	initialized = true;
        } else {
        	// Each message after the first in a run adds a message to its component before the
        	// details are set.
        	grmgComponent.addMessage();
        }
        
        // The text goes in both the first and the last text argument, and the three arguments
        // between them are empty.
        super.addMessage(grmgComponent, messageAlert, messageSeverity, 
        		GrmgMessage.R3_MESSAGE_CLASS, IBIHeartbeatService.DEFAULT_MESSAGE_NUMBER,
        		messageText, "", "", "", messageText);
    }
    
    public void addSuccessMessage(String componentName, String messageText) {
    	
    	addMessage(componentName, // component name
                GrmgMessage.MESSAGE_ALERT_OKAY, // message alert 
                GrmgMessage.ERROR_SEVERITY_MIN, // min severity level
                messageText);
        
    }
    
    public void addErrorMessage(String componentName, String messageText) {
    	
    	addMessage(componentName, // component name
                GrmgMessage.MESSAGE_ALERT_ERROR, // message alert 
                GrmgMessage.ERROR_SEVERITY_MAX, // max severity level
                messageText);
        
    }
    
}
