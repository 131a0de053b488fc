/*
 * Runs an Eclipse new-project wizard with a single page. The wizard saves the names entered on
 * that page into the shared IDESettings and refuses a target folder that already exists. It then
 * creates either a JSP-style smart sync project or an AWT project through OpentoolsFactory,
 * rebuilds the new project and organizes its imports. The workbench must call init first, because
 * init builds the page and stores the workbench and selection that addPages and performFinish rely
 * on.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newSmartSyncProject;

import com.sap.ip.me.mdk.developmentTools.general.api.IDE;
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
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * This class is part of the Mobile Infrastructure Development Tools.
 * It provides the Eclipse GUI to create an MI Smart Sync Project.
 */
public class NewSmartSyncProjectWizard extends Wizard implements INewWizard, ISAPNPWizardStringLiterals {

    /**
     * The only page of the wizard, built in init, registered in addPages and read for every input
     * in performFinish.
     */
    private NewSmartSyncProjectWizardPage wpage;
    private boolean success;
    /**
     * Kept from init so that, after creation, performFinish can reach the active part's site and
     * hand the selection to the organize-imports action.
     */
    private IWorkbench actualWorkbench;
    private IStructuredSelection actualStructuredSelection;

    public void init(IWorkbench workbench, IStructuredSelection structuredSelection) {
        actualWorkbench = workbench;
        actualStructuredSelection = structuredSelection;
        // The false argument is stored by the page as its isServiceProject flag.
        wpage = new NewSmartSyncProjectWizardPage(false);
        setWindowTitle("MI: New Smart Sync Application Project");
        setDefaultPageImageDescriptor(SAPImageDescriptors.SAP_LOGO);
        wpage.canFlipToNextPage();
    }

    public void addPages() {
        addPage(wpage);
    }

    public boolean performFinish() {

        try {

            Shell parentGUIThing = getShell();
            // Local flag, distinct from the field of the same name, that turns false only when the
            // target folder already exists.
            boolean success = true;

            IGUI guiSystem = OpentoolsFactory.getGuiSystem();
            IDE ideInstance = OpentoolsFactory.getIDEInstance();
           
            // Settings are written before the folder check, so they are kept even when creation is
            // then skipped, and a failure here is reported without stopping creation.
            try {
                IDESettings iset = IDESettings.getInstance();
                iset.setProjectRootRootFolder(wpage.getProjectRootRootFolderName());
                
                iset.setNewProjectClassName(wpage.getNewProjectClassName()); iset.setNewProjectMEAppName(wpage.getNewProjectMeAppName()); iset.setNewProjectPackageName(wpage.getNewProjectPackageName());
            } catch (Exception e) {
                JavaPlugin.log(e);
                guiSystem.showErrorMessage("Error", "An error occurred writing the project settings", e, parentGUIThing);
            }

            // The target folder is the root folder joined with the project name, so a root of
            // /work and a name of NewMIProject give /work/NewMIProject; an empty root field yields
            // the default root.
            File f = new File(wpage.getProjectRootRootFolderName(), wpage.getProjectName());

            if (f.exists()) {
                String errorMessage = "Folder " +
                		wpage.getProjectName() + 
                        " already exists as subfolder of " + 
                        wpage.getProjectRootRootFolderName() + 
                        ".\nPlease specifiy a different project name or root folder.";
                Strings.logging(errorMessage);
                guiSystem.showErrorMessage("Error", errorMessage, new Exception("Folder already exists: " + f.getAbsolutePath()), parentGUIThing);
                success = false;
            }

            if (success) {

                IProject project = null;

                // create Project
                try {

                    // The JSP choice creates the project and then fills it using fixed names
                    // "Constants" and "TableViewBean"; otherwise only an AWT project is made.
                    if (wpage.getRadioSelectJSP()) {

                        project = (IProject) OpentoolsFactory.getEPInstance().createNewSmartSyncProject(wpage.getProjectRootRootFolderName(), wpage.getProjectName(), true);

                        OpentoolsFactory.getEPInstance().createNewMEJSPSmartSyncProject(project, wpage.getNewProjectPackageName(), wpage.getNewProjectXMLName(), wpage.getNewProjectClassName(), 
                        		"Constants", wpage.getNewProjectMeAppName(), "TableViewBean");
                        
                    } else {
                        project = (IProject) OpentoolsFactory.getEPInstance().createNewAWTProject(wpage.getProjectRootRootFolderName(), wpage.getProjectName());
                    }

                    // A null project skips the rebuild and the import step without reporting an
                    // error.
                    if (project != null) {
                        ideInstance.rebuildCurrentProject(project, new int[] { 0 }, 0);

                        // Organize the imports of the newly created project
                        IWorkbenchWindow wbWindow = actualWorkbench.getActiveWorkbenchWindow();
                        IWorkbenchPage wbPage = wbWindow.getActivePage();
                        IWorkbenchPart activePart = wbPage.getActivePart();
                                           
                        BoOrganizeImportsAction organizeImportsAction = new BoOrganizeImportsAction(activePart.getSite());
                        
                        organizeImportsAction.run(actualStructuredSelection, project);
                   
                    }

                } catch (Exception fnfex) {
                    // The project may already be partly created at this point; nothing here
                    // removes it.
                    fnfex.printStackTrace();
                    guiSystem.showErrorMessage("Error", "An error has occured while trying to create the project structure", fnfex, parentGUIThing);
                }

            }
        }
        catch (Exception e) {
            // Failures outside the inner blocks are only logged, with no dialog.
            JavaPlugin.log(e);
        }

        // Returns true on every path, so the wizard closes after any error dialog as well as after
        // success.
        return true;
    }

}
