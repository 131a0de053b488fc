/*
 * An application object whose only work is to register itself with the application manager under
 * its name when it is built. Its life-cycle methods only write trace lines.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.logging.AbstractLogging;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.runtime.Application;

/**
 * The application object of a web UI framework application: it only
 * registers itself; the pages are served by the web container.
 */
public class WebDynproApplicationImpl implements Application {

    /**
     * Shared by all instances and created when the class is loaded.
     */
    private static final AbstractLogging trace = Trace.getInstance("MI/Deployment");

    private final String applicationName;

    public WebDynproApplicationImpl(String applicationName) {
        this.applicationName = applicationName;
        // Registration happens inside the constructor, so the manager holds the object before the
        // constructor returns. The name field is set first so the registration sees it.
        ApplicationManager.getInstance().registerApplication(this.getApplicationName(), this);
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void initApplication() {
        trace.log(80, this.toString() + " initApplication() called");
    }

    public void activateApplication() {
        trace.log(80, this.toString() + " activateApplication() called");
    }

    public void deactivateApplication() {
        trace.log(80, this.toString() + " deactivateApplication() called");
    }

    public void destroyApplication() {
        trace.log(80, this.toString() + " destroyApplication() called");
    }

    public String toString() {
        // Adds the name to the default Object text, giving the form
        // "...WebDynproApplicationImpl@hash: name".
        return super.toString() + ": " + this.getApplicationName();
    }
}
