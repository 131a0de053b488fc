/*
 * Creates a service project. It reuses SAPNPWizardPage in service mode and, on finish, saves only
 * the root folder to IDESettings. It refuses a project folder that already exists, and otherwise
 * creates a plain AWT project with no generated classes. init must run before addPages, because it
 * builds the page that addPages registers.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapnewproject;

import com.sap.ip.me.mdk.developmentTools.general.api.IGUI;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPImageDescriptors;
import com.sap.ip.me.mdk.developmentTools.general.settings.IDESettings;
import com.sap.ip.me.mdk.developmentTools.general.wizards.sapnewproject.ISAPNPWizardStringLiterals;
import com.sap.ip.me.mdk.util.Strings;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * This is the wizard for creating a new mobile application service project.
 * <p>
 * This class <b>is specific for Eclipse</b>.
 */
public class SAPNSPWizard extends Wizard implements INewWizard,
		ISAPNPWizardStringLiterals {

	/**
	 * The wizardpage
	 */
	private SAPNPWizardPage wpage;

	/**
	 * Implementation of org.eclipse.ui.INewWizard
	 */
	public void init(IWorkbench workbench, IStructuredSelection iStructuredSelection) {
		// true puts the shared page into service-project mode; the normal project wizard passes
		// false.
		wpage = new SAPNPWizardPage(true);
		setWindowTitle("MI: New Mobile Application Service Project");
		setDefaultPageImageDescriptor(SAPImageDescriptors.SAP_LOGO);
	}

	/**
	 * Implements org.eclipse.jface.wizard.Wizard
	 */
	public void addPages() {
		addPage(wpage);
	}

	/**
	 * Implements org.eclipse.jface.wizard.Wizard
	 */
	public boolean performFinish() {
		try {
			Shell parentGUIThing = getShell();
			boolean success = true;
			IGUI guiSystem = OpentoolsFactory.getGuiSystem();

			// saving settings
			try {
				// Only the root folder is stored here, unlike in the normal project wizard; it is
				// saved before the existence check, so it is kept even if creation is refused.
				IDESettings iset = IDESettings.getInstance();
				iset.setProjectRootRootFolder(wpage.getProjectRootRootFolderName());
			} catch (Exception e) {
				JavaPlugin.log(e);
				guiSystem.showErrorMessage("Error",
						"An error occurred writing the project settings", e,
						parentGUIThing);
			}

			File f = new File(wpage.getProjectRootRootFolderName(), wpage
					.getProjectName());
			// The page's modifyText also flags an existing folder, but it only runs when the
			// fields are edited; this check runs again at the moment Finish is pressed.
			if (f.exists()) {
				String errorMessage = "Folder "
						+ wpage.getProjectName()
						+ " already exists as subfolder of "
						+ wpage.getProjectRootRootFolderName() + "."
						+ "\nPlease specifiy a different project name or root folder.";

				Strings.logging(errorMessage);
				guiSystem.showErrorMessage("Error", errorMessage,
						new Exception("Folder already exists: "
								+ f.getAbsolutePath()), parentGUIThing);
				
				success = false;
			}
			if (success) {
				try {
					// Service projects always get the AWT project structure, and no starter
					// classes are generated.
					IProject project = (IProject) OpentoolsFactory.getEPInstance().createNewAWTProject(
									wpage.getProjectRootRootFolderName(),
									wpage.getProjectName());
				} catch (Exception fnfex) {
					fnfex.printStackTrace();
					guiSystem.showErrorMessage(
									"Error",
									"An error has occured while trying to create the project structure",
									fnfex, parentGUIThing);
				}
			}
		} catch (Exception e) {
			JavaPlugin.log(e);
		}

		// Returns true on every path, so the dialog closes even after an error.
		return true;
	}

}
