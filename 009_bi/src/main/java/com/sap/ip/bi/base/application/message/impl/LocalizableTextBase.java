package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.message.AbstractShortLongText;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.LocalizationException;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.base.service.logging.ICategory;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.Severity;

import java.util.Locale;

/**
 * Class <code>LocalizableTextBase</code> is the base class for localizable texts.
 * It stores localization details like key, class and arguments until they are
 * translated into a localized text (short or long).
 *
 * Localization only takes place when the text is really used, which may be
 * later than when it is created.
 */

abstract class LocalizableTextBase extends AbstractShortLongText {


	protected final Class classForLocalization; 

	protected final String key;

	protected final Object[] arguments;

	private ILocalizableText localizableText;

	private final IApplication application;

	/**
	 * With an application, the localizable text is looked up now through its localization service.
	 * Otherwise the lookup waits until the text is first requested.
	 */
	LocalizableTextBase(IApplication application, 
			Class classForLocalization, String key, Object[] arguments) {
		this.classForLocalization = classForLocalization;
		this.key = key;
		this.arguments = arguments;
		this.application = application;

		if (application != null) {
			ILocalization localizationService = application.getLocalizationService();
			this.getLocalizationForService(localizationService);
		}
	}

	private void getLocalizationForService(ILocalization localizationService) {
		if (localizationService != null) {
			// Null arguments select the key-only lookup, not the overload that takes arguments.
			if (arguments == null) {
				this.localizableText = localizationService
						.getLocalizableText(
								classForLocalization, key);
			} else {
				this.localizableText = localizationService
						.getLocalizableText(
								classForLocalization, key,
								arguments);
			}
		} else {
			// Leaving localizableText null makes getLocalizedTextInternal retry the lookup on the
			// next call.
			this.localizableText = null;
		}
	}

	final String getLocalizedText(Locale locale) {
		String localizedText = this.getLocalizedTextInternal(locale);
		return localizedText;
	 }

    /**
     * Method to get the localized text based on the locale information.
     * 
     * @param locale
     *            Locale
     * @return Localized Message
     */
	private final String getLocalizedTextInternal(Locale locale) {
		// The lazily fetched text is cached. Later calls reuse it even for another locale, since
		// format receives the locale itself.
		if (this.localizableText == null) {
			// No localizable text yet: retrieve it from the localization
			// service for the given locale based on the object's key
					ILocalization localizationService = LocalizationService.getInstance(locale);
					this.getLocalizationForService(localizationService);
	
				if (this.localizableText == null) {
	
					// Fallback when no service yields a text, e.g. "Localized Text class
					// com.example.Texts - KEY". Class.toString adds the "class " prefix.
					return "Localized Text " + classForLocalization + " - " + key;
					
				}
			}
		
		String localizedText = null;
		try {
			localizedText = this.localizableText.format(locale);
		} catch (LocalizationException le) {
			// A format failure always yields the empty string. It is logged only when an
			// application is present and ERROR is active for the location.
			if (this.application != null) {
			ICategory category = 
					this.application.getLogging().getCategory(BIBaseRuntimeException.CATEGORY_BASE_APPLICATION_BI);
			ILocation location =
					this.application.getLogging().getLocation(
							LocalizableShortText.class);
			if (location.isActivated(Severity.ERROR, category)) {
				location.catching(Severity.ERROR, category, le);
				ILocalizableText errorInLocation =	this.application.getLocalization().getLocalizableText(LocalizableTextBase.class,
						"ShortText_0001", 
						new Object[]{this.localizableText.toString(), le.getMessage()}); 
				location.log(
						Severity.ERROR, 
						category, 
							errorInLocation);
			}
			}
			localizedText = "";
			
		}
		return localizedText;
		
	}
	
	@Override
	public String toString() {
		// Always formats in English, then appends the class name and key, then one line per
		// argument with null shown as "null".
		String result = this.getLocalizedTextInternal(Locale.ENGLISH);
		result += "\n" + this.classForLocalization.getName() + " " + key;
		if (this.arguments != null) {
			for (Object argument : this.arguments) {
				String argumentString = "null";
				if (argument != null) {
					argumentString = argument.toString();
				}
				result += "\n" + argumentString;
			}
		}
		return result;
	}

	/**
	 * Method to get the message ID based on the class name that it belongs to & key.
	 * @return ID of the message
	 */
	@Override
	public String getId() {
		// E.g. class com.example.Texts with key T_0001 gives "com.example.Texts-T_0001".
		return this.classForLocalization.getName() + "-" + key;
	}
}
