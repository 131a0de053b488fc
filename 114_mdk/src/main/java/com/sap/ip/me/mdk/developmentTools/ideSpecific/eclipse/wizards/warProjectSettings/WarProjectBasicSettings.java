/*
 * Runs an export wizard that picks a project, adjusts its classpath and stores archive-build
 * settings on it. init makes sure the MDK installation is configured, launching the configuration
 * wizard if needed, and only then creates the settings page. addPages adds the project page and
 * then either the settings page or an error dialog when init left that page unset. On finish,
 * performFinish runs performOk through the wizard container; performOk builds a core classpath,
 * saves the page's options as project properties and adds or removes the MI nature. The status
 * fields carry a failure back to performFinish, which reports it in an error dialog.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.warProjectSettings;

import com.sap.ip.me.mdk.developmentTools.general.api.EP;
import com.sap.ip.me.mdk.developmentTools.general.api.IPropertySystem;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.api.StringBasedFileFilter;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPImageDescriptors;
import com.sap.ip.me.mdk.developmentTools.general.settings.IDESettings;
import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;
import com.sap.ip.me.mdk.developmentTools.general.wizards.sapmakewar.SAPMPWizardStringLiterals;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.selectProject.SelectAProjectWizardPage;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

public class WarProjectBasicSettings extends Wizard implements IExportWizard,
        SAPMPWizardStringLiterals {

    /**
     * Set true at the start of performFinish and of performOk, and cleared by any caught failure;
     * performFinish shows an error dialog when it ends false.
     */
    private boolean status;

    /**
     * Exception class name and message of the last recorded failure, used as the error dialog's
     * title and text.
     */
    private String statusType, statusMessage;

    WarProjectBasicSettingsPage myPage;

    SelectAProjectWizardPage selectPage;

    /*
     *  (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
     */
    public void init(IWorkbench workbench, IStructuredSelection selections) {
        try {
            Shell parentGUIThing = getShell ();

            MDKInstallation MDKInstall = MDKInstallation.getInstance();
            // The configuration wizard may complete the setup, so the second check re-reads the
            // flag instead of using an else.
            if ( !MDKInstall.isConfiguredOnce()) {
                OpentoolsFactory.getGuiSystem()
                        .invokeConfigurationWizard( parentGUIThing );
            }
            if ( MDKInstall.isConfiguredOnce()) {
                setNeedsProgressMonitor( true );
                // The settings page exists only when the installation is configured; addPages
                // tests it for null to choose between adding it and showing an error.
                myPage = new WarProjectBasicSettingsPage( "Project Settings" );
                setDefaultPageImageDescriptor( SAPImageDescriptors.SAP_LOGO );
            }
        }
        catch ( Exception e ) {
            MessageDialog.openError(getShell (),
                    "Configuration Error",
                    "Error during MI Plug-in installation");
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.wizard.IWizard#performFinish()
     */
    public boolean performFinish() {
        Cursor hourglass = new Cursor(getShell().getDisplay(),
                SWT.CURSOR_WAIT );
        ((Control) getShell()).setCursor(hourglass);

        status = true;

        IRunnableWithProgress op = new IRunnableWithProgress() {

            public void run(IProgressMonitor monitor)
                    throws InvocationTargetException, InterruptedException {

                IProject project = getSelectedProject();
                OpentoolsFactory.getIDEInstance();
                IDESettings is = null;
                try {
                    is = IDESettings.getInstance();
                    OpentoolsFactory.getPropertySystemInstance();
                } catch (Exception e) {
                    JavaPlugin.log(e);
                    status = false;
                    statusType = e.getClass().getName();
                    statusMessage = e.getMessage();
                }
                // performOk still runs when the settings lookup failed, and then receives a null
                // IDESettings.
                performOk(monitor, project, is);

                monitor.done();
            }
        };
        try {
            // With fork false the runnable runs in the calling thread, and with cancelable false
            // the monitor offers no cancel; anything it throws lands in the catch below.
            getContainer().run( false, false, op );
        }
        catch ( Exception e ) {
            JavaPlugin.log( e );
            status = false;
            statusType = e.getClass().getName();
            statusMessage = e.getMessage();
        }

        if ( !status ) {
            MessageDialog.openError (getShell (), statusType, statusMessage );
        }

        hourglass.dispose();
        hourglass = new Cursor( getShell().getDisplay(),
                SWT.CURSOR_ARROW );
        ((Control) getShell()).setCursor(hourglass);

        // Always returns true, so the wizard closes whether or not an error was shown.
        return true;
    }

    /**
     * Rebuilds the project's core classpath, then saves the page options and syncs the MI nature.
     * Each stage has its own catch, so a classpath failure is only logged and the settings are
     * still saved. Returns true in every case; failures surface only through status.
     */
    public boolean performOk(IProgressMonitor monitor, IProject project,
            IDESettings ids) {
        status = true;

        /* Adjust project classpath */
        try {
            MDKInstallation mat = MDKInstallation.getInstance();
            EP ep = OpentoolsFactory.getEPInstance();
            // The installation's jar list depends on whether the project is a JSP project. The MDK
            // API jar under the Eclipse folder is always appended, and the IDE tools jar is added
            // for JSP projects.
            List coreClassPath = mat.getListofJars(ep.isJSPProject(project));
            coreClassPath.add(MIPlugin.getEclipseFolder() + File.separator
                    + mat.getMDKApiRelativeFileName());
            if (ep.isJSPProject(project)) {
                coreClassPath.add(ids.getToolsjar());
            }
            StringBasedFileFilter recFilter = new StringBasedFileFilter() {

                public boolean accept(String[] project, boolean isDirectory) {

                    // Accepts paths by segment: app-root alone; a two-segment path whose second
                    // segment is WEB-INF; any path of three or more segments whose third is lib.
                    // For example, app-root/WEB-INF/lib passes, while app-root/src fails.
                    if (project[0].equals("app-root")) {
                        if (project.length == 1) {
                            return true;
                        }
                        if (project.length != 2) {
                            if (project[2].equals("lib")) {
                                return true;
                            } else {
                                return false;
                            }

                        }
                        if (project[1].equals("WEB-INF")) {
                            return true;
                        }
                    }

                    return false;
                }

            };

            StringBasedFileFilter acceptFilter = new StringBasedFileFilter() {

                public boolean accept(String[] project, boolean isDirectory) {

                    // Needs at least four segments, so app-root/WEB-INF/lib itself is rejected and
                    // only entries such as app-root/WEB-INF/lib/util.jar pass.
                    if (project.length < 4) {
                        return false;
                    }
                    return (project[0].equals("app-root")
                            && project[1].equals("WEB-INF")
                            && project[2].equals("lib") && project[3]
                            .endsWith(".jar"));
                }

            };

            // Each result is a path split into segments; getFileObjectFor turns it into the entry
            // appended after the installation jars.
            List libJarFiles = OpentoolsFactory.getIDEInstance()
                    .getAllFilesInProject(project, acceptFilter, recFilter);
            Iterator it = libJarFiles.iterator();
            while (it.hasNext()) {
                String currentJarFile[] = (String[]) it.next();
                coreClassPath.add(OpentoolsFactory.getIDEInstance()
                        .getFileObjectFor(project, currentJarFile));
            }
            OpentoolsFactory.getIDEInstance().adjustProjectClassPathTo(project,
                    coreClassPath, "core", true);
        }
        catch (Exception e) {
            JavaPlugin.log(e);
        }

        /* Save parameters per page */

        OpentoolsFactory.getIDEInstance();
        // These choices are stored per project under one property qualifier, with the booleans
        // written by String.valueOf as true or false.
        boolean inclResJar = myPage.isIncludeResourcesInJarFile();
        boolean inclClaJar = myPage.isIncludeClassesInJarFile();
        boolean inclUpperC = myPage.isWarUppercase();
        boolean mdkProjectIsChecked = myPage.isMdkProject();
        boolean startMEHomepageIsChecked = myPage.isStartME();
        String urlPattern = myPage.getUrlPattern();

        try {
            IPropertySystem matPropSyst = OpentoolsFactory
                    .getPropertySystemInstance();
            matPropSyst.saveProperty("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar", "classesInJarFile",
                    String.valueOf(inclClaJar), project);
            matPropSyst.saveProperty("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar", "resourcesInJarFile",
                    String.valueOf(inclResJar), project);
            matPropSyst.saveProperty("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar", "isMDKProject",
                    String.valueOf(mdkProjectIsChecked), project);
            matPropSyst.saveProperty("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar", "startMEHomepage",
                    String.valueOf(startMEHomepageIsChecked), project);
            matPropSyst.saveProperty("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar", "warFileInUppercase",
                    String.valueOf(inclUpperC), project);
            matPropSyst.saveProperty("com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar", "urlPattern",
                    urlPattern, project);

            // Add the mobile intelligence nature if missing; otherwise remove
            // the mobile intelligence nature and keep the other natures
            IProjectDescription desc = project.getDescription();
            String[] natures = desc.getNatureIds();
            if (mdkProjectIsChecked) {
                if (!project.hasNature(MIPlugin.getMINatureID())) {
                    // Appends the MI nature after the existing ones, so natures [a, b] become [a,
                    // b, MI]; nothing is written when the project already has it.
                    String[] newNatures = new String[natures.length + 1];
                    System.arraycopy(natures, 0, newNatures, 0, natures.length);
                    newNatures[newNatures.length - 1] = MIPlugin
                            .getMINatureID();
                    desc.setNatureIds(newNatures);
                    project.setDescription(desc, null);
                }
            } else {
                // A mutable copy is needed because Arrays.asList is fixed-size. remove drops only
                // the first occurrence and returns false when the nature is absent, and in that
                // case the description is left untouched.
                List kept = new java.util.ArrayList(java.util.Arrays.asList(natures));
                if (kept.remove(MIPlugin.getMINatureID())) {
                    desc.setNatureIds((String[]) kept.toArray(new String[kept.size()]));
                    project.setDescription(desc, null);
                }
            }
        } catch (Exception e) {
            // A failure stops at the failing step, leaves earlier property saves in place and only
            // clears status.
            status = false;
        }
        return true;
    }

    public IProject getSelectedProject () {
        return selectPage.getSelectedProject();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#getWindowTitle()
     */
    public String getWindowTitle() {
        return "MI: Create a MI Archive File";
    }

    /*
     * @see Wizard#addPages()
     */
    public void addPages() {
        super.addPages();
        // The project page is added first, so the user picks a project before the settings page;
        // getSelectedProject reads from it during finish.
        selectPage = new SelectAProjectWizardPage("Select project first",
                "Select a project first", null);
        addPage(selectPage);
        // myPage is null when init found no configured installation, and the wizard then has only
        // the project page.
        if ( myPage == null ) {
            MessageDialog.openError (getShell (),
                    "Configuration Error",
                    "Please configure the MI Plug-in.");
        } else {
            addPage(myPage);
        }
    }
}
