/*
 * A group of related fields, giving its FieldGroupType and an iterator over the members'
 * descriptors.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Describes a group of fields that belong together.
 */
public interface FieldGroupDescriptor {

    public FieldDescriptorIterator getAllFieldDescriptors();

    public FieldGroupType getFieldGroupType();
}
