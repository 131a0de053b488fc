package com.sap.ip.bi.base.application.message;

import java.util.Locale;

/**
 * Base class to initialize an <code>ILongText</code> object.
 *
 * @see com.sap.ip.bi.base.application.message.ILongText
 * @see com.sap.ip.bi.base.application.message.AbstractShortText
 */
public abstract class AbstractLongText implements ILongText {

	/**
	 * @see com.sap.ip.bi.base.application.message.ILongText#getText(java.util.Locale)
	 */
	public String getText(Locale locale) { return null; }

}
