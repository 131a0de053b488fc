/*
 * Hands activators to ApplicationFactory, which starts and registers them with one shared
 * registration activator, or stops and removes them by key.
 */
package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.bundle.IActivatorBase;

/**
 * Registers and unregisters activators at the {@link ApplicationFactory}.
 */
public class DeclaredServiceActivator {

    /**
     * Any activator already registered under the same key is stopped and replaced by this one.
     */
    public void addRICActivator(IActivatorBase activator) {
        ApplicationFactory.registerBundle(activator);
    }

    /**
     * A null activator is ignored.
     */
    public void removeRICActivator(IActivatorBase activator) {
        ApplicationFactory.unregisterBundle(activator);
    }
}
