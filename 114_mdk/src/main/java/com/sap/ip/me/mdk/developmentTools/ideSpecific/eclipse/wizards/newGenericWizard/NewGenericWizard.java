/*
 * Host wizard in which the user picks a template, after which the chosen template's own wizard
 * pages continue the dialog. If it is built without a project, it first shows a project-selection
 * page, and getSelectedProject reads the project from that page. Otherwise the project given to
 * the constructor is used. The host itself never finishes, because canFinish and performFinish
 * both return false.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newGenericWizard;

import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPImageDescriptors;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.selectProject.SelectAProjectWizardPage;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class NewGenericWizard extends Wizard implements INewWizard {
	
	private NewGenericWizardPage wPage;
	private SelectAProjectWizardPage selectPage;
	private IProject selectedProject;

	/**
	 * Constructor.
	 */
	public NewGenericWizard() {
		super();
		this.setDefaultPageImageDescriptor(SAPImageDescriptors.SAP_LOGO);
		this.setNeedsProgressMonitor(true);
		this.setWindowTitle("New Master iView");
	}
	
	/**
	 * A non-null project here skips the project-selection page. init and addPages both test this
	 * field, so it must be set before init runs.
	 */
	public NewGenericWizard(IProject selectedProject){
		this();
		this.selectedProject = selectedProject;
	}

	
	/*
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		
		if (selectedProject == null){
			this.selectPage = new SelectAProjectWizardPage("New Master iView");
			this.selectPage.setDescription("Please select the intended project first.");
		}
		this.wPage = new NewGenericWizardPage("New Master iView");
		// The template page casts getWizard() to NewGenericWizard to fetch the project, so it
		// needs this back-reference.
		this.wPage.setWizard(this);
	}
	
	public void addPages(){
		if (this.selectedProject == null)
			this.addPage(this.selectPage);
		this.addPage(this.wPage);
	}
	
	/**
	 * With no constructor project, the answer comes from selectPage, so init must have run before
	 * this is called.
	 */
	public IProject getSelectedProject(){
		if (this.selectedProject == null)
			return this.selectPage.getSelectedProject();
		return this.selectedProject;
	}

	/*
	 * @see Wizard#performFinish()
	 */
	public boolean performFinish() {
		return false;
	}
	
	public boolean canFinish(){
		return false;
	}

	/**
	 * Back and Next are needed because the template page leads on into the chosen wizard's pages,
	 * even though the host adds only one or two pages of its own.
	 */
	public boolean needsPreviousAndNextButtons(){
		return true;
	}
	
}
