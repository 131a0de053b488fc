/*
 * Short text that holds one fixed string and returns it for every locale and as its toString
 * value.
 */
package com.sap.ip.bi.base.application.service.impl;

import com.sap.ip.bi.base.application.message.AbstractShortText;

import java.util.Locale;

final class PlainShortText extends AbstractShortText {

	private final String plainShortText;
	
	PlainShortText(String plainShortText) {
		this.plainShortText = plainShortText;
	}
	
	public String getText(Locale locale) {
		return plainShortText;
	}

	@Override
	public String toString() {
		return plainShortText;
	}

}
