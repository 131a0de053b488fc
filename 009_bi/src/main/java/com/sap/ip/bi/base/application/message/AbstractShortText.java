package com.sap.ip.bi.base.application.message;

import java.util.Locale;

/**
 * Base class to initialize an <code>IShortText</code> object.
 *
 * @see com.sap.ip.bi.base.application.message.IShortText
 * @see com.sap.ip.bi.base.application.message.AbstractLongText
 */
public abstract class AbstractShortText implements IShortText {

	/**
	 * @return Default value is <code>null</code>.
	 */
	public String getText(Locale locale) { return null; }

	/**
	 * @return Default value is <code>null</code>.
	 */
	public String getId() { return null; }

}
