package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;

import java.awt.Dialog;

/**
 * Closes the deployment question dialog after the configured timeout
 * and continues with the deployment.
 */
class WindowTimeOutTask extends Thread {

    private final com.sap.ip.me.api.logging.Trace  trace = com.sap.ip.me.api.logging.Trace.getInstance("MI/Deployment");
	private final AskUserForDeploymentDialog d;

	/**
	 * Constructor for the WindowTimeOutTask of the MI framework.
	 */
	public WindowTimeOutTask(Dialog dia) {
		// Throws ClassCastException unless given an AskUserForDeploymentDialog. A null dialog is
		// accepted and makes the task do nothing after the wait.
		d = (AskUserForDeploymentDialog) dia;
	}


	/**
	* Waits for the timeout and continues the deployment if the dialog is still visible.
	*/
	public void run() {


	    try {
	        // The timeout is in milliseconds, 60000 (one minute) by default. An interrupt or any
	        // other exception ends the wait early and falls through to the check below.
	        long maxWaitTime = Configuration.getInstance().getLong("MobileEngine.Deployment.UserIntervention.Timeout", 60000L);
	        sleep(maxWaitTime);
	    } catch (Exception e) {
		}
		if(d !=null) {
  			// If the user already answered and the dialog is hidden, the deployment decision is
  			// left alone.
  			if(d.isVisible()) {
    			// The flag is set before the dialog is closed.
    			HomeFrame.continueDeployment = "CONTINUE_DEPLOYMENT";
    			d.dispose();
    			d.setVisible(false);
    		    trace.log(80, getClass().getName() + " continues with deployment as timeout exceeded." );
  			}
 		}

	}


}
