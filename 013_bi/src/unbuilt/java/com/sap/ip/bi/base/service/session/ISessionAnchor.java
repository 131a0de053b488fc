package com.sap.ip.bi.base.service.session;

import com.sap.ip.bi.base.event.IEventSourceHelper;

/**
 * A class implementing <tt>ISessionAnchor</tt> represents an anchor for an <tt>ISession</tt>.
 */
public interface ISessionAnchor {

	/**
	 * Returns the session id of the corresponding session.
	 * 
	 * @return the session id
	 */
	public String getSessionId();

	/**
	 * Creates an auto-incremented id within the session context.
	 * 
	 * @return auto-incremented id
	 */
	public int createId();

	/**
	 * Looks up a corresponding id w.r.t. session, parent id and id for a given name.
	 * 
	 * @param parentId
	 *            parent id
	 * @param id
	 *            id
	 * @return corresponding id
	 */
	public int lookup(int parentId, String id);

	/**
	 * Returns whether session tracing is active for contained object model. Tracing is dependent on runtime
	 * environment, e.g., JUnit or deploy service.
	 * 
	 * @return <tt>true</tt> if tracing is active; <tt>false</tt> otherwise
	 */
	public boolean isTracingActive();

	/**
	 * Creates an event source helper for the given source, tied to this anchor.
	 */
	public IEventSourceHelper createEventSourceHelper(Object eventSource);
}
