/*
 * A row's metadata: its name, its owning SyncBoDescriptor, whether it is the top row, its key
 * field, and its outgoing relations. Field descriptors can be reached by iteration, by field name
 * or by index, and getFieldCount gives their number.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Describes a row of a SyncBo: its fields, key field and relations. A
 * SyncBo has one top row and may have child rows.
 */
public interface RowDescriptor {

    public String getRowName();

    public SyncBoDescriptor getSyncBoDescriptor();

    /**
     * Returns whether this is the top row of the SyncBo.
     */
    public boolean isTop();

    public FieldDescriptorIterator getAllFieldDescriptors();

    public FieldDescriptor getKeyFieldDescriptor();

    public FieldDescriptor getFieldDescriptor(String fieldName);

    public FieldDescriptor getFieldDescriptor(int index);

    public int getFieldCount();

    public RelationDescriptorIterator getRelatingRelations();
}
