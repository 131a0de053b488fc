/*
 * Defines the import wizard with one page that turns an existing directory into a new project. On
 * finish it removes the folder's .project and .classpath files, asks the EP instance to create a
 * project named after the folder inside its parent directory, and updates the classpath of that
 * project's current profiles. Finally it selects and reveals the project in the active window.
 * init must run before finish because performFinish uses the stored workbench.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newProjectFromExisting;

import com.sap.ip.me.mdk.developmentTools.general.api.EP;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.impl.Eclipse2IDE;

import java.io.File;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

public class NewProjectFromExistingProjectWizard extends Wizard implements IImportWizard {

	private NewProjectFromExistingPage myPage;
	private IWorkbench workbench;
	
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
	}
	
	public void addPages() {
		myPage = new NewProjectFromExistingPage();
		addPage(myPage);
	}

	/**
	 * Any exception is logged and shown to the user, and the wizard stays open because false is returned.
	 */
	public boolean performFinish() {
		try {
			File selectedFolder = myPage.getSelectedFolder();
			File dotProject = new File(selectedFolder, ".project");
			File dotClasspath = new File(selectedFolder, ".classpath");
			// Both files are removed before creation so the new project does not start from the
			// folder's earlier project description and classpath.
			if (dotProject.exists()) {
				dotProject.delete();
			}
			if (dotClasspath.exists()) {
				dotClasspath.delete();
			}
			EP epInstance = OpentoolsFactory.getEPInstance();
			// For a folder such as /ws/foo, the parent path "/ws" and the name "foo" are passed.
			Object project = epInstance.createNewIViewProject(selectedFolder.getParentFile().getAbsolutePath(), selectedFolder.getName());
			epInstance.getCurrentProfiles(project).updateClasspath();
			// The created project must be an IResource; if it is not, the cast throws and the
			// catch block below handles it.
			Eclipse2IDE.selectAndReveal((IResource) project, workbench.getActiveWorkbenchWindow());
		} catch (Exception e) {
			JavaPlugin.log(e);
			MessageDialog.openError(getShell(), "New Project", "The project could not be created: " + e.getMessage());
			return false;
		}
		return true;
	}

}
