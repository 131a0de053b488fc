package com.sap.ip.bi.base.service.localization.impl;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.LocalizationService;

import java.util.Locale;

public class DefaultLocalizationService extends LocalizationService {

	private DefaultLocalizationService(Locale defaultLocale) {
		super(defaultLocale);
	}

	/**
	 * Installs the default factory only if no instance is set yet, so a service that is already
	 * installed is never replaced.
	 */
	public static void init() {
		synchronized(MONITOR_LOCK) {
			if (s_singleton == null)
				setInstance(new DefaultLocalizationFactory());
		}
	}
	
	/**
	 * Returns a localization for the specified locale. If no localization
	 * service has been set yet, the default factory is installed first.
	 * 
	 * @return The localization for the specified locale.
	 */
	public static ILocalization getInstanceWithDefault(Locale defaultLocale) {
		// Holding MONITOR_LOCK across init() and the lookup keeps other blocks synchronized on it
		// from running in between. Java monitors are reentrant, so the nested lock in init() does
		// not block.
		synchronized(MONITOR_LOCK) {
			init();
			return s_singleton.getLocalization(defaultLocale);
		}
	}
}
