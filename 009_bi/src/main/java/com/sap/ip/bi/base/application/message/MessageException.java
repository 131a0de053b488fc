/*
 * Re-exposes the exception-package MessageException in this package; its constructor only passes
 * its arguments on.
 */
package com.sap.ip.bi.base.application.message;

import com.sap.ip.bi.base.application.IApplicationUser;

import java.util.Locale;
import java.util.Properties;

public class MessageException extends com.sap.ip.bi.base.application.message.exception.MessageException {
	public MessageException(
		IMessage[] iMessage,
		String exceptionTitle,
		Properties exceptionContext,
		IApplicationUser applicationUser,
		Locale locale
	) {
		// All five arguments go to the superclass unchanged and in the same order.
		super(iMessage, exceptionTitle, exceptionContext, applicationUser, locale);
	}
}
