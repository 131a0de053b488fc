/*
 * Supplies localizations by building a new DefaultLocalization for each requested locale; the
 * factory keeps no state, so shutdown has nothing to release.
 */
package com.sap.ip.bi.base.service.localization.impl;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.ILocalizationServiceFactory;

import java.util.Locale;

class DefaultLocalizationFactory implements ILocalizationServiceFactory {
	public ILocalization getLocalization(Locale locale) {
		return new DefaultLocalization(locale);
	}

	@Override
	public void serviceShutdown() {
		// nothing to be done
	}
}
