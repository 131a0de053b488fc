/*
 * Immutable, serializable result of a delete operation, carrying the number of deleted messages
 * and the deleted trace recordings. The array is stored and returned as given.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.msg;

import com.sap.ip.bi.bics.remote.dbgmessage.IDeletionInfo;
import com.sap.ip.bi.bics.remote.dbgmessage.ITraceRecording;

import java.io.Serializable;

public class DeletionInfo implements IDeletionInfo, Serializable {

	private final int messagesCount;
	private final ITraceRecording[] deletedRecordings;
	
	public DeletionInfo(int messagesCount, ITraceRecording[] deletedRecordings) {
		this.messagesCount = messagesCount;
		this.deletedRecordings = deletedRecordings;
	}

	public int getDeletedMessagesCount() {
		return messagesCount;
	}

	public ITraceRecording[] getDeletedTraces() {
		return deletedRecordings;
	}

}
