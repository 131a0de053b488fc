package com.sap.ip.me.smartsync.syncOut;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MeComparator;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.GlobalResetProcessing;
import com.sap.ip.me.api.smartsync.MessageReply;
import com.sap.ip.me.api.smartsync.MessageReplyObserver;
import com.sap.ip.me.api.smartsync.MessageReplyType;
import com.sap.ip.me.api.smartsync.SmartSyncRuntime;
import com.sap.ip.me.api.smartsync.SyncBoDeltaRequest;
import com.sap.ip.me.api.smartsync.SyncBoDeltaRequestFacade;
import com.sap.ip.me.api.smartsync.SyncBoDeltaRequestType;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoDescriptorIterator;
import com.sap.ip.me.api.smartsync.SyncBoOutDeltaFacade;
import com.sap.ip.me.api.smartsync.SyncBoOutDeltaNotifier;
import com.sap.ip.me.api.smartsync.SyncBoOutDeltaObserver;
import com.sap.ip.me.api.smartsync.SyncBoOutDeltaSendType;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.core.ContainerSequenceHandler;
import com.sap.ip.me.core.InstallationException;
import com.sap.ip.me.smartsync.core.Context;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.meta.DescriptorRepository;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.persadp.Transaction;
import com.sap.ip.me.smartsync.util.Constants;
import com.sap.ip.me.spi.sync.SyncManagerSPI;
import com.sap.ip.me.utils.MeSortedList;
import com.ixnolor.web.liTS.util.reg.WafRegistry;

import java.io.IOException;
import java.io.Writer;
import java.util.Hashtable;

/**
 * Provides functionality for the SyncOut Runtime.
 */
public final class SyncOutRuntimeImpl implements
        SyncBoDeltaRequestFacade, SyncBoOutDeltaNotifier  {


    private final DescriptorRepository descriptorRepository;
    private final DataRuntimeImpl dataRuntime;
    private final RowOutDeltaProcessor rowOutDeltaProcessor;
    private final RequestWriterImpl requestWriter;
    private final PersistenceAdapterImpl persistenceAdapter;

    /** Context property key under which the GlobalResetProcessing is stored. */
    private static final String KEY_RESET_PROCESSING_TYPE = "GlobalResetProcessing";
    private MeSortedList deltaRequests;
    private static final Trace TRACE = Trace.getInstance("MI/Smartsync");
    private Context currentContext = null;

    /** Application observer for the SyncBegin-MessageReply. */
    private MessageReplyObserver messageReplyObserverSyncBegin;

    /** Application observer for the SyncEnd-MessageReply. */
    private MessageReplyObserver messageReplyObserverSyncEnd;
    
    /** Used to create the outbound messages */
    private final SmartSyncOutboundMessage outboundMessage;

    /** Used to inform the Application about an updated SyncBo instance */
    private SyncBoOutDeltaObserver syncBoOutDeltaObserver = null;

    /** The facade to be delivered to the Applciation */
    private SyncBoOutDeltaFacade syncBoOutDetlaFacade = null;
    
    /**
     * If true, a global reset request has been written and the SyncingStatus
     * must be reset to complete once the synchronization is done.
     * The flag is then set back to false.
     */
    private boolean resetSyncStatusToComplete = false;
    
    /**
     * If the Application has overwritten the send type for a descriptor
     * this hashtable contains a mapping of every SyncBoDescriptor to the send type
     * If this table is null, it indicates that the Application has
     * not set send types for any SyncBos. In this case
     * the runtime falls back to the default send type.
     */
    private Hashtable changedSendTypes = null;

    /**
     * If the Application has overwritten the send type for single Row-Instances
     * these are stored in this table and mapped by their sync key to the send type.
     * If this table is null, it indicates that the Application has
     * not set send types for any Row-Instances.
     */
    private Hashtable changedSendTypesOnInstances = null;

    /**
     * This MessageReply is send to the application via the 
     * Application's MessageReplyObserver when the synchronization starts.
     */
    private final MessageReply messageReplySyncStarted = new MessageReply() {
        public String getText()  { return "Start SmartSync Synchronization"; }
        public MessageReplyType getType(){ return MessageReplyType.SYNC_BEGIN; }
        public String getMsgClass(){ return "SmartSync Client synchronization start 901"; }
        public int getNumber() { return 901;}
        public String toString() {return "MessageReply.SYNC_BEGIN"; }
    };


    /**
     * This MessageReply is send to the application via the 
     * Application's MessageReplyObserver when the synchronization ends.
     */
    private final MessageReply messageReplySyncEnd = new MessageReply() {
        public String getText()  { return "End SmartSync Synchronization"; }
        public MessageReplyType getType(){ return MessageReplyType.SYNC_END; }
        public String getMsgClass(){ return "SmartSync Client synchronization end 902"; }
        public int getNumber() { return 902;}
    };

    private final boolean checkDCForDownloadRequests;

    /**
     * @param descriptorRepository the <code>DescriptorRepository</code> to be used
     * during this synchronization.
     * @param dataRuntime the <code>DataRuntime</code> that manages
     * the used repository.
     * @param persistenceAdapter the adapter used for transactions.
     */
    public SyncOutRuntimeImpl(DescriptorRepository descriptorRepository, DataRuntimeImpl dataRuntime, PersistenceAdapterImpl persistenceAdapter) {
        this.descriptorRepository = descriptorRepository;
        this.dataRuntime = dataRuntime;
        this.persistenceAdapter = persistenceAdapter;
        // The processor gets this runtime so it can read send types and the out-delta observer.
        rowOutDeltaProcessor = new RowOutDeltaProcessor(dataRuntime, this, this.descriptorRepository);
        requestWriter = new RequestWriterImpl(this);
        outboundMessage = new SmartSyncOutboundMessage();
        // The setting is read once, when the runtime is created, and defaults to true.
        checkDCForDownloadRequests = Configuration.getInstance().getBoolean("MobileEngine.SmartSync.CheckDataCompletnessForDownloadRequests", true);
    }


    /**
     * This method determines if the repository holds uploadable data
     * of any SyncBo. 
     *
     * @return true If any of the SyncBo instance currently hold 
     *              a delta; false otherwise.
     */
    public boolean hasDelta() {
        int deltas;
        TopRowDescriptor topRowDescriptor;

        SyncBoDescriptorIterator descriptorIt = descriptorRepository.getAllSyncBoDescriptors();

        // Only uploading descriptors are checked. The loop stops at the first positive count, and
        // an empty repository yields false.
        while (descriptorIt.hasNext()) {
            topRowDescriptor = (TopRowDescriptor)descriptorIt.next();
            if (topRowDescriptor.isUploading()) {
                deltas = dataRuntime.getTopRowManager().getNewModDelRowsCount(topRowDescriptor);
                if (deltas > 0)
                    return true;
            }
        }
        return false;
    }


    /**
     * Prepare all outbound delta messages.
     *
     * @param convId the conversation id to be used to send the messages
     * @param excludingSyncBoDescriptors may be null else it contains a set of
     *          SyncBoDescriptors that must not be sent.
     */
    public void writeOutboundDelta(String convId, SyncBoDescriptor[] excludingSyncBoDescriptors) throws SyncException {
        
        // The reset processing is read from the context at write time. That means a value set
        // before writeDeltaRequests runs is still visible here.
        rowOutDeltaProcessor.addOutDeltaMessages(convId, excludingSyncBoDescriptors, 
            syncBoOutDeltaObserver, loadGlobalResetProcessing(), outboundMessage);
    }


    /**
     * Comparator used to sort the download deltas in the right order
     * by their download order; negative orders are sorted behind positive ones.
     */
    private static final MeComparator DELTA_REQUEST_ORDER = 
        new MeComparator() {
            public int compare(Object o1, Object o2) {
                int order1 = ((DeltaRequestImpl)o1).descriptor.getDownloadOrder();
                int order2 = ((DeltaRequestImpl)o2).descriptor.getDownloadOrder();

                // Two orders of the same sign compare in ascending order, and a negative order
                // sorts after any non-negative one. Examples: 1 against 2 gives -1, so 1 comes
                // first. 3 against -1 has mixed signs and gives -1 - 3 = -4, so 3 comes first. -2
                // against -1 gives -1, so -2 comes first.
                return (order1 < 0) ^ (order2 < 0) ? (order2 - order1) : (order1 - order2);
            }
        };

    /**
     * The context has changed; the context dependent members
     * have to be updated accordingly.
     *
     * @param ctx the new context which can be the context we've already been instanciated for
     */
    public void onContextChange(Context ctx) {
        // For a non-SmartSync context, only currentContext is cleared. All other fields keep the
        // values from the previous context.
        if (!ctx.isSmartSyncRelevant()) { //this is a sync request for other components
           currentContext = null;
           return; 
        }
        currentContext = ctx;
        
        Transaction tx = null;
        try {
            tx = persistenceAdapter.beginTransaction();

            // The sync-out context is a seven-slot array. Slot 0 holds the delta requests, 1 and 2
            // the begin and end observers, 3 the out-delta observer, 4 the reset flag as a
            // Boolean, and 5 and 6 the send-type tables. The indexes must match
            // updateContextObjects exactly. When the array is absent, every field falls back to
            // null or false.
            Object[] contextObjects = (Object[]) ctx.getSyncOutContext();
            deltaRequests =
                (contextObjects != null
                    ? (MeSortedList) contextObjects[0]
                    : null);
            messageReplyObserverSyncBegin =
                (contextObjects != null
                    ? (MessageReplyObserver) contextObjects[1]
                    : null);
            messageReplyObserverSyncEnd =
                (contextObjects != null
                    ? (MessageReplyObserver) contextObjects[2]
                    : null);
            syncBoOutDeltaObserver =
                (contextObjects != null
                    ? (SyncBoOutDeltaObserver) contextObjects[3]
                    : null);
            resetSyncStatusToComplete =
                (contextObjects != null
                    ? ((Boolean) contextObjects[4]).booleanValue()
                    : false);
            changedSendTypes =
                (contextObjects != null
                    ? (Hashtable) contextObjects[5]
                    : null);
            changedSendTypesOnInstances =
                (contextObjects != null
                    ? (Hashtable) contextObjects[6]
                    : null);

            boolean contextObjectsChanged = false;

            // A context whose conversation id equals its shared context's id, and which does not
            // see shared data, is itself the shared context. It gets an empty list instead of
            // requests. contextObjectsChanged stays false, so that empty list is never stored, and
            // the check repeats on the next context change.
            if (deltaRequests == null) {

                //A SharedContext must not have Delta-Requests
                if (!currentContext.getConversationId()
                    .equals(currentContext.getSharedContext().getConversationId())
                    || currentContext.isSharedDataVisible()) {

                    // The descriptor count is only the initial capacity. Non-downloading
                    // descriptors are not added.
                    int size = descriptorRepository.getAllSyncBoDescriptors().size();
                    deltaRequests = new MeSortedList(DELTA_REQUEST_ORDER, size);
                    SyncBoDescriptorIterator descriptors =
                        descriptorRepository.getAllSyncBoDescriptors();
                    while (descriptors.hasNext()) {
                        final TopRowDescriptor descriptor = (TopRowDescriptor) descriptors.next();
                        if (descriptor.isDownloading()) {
                            DeltaRequestImpl request =
                                new DeltaRequestImpl(descriptor);
                            // The back link from descriptor to request is what
                            // getSyncBoDeltaRequest returns. Only downloading descriptors get one.
                            descriptor.setDeltaRequest(request);
                            deltaRequests.add(request);
                        }
                    }
                    if (TRACE.isLogging(90)) {
                        TRACE.log(
                            90,
                            "Created " + deltaRequests.size() + " new DeltaRequest objects. ");
                    }
                    // A freshly built list must be written back into slot 0. Otherwise the next
                    // context change would build new requests and lose the application's settings.
                    contextObjectsChanged = true;
                } else {
                    deltaRequests = Constants.EMPTY_SVEC;
                    if (TRACE.isLogging(90))
                        TRACE.log(
                            90,
                            "Do not create delta requests for shared context "
                                + currentContext.getConversationId());
                }
            }

            if (contextObjectsChanged) {
                updateContextObjects();
            }
            // tx is cleared after commit so the finally block rolls back only when an exception
            // left the transaction open.
            persistenceAdapter.commit(tx);
            tx = null;

        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
    }


    /**
     * If some of the context variables belonging to a Conversation ID
     * were changed they must be remembered so they can be reloaded
     * during the next change of context.
     */
    private void updateContextObjects() {
        // With no SmartSync context, nothing is stored, and changes live only in the fields.
        if (currentContext != null ) {
            Object[] syncOutContext = (Object[])currentContext.getSyncOutContext(); 
            // The array is created on first store with seven slots, the size onContextChange reads
            // back.
            if (syncOutContext == null) {
                syncOutContext = new Object[7];
            }
            syncOutContext [0] = 
                deltaRequests;            
            syncOutContext [1] = 
                messageReplyObserverSyncBegin;
            syncOutContext [2] = 
                messageReplyObserverSyncEnd;
            syncOutContext [3] = 
                syncBoOutDeltaObserver;             
            syncOutContext [4] = 
                resetSyncStatusToComplete ? Boolean.TRUE : Boolean.FALSE;             
            syncOutContext [5] = 
                changedSendTypes;
            syncOutContext [6] = 
                changedSendTypesOnInstances;
            currentContext.setSyncOutContext(syncOutContext);
        }
    }
    


    /**
     * Return an iteration over all instances of <code>SyncBoDeltaRequest</code>.
     *
     * @return an iteration of <code>SyncBoDeltaRequest</code>s
     */
    public MeIterator getAllSyncBoDeltaRequests() {
        
        return deltaRequests.iterator();
    }


    /**
     * Sets the default which is <code>GlobalResetProcessing.DEFAULT</code>.
     */
    private final void setGlobalResetProcessingToDefault() {
        // The value is stored as its string form and read back with
        // GlobalResetProcessing.forString.
        currentContext.setProperty(KEY_RESET_PROCESSING_TYPE, GlobalResetProcessing.DEFAULT.toString());
    }

    /**
     * Set the behaviour of the Runtime during the next synchronization.
     *
     * The <code>GlobalResetProcessing</code> value is reset to <code>GlobalResetProcessing.DEFAULT</code>
     * when the delta requests are written.
     * 
     * @param globalResetProcessing the <code>GlobalResetProcessing</code> to 
     * be set for the next synchronization.
     */
    public void setGlobalResetProcessing(GlobalResetProcessing globalResetProcessing) {

        Transaction tx = null;
        try {
            tx = persistenceAdapter.beginTransaction();
            // This is the only place the property is written inside a transaction.
            currentContext.setProperty(KEY_RESET_PROCESSING_TYPE, globalResetProcessing.toString());

            if (TRACE.isLogging(90)) {
                TRACE.log(90, "GlobalResetProcessing was set to " + globalResetProcessing);
            }

            // The inbound counter is reset to 0 whenever a GlobalResetProcessing is set
            persistenceAdapter.commit(tx);
            tx = null;
            
            ContainerSequenceHandler handler = new ContainerSequenceHandler();
            String convId = currentContext.getConversationId();
            try {
                handler.setSequenceNoInForDataReset(0, convId);
            } catch (InstallationException e) {
                throw new RuntimeException("Could not update the inbound counter to 0 " +
                    "for ConversationID: " + convId);
            }

        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
    }


    /**
     * The value is re-read from the context on every call and is never cached.
     */
    public GlobalResetProcessing getGlobalResetProcessing() {
        return loadGlobalResetProcessing();
    }

    /**
     * Get the <code>SyncBoDeltaRequest</code> related to the synchronisation of the
     * <code>SyncBoDescriptor</code>.
     * 
     * @param syncBoDescriptor the type having a <code>DeltaRequest</code>.
     */
    public SyncBoDeltaRequest getSyncBoDeltaRequest(SyncBoDescriptor syncBoDescriptor) {
        return ((TopRowDescriptor) syncBoDescriptor).getDeltaRequest();
    }


    /**
     * reset all <code>SyncBoDeltaRequest</code>'s of all <code>SyncBo</code>'s to their
     * default activities.
     */
    public void resetAllSyncBoDeltaRequests() {
        
        // This restores the defaults on every request, including ones set to NO_REQUEST by the
        // application or by writeDeltaRequests.
        MeIterator deltaRequestEnum = deltaRequests.iterator();
        while(deltaRequestEnum.hasNext()) {
            ((DeltaRequestImpl)deltaRequestEnum.next()).setDefaults();
        }
    }


    /**
     * This method is used by JUnit tests only!
     * Sets a buffer to which all outbound messages are logged.
     *
     * @param outboundLog the buffer where outbound will be logged.
     */
     public void _setOutboundLog(StringBuffer outboundLog){
         // This is used only by tests, to capture the outbound messages in a buffer.
         outboundMessage._setJUnitBuffer(outboundLog);
     }

    /**
     * Only for debugging: triggers a reset for the conversation id configured
     * in MobileEngine.SmartSync.Debug.ResetConvId.
     */
     private void _debugReset() {
         
         final String key = "MobileEngine.SmartSync.Debug.ResetConvId";
         final String convIdForReset = Configuration.getInstance().getProperty(key);
         if (convIdForReset == null || !convIdForReset.equals(currentContext.getConversationId())) {
             return;
         }
         if (TRACE.isLogging(90))
             TRACE.log(90, "Setting ResetMode to " + GlobalResetProcessing.RESET + " for ConvId " + convIdForReset);
         // The reset goes through the public facade, which also resets the inbound counter for the
         // conversation.
         SyncBoDeltaRequestFacade requestFacde = SmartSyncRuntime.getInstance().getSyncBoDeltaRequestFacade();
         requestFacde.setGlobalResetProcessing(GlobalResetProcessing.RESET);
         MeIterator downloadRequestIt = SmartSyncRuntime.getInstance().getSyncBoDeltaRequestFacade().getAllSyncBoDeltaRequests();
         while (downloadRequestIt.hasNext()) {
             SyncBoDeltaRequest downloadRequest = (SyncBoDeltaRequest) downloadRequestIt.next();
             downloadRequest.setProcessing(SyncBoDeltaRequestType.NO_REQUEST);
         }
         // The key is overwritten after use, so this debug reset is applied once and not on every
         // synchronization.
         Configuration.getInstance().setProperty(key, "");

     }
     

    /**
     * Dedicated method to check if only empty app sync is enabled for the client
     * @return true if only the generic sync application sync is enabled else false
     */
    public static boolean isOnlyAppSyncEnabled() {
        String isOnlyGenSyncAppSync = Configuration.getInstance().getProperty(
            "MobileEngine.Sync.SyncOnlyGenericSyncApplication", Boolean.FALSE.toString()).trim();
        // The value is trimmed and then compared without case, and either "true" or "X" enables
        // the mode. The default is "false".
        return 
            Boolean.TRUE.toString().equalsIgnoreCase(isOnlyGenSyncAppSync)
                || "X".equalsIgnoreCase(isOnlyGenSyncAppSync);
    }

    /**
     * This method writes all delta download requests possible in this context to
     * the outbound queue.
     * <p>
     * If <code>GlobalResetProcessing</code> is set to a <code>Reset</code>- or
     * a <code>Delete Delta and Reset</code>-processing, a <code>GlobalResetRequest</code> is written 
     * before any <code>SyncBoDeltaRequests</code>.
     */
    public void writeDeltaRequests() throws SyncException {
        
        // This must run first, so that a RESET it sets is picked up by getGlobalResetProcessing
        // below.
        _debugReset();
        SyncManagerSPI syncManager = (SyncManagerSPI)SyncManager.getInstance();

        // build and send Generic Sync Requests

        GlobalResetProcessing processing = getGlobalResetProcessing();

        // Only RESET and DELETE_OUT_DELTA_AND_RESET write a global reset request. It goes out in
        // its own message, before any download request.
        if ((processing == GlobalResetProcessing.RESET) 
            || (processing == GlobalResetProcessing.DELETE_OUT_DELTA_AND_RESET)) {

            outboundMessage.begin(currentContext.getConversationId());            
            String convId = currentContext.getConversationId();
            // The message id comes from PostStateIdGenerator for this conversation.
            String messageId = String.valueOf(PostStateIdGenerator.getNextId(convId));
            requestWriter.addGlobalResetRequest(messageId, outboundMessage);
            
            outboundMessage.end();
            
            syncManager.resetSyncStatusToComplete(currentContext.getConversationId());
            
            // The flag is persisted in the context so that processSyncDoneActivities resets the
            // sync status again once this synchronization ends.
            resetSyncStatusToComplete = true;
            updateContextObjects();
            
            // Marks the context as being in reset mode.
            currentContext.setBooleanProperty("KEY_RESET_ACTIVATED",true);
        }

        // This runs on every call, with or without a reset, so a set GlobalResetProcessing applies
        // to one synchronization only.
        setGlobalResetProcessingToDefault();
        
        // While the sync status is incomplete, no download requests are written at all. This check
        // can be switched off by configuration and is on by default.
        if (!syncManager.isSyncStatusComplete(currentContext.getConversationId()) && checkDCForDownloadRequests) {
            if (TRACE.isLogging(90)) {
                TRACE.log(90, 
                "Skipping download requests for ConvId " + currentContext.getConversationId() +
                " because sync status is not complete. And configuration " +
                "MobileEngine.SmartSync.CheckDataCompletnessForDownloadRequets is set to true");
            }
            return;
        }

        //if only the generic sync application sync is enabled and the backend has not
        //been notified yet, all download requests except MIAUTH are set to NO_REQUEST
        int downloadRequests = 0;
        MeIterator it = this.getAllSyncBoDeltaRequests();
        SyncBoDeltaRequest currentDeltaRequest;
        while (it.hasNext()) {
            currentDeltaRequest = (SyncBoDeltaRequest)it.next();
            // When only the generic sync application may sync and the backend has not been
            // notified, every request except MIAUTH is turned into NO_REQUEST. The change stays on
            // the request objects kept in the context until resetAllSyncBoDeltaRequests restores
            // the defaults.
            if (isOnlyAppSyncEnabled()) {   
                if (!WafRegistry.r3Notified) {
                    if (!currentDeltaRequest.getSyncBoDescriptor().getSyncBoName().equals("MIAUTH")) {
                           currentDeltaRequest.setProcessing(SyncBoDeltaRequestType.NO_REQUEST);
                    }
                }
            }
            // NO_REQUEST requests are skipped without writing a message, and they are not counted
            // in downloadRequests.
            if (currentDeltaRequest.getProcessing() == SyncBoDeltaRequestType.NO_REQUEST) {
                if (TRACE.isLogging(90)) {
                    TRACE.log(
                        90, 
                        "Skipping download request " + currentDeltaRequest + 
                        " because application set it to  \"NO_REQUEST\"");
                }
                continue;
            }
            // Each download request is written as a separate outbound message.
            outboundMessage.begin(currentContext.getConversationId());
            requestWriter.addSyncBoDownloadRequests(currentDeltaRequest, 
                currentContext.getConversationId(), outboundMessage);
            outboundMessage.end();
            downloadRequests++;
        }

        if (TRACE.isLogging(90)) {
            TRACE.log(90, "Added " + downloadRequests +
                " download requests to Generic Sync outbound queue. ");
        }
    }


    /**
     * Send the synchronization Start-Begin Message Reply to the Application via
     * the registered <code>MessageReplyObserver</code>.
     */
    public final void processSyncStartActivities() {
        
        if (messageReplyObserverSyncBegin != null) {
            TRACE.log(90, 
                "Sending Message Reply \"SYNC_START\" to observer " + messageReplyObserverSyncBegin);
            // An exception from the application's observer is logged and swallowed, so it never
            // aborts the synchronization.
            try {
                messageReplyObserverSyncBegin.messageReplyReceived(messageReplySyncStarted);    
            } catch (Exception e) {
                TRACE.logException(50, 
                    "Application's message reply observer " + messageReplyObserverSyncBegin +
                    " for Message Reply \"SYNC_START\" has thrown an Exception: " + 
                    e.getMessage(), e, true);
            }

        }
    }

    /**
     * Send the synchronization End Message Reply to the Application via
     * the registered <code>MessageReplyObserver</code>.
     */
    public final void processSyncDoneActivities() {
        
        // This is the second half of the reset done in writeDeltaRequests. The flag is cleared and
        // stored so the status reset happens once per global reset.
        if(resetSyncStatusToComplete){
            SyncManagerSPI syncManager = (SyncManagerSPI)SyncManager.getInstance();
            syncManager.resetSyncStatusToComplete(currentContext.getConversationId());
            resetSyncStatusToComplete = false;
            updateContextObjects();
        }
        
        if (messageReplyObserverSyncEnd != null) {
            TRACE.log(90, 
                "Sending Message Reply \"SYNC_END\" to to observer " + messageReplyObserverSyncEnd);

            try {
                // As with SYNC_BEGIN, observer failures are only logged.
                messageReplyObserverSyncEnd.messageReplyReceived(messageReplySyncEnd);    
            } catch (Exception e) {
                TRACE.logException(50, 
                    "Application's message reply observer " + messageReplyObserverSyncEnd + 
                    " for Message Reply \"SYNC_END\" has thrown an Exception: " + 
                    e.getMessage(), e, true);
            }
        }
    }

    /**
     * Register a MessageReplyObserver for the SyncBegin or SyncEnd message reply.
     * To unregister a previously registered <code>MessageReplyObserver</code> call
     * this method with a <code>null</code> reference as parameter <code>observer</code>.
     * 
     * @param observer the object that implements
     *        <code>MessageReplyObserver</code> to be registered.
     * @param replyType the <code>MessageReplyType</code> for that the
     *        <code>MessageReplyObserver</code> becomes registered. Only
     *        <code>MessageReplyType.SYNC_BEGIN</code> and
     *        <code>MessageReplyType.SYNC_END</code> are supported; for any other
     *        value an <code>IllegalArgumentException</code> is thrown.
     */
    public void registerMessageReplyObserver(MessageReplyObserver observer, 
            MessageReplyType replyType) {
        
        // Passing null as the observer unregisters it. An unsupported type throws before anything
        // is stored in the context.
        if (replyType == MessageReplyType.SYNC_BEGIN) {
            messageReplyObserverSyncBegin = observer;    
        } else if (replyType == MessageReplyType.SYNC_END) {
            messageReplyObserverSyncEnd = observer;    
        } else {
            throw new IllegalArgumentException(
                "MessageReplyType " + replyType +
                " can not be handled by the SyncInRuntime");
        }
        // The observers are persisted in context slots 1 and 2 so they survive context changes.
        updateContextObjects();

        if (TRACE.isLogging(90)) {
            TRACE.log(90, 
                "Application has registred MessageReplyObserver for type " + 
                replyType + ": " + observer);
        }
    }


    /**
     * Register an Application listener for new (modified and deleted) 
     * Business Object instances.
     * <p>
     * Registering a SyncBoOutDeltaObserver affects the performance
     * of the synchronization outbound processing.
     *
     * @param syncBoOutDeltaObserver the observer to be informed about new outbound data.
     */
    public void registerSyncBoOutDeltaObserver(SyncBoOutDeltaObserver syncBoOutDeltaObserver) {

        this.syncBoOutDeltaObserver = syncBoOutDeltaObserver;
        // The observer is persisted in context slot 3.
        updateContextObjects();

        if (TRACE.isLogging(60)) {
            TRACE.log(
                60, 
                "Application registred SyncBoOutDeltaObserver " + syncBoOutDeltaObserver +
                ". This will decrease performance if inbound processsing.");
        }
    }


    /**
     * This clears whichever observer is registered, whatever argument is passed.
     */
    public void unregisterSyncBoOutDeltaObserver(SyncBoOutDeltaObserver syncBoOutDeltaObserver) {
        
        this.syncBoOutDeltaObserver = null;
        updateContextObjects();
    }

    /**
     * Returns the outbound <code>SyncBoOutDeltaFacade</code> to handle
     * all necessary actions concerning SyncBo upload.
     *
     * @return the <code>SyncBoOutDeltaFacade</code> to handle
     * all necessary actions concerning SyncBo upload.
     */
    public SyncBoOutDeltaFacade getSyncBoOutDeltaFacade() {

        // The facade is created lazily once per runtime instance and shared across context
        // changes.
        if (syncBoOutDetlaFacade == null) {
            syncBoOutDetlaFacade = new SyncBoOutDeltaFacadeImpl(
                this, dataRuntime, descriptorRepository, persistenceAdapter);
        }
        return syncBoOutDetlaFacade;
    }


    SyncBoOutDeltaObserver getSyncBoOutDeltaObserver() {
        return syncBoOutDeltaObserver;     
    }


    
    /**
     * Sets the custom application <code>SyncBoOutDeltaSendType</code> for 
     * a particular row instance. 
     *
     * @param syncKey the key of the row instance
     * @param syncBoOutDeltaSendType the type of outbound send that shall be 
     * applied to the particular row instance. Null removes the application
     * set send type of the instance.
     */
    void setSendType(
        Object syncKey, SyncBoOutDeltaSendType syncBoOutDeltaSendType) {
        

        // A new table is stored in the context right away, so later puts into the same object
        // survive context changes. syncKey must not be null, because Hashtable throws
        // NullPointerException for null keys.
        if (changedSendTypesOnInstances == null) {
            changedSendTypesOnInstances = new Hashtable(10);
            updateContextObjects();
        }
        // A null send type removes the instance's override, and the instance then falls back to
        // the descriptor or default send type.
        if (syncBoOutDeltaSendType == null) {
            if (isInstanceInSendTypeTable(syncKey)) {
                changedSendTypesOnInstances.remove(syncKey);
            }
        } else {
            changedSendTypesOnInstances.put(syncKey, syncBoOutDeltaSendType);
        }
    }


    SyncBoOutDeltaSendType removeSendType(Object key) {
        return changedSendTypesOnInstances != null ? 
            (SyncBoOutDeltaSendType)changedSendTypesOnInstances.remove(key) : null;
    }

    SyncBoOutDeltaSendType getSendType(Object key) {
        return changedSendTypesOnInstances != null ? 
            (SyncBoOutDeltaSendType)changedSendTypesOnInstances.get(key) : null;
    }

    boolean isInstanceInSendTypeTable(Object key) {
        return changedSendTypesOnInstances != null && changedSendTypesOnInstances.containsKey(key);
    }



    /**
     * Sets the custom application <code>SyncBoOutDeltaSendType</code> for
     * all instances of a particular SyncBo type.
     *
     * @param syncBoDescriptor the SyncBo type that shall be sent with the custom 
     * SendType in the next synchronization.
     * @param syncBoOutDeltaSendType the type of outbound send that shall be 
     * applied to all instances of this particular SyncBo type. Null removes
     * the application set send type of the descriptor.
     */
    void setSendType(
        SyncBoDescriptor syncBoDescriptor, SyncBoOutDeltaSendType syncBoOutDeltaSendType) {
        
        // This follows the same rule as the instance table: the table is stored in the context on
        // creation, and a null descriptor key makes Hashtable throw.
        if (changedSendTypes == null) {
            changedSendTypes = new Hashtable(10);
            updateContextObjects();
        }
        if (syncBoOutDeltaSendType == null) {
            if (isDescriptorInSendTypeTable(syncBoDescriptor)) {
                changedSendTypes.remove(syncBoDescriptor);
            }
        } else {
            changedSendTypes.put(syncBoDescriptor, syncBoOutDeltaSendType);
        }
    }


    /**
     * The value is kept as a string context property. A missing or unrecognised value yields
     * DEFAULT.
     */
    private final GlobalResetProcessing loadGlobalResetProcessing() {
        final GlobalResetProcessing storedResetProcessing = GlobalResetProcessing.forString(
            currentContext.getProperty(KEY_RESET_PROCESSING_TYPE));

        return storedResetProcessing != null ? storedResetProcessing : GlobalResetProcessing.DEFAULT;
    }



    /**
     * Gets the current <code>SyncBoOutDeltaSendType</code> for the given
     * <code>SyncBoDescriptor</code>.
     *
     * @param syncBoDescriptor the <code>SyncBoDescriptor</code> to get
     * the send type for.
     * @throws <code>IllegalArgumentException</code> if the passed in
     * <code>syncBoDescriptor</code> is null.
     * @return the <code>SyncBoOutDeltaSendType</code> for 
     * the given <code>SyncBoDescriptor</code>, or
     * <code>SyncBoOutDeltaSendType.DEFAULT</code> if none was set.
     */
    SyncBoOutDeltaSendType getSendType(SyncBoDescriptor syncBoDescriptor) {
        
        if (syncBoDescriptor == null) {
            throw new IllegalArgumentException("SyncBoDescriptor must not be null. ");
        }
        // A null table means the application never overrode any descriptor, so every descriptor
        // uses DEFAULT.
        if (changedSendTypes == null) {
            return SyncBoOutDeltaSendType.DEFAULT;
        }
        SyncBoOutDeltaSendType changedSendType =
            (SyncBoOutDeltaSendType)changedSendTypes.get(syncBoDescriptor);

        // An unset descriptor falls back to DEFAULT, the same as when no table exists.
        return changedSendType == null ? SyncBoOutDeltaSendType.DEFAULT : changedSendType;
    }



    /**
     * Returns true if the <code>SyncBoDescriptor</code> is currently in the
     * table for custom send types.
     *
     * @param syncBoDescriptor the <code>SyncBoDescriptor</code> to check 
     * for its SendType.
     * @return true if the <code> SyncBoDescriptor</code> is currently in the
     * table for custom send types. 
     */
    boolean isDescriptorInSendTypeTable(SyncBoDescriptor syncBoDescriptor) {
        
        return changedSendTypes != null && (changedSendTypes.containsKey(syncBoDescriptor));
    }


    /**
     * Exports all currently available deltas
     * to the given writer.
     * 
     * @param exportWriter the writer to write the export-data to.
     * @param boDescArray array of descriptors to be excluded from the export.
     * @param reExport if true, everything is exported again.
     * @return the number of exported objects. 
     */
    public int exportDeltas(
        Writer exportWriter, SyncBoDescriptor[] boDescArray, boolean reExport) throws IOException {    
        
        SmartSyncDataExporter exporter = new SmartSyncDataExporter (dataRuntime, descriptorRepository);
        // With reExport set, everything is exported again instead of only the current deltas.
        // boDescArray lists the descriptors to exclude in both cases.
        if (reExport) {
            return exporter.rexportAll(exportWriter, boDescArray);           
        } else {
            return exporter.exportAllDeltas(exportWriter, boDescArray);
        }
    }

}
