package com.sap.ip.me.smartsync.syncIn;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.MessageReply;
import com.sap.ip.me.api.smartsync.MessageReplyObserver;
import com.sap.ip.me.api.smartsync.MessageReplyType;
import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoDescriptorIterator;
import com.sap.ip.me.api.smartsync.SyncBoInDelta;
import com.sap.ip.me.api.smartsync.SyncBoInDeltaObserver;
import com.sap.ip.me.api.smartsync.SyncBoResponseState;
import com.sap.ip.me.api.smartsync.SyncBoResponseType;
import com.sap.ip.me.api.smartsync.SyncReplyObserver;
import com.sap.ip.me.smartsync.core.Context;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.ErrorInboxImpl;
import com.sap.ip.me.smartsync.data.SyncBoResponseImpl;
import com.sap.ip.me.smartsync.meta.DescriptorRepository;
import com.sap.ip.me.spi.sync.SmartSyncInboundContainer;

import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

/**
 * This is the main control facility for the incoming syncs.
 * 
 * <ul>
 *   <li> Inbound containers are processed via processSyncInMessage.
 *   <li> After the sync has been done: call processSyncDoneActivities
 *        This does the auto-resolving of SyncBo responses.
 *   <li> Serialized deltas can be imported via importDeltas.
 * </ul>
 */
public final class SyncInRuntimeImpl {

  //
  // ---------------------------------------- member variables ------------------

  private SaxSyncInProcessor syncInProcessor = null;
  private final DataRuntimeImpl dataRuntime;
  private final DescriptorRepository metaRepository;
  
  // Trace
  private static final Trace TRACE =
    Trace.getInstance("MI/Smartsync");

  // observers for the message reply types
  private MessageReplyObserver messageReplyObserverError = null;
  private MessageReplyObserver messageReplyObserverResetFailure = null;
  private MessageReplyObserver messageReplyObserverResetSuccess = null;

  private MessageReplyObserver messageReplyObserverSuccess=null;
  
  // these are the observer to be called for incoming delta sets
  private SyncBoInDeltaObserver syncBoInDeltaObserver;
  private SyncReplyObserver syncReplyObserver;

  
  // strategy to resolve responses
  private SyncBoResponseAutoResolver autoResolver=null;
  /**
   * One instance serves all contexts. _configureInboundObserverHandling recognizes it by identity,
   * not by type.
   */
  private DummySyncBoIDeltaObserver dummyObserver=new DummySyncBoIDeltaObserver();
  
  // context control
  // if != null we are in SS mode
  private Context currentContext=null;
  
  // a reusable msg
  private final SmartSyncInboundMessage inMessage;
  
  //
  // ---------------------------------------- public stuff ------------------

  public
  SyncInRuntimeImpl(DataRuntimeImpl dataRuntime, DescriptorRepository metaRepository) {

  // remember no context sensitive data here !!
    
    this.dataRuntime = dataRuntime;
    this.metaRepository = metaRepository;
    this.inMessage = new SmartSyncInboundMessage();
  }

  /** Lazily creates the inbound processor. */
  private SaxSyncInProcessor
  getSyncInProcessor() {
    
    if (syncInProcessor == null) {
      syncInProcessor = new SaxSyncInProcessor(dataRuntime, this, metaRepository);
    }
    
    return syncInProcessor;
  }
  
  //
  // ---------------------------------------- internal stuff ---------------------------------------


  /**
   * The internal SyncBoResponse resolver is called after sync has been performed.
   */
  public void
  processSyncDoneActivities()
  throws PersistenceException, SmartSyncException {
    // autoResolver is set only in onContextChange for a SmartSync-relevant context. Before that
    // call this throws a NullPointerException.
    this.autoResolver.resolve();
  }
  

  /**
   * Called by inbound processor.
   * 
   * Delete data if current sync is in Reset Mode and a corresponding RESET_SUCCESS has been received.
   * 
   * @param type the MessageReplyType of the received reply.
   * @param requestId the request id of the reply; not used here.
   */
  void
  messageReplyReceived(MessageReplyType type, char[] requestId) {

    // Both reset branches dereference currentContext, so a SmartSync-relevant context must be
    // active. Other reply types are ignored here.
    if (type == MessageReplyType.RESET_SUCCESS) {
      if (inResetMode()) {
        TRACE.log(70,
                  "Received message reply RESET_SUCCESS in reset mode . "
                    + "Deleting all application data "
                    + " for current context " + this.currentContext);
        // The reset flag is cleared only after the deletion returns. If deletion throws, the
        // context stays in reset mode.
        dataRuntime.deleteAllApplicationData();
        
        // switch off reset flag
        this.currentContext.setBooleanProperty("KEY_RESET_ACTIVATED",false);
      }
      else {
        TRACE.log(50,
                  "Received message reply RESET_SUCCESS but client is not in reset mode. ");
      }
    }
    else if(type == MessageReplyType.RESET_FAILURE) {
        // A failed reset also clears the flag, so no data is deleted and the client leaves reset
        // mode.
        TRACE.log(50,
                  "Received message reply RESET_FAILURE. Server could not reset data.");
        // switch off reset flag
        this.currentContext.setBooleanProperty("KEY_RESET_ACTIVATED",false);
        }
    }
  

  /**
   * @return true, iff the reset flag is set in the current context
   */
  public final boolean
  inResetMode() {
  
    // This throws a NullPointerException while currentContext is null, that is, after a change to
    // a context that is not SmartSync relevant.
    return currentContext.getBooleanProperty("KEY_RESET_ACTIVATED", false);
  }
  
  /**
   * Import serialized SyncBo deltas into the native store.
   * 
   * @param reader the content of this stream is read and imported.
   */
  public void
  importDeltas (Reader reader) throws IOException {
    
    // set up the importer
    final SmartSyncDataImporter importer = new SmartSyncDataImporter(this.metaRepository,
                                                                     dataRuntime.getDataPersistenceAdapter());

    importer.importDeltas(reader);
  }

  /**
   * Called on context changes.
   * <p>
   * Loads the observers and the auto resolver stored in the new context.
   * 
   */
  public void
  onContextChange(Context ctx) {
    
    // The observer and resolver fields keep their previous values here. updateContextObjects
    // stores nothing while currentContext is null.
    if(!ctx.isSmartSyncRelevant()) {
      this.currentContext=null;
      return;
    }
    
    this.currentContext=ctx;
    
    // register the callbacks in the list ( entries may be null )
    Object[] tmpOs=(Object[])ctx.getSyncInContext();
    if(tmpOs==null) {
      // The slot layout must match updateContextObjects: 0-3 hold the ERROR, RESET_FAILURE,
      // RESET_SUCCESS and SUCCESS reply observers, 4 the delta observer, 5 the sync reply observer
      // and 6 the auto resolver.
      tmpOs=new Object[7];
    }
        
    this.messageReplyObserverError=(MessageReplyObserver)tmpOs[0];
    this.messageReplyObserverResetFailure=(MessageReplyObserver)tmpOs[1];
    this.messageReplyObserverResetSuccess=(MessageReplyObserver)tmpOs[2];
    this.messageReplyObserverSuccess=(MessageReplyObserver)tmpOs[3];
    this.syncBoInDeltaObserver=(SyncBoInDeltaObserver)tmpOs[4];
    this.syncReplyObserver=(SyncReplyObserver)tmpOs[5];
    
    // reuse the stored auto resolver or create one for the new context
    if(tmpOs[6]!=null) {
      this.autoResolver=(SyncBoResponseAutoResolver)tmpOs[6];
    }
    else {
      // The resolver is built once per context and cached in slot 6. isApplicationResolving is
      // read only on this first change, so later switches of that setting do not affect it.
      this.autoResolver=createResponseAutoResolver(ctx);
      // store it
      this.updateContextObjects();
    }
    
  }
  
  /**
   * Writes all seven fields back into the context's array, so every register call persists every
   * observer at once. It does nothing when no SmartSync context is active.
   */
  private void
  updateContextObjects() {
    
    if(this.currentContext!=null) {
      Object[] tmpOs=(Object[])currentContext.getSyncInContext();
      if(tmpOs==null) {
        tmpOs=new Object[7];
      }
      
      tmpOs[0]=this.messageReplyObserverError;
      tmpOs[1]=this.messageReplyObserverResetFailure;
      tmpOs[2]=this.messageReplyObserverResetSuccess;
      tmpOs[3]=this.messageReplyObserverSuccess;
      tmpOs[4]=this.syncBoInDeltaObserver;
      tmpOs[5]=this.syncReplyObserver;
      tmpOs[6]=this.autoResolver;
      
      currentContext.setSyncInContext(tmpOs);
    }
    
  }
  
  /**
   * Create the SyncBoResponseAutoResolver for the supplied context. 
   * This resolver iterates over the SyncBoResponse objects in the ErrorInbox 
   * and resolves non resolved responses of the types the application does 
   * not resolve itself. Responses are deleted after resolving.
   */
   private SyncBoResponseAutoResolver
   createResponseAutoResolver(final Context context) {
     
     if (context == null) {
       throw new IllegalArgumentException("Context must not be null. ");
     }

     // The resolver handles only the types the application leaves alone. If the application
     // resolves CONFLICT only, the vector holds ERROR and MERGE_ERROR, and siz is 2.
     Vector tmpV=  new Vector(3);

     if(!context.isApplicationResolving(SyncBoResponseType.ERROR)) {
       tmpV.addElement(SyncBoResponseType.ERROR);
     }
     
     if(!context.isApplicationResolving(SyncBoResponseType.CONFLICT)) {
       tmpV.addElement(SyncBoResponseType.CONFLICT);
     }
     
     if(!context.isApplicationResolving(SyncBoResponseType.MERGE_ERROR)) {
       tmpV.addElement(SyncBoResponseType.MERGE_ERROR);
     }
     
     int siz=tmpV.size();
     
     // default - do not resolve
     SyncBoResponseType[] sbrtA=null;

     // If the application resolves all three types, siz is 0 and the array stays null, which makes
     // resolve() return at once. The resolver is built with both server wins and
     // delete-after-resolving set to true.
     if(siz>=1) {
       sbrtA=new SyncBoResponseType[siz];
       tmpV.copyInto(sbrtA);
     }
     
     // delete the SyncBoResponse after resolving it
     return new SyncBoResponseAutoResolver(dataRuntime.getErrorInbox(), true, true, sbrtA);
   }
  
  
  /**
   * Processes one inbound Smart Sync container.
   * 
   * Failures are reported to the ERROR MessageReplyObserver and rethrown as RuntimeException.
   * 
   */
  public void
  processSyncInMessage(SmartSyncInboundContainer msg) {
    
     // The handling option is read again for every container, so a configuration change applies
     // from the next message on.
     this._configureInboundObserverHandling();
    
      // set current message
      this.inMessage.setData(msg);
      
      try {
        // currentContext must be non-null here. The initial-values flag comes from the active
        // context.
        getSyncInProcessor().processSyncInMessage(inMessage,this.currentContext.isUsingInitialValues());
      }
      catch(UnkownSyncBoException ex) {
        // unknown SyncBo: trace and skip the message
        TRACE.logException(60, ex, false);
        // This catch must stay before the general one because the exception is a RuntimeException.
        // The message is skipped silently: no error observer is called and the processor is not
        // reset.
        return;
      }
      catch(Exception ex) {
        
        // For example: "Inbound processing of container with index 4 failed: <exception text> :
        // <processor error text>". The same text goes to the trace, the error observer and the
        // rethrown exception.
        final String tmp=
          "Inbound processing of container with index "+msg.getMsgIndex()
            + " failed: "+ex.getMessage()
            + " : "+inMessage.getInboundProcessingErrorMessage();
        
        TRACE.logException(50, tmp,ex,true);
        
        // Is there an objserver set ?
        if(messageReplyObserverError!=null) {
          
          // report the failure to the application as an ERROR message reply
          final MessageReply mrp=
              new MessageReply() {
            public String
            getText() { 
              return tmp; 
            }
            public MessageReplyType
            getType() { 
              return MessageReplyType.ERROR; 
            }
            public String
            getMsgClass() { 
              return "Client inbound";
            }
            public int
            getNumber() { 
              return 0; 
            }
          };
          
          try {
            // An exception thrown by the application observer is only traced, so the processor
            // reset and the rethrow below still happen.
            messageReplyObserverError.messageReplyReceived(mrp);
          }
          catch(Exception ex2) {
            TRACE.log(60,
                "An exception is caught when calling the messageReplyReceived method of "
                  +messageReplyObserverError.getClass().getName()
                  +" observer. Exception is IGNORED!");
            TRACE.logException(90, ex2);            
          }
        }

        // now rethrow
        this.getSyncInProcessor().reset();
        // The processor is reset before the throw. Only the text is passed on; the caught
        // exception is traced above but not attached as cause.
        throw new RuntimeException(tmp);
      }

      finally {
        // This runs on all three paths, including the skipped unknown-SyncBo case, so the reused
        // inMessage never keeps a container between calls.
        inMessage.dump();
        // annul the reference to the incoming data
        inMessage.setData(null);
      }
  }
  
  /**
   * There are different ways on how to handle obsering of inbound deltas,
   * selected by the property "MobileEngine.SmartSync.InboundDeltaObserverHandling":
   * 
   * - the default behaviour (the application uses the API) :  Option "default"
   * - use the dummy inbound observer, which receives all inbound deltas 
   *   and throws them away: Option "dummyObserver"
   * - disable inbound observing: Option "disable" 
   * 
   * The option is checked for every processed inbound message.
   *  
   */
  private void 
  _configureInboundObserverHandling() {

    // obtain the configuration
   final String hndl=Configuration.getInstance().getProperty("MobileEngine.SmartSync.InboundDeltaObserverHandling","default");

   
   // Values other than the three options match no branch and leave the observer unchanged.
   // "default" removes only the dummy; an application observer stays.
   if(hndl.equalsIgnoreCase("default")) {
     // nothing to do - stay with whatever the client has set ...
     // But: the dummy observer may still be active from an earlier setting - switch it off
           
     if(this.syncBoInDeltaObserver!=this.dummyObserver) {
       // all fine
     }
     else {
       // no observer active
       this.syncBoInDeltaObserver=null;
     }
   }
   else if(hndl.equalsIgnoreCase("dummyObserver")) {
     
     // check whether there is already the dummy instance running.
     if(this.syncBoInDeltaObserver!=null && this.syncBoInDeltaObserver!=this.dummyObserver) {
       // a real app has set a different handler - leave them as they are
       return;
     }

     TRACE.log(90,"Using dummy SyncBoInDeltaObserver");
     // The array is sized from size() and filled with exactly that many next() calls, so both must
     // agree on the descriptor count.
     final SyncBoDescriptorIterator sbdi =this.metaRepository.getAllSyncBoDescriptors();
     final SyncBoDescriptor[] tmpSyncBoA=new SyncBoDescriptor[sbdi.size()];
     for(int i =0;i < tmpSyncBoA.length;i++) {
       tmpSyncBoA[i] = sbdi.next();
     }
     // The dummy is stored in slot 4 of the context below. A later "default" clears only the
     // field, so onContextChange brings the dummy back until the next message removes it again.
     this.syncBoInDeltaObserver=this.dummyObserver;
     // for all SyncBo types....
     this.dummyObserver.setTypesToObserve(tmpSyncBoA);
     this.updateContextObjects();
   }
   else if(hndl.equalsIgnoreCase("disable")) {
     TRACE.log(90,"Disabled SyncBoInDeltaObserver");
     // Only the field is cleared, not the context slot. A registered application observer is
     // reloaded on the next context change and cleared again by the next message.
     this.syncBoInDeltaObserver=null;
   }

  
  }
  
  
  /**
   * Application registers a MessageReplyObserver for the specified MessageReplyType.
   * The observer is called during processing of inbound messages.
   * 
   * @param observer the MessageReplyObserver to be called.
   * @param replyType the MessageReplyType.
   */
  public void 
  registerMessageReplyObserver(MessageReplyObserver observer, MessageReplyType replyType) {
    
    if (replyType == MessageReplyType.ERROR) {
      this.messageReplyObserverError = observer;
    }
    else if (replyType == MessageReplyType.RESET_FAILURE) {
      this.messageReplyObserverResetFailure = observer;
    }
    else if (replyType == MessageReplyType.RESET_SUCCESS) {
      this.messageReplyObserverResetSuccess = observer;
    }
    else if (replyType == MessageReplyType.SUCCESS) {
      this.messageReplyObserverSuccess=observer;
    }
    else {
      // A null replyType matches none of the comparisons and is rejected here. Only these four
      // types have storage slots.
      throw new IllegalArgumentException(
          "MessageReplyType " +replyType+" can not be handled by the SyncInRuntime");
    }
    
    if (TRACE.isLogging(90)) {
      TRACE.log(90,
                "New MessageReplyObserver for type " + replyType
                        + " in Context " + this.currentContext + " was registered: " + observer);
    }

    // store in the current Context
    this.updateContextObjects();
    
    if (TRACE.isLogging(90)) {
      TRACE.log(90,
                "Application registred MessageReplyObserver for type " + replyType + ": " + observer);
    }
  }

  /**
   * Application registers an observer to be called for each new incoming SyncBo delta.
   * 
   * @param observer the SyncBoInDeltaObserver to be called.
   */
  public void 
  registerSyncBoInDeltaObserver(SyncBoInDeltaObserver observer) {

    this.syncBoInDeltaObserver = observer;
    this.updateContextObjects();
    if (TRACE.isLogging(60)) {
      TRACE.log(60,
                "Application registred SyncBoInDeltaObserver " + observer
                    +". This will decrease performance of inbound processsing.");
    }
  }


  /**
   * Application registers an observer to be called for every sync reply received from backend.
   * 
   * @param syncReplyObserver the SyncReplyObserver to be called.
   */
  public void 
  registerSyncReplyObserver(SyncReplyObserver syncReplyObserver) {
    
    this.syncReplyObserver = syncReplyObserver;
    this.updateContextObjects();
    if (TRACE.isLogging(90)) {
      TRACE.log(90,
                "Application registred SyncReplyObserver: " + syncReplyObserver);
    }
  }

  /**
   * @return the registered MessageReplyObserver for the respective MessageReplyType. 
   * 
   *         If no observer has been registered for the specified type null is returned.
   */
  MessageReplyObserver
  getMessageReplyObserver(MessageReplyType theType) {
    
    // Unlike registration, an unknown or null type yields null instead of an exception.
    if (theType == null) {
      return null;
      
    }
    
    if (theType == MessageReplyType.ERROR) {
      return this.messageReplyObserverError;
    } else if (theType == MessageReplyType.RESET_FAILURE) {
      return this.messageReplyObserverResetFailure;
    } else if (theType == MessageReplyType.RESET_SUCCESS) {
      return this.messageReplyObserverResetSuccess;
    } else if (theType == MessageReplyType.SUCCESS) {
      return this.messageReplyObserverSuccess;
    }
    else {
      return null;
    }
  }
  
  /**
   * @return the registered SyncReplyObserver. Can be null.
   */
  SyncReplyObserver
  getSyncReplyObserver() {
    return this.syncReplyObserver;
  }
  
  /**
   * @return the registered SyncBoInDeltaObserver. Can be null.
   */
  SyncBoInDeltaObserver
  getSyncBoInDeltaObserver() {
    return this.syncBoInDeltaObserver;
  }
  
  
  /**
   * Integrated logic to take a persistent SyncBoResponse from the 
   * SyncBoResponseInbox and perform actions on it. The actions performed depend on 
   * the contructor arguments. The possible actions are:
   * <ul>
   * <li> resolve the response (server wins or client wins)
   * <li> delete the response.
   * </ul>
   */
   private final static class SyncBoResponseAutoResolver {

     //
    // ---------------------------------------- member variables ------------------
     
     private final SyncBoResponseType[] typesToResolve;
     private final boolean performServerWins;
     private final boolean deleteResponseAfterResolving;
     private final ErrorInboxImpl errorConflictInbox;

     /**
      * @param errorConflictInbox            the inbox holding the responses
      * @param deleteResponseAfterResolving  delete the response from the inbox after resolve
      * @param performServerWins             while resolving the response do a Server wins if true, else do a client wins
      * @param typesToResolve                the response types to resolve; null or empty resolves nothing
      */
    SyncBoResponseAutoResolver(final ErrorInboxImpl errorConflictInbox,
                                              boolean deleteResponseAfterResolving,
                                              boolean performServerWins,
                                              SyncBoResponseType[] typesToResolve) {

      this.errorConflictInbox = errorConflictInbox;
      
      this.typesToResolve = typesToResolve;
      
      this.performServerWins = performServerWins;
      
      this.deleteResponseAfterResolving = deleteResponseAfterResolving;

    }

    //
    // ---------------------------------------- public API ------------------------------------
    
    /**
     * This will select all responses of the types to resolve and then
     * perform the following actions for every selected response in state INITIAL:
     *  <ul>
     * <li> resolve the response based on the contructor argument
     * <li> if delete active  -> delete the response
     * </ul>
     */
    void
    resolve() 
    throws PersistenceException, SmartSyncException {

      // A null or empty list is valid and means the application resolves every type itself.
      if(typesToResolve==null || typesToResolve.length<1) {
        // nothing to do
        TRACE.log(90, "ErrorConflictFrameworkResolver: There are no types to resolve.");
        return;
      }
      
      for(int i=0;i<typesToResolve.length;i++) {

        final SyncBoResponseType sbrt=typesToResolve[i];
        
        // Null entries are skipped so the remaining types are still processed.
        if(sbrt==null) {
          continue;
        }

        final MeIterator mei=this.errorConflictInbox.getSyncBoResponsesWithoutTx(null, sbrt);
        while(mei.hasNext()) {
          
          final SyncBoResponseImpl sbri = (SyncBoResponseImpl) mei.next();

          // only responses not yet resolved are handled
          if (sbri.getSyncBoResponseState() != SyncBoResponseState.INITIAL) {
            continue;
          }
          
          if(performServerWins) {
            sbri.acceptServerSyncBoWithoutTx();
            if(TRACE.isLogging(90)) {
              TRACE.log(90, "ErrorConflictFrameworkResolver: Framework resolved SyncBoResponse " + sbri + " with server wins strategy. ");
            }
          }
          else {
            sbri.acceptClientSyncBoWithoutTx();      
            if(TRACE.isLogging(90)) {
              TRACE.log(90, "ErrorConflictFrameworkResolver: Framework resolved SyncBoResponse " + sbri + " with client wins strategy. ");
            }
          }

          if(deleteResponseAfterResolving) {
            
            // An IllegalStateException here stops the whole pass. Responses handled before it stay
            // resolved or deleted, and the rest stay INITIAL for a later call.
            if (sbri.getSyncBoResponseState() == SyncBoResponseState.RESOLVED) {
              sbri.deleteWithoutTx();
            }
           else {
              throw new IllegalStateException("After resolving response is not in state "
                      + SyncBoResponseState.RESOLVED
                      + " but in state " + sbri.getSyncBoResponseState());
            }
          }
        }
      }
    }

  }

  /**
   * Dummy SyncBoInDeltaObserver that observes the given types and
   * throws all received deltas away.
   * 
   */
   private final static class DummySyncBoIDeltaObserver implements SyncBoInDeltaObserver {
    
    private SyncBoDescriptor[] typesToObserve;
    
    
    public SyncBoDescriptor[]
    observeSyncBoTypes() {
      // This is null until setTypesToObserve is called in the "dummyObserver" handling.
      return this.typesToObserve;
    }
    
    public final SyncBoInDelta
    receivedSyncBoInDelta(SyncBoInDelta inDelta) {
      // throw away to free the delta object
      return null;
    }

    void
    setTypesToObserve(SyncBoDescriptor[] tta) {
      this.typesToObserve=tta;
    }
        
    public String toString() {
      return "DummySyncBoIDeltaObserver";
    }
  }
}
