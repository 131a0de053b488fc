/*
 * Ties the data, inbound and outbound Smart Sync runtimes together around two persistence
 * adapters, one built for meta data and one for SyncBo data, plus a descriptor repository, and
 * keeps them all aligned with a single current context. Every context change goes through
 * publishContextSwitch, which pushes the new context to each component in a fixed order. Methods
 * that work on a conversation other than the current one switch to its context, do their work
 * inside a transaction, and switch back in a finally block. Inbound containers go to the inbound
 * runtime, sync events drive outbound writing or sync-done work, and meta data deployment is
 * accepted only for shared contexts. The facade getters hand out the sub-runtimes themselves, and
 * the visibility argument never changes which object is returned.
 */
package com.sap.ip.me.smartsync.core;

import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.smartsync.ErrorConflictInbox;
import com.sap.ip.me.api.smartsync.GlobalResetProcessing;
import com.sap.ip.me.api.smartsync.InboxNotifier;
import com.sap.ip.me.api.smartsync.MessageReplyObserver;
import com.sap.ip.me.api.smartsync.MessageReplyType;
import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.api.smartsync.SmartSyncJQueryFactory;
import com.sap.ip.me.api.smartsync.SmartSyncQueryFactory;
import com.sap.ip.me.api.smartsync.SmartSyncRuntime;
import com.sap.ip.me.api.smartsync.SyncBoDataFacade;
import com.sap.ip.me.api.smartsync.SyncBoDeltaRequestFacade;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoDescriptorFacade;
import com.sap.ip.me.api.smartsync.SyncBoInDeltaObserver;
import com.sap.ip.me.api.smartsync.SyncBoOutDeltaFacade;
import com.sap.ip.me.api.smartsync.SyncBoOutDeltaNotifier;
import com.sap.ip.me.api.smartsync.SyncReplyObserver;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.SyncBoDataFacadeImpl;
import com.sap.ip.me.smartsync.meta.DescriptorRepository;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.persadp.Transaction;
import com.sap.ip.me.smartsync.syncIn.SyncInRuntimeImpl;
import com.sap.ip.me.smartsync.syncIn.UnkownSyncBoException;
import com.sap.ip.me.smartsync.syncOut.SyncOutRuntimeImpl;
import com.sap.ip.me.spi.sync.SmartSyncInboundContainer;
import com.sap.ip.me.spi.sync.SyncManagerSPI;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * 
 * SmartSyncRuntimeImpl provides methods for creating facades and
 * handles application context switches.
 * 
 */
public final class SmartSyncRuntimeImpl extends SmartSyncRuntime {

    private static final Trace TRACE = Trace
            .getInstance("MI/Smartsync");

    /**
     * Owns the current context and the per-conversation contexts; every context switch and lookup
     * in this class goes through it.
     */
    private final ContextHandler contextMngr;
    private final DataRuntimeImpl dataRuntime;
    private final SyncInRuntimeImpl syncInRuntime;
    private final SyncOutRuntimeImpl syncOutRuntime;
    /**
     * Built with false and used for SyncBo data and for the transactions in most methods here.
     */
    private final PersistenceAdapterImpl dataPersistenceAdapter;
    /**
     * Built with true; it backs the descriptor repository and the meta data transactions in
     * processMetaData.
     */
    private final PersistenceAdapterImpl metaPersistenceAdapter;
    private final DescriptorRepository descriptorRepository;
    /**
     * Read only by toString.
     */
    private final boolean backgroundSync;
    /**
     * Created on the first call to getInboxNotifier and reused after that.
     */
    private InboxNotifierImpl inboxNotifier;

    /**
     * true: The Generic Sync server is available
     * false: The Generic Sync server is not available
     */
    private boolean useGenericSync = true;

    /**
     * Internal Constructor
     * @param backgroundSync
     * @param useGenericSync
     */
    SmartSyncRuntimeImpl(final boolean backgroundSync, 
    					 final boolean useGenericSync) {
	    this.backgroundSync = backgroundSync;
	    this.useGenericSync = useGenericSync;
	    // Construction order matters: the repository needs the meta adapter, the data runtime
	    // needs the data adapter and the repository, and both sync runtimes need the repository
	    // and the data runtime.
	    try {
	        contextMngr = new ContextHandler();
	        metaPersistenceAdapter = new PersistenceAdapterImpl(true);
	        dataPersistenceAdapter = new PersistenceAdapterImpl(false);
	        descriptorRepository = 
	            new DescriptorRepository(metaPersistenceAdapter);
	        dataRuntime = new DataRuntimeImpl(this, dataPersistenceAdapter, 
	        								descriptorRepository); 
	        syncInRuntime = new SyncInRuntimeImpl(
	                dataRuntime, descriptorRepository);
	        syncOutRuntime = new SyncOutRuntimeImpl(descriptorRepository,
	                                                dataRuntime, 
	                                                dataPersistenceAdapter);
	    } catch (RuntimeException e) {
	        // The RuntimeException is traced and then rethrown unchanged, so the caller sees the
	        // original exception type.
	        final String message = "Smart Sync Runtime could not be created.";
	        TRACE.logException(10, message, e, true);
	        throw e;
	    }
	}

	/**
	 * publishContextSwitch
	 * @param newContext
	 */
	private void publishContextSwitch(final Context newContext) {
		// Adapters are told first, then the repository, then the runtimes built on them. Any
		// failure is traced and rethrown as a RuntimeException that carries only the message,
		// without the cause.
		try {
		    dataPersistenceAdapter.onContextChange(newContext);
		    metaPersistenceAdapter.onContextChange(newContext);
		    descriptorRepository.onContextChange(newContext);
		    dataRuntime.onContextChange(newContext);
		    syncInRuntime.onContextChange(newContext);
		    syncOutRuntime.onContextChange(newContext);
		} catch (Exception e) {
		    TRACE.logException(50, e.getMessage(), e, true);
		    throw new RuntimeException(e.getMessage());
		}
	}
	
	void enterNewConext(String seperatedConvId, String sharedConvId,
							boolean isSmartSyncApplication,
							boolean usingInitialValues,
							boolean applicationResolveError,
							boolean applicationResolveConflict,
							boolean applicationResolveMergeError,
							boolean sharedDataVisible) {
		
		// Components are notified only when switchContext returns true; otherwise they keep the
		// context they already have.
		if (contextMngr.switchContext(seperatedConvId,
									  sharedConvId, 
									  isSmartSyncApplication,
									  usingInitialValues,
									  applicationResolveError,
									  applicationResolveConflict,
									  applicationResolveMergeError,
									  sharedDataVisible,
						        	  dataPersistenceAdapter)) {
		    if (TRACE.isLogging(90)) {
		        TRACE.log(90, "Smart Sync framework: entering new context :"
		                + seperatedConvId + " - " + sharedConvId);
		    }
		    
		    publishContextSwitch(contextMngr.getCurrentContext());
		}
	}

	void _setOutboundLog(final StringBuffer outboundLog) {
		// Pass-through to the outbound runtime.
		syncOutRuntime._setOutboundLog(outboundLog);
	}
	
	/**
	 * This delete all context including the shared context
	 */
	void _resetAllContexts() {
	    
	    if (contextMngr != null){
	        // deleteAllContexts returns the context that becomes current, and that context is
	        // pushed to every component.
	        final Context newContext = contextMngr.deleteAllContexts();
	        publishContextSwitch(newContext);
	    }
	}
	
	/**
	 * Returns the same adapter as getPersistenceAdapter, but with public access.
	 */
	public PersistenceAdapterImpl _getDataPersistenceAdapterImpl(){
	    return dataPersistenceAdapter;
	}

	/**
	 * Remove all data associated with this deployment or for all deployments if null
	 * @param deploymentId
	 * @param conversationId
	 */
	void deleteAllData(String deploymentId, String conversationId) {
	    // A null conversation id is a silent no-op, even when deploymentId is null.
	    if (conversationId == null) {
	        // no conversation id: nothing to delete
	        return;
	    }
	    
	    // delete a context for a deployment.
	    final Context contextToRestore = contextMngr.getCurrentContext();
	    // An unknown conversation fails here, before any context switch, so nothing needs to be
	    // restored.
	    final Context contextToDelete = contextMngr.getContext(conversationId);
	    if (contextToDelete == null) {
	        throw new IllegalStateException("No context for conversationId " 
	                + conversationId + " available to delete. ");
	    }
	    
	    // Compared with equals. Only when the contexts differ are the components switched now and
	    // switched back in the finally block.
	    boolean contextChanged = !contextToDelete.equals(contextToRestore);
	    if (contextChanged) { 
	        publishContextSwitch(contextToDelete);
	    }
	    // After either branch, deleteAllContexts runs and contextToDelete is published again, so
	    // every component is re-notified once the deletion is done. The value that
	    // deleteAllContexts returns is not used here.
	    try {
	        if (deploymentId == null) {
	            // With no deployment id, every data table is dropped outside any transaction.
	            dataPersistenceAdapter.dropAllTables();
	        } else {
	            // Only allow to delete shared data and delta.
		        if (!contextToDelete.isSharedDataVisible()) {
		            // Thrown inside the outer try, so the catch below replaces this text with the
		            // generic conversation message.
		            throw new RuntimeException("Deployment id specific data deletion is only allowed in shared data area. Context = " + contextToDelete);
		        }
	
		        Transaction tx = null;
		        try {
		            // tx is reset to null after commit, so the finally block rolls back only when
		            // commit was not reached.
		            tx = dataPersistenceAdapter.beginTransaction();
	            	descriptorRepository.deleteAllForDeploymentId(deploymentId, dataPersistenceAdapter);
		            dataPersistenceAdapter.commit(tx);
		            tx = null;
		        } finally {
		            if (tx != null) {
		                dataPersistenceAdapter.rollback(tx);
		            }
		        }
	        }
            // reset all contexts for internal house-keeping
            contextMngr.deleteAllContexts();
            // reset internal states
            publishContextSwitch(contextToDelete);
		} catch (Exception e) {
	        // Every failure, including the shared-area check, is traced and rethrown as a
	        // RuntimeException without its cause. The original exception appears only in the
	        // trace.
	        final String message = "Error while deleting data for ConversationId "
	            + conversationId;
	        TRACE.logException(50, message, e, true);
	        throw new RuntimeException(message);
		} finally {
		    // restore initial context
		    if (contextChanged) {
		        // Runs on both success and failure, so the caller's context is back in place even
		        // when the deletion throws.
		        publishContextSwitch(contextToRestore);
		    }
		}
	}

	public SyncBoDataFacadeImpl getInternalSyncBoDataFacade() {
		// Returns the concrete facade type, unlike the public getSyncBoDataFacade.
		return dataRuntime.getSyncBoDataFacade();
	}

	/**
	 * @return <code>DescriptorRepository</code>
	 */
	private DescriptorRepository getDescriptorRepository() {
		return descriptorRepository;
	}

	/**
	 * Checks if SyncBos have to be exported, including SyncBo data access 
	 * operations like create, update, or delete operations and delta requests or 
	 * any user action like discarding error/conflict messages.
	 * 
	 * @return true, if outbound is needed.
	 * @throws SmartSyncException
	 */
	boolean hasSyncBoOutDelta() throws SmartSyncException {
		// The check runs inside a data transaction that is committed even though only hasDelta is
		// called. If hasDelta throws, the finally block rolls back. beginTransaction sits outside
		// the try, so a failure there has nothing to roll back.
		Transaction tx = this.dataPersistenceAdapter.beginTransaction();
	 	try {
	 	    final boolean res = syncOutRuntime.hasDelta();
    		dataPersistenceAdapter.commit(tx);
    		tx = null;
    		return res;
    	} finally {
    		if (tx != null) {
    		    dataPersistenceAdapter.rollback(tx);
    		}
    	}
	}
	
	/**
	 * Processes an inbound container in a separate sync transaction.
	 * 
	 * @param inboundContainer
	 */
	void process(InboundContainer inboundContainer) {
	    // A null container is ignored without any log entry.
	    if (inboundContainer == null) {
	        return;
	    }
	    
	    // Any other InboundContainer type throws ClassCastException before any context is touched.
	    final SmartSyncInboundContainer syncInboundContainer =
	        (SmartSyncInboundContainer) inboundContainer;
	    final String containersConvId = 
	        syncInboundContainer.getConversationId().getId();
	    // The switch decision below compares conversation id strings, not Context objects.
	    final String originalConversationId = 
	        contextMngr.getCurrentContext().getConversationId();
	    
	    final Context originalContext = contextMngr.getCurrentContext();
	    final Context inboundContext = contextMngr.getContext(containersConvId);
	    
	    // Thrown outside the outer try, so a missing context does not set the inconsistency flag
	    // or produce the RESET exception.
	    if (inboundContext == null) {
	        throw new IllegalStateException("No Context available for ConversationId " + containersConvId);
	    }
	    
	    if (!containersConvId.equals(originalConversationId)) {
	        publishContextSwitch(inboundContext);
	    }
	    
	    try {
		    // Thrown inside the outer try, so this case reaches the Throwable handler below, which
		    // marks the context inconsistent and throws RESET.
		    if (!inboundContext.isSmartSyncRelevant()) {
		        final String errMsg = 
		                "Received inbound container for Context "
		                        + inboundContext
		                        + " which is a not Smart Sync relevant Context. Container's ConversationId = "
		                        + syncInboundContainer.getConversationId().getId() 
		                        + ", container's generic body : " + syncInboundContainer.getGenericBody();
		        throw new IllegalStateException(errMsg);
		    }
	        
		    
		    Transaction tx = null;
	        try {
	            // Processing needs a sync transaction. An inactive one leads to the
	            // IllegalStateException, which is caught at the next level and rethrown, and so
	            // also ends in RESET.
	            tx = dataPersistenceAdapter.beginSyncTransaction();
	            if (tx.isActive()) {
					syncInRuntime.processSyncInMessage(syncInboundContainer);
	                dataPersistenceAdapter.commit(tx);
	                tx = null;
	            } else {
	                throw new IllegalStateException(
	                        "Can not open a transaction for inbound processing ");
	            }
	        } catch (UnkownSyncBoException e) {
	            // Rolled back and rethrown unchanged, so the outer handler can recognise it and
	            // skip the message instead of forcing a reset.
	            dataPersistenceAdapter.rollback(tx);
	            throw e;
	        } catch (Exception e) {
	            // Any other failure is traced, rolled back, and rethrown as a RuntimeException
	            // with only its message.
	            Trace.getInstance("MI/Smartsync").logException(e);
	            dataPersistenceAdapter.rollback(tx);
	            throw new RuntimeException(e.getMessage());
	        }
	    } catch (UnkownSyncBoException e) {
	        // unknown SyncBo: the message is ignored but the error is logged
	        final String errortxt = 
	            "Smart Sync inbound message ingored. ";
	        // The unknown-SyncBo case ends normally, so no exception reaches the caller of
	        // process.
	        AppLog.getInstance("MI/Smartsync").logException(60, errortxt, e, false);
	        return;
	    } catch (Throwable e) {
			final String errortxt = 
				"Error while Smart Sync inbound processing. "
				    + "Reset Smart Sync data on device to ensure consitency with middleware. "
				    + "Contact SAP Support and provide the following detailed information: "
				    + e.getMessage();
			TRACE.logException(50, errortxt, e, true);
			AppLog.getInstance("MI/Smartsync").logException(50, errortxt, e, true);
			// The failed transaction has already been rolled back, so KEY_INCONSISTENT_DATA is
			// written on the inbound context in a fresh sync transaction. The caller then receives
			// a RuntimeException whose message is "RESET".
			Transaction tx = dataPersistenceAdapter.beginSyncTransaction();
			inboundContext.setBooleanProperty("KEY_INCONSISTENT_DATA", true);
			dataPersistenceAdapter.commit(tx);
			tx = null;
			throw new RuntimeException("RESET");
	    } 
	    finally {
	        // Restores the original context on every path: success, ignored message, and RESET.
	        if (!containersConvId.equals(originalConversationId)) {
		        publishContextSwitch(originalContext);
	        }
	    }
	}

	/**
	 * Handles sync events: type 0 triggers the outbound processing,
	 * type 1 the sync done activities. Other types are ignored.
	 * @param syncEvent
	 */
	void actionPerformed(final SyncEvent syncEvent) {
	    // A null event is traced and ignored.
	    if (syncEvent == null) {
            TRACE.log(60, "Smart Sync received SyncEvent null.");
	        return;
	    }
	    
	    final int syncEventType = syncEvent.getType();
	    
	    // Only types 0 and 1 go past this point; every other type returns without any logging.
	    if   (syncEventType == 0 || syncEventType == 1) {
	        if (TRACE.isLogging(90)) {
	            TRACE.log(90, "Smart Sync received SyncEvent of type " + syncEventType +  
                " for ConvId " + contextMngr.getCurrentContext().getConversationId());
	        }
	        
	    } else {
	        return;
	    }
	    
	    
	    final Context currentContext = contextMngr.getCurrentContext();
	    if(currentContext.isSmartSyncRelevant() == false)
	    {
	        TRACE.log(90, "Skipping Smart Sync outbound processing for ConvId " +
	            currentContext.getConversationId() + " because it is not Smart Sync relevant. ");
	        return;
	    }
	    
	    // Skips a shared context whose shared data is hidden. For example, a context whose own
	    // conversation id equals its shared context's id and whose isSharedDataVisible is false
	    // returns here.
	    if (currentContext.isSharedDataVisible() == false && currentContext.getConversationId().equals(currentContext.getSharedContext().getConversationId())) {
	        TRACE.log(90, "Skipping Smart Sync outbound processing for ConvId " +
		            currentContext + " because it is shared but shared data is not visible. ");
	        return;
	    }
	    
	    if (!currentContext.isSmartSyncRelevant()) {
	        TRACE.log(90, "Smart Sync outbound processing skipped for Context "
	                + currentContext
	                + " because there it is not Smart Sync relevant. ");
	        return;
	    }
	        
	    
	    Transaction tx = null;
	    // Fetched before the try so that the catch block can roll back the sync manager
	    // transaction.
	    final SyncManagerSPI syncManager = (SyncManagerSPI) SyncManager.getInstance();
	    try {
	    	// The data transaction wraps both event types. For type 0, a sync manager transaction
	    	// nested inside it covers the start activities, the outbound delta and the delta
	    	// requests, and it is committed before the data transaction.
	    	tx = dataPersistenceAdapter.beginSyncTransaction();
	    	
	    	if (tx.isActive()) {
	    	    if (syncEventType == 0) {
	    	        if (TRACE.isLogging(90)) {
				        TRACE.log(90,
				                "Performing Smart Sync outbound processing for Context "
				                        + currentContext);
	    	        }
	    	        syncManager.beginTransaction();
	    	        syncOutRuntime.processSyncStartActivities();
	    	        // Passing null means no SyncBo descriptors are excluded from the outbound
	    	        // delta.
	    	        syncOutRuntime.writeOutboundDelta(currentContext.getConversationId(), null);
					syncOutRuntime.writeDeltaRequests();
	    			syncManager.commitTransaction();
	    			
	    		} else if (syncEventType == 1) {
	    	        if (TRACE.isLogging(90)) {
	        			TRACE.log(90, "Performing Smart Sync sync done activities for Context " + currentContext);
	    	        }
	    			
	    			// Sync-done work runs in this order: inbound, outbound, data. All three share
	    			// the data transaction opened above.
	    			syncInRuntime.processSyncDoneActivities();
	    			syncOutRuntime.processSyncDoneActivities();
	    			dataRuntime.processSyncDoneActicities();
    			}
	    		// tx is set to null after commit so the catch block does not roll back committed
	    		// work.
	    		dataPersistenceAdapter.commit(tx);
	    		tx = null;
	    	} else {
	    	    throw new IllegalStateException("Can not open transaction for Smart Sync oubound activities. ");
	    	}
	    } catch (Exception e) {
	        final String errortxt = 
	            "Error while Smart Sync outbound processing: " + e.getMessage()
		        + ". Reset Smart Sync data on device to ensure consitency with middleware.";
	    	
	        AppLog.getInstance("MI/Smartsync").logException(50, errortxt, e, true);
	        
	        TRACE.logException(50, errortxt, e, true);
	    	// Once a transaction has been opened, a failure rolls back the sync manager first and
	    	// then the data adapter. The exception is rethrown with its message only.
	    	if (tx != null) {
	    		syncManager.rollbackTransaction();
	    	    dataPersistenceAdapter.rollback(tx);
	    	}
	        throw new RuntimeException(e.getMessage());
		} 
	}

	/**
	 * Processes meta data for the shared context of the given conversation id.
	 * If deploymentId is null, all meta data tables are dropped first.
	 * @param deploymentId
	 * @param convId
	 * @param mereMetaXmlInputStream
	 */
	void processMetaData(final String deploymentId, final String convId, final InputStream mereMetaXmlInputStream) throws SmartSyncException {
		
		// Kept so the caller's context can be restored in the finally block.
		final Context originalContext = contextMngr.getCurrentContext();
		
	    final Context metaDataContext = contextMngr.getContext(convId);
		if (metaDataContext == null) {
			// An unknown conversation fails before any switch or drop.
			throw new IllegalArgumentException("No context for ConversationId " + convId + " available. ");
		}
		
		// A context counts as shared when its own conversation id equals its shared context's
		// conversation id. Any other context is rejected.
		if (!metaDataContext.getConversationId().equals(metaDataContext.getSharedContext().getConversationId())) {
			throw new IllegalArgumentException("Context " + metaDataContext + " is not a shared");
		}
		
		// Compared by reference here, where other methods compare with equals or by conversation
		// id.
		if (originalContext !=  metaDataContext) {
            publishContextSwitch(metaDataContext);
		}
		
		Transaction tx = null;
		try {
		    if (deploymentId == null) {
		        // no deployment id: drop all existing meta data
		        metaPersistenceAdapter.dropAllTables();
		    }
		    tx = metaPersistenceAdapter.beginTransaction();
			if(tx.isActive()) {
				descriptorRepository.deployMetaData(deploymentId, mereMetaXmlInputStream);
				// Contexts for this conversation are reset inside the same meta transaction, after
				// deployment and before commit.
				contextMngr.resetContexts(metaDataContext.getConversationId());
				metaPersistenceAdapter.commit(tx);
				tx = null;
			} else {
			    throw new IllegalStateException("Can not open transaction for processing meta data.");
			}
		} catch (Throwable e) {
	        // Any Throwable, including an inactive transaction, becomes a SmartSyncException with
	        // a generic message. The finally block rolls back uncommitted work and restores the
	        // original context.
	        final String message = "Error while processing meta data.";
	        TRACE.logException(50, message, e, true);
	        throw new SmartSyncException(message);
		} finally {
			if (tx != null) {
				metaPersistenceAdapter.rollback(tx);
				tx = null;
			}
			if (originalContext !=  metaDataContext) {
	            publishContextSwitch(originalContext);
			}
		}
	}

	void resetApplicationData() {
	    // Sets RESET on the separated delta request facade, which is the outbound runtime.
	    getSyncBoDeltaRequestFacade().setGlobalResetProcessing(GlobalResetProcessing.RESET);
	}
	
	void resetSmartSync(final String deploymentId, final InputStream metaDataInputStream)
			throws SmartSyncException {
	    // The context is reset before the relevance check, so even a context that is not Smart
	    // Sync relevant gets reset.
	    final Context currentContext = contextMngr.getCurrentContext();
	    
	    TRACE.log(70, "Reset Smart Sync for context " + currentContext);

	    // reset current context
	    currentContext.reset();
	    
        if(currentContext.isSmartSyncRelevant() == false) {
	    	TRACE.log(90, "Do not perform reset for Context " +
	    			currentContext + " because it is not a SmartSync context."
	    			);
	    	return;
	    }
	    
	    final String currentSeperatedConvId = currentContext.getConversationId();
	    final String currentSharedConvId = currentContext.getSharedContext().getConversationId();
	    
	    // Holds when this is a shared context, the same test processMetaData applies.
	    final boolean isMetaContext = currentSharedConvId.equals(currentSeperatedConvId);
	    
	    // Meta data is reinstalled only when a stream is given and the current context is shared.
	    // Otherwise the stream is not read.
	    if (metaDataInputStream != null && isMetaContext) {
	    	processMetaData(deploymentId, currentSeperatedConvId, metaDataInputStream);
	        
	        TRACE.log(70, "Reinstalled Smart Sync meta data for context " +  currentContext);
	    }
	    	    
	    // A shared context with hidden shared data gets no reset request.
	    if (isMetaContext && currentContext.isSharedDataVisible() == false) {
	        return;
	    }
	    
	    // Goes through SmartSyncRuntime.getInstance() instead of this object, so the request lands
	    // on the delta request facade of whichever runtime that call returns.
	    SmartSyncRuntime.getInstance().getSyncBoDeltaRequestFacade().setGlobalResetProcessing(
	            GlobalResetProcessing.RESET);
	    
	    TRACE.log(70, "Added reset request for " +  currentContext);
	}

	public void prepareSyncBoOutDeltaExcluding(SyncBoDescriptor[] excludingBo) throws SmartSyncException {
		// When Generic Sync is off this is a logged no-op. The flag is set by the constructor or
		// by setUseGenericSync.
		if (!useGenericSync) {
			TRACE.log(50, "Skipping prepareSyncBoOutDeltaExcluding because Smart Sync does not use Generic Sync");
			return;
		}
		
		Transaction tx = null;
		try {
			// Writes the outbound delta for the current conversation, leaving out the given
			// descriptors, inside a data transaction.
			tx = dataPersistenceAdapter.beginTransaction();
			syncOutRuntime.writeOutboundDelta(contextMngr.getCurrentContext().getConversationId(), excludingBo);
			dataPersistenceAdapter.commit(tx);
			tx = null;
		} catch (SyncException e) {
		    // Only a SyncException is converted here. Other exceptions propagate unchanged after
		    // the rollback in the finally block.
		    final String message = "Error while preparing SyncBo deltas: " + e.getMessage();
		    TRACE.logException(50, message, e, true);
			throw new SmartSyncException(message); 
		} finally {
			if (tx != null) {
			    dataPersistenceAdapter.rollback(tx);
			}
		}
		
	}
	
    public SmartSyncJQueryFactory getJQueryFactory() {
        return dataRuntime.getJoinQueryFactory();
    }

    public SmartSyncQueryFactory getQueryFactory() {
        return dataRuntime.getQueryFactory();
    }

    
    /**
     * Package access; InboxNotifierImpl uses it to find the current conversation id.
     */
    Context getCurrentContext() {
        return this.contextMngr.getCurrentContext();
    }

    /**
     * @see com.sap.ip.me.api.smartsync.SmartSyncRuntime#getSyncBoDataFacade(VisibilityType)
     */
    public SyncBoDataFacade getSyncBoDataFacade(final VisibilityType v) {
        // USER_SHARED is only logged. Every visibility gets the same data facade.
        if (v == VisibilityType.USER_SHARED ) {
            TRACE.log(60, "SyncBoDataFacade for VisibilityType.USER_SHARED not supported, ignoring this and continue with VisibilityType.SEPERATED");
        }
        return dataRuntime.getSyncBoDataFacade();
    }
    
    /**
     * @see com.sap.ip.me.api.smartsync.SmartSyncRuntime#getSyncBoDeltaRequestFacade(VisibilityType)
     */
    public SyncBoDeltaRequestFacade getSyncBoDeltaRequestFacade(final VisibilityType v) {
        if (v == VisibilityType.USER_SHARED ) {
            TRACE.log(60, "SyncBoDeltaRequestFacade for VisibilityType.USER_SHARED not supported, ignoring this and continue with VisibilityType.SEPERATED");
        }
        // The outbound runtime itself serves as the delta request facade.
        return syncOutRuntime;
    }
    
    /**
     * @see com.sap.ip.me.api.smartsync.SmartSyncRuntime#getSyncBoDescriptorFacade()
     */
    public SyncBoDescriptorFacade getSyncBoDescriptorFacade() {
        // The descriptor repository serves as the descriptor facade.
        return getDescriptorRepository();
    }

	public String toString() {
		return getClass().getName() + ": [ " + "isBackgroundSyncRuntime="
				+ backgroundSync + ']';
	}

    public SyncBoDataFacade getSyncBoDataFacade() {
        return getSyncBoDataFacade(VisibilityType.SEPARATED);
    }

    public InboxNotifier getInboxNotifier() {
        if (inboxNotifier == null) {
            // Creation passes this runtime so the notifier can look up the current context later.
            inboxNotifier = new InboxNotifierImpl(this, syncOutRuntime, syncInRuntime, dataRuntime);
        }
        return inboxNotifier;
    }


    public SyncBoOutDeltaNotifier getSyncBoOutDeltaNotifier() {
        // The outbound runtime also acts as the out-delta notifier.
        return this.syncOutRuntime;
    }


    /**
     * @see com.sap.ip.me.api.smartsync.SmartSyncRuntime#getSyncBoDeltaRequestFacade()
     */
    public SyncBoDeltaRequestFacade getSyncBoDeltaRequestFacade() {
        return getSyncBoDeltaRequestFacade(VisibilityType.SEPARATED);
    }

    /**
     * @see com.sap.ip.me.api.smartsync.SmartSyncRuntime#getSyncBoOutDeltaFacade(com.sap.ip.me.api.conf.VisibilityType)
     */
    public SyncBoOutDeltaFacade getSyncBoOutDeltaFacade(
            VisibilityType visibility) {
        // The visibility argument is not used.
        return syncOutRuntime.getSyncBoOutDeltaFacade();
    }

    /**
     * @see com.sap.ip.me.api.smartsync.SmartSyncRuntime#getSyncBoOutDeltaFacade()
     */
    public SyncBoOutDeltaFacade getSyncBoOutDeltaFacade() {
        return getSyncBoOutDeltaFacade(VisibilityType.SEPARATED);
    }
    
    /** 
     * Export the current out delta -  for support purposes only
     *
     * @param writer The writer to export to
     * @param excluding SyncBos which should be excluded from the export.
     * @param reExport passed on to the outbound runtime
     * @throws IOException In case of an IO problem
     */
    int exportDeltas(final Writer writer, final SyncBoDescriptor[] excluding, boolean reExport) throws IOException {
        // Delegates directly with no transaction or context switch and returns the value
        // syncOutRuntime produces.
        return syncOutRuntime.exportDeltas(writer, excluding, reExport);
    }

    /** 
     * Import a delta - For support purposes only.
     * 
     * @param reader The reader to import from
     * 
     * @throws IOException In case of an IO problem
     */
    void importDeltas(final Reader reader) throws IOException {
        // Delegates directly with no transaction or context switch.
        syncInRuntime.importDeltas(reader);
    }

    PersistenceAdapterImpl getPersistenceAdapter() {
        return dataPersistenceAdapter;
    }
	
    /**
     * Routes observer registrations to the inbound or outbound runtime, and reads or resets the
     * sync status for whatever conversation is current at call time.
     */
    private static final class InboxNotifierImpl implements InboxNotifier {
        
        private final SyncOutRuntimeImpl syncOutRuntime;
        private final SyncInRuntimeImpl syncInRuntime;
        private final DataRuntimeImpl dataRuntime;
        private final SmartSyncRuntimeImpl smartSyncRuntime;

		InboxNotifierImpl(final SmartSyncRuntimeImpl smartSyncRuntime, 
		                  final SyncOutRuntimeImpl syncOutRuntime, 
						  final SyncInRuntimeImpl syncInRuntime, 
						  final DataRuntimeImpl dataRuntimeArg) {
            this.syncOutRuntime = syncOutRuntime;
            this.syncInRuntime = syncInRuntime;
            this.dataRuntime = dataRuntimeArg;
            // Holds the outer runtime only to reach its current context.
            this.smartSyncRuntime = smartSyncRuntime;
		}

		/** 
		 * @see com.sap.ip.me.api.smartsync.InboxNotifier#registerMessageReplyObserver(com.sap.ip.me.api.smartsync.MessageReplyObserver)
		 */
		public void registerMessageReplyObserver(final MessageReplyObserver messageReplyObserver) {
            // A null observer is ignored.
            if (messageReplyObserver == null) {
                return;
            }
            
            // do some type dependent processing
            MessageReplyType[] observerTypes = messageReplyObserver.observeMessageReplyTypes();
            MessageReplyType observerType = null;
            for (int i = 0; i < observerTypes.length; i++) {
                observerType = observerTypes[i];
                if (observerType == MessageReplyType.ERROR
                    || observerType == MessageReplyType.RESET_FAILURE
                    || observerType == MessageReplyType.RESET_SUCCESS
                    || observerType == MessageReplyType.SUCCESS) {
                    syncInRuntime.registerMessageReplyObserver(messageReplyObserver, observerType);

                } else if (observerType == MessageReplyType.SYNC_BEGIN 
                    || observerType == MessageReplyType.SYNC_END) {
                    syncOutRuntime.registerMessageReplyObserver(messageReplyObserver, observerType);
                
                } else {
                    // Registrations for types earlier in the array stay in place when a later type
                    // is rejected here.
                    throw new IllegalArgumentException("MessageReplyType " + observerType + " can not be handled.");
                }
            }
        }

        /** 
         * @see com.sap.ip.me.api.smartsync.InboxNotifier#registerSyncBoInDeltaObserver(com.sap.ip.me.api.smartsync.SyncBoInDeltaObserver)
         */
        public void registerSyncBoInDeltaObserver(final SyncBoInDeltaObserver syncBoInDeltaObserver) {
            // Delegates without the null check used for message reply observers.
            syncInRuntime.registerSyncBoInDeltaObserver(syncBoInDeltaObserver);
        }

		/**
		 * @see InboxNotifier#isSyncStatusComplete()
		 */
		public boolean isSyncStatusComplete() {
	        final SyncManagerSPI syncManager = (SyncManagerSPI) SyncManager.getInstance();
	        // The result depends on which context is current at the time of the call.
	        return syncManager.isSyncStatusComplete(smartSyncRuntime.getCurrentContext().getConversationId());
		}

	    /** 
         * @see com.sap.ip.me.api.smartsync.InboxNotifier#resetSyncStatusToComplete()
		 */
		public void resetSyncStatusToComplete() {
	        final SyncManagerSPI syncManager = (SyncManagerSPI) SyncManager.getInstance();
	        // Uses the current context's conversation id, the same as isSyncStatusComplete.
	        syncManager.resetSyncStatusToComplete(smartSyncRuntime.getCurrentContext().getConversationId());
		}

        /** 
         * @see com.sap.ip.me.api.smartsync.InboxNotifier#getErrorConflictInbox()
         */
        public ErrorConflictInbox getErrorConflictInbox() {
        	// The error/conflict inbox comes from the data runtime.
        	return dataRuntime.getErrorInbox();
        }

        /** 
         * @see com.sap.ip.me.api.smartsync.InboxNotifier#registerSyncReplyObserver(com.sap.ip.me.api.smartsync.SyncReplyObserver)
         */
        public void registerSyncReplyObserver(final SyncReplyObserver syncReplyObserver) {
            syncInRuntime.registerSyncReplyObserver(syncReplyObserver);
        }

		
    }

    /** 
     * Sets whether Smart Sync uses Generic Sync.
     * @param useGenericSync
     */
	void setUseGenericSync(boolean useGenericSync) {
		// In this class the flag is read only by prepareSyncBoOutDeltaExcluding.
		this.useGenericSync = useGenericSync;
	}
    
}
