package com.sap.ip.bi.base.service.localization;

import java.util.Locale;

/**
 * Offers localize-able Strings
 */
public interface ILocalization {
	public static final String MESSAGE_BUNDLE = "MessageBundle";
	/**
	 * Bundle base name. LocalizationService looks up "<package of the class>.localization" for the
	 * locale. When that fails, it reads "localization.properties" next to the class. The overloads
	 * without a Locale use this instance's getLocale(), and their fallback uses English.
	 */
	public static final String DEFAULT_BUNDLE = "localization";

	/**
	 * Returns the locale for this instance
	 * 
	 * @return the locale for this instance
	 */
	public Locale getLocale();

	/**
	 * Returns a localized string
	 * 
	 * @param key
	 * 
	 * @return the localized string
	 */
	public String getLocalizedString(Class classContext, String key, Locale loc);

	/**
	 * Returns a localized string
	 * 
	 * @param key
	 * 
	 * @return the localized string
	 */
	public String getLocalizedString(Class classContext, String key, Object[] arguments, Locale loc);

	/**
	 * Returns a localized string
	 * 
	 * @param key
	 * 
	 * @return the localized string
	 */
	public String getLocalizedString(Class classContext, String key);

	/**
	 * Returns a localized string containing variables from values (inserts the arguments in the string).
	 * 
	 * @param key
	 * @param arguments 
	 * 
	 * @return the localized string
	 */
	public String getLocalizedString(Class classContext, String key, Object[] arguments);
	
	
	/**
	 * Gets a handle object which represents the given key. In order to really
	 * get the text for this key this objects needs to be "formatted" (see
	 * {@link ILocalizableText#format(Locale)}
	 * 
	 * @param classContext
	 * @param key
	 * @return a {@link ILocalizableText} that represents this text
	 */
	public ILocalizableText getLocalizableText(Class classContext, String key);
	
	/**
	 * Gets a handle object which represents the given key. In order to really
	 * get the text for this key this objects needs to be "formatted" (see
	 * {@link ILocalizableText#format(Locale)}
	 * 
	 * @param classContext
	 * @param key
	 * @param arguments
	 * 
	 * @return a {@link ILocalizableText} that represents this text
	 */
	public ILocalizableText getLocalizableText(Class classContext, String key,
			Object[] arguments);

}
