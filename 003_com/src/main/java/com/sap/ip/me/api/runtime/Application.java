/*
 * Declares the calls by which the client initializes, activates, deactivates and destroys an
 * application, and reads its name.
 */
package com.sap.ip.me.api.runtime;

/**
 * An application run by the client, with the calls of its life cycle.
 */
public interface Application {

    public void initApplication();

    public void deactivateApplication();

    public String getApplicationName();

    public void destroyApplication();

    public void activateApplication();
}
