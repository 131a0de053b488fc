/*
 * Base for messages that log their own toString when the application has message debugging on, at
 * a severity mapped from the message level. Subclasses call logMessage at the end of their
 * constructor, as Message does, because it reads getLevel and toString, which depend on fields the
 * subclass sets first.
 */
package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.message.AbstractMessage;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.logging.CategoryName;
import com.sap.ip.bi.base.service.logging.ICategory;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.Severity;

/**
 * Base class for messages that logs a message when message debugging is
 * enabled for the application.
 */
public abstract class MessageBase extends AbstractMessage {

	protected IApplication application;

	public MessageBase(IApplication application) {
		this.application = application;
	}

	protected final void logMessage() {
		// ABEND maps to FATAL, ERROR to ERROR, WARNING to WARNING, and both INFO and SUCCESS to
		// INFO; any other level leaves severity null, and that null is passed to isActivated.
		Severity severity = null;
		Level level = this.getLevel();
		if (level == Level.ABEND) {
			severity = Severity.FATAL;
		} else if (level == Level.ERROR) {
			severity = Severity.ERROR;
		} else if (level == Level.WARNING) {
			severity = Severity.WARNING;
		} else if (level == Level.INFO) {
			severity = Severity.INFO;
		} else if (level == Level.SUCCESS) {
			severity = Severity.INFO;
		}

		if (this.application != null) {

			// With no application or no logging service, nothing is logged and no error is raised.
			if (this.application.getLogging() == null) {
				return;
			}

			if (this.application.hasMessageDebugging()) {
				ICategory category = this.application.getLogging().getCategory(
				        CategoryName.CATEGORY_BASE_APPLICATION_BI);
				ILocation location = this.application.getLogging().getLocation(
				        MessageBase.class);

				if (location.isActivated(severity, category)) {

					ILocalization localization = this.application.getLocalization();
					// The message's toString, prefixed with a newline, is the single argument of
					// the MessageBase_0001 localizable text.
					String messageString = "\n" + this.toString();
					ILocalizableText message =
					        localization.getLocalizableText(MessageBase.class,
					                "MessageBase_0001",
					                new Object[] { messageString });
					location.log(severity, category, message);
				}
			}
		}
	}
}
