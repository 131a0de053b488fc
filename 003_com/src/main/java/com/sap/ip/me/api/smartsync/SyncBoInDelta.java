package com.sap.ip.me.api.smartsync;

/**
 * The changes of a SyncBo received from the server.
 */
public interface SyncBoInDelta {


}
