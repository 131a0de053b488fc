package com.sap.ip.bi.base.application.message.exception;

import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.application.message.IMessage;

import java.util.Locale;
import java.util.Properties;

/**
 * Adds no state or behaviour; only the type distinguishes it from MessageException.
 */
public class TimeOutException extends MessageException {

	private static final long serialVersionUID = -4586370192085184943L;

	/**
	 * Constructor to set the exception.
	 *
	 * @param messages message that are flush
	 * @param exceptionTitle exception title
	 * @param exceptionContext exception context
	 * @param user User
	 * @param locale current locale
	 */
	public TimeOutException(IMessage[] messages, String exceptionTitle, Properties exceptionContext,
			IApplicationUser user, Locale locale) {
		super(messages, exceptionTitle, exceptionContext, user, locale);
	}

	/**
	 * The bag is passed through unchanged.
	 */
	public TimeOutException(ExceptionInformationBag informationBag) {
		super(informationBag);
	}
}
