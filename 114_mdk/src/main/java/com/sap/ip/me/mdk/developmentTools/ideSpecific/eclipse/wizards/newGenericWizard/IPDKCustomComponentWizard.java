/*
 * Contract for dynamically loaded template wizards: they take the chosen project and profiles, and
 * report the project they hold.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newGenericWizard;

import com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles;

import org.eclipse.core.resources.IProject;
import org.eclipse.ui.INewWizard;

public interface IPDKCustomComponentWizard extends INewWizard{
	void setCurrentProject(IProject project);
	IProject getProject();
	void setProfiles(AbstractProfiles profiles);
}
