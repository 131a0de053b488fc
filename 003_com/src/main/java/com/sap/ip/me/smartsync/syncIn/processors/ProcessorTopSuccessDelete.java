/*
 * Handles a top row whose server reply calls for deletion of the whole sync BO. Container mode
 * builds the delta object at start, and at finish it calls both observers before deleting, so they
 * run while the row still exists. Writer mode deletes at start and only calls the reply observer
 * at finish. With ignoreDelta set, both modes only advance the state through oldSrvSucc, and both
 * finish methods return at once. Field setters and skipFields do nothing, so incoming field data
 * is dropped, and child rows go to a no-op processor.
 */
package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.syncIn.SyncBoInDeltaImpl;
import com.sap.ip.me.spi.persist.IPersistenceContainer;

import java.math.BigInteger;

final class ProcessorTopSuccessDelete extends InternalTopRowProcessor {
	
	private final InternalRowProcessor CHILD_NOOPER;

	protected ProcessorTopSuccessDelete(DataRuntimeImpl dataRuntime) {
		super(dataRuntime);
		this.CHILD_NOOPER = new ProcessorChildNooper(dataRuntime, this);
	}

	InternalRowProcessor getChildRowProcessor(
		ChildRowDescriptor childRowDescriptor,
		char action,
		char[] syncKey) {

			return CHILD_NOOPER;
	}
	
	void startWithContainer() {
		this.rowContainer = super.validateMessageId();
		// This early return pairs with the ignoreDelta checks in the finish methods, so no
		// observer runs for this row.
		if(ignoreDelta){
			State currentState = State.forByte(this.currentTopRowDescriptor.getState(this.rowContainer));
			State nextState = currentState.oldSrvSucc();
			this.currentTopRowDescriptor.setStateCln(rowContainer, nextState);
			this.dataRuntime.getDataPersistenceAdapter().update(rowContainer);
			return;
		}
		// Built whether or not a delta observer is registered, with the DELETE action and the row
		// key.
		this.currentSyncBoInDelta = new SyncBoInDeltaImpl(
			this.currentTopRowDescriptor, this.getSyncBoActionType(),
			(BigInteger)this.rowContainer.getKey());
	}
	
	void startWithWriter() {
		// Held in a local variable: writer mode never sets rowContainer.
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
		// In writer mode the deletion happens right away, before finish is called.
		super.deleteSyncBo(this.currentTopRowDescriptor, (BigInteger)topRow.getKey());
	}
		
	void finishWithContainer() {
		if (ignoreDelta) {				
			return;
		}		
		super.callSyncReplyObserver();			
		super.callSyncBoInDeltaObserver(this.getRowChangeActionType());
		// Deletion comes last, after both observers have been called.
		super.deleteSyncBo(this.currentTopRowDescriptor,
			(BigInteger)this.rowContainer.getKey());
	}

	void finishWithWriter() {
		if (ignoreDelta) {				
			return;
		}		
		// Writer mode calls no delta observer; the writer reference is cleared even though this
		// class opens no writer.
		super.callSyncReplyObserver();		
		this.persistenceWriter = null;
	}

	/**
	 * Field values are irrelevant for a row that is being deleted.
	 */
	void setNextFieldInitialWithContainer(boolean useInitialFieldValue) {		//do nothing
	}
	void setNextFieldInitialWithWriter(boolean useInitialFieldValue) {		//do nothing
	}
	void setNextFieldWithContainer(char[] value, int start, int length) {		//do nothing
	}
	void setNextFieldWithWriter(char[] value, int start, int length) {		//do nothing
	}
	public void skipFields(int count) {		//do nothing
	}
	SyncBoChangeActionType getSyncBoActionType() {
		return SyncBoChangeActionType.DELETE;
	}
	RowChangeActionType getRowChangeActionType() {
		return RowChangeActionType.DELETE;
	}	
	
	public String toString() {
		return "TOP_SUCCESS_DELETE";
	}	

}
