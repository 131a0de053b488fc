package com.sap.ip.bi.base.application.message;

import java.util.Locale;

/**
 * Provides an interface to access a message's long text.
 */
public interface ILongText {

	/**
	 * Returns a long text.
	 *
	 * @param locale Locale in which the text is required.
	 * @return Text as string.
	 */
	public String getText(Locale locale);

}
