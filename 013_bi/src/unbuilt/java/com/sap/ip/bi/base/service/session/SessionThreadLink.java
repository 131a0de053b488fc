/*
 * Binds each JVM thread to session data (id, passport and anchor) through one shared map keyed by
 * the thread's id. Every static entry point forwards to a single private instance whose internal
 * methods are synchronized, so all access to the map goes through that instance's monitor.
 * Associating creates a thread's entry on first use and overwrites all three values on each call.
 * Deassociating clears the values but keeps the entry. Lookups return the calling thread's entry
 * or null. An optional buffer records associations for getLog.
 */
package com.sap.ip.bi.base.service.session;

import java.util.HashMap;
import java.util.Map;

/**
 * This class registers all currently active session threads on the current JVM.
 */
public class SessionThreadLink {

    /**
     * Created eagerly when the class loads, so the static methods never see a null instance.
     */
    private static SessionThreadLink s_singleton = new SessionThreadLink();

    // Careful if you switch to debug level
    // since it can cause performance issues.
    //
    // Notice that once this would be enabled
    // the performance of the application would
    // degrade dramatically
    private static boolean s_hasLogging = false;

    /**
     * The key is the decimal string of Thread.getId, so thread 42 maps to "42". No method here
     * removes an entry.
     */
    private final Map<String, SessionThread> m_threadToSession = new HashMap<String, SessionThread>();

    // Only filled in case s_hasLogging is true
    private final StringBuffer m_loggingBuffer = new StringBuffer();
 

	/**
	 * Passes null for passport and anchor, and these overwrite any values the thread already had.
	 */
	public static ISessionThread associateThreadWithSessionId(String sessionId) {
        if (sessionId == null) {
			throw new IllegalStateException("No session id provided");
        }
		return s_singleton.associateThreadWithSessionId_internal(sessionId, null, null);
    }
	
	public static ISessionThread associateThreadWithSessionId(String sessionId, ISessionAnchor sessionApplication) {
		if (sessionId == null) {
			throw new IllegalStateException("No session id provided");
		}
		return s_singleton.associateThreadWithSessionId_internal(sessionId, null, sessionApplication);
	}

	/**
	 * Unlike the other overloads this one has no null check. A null id is stored as given, and
	 * lookupSessionId then returns null as it would for an unbound thread.
	 */
	public static ISessionThread associateThreadWithSessionId(String sessionId, String passport) {
        return s_singleton.associateThreadWithSessionId_internal(sessionId, passport, null);
    }
	
	public static void deassociateThreadWithSessionId() {
        s_singleton.deassociateThreadWithSessionId_internal();
    }
	
	/**
	 * Clears only the anchor and leaves the session id and passport in place.
	 */
	public static void deassociateThreadWithApplication() {
        s_singleton.deassociateThreadWithApplication_internal();
    }

    /**
     * Returns null both for a thread that was never associated and for one that was deassociated.
     */
    public static String lookupSessionId() {
        return s_singleton.lookupSessionId_internal();
    }

	public static ISessionThread lookupSession() {
        return s_singleton.lookupSession_internal();
    }
	
	/**
	 * Gives the association log when logging is on, otherwise the current map contents.
	 */
	public static String getLog() {
		return s_singleton.toString();
	}

    private SessionThreadLink() {
    	// nothing to do
    }
    
    private synchronized SessionThread associateThreadWithSessionId_internal(final String sessionId, final String passport, final ISessionAnchor sessionApplication) {
    	final long id = Thread.currentThread().getId();
    	final String threadId = Long.toString(id);
        SessionThread sessionThread = m_threadToSession.get(threadId);
        // The entry is created only on a thread's first association and is reused afterwards.
        if(sessionThread == null) {
        	sessionThread = new SessionThread(id);
        	m_threadToSession.put(threadId, sessionThread);
        }
        // All three setters run unconditionally, so a null argument clears a value set by an
        // earlier association.
        sessionThread.setId(sessionId);
        sessionThread.setPassport(passport);
        sessionThread.setApplication(sessionApplication);
        
        if(s_hasLogging) {
	        // Log session associations if logging is enabled
		    m_loggingBuffer.append("[associate  ] sessionId: " + sessionId + " threadId: " + threadId + "\n");
		}
        return sessionThread;
    }

    private synchronized void deassociateThreadWithSessionId_internal() {
    	final long id = Thread.currentThread().getId();
    	final String threadId = Long.toString(id);
    	SessionThread sessionThread = m_threadToSession.get(threadId);
        if(s_hasLogging) {
        	// Log session associations if logging is enabled
		    m_loggingBuffer.append("[deassociate] sessionId: " + sessionThread.getId() + " threadId: " + threadId + "\n");
		}
        
        // The thread entry is kept for reuse, only its session data is cleared
        if(sessionThread != null) {
            sessionThread.setId(null);
            sessionThread.setPassport(null);
            sessionThread.setApplication(null);
        }
    }
    
	private synchronized void deassociateThreadWithApplication_internal() {
    	final long id = Thread.currentThread().getId();
    	final String threadId = Long.toString(id);
    	SessionThread sessionThread = m_threadToSession.get(threadId);
        if(s_hasLogging) {
        	// Log session associations if logging is enabled
		    m_loggingBuffer.append("[deassociateApp] sessionId: " + sessionThread.getId() + " threadId: " + threadId + "\n");
		}
        
        if(sessionThread != null) {
            sessionThread.setApplication(null);
        }
  }

    /**
     * Calling the other synchronized method is allowed because Java monitors are reentrant.
     */
    private synchronized String lookupSessionId_internal() {
    	SessionThread sessionThread = lookupSession_internal();
        if(sessionThread == null){
    		return null;
    	}
    	return sessionThread.getId();
	}
	
	private synchronized SessionThread lookupSession_internal() {
    	final long id = Thread.currentThread().getId();
    	final String threadId = Long.toString(id);
	    SessionThread sessionThread = m_threadToSession.get(threadId);
        return sessionThread;
    }
    
    @Override
	public String toString() {
		if(s_hasLogging) {
			return m_loggingBuffer.toString();
		}
        return m_threadToSession.toString();
    }

}
