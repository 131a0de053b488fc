/*
 * Inserts a new top-level SyncBo row delivered by the server, in container or writer mode. The
 * start methods create or open the row, assign its state id and initialize the field iterator so
 * incoming field values fill it. The finish methods notify the sync reply observer and persist the
 * row. Every child of an added SyncBo is handled by the single ProcessorChildAdd instance, which
 * receives this processor as its parent.
 */
package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.syncIn.SyncBoInDeltaImpl;
import com.sap.ip.me.smartsync.util.CharArrayHelper;

import java.math.BigInteger;

/**
 * {@link IRowProcessor Row processor} used when top delta is &quot;add&quot;.
 *
 * @see IRowProcessor
 * @see IRow
 * @see SyncBoInProcessor
 * @see SyncBoInProcessorFactory
 */
final class ProcessorTopDeltaAdd extends InternalTopRowProcessor {

    /**
     * {@link IRowProcessor Row processor} used for child add.
     */
    private final InternalRowProcessor CHILD_ADD;

    /**
     * Protected constructor.
     */
    protected ProcessorTopDeltaAdd(final DataRuntimeImpl dataRuntime) {
        super(dataRuntime);
        this.CHILD_ADD = new ProcessorChildAdd(dataRuntime, this);
    }

    /**
     * @see InternalTopRowProcessor#getChildRowProcessor(ChildRowDescriptor, char, char[])
     */
    InternalRowProcessor getChildRowProcessor(final ChildRowDescriptor childRowDescriptor, final char action, final char[] syncKey) {
        // The action and sync key are not consulted: every child row is routed to the child-add
        // processor whatever its action.
        return this.CHILD_ADD;
    }

    /**
     * @see InternalRowProcessor#startWithContainer()
     */
    void startWithContainer() {

        // The key characters pass through a long, e.g. {'7'} gives 7, and the same BigInteger keys
        // both the clean row object and the new INSERT delta.
        final BigInteger bigIntegerKey = BigInteger.valueOf(CharArrayHelper.charArrayToLong(currentTopRowKey, 0, currentTopRowKey.length));
        rowContainer = topRowManager.getCleanRowObject(currentTopRowDescriptor, bigIntegerKey);
        super.assignStateIdWithContainer(currentTopRowDescriptor);
        currentSyncBoInDelta = new SyncBoInDeltaImpl(currentTopRowDescriptor, getSyncBoActionType(), bigIntegerKey);
        super.initialzeChildsToAdd();
        super.initializeFieldIterator(currentTopRowDescriptor);
    }

    /**
     * @see InternalRowProcessor#startWithWriter()
     */
    void startWithWriter() {

        persistenceWriter = persistenceAdapter.getPersistenceWriter();
        persistenceWriter.beginInsert(currentTopRowDescriptor.classDescriptorCln(), currentTopRowKey, 0, currentTopRowKey.length);
        // The inserted client row starts in state SYNCED; unlike modify, this add path never
        // targets the server repository.
        super.setRowStateWithWriter(currentTopRowDescriptor, State.SYNCED);
        super.assignStateIdWithWriter(currentTopRowDescriptor);
        super.initializeFieldIterator(currentTopRowDescriptor);
    }

    /**
     * @see InternalRowProcessor#finishWithContainer()
     */
    void finishWithContainer() {
        super.callSyncReplyObserver();
        super.callSyncBoInDeltaObserver(getRowChangeActionType());
        // The observers run first, after the fields are filled, and the top row is inserted before
        // processChildContainers runs.
        this.persistenceAdapter.insert(rowContainer);
        super.processChildContainers();
    }

    /**
     * @see InternalRowProcessor#finishWithWriter()
     */
    void finishWithWriter() {
        super.callSyncReplyObserver();
        persistenceWriter.end();
        // Clearing the writer after end leaves no open writer between deltas; the next
        // startWithWriter fetches a fresh one.
        persistenceWriter = null;
    }

    /**
     * @see InternalRowProcessor#getSyncBoActionType()
     */
    SyncBoChangeActionType getSyncBoActionType() {
        return SyncBoChangeActionType.INSERT;
    }

    /**
     * @see InternalRowProcessor#getRowChangeActionType()
     */
    RowChangeActionType getRowChangeActionType() {
        return RowChangeActionType.INSERT;
    }

    /**
     * @see IRowProcessor#toString()
     */
    public String toString() {
        return "TOP_DELTA_ADD";
    }
}
