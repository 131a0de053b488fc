/*
 * Routes dynamic grid messages to two places: the matrix, as its error message, and the
 * application's message manager. It also writes log entries through the application's logging
 * location. Every call does nothing when no application was given. Both messages go through the
 * "EmptyMessage" text of MessageManager with the raw string as its argument. The one-string
 * addMessage uses the same text for both message parts.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.display.matrix.IMxMatrixErrorMsg;
import com.sap.ip.bi.base.application.display.matrix.impl.MxMatrixErrorMsg;
import com.sap.ip.bi.base.application.message.IMessageManager;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.impl.MessageManager;
import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridMatrixMessageHelper;

public class ExitVectorDynamicGridMatrixMessageHelper implements IExitVectorDynamicGridMatrixMessageHelper {

	public ExitVectorDynamicGridMatrixMessageHelper(IApplication application, IMxGridMatrix matrix) {
		super();
		this.application = application;
		this.matrix = matrix;
	}

	@Override
	public void addMessage(final Level level, String message) {
		addMessage(level, message, message);
	}

	@Override
	public void addMessage(final Level level, String message, String message2) {
		// This check comes first, so a null application also keeps the matrix error message from
		// being set.
		if (application == null)
			return;
	
		if (this.matrix != null) {
			final IMxMatrixErrorMsg errMsg = new MxMatrixErrorMsg(message, message2);
			// Each call replaces the matrix error message, so only the latest message stays on the
			// matrix.
			this.matrix.setErrorMessage(errMsg);
		}
	
		final IMessageManager messageMangager = application.getMessageManager();
		// A message manager that is not an IMessageManagerBase gets no message; only the matrix
		// error is set.
		if (messageMangager instanceof IMessageManagerBase) {
			IMessageManagerBase messageMangagerBase = (IMessageManagerBase) messageMangager;
			messageMangagerBase.addMessage(level, MessageManager.class, "EmptyMessage", new Object[] { message },
					MessageManager.class, "EmptyMessage", new Object[] { message2 });
		}
	}

	@Override
	public void logMessage(final String message, final Severity severity) {
		if (application == null)
			return;
		final ILocalization localization = application.getLocalizationService();
		// For example, the message "start" is logged as "[ExitVectorDynamicGrid] start" with the
		// given severity.
		final ILocalizableText localizableText = localization.getLocalizableText(MessageManager.class, "EmptyMessage", new Object[] { LOG_PREFIX + message });
	
		application.getLoggingLocation().log(severity, localizableText);
	}

// internal

	private final IApplication application;
	private final IMxGridMatrix matrix;

	private static final String LOG_PREFIX = "[ExitVectorDynamicGrid] ";

}
