package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.connection;

import com.sap.conn.jco.ext.SessionException;
import com.sap.conn.jco.ext.SessionReferenceProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * This class serves as a provider of the JCoSessionReference interface. The
 * method getCurrentSessionReference() receives a string that represents a
 * session ID created by a corresponding JCo connection and returns an
 * implementation of this interface.
 */
public class JcoSessionReferenceProvider implements SessionReferenceProvider {

	/**
	 * Passivating and continuing move a reference between these maps and remove it from the map it
	 * came from.
	 */
	private final Map<String, JCoSessionReference> m_activeSessions;
	private final Map<String, JCoSessionReference> m_passiveSessions;

	/**
	 * Create a new JcoSessionReferenceProvider.
	 */
	public JcoSessionReferenceProvider() {
		m_activeSessions = new HashMap<String, JCoSessionReference>();
		m_passiveSessions = new HashMap<String, JCoSessionReference>();
	}

	/**
	 * Returns the session reference for the given session ID. An active or
	 * passive reference is returned if known, otherwise a new reference is
	 * created.
	 * 
	 * @param jcoSessionId
	 *            the ID of the session
	 * @return a JCoSessionReference implementation
	 */
	public JCoSessionReference getCurrentSessionReference(String jcoSessionId) {
		// A null ID fails here with IllegalStateException before any map lookup.
		if (jcoSessionId == null) {
			throw new IllegalStateException("No Scope Type given.");
		}

		JCoSessionReference jcoSessionReference = null;

		if (m_activeSessions.containsKey(jcoSessionId)) {
			jcoSessionReference = m_activeSessions.get(jcoSessionId);
		}
		// This branch throws only when the passive map holds the ID with a null value. A passive
		// session with a stored reference is returned normally.
		if (jcoSessionReference == null && m_passiveSessions.containsKey(jcoSessionId)) {
			jcoSessionReference = m_passiveSessions.get(jcoSessionId);
		    if (jcoSessionReference == null)
		    {
		    	throw new IllegalStateException("Session with Scope Type '" + jcoSessionId + "' is passive");
		    }
		}
		// An unknown ID gets a new reference that is not stored. Repeated calls return distinct
		// objects until contextStarted registers one as active.
		if (jcoSessionReference == null) {
			jcoSessionReference = new JCoSessionReference(jcoSessionId, this);
		}

		return jcoSessionReference;
	}

	/**
	 * Checks whether the session with the corresponding ID is alive and active.
	 * 
	 * @param jcoSessionId
	 *            - the ID of the session
	 * @return true if alive, false otherwise
	 */
	public boolean isSessionAlive(String jcoSessionId) {
		// Only active sessions count as alive; a passive session returns false.
		boolean isAlive = m_activeSessions.containsKey(jcoSessionId);
		return isAlive;
	}

	/**
	 * Checks the state of the session with the corresponding ID, and continues
	 * the session if it is passive. If the session is not passive, an
	 * exception is thrown.
	 * 
	 * @param jcoSessionId
	 *            - the ID of the session
	 * @throws SessionException
	 */
	public void jcoServerSessionContinued(String jcoSessionId)
			throws SessionException {
		// A session that is missing or active throws IllegalStateException, not the declared
		// SessionException.
		if (m_passiveSessions.containsKey(jcoSessionId)) {
			// Set session to be active.
			JCoSessionReference jcoSessionReference = m_passiveSessions.get(jcoSessionId);
			m_activeSessions.put(jcoSessionId, jcoSessionReference);
			m_passiveSessions.remove(jcoSessionId);
		} else {
			throw new IllegalStateException("Session with Scope Type '"
					+ jcoSessionId + "' was not passive, cannot be continued.");
		}
	}

	/**
	 * Finishes the session of the corresponding ID.
	 * 
	 * @param jcoSessionID
	 *            the ID of the session to be finished.
	 */
	public void jcoServerSessionFinished(String jcoSessionID) {
		// Only an active session can be finished. A passive session must be continued first, or
		// this throws.
		if (m_activeSessions.containsKey(jcoSessionID)) {
			m_activeSessions.remove(jcoSessionID);
		} else {
			throw new IllegalStateException("Session with Scope Type '"
					+ jcoSessionID + "' was not passive, cannot be continued.");
		}
	}

	/**
	 * Sets the session with the corresponding ID to passive.
	 * 
	 * @param jcoSessionID
	 *            the ID of the session to be set passive.
	 */
	public void jcoServerSessionPassivated(String jcoSessionID)
			throws SessionException {
		if (m_activeSessions.containsKey(jcoSessionID)) {
			JCoSessionReference jcoSessionReference = m_activeSessions.get(jcoSessionID);
			m_passiveSessions.put(jcoSessionID, jcoSessionReference);
			m_activeSessions.remove(jcoSessionID);
		} else {
			throw new IllegalStateException("Session with Scope Type '"
					+ jcoSessionID + "' was not active, cannot be passivated.");
		}
	}

	// ---- SessionReferenceProvider interface implementation not needed -----
	public JCoSessionReference jcoServerSessionStarted() throws SessionException
	{
		// References are created in getCurrentSessionReference, never here.
		return null;
	}

	/**
	 * Throws if the ID is already active, so a context cannot be started twice without ending it
	 * in between.
	 */
	public void startContext(String jcoSessionId, JCoSessionReference jCoSessionReference)
	{
		if (m_activeSessions.containsKey(jcoSessionId)==false)
		{
			// Set session to active
			m_activeSessions.put(jcoSessionId,jCoSessionReference);
		}
		else
		{
			throw new IllegalStateException("Session with Scope Type '"
					+ jcoSessionId + "' was active, cannot be started.");
		}
	}

	/**
	 * The reference argument is not compared. Any caller with the same ID removes the active
	 * entry.
	 */
	public void endContext(String jcoSessionId, JCoSessionReference jCoSessionReference)
	{
		if (m_activeSessions.containsKey(jcoSessionId)==true)
		{
			// Remove session reference from active sessions map
			m_activeSessions.remove(jcoSessionId);
		}
		else
		{
			throw new IllegalStateException("Session with Scope Type '"
					+ jcoSessionId + "' was not active, cannot be ended.");
		}
  }
}
