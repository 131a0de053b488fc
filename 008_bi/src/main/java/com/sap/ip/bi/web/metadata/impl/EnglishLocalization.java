package com.sap.ip.bi.web.metadata.impl;

import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.LocalizationService;

import java.util.Locale;

/**
 * This class is used to get the english (default) version of a string used by a
 * caption.
 */
public class EnglishLocalization implements ILocalization
{
	private final ILocalization m_localization;
	private final Locale m_locale;

	/**
	 * Package-private. It fixes the locale to English, so the two-argument lookups below always
	 * resolve English text.
	 */
	EnglishLocalization()
	{
		this(Locale.ENGLISH);
	}

	private EnglishLocalization(Locale locale)
	{
		m_locale = locale;
		m_localization = LocalizationService.getInstance(m_locale);
	}

	public Locale getLocale()
	{
		return m_locale;
	}

	public ILocalizableText getLocalizableText(Class classForLocalization, String key)
	{
		// Every lookup returns null instead of throwing when the localization service gave no
		// instance for the locale.
		if (m_localization == null) return null;
		return m_localization.getLocalizableText(classForLocalization, key);
	}

	public ILocalizableText getLocalizableText(Class classForLocalization, String key, Object[] arguments)
	{
		if (m_localization == null) return null;
		return m_localization.getLocalizableText(classForLocalization, key, arguments);
	}

	/**
	 * Overloads that take a locale pass it through, so they ignore this instance's English locale.
	 */
	public String getLocalizedString(Class classForLocalization, String key, Locale locale)
	{
		if (m_localization == null) return null;
		return m_localization.getLocalizedString(classForLocalization, key, locale);
	}

	public String getLocalizedString(Class classForLocalization, String key, Object[] arguments, Locale locale)
	{
		if (m_localization == null) return null;
		return m_localization.getLocalizedString(classForLocalization, key, arguments, locale);
	}

	/**
	 * Localizes the key with the English locale of this instance.
	 */
	public String getLocalizedString(Class classForLocalization, String key)
	{
		if (m_localization == null) return null;
		return m_localization.getLocalizedString(classForLocalization, key, m_locale);
	}

	/**
	 * Localizes the key with the given arguments and the English locale of this
	 * instance.
	 */
	public String getLocalizedString(Class classForLocalization, String key, Object[] arguments)
	{
		if (m_localization == null) return null;
		return m_localization.getLocalizedString(classForLocalization, key, arguments, m_locale);
	}
}
