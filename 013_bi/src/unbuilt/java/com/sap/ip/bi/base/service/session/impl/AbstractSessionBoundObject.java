/*
 * Ties an object to a session anchor and takes a per-session id from the anchor's createId. The id
 * stays -1 until a non-null anchor is set. Once set, the anchor is fixed, because later
 * setSessionAnchor calls are ignored.
 */
package com.sap.ip.bi.base.service.session.impl;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;

public class AbstractSessionBoundObject implements ISessionBoundObject {

	private ISessionAnchor m_session;
	private int m_id = -1;

	protected AbstractSessionBoundObject(final ISessionAnchor session) {
		setSessionAnchor(session);
	}

	protected void setSessionAnchor(final ISessionAnchor session) {
		if (session != null && m_session == null) {
			m_session = session;
			m_id = session.createId();
		}
	}

	public final int getSessionObjectId() {
		return m_id;
	}

	public ISessionAnchor getApplication() {
		return m_session;
	}
	
	public ISessionAnchor getSessionAnchor() {
		return m_session;
	}

}
