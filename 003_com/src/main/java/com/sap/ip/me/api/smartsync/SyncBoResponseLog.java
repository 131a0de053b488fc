package com.sap.ip.me.api.smartsync;

/**
 * The log of the responses of the server to the changes of a SyncBo.
 */
public interface SyncBoResponseLog {


}
