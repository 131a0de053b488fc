/*
 * Holds the window title, "Select", for the generic wizard.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.newGenericWizard;

public interface INewGenericWizardStringLiterals {

	public final String WIZARD_TITLE =
		"Select";

}
