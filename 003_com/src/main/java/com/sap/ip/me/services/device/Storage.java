package com.sap.ip.me.services.device;

/**
 * A storage of the device, as the native device profile library reports
 * it.
 */
public class Storage {
}
