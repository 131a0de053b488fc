package com.sap.ip.me.api.smartsync;

public interface FieldDescriptorIterator {

    public int size();

    public boolean hasNext();

    public FieldDescriptor next();
}
