package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.message.AbstractShortLongText;

import java.util.Locale;

/**
 * {@link PlainText} is a {@link IShortText} and {@link ILongText} implementation, that stores a plain text as string.
 * The text is returned in all getText methods, without understanding arguments or other  kind of processing.
 */
public class PlainText extends AbstractShortLongText {

	/**
	 * Directly stored message text.
	 */
	private final String shortText;

	/**
     * The main constructor which takes the plain text
     * 
     * @param shortText The plain text
     */
	public PlainText(String shortText) {
		// Stored as given, with no null check. A null text is returned unchanged by getText and
		// toString.
		this.shortText = shortText;
	}

	/**
	 * Simply returns the text given in the constructor
	 * 
     * @param locale Locale is ignored, since the text is always returned in the same form
     * @return The text given in the constructor
	 */
	public String getText(Locale locale) {
		return this.shortText;
	}

	/**
	 * For this implementation, toString() is the same as getText()
	 */
	public String toString() {
		return shortText;
	}
}
