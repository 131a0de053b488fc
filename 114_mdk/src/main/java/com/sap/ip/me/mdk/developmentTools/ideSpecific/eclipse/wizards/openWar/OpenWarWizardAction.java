package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.openWar;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.ui.actions.AbstractOpenWizardAction;
import org.eclipse.jdt.internal.ui.wizards.NewClassCreationWizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;

/**
 * An action used to run a wizard.
 */
public class OpenWarWizardAction extends AbstractOpenWizardAction {
	
	/**
	 * The workbench window.
	 */
	IWorkbenchWindow window;
	
	/* (non-Javadoc)
	 * Method declared on AbstractOpenWizardAction
	 */
	protected INewWizard createWizard() throws CoreException {
		return new NewClassCreationWizard();
	}


    /**
     * Initializes the wizard with no selection and shows it in a dialog over the active window's
     * shell.
     */
    private void invokeWizardInANewDialog(IWorkbenchWizard newWizard) {
        IWorkbench wb = PlatformUI.getWorkbench();
        // init has to come before the dialog, because OpenWarWizard creates its page in init and
        // adds it later in addPages.
        newWizard.init(PlatformUI.getWorkbench(), null);

        // create a new dialog
		WizardDialog wd= new WizardDialog(wb.getActiveWorkbenchWindow().getShell(), newWizard);
		wd.open();
    }
	
	/** 
	 * Remembers the given workbench window.
	 * 
	 * @param window the workbench window
	 */
	public void init(IWorkbenchWindow window) {
	    this.window = window;
	}

	/**
	 * Implementation of method defined on <code>IAction</code>.
	 */
	public void run() {
	    // Each run opens a fresh OpenWarWizard.
	    invokeWizardInANewDialog( new OpenWarWizard());
	}

}
