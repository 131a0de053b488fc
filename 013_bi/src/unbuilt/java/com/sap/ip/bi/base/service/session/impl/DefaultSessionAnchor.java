/*
 * Standalone session anchor that issues ids from a counter starting at 0. It also memoizes ids per
 * pair of parent id and name, so that repeated lookups return the same id. Tracing is off unless
 * the constructor enables it.
 */
package com.sap.ip.bi.base.service.session.impl;

import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.HashMap;
import java.util.Map;

public class DefaultSessionAnchor implements ISessionAnchor {

	private final String m_sessionId;
	private int m_maxIdCounter;
	private final Map<Integer, Map<String, Integer>> m_lookupMap = new HashMap<Integer, Map<String, Integer>>();
	boolean m_isTracingActive;

    public DefaultSessionAnchor(final String sessionId) {
        this(sessionId, false);
    }

	public DefaultSessionAnchor(final String sessionId, final boolean isTracingActive) {
		m_sessionId = sessionId;
		m_isTracingActive = isTracingActive;
	}

	public String getSessionId() {
		return m_sessionId;
	}

	public void close() {
		// nothing to do
	}

	public int createId() {
		// Post-increment: a fresh anchor returns 0, then 1, then 2.
		return m_maxIdCounter++;
	}

	/**
	 * Shares the counter with createId. On a fresh anchor, lookup(5, "a") gives 0 and lookup(5,
	 * "a") gives 0 again. After that, lookup(5, "b") gives 1 and a direct createId call gives 2.
	 */
	public int lookup(final int parentId, final String name) {
		final Integer parentIdObj = parentId;
		Map<String, Integer> nameMap = m_lookupMap.get(parentIdObj);
		if (nameMap == null) {
			nameMap = new HashMap<String, Integer>();
			m_lookupMap.put(parentIdObj, nameMap);
		}
		Integer idObj = nameMap.get(name);
		if (idObj == null) {
			idObj = Integer.valueOf(createId());
			nameMap.put(name, idObj);
		}
		return idObj.intValue();
	}

	public boolean isTracingActive() {
		return m_isTracingActive;
	}
	
	public IEventSourceHelper createEventSourceHelper(Object eventSource) {
		EventSourceHelperStandalone esh = new EventSourceHelperStandalone(this, eventSource);
		return esh;
	}
}
