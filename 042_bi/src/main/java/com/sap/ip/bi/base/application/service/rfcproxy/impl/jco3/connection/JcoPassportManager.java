/*
 * Plugs into JCo as the client passport manager but supplies no passport: callStarted always
 * returns null and callFinished ignores its timing figures.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.connection;

import com.sap.conn.jco.ext.ClientPassportManager;
import com.sap.jdsr.writer.DsrIPassport;

/**
 * Client passport manager that does not supply any passport for RFC calls.
 */
public class JcoPassportManager implements ClientPassportManager {

	/**
	 * The field is kept but never read, and the annotation silences the unused-field warning.
	 */
	@SuppressWarnings("unused")
	private final JcoSessionReferenceProvider m_jcoSessionReferenceProvider;

	JcoPassportManager(JcoSessionReferenceProvider jcoSessionReferenceProvider) {
		m_jcoSessionReferenceProvider = jcoSessionReferenceProvider;
	}

	public void callFinished(int direction, long net_time, long total_time) {
	}

	public DsrIPassport callStarted(int direction, String function_name,
			String connection_id) {

		return null;
	}
}
