/*
 * Export wizard that first asks the user to pick a project and then shows the export page. The
 * export page is created in init and the project page in addPages, so init must run before
 * addPages. Finish stays disabled on the project page, and performFinish adds no work of its own.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar;

import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPImageDescriptors;
import com.sap.ip.me.mdk.developmentTools.general.wizards.sapmakewar.SAPMPWizardStringLiterals;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.selectProject.SelectAProjectWizardPage;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

public class SAPExportJSPWizard 
		extends Wizard 
		implements IExportWizard,
			    SAPMPWizardStringLiterals
	{
	private boolean status;
	private String statusType;
	private String statusMessage;
	SAPExportJSPWizardPage myPage;
	SelectAProjectWizardPage selectPage;

	/**
	 * Constructor for SAPExportJSPWizard.
	 */
	public SAPExportJSPWizard() {
		super();
	}
	
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		setNeedsProgressMonitor(true);
		// addPages later registers this instance as the second page, so it must exist before the
		// pages are added.
		myPage = new SAPExportJSPWizardPage();
		setDefaultPageImageDescriptor(SAPImageDescriptors.SAP_LOGO) ;
	}
	
	/**
	 * This method is called when 'Finish' button is pressed in
	 * the wizard. Nothing has to be done here.
	 */
	public boolean performFinish() {
		return true;
	}
	
	/**
	 * selectPage is assigned only in addPages, so calling this earlier dereferences null.
	 */
	public IProject getSelectedProject(){
		return (selectPage.getSelectedProject());		
	}

	public void addPages() {
		super.addPages(); 
		selectPage = new SelectAProjectWizardPage("Select project first", "Select a project first", null);
		// Adding order sets page order: project selection first, then the export page.
		addPage(selectPage);
		addPage(myPage);
	}

	// finishing is only possible on the export page once it is complete
	public boolean canFinish() {
			return (( ( (getContainer().getCurrentPage() == myPage) && ( (myPage).isPageComplete() ) ) ) ? true : false); 
	}
	
	public String getWindowTitle() {
		return "MI: Create a MI Archive File";
	}
}
