package com.sap.ip.me.api.smartsync;

/**
 * The InboxNotifier class can be used to notify the MI of new
 * {@link com.sap.ip.me.api.smartsync.SyncBoResponse}s on the client side
 * as early as possible.
 */
public interface InboxNotifier {

    /**
     * Registers the given observer for the various message replies from the backend side.
     * This observer is triggered every time when the mobile client receives a new set of backend message replies.
     * Each received reply brings the {@link MessageReplyType}, which can be: <code>SUCCESS</code>, <code>ERROR</code>, <code>SYNC_BEGIN</code>, etc...
     * For instance, <code>SUCCESS</code> means that a specific {@link com.sap.ip.me.api.persist.messaging.OutboundMessage}
     * is acknowledged by the backend side, <code>RESET_SUCCESS</code> means that a reset, as one of the outbound messages, is successful, so on...
     * @param observer The observer to be notified on the arrival of a MessageReply.
     */
    public void registerMessageReplyObserver(MessageReplyObserver observer);

    /**
     * Registers the given observer for the outbound sync replies from the backend side.
     * The outbound sync replies come with the comprehensive information in regards to each sync including
     * outbound sync status (<code>SUCCESSING</code>, <code>FAILING</code>, etc...), conflicting CDS objects,
     * error count, success count and so on.
     * The observer is notified after every sync is finished in the backend side when the mobile client receives
     * the corresponding outbound sync replies (meaning a guaranteed zero pending outbound delta on the mobile client).  
     * @param observer The observer to be notified on the arrival of a SyncReply.
     */
    public void registerSyncReplyObserver(SyncReplyObserver observer);

    /**
     * Registers the given observer for the inbound CDS objects or inbound deltas from the backend side. 
     * This observer is on the SyncBo level, where each SyncBo might comprise of zero to infinity number of inbound deltas.
     * Let's assume in a single delta pull, there are three SyncBos, each of which comprises of 0, 1, and 2 inbound deltas. 
     * Since the first SyncBo doesn't have any deltas, the registered observer will be called only twice, once for the second SyncBo, 
     * and another time for the third SyncBo having two inbound deltas. When the observer implements the run() method,
     * the RunnableSyncBo provides the SyncBo which was processed or "synced".
     * Please note that only synced SyncBos are forwarded with the corresponding observer.
     * The SyncBo is not being forwarded, when a MessageReply with a ERROR or CONFLICT type is received, etc...
     * @param observer The observer to be notified on the arrival of a SyncBO.
     */
    public void registerSyncBoInDeltaObserver(SyncBoInDeltaObserver observer);

    /**
     * Returns <code>true</code> if the sync status is "SYNC_COMPLETE", otherwise <code>false</code> is returned.      
     * @return <code>True</code> if the 'SYNC_COMPLETE' status is set, otherwise <code>false</code>
     */
    public boolean isSyncStatusComplete();

    /**
     * Resets SyncStatus, used by the given {@link InboxNotifier}, to "SYNC_COMPLETE".
     * Sync status set to 'SYNC_COMPLETE' means that the synchronization between the mobile client and the backend is finished - 
     * there is no pending deltas to arrive, neither inbound nor outbound. 
     * Sync status set to 'SYNC_INCOMPLETE' means that the synchronization still is in progress - 
     * there might be pending deltas in progress or arriving in the mobile client later.
     * This method should be issued in a case, when so-called <em>global</em> reset is detected on the mobile client.
     * RESET_SUCCESS surely means global reset. On the other side, RESET_FAILURE may mean global reset, but may also mean partial reset.
     * "resetMobile" message reply with the status <code>false</code> means global reset.
     */
    public void resetSyncStatusToComplete();

    /**
     * Returns the Error-Conflict Inbox.
     * The Error-Conflict Inbox stores the set of {@link SyncBoResponse} objects, which represent the errors of type ERROR or CONFLICT.
     * @return Error-Conflict Inbox
     */
    public ErrorConflictInbox getErrorConflictInbox();

}
