/*
 * Stores the server's version of a top row whose replace the server answered with an error or
 * conflict. On both paths validateMessageId runs first and may set ignoreDelta, in which case
 * nothing is recorded or written. Otherwise the reply is registered in the error/conflict inbox
 * before the client row's server-error transition, and a new server row in state SRV_REP is built
 * under classDescriptorSrv. The container path also creates the SyncBoInDelta in its start method
 * and collects child rows through CHILD_ADD. It inserts the top row and then its children in
 * finishWithContainer. The writer path inserts the row directly and commits it with end() in
 * finishWithWriter.
 */
package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.syncIn.SyncBoInDeltaImpl;
import com.sap.ip.me.smartsync.util.CharArrayHelper;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;

import java.math.BigInteger;

final class ProcessorTopErrorConflictReplace extends InternalTopRowProcessor {
	private final InternalRowProcessor CHILD_ADD;

	protected ProcessorTopErrorConflictReplace(
		final DataRuntimeImpl dataRuntime) {
			
		super(dataRuntime);

		CHILD_ADD = new ProcessorChildAdd(dataRuntime, this);
	}

	/** {@inheritDoc} */
	InternalRowProcessor getChildRowProcessor(
		final ChildRowDescriptor childRowDescriptor,
		final char action,
		final char[] syncKey) {
		// Only the add action is accepted for children. Any other action throws
		// IllegalArgumentException and aborts processing of this message.
		if (action == 'a') {
			return CHILD_ADD;
		}
		throw new IllegalArgumentException("Unexpected action: " + action); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	void startWithContainer() {		
		
		// The returned container is discarded below; what matters is whether ignoreDelta was set.
		rowContainer = this.validateMessageId();
		if (ignoreDelta) {
			return;
		}
				
		// Set only after the ignore check, so an ignored message leaves the flag unchanged.
		useServerRepository = true;
		
		
		final BigInteger key = BigInteger.valueOf(
			CharArrayHelper.charArrayToLong(
				currentTopRowKey,
				0,
				currentTopRowKey.length));
		
		// register the reply in the error/conflict inbox
		super.getErrorConflictInbox().insertSyncBoResponse(currentSyncReply.getMessageClass(), currentSyncReply.getText(),
		new Integer(currentSyncReply.getNumber()), key, currentTopRowDescriptor, currentSyncReply.getType());		
				
		
		// Runs after the inbox entry, which is the opposite order from the add processor. The
		// boolean result is ignored.
		topRowManager.transitionForActionServerError(currentTopRowDescriptor, key);

		// A fresh server-side container with the same key; it replaces the one from
		// validateMessageId and is persisted only in finishWithContainer.
		rowContainer =
			IPersistenceRuntime
				.getInstance()
				.getPersistenceContainerFactory()
				.create(
					currentTopRowDescriptor.classDescriptorSrv(),
					key);
					
		this.setRowStateWithContainer(currentTopRowDescriptor, State.SRV_REP);
		this.assignStateIdWithContainer(currentTopRowDescriptor);
		this.initialzeChildsToAdd();
		// Created here so that it exists when finishWithContainer calls the SyncBoInDelta
		// observer; the writer path creates none.
		currentSyncBoInDelta = new SyncBoInDeltaImpl(currentTopRowDescriptor, getSyncBoActionType(), key);
		this.initializeFieldIterator(currentTopRowDescriptor);			
	}

	/** {@inheritDoc} */
	void startWithWriter() {
		
		rowContainer = this.validateMessageId();
		if (ignoreDelta) {
			return;
		}
				
		useServerRepository = true;
		
		
		final BigInteger key = BigInteger.valueOf(
			CharArrayHelper.charArrayToLong(
				currentTopRowKey,
				0,
				currentTopRowKey.length));
		
		// register the reply in the error/conflict inbox
		super.getErrorConflictInbox().insertSyncBoResponse(currentSyncReply.getMessageClass(), currentSyncReply.getText(),
		new Integer(currentSyncReply.getNumber()), key, currentTopRowDescriptor, currentSyncReply.getType());		
				
		
		topRowManager.transitionForActionServerError(currentTopRowDescriptor, key);
			
		persistenceWriter = persistenceAdapter.getPersistenceWriter();
		// Even for a replace, the server row is inserted as a new row in the server class,
		// separate from the client row.
		persistenceWriter.beginInsert(currentTopRowDescriptor.classDescriptorSrv(), currentTopRowKey, 0, currentTopRowKey.length);
		
		
		IAttributeDescriptor stateAttrDescServer = currentTopRowDescriptor.getStateAdesSrv();
		persistenceWriter.set(stateAttrDescServer, State.SRV_REP.byteValue);
		IAttributeDescriptor stateIdAttrDescServer = currentTopRowDescriptor.getStateIdAttrDesc();
		// The whole currentStateId array is written, from offset 0 to its full length.
		persistenceWriter.set(stateIdAttrDescServer, currentStateId, 0, currentStateId.length);

		this.initializeFieldIterator(currentTopRowDescriptor);
	}

	/** {@inheritDoc} */
	void finishWithContainer() {
		if (!ignoreDelta){
			// The top row goes in before its children, which processChildContainers inserts next.
			persistenceAdapter.insert(rowContainer);
			processChildContainers();
			
			super.callSyncReplyObserver();
			super.callSyncBoInDeltaObserver(getRowChangeActionType());
		}
	}

	/** {@inheritDoc} */
	void finishWithWriter() {
		if (!ignoreDelta){
			// The reply observer runs before the writer is ended. No writer exists when
			// ignoreDelta is set, so this block is skipped.
			super.callSyncReplyObserver();
			persistenceWriter.end();
			persistenceWriter = null;		
		}
	}

	/** {@inheritDoc} */
	SyncBoChangeActionType getSyncBoActionType() {
		return SyncBoChangeActionType.REPLACE;
	}

	/** {@inheritDoc} */
	RowChangeActionType getRowChangeActionType() {
		// A replace is reported to row-level observers as a modify.
		return RowChangeActionType.MODIFY;
	}

	public String toString() {
		return "TOP_EC_REPLACE";
	}

}
