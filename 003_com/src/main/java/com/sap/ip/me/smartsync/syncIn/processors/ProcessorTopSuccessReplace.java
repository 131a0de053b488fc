/*
 * Handles a top row whose server reply replaces its content. The state advances through
 * newSrvSucc, old child rows are dropped, incoming child rows go to an add processor, and incoming
 * fields overwrite the top row. Container mode stages the new state in the container and writes it
 * at finish, after observers, child deletion and child processing. Writer mode deletes the child
 * rows at start, then streams the state and fields through a persistence writer that is opened
 * with beginUpdate and closed with end in finish. With ignoreDelta set, only the state moves on
 * through oldSrvSucc and both finish methods skip all work.
 */
package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.syncIn.SyncBoInDeltaImpl;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceContainer;

import java.math.BigInteger;

final class ProcessorTopSuccessReplace extends InternalTopRowProcessor {
	
	/**
	 * A single add processor, with this processor as parent, takes every child row so that the
	 * replacement content gets inserted.
	 */
	private final InternalRowProcessor CHILD_ADD;

	protected ProcessorTopSuccessReplace(DataRuntimeImpl dataRuntime) {
		super(dataRuntime);
		this.CHILD_ADD = new ProcessorChildAdd(dataRuntime, this);
	}

	InternalRowProcessor getChildRowProcessor(
		ChildRowDescriptor childRowDescriptor,
		char action,
		char[] syncKey) {

		// Every child row is added, whatever its action or sync key.
		return CHILD_ADD;
	}

	void startWithContainer() {
		IPersistenceContainer topRow = super.validateMessageId();
		State currentState =
			State.forByte(
				this.currentTopRowDescriptor.getState(topRow));
		if (ignoreDelta) {
			State nextState = currentState.oldSrvSucc();
			this.currentTopRowDescriptor.setStateCln(topRow, nextState);
			this.dataRuntime.getDataPersistenceAdapter().update(topRow);
			return;
		}

		State nextState = currentState.newSrvSucc();

		// The state is attribute 0 of the class descriptor. It is set on the container here but
		// only saved by the update in finishWithContainer.
		IClassDescriptor topRowClassDescriptor =
			currentTopRowDescriptor.classDescriptorCln();
		IAttributeDescriptor stateAttrDesc =
			(IAttributeDescriptor) topRowClassDescriptor
				.getAttributeDescriptor(0);
		topRow.set(stateAttrDesc, nextState.ByteValue);

		// Set only after the ignoreDelta check, so that path leaves rowContainer unchanged.
		this.rowContainer = topRow;
		super.initialzeChildsToAdd();

		this.currentSyncBoInDelta = new SyncBoInDeltaImpl(
			this.currentTopRowDescriptor,
			this.getSyncBoActionType(),
			(BigInteger)this.rowContainer.getKey());
		// Later setNextField calls start from the top row's first field.
		super.initializeFieldIterator(currentTopRowDescriptor);
		super.assignStateIdWithContainer(currentTopRowDescriptor);
	}

	void startWithWriter() {
		IPersistenceContainer topRow = super.validateMessageId();
		State currentState =
			State.forByte(
				this.currentTopRowDescriptor.getState(topRow));
			
		if (ignoreDelta) {
			State nextState = currentState.oldSrvSucc();
			this.currentTopRowDescriptor.setStateCln(topRow, nextState);
			this.dataRuntime.getDataPersistenceAdapter().update(topRow);
			return;
		}

		// Writer mode drops the old child rows before any new child row arrives; container mode
		// does this in finish instead.
		super.deleteAllChilds(
			this.currentTopRowDescriptor,
			(BigInteger) topRow.getKey());

		this.persistenceWriter =
			this.dataRuntime.getDataPersistenceAdapter().getPersistenceWriter();
		// The update covers the whole currentTopRowKey array, from offset 0 over its full length.
		this.persistenceWriter.beginUpdate(
			this.currentTopRowDescriptor.classDescriptorCln(),
			this.currentTopRowKey,
			0,
			this.currentTopRowKey.length);

		State nextState = currentState.newSrvSucc();
		// The new state goes through the writer before any field value is written.
		super.setRowStateWithWriter(this.currentTopRowDescriptor, nextState);
		super.initializeFieldIterator(this.currentTopRowDescriptor);
		super.assignStateIdWithWriter(currentTopRowDescriptor);
	}

	void finishWithContainer() {
		if (ignoreDelta) {
			return;
		}

		super.callSyncReplyObserver();
		super.callSyncBoInDeltaObserver(this.getRowChangeActionType());
		// Order matters: observers first, then the old child rows are deleted, then the staged
		// child rows are written, and only then is the top row saved.
		super.deleteAllChilds(
			this.currentTopRowDescriptor,
			(BigInteger) this.rowContainer.getKey());
		super.processChildContainers();
		this.persistenceAdapter.update(rowContainer);
	}

	void finishWithWriter() {
		if (ignoreDelta) {
			return;
		}
		
		super.callSyncReplyObserver();
		// Closes the update opened in startWithWriter; clearing the reference stops later use of a
		// finished writer.
		this.persistenceWriter.end();
		this.persistenceWriter = null;
	}
	
	SyncBoChangeActionType getSyncBoActionType() {
		return SyncBoChangeActionType.REPLACE;
	}
	RowChangeActionType getRowChangeActionType() {
		return RowChangeActionType.MODIFY;
	}
	
	public String toString() {
		return "TOP_SUCCESS_REPLACE";
	}	

}
