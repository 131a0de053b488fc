/*
 * Workbench menu action delegate that turns an action id into a task. Seven ids each open a new
 * wizard in a WizardDialog, one opens the workbench preference dialog on the MDK configuration
 * page, and one stops the Mobile Extension. The workbench calls init first with the window, whose
 * shell and workbench every wizard and dialog then uses, and run compares the id against the
 * constants in a fixed order. Wizards receive a null selection, and errors while stopping are
 * logged rather than thrown.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.actions;

import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newProjectFromExisting.NewProjectFromExistingProjectWizard;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newSmartSyncProject.NewSmartSyncProjectWizard;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.openWar.OpenWarWizard;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar.ProjectLaunchConfigurationDelegate;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar.SAPExportJSPWizard;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar.SAPMPWizard;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapnewproject.SAPNPWizard;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.warProjectSettings.WarProjectBasicSettings;

import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/** Class implementing an action to invoke a wizard when a particular menu item is activated */
public class WizardInvokeAction implements IWorkbenchWindowActionDelegate {

    /**
     * Each constant is matched against IAction.getId() in run, so it must equal the id the menu
     * action is registered under; an id with no matching branch does nothing.
     */
    public static final String CREATE_ARCHIVE_ACTION = "com.sap.ip.me.mdk.developmentTools.actions.CREATE_ARCHIVE";

    public static final String IMPORT_ARCHIVE_ACTION = "com.sap.ip.me.mdk.developmentTools.actions.IMPORT_ARCHIVE";

    public static final String WAR_PROJECT_SETUP = "com.sap.ip.me.mdk.developmentTools.actions.WAR_PROJECT_SETUP";

    public static final String CREATE_FROM_EXISTING_ACTION = "com.sap.ip.me.mdk.developmentTools.actions.CREATE_FROM_EXISTING";

    public static final String PROJECT_PROPERTIES_ACTION = "com.sap.ip.me.mdk.developmentTools.actions.PROJECT_PROPERTIES";

    public static final String NEW_SMARTSYNC_PROJECT_ACTION = "com.sap.ip.me.mdk.developmentTools.actions.NEW_SMARTSYNC_PROJECT";

    public static final String BO_SETTINGS_ACTION = "com.sap.ip.me.mdk.developmentTools.actions.BO_SETTINGS";

    public static final String NEW_ME_PROJECT_ACTION = "com.sap.ip.me.mdk.developmentTools.actions.NEW_ME_PROJECT";
    
    public static final String PROFILE_EDITOR_ACTION = "com.sap.ip.me.mdk.developmentTools.actions.PROFILE_EDITOR";
    
    public static final String CONFIGURE_PLUGINS_ACTION = "com.sap.ip.me.mdk.developmentTools.actions.CONFIGURE_PLUGINS";   
    
	public static final String EXPORT_JSP_ACTION = "com.sap.ip.me.mdk.developmentTools.actions.EXPORT_JSP";

	public static final String STOP_ME_ACTION = "com.sap.ip.me.mdk.developmentTools.actions.STOP_ME";

    /**
     * Set by init and read by every wizard and dialog branch of run, so those branches depend on
     * init having run first.
     */
    IWorkbenchWindow window;

    public void dispose() {

    }

    public void init(IWorkbenchWindow window) {
        this.window = window;

    }

    public void run(IAction action) {
        // The id must be non-null, since each branch calls equals on it.
        String actionId = action.getId();

        if (actionId.equals(CREATE_ARCHIVE_ACTION)) {
            invokeWizardInANewDialog(new SAPMPWizard());
        }
        else if (actionId.equals(EXPORT_JSP_ACTION)) {
            invokeWizardInANewDialog(new SAPExportJSPWizard());
        }
		else if (actionId.equals(STOP_ME_ACTION)) {
			stopME();
		}        
        else if (actionId.equals(NEW_SMARTSYNC_PROJECT_ACTION)) {
            invokeWizardInANewDialog(new NewSmartSyncProjectWizard());
        }
        else if (actionId.equals(IMPORT_ARCHIVE_ACTION)) {
            invokeWizardInANewDialog(new OpenWarWizard());
        }
        else if (actionId.equals(CREATE_FROM_EXISTING_ACTION)) {
            invokeWizardInANewDialog(new NewProjectFromExistingProjectWizard());
        }
        else if (actionId.equals(PROJECT_PROPERTIES_ACTION)) {
            invokeWizardInANewDialog(new WarProjectBasicSettings());
        }
        else if (actionId.equals(NEW_ME_PROJECT_ACTION)) {
            invokeWizardInANewDialog(new SAPNPWizard());
        }
        else if (actionId.equals(CONFIGURE_PLUGINS_ACTION)) {
            // The configure-plugins branch shows the workbench's preference tree in a
            // MyPreferenceDialog parented to the window shell, selecting the page from
            // MIPlugin.getConfigurationPageID before open so the dialog starts on it.
            final MIPlugin mainPlugin = MIPlugin.getDefault();
            final PreferenceManager prefManager = ((AbstractUIPlugin)  mainPlugin).getWorkbench().getPreferenceManager();
            final WizardInvokeAction owner = this;
            final MyPreferenceDialog dialog = new MyPreferenceDialog(owner, window.getShell(), prefManager);
            dialog.setSelectedNodePreference(MIPlugin.getConfigurationPageID());
            ((Window) dialog).open();
        }
        else if (actionId.equals(PROFILE_EDITOR_ACTION))
        {
        }      
    }

    private void invokeWizardInANewDialog(IWorkbenchWizard newWizard) {
        // Each wizard is initialised with the window's workbench and a null selection, so it never
        // sees what is selected in the workbench; the modal WizardDialog's open returns only after
        // the wizard finishes or is cancelled.
        newWizard.init(window.getWorkbench(), null);
        final WizardDialog wizardDialog = new WizardDialog(window.getShell(), newWizard);
        ((Window) wizardDialog).open();

    }

    /**
     * Selection changes are ignored, and nothing is kept between runs apart from the window.
     */
    public void selectionChanged(IAction action, ISelection selection) {

    }
//		 Stops the Mobile Extension
	public void stopME()
    {
        // A new launch delegate is built on each call, and mdkStop is given only the
        // MDKInstallation singleton. Checked I/O and core exceptions, as well as any other
        // exception, are written to the JDT UI plugin log and not rethrown, so the menu action
        // itself never fails.
        ProjectLaunchConfigurationDelegate proLaunch = new ProjectLaunchConfigurationDelegate();
    	try
			{
				MDKInstallation pdk = MDKInstallation.getInstance();
				proLaunch.mdkStop(null,null,pdk);
			}
			catch (CoreException e)
			{
				JavaPlugin.log(e);
			}
			catch (IOException e)
			{
				JavaPlugin.log(e);
			}
			catch (Exception e) {
                JavaPlugin.log(e);
            }
    }

}
