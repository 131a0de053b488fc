/*
 * Base wizard that asks for a class and profile on one page, then saves the profiles and creates a
 * Java source file from a template. The project and profiles may arrive through init,
 * setCurrentProject or setProfiles before addPages builds the page, so addPages copies them into
 * the page; once the page exists, the setters forward to it directly. performFinish runs the
 * subclass's doProfileTasks, saves the profiles, then passes the page's package and class name
 * with templateLocation to MIPlugin to create and open the file. Each step that fails is logged
 * and reported in a warning dialog without stopping the next step.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.common;

import com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPImageDescriptors;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newGenericWizard.IPDKCustomComponentWizard;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbench;

public abstract class OneClassMasterIViewWizard extends Wizard implements IPDKCustomComponentWizard {

	protected SpecifyClassAndProfilePage myPage;
	protected IProject project;
	protected AbstractProfiles profiles;
	private String title;
	private String description;
	protected final String templateLocation;
	private String infopopID;
	
	public OneClassMasterIViewWizard(String title, String description, String templateLocation, String infopopID) {
		setDefaultPageImageDescriptor (SAPImageDescriptors.SAP_LOGO);
		setNeedsProgressMonitor(true);
		this.title = title;
		this.description = description;
		this.templateLocation = templateLocation;
		this.infopopID = infopopID;
	}

	/**
	 * @see com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newGenericWizard.IPDKCustomComponentWizard#setCurrentProject(IProject)
	 */
	public void setCurrentProject(IProject project) {
		this.project = project;
		// the page may not have been created yet
		if (myPage != null) {
			myPage.setProject (project);
		}
	}

	public IProject getProject() {
		return project;
	}


	/**
	 * @see com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newGenericWizard.IPDKCustomComponentWizard#setProfiles(AbstractProfiles)
	 */
	public void setProfiles(AbstractProfiles profiles) {
		this.profiles = profiles;
		// the page may not have been created yet
		if (myPage != null) {
			myPage.setProfiles (profiles);
		}
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// Takes the first selected element as the project; with an empty selection getFirstElement
		// returns null, so project stays null.
		project = (IProject) selection.getFirstElement ();
	}

	/**
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		myPage = new SpecifyClassAndProfilePage(title, description, infopopID);
		myPage.setProject (project);
		myPage.setProfiles (profiles);
		addPage (myPage);
	}
	/**
	 * Subclass hook run inside performFinish just before profiles.doSave, so any profile changes
	 * it makes are the ones that get saved.
	 */
	protected abstract void doProfileTasks ();
	/**
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		IRunnableWithProgress runnable = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				// Two units of work: one is reported after the profiles are saved and one after
				// the Java file is created.
				monitor.beginTask ("Processing request", 2);
				monitor.subTask ("Saving profiles");
				doProfileTasks ();
				try {
					profiles.doSave ();
				} catch (Exception e) {
					JavaPlugin.log (e);
					MessageDialog.openWarning (getShell (), "Warning", "Couldn't save the profiles. Any changes to the profiles will be lost.");
				}
				monitor.worked (1);

				monitor.subTask ("Creating .java file");
				HashMap templateMap = new HashMap ();
				// These two keys, together with templateLocation, are what the file-creation call
				// receives to fill the template.
				templateMap.put ("package", myPage.getPackageName());
				templateMap.put ("class-name", myPage.getClassName()); 

				try {
					MIPlugin.createJavaFileFromXMLTemplateAndOpenIt (project, myPage.getFullyQualifiedClassName(), templateLocation, templateMap);
				} catch (Exception e) {
					JavaPlugin.log (e);
					MessageDialog.openWarning (getShell (), "Error", "Could not create .java file.");
				}
				monitor.worked (1);
				monitor.done ();
			}
		};
		try {
			// With fork set to false the runnable runs in the UI thread, which lets its
			// MessageDialog calls use getShell; the second false makes the operation
			// non-cancelable.
			getContainer().run(false, false, runnable);
		} catch (Exception e) {
			JavaPlugin.log(e);
		}
		// Returns true even after errors, so the wizard closes in every case.
		return true;
	}
}
