package com.sap.ip.me.awtapps.home;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * When the user clicks on one of the buttons of the AskUserForDeploymentDialog,
 * it's actionPerformed() method is called.
 */
class ButtonListener implements ActionListener
{
  // Keep a link to the dialog. 
  Dialog d;
  
  
  
  
  /**
   * Creates a new action listener for the dialog d.
   */	
  public ButtonListener (Dialog dialog)
  {
  	d = dialog;
  }
  
  
  
  
	
  /**
   * Handles the button clicks on the deployment dialog box for the 
   * "yes" and "no" button. Sets the deployment decision at the 
   * HomeFrame to yes or no.
   */
  public void actionPerformed (ActionEvent event)
  {
    // Any other command leaves continueDeployment unchanged but still closes the dialog.
    String actionCommand = event.getActionCommand();
    if ("YES".equalsIgnoreCase(actionCommand))
	{
		HomeFrame.continueDeployment = "CONTINUE_DEPLOYMENT";
	}
	if ("NO".equalsIgnoreCase(actionCommand))
	{
		HomeFrame.continueDeployment = "SKIP_DEPLOYMENT";
	}
	
    // Stop the time out thread and close the dialog window
	
    ((AskUserForDeploymentDialog) d).cancelTimerTask();
    // d must be an AskUserForDeploymentDialog, or the cast above throws. The timer is interrupted
    // before the window goes away.
    d.dispose();
    d.setVisible(false);
    
  }
}
