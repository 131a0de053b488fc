/*
 * Applies a server "modify" to one child row, in container or writer mode. Both start methods pick
 * the server or client repository by the parent's useServerRepository flag and then call
 * initializeFieldIterator. The field callbacks inherited from InternalRowProcessor then write the
 * incoming values into that row. In writer mode the update opened by startWithWriter stays open
 * across those callbacks and is closed by finishWithWriter.
 */
package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.util.CharArrayHelper;

import java.math.BigInteger;

/**
 * {@link IRowProcessor Row processor} used when child delta is &quot;modify&quot;.
 *
 * @see IRowProcessor
 * @see IRow
 * @see SyncBoInProcessor
 * @see SyncBoInProcessorFactory
 */
final class ProcessorChildModify extends InternalRowProcessor {

    /**
     * Protected constructor.
     * 
     */
    protected ProcessorChildModify(final DataRuntimeImpl dataRuntime, final InternalTopRowProcessor parent) {
        super(dataRuntime, parent);
    }

    /**
     * @see InternalRowProcessor#startWithContainer()
     */
    void startWithContainer() {
        if (ignoreDelta) return;

        // Unlike the child delete path, the key passes through a long, e.g. {'4','2'} becomes 42L
        // and then BigInteger 42, so only keys within the long range can be represented.
        final BigInteger childRowKey = BigInteger.valueOf(CharArrayHelper.charArrayToLong(currentChildRowKey, 0, currentChildRowKey.length));
        if (super.getParent().useServerRepository) {
            rowContainer = childRowManager.getServerRowObject(currentChildRowDescriptor, childRowKey);
        }
        else {
            rowContainer = childRowManager.getRowObject(currentChildRowDescriptor, childRowKey);
        }
        super.getParent().childContainersToModify.addElement(rowContainer);
        super.getParent().currentSyncBoInDelta.addRowChange(currentChildRowDescriptor, getRowChangeActionType(), rowContainer);
        super.initializeFieldIterator(currentChildRowDescriptor);
    }

    /**
     * @see InternalRowProcessor#startWithWriter()
     */
    void startWithWriter() {
        if (ignoreDelta) return;

        persistenceWriter = persistenceAdapter.getPersistenceWriter();
        if (super.getParent().useServerRepository) {
            persistenceWriter.beginUpdate(currentChildRowDescriptor.classDescriptorSrv(), currentChildRowKey, 0, currentChildRowKey.length);
        }
        else {
            persistenceWriter.beginUpdate(currentChildRowDescriptor.classDescriptorCln(), currentChildRowKey, 0, currentChildRowKey.length);
            // Only the client row gets its state set to SYNCED; the server-repository copy is
            // updated without a state change.
            super.setRowStateWithWriter(currentChildRowDescriptor, State.SYNCED);
        }
        super.initializeFieldIterator(currentChildRowDescriptor);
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
        // When ignoreDelta is set, startWithWriter opened no update, so there is nothing to end.
        if (ignoreDelta) return;
        persistenceWriter.end();
    }

    /**
     * @see IRowProcessor#toString()
     */
    public String toString() {
        return "CHILD_MODIFY";
    }

    /**
     * @see InternalRowProcessor#getRowChangeActionType()
     */
    RowChangeActionType getRowChangeActionType() {
        return RowChangeActionType.MODIFY;
    }
}
