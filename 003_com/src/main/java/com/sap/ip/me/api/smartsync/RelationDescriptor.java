package com.sap.ip.me.api.smartsync;

public interface RelationDescriptor {

    public RowDescriptor getRelatedRowDescriptor();

    public FieldDescriptor getRelatingFieldDescriptor();
}
