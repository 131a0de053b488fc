package com.sap.ip.bi.base.application.message;

import java.util.Locale;

/**
 * Provides an interface to access a message's short text.
 */
public interface IShortText {

	/**
	 * Returns a short text.
	 * 
	 * @param locale Locale in which the text is required.
	 * @return Text as string.
	 */
	public String getText(Locale locale);

	/**
	 * AbstractShortText returns null here unless a subclass overrides it.
	 */
	public String getId();
}
