package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapnewproject;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.ui.actions.AbstractOpenWizardAction;
import org.eclipse.jdt.internal.ui.wizards.NewClassCreationWizard;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.INewWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;

/**
 * Allows opening of the {@link SAPNPWizard}.
 */
public class SAPNPWizardAction extends AbstractOpenWizardAction {

 	/*
	 * @see AbstractOpenWizardAction#createWizard()
	 */
	protected INewWizard createWizard() throws CoreException {
	    return new NewClassCreationWizard();
	}
	
	  
	/**
	 * The wizard is initialised with the current workbench and no selection, then opened over the
	 * active window's shell.
	 */
	private void invokeWizardInANewDialog(IWorkbenchWizard newWizard) {
	  	//create and invoke a wizard in a new dialog
        IWorkbench wb = PlatformUI.getWorkbench(); //workbench
        // init must come before the dialog is built, because SAPNPWizard creates its page in init.
        newWizard.init(PlatformUI.getWorkbench(), null);
        WizardDialog wd = 
            new WizardDialog(wb.getActiveWorkbenchWindow().getShell(), newWizard);
        wd.open();
       
	 }
	
	  IWorkbenchWindow window;
	
	public void init(IWorkbenchWindow window) {
	    this.window = window;
	}
		
	/**
	 * Opens the {@link SAPNPWizard} in a new dialog.
	 */

	public void run() {
	  	//run the wizard
		invokeWizardInANewDialog(new SAPNPWizard());
	}
}
