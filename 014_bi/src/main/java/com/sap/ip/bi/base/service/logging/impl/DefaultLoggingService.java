/*
 * Supplies a lazily created DefaultLogging as the process-wide logging instance held by
 * LoggingService, and clears it again on release.
 */
package com.sap.ip.bi.base.service.logging.impl;

import com.sap.ip.bi.base.service.logging.CategoryName;
import com.sap.ip.bi.base.service.logging.ICategory;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.logging.LoggingService;

import java.util.Locale;

/**
 * BI private : Default <code>LoggingService</code> implementation.
 *
 */
public class DefaultLoggingService extends LoggingService {

	
	private DefaultLoggingService() { }
	public static ILogging init(Locale locale, int debugLevel) {
		return getInstanceWithDefault(locale, debugLevel);
	}

	/**
	 * Does nothing; the level lives in the DefaultLogging instance.
	 */
	public void setDebugLevel(int debugLevel) {
		
	}
	/**
	 * Under MONITOR_LOCK, only a call that finds no instance creates one. Later calls return the
	 * existing instance and ignore their locale and debug level.
	 */
	public static ILogging getInstanceWithDefault(Locale locale, int debugLevel) {
		ILogging instance;
		synchronized (MONITOR_LOCK) {
			if (s_singleton == null)
				setInstance(new DefaultLogging(locale, debugLevel));
			instance = s_singleton;
				}
		return instance;
	}

	public static synchronized void release() {
		setInstance(null);
	}

	@Override
	protected ICategory createCategory(CategoryName name, Locale locale) {
		return null;
	}

	@Override
	protected ILocation createLocation(Class classForLocation, Locale locale) {
		return null;
	}
}
