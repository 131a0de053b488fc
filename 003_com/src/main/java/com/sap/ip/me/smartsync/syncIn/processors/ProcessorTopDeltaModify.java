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
 * {@link IRowProcessor Row processor} used when top delta is &quot;modify&quot;.
 *
 * @see IRowProcessor
 * @see IRow
 * @see SyncBoInProcessor
 * @see SyncBoInProcessorFactory
 */
final class ProcessorTopDeltaModify extends InternalTopRowProcessor {

    /**
     * {@link IRowProcessor Row processor} used for child add.
     */
    private final InternalRowProcessor CHILD_ADD;

    /**
     * {@link IRowProcessor Row processor} used for child modify.
     */
    private final InternalRowProcessor CHILD_MODIFY;

    /**
     * {@link IRowProcessor Row processor} used for child delete.
     */
    private final InternalRowProcessor CHILD_DELETE;

    /**
     * Protected constructor.
     */
    protected ProcessorTopDeltaModify(final DataRuntimeImpl dataRuntime) {
        super(dataRuntime);
        this.CHILD_ADD = new ProcessorChildAdd(dataRuntime, this);
        this.CHILD_DELETE = new ProcessorChildDelete(dataRuntime, this);
        this.CHILD_MODIFY = new ProcessorChildModify(dataRuntime, this);
    }

    /**
     * @see InternalTopRowProcessor#getChildRowProcessor(ChildRowDescriptor, char, char[])
     */
    InternalRowProcessor getChildRowProcessor(final ChildRowDescriptor childRowDescriptor, final char action, final char[] syncKey) {
        // Child action codes are 'a' add, 'd' delete and 'm' modify. Any other character fails the
        // whole SyncBo.
        if (action == 'a') {
            return this.CHILD_ADD;
        }
        else if (action == 'd') {
            return this.CHILD_DELETE;
        }
        else if (action == 'm') {
            return this.CHILD_MODIFY;
        }
        else throw new IllegalArgumentException(new StringBuilder().append("Unexpected action: ").append(action).toString());
    }

    /**
     * @see InternalRowProcessor#startWithContainer()
     */
    void startWithContainer() {

        final BigInteger bigIntegerKey = BigInteger.valueOf(CharArrayHelper.charArrayToLong(currentTopRowKey, 0, currentTopRowKey.length));
        rowContainer = topRowManager.getRowObject(currentTopRowDescriptor, bigIntegerKey);

        final IAttributeDescriptor stateAttrDesc = currentTopRowDescriptor.getStateAdesCln();
        // The state is always read from the client row, before any switch to the server row.
        final State currentState = State.forByte((Byte)rowContainer.get(stateAttrDesc));
        
        // In error state, apply the changes to the server repository
        if (currentState.isError()) {
            // Child processors read this flag to pick server rows and server class descriptors.
            useServerRepository = true;
            // From here on, field values go into the server copy. The client row and its state
            // stay untouched.
            rowContainer = topRowManager.getServerRowObject(currentTopRowDescriptor, bigIntegerKey);
            InternalRowProcessor.TRACE.log(90, "In server repository ++");
        }
        else {
            // Only rows not in error move to a new state. Error rows keep theirs.
            final State nextState = currentState.srvMod(currentTopRowDescriptor);
            super.setRowStateWithContainer(currentTopRowDescriptor, nextState);
        }
        // SyncBo is in sync, so no processing
        if (currentState.isInSync()) {
            if (InternalRowProcessor.TRACE.isLogging(90)) {
                InternalRowProcessor.TRACE.log(70, "Ignoring modify message for SyncBo " + currentTopRowDescriptor + " with key " + bigIntegerKey + " because SyncBo is IN_SYNC: " + currentState);
            }
            // For state IN_SYNC and all further delta objects for SyncBo we will do NOOP
            ignoreDelta = true;
            // Persists the client row, carrying the state set above.
            this.persistenceAdapter.update(rowContainer);
        }
        // Otherwise process the modifications
        else {
            // Delta, child lists and field iterator are set up only when the modify is processed.
            super.assignStateIdWithContainer(currentTopRowDescriptor);
            currentSyncBoInDelta = new SyncBoInDeltaImpl(currentTopRowDescriptor, getSyncBoActionType(), bigIntegerKey);
            super.initialzeChildsToAdd();
            super.initialzeChildsToDelete();
            super.initialzeChildsToModify();
            super.initializeFieldIterator(currentTopRowDescriptor);
        }
    }

    /**
     * @see InternalRowProcessor#startWithWriter()
     */
    void startWithWriter() {

        final BigInteger bigIntegerKey = BigInteger.valueOf(CharArrayHelper.charArrayToLong(currentTopRowKey, 0, currentTopRowKey.length));
        final State currentState = super.loadSingleState(bigIntegerKey, currentTopRowDescriptor);
        // Computed for every state but used only outside the error branch.
        final State nextState = currentState.srvMod(currentTopRowDescriptor);

        persistenceWriter = persistenceAdapter.getPersistenceWriter();
        
        // In error state, apply the changes to the server repository
        if (currentState.isError()) {
            useServerRepository = true;
            // Every branch opens an update, including the in-sync one, so finishWithWriter can
            // always end it.
            persistenceWriter.beginUpdate(currentTopRowDescriptor.classDescriptorSrv(), currentTopRowKey, 0, currentTopRowKey.length);
            InternalRowProcessor.TRACE.log(90, "In server repository ++");
        }
        else {
            persistenceWriter.beginUpdate(currentTopRowDescriptor.classDescriptorCln(), currentTopRowKey, 0, currentTopRowKey.length);
            super.setRowStateWithWriter(currentTopRowDescriptor, nextState);
        }
        // SyncBo is in sync, so no processing
        if (currentState.isInSync()) {
            if (InternalRowProcessor.TRACE.isLogging(90)) {
                InternalRowProcessor.TRACE.log(70, "Ignoring modify message for SyncBo " + currentTopRowDescriptor + " with key " + bigIntegerKey + " because SyncBo is IN_SYNC: " + currentState);
            }
            // For state IN_SYNC and all further delta objects for SyncBo we will do NOOP
            ignoreDelta = true;
        }
        // Otherwise process the modifications
        else {
            super.assignStateIdWithWriter(currentTopRowDescriptor);
            super.initializeFieldIterator(currentTopRowDescriptor);
        }
    }

    /**
     * @see InternalRowProcessor#finishWithContainer()
     */
    void finishWithContainer() {
        // An ignored modify was already persisted in startWithContainer, and the observers skip
        // it, so nothing more is done for it.
        super.callSyncReplyObserver();
        if (!ignoreDelta) {
            super.callSyncBoInDeltaObserver(getRowChangeActionType());
            this.persistenceAdapter.update(rowContainer);
            super.processChildContainers();
        }
    }

    /**
     * @see InternalRowProcessor#finishWithWriter()
     */
    void finishWithWriter() {
        super.callSyncReplyObserver();
        // Closes the update opened by startWithWriter in every branch.
        persistenceWriter.end();
        // Cleared so that no later row reuses an ended writer.
        persistenceWriter = null;
    }

    /**
     * @see InternalRowProcessor#getSyncBoActionType()
     */
    SyncBoChangeActionType getSyncBoActionType() {
        return SyncBoChangeActionType.MODIFY;
    }

    /**
     * @see InternalRowProcessor#getRowChangeActionType()
     */
    RowChangeActionType getRowChangeActionType() {
        return RowChangeActionType.MODIFY;
    }

    /**
     * @see IRowProcessor#toString()
     */
    public String toString() {
        return "TOP_DELTA_MODIFY";
    }
}
