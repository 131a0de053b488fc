/*
 * A typed iterator over RowDescriptors that also reports its size.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Iterates over row descriptors.
 */
public interface RowDescriptorIterator {

    public boolean hasNext();

    public RowDescriptor next();

    public int size();
}
