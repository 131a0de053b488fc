package com.sap.ip.me.api.smartsync;

public interface FieldDescriptor {

    public RelationDescriptor getRelatedRelation();

    public RowDescriptor getRowDescriptor();

    public BasisFieldType getFieldType();

    public String getName();

    public String getFieldName();
}
