/*
 * An outbound SyncBo delta that exposes only its change sequence number, as a string.
 */
package com.sap.ip.me.api.smartsync;

/**
 * The changes of a SyncBo sent to the server.
 */
public interface SyncBoOutDelta {

    public String getChangeSeqNo();
}
