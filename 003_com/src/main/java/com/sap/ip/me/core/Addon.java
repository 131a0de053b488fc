/*
 * Keeps the identity of an installed add-on (namespace, name and version), fixed at creation, in a
 * serializable form. The installer class name and the archive path are set afterwards.
 */
package com.sap.ip.me.core;

import java.io.Serializable;

/**
 * What is needed to call the external installer of an installed add-on
 * again when it is uninstalled: the add-on, the installer class and the
 * copy of the installation archive. Stored by serialization.
 */
public class Addon implements Serializable {

    /**
     * Kept fixed so that instances stored by serialization can still be read back by this class.
     */
    private static final long serialVersionUID = 1L;

    private final String namespace;

    private final String name;

    private final String version;

    /**
     * This and the archive path stay null until their setters are called.
     */
    private String installerClassName;

    private String installationZipFilePath;

    public Addon(String namespace, String name, String version) {
        this.namespace = namespace;
        this.name = name;
        this.version = version;
    }

    public String getInstallerClassName() {
        return installerClassName;
    }

    public void setInstallerClassName(String installerClassName) {
        this.installerClassName = installerClassName;
    }

    public String getInstallationZipFilePath() {
        return installationZipFilePath;
    }

    public void setInstallationZipFilePath(String installationZipFilePath) {
        this.installationZipFilePath = installationZipFilePath;
    }

    public String toString() {
        // Example: namespace "ns", name "app" and version "1.0" give "Addon[ns/app 1.0]".
        return "Addon[" + namespace + "/" + name + " " + version + "]";
    }
}
