/*
 * A relation, given as the row descriptor it points to and the field descriptor that holds the
 * reference.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Describes a relation between SyncBos.
 */
public interface RelationDescriptor {

    public RowDescriptor getRelatedRowDescriptor();

    public FieldDescriptor getRelatingFieldDescriptor();
}
