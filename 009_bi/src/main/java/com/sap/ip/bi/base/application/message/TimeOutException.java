/*
 * Re-exposes the exception-package TimeOutException in this package, with two constructors that
 * only forward to the superclass.
 */
package com.sap.ip.bi.base.application.message;

import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.application.message.exception.ExceptionInformationBag;

import java.util.Locale;
import java.util.Properties;

public class TimeOutException extends com.sap.ip.bi.base.application.message.exception.TimeOutException {
	
	/**
	 * Fixed identifier for Java serialization; changing it makes earlier serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = -4586370192085184943L;

	public TimeOutException(
		IMessage[] iMessages,
		String exceptionTitle,
		Properties exceptionProperties,
		IApplicationUser applicationUser,
		Locale sessionLocale
	) {
		super(iMessages, exceptionTitle, exceptionProperties, applicationUser, sessionLocale);
	}
	
	/**
	 * Builds the exception from an already prepared information bag.
	 */
	public TimeOutException(ExceptionInformationBag informationBag) {
		super(informationBag);
	}

}
