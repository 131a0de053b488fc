package com.sap.ip.me.api.smartsync;

/**
 * An ordered collection of SyncBos.
 */
public interface SyncBoList extends SyncBoCollection {
}
