/*
 * Declares installing from a source and uninstalling by descriptor; both report failure with an
 * InstallationException.
 */
package com.sap.ip.me.core;

/**
 * A type of application (AWT, JSP, add-on, ...): it knows how to install
 * and uninstall applications of its type.
 */
public interface ApplicationType {

    public void install(String source, MobileSolutionDescriptor msd) throws InstallationException;

    public void uninstall(MobileSolutionDescriptor msd) throws InstallationException;
}
