/*
 * Wraps a throwable as a long text. The text is built once at construction by
 * ExceptionUtils.convertToString, and getText returns it whatever locale is passed. toString adds
 * localization details when the throwable is a BIBaseRuntimeException.
 */
package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.message.AbstractLongText;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.util.ExceptionUtils;

import java.util.Locale;

final class ExceptionLongText extends AbstractLongText {

	private final Throwable throwable;
	private final String text;

	ExceptionLongText(Throwable throwable) {
		this.throwable = throwable;
		this.text = ExceptionUtils.convertToString(throwable);
	}

	/**
	 * @see com.sap.ip.bi.base.application.message.ILongText#getText(java.util.Locale)
	 */
	@Override
	public String getText(Locale locale) {
		return this.text;
	}

	@Override
	public String toString() {
		String result = this.text;
		// For a BIBaseRuntimeException, appends the localization class name and key on one line,
		// then each argument on its own line; String.valueOf renders a null argument as "null".
		if (this.throwable instanceof BIBaseRuntimeException) {
			BIBaseRuntimeException bbre = (BIBaseRuntimeException) this.throwable;
			Class classForExceptionAndLocalization = bbre
					.getClassForExceptionAndLocalization();
			String key = bbre.getKey();
			result += "\n" + classForExceptionAndLocalization.getName() + " "
					+ key;
			Object[] arguments = bbre.getArguments();
			if (arguments != null) {
				for (Object argument : arguments) {
					String argumentString = String.valueOf(argument);
					result += "\n" + argumentString;
				}
			}
		}
		return result;
	}
}
