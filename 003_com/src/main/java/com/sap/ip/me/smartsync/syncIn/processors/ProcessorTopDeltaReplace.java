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
 * Top-row processor for a delta replace. The client row's state goes through srvMod. Unless the
 * row is IN_SYNC, all its children are deleted and re-added from the message, so children missing
 * from the message are lost.
 */
final class ProcessorTopDeltaReplace extends InternalTopRowProcessor {
	private final InternalRowProcessor CHILD_ADD;

	protected ProcessorTopDeltaReplace(final DataRuntimeImpl dataRuntime) {
		super(dataRuntime);

		CHILD_ADD = new ProcessorChildAdd(dataRuntime, this);
	}

	/** {@inheritDoc} */
	InternalRowProcessor getChildRowProcessor(
		final ChildRowDescriptor childRowDescriptor,
		final char action,
		final char[] syncKey) {
		// Only 'a' is accepted. Any other action throws IllegalArgumentException, so a replace can
		// carry only child adds.
		if (action == 'a') {
			// child rows of a replace are added
			return CHILD_ADD;
		}
		throw new IllegalArgumentException("Unexpected action: " + action); //$NON-NLS-1$
	}
	
	/** {@inheritDoc} */
	void startWithContainer() {

		// Find the real row
		final BigInteger bigIntegerKey =
			BigInteger.valueOf(
				CharArrayHelper.charArrayToLong(
					currentTopRowKey,
					0,
					currentTopRowKey.length));
		// The client row is looked up by the top-row key, converted to a long and wrapped in a
		// BigInteger.
		rowContainer =
			this.topRowManager.getRowObject(
				currentTopRowDescriptor,
				bigIntegerKey);
			
		// Check if the client row is in one of the SRV states due some conflict or error
		final IAttributeDescriptor stateAttrDesc =
			currentTopRowDescriptor.getStateAdesCln();
		final State currentState =
			State.forByte((Byte) rowContainer.get(stateAttrDesc));
		// The next state is stored as on the writer path, before the IN_SYNC check, so this write
		// happens even when the delta is then ignored.
		super.setRowStateWithContainer(currentTopRowDescriptor, currentState.srvMod(currentTopRowDescriptor));
		persistenceAdapter.update(rowContainer);
		// rows that are IN_SYNC ignore the delta replace
		if (currentState.isInSync()) {
			if (TRACE.isLogging(90)) {
				TRACE.log(70,
					"Ignoring modify message for SyncBo " //$NON-NLS-1$
						+ currentTopRowDescriptor
						+ " with key " //$NON-NLS-1$
						+ bigIntegerKey
						+ " because SyncBo is IN_SYNC: " //$NON-NLS-1$
						+ currentState);
			}
			// No field iterator or child list is set up on this path.
			ignoreDelta = true;
		} else {
			
			this.assignStateIdWithContainer(currentTopRowDescriptor);
	
			currentSyncBoInDelta = new SyncBoInDeltaImpl(
				currentTopRowDescriptor,
				getSyncBoActionType(),
				bigIntegerKey);
			
			// Children collected here are inserted only in finishWithContainer, after the old
			// children have been deleted.
			this.initialzeChildsToAdd();
			
			this.initializeFieldIterator(currentTopRowDescriptor);
		}
	}

	/** {@inheritDoc} */
	void startWithWriter() {

		final BigInteger bigIntegerKey =
			BigInteger.valueOf(
				CharArrayHelper.charArrayToLong(
					currentTopRowKey,
					0,
					currentTopRowKey.length));
		// Check if the client row is in one of the SRV states due some conflict or error
		final State currentState =
			super.loadSingleState(bigIntegerKey, currentTopRowDescriptor);
		final State nextState = currentState.srvMod(currentTopRowDescriptor);

		persistenceWriter = persistenceAdapter.getPersistenceWriter();
		// The update on the client class must be open before setRowStateWithWriter writes the next
		// state into it.
		persistenceWriter.beginUpdate(currentTopRowDescriptor.classDescriptorCln(), currentTopRowKey, 0, currentTopRowKey.length);

		// The next state is written even for IN_SYNC rows.
		super.setRowStateWithWriter(currentTopRowDescriptor, nextState);

		// rows that are IN_SYNC ignore the delta replace
		if (currentState.isInSync()) {
			if (TRACE.isLogging(90)) {
				TRACE.log(70,
					"Ignoring modify message for SyncBo " //$NON-NLS-1$
						+ currentTopRowDescriptor
						+ " with key " //$NON-NLS-1$
						+ bigIntegerKey
						+ " because SyncBo is IN_SYNC: " //$NON-NLS-1$
						+ currentState);
			}
			ignoreDelta = true;
		} else {
			
			this.assignStateIdWithWriter(currentTopRowDescriptor);
	
			// On the writer path the old children are deleted here, before any fields or added
			// children are written.
			deleteAllChilds(currentTopRowDescriptor, bigIntegerKey);
	
			this.initializeFieldIterator(currentTopRowDescriptor);
		}
	}

	/** {@inheritDoc} */
	void finishWithContainer() {
		// Order matters: the old children are deleted before processChildContainers inserts the
		// new ones. Swapping these two steps would delete the rows just added.
		super.callSyncReplyObserver();
		if (ignoreDelta) {
			return;
		}
		// transitions for action success
		super.callSyncBoInDeltaObserver(getRowChangeActionType());
		persistenceAdapter.update(rowContainer);

		//now see which child rows have to be deleted.  All Childs of the top-row which are not in the replace-list are assumed to be deleted.
		deleteAllChilds(currentTopRowDescriptor, (BigInteger)rowContainer.getKey());

		// rows from childToAdds are newly initialized rows and must be inserted into the Persistence
		processChildContainers();
	}

	/** {@inheritDoc} */
	void finishWithWriter() {
		super.callSyncReplyObserver();
		// Closes the update opened in startWithWriter. The writer is cleared so the next row
		// obtains a fresh one.
		persistenceWriter.end();
		persistenceWriter = null;
	}

	/** {@inheritDoc} */
	SyncBoChangeActionType getSyncBoActionType() {
		return SyncBoChangeActionType.REPLACE;
	}

	/** {@inheritDoc} */
	RowChangeActionType getRowChangeActionType() {
		return RowChangeActionType.MODIFY;
	}
	
	public String toString() {
		return "TOP_DELTA_REPLACE"; //$NON-NLS-1$
	}


}
