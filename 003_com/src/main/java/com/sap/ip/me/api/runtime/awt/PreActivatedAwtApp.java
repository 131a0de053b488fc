/*
 * AWT application that also receives preActivateApplication, besides the calls of AwtApplication.
 */
package com.sap.ip.me.api.runtime.awt;

/**
 * An AWT application that is shown before it is activated; it gets the
 * call {@link #preActivateApplication()} in between.
 */
public interface PreActivatedAwtApp extends AwtApplication {

    public void preActivateApplication();
}
