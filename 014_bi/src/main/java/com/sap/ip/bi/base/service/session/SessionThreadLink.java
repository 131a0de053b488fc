/*
 * Keeps a registry, keyed by the current thread's id as a decimal string, of the session id,
 * passport and session anchor bound to that thread. The static entry points delegate to one
 * private instance whose synchronized methods share one map, so all threads take turns on it.
 * Callers associate at the start of work, look the binding up later on the same thread, and
 * deassociate at the end. Deassociation clears the values but keeps the map entry, so one
 * SessionThread per thread id is reused across requests.
 */
package com.sap.ip.bi.base.service.session;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * wrapper class to associate current thread with a session id
 *
 */
public class SessionThreadLink {
    /**
     * The only instance; every static method routes through it, so its monitor guards both the map
     * and the logging buffer.
     */
    private static SessionThreadLink s_singleton = new SessionThreadLink();
    /**
     * When true, each associate and deassociate appends a line to the buffer, and getLog returns
     * that buffer instead of the map contents.
     */
    private static boolean s_hasLogging = false;

    /**
     * associate current thread with specified scope
     *
     * @param sessionId (mandatory)
     * @return ISessionThread
     */
    public static ISessionThread associateThreadWithSessionId(String sessionId) {
        if (sessionId == null) {
            throw new IllegalStateException("No session id provided");
        }
        // Passes a null passport and anchor, so any passport and anchor left on this thread by an
        // earlier binding are overwritten with null.
        return s_singleton.associateThreadWithSessionId_internal(sessionId, null, null);
    }

    /**
     * associate current thread with specified scope
     *
     * @param sessionId (mandatory)
     * @param sessionApplication
     * @return ISessionThread
     */
    public static ISessionThread associateThreadWithSessionId(String sessionId, ISessionAnchor sessionApplication) {
        if (sessionId == null) {
            throw new IllegalStateException("No session id provided");
        }
        return s_singleton.associateThreadWithSessionId_internal(sessionId, null, sessionApplication);
    }

    /**
     * associate current thread with specified scope
     *
     * @param sessionId
     * @param passport
     * @return ISessionThread
     */
    public static ISessionThread associateThreadWithSessionId(String sessionId, String passport) {
        // Unlike the other two overloads, this one does not reject a null session id; null is
        // stored as given.
        return s_singleton.associateThreadWithSessionId_internal(sessionId, passport, null);
    }

    public static void deassociateThreadWithSessionId() {
        s_singleton.deassociateThreadWithSessionId_internal();
    }

    public static void deassociateThreadWithApplication() {
        s_singleton.deassociateThreadWithApplication_internal();
    }

    public static String lookupSessionId() {
        return s_singleton.lookupSessionId_internal();
    }

    public static ISessionThread lookupSession() {
        return s_singleton.lookupSession_internal();
    }

    public static String getLog() {
        return s_singleton.toString();
    }

    private SessionThreadLink() {
    }

    /**
     * Keyed by Long.toString of the thread id, so thread 42 is stored under "42"; no method here
     * removes an entry.
     */
    private final Map<String, SessionThread> m_threadToSession = new HashMap<String, SessionThread>();

    private final BiStringBuilder m_loggingBuffer = BiStringBuilderFactory.getNotReusable(SessionThreadLink.class);

    private synchronized SessionThread associateThreadWithSessionId_internal(String sessionId, String passport, ISessionAnchor sessionApplication) {
        final long id = Thread.currentThread().getId();
        final String threadId = Long.toString(id);

        SessionThread sessionThread = m_threadToSession.get(threadId);

        // A thread's first association creates its entry; later ones reuse the same object, so an
        // ISessionThread returned earlier also sees the new values.
        if (sessionThread == null) {
            sessionThread = new SessionThread(id);
            m_threadToSession.put(threadId, sessionThread);
        }

        // All three fields are overwritten on every call, including with null.
        sessionThread.setId(sessionId);
        sessionThread.setPassport(passport);
        sessionThread.setApplication(sessionApplication);

        if (s_hasLogging) {
            m_loggingBuffer.append("[associate  ] sessionId: ").append(sessionId).append(" threadId: ").append(threadId).append("\n");
        }

        return sessionThread;
    }

    private synchronized void deassociateThreadWithSessionId_internal() {
        final long id = Thread.currentThread().getId();

        final String threadId = Long.toString(id);

        final SessionThread sessionThread = m_threadToSession.get(threadId);

        if (s_hasLogging) {
            m_loggingBuffer.append("[deassociate] sessionId: ").append(sessionThread.getId()).append(" threadId: ")
                    .append(threadId).append("\n");
        }

        if (sessionThread != null) {
            // the entry stays in the map, only its values are cleared
            sessionThread.setId(null);
            sessionThread.setPassport(null);
            sessionThread.setApplication(null);
        }
    }

    private synchronized void deassociateThreadWithApplication_internal() {
        final long id = Thread.currentThread().getId();

        final String threadId = Long.toString(id);

        final SessionThread sessionThread = m_threadToSession.get(threadId);

        if (s_hasLogging) {
            m_loggingBuffer.append("[deassociateApp] sessionId: ").append(sessionThread.getId()).append(" threadId: ")
                    .append(threadId).append("\n");
        }

        if (sessionThread != null) {
            // the entry stays in the map, only the application is cleared
            sessionThread.setApplication(null);
        }

    }


    private synchronized String lookupSessionId_internal() {
        // The monitor is reentrant and already held here, so calling the other synchronized method
        // does not block.
        final SessionThread session = lookupSession_internal();
        // Null only when this thread was never associated; after a deassociation the entry still
        // exists and getId returns null instead.
        if (session == null) {
            return null;
        }

        return session.getId();
    }

    private synchronized SessionThread lookupSession_internal() {
        final long id = Thread.currentThread().getId();
        final String threadId = Long.toString(id);

        final SessionThread sessionThread = m_threadToSession.get(threadId);

        return sessionThread;
    }

    @Override
    public String toString() {
        if (s_hasLogging) {
            return m_loggingBuffer.resolve();
        }

        // Without logging, the result is the map's own string form, built from each
        // SessionThread's inherited toString.
        return m_threadToSession.toString();
    }
}
