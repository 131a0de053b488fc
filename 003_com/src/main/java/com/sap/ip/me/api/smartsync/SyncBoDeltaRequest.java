package com.sap.ip.me.api.smartsync;

public interface SyncBoDeltaRequest {

    public void setProcessing(SyncBoDeltaRequestType requestProcessing);

    public SyncBoDescriptor getSyncBoDescriptor();

    public SyncBoDeltaRequestType getProcessing();
}
