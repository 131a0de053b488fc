/*
 * Looks up SyncBo descriptors, all at once or by name. The char[] overload reads the name from
 * length characters beginning at startPos.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Gives access to the descriptors of the SyncBo types.
 */
public interface SyncBoDescriptorFacade {

    public SyncBoDescriptorIterator getAllSyncBoDescriptors();

    public SyncBoDescriptor getSyncBoDescriptor(String syncBoName);

    public SyncBoDescriptor getSyncBoDescriptor(char[] syncBoName, int startPos, int length);
}
