/*
 * Gives access to per-type delta requests, either one by descriptor or all through an untyped
 * MeIterator, and takes a global reset processing setting.
 */
package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.services.MeIterator;

/**
 * Gives access to the delta requests of the SyncBo types.
 */
public interface SyncBoDeltaRequestFacade {

    public void setGlobalResetProcessing(GlobalResetProcessing globalResetProcessing);

    public MeIterator getAllSyncBoDeltaRequests();

    public SyncBoDeltaRequest getSyncBoDeltaRequest(SyncBoDescriptor syncBoDescriptor);
}
