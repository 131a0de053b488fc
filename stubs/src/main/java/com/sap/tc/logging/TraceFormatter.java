/*
 * Stand-in for the platform logging API (com.sap.tc.logging): plain one-line text format
 * "time severity location: message" with {n} placeholders filled from the arguments.
 */
package com.sap.tc.logging;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;

public class TraceFormatter extends Formatter {
	/**
	 * This stub always uses one fixed layout, while the platform's TraceFormatter takes a pattern
	 * that sets it.
	 */
	public String format(LogRecord record) {
		String msg = record.getMsgClear();
		if (msg != null && record.getArgObjs().size() > 0) {
			try {
				msg = MessageFormat.format(msg, record.getArgObjs().toArray());
			} catch (IllegalArgumentException e) {
				// keep the text as given
			}
		}
		StringBuffer sb = new StringBuffer();
		sb.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(record.getTime()));
		sb.append(' ').append(Severity.toString(record.getSeverity()));
		sb.append(' ').append(record.getLocationName());
		if (record.getSubloc() != null)
			sb.append('.').append(record.getSubloc());
		sb.append(": ").append(msg);
		sb.append(System.getProperty("line.separator"));
		return sb.toString();
	}
}
