package com.sap.ip.me.api.smartsync;

public interface FieldGroupDescriptor {

    public FieldDescriptorIterator getAllFieldDescriptors();

    public FieldGroupType getFieldGroupType();
}
