/*
 * Two callbacks that receive string arguments; either may throw any exception back to its caller.
 */
package com.sap.ip.me.api.deploy;

/**
 * The installer of an add-on, called when the add-on is installed or
 * uninstalled with the files the add-on brought.
 */
public interface AddOnInstaller {

    public void install(String[] args) throws Exception;

    public void uninstall(String[] args) throws Exception;
}
