package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.api.smartsync.SyncReply;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;

import java.io.Writer;

/**
 * Handles incoming sync messages "top-down": a top row followed by its child
 * rows. Is handed out by
 * {@link com.sap.ip.me.smartsync.syncIn.processors.RowProcessorManager}.<BR>
 * <BR>
 * The processing of a top row depends on its action and on the type of the
 * {@link com.sap.ip.me.api.smartsync.SyncReply} that was received for it.<BR>
 */
public interface TopRowProcessor extends RowProcessor {

	/**
	 * Gets the RowProcessor for child-rows.
	 * @return the child row processor.
	 */
	public RowProcessor getChildRowProcessor();

	/**
	 * Gets the SyncBoChangeActionType for the top-row.
	 * @return the SyncBo change action type. 
	 */
	public SyncBoChangeActionType getSyncBoActionType();

	/**
	 * Sets the request ID.
	 * @param messagesId
	 *            valid id
	 * @param offset
	 *            offset in char array
	 * @param length
	 *            count of characters to read
	 */
	public void setRequestId(char[] messagesId, int offset, int length);

	/**
	 * Sets the state ID.
	 * @param stateId
	 *            the state id
	 * @param offset
	 *            offset in char array
	 * @param length
	 *            count of characters to read
	 */
	public void setStateId(char[] stateId, int offset, int length);

	/**
	 * Sets the associated SyncReply.
	 * @param syncReply
	 *            the received sync reply, or null for a plain delta
	 */
	public void setSyncReply(SyncReply syncReply);

	/**
	 * Returns the descriptor last set for this row. In the dispatcher implementation this is null
	 * before one is set and after reset.
	 */
	public TopRowDescriptor getTopRowDescriptor();
	
	/**
	 * In the dispatcher this is the live 32-char buffer, which is blanked after each row's
	 * finish(). Copy it if it must outlive the row.
	 */
	public char[] getRequestId();
	
	/**
	 * Finishes the processing of the current SyncBO delta.
	 */
	public void finishSyncBoDelta();

    /**
     * Writes the current header state for diagnostics.
     */
    public void dump(Writer writer);
	
}
