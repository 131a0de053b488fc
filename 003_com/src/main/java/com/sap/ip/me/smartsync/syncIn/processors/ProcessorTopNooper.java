package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.api.smartsync.SyncReplyType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;

/**
 * Top-row processor that drops a row entirely. The start methods do nothing, the finish methods
 * only notify the observers of a successful reply, every child goes to the nooper, and all field
 * setters discard their values.
 */
final class ProcessorTopNooper extends InternalTopRowProcessor {
	private final InternalRowProcessor CHILD_NOOPER;

	protected ProcessorTopNooper(final DataRuntimeImpl dataRuntime) {
		super(dataRuntime);

		CHILD_NOOPER = new ProcessorChildNooper(dataRuntime, this);
	}

	/** {@inheritDoc} */
	InternalRowProcessor getChildRowProcessor(
		final ChildRowDescriptor childRowDescriptor,
		final char action,
		final char[] syncKey) {
		// all child rows are ignored
		return CHILD_NOOPER;
	}

	/** {@inheritDoc} */
	void startWithContainer() {
	}

	/** {@inheritDoc} */
	void startWithWriter() {
	}

	/** {@inheritDoc} */
	void finishWithContainer() {
		callObserverForSuccessCase();
	}

	/** {@inheritDoc} */
	void finishWithWriter() {
		callObserverForSuccessCase();
	}

	private void callObserverForSuccessCase() {
		// only a SUCCESS reply notifies the observers; a delta in reset mode has no reply
		if (currentSyncReply != null && currentSyncReply.getType() == SyncReplyType.SUCCESS) {
			// transitions for action success
			super.callSyncBoInDeltaObserver(getRowChangeActionType());
			super.callSyncReplyObserver();
		}
	}

	/**
		 * Returns the type (insert, delete, modify) of the SyncBoContainer
		 *
		 * @return the type of the SyncBoContainer
		 */
	SyncBoChangeActionType getSyncBoActionType() {
		// NOOPER is the reported action type, because nothing is written for this row.
		return SyncBoChangeActionType.NOOPER;
	}

	/** {@inheritDoc} */
	RowChangeActionType getRowChangeActionType() {
		// NOOPER is reported for the row change as well, matching the SyncBo action type.
		return RowChangeActionType.NOOPER;
	}

	/** {@inheritDoc} */
	void skipFields(int n) {
		// no fields to skip
	}

	/** {@inheritDoc} */
	void setNextFieldInitialWithContainer(boolean useInitialFieldValue) {
		// no fields here
	}

	/** {@inheritDoc} */
	void setNextFieldInitialWithWriter(boolean useInitialFieldValue) {
		// no fields here
	}

	/** {@inheritDoc} */
	void setNextFieldWithContainer(char[] value, int start, int length) {
		// no fields here
	}

	/** {@inheritDoc} */
	void setNextFieldWithWriter(char[] value, int start, int length) {
		// no fields here
	}
	public String toString() {
		return "TOP_NOOPER";
	}

}
