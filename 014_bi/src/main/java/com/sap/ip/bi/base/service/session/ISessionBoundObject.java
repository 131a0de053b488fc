package com.sap.ip.bi.base.service.session;

/**
 * This interface is provided by objects that belong exactly to one specific
 * {@link ISessionSettings}. The name of an object with this interface normally starts
 * with <code>Sess</code> (SessionBoundComponent).
 */
public interface ISessionBoundObject {
    /**
     * Get the session anchor object that holds the session-specific infrastructure.
     *
     * @return the session's infrastructure
     */
    public ISessionAnchor getSessionAnchor();

}
