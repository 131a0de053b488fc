package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.IApplication;

import java.util.Locale;

/**
 * ShortText implementation based on LocalizableText.
 *
 *
 */
public final class LocalizableShortText extends LocalizableTextBase {

    /**
     * Creates a localizable short text for the given class, key and arguments.
     *
     * @param application Application
     * @param classForLocalization Class
     * @param key Key for the text
     * @param arguments Text parameters
     */
    public LocalizableShortText(IApplication application, Class classForLocalization, String key,
            Object[] arguments) {
        // Short-text counterpart of LocalizableLongText, with the same key, class and arguments.
        // toString and getId come from LocalizableTextBase. That class logs format errors for both
        // variants under the LocalizableShortText location.
        super(application, classForLocalization, key, arguments);
    }

    /**
     * @see com.sap.ip.bi.base.application.message.IShortText#getText(Locale)
     */
    @Override
    public String getText(Locale locale) {
        return getLocalizedText(locale);
    }

    public String getKey() {
        return key;
    }

    public Object[] getArguments() {
        return arguments;
    }

    public Class getLocalizationClass() {
        return classForLocalization;
    }
}
