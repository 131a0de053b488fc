/*
 * A typed iterator over SyncBoDescriptors that also reports its size.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Iterates over SyncBo descriptors.
 */
public interface SyncBoDescriptorIterator {

    public boolean hasNext();

    public SyncBoDescriptor next();

    public int size();
}
