/*
 * A SyncBo type: its name, its top row and all its rows (by iteration or by name), plus three
 * flags for whether the client may create, modify or delete.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Describes a type of SyncBo (synchronization business object): its name,
 * its rows and which changes the client may make.
 */
public interface SyncBoDescriptor {

    public String getSyncBoName();

    public RowDescriptor getTopRowDescriptor();

    public RowDescriptorIterator getAllRowDescriptors();

    public RowDescriptor getRowDescriptor(String rowName);

    public boolean isAllowedCreate();

    public boolean isAllowedModify();

    public boolean isAllowedDelete();
}
