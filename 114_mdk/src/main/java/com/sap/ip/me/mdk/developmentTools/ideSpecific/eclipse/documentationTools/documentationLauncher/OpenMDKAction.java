/*
 * Action that opens the MDK documentation through StartAction.startMDKDocumentation, with a
 * workbench help context set when it is constructed.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.documentationTools.documentationLauncher;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.PlatformUI;

public class OpenMDKAction extends Action {
	public OpenMDKAction() {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this, "org.eclipse.jdt.ui.open_java_perspective_action");
	}
	public void run()
	{
		StartAction.startMDKDocumentation();
	}
}
