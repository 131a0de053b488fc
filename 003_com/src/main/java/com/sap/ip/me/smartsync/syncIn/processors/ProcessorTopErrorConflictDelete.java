/*
 * Handles a top row whose delete the server rejected with an error or conflict. Both start methods
 * run the same writer-based code, because a delete carries no fields: the setters are empty and
 * every child row goes to the nooper. validateMessageId can set ignoreDelta. If
 * transitionForActionServerError reports that the client row was deleted, clean child rows for
 * that key are removed for each child descriptor, ignoreDelta is set, and nothing else is written.
 * Otherwise the reply goes into the error/conflict inbox and a server row in state SRV_DEL is
 * inserted. The finish methods notify the observers and end that insert.
 */
package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.RowDescriptorIterator;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.syncIn.SyncBoInDeltaImpl;
import com.sap.ip.me.smartsync.util.CharArrayHelper;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;

import java.math.BigInteger;

final class ProcessorTopErrorConflictDelete extends InternalTopRowProcessor {
	private final InternalRowProcessor CHILD_NOOPER;

	protected ProcessorTopErrorConflictDelete(final DataRuntimeImpl dataRuntime) {

		super(dataRuntime);

		CHILD_NOOPER = new ProcessorChildNooper(dataRuntime, this);
	}

	/** {@inheritDoc} */
	InternalRowProcessor getChildRowProcessor(
		final ChildRowDescriptor childRowDescriptor,
		final char action,
		final char[] syncKey) {
		// The action is not checked: every child row is dropped, whatever its action.
		return CHILD_NOOPER;
	}

	/** {@inheritDoc} */
	void startWithContainer() {
		// The container path also uses a writer, so finishWithContainer must end it; it does so by
		// delegating to finishWithWriter.
		startWithWriter();
	}

	/** {@inheritDoc} */
	void startWithWriter() {

		// If ignoreDelta is set here, both finish methods skip the observers and the writer.
		rowContainer = this.validateMessageId();
		if (ignoreDelta) {
			return;
		}
		
		useServerRepository = true;

		//find the row to delete
		final BigInteger key = BigInteger.valueOf(
			CharArrayHelper.charArrayToLong(
				currentTopRowKey,
				0,
				currentTopRowKey.length));

		// The result chooses between cleaning up the orphaned data and recording a server row.
		final boolean isDeleted = topRowManager.transitionForActionServerError(currentTopRowDescriptor, key);

		if (isDeleted) {
			// No writer is opened on this branch, so the flag also keeps the finish methods from
			// calling end() on a null writer.
			ignoreDelta = true;
			//now delete all childs which could possibly become orphans as well
			final RowDescriptorIterator childRowDescIt = currentTopRowDescriptor.getAllRowDescriptors();

			while (childRowDescIt.hasNext()) {
				final ChildRowDescriptor childRowDescriptor = (ChildRowDescriptor) childRowDescIt.next();
				// Called once per child descriptor from getAllRowDescriptors, each time with the
				// same top-row key.
				childRowManager.deleteCleanForTopKey(childRowDescriptor, key);
			}
		} else {
		
			// register the reply in the error/conflict inbox
			super.getErrorConflictInbox().insertSyncBoResponse(currentSyncReply.getMessageClass(), currentSyncReply.getText(),
				new Integer(currentSyncReply.getNumber()), key, currentTopRowDescriptor, currentSyncReply.getType());

			// insert the server row with state SRV_DEL
			persistenceWriter = persistenceAdapter.getPersistenceWriter();
			// Only the state and the state id are set; no field iterator is started because the
			// delete carries no fields.
			persistenceWriter.beginInsert(currentTopRowDescriptor.classDescriptorSrv(), currentTopRowKey, 0, currentTopRowKey.length);
			
			IAttributeDescriptor stateAttrDescServer = currentTopRowDescriptor.getStateAdesSrv();
			persistenceWriter.set(stateAttrDescServer, State.SRV_DEL.byteValue);
			IAttributeDescriptor stateIdAttrDescServer = currentTopRowDescriptor.getStateIdAttrDesc();
			persistenceWriter.set(stateIdAttrDescServer, currentStateId, 0, currentStateId.length);
		}
	}

	/** {@inheritDoc} */
	void finishWithContainer() {
		if (!ignoreDelta) {
			// The delta object is built only on the container path and here at finish; the key is
			// parsed again from currentTopRowKey.
			currentSyncBoInDelta = new SyncBoInDeltaImpl(currentTopRowDescriptor, getSyncBoActionType(),
					BigInteger.valueOf(CharArrayHelper.charArrayToLong(currentTopRowKey, 0, currentTopRowKey.length)));
			super.callSyncBoInDeltaObserver(getRowChangeActionType());

			// ignoreDelta is still false, so finishWithWriter notifies the reply observer and ends
			// the insert begun in startWithWriter.
			finishWithWriter();
		}
	}

	/** {@inheritDoc} */
	void finishWithWriter() {
		if (!ignoreDelta) {
			// The reply observer runs before the writer is ended and cleared.
			super.callSyncReplyObserver();
			persistenceWriter.end();
			persistenceWriter = null;		
		}
	}

	/**
	 * Returns the type (insert, delete, modify) of the SyncBoContainer
	 *
	 * @return the type of the SyncBoContainer
	 */
	SyncBoChangeActionType getSyncBoActionType() {
		return SyncBoChangeActionType.DELETE;
	}

	/** {@inheritDoc} */
	RowChangeActionType getRowChangeActionType() {
		return RowChangeActionType.DELETE;
	}

	/** {@inheritDoc} */
	void skipFields(int n) {
		// no fields to skip
	}

	/** {@inheritDoc} */
	void setNextFieldInitialWithContainer(boolean useInitialFieldValue) {
		//no fields
	}

	/** {@inheritDoc} */
	void setNextFieldInitialWithWriter(boolean useInitialFieldValue) {
		//no fields
	}

	/** {@inheritDoc} */
	void setNextFieldWithContainer(char[] value, int start, int length) {
		//no fields
	}

	/** {@inheritDoc} */
	void setNextFieldWithWriter(char[] value, int start, int length) {
		//no fields
	}

	public String toString() {
		return "TOP_EC_DELETE";
	}
}
