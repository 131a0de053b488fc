/*
 * Long text that holds one fixed string and returns it for every locale, without translation.
 */
package com.sap.ip.bi.base.application.service.impl;

import com.sap.ip.bi.base.application.message.AbstractLongText;

import java.util.Locale;

final class PlainLongText extends AbstractLongText {

	private final String plainLongText;
	
	/**
	 * The string is stored as given, null included.
	 */
	PlainLongText(String plainLongText) {
		this.plainLongText = plainLongText;
	}
	
	public String getText(Locale locale) {
		return plainLongText;
	}

}
