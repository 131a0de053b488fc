/*
 * Stores the server's version of a top row that the server rejected with an error or conflict on
 * insert. Both the container path and the writer path first call validateMessageId, which can set
 * ignoreDelta. If it does, nothing is written and both finish methods do nothing. Otherwise the
 * client row gets its server-error transition, the reply is recorded in the error inbox, and a new
 * row in state SRV_ADD is created under classDescriptorSrv. The container path fills that row and
 * its CHILD_ADD children, then inserts them in finishWithContainer. The writer path inserts the
 * row directly and commits it with end() in finishWithWriter.
 */
package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.ErrorInboxImpl;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.util.CharArrayHelper;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;

import java.math.BigInteger;

final class ProcessorTopErrorConflictAdd extends InternalTopRowProcessor {
	private final InternalRowProcessor CHILD_ADD;
	/**
	 * Taken from the data runtime when the processor is built; each reply that is not ignored is
	 * recorded here with its message class, text, number, type and row key.
	 */
	private final ErrorInboxImpl errorConflictInbox;

	protected ProcessorTopErrorConflictAdd(
		final DataRuntimeImpl dataRuntime) {
			
		super(dataRuntime);

		CHILD_ADD = new ProcessorChildAdd(dataRuntime, this);
		errorConflictInbox = this.dataRuntime.getErrorInbox();
	}

	/** {@inheritDoc} */
	InternalRowProcessor getChildRowProcessor(
		final ChildRowDescriptor childRowDescriptor,
		final char action,
		final char[] syncKey) {
		
		// all child rows are added
		return CHILD_ADD;
	}

	/** {@inheritDoc} */
	void startWithContainer() {

		// The container returned here is replaced further down by a new server container; only the
		// ignoreDelta flag set as a side effect decides whether anything happens.
		rowContainer = this.validateMessageId();
		if (ignoreDelta) {
			return;
		}
			
		// Set only after the ignore check, so an ignored message leaves the flag unchanged.
		useServerRepository = true;

		// The whole key char array becomes a long, wrapped as the BigInteger key that the row
		// manager and the inbox expect.
		final BigInteger key = BigInteger.valueOf(CharArrayHelper.charArrayToLong(currentTopRowKey, 0, currentTopRowKey.length));
		
		// The boolean result is not used here, unlike in the delete processor, where a true result
		// ends processing.
		topRowManager.transitionForActionServerError(currentTopRowDescriptor, key);
		errorConflictInbox.insertSyncBoResponse(currentSyncReply.getMessageClass(), currentSyncReply.getText(),
			new Integer(currentSyncReply.getNumber()), key, currentTopRowDescriptor, currentSyncReply.getType());


		// A fresh server-side container under the same key; it stays in memory until
		// finishWithContainer inserts it.
		rowContainer =
			IPersistenceRuntime
				.getInstance()
				.getPersistenceContainerFactory()
				.create(
					currentTopRowDescriptor.classDescriptorSrv(),
					key);
		
		this.setRowStateWithContainer(currentTopRowDescriptor, State.SRV_ADD);
		this.assignStateIdWithContainer(currentTopRowDescriptor);
		// Children added through CHILD_ADD are collected and only persisted by
		// processChildContainers after the top row is inserted.
		this.initialzeChildsToAdd();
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
				
		topRowManager.transitionForActionServerError(currentTopRowDescriptor, key);
		errorConflictInbox.insertSyncBoResponse(
			currentSyncReply.getMessageClass(), currentSyncReply.getText(),
			new Integer(currentSyncReply.getNumber()), key, currentTopRowDescriptor, currentSyncReply.getType());
			
		persistenceWriter = persistenceAdapter.getPersistenceWriter();
		// The row is inserted, not updated, into the server class; state and state id are written
		// before the field iterator starts, so they come first in the row.
		persistenceWriter.beginInsert(currentTopRowDescriptor.classDescriptorSrv(), currentTopRowKey, 0, currentTopRowKey.length);
		
		
		IAttributeDescriptor stateAttrDescServer = currentTopRowDescriptor.getStateAdesSrv();
		persistenceWriter.set(stateAttrDescServer, State.SRV_ADD.byteValue);
		IAttributeDescriptor stateIdAttrDescServer = currentTopRowDescriptor.getStateIdAttrDesc();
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
		// When ignored, startWithWriter never opened a writer, so end() must not be called.
		if (!ignoreDelta){		
		// On this path only the reply observer is notified; no SyncBoInDelta observer is called.
		super.callSyncReplyObserver();
			persistenceWriter.end();
			persistenceWriter = null;
		}
	}

	/** {@inheritDoc} */
	SyncBoChangeActionType getSyncBoActionType() {
		return SyncBoChangeActionType.INSERT;
	}
	
	/** {@inheritDoc} */
	RowChangeActionType getRowChangeActionType() {
		return RowChangeActionType.INSERT;
	}

	public String toString() {
		return "TOP_EC_ADD";
	}

}
