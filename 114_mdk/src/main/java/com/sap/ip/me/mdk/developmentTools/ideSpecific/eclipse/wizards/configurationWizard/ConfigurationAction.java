/*
 * Workbench action that opens the Eclipse preferences dialog with this plug-in's configuration
 * page already selected. run gets the workbench preference manager through the MIPlugin singleton,
 * builds a MyPreferenceDialog over it, selects the node id from MIPlugin.getConfigurationPageID
 * and opens the dialog. createWizard returns a NewClassCreationWizard.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.configurationWizard;

import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.ui.actions.AbstractOpenWizardAction;
import org.eclipse.jdt.internal.ui.wizards.NewClassCreationWizard;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;

public class ConfigurationAction extends AbstractOpenWizardAction {

	IWorkbenchWindow window;

	protected INewWizard createWizard() throws CoreException {
		return new NewClassCreationWizard();
	}

	public void init(IWorkbenchWindow window) {
		this.window = window;
	}
	public void run() {

		MIPlugin mainPlugin = MIPlugin.getDefault();
		PreferenceManager prefManager = mainPlugin.getWorkbench().getPreferenceManager();
		
		IWorkbench workbench = MIPlugin.getDefault().getWorkbench();
		// The parent shell comes from the workbench's active window, not from the window field set
		// in init.
		IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
		MyPreferenceDialog d = new MyPreferenceDialog(this, window.getShell(), prefManager);
		
		d.setSelectedNodePreference(MIPlugin.getConfigurationPageID());
		d.open ();
	}
}
