/*
 * Creates a new mobile application project, either JSP or AWT, from the values entered on one
 * SAPNPWizardPage. init builds the page and addPages registers it, so init must run first.
 * performFinish stores the page values in the shared IDESettings instance and stops if the target
 * folder already exists. Otherwise it asks the OpentoolsFactory project factory to create the
 * project and, if requested, its starter classes. Errors are shown through the IGUI dialog service
 * instead of being thrown.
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

public class SAPNPWizard extends Wizard implements INewWizard,
												   ISAPNPWizardStringLiterals {
	/**
	 * The wizardpage
	 */
	private SAPNPWizardPage wpage;
	/**
	 * The workbench at the time the wizard was created
	 */
	private IWorkbench actualWorkbench;
	/**
	 * Implementation of org.eclipse.ui.INewWizard
	 */
	public void init(IWorkbench workbench, IStructuredSelection iStructuredSelection) {
		// The page is built with false, which puts it in normal mode rather than service-project
		// mode; addPages registers this same instance, so the page is null until init has run.
		wpage=new SAPNPWizardPage(false);
		actualWorkbench=workbench;
		setWindowTitle("MI: New Mobile Application Project");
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
			Shell parentGUIThing=getShell();
			boolean success=true;
			IGUI guiSystem=OpentoolsFactory.getGuiSystem();

			// saving settings
			try {
				// The values are saved before the folder check, so they are kept and prefill the
				// page next time even if the project is then refused; a failure here is reported,
				// but creation still goes ahead.
				IDESettings iset=IDESettings.getInstance();
				iset.setProjectRootRootFolder(wpage.getProjectRootRootFolderName());
				iset.setNewProjectBeanName(wpage.getNewProjectBeanName());
				iset.setNewProjectClassName(wpage.getNewProjectClassName());
				iset.setNewProjectConstantsFileName(wpage.getNewProjectConstantsFileName());
				iset.setNewProjectJSPFileName(wpage.getNewProjectJSPFileName());
				iset.setNewProjectMEAppName(wpage.getNewProjectMeAppName());
				iset.setNewProjectPackageName(wpage.getNewProjectPackageName());
			} catch (Exception e) {
				JavaPlugin.log(e);
				guiSystem.showErrorMessage("Error", "An error occurred writing the project settings", e, parentGUIThing);
			}
			
			// The target folder is the root plus the project name, so root /work and name
			// NewMIProject give /work/NewMIProject; an empty root field resolves to
			// IDESettings.DEFAULT_PROJECT_ROOT_ROOT_FOLDER.
			File f=new File(wpage.getProjectRootRootFolderName(),wpage.getProjectName());
			if (f.exists()) {
				String errorMessage="Folder "+wpage.getProjectName()+" already exists as subfolder of "+wpage.getProjectRootRootFolderName()+".\nPlease specifiy a different project name or root folder.";
								
				Strings.logging(errorMessage);
				guiSystem.showErrorMessage("Error", errorMessage, new Exception("Folder already exists: "+f.getAbsolutePath()), parentGUIThing);
				success=false;
			}
			
			
			if (success) {			
				try {
					// first create the project structure, then optionally generate the main classes
					if (wpage.getRadioSelectJSP() ) {
						// The result is cast to IProject because the code generator below needs it
						// as the target for the generated files.
						IProject project = (IProject)OpentoolsFactory.getEPInstance().createNewSmartSyncProject(wpage.getProjectRootRootFolderName(),wpage.getProjectName(),false);
						if (wpage.getCodeGenerationSelection()) {
							OpentoolsFactory.getEPInstance().createNewMEJSPBasicsInProject(
								project,
								wpage.getNewProjectPackageName(),
								wpage.getNewProjectClassName(),
								wpage.getNewProjectConstantsFileName(),
								wpage.getNewProjectJSPFileName(),
								wpage.getNewProjectMeAppName(),
								wpage.getNewProjectBeanName()
								);						
						}
					} else {
						// AWT projects take no JSP or bean name, so only the package, class,
						// constants and application names are passed on.
						IProject project = (IProject)OpentoolsFactory.getEPInstance().createNewAWTProject(wpage.getProjectRootRootFolderName(),wpage.getProjectName());
						if (wpage.getCodeGenerationSelection()) {
							OpentoolsFactory.getEPInstance().createNewMEAWTBasicsInProject(
								project,
								wpage.getNewProjectPackageName(),
								wpage.getNewProjectClassName(),
								wpage.getNewProjectConstantsFileName(),
								wpage.getNewProjectMeAppName()
								);						
						}
					}
				} catch (Exception fnfex) {
					fnfex.printStackTrace();
					guiSystem.showErrorMessage("Error", "An error has occured while trying to create the project structure", fnfex, parentGUIThing);
				}
			}
			
		}
		  catch (Exception e) {
			// Exceptions not handled by the inner catch blocks are only logged, and no dialog is
			// shown.
			JavaPlugin.log(e);
		}
		
		
		// True is returned on every path, including a refused folder or a failed creation, so the
		// wizard dialog closes either way.
		return true;
	}

}
