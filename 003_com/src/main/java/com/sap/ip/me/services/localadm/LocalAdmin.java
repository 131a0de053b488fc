package com.sap.ip.me.services.localadm;

/**
 * The local administration of users and applications on the device.
 */
public interface LocalAdmin {
}
