/*
 * A typed iterator over FieldDescriptors that also reports its size.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Iterates over field descriptors.
 */
public interface FieldDescriptorIterator {

    public int size();

    public boolean hasNext();

    public FieldDescriptor next();
}
