package com.sap.ip.me.api.smartsync;

/**
 * The change of a row sent to the server.
 */
public interface RowOutDelta {


}
