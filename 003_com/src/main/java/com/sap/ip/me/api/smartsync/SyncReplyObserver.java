package com.sap.ip.me.api.smartsync;

/**
 * The observer declares which reply types and which SyncBo descriptors it wants to hear about.
 * syncReplyReceived receives the reply together with the descriptor and sync key of the SyncBo it
 * concerns.
 */
public interface SyncReplyObserver {
	/**
	 * Provides an array of SyncReplyTypes which are of interest for notification
	 */
	public SyncReplyType[] observeSyncReplyTypes();

	/**
	 * Provides an array of SyncBoDescriptors which are of interest for notification
	 */
	public SyncBoDescriptor[] observerSyncBoTypes();

	/**
	 * Notifies the observer on the occurrence of a sync reply.
	 * 
	 * @param reply the sync reply that was received
	 * @param syncBoDesc the descriptor of the syncBo contained in the sync reply
	 * @param syncKey the sync key of the syncBo
	 */
	public void syncReplyReceived(SyncReply reply, SyncBoDescriptor syncBoDesc, String syncKey);
}
