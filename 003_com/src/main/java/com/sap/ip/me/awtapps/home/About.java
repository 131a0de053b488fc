/*
 * Builds the multi-line about text from the version data, the runtime, the Java version with its
 * vendor, and the operating system name.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.MEVersion;

/**
 * The text of the about dialog: version of the client and of the Java
 * runtime.
 */
public class About {

    public String getInfo() {
        // Uses the platform line separator, so the lines break the way the running system expects.
        String nl = System.getProperty("line.separator");
        // Example layout: full name, then "Version x Build y", "Runtime r", "Java v (vendor)", and
        // the system name on the last line with no separator after it.
        return new StringBuffer().append(MEVersion.getFullName()).append(nl)
            .append("Version ").append(MEVersion.getMainVersion()).append(" Build ").append(MEVersion.getBuild()).append(nl)
            .append("Runtime ").append(Configuration.getMERuntime()).append(nl)
            .append("Java ").append(System.getProperty("java.version")).append(" (")
            .append(Configuration.getJVMVendorName()).append(')').append(nl)
            .append(Configuration.getOperatingSystemName()).toString();
    }
}
