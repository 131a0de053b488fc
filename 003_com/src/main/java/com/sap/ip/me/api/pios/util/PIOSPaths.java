/*
 * Builds the folder paths of the peripheral support from the client installation folder, adding
 * pios and then config, log, install or properties. Each path is computed anew on every call from
 * Configuration. withSeparator makes sure the base ends with the separator, so the pieces can be
 * appended directly and every result ends with one too.
 */
package com.sap.ip.me.api.pios.util;

import com.sap.ip.me.api.conf.Configuration;

import java.io.File;

/**
 * The folders of the peripheral support inside the client installation.
 * Each path ends with the file separator.
 */
public final class PIOSPaths {

    private PIOSPaths() {
    }

    /**
     * Returns the installation folder of the client.
     */
    public static String getMIDir() {
        return withSeparator(Configuration.getInstallationDirectory());
    }

    /**
     * Returns the root folder of the peripheral support.
     */
    public static String getPIOSDir() {
        return getMIDir() + "pios" + File.separator;
    }

    public static String getPIOSConfigDir() {
        return getPIOSDir() + "config" + File.separator;
    }

    public static String getPIOSLogDir() {
        return getPIOSDir() + "log" + File.separator;
    }

    public static String getPIOSInstallationDir() {
        return getPIOSDir() + "install" + File.separator;
    }

    public static String getPIOSPropertiesDir() {
        return getPIOSDir() + "properties" + File.separator;
    }

    private static String withSeparator(String dir) {
        // A null installation folder becomes the empty string, so the base is just the separator
        // and getPIOSDir on Unix gives /pios/. Example: /opt/mi becomes /opt/mi/, and
        // getPIOSConfigDir then gives /opt/mi/pios/config/.
        if (dir == null) {
            dir = "";
        }
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }
}
