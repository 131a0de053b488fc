package com.sap.ip.me.api.smartsync;

/**
 * A change of a row received from the server.
 */
public interface RowChange {


}
