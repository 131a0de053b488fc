package com.sap.ip.bi.base.service.session;

/**
 * Any entry point in Susinus Application.
 */
class SessionThread implements ISessionThread {
    /**
     * Id, passport and application are overwritten on every association and set to null on
     * deassociation. Only the thread id stays fixed.
     */
    private String           m_id;
    private String           m_passport;
    private final long       m_threadId;

    /**
     * Null when the thread was associated without an anchor.
     */
    private ISessionAnchor   m_application;

    /**
     * Derived from ThreadId.
     */
    SessionThread(long threadId) {
        m_threadId = threadId;
    }

    /**
     * @return A unique identifier for the Session.
     */
    @Override
    public String getId() {
        return m_id;
    }

    void setId(String id) {
        this.m_id = id;
    }

    /**
     * @return The Passport value.
     */
    @Override
    public String getPassport() {
        return m_passport;
    }

    void setPassport(String passport) {
        this.m_passport = passport;
    }

    /**
     * @return The thread id
     */
    @Override
    public long getThreadId() {
        return m_threadId;
    }

    /**
     * @return The Anchor stores the session specific infrastructure.
     */
    @Override
    public ISessionAnchor getApplication() {
        return m_application;
    }

    void setApplication(ISessionAnchor application) {
        this.m_application = application;
    }
}
