/*
 * Long-text form of LocalizableTextBase. getText uses the base class's lazy localization for the
 * requested locale, and the getters return the stored key, arguments and localization class as
 * they are.
 */
package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.IApplication;

import java.util.Locale;

final class LocalizableLongText extends LocalizableTextBase {


	LocalizableLongText(IApplication application, Class classForLocalization, String key, 
			Object[] arguments) {
		
		super(application, classForLocalization, key, arguments);

	}

	/**
	 * @see com.sap.ip.bi.base.application.message.ILongText#getText(java.util.Locale)
	 */
	@Override
	public String getText(Locale locale) {
		String text = this.getLocalizedText(locale);
		return text;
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
