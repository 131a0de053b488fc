package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.syncIn.SyncBoInDeltaImpl;
import com.sap.ip.me.smartsync.util.CharArrayHelper;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;

import java.math.BigInteger;

/**
 * {@link IRowProcessor Row processor} used when top delta is &quot;delete&quot;.
 *
 * @see IRowProcessor
 * @see IRow
 * @see SyncBoInProcessor
 * @see SyncBoInProcessorFactory
 */
final class ProcessorTopDeltaDelete extends InternalTopRowProcessor {

    /**
     * {@link IRowProcessor Row processor} used for childs of a SyncBo being deleted.
     */
    private final InternalRowProcessor CHILD_NOOPER;

    /**
     * Protected constructor.
     */
    protected ProcessorTopDeltaDelete(final DataRuntimeImpl dataRuntime) {
        super(dataRuntime);
        // Children of a deleted SyncBo need no handling, since the whole SyncBo goes.
        this.CHILD_NOOPER = new ProcessorChildNooper(dataRuntime, this);
    }

    /**
     * @see InternalTopRowProcessor#getChildRowProcessor(ChildRowDescriptor, char, char[])
     */
    InternalRowProcessor getChildRowProcessor(final ChildRowDescriptor childRowDescriptor, final char action, final char[] syncKey) {
        return this.CHILD_NOOPER;
    }

    /**
     * @see InternalRowProcessor#startWithContainer()
     */
    void startWithContainer() {
        final BigInteger bigIntegerKey = BigInteger.valueOf(CharArrayHelper.charArrayToLong(currentTopRowKey, 0, currentTopRowKey.length));
        rowContainer = topRowManager.getRowObject(currentTopRowDescriptor, bigIntegerKey);

        final IAttributeDescriptor stateAttrDesc = currentTopRowDescriptor.getStateAdesCln();
        // The state attribute of the client row must hold a Byte, or this cast throws
        // ClassCastException.
        final State currentState = State.forByte((Byte)rowContainer.get(stateAttrDesc));

        // Computed before branching, so srvDel is evaluated even when the row turns out to be in
        // sync.
        final State nextState = currentState.srvDel(currentTopRowDescriptor);

        // In error state, drop the stored error response
        if (currentState.isError()) {
            // This runs before the in-sync check, so the response is dropped even if the delete is
            // then ignored or throws.
            super.getErrorConflictInbox().deleteSyncBoResponse(bigIntegerKey);
        }

        // SyncBo is in sync, so no processing
        if (currentState.isInSync()) {
            if (InternalRowProcessor.TRACE.isLogging(90)) {
                InternalRowProcessor.TRACE.log(70, "Ignoring delete message for SyncBo " + currentTopRowDescriptor + " with key " + bigIntegerKey + " because SyncBo is IN_SYNC: " + currentState);
            }
            // The row is written back with the state from srvDel, and the delete itself is skipped.
            super.setRowStateWithContainer(currentTopRowDescriptor, nextState);
            this.persistenceAdapter.update(rowContainer);
            // For state IN_SYNC and all further delta objects for SyncBo we will do NOOP
            ignoreDelta = true;
        }
        // Otherwise process the deletion
        else if (nextState == State.END) {
            // Only a transition to END allows the delete. The actual removal waits for
            // finishWithContainer.
            currentSyncBoInDelta = new SyncBoInDeltaImpl(currentTopRowDescriptor, getSyncBoActionType(), bigIntegerKey);
        }
        else {
            // Any other target state means the state machine forbids a server delete here, so the
            // SyncBo is aborted.
            throw new IllegalStateException(new StringBuilder().
                    append("Unexpected next State :").append(nextState).
                    append(", current state was ").append(currentState).
                    toString());
        }
    }

    /**
     * @see InternalRowProcessor#startWithWriter()
     */
    void startWithWriter() {

        final BigInteger bigIntegerKey = BigInteger.valueOf(CharArrayHelper.charArrayToLong(currentTopRowKey, 0, currentTopRowKey.length));
        // The writer path reads only the state, not the whole row.
        final State currentState = super.loadSingleState(bigIntegerKey, currentTopRowDescriptor);
        final State nextState = currentState.srvDel(currentTopRowDescriptor);

        // Fetched before branching, because the in-sync branch may need it to write the new state.
        persistenceWriter = persistenceAdapter.getPersistenceWriter();
        
        // In error state, drop the stored error response
        if (currentState.isError()) {
            super.getErrorConflictInbox().deleteSyncBoResponse(bigIntegerKey);
        }

        // SyncBo is in sync, so no processing
        if (currentState.isInSync()) {
            if (InternalRowProcessor.TRACE.isLogging(90)) {
                InternalRowProcessor.TRACE.log(70, "Ignoring modify message for SyncBo " + currentTopRowDescriptor + " with key " + bigIntegerKey + " because SyncBo is IN_SYNC: " + currentState);
            }
            // For state IN_SYNC and all further delta objects for SyncBo we will do NOOP
            ignoreDelta = true;
            // The state is written only when srvDel changes it, which avoids an empty update.
            if (currentState != nextState) {
                persistenceWriter.beginUpdate(currentTopRowDescriptor.classDescriptorCln(), currentTopRowKey, 0, currentTopRowKey.length);
                super.setRowStateWithWriter(currentTopRowDescriptor, nextState);
                persistenceWriter.end();
            }
        }
        // Otherwise process the deletion
        else if (nextState == State.END) {
            // Unlike the container path, the writer path deletes at once in the start step.
            super.deleteSyncBo(currentTopRowDescriptor, bigIntegerKey);
        }
        else {
            throw new IllegalStateException(new StringBuilder().
                    append("Unexpected next State :").append(nextState).
                    append(", current state was ").append(currentState).
                    toString());
        }
    }

    /**
     * @see InternalRowProcessor#finishWithContainer()
     */
    void finishWithContainer() {
        // An ignored delete also skips the observers.
        if (ignoreDelta) return;

        super.callSyncReplyObserver();
        super.callSyncBoInDeltaObserver(getRowChangeActionType());
        // The key is taken from the loaded container instead of parsing the key chars again.
        final BigInteger topKey = (BigInteger)rowContainer.getKey();
        super.deleteSyncBo(currentTopRowDescriptor, topKey);
    }

    /**
     * @see InternalRowProcessor#finishWithWriter()
     */
    void finishWithWriter() {
        if (ignoreDelta) return;

        super.callSyncReplyObserver();
        // Ends the writer fetched in startWithWriter, which is still open here because ignoreDelta
        // was not set.
        persistenceWriter.end();
        persistenceWriter = null;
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
     * @see InternalRowProcessor#getSyncBoActionType()
     */
    SyncBoChangeActionType getSyncBoActionType() {
        return SyncBoChangeActionType.DELETE;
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
        return "TOP_DELTA_DELETE";
    }
}
