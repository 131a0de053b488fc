package com.sap.ip.me.api.runtime.awt;

/**
 * The frame of the client in which AWT applications are shown.
 */
public interface FrameworkInterface {
}
