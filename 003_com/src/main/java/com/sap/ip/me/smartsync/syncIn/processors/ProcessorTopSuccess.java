/*
 * Handles a top row whose server reply is a success that changes no field data: every child row
 * goes to one shared no-op child processor, and only the top row's state moves on. With
 * ignoreDelta set, the state advances through oldSrvSucc and the row is saved. Otherwise
 * newSrvSucc decides the outcome: SYNCED keeps the row and moves all its child rows to synced,
 * while END deletes the row and every child row under its key. Writer mode simply runs the
 * container path, so both persistence modes behave alike, and both action types reported are
 * NOOPER.
 */
package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.RowDescriptorIterator;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.syncIn.SyncBoInDeltaImpl;

import java.math.BigInteger;

final class ProcessorTopSuccess extends InternalTopRowProcessor {
	
	/**
	 * One child processor is built per instance, with this processor as its parent, and is reused
	 * for every child row.
	 */
	private final InternalRowProcessor CHILD_NOOPER;

	protected ProcessorTopSuccess(DataRuntimeImpl dataRuntime) {
		super(dataRuntime);
		this.CHILD_NOOPER = new ProcessorChildNooper(dataRuntime, this);
	}

	InternalRowProcessor getChildRowProcessor(
		ChildRowDescriptor childRowDescriptor,
		char action,
		char[] syncKey) {
			
			// The descriptor, action and sync key are ignored, so child rows of this top row never
			// change persisted data.
			return CHILD_NOOPER;
	}		

	void startWithContainer() {
		// Kept in rowContainer because the later steps and the delta object read its key.
		this.rowContainer = super.validateMessageId();
		State currentState =
			State.forByte(
				this.currentTopRowDescriptor.getState(this.rowContainer));
		// The ignoreDelta path returns early: no child transition, no delta object and no state id
		// assignment.
		if (ignoreDelta) {
			State nextState = currentState.oldSrvSucc();
			this.currentTopRowDescriptor.setStateCln(rowContainer, nextState);
			this.dataRuntime.getDataPersistenceAdapter().update(rowContainer);
			return;
		}
		State nextStateTop = currentState.newSrvSucc();
		// The new top state is saved first, then the child rows of each child descriptor under
		// this top key are moved to synced.
		if (nextStateTop == State.SYNCED) {
			this.currentTopRowDescriptor.setStateCln(rowContainer, nextStateTop);
			this.dataRuntime.getDataPersistenceAdapter().update(rowContainer);
			BigInteger topKeyBigInt = (BigInteger)this.rowContainer.getKey();
			RowDescriptorIterator childRowIt = this.currentTopRowDescriptor.getAllRowDescriptors();
			while (childRowIt.hasNext()) {
				AbstractRowDescriptor currentRowDescriptor = (AbstractRowDescriptor)childRowIt.next();
				// The descriptor iterator also yields the top descriptor itself, so it is skipped
				// before the cast to ChildRowDescriptor.
				if (currentRowDescriptor.isTop()) {
					continue;
				}
				this.childRowManager.transitionAllWithSynced((ChildRowDescriptor)currentRowDescriptor, topKeyBigInt);
			}
		} else if (nextStateTop == State.END) {
			this.topRowManager.deleteClean(this.currentTopRowDescriptor,
				(BigInteger)this.rowContainer.getKey());
			RowDescriptorIterator childRowIt = this.currentTopRowDescriptor.getAllRowDescriptors();
			while (childRowIt.hasNext()) {
				AbstractRowDescriptor currentRowDescriptor = (AbstractRowDescriptor)childRowIt.next();
				if (currentRowDescriptor.isTop()) {
					continue;
				}
				this.childRowManager.deleteCleanForTopKey((ChildRowDescriptor)currentRowDescriptor, this.rowContainer.getKey());
			}
		} else {
			// Any other result of newSrvSucc breaks the expected state machine and stops
			// processing.
			throw new IllegalStateException("Unexpected state: action newServer" +
				" resulted in state " + nextStateTop + " but expected was either " + State.SYNCED +
				" or " + State.END);
		}
		// The delta object is only built when a delta observer is registered.
		if (currentSyncBoInDeltaObserver != null) {
			this.currentSyncBoInDelta = new SyncBoInDeltaImpl(
					this.currentTopRowDescriptor, this.getSyncBoActionType(),
					(BigInteger)this.rowContainer.getKey());			
		}
		super.assignStateIdWithContainer(currentTopRowDescriptor);
	}
	void startWithWriter() {
		this.startWithContainer();
	}
	void finishWithContainer() {
		// The reply observer runs before the delta observer, which gets the NOOPER row action.
		super.callSyncReplyObserver();
		super.callSyncBoInDeltaObserver(this.getRowChangeActionType());
	}
	void finishWithWriter() {
		this.finishWithContainer();
	}
	SyncBoChangeActionType getSyncBoActionType() {
		return SyncBoChangeActionType.NOOPER;
	}
	RowChangeActionType getRowChangeActionType() {
		return RowChangeActionType.NOOPER;
	}
	
	public String toString() {
		return "TOP_SUCCESS";
	}	

}
