package com.sap.ip.bi.base.service.logging;

import com.sap.ip.bi.base.service.localization.ILocalizableText;

/**
 * An ICategory whose logging also returns the ID of the written entry.
 */
public interface ICategoryWithLogId extends ICategory { 

	/**
	 *  Returns the ID of the created log entry so that the caller can use it in its error messages, e.g. to inform the user.
	 * @param severity
	 * @param location
	 * @param text
	 * @return the ID of the created log entry
	 */
	public String logWithId(Severity severity, ILocation location, ILocalizableText text);
}
