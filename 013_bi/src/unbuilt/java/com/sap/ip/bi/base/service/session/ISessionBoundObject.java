package com.sap.ip.bi.base.service.session;

/**
 * A class implementing <tt>ISessionBoundObject</tt> represents a session bound object. The object is bound to a session
 * and thus has an id which can be used to identify the nodes within the session context (within a session, the same id
 * will be shared for all representative nodes of an object).
 */
public interface ISessionBoundObject {

	/**
	 * Returns the session object id.
	 * 
	 * @return session object id
	 */
	public int getSessionObjectId();

	/**
	 * Returns the anchor object of the session.
	 * 
	 * @return anchor object
	 */
	public ISessionAnchor getApplication();

}
