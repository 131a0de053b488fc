/*
 * A toolbar action that, on every run, loads TestAction from a fixed directory through a new
 * SimpleOneDirClassLoader, creates an instance and hands it the window and last selection before
 * running it. Any Throwable along the way is logged rather than passed on.
 */
package com.sap.ip.me.mdk.duringDevelopmentUtil;

import java.io.File;

import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class ToolbarDelegateWrapper implements IWorkbenchWindowActionDelegate {

	IWorkbenchWindow window;
  /**
   * Recorded by selectionChanged and replayed to each new delegatee; both stay null until the
   * first selection change.
   */
  ISelection lastSelection;
  IAction lastAction;  
	public void dispose() {

	}

	public void run(IAction action) {
		try {
      
		  SimpleOneDirClassLoader delegateeClassLoader = new SimpleOneDirClassLoader(new File("C:\\tmp\\build"));
	    // findClass skips the parent-first lookup in loadClass, so the class bytes always come
	    // from the directory, and a new loader on each run defines them anew.
	    Class delegateeClass = delegateeClassLoader.findClass("com.sap.ip.me.mdk.duringDevelopmentUtil.TestAction");
	    IWorkbenchWindowActionDelegate delegatee = (IWorkbenchWindowActionDelegate)(delegateeClass.newInstance());
      delegatee.init(window);
      ((IActionDelegate)delegatee).selectionChanged(lastAction, lastSelection);
      ((IActionDelegate)delegatee).run(action);
		} catch(Throwable x) {
      JavaPlugin.log(x);
		}
  }

	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	public void selectionChanged(IAction action, ISelection selection) {
    lastAction = action;
    lastSelection = selection;
	}
}
