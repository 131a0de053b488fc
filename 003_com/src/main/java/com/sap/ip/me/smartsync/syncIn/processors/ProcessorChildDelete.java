/*
 * Applies a server "delete" for one child row of a SyncBo, in either of two modes. In container
 * mode startWithContainer loads the child row object from the server or client repository, as
 * chosen by the parent's useServerRepository flag. It then queues the object on the parent's
 * childContainersToDelete and records a DELETE row change on the parent's current delta. In writer
 * mode startWithWriter issues the delete through a persistence writer and ends it at once. A
 * delete carries no field values, so every field callback and both finish methods do nothing.
 */
package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.spi.persist.IClassDescriptor;

import java.math.BigInteger;

/**
 * {@link IRowProcessor Row processor} used when child delta is &quot;delete&quot;.
 *
 * @see IRowProcessor
 * @see IRow
 * @see SyncBoInProcessor
 * @see SyncBoInProcessorFactory
 */
final class ProcessorChildDelete extends InternalRowProcessor {

    /**
     * Protected constructor.
     */
    protected ProcessorChildDelete(final DataRuntimeImpl dataRuntime, final InternalTopRowProcessor parent) {
        super(dataRuntime, parent);
    }

    /**
     * @see InternalRowProcessor#startWithContainer()
     */
    void startWithContainer() {
        if (ignoreDelta) return;

        // The key characters are read as decimal text, e.g. {'4','2'} gives 42, and any non-digit
        // character makes the BigInteger constructor throw NumberFormatException.
        final BigInteger keyAsBigInteger = new BigInteger(String.valueOf(currentChildRowKey, 0, currentChildRowKey.length));
        if (super.getParent().useServerRepository) {
            rowContainer = childRowManager.getServerRowObject(currentChildRowDescriptor, keyAsBigInteger);
        }
        else {
            rowContainer = childRowManager.getRowObject(currentChildRowDescriptor, keyAsBigInteger);
        }
        // A missing row raises an exception to the caller instead of silently recording nothing
        // for this delete.
        if(rowContainer == null) {
            throw new IllegalArgumentException("No child row " + currentChildRowDescriptor + " with key " + keyAsBigInteger + " found to delete");
        }
        // This only queues the container and does not remove the row here; the row change recorded
        // next refers to the same container object.
        super.getParent().childContainersToDelete.addElement(rowContainer);
        super.getParent().currentSyncBoInDelta.addRowChange(currentChildRowDescriptor, getRowChangeActionType(), rowContainer);
    }

    /**
     * @see InternalRowProcessor#startWithWriter()
     */
    void startWithWriter() {
        if (ignoreDelta) return;

        persistenceWriter = persistenceAdapter.getPersistenceWriter();
        IClassDescriptor childClassDescriptor = null;
        if (super.getParent().useServerRepository) {
            childClassDescriptor = currentChildRowDescriptor.classDescriptorSrv();
        }
        else {
            childClassDescriptor = currentChildRowDescriptor.classDescriptorCln();
        }
        // The whole key array is passed, and end() follows immediately because finishWithWriter
        // does nothing, so this delete must be complete on its own.
        persistenceWriter.delete(childClassDescriptor, currentChildRowKey, 0, currentChildRowKey.length);
        persistenceWriter.end();
    }

    /**
     * @see InternalRowProcessor#finishWithContainer()
     */
    void finishWithContainer() {
    	
    }

    /**
     * @see InternalRowProcessor#finishWithWriter()
     */
    void finishWithWriter() {
    	
    }

    /**
     * @see InternalRowProcessor#setNextFieldInitialWithContainer(boolean)
     */
    void setNextFieldInitialWithContainer(final boolean useInitialFieldValue) {
    	
    }

    /**
     * @see InternalRowProcessor#setNextFieldInitialWithWriter(boolean)
     */
    void setNextFieldInitialWithWriter(final boolean useInitialFieldValue) {
    	
    }

    /**
     * @see InternalRowProcessor#setNextFieldWithContainer(char[], int, int)
     */
    void setNextFieldWithContainer(final char[] value, final int start, final int length) {
    	
    }

    /**
     * @see InternalRowProcessor#setNextFieldWithWriter(char[], int, int)
     */
    void setNextFieldWithWriter(final char[] value, final int start, final int length) {
    	
    }

    /**
     * @see InternalRowProcessor#skipFields(int)
     */
    void skipFields(final int n) {
    	
    }

    /**
     * @see InternalRowProcessor#getRowChangeActionType()
     */
    RowChangeActionType getRowChangeActionType() {
        return RowChangeActionType.DELETE;
    }

    /**
     * @see IRowProcessor#toString()
     */
    public String toString() {
        return "CHILD_DELETE";
    }
}
