/*
 * On each logon, checks the application manager's pending installation sequence. It installs the
 * sequence when it is a scenario not yet installed whose applications are all downloaded.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.apps.InstallationScenario;

/**
 * Installs a pending installation scenario at the next logon once all of
 * its applications are downloaded.
 */
public class InstallationSequenceInstallTrigger implements LogonListener {

    public void userLoggedOn(User user) {
        ApplicationManager am = ApplicationManager.getInstance();
        MobileSolutionDescriptor msd = am.getInstallationSequence();
        // Also false for null, so having no sequence means no action.
        if (msd instanceof InstallationScenario) {
            InstallationScenario is = (InstallationScenario) msd;
            if (!is.isInstalled() && is.allMSDsAreAlreadyDowloaded()) {
                try {
                    am.installApplication(is);
                } catch (Exception e) {
                    Trace.getInstance("MI/Deployment").logException(50, e);
                }
            }
        }
    }
}
