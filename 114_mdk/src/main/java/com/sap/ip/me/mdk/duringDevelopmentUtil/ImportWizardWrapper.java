/*
 * An import wizard that hands every wizard call to another import wizard instance, which it
 * creates in init by loading a class by name through a SimpleOneDirClassLoader rooted at a fixed
 * directory. init therefore has to run before any other method, because the delegatee field stays
 * null until then. Since the loader asks its parent first, the class is read from the directory
 * only when the parent cannot find it. Each forwarding method passes its arguments unchanged and
 * returns the delegatee's result unchanged.
 */
package com.sap.ip.me.mdk.duringDevelopmentUtil;

import java.io.File;

import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;

public class ImportWizardWrapper implements IImportWizard {

	/**
	 * Set only in init; every other method dereferences it.
	 */
	private IImportWizard delegatee;
	public void addPages() {
		((IWizard) delegatee).addPages();
	}
	public boolean canFinish() {
		return ((IWizard) delegatee).canFinish();
	}
	public void createPageControls(Composite pageContainer) {
		((IWizard) delegatee).createPageControls(pageContainer);
	}
	public void dispose() {
		((IWizard) delegatee).dispose();
	}
	public IWizardContainer getContainer() {
		return ((IWizard) delegatee).getContainer();
	}
	public Image getDefaultPageImage() {
		return ((IWizard) delegatee).getDefaultPageImage();
	}
	public IDialogSettings getDialogSettings() {
		return ((IWizard) delegatee).getDialogSettings();
	}
	public IWizardPage getNextPage(IWizardPage page) {
		return ((IWizard) delegatee).getNextPage(page);
	}
	public IWizardPage getPage(String pageName) {
		return ((IWizard) delegatee).getPage(pageName);
	}
	public int getPageCount() {
		return ((IWizard) delegatee).getPageCount();
	}
	public IWizardPage[] getPages() {
		return ((IWizard) delegatee).getPages();
	}
	public IWizardPage getPreviousPage(IWizardPage page) {
		return ((IWizard) delegatee).getPreviousPage(page);
	}
	public IWizardPage getStartingPage() {
		return ((IWizard) delegatee).getStartingPage();
	}
	public RGB getTitleBarColor() {
		return ((IWizard) delegatee).getTitleBarColor();
	}
	public String getWindowTitle() {
		return ((IWizard) delegatee).getWindowTitle();
	}
	public boolean isHelpAvailable() {
		return ((IWizard) delegatee).isHelpAvailable();
	}
	public boolean needsPreviousAndNextButtons() {
		return ((IWizard) delegatee).needsPreviousAndNextButtons();
	}
	public boolean needsProgressMonitor() {
		return ((IWizard) delegatee).needsProgressMonitor();
	}
	public boolean performCancel() {
		return ((IWizard) delegatee).performCancel();
	}
	public void setContainer(IWizardContainer wizardContainer) {
		((IWizard) delegatee).setContainer(wizardContainer);
	}
	/**
	 * Any failure, such as a missing class, a failed instantiation, a failed cast or an exception
	 * in the delegatee's own init, is logged and swallowed; the delegatee is then either still
	 * null or assigned but not initialized.
	 */
	public void init(IWorkbench aWorkbench, IStructuredSelection currentSelection) {
		try {
			SimpleOneDirClassLoader delegateeClassLoader = new SimpleOneDirClassLoader(new File("C:\\tmp\\eclipsebuild"));
		    Class delegateeClass = delegateeClassLoader.loadClass("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newProjectFromExisting.NewProjectFromExistingProjectWizard");
		    // newInstance needs a public no-argument constructor on the loaded class.
		    delegatee = (IImportWizard)(delegateeClass.newInstance());
		    ((IWorkbenchWizard) delegatee).init(aWorkbench, currentSelection);
		} catch(Exception x) {
	      JavaPlugin.log(x);
		}
	}
	/**
	 * The delegatee's result is passed back to the wizard dialog, which decides from it whether to
	 * close.
	 */
	public boolean performFinish() {
		return ((IWizard) delegatee).performFinish();
	}
  
}
