/*
 * Long-text variant of the localizable text. getText returns the base class's localized text for
 * the given locale, including its placeholder and empty-string fallbacks.
 */
package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.IApplication;

import java.util.Locale;

final class LocalizableLongText extends LocalizableTextBase {
    
    LocalizableLongText(IApplication application, Class classForLocalization, String key, Object[] arguments){
        super(application, classForLocalization, key, arguments);
    }

    @Override
    public String getText(Locale locale) {
        String text = getLocalizedText(locale);
        return text;      
    }
}
