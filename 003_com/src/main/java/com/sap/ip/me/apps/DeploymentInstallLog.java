/*
 * Collects the text lines of one application's installation log. Lines are appended in order and
 * read back as a copied array.
 */
package com.sap.ip.me.apps;

import java.io.Serializable;
import java.util.Vector;

/**
 * The installation log of one application, kept in the deployment inbox.
 */
public class DeploymentInstallLog implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String appName;

    /**
     * Never replaced and only grown, so the log keeps every line appended since creation.
     */
    private final Vector lines = new Vector();

    public DeploymentInstallLog(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Appends the lines (strings) to the log.
     */
    public void appendLines(Vector newLines) {
        for (int i = 0; i < newLines.size(); i++) {
            // String.valueOf turns each element into text, so a null element is stored as "null"
            // and other objects by their toString.
            lines.addElement(String.valueOf(newLines.elementAt(i)));
        }
    }

    public String[] getAllLines() {
        // Copies into a new array sized to the current count, so changes to the returned array
        // leave the log untouched.
        String[] all = new String[lines.size()];
        lines.copyInto(all);
        return all;
    }
}
