package com.sap.ip.bi.base.service.logging;

import com.sap.ip.bi.base.service.localization.ILocalizableText;

/**
 * Adds logging variants that return the ID of the written entry, so callers can quote it, for
 * example in messages to the user.
 */
public interface ILocationWithId extends ILocation {

	/**
	 * Methods writing several entries to the trace facility and returns the
	 * ID of the log entry for later usage.
	 * 
	 * @param severity
	 * @param localizableText
	 * @return the ID of the log entry
	 */
	String logWithId(Severity severity, ILocalizableText localizableText);
	
	/**
	 * Methods writing several entries to the trace facility and returning the
	 * ID of the log entry for later usage.
	 * 
	 * @param severity
	 * @param category
	 * @param localizableText
	 * @return the ID of the log entry
	 */
	String logWithId(Severity severity, ICategory category, ILocalizableText localizableText);
}
