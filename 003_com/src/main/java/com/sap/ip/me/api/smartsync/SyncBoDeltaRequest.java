/*
 * The delta request for one SyncBo type. It exposes that type and a processing mode that can be
 * both read and set.
 */
package com.sap.ip.me.api.smartsync;

/**
 * The request for the changes of SyncBos of one type from the server.
 */
public interface SyncBoDeltaRequest {

    public void setProcessing(SyncBoDeltaRequestType requestProcessing);

    public SyncBoDescriptor getSyncBoDescriptor();

    public SyncBoDeltaRequestType getProcessing();
}
