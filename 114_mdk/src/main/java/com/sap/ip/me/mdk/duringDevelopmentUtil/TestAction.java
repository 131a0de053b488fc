/*
 * A workbench action that opens a project selection dialog on the window given to init and logs
 * the selected project once the dialog returns; any exception is logged.
 */
package com.sap.ip.me.mdk.duringDevelopmentUtil;

import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.selectProject.SelectAProjectDialog;
import com.sap.ip.me.mdk.util.Strings;

import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class TestAction implements IWorkbenchWindowActionDelegate {
  
  /**
   * Set by init and needed by run for the dialog's parent shell.
   */
  IWorkbenchWindow window;
  
  public void dispose() {

  }

  public void run(IAction action) {
		try {
		  SelectAProjectDialog wiz = new SelectAProjectDialog(window.getShell());
		  ((Window) wiz).open();
	    // Logged after the dialog closes, whichever way it was closed.
	    Strings.logging("wiz.getSelectedProject().getName() = " + wiz.getSelectedProject());
		} catch(Exception x) {
      JavaPlugin.log(x);
		}
  }

  public void init(IWorkbenchWindow window) {
    this.window = window;
  }

  public void selectionChanged(IAction action, ISelection selection) {

  }

}
