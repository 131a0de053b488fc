/*
 * Backs the JSP page that asks whether a new installation package should be installed now. The
 * answer goes to the application manager, which either runs the package at once or schedules it.
 * The user always lands on the home page.
 */
package com.sap.ip.me.apps.jsp;

import com.sap.ip.me.core.ApplicationManager;

import javax.servlet.http.HttpServletRequest;

/**
 * The question of the JSP client whether a new installation package is to
 * be installed now (<code>clinstyes</code>) or later.
 */
public class InstallationPackage {

    public static final String EVENT_INSTALL_NOW = "clinstyes";

    public static boolean isInstallationPackageAvailable() {
        return ApplicationManager.isNewInstallationPackageAvailable();
    }

    /**
     * Returns the page that asks the question.
     */
    public String showQuestion() {
        return JSPConstants.JSP_CLINST_QUESTION;
    }

    /**
     * Handles the answer: install now, or schedule the package.
     */
    public String doAction(String event, HttpServletRequest request) {
        // Any event other than clinstyes, compared without case, counts as "later"; a null event
        // throws a NullPointerException here.
        if (event.equalsIgnoreCase(EVENT_INSTALL_NOW)) {
            ApplicationManager.executeInstallationPackage();
        } else {
            ApplicationManager.scheduleInstallationPackage();
        }
        return JSPConstants.JSP_HOME;
    }
}
