package com.sap.ip.bi.base.service.localization.impl;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.LocalizationService;

import java.util.Locale;

/**
 * Adds nothing to LocalizationService. DefaultLocalizationFactory creates one for each requested
 * locale.
 */
public class DefaultLocalization extends LocalizationService implements ILocalization {

	/**
	 * Creates a default instance of the localization service
	 * for the specified locale.
	 * 
	 * @param defaultLocale
	 */
	protected DefaultLocalization(Locale defaultLocale) {
		super(defaultLocale);
	}
}
