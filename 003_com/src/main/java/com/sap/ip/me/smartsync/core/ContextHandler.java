package com.sap.ip.me.smartsync.core;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;

import java.util.Hashtable;

/**
 * Keeps every Context created for a separated conversation id, plus one shared Context per shared
 * id, and tracks which of them is current.
 */
final class ContextHandler {

	/** Initial size of the context buffer; the buffer is doubled whenever it is full. */
  private static final int CONTEXT_BUFFER_SIZE = 10;
  
	/** 
   * This array holds the previous object of type <code>Context</code>s
   */   
  private Context[] contextBuffer = new Context[CONTEXT_BUFFER_SIZE];

  /**
   * This hashtable stores the shared part of the context separately
   *
   */
  private final Hashtable sharedContextBuffer = new Hashtable(5);
  
  /**
   * This is the position where to insert the next context in the context buffer
   */
  private int contextBufferInsPos;
  
  /**
   * This is a "dummy" context and serves as a default return value for 
   * all methods that return a context when the correct context cannot be found.
   * This always ensures a way to continue the program. The dummy has a dummy shared Context.
   */
  private final Context DUMMY_SHARED;
  private final Context DUMMY;
  
  /** This is the current context used at run time (set by state changes of application). */
  private Context currentContext;

	/** Tracing location for Smart Sync Tracelocations. */
  private static final Trace TRACE = Trace.getInstance("MI/Smartsync"); //$NON-NLS-1$

  /**
   * DUMMY_SHARED is built first because DUMMY takes it as its shared context. Starting on DUMMY
   * means a fresh handler never returns null from getCurrentContext.
   */
  ContextHandler() {
  	contextBufferInsPos = 0;
  	DUMMY_SHARED = new Context(null, "DUMMY SHARED",false,false,false, false, false, false, null); //$NON-NLS-1$
  	DUMMY = new Context(DUMMY_SHARED, "DUMMY",false,false,false, false, false, false, null); //$NON-NLS-1$
  	currentContext = DUMMY;
  }
  
    
  /**
   * Switches the context to the context responding to the given seperated and shared convId given.
   * If there is no context for the seperated convId or its Smart Sync relevance has changed,
   * a new context object will be created and made the current context.
   * 
   * @param seperatedConvId
   * @param sharedConvId
   * @param isSmartSyncApplication
   * @param usingInitialValues
   * @param applicationResolveError
   * @param applicationResolveConflict
   * @param applicationResolveMergeError
   * @param sharedDataVisbile
   * @param persistenceAdapter
   * @return <code>true</code> if the context has been switched and <code>false</code> if the context has not been switched, because the old one is the correct one.
   */
  boolean switchContext(final String seperatedConvId, final String sharedConvId, final boolean isSmartSyncApplication, final boolean usingInitialValues, final boolean applicationResolveError, final boolean applicationResolveConflict, final boolean applicationResolveMergeError, final boolean sharedDataVisbile, PersistenceAdapterImpl persistenceAdapter) {
	// A missing id of either kind falls back to DUMMY, so no context is ever created with a null
	// id.
	if( seperatedConvId==null || sharedConvId==null ) {
		final String nullContext = (seperatedConvId==null) ? "seperated" : "shared"; //$NON-NLS-1$ //$NON-NLS-2$
		TRACE.log(60,"Smart Sync's context was switched to DUMMY context because "+nullContext+" is null. "); //$NON-NLS-1$ //$NON-NLS-2$
		final boolean result = (currentContext==DUMMY);
		currentContext = DUMMY;
		return result;
	}
  	if( !seperatedConvId.equals(currentContext == null ? null : currentContext.getConversationId())
  			|| (currentContext != null && currentContext.isSmartSyncRelevant() != isSmartSyncApplication)) {
  		/* Get context object with given convId */
  		
  		/* First: find out wether a context with the same seperated convId alredy exists */
		if( seperatedConvId != null ) {
	  		// Cleared so that a miss in the search below leads to creating a new context.
	  		currentContext = null;
  			for(int x=0; x<contextBuffer.length; x++) {
  				// The whole array is searched because entries are never compacted. Slots beyond
  				// the insert position are still null.
  				if(contextBuffer[x] != null && contextBuffer[x].getConversationId().equals(seperatedConvId )) {
  					currentContext = contextBuffer[x];
  					/* if the Smart Sync relevance has changed we cannot continue to use the
  					 * same context object */
  					if( currentContext.isSmartSyncRelevant()!= isSmartSyncApplication) {
  						TRACE.log(90,"Context "+currentContext+" has changed to isSmartSyncApplication="+isSmartSyncApplication+". Deleting old one and creating a new Context object. "); //$NON-NLS-1$ //$NON-NLS-2$
  						// The stale context is reset and its slot overwritten with DUMMY, so later
  						// lookups by this id no longer find it. That slot is not reused, since
  						// inserts only go to contextBufferInsPos.
  						currentContext.reset();
  						contextBuffer[x] = DUMMY;
  						currentContext = null;
  					}  					
					break;
  				}
  			}
		}
    		// A shared context is created once per shared id and reused afterwards. Its flags and
    		// persistence adapter come from the call that created it, and later calls with the
    		// same shared id do not change them.
    		if( currentContext == null ) {
				/* not found yet - check if we have to create a new shared context */
				Context sharedContext = (Context)sharedContextBuffer.get(sharedConvId);
				if( sharedContext == null ) {
					/* create new shared context */
					sharedContext = new Context(null,sharedConvId,isSmartSyncApplication,usingInitialValues,applicationResolveError,applicationResolveConflict,applicationResolveMergeError,sharedDataVisbile,persistenceAdapter);
					sharedContextBuffer.put(sharedConvId, sharedContext);
	  				TRACE.log(90,"Created new shared Context: "+sharedContext); //$NON-NLS-1$	  					
				}
				/* now create the context for the seperated convid */ 
    			currentContext = new Context(sharedContext,seperatedConvId,isSmartSyncApplication,usingInitialValues,applicationResolveError,applicationResolveConflict,applicationResolveMergeError,sharedDataVisbile,persistenceAdapter);
  				// Inserts always go to the next position. The buffer grows as soon as it fills, so
  				// this slot always exists.
  				contextBuffer[contextBufferInsPos] = currentContext;
  				TRACE.log(90,"Created new Context: "+currentContext); //$NON-NLS-1$
  				contextBufferInsPos++;
    			// Growth doubles the array and keeps the existing slots. For example, storing the
    			// 10th context sets the position to 10, and the buffer grows from 10 to 20 with
    			// slots 0 to 9 copied over.
    			if( contextBufferInsPos == contextBuffer.length ) {
    				/* we have to resize the context buffer now */
    				final Context[] newContextBuffer = new Context[contextBuffer.length * 2 ];
    				System.arraycopy(contextBuffer, 0, newContextBuffer, 0, contextBuffer.length );
    				contextBuffer = newContextBuffer;     	
    				return true;
    			}
    		} 
    		
    	return true; 
    	}
    	return false;
  }
  
  Context getCurrentContext() {
  	return currentContext;
  }

  /**
   * Compares by identity, so this is true only for the same object, not for another context with
   * an equal conversation id. A context without a conversation id is never reported as held.
   */
  boolean holdsInBuffer(final Context ctx) {
  	if (ctx.getConversationId() == null) {
  		return false;
  	}
	for (int x=0; x < contextBuffer.length; x++) {
  		if (contextBuffer[x] == ctx) {
  			// found
  			return true;
  		}
	}
  	// not found
	return false;
  }
  
  /**
   * Returns the context for the given conversation id.
   * @param convId conversation id of context (which contains the deltas)
   * @return the requested or <code>null</code>
   */
	Context getContext(final String convId) {
    // Matches by conversation id with equals. The first match in buffer order wins.
    if (convId == null) {
      return null;
    }
		for (int i = 0; i < contextBuffer.length; i++) {
      final Context context = contextBuffer[i];
      if (context != null && convId.equals(context.getConversationId())) {
        return context;
      }
    }
    return null;
  }

	/**
	 * Resets all contexts that are relevant to the given shared convId.
	 * @param sharedConvId
	 * @return <code>false</code>
	 */
	boolean resetContexts(final String sharedConvId) {
		// Only contexts whose shared context carries this id are reset, and they stay in the
		// buffer. A null id resets nothing. The method always returns false.
		if( sharedConvId != null ) {
			for(int x=0; x<contextBuffer.length; x++) {
				final Context context = contextBuffer[x];
				if( context != null ) {
					final Context sharedContext = context.getSharedContext();
					if( sharedContext != null && sharedConvId.equals(sharedContext.getConversationId())) {
						context.reset();						
					} 
				}
			}
		}
		return false;
	}
	
	/**
	 * Deletes all old contexts.
	 * @return the new current context
	 */
	Context deleteAllContexts() {
			// Each stored context is reset before its slot is cleared. The current context becomes
			// DUMMY only when at least one slot was filled; with an empty buffer the current
			// context is returned unchanged.
			for(int x=0; x<contextBuffer.length; x++) {
				final Context context = contextBuffer[x];
				if( context != null ) {
					context.reset();
					contextBuffer[x] = null;
					this.currentContext = DUMMY;
					TRACE.log(90,"Deleted all contexts. "); //$NON-NLS-1$
				}
			}
		return currentContext;
	}
}
