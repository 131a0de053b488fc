/*
 * The metadata of one field: the row that holds it, its basis type, its two names, and the
 * relation it refers to.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Describes a field of a row of a SyncBo.
 */
public interface FieldDescriptor {

    public RelationDescriptor getRelatedRelation();

    public RowDescriptor getRowDescriptor();

    public BasisFieldType getFieldType();

    public String getName();

    public String getFieldName();
}
