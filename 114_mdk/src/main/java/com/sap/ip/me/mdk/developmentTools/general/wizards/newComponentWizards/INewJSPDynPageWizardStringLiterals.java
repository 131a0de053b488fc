/*
 * Constant texts for a wizard that creates a JSPDynPage: the header, the profile selector label,
 * the new-profile tooltip, and the labels for the file, class and package fields.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.newComponentWizards;

public interface INewJSPDynPageWizardStringLiterals {

	public final String TITLE_HEADER =
		"New JSPDynPage";

	public final String PROFILE_SELECTOR_LABEL =
		"Add JSPDynPage to profile: ";

	public final String NEW_PROFILE_TOOLTIP =
		"Creates a new profile.";

	public final String JSP_FILENAM_LABEL =
		"JSP Filename: ";

	public final String JSPDYNPAGE_CLASS_LABEL =
		"JSPDynPage class name: ";

	public final String JSPDYNPAGE_PACKAGE_LABEL =
		"JSPDynPage package name: ";
}
