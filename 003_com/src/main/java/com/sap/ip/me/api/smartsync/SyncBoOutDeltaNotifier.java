package com.sap.ip.me.api.smartsync;

/**
 * Registers the observers of outbound SyncBo deltas.
 */
public interface SyncBoOutDeltaNotifier {


}
