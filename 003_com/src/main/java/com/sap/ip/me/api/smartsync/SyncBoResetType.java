package com.sap.ip.me.api.smartsync;

/**
 * How a SyncBo type is reset from the server.
 */
public class SyncBoResetType {

}
