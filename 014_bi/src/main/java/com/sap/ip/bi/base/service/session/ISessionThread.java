package com.sap.ip.bi.base.service.session;

/**
 * Any entry point in Susinus Application.
 */
public interface ISessionThread {
    /**
     * Returns a unique identifier for the session. Can be used to differentiate
     * different sessions. When running on the J2EE platform, this is the HTTP
     * session ID.
     *
     * @return A unique identifier for the session.
     */
    String getId();

    /**
     * Returns the Passport.
     *
     * @return The passport.
     */
    String getPassport();

    /**
     *
     * @return The thread id
     */
    public long getThreadId();

    /**
     * Return the anchor holding the session specific infrastructure.
     *
     * @return the application responsible for the session
     */
    public ISessionAnchor getApplication();
}
