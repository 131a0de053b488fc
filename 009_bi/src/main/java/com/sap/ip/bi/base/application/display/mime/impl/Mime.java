/*
 * Implements IMime as an immutable holder: the three strings are fixed at construction, null
 * included, and the getters return them unchanged.
 */
package com.sap.ip.bi.base.application.display.mime.impl;

import com.sap.ip.bi.base.application.display.mime.IMime;

public class Mime implements IMime {
	
	private final String m_src;
	private final String m_alternativeSrc;
	private final String m_alternativeText;
	
	public Mime(final String src, final String alternativeSrc, final String alternativeText) {
		m_src = src;
		m_alternativeSrc = alternativeSrc;
		m_alternativeText = alternativeText;
	}
	
	/**
	 * Does the same as the constructor, but the declared return type is IMime, so callers need not
	 * refer to this class.
	 */
	public static IMime create(final String src, final String alternativeSrc, final String alternativeText) {
		return new Mime(src, alternativeSrc, alternativeText);
				
	}

	@Override
	public String getSrc() {
		return m_src;
	}

	@Override
	public String getAlternativeText() {
		return m_alternativeText;
	}

	@Override
	public String getAlternativeSrc() {
		return m_alternativeSrc;
	}

}
