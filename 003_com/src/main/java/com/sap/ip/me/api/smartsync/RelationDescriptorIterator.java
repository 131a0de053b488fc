/*
 * A typed iterator over RelationDescriptors that also reports its size.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Iterates over relation descriptors.
 */
public interface RelationDescriptorIterator {

    public boolean hasNext();

    public RelationDescriptor next();

    public int size();
}
