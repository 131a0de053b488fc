/*
 * Holds one registered FrameworkInterface in a static field; each call to register replaces the
 * previous one.
 */
package com.sap.ip.me.api.runtime.awt;

/**
 * Gives applications access to the frame of the client, which registers
 * itself here when it is created.
 */
public final class AWTConfigurationUI {

    private static FrameworkInterface framework;

    private AWTConfigurationUI() {
    }

    public static void register(FrameworkInterface frameworkInterface) {
        framework = frameworkInterface;
    }
}
