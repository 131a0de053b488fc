/*
 * A typed iterator over FieldGroupDescriptors that also reports its size.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Iterates over field group descriptors.
 */
public interface FieldGroupDescriptorIterator {

    public boolean hasNext();

    public FieldGroupDescriptor next();

    public int size();
}
