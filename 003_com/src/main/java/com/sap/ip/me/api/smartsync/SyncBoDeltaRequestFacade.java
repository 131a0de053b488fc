package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.services.MeIterator;
public interface SyncBoDeltaRequestFacade {

    public void setGlobalResetProcessing(GlobalResetProcessing globalResetProcessing);

    public MeIterator getAllSyncBoDeltaRequests();

    public SyncBoDeltaRequest getSyncBoDeltaRequest(SyncBoDescriptor syncBoDescriptor);
}
