/*
 * The application type of the framework itself. Install only writes a trace line, and uninstall
 * always fails with an InstallationException, so a framework descriptor is never removed through
 * this type.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.logging.Trace;

/**
 * The application type of the framework itself: it is installed with the
 * client, so there is nothing to install, and it cannot be uninstalled.
 */
public class FrameworkApplicationType implements ApplicationType {

    public void install(String source, MobileSolutionDescriptor msd) throws InstallationException {
        Trace.getInstance("MI/Deployment").log(80, "Framework " + msd.getName() + " is installed with the client");
    }

    public void uninstall(MobileSolutionDescriptor msd) throws InstallationException {
        throw new InstallationException("The framework cannot be uninstalled");
    }

    public String toString() {
        return "Framework";
    }
}
