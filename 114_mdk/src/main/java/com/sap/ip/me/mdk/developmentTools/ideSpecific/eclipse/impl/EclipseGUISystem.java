/*
 * Provides the IGUI dialogs for Eclipse through JFace: an option question, error dialogs, the
 * configuration preference page and a new-class wizard. Each method takes an untyped parent object
 * and turns it into an SWT Shell. showOptionDialog accepts any Control and rejects other objects,
 * while the other methods cast straight to Shell or Composite. invokeConfigurationWizard shows a
 * notice first, then opens the workbench preference dialog on the plugin's configuration page
 * through MyPreferenceDialog.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.impl;

import com.sap.ip.me.mdk.developmentTools.general.api.IGUI;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newGenericWizard.NewGenericWizard;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class EclipseGUISystem implements IGUI {

	/**
	 * @param parentGUIThing
	 *            must be a Shell or Control
	 */
	public int showOptionDialog(Object parentGUIThing, String errorMessage,
			String title, int msgTyp, String[] options, String defaultOption) {

		// Falls back to the first button when defaultOption matches no entry: options {"Yes","No"}
		// with "No" give index 1, with "Maybe" give 0. A null defaultOption throws
		// NullPointerException once options is non-empty.
		int defaultIndex = 0;

		for (int i = 0; i < options.length; i++)
			if (defaultOption.equals(options[i])) {
				defaultIndex = i;
				break;
			}

		Shell parent = null;
		if (parentGUIThing instanceof Shell)
			parent = (Shell) parentGUIThing;
		// Shell is itself a Control, so this test also covers a Shell, whose getShell returns the
		// Shell itself.
		if (parentGUIThing instanceof Control)
			parent = ((Control) parentGUIThing).getShell();

		if (parent == null)
			throw new IllegalArgumentException(
					"parentGUIThing has to be of type Control or Shell");

		MessageDialog md = new MessageDialog(parent, title, null, errorMessage,
				MessageDialog.QUESTION, options, defaultIndex);

		// open returns the index into options of the button pressed.
		int result = md.open();

		return result;
	}

	public void showErrorMessage(String title, String detail, Throwable e) {

		// Needs an active workbench window, because its shell becomes the parent.
		showErrorMessage(title, detail, e, MIPlugin.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell());
	}

	public void showErrorMessage(String title, String detail, Throwable e,
			Object parentGUIThing) {
		// e must not be null; it is printed to standard error as well as shown.
		e.printStackTrace();
		Status status = new Status(IStatus.ERROR, MIPlugin.getDefault()
				.getBundle().getSymbolicName(), IStatus.OK, detail, e);

		// The exception message is the dialog's main text, and detail goes into the status shown
		// in the details area; parentGUIThing must be a Shell here.
		ErrorDialog dialog = new ErrorDialog((Shell) parentGUIThing, title,
				e.getMessage(), status, IStatus.ERROR);
		dialog.open();
	}

	public void invokeConfigurationWizard(Object parentGUIThing) {
		MessageDialog
				.openInformation(
						(Shell) parentGUIThing,
						"Notice",
						"The MI plug-in has to be configured properly. You have to supply\n"
								+ "some information about your Mobile Infrastructure installation.");
		// show the preference page
		MIPlugin mainPlugin = MIPlugin.getDefault();
		PreferenceManager prefManager = ((AbstractUIPlugin) mainPlugin)
				.getWorkbench().getPreferenceManager();

		MyPreferenceDialog d = new MyPreferenceDialog(this,
				(Shell) parentGUIThing, prefManager);
		// Must come before open so the dialog starts on the configuration page; this is the call
		// MyPreferenceDialog makes reachable.
		d.setSelectedNodePreference(MIPlugin.getConfigurationPageID());
		d.open();

	}

	public void invokeProfileWizard(Object parentGUIThing) {
		// not implemented
	}

	public void invokeNewIViewClassWizard(Object parentGUIThing) {

		NewGenericWizard newWizard = new NewGenericWizard();

	    // Insert the wizard to a wizard dialog
	    newWizard.init(null, null);
	    // The parent must be a Composite; its Shell hosts the dialog.
	    WizardDialog wd = new WizardDialog(((Composite)parentGUIThing).getShell(), newWizard);
	    wd.open();
		
	}
}
