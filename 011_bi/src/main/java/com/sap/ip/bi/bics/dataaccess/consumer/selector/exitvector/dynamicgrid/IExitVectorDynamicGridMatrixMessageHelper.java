/*
 * Declares the callbacks through which the dynamic grid exit vector reports what happened, either
 * as a message shown to the user at a given level or as a log entry with a severity.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.service.logging.Severity;

/**
 * Reports the messages of the dynamic grid exit vector: to the user (addMessage) or to the log
 * (logMessage).
 */
public interface IExitVectorDynamicGridMatrixMessageHelper {

	public void addMessage(Level level, String message);

	public void addMessage(Level level, String message, String message2);

	public void logMessage(String message, Severity severity);
}
