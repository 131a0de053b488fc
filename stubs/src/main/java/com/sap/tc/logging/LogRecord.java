/*
 * Stand-in for the platform logging API (com.sap.tc.logging): one message handed to the logs.
 */
package com.sap.tc.logging;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class LogRecord {
	private final String source;
	private final int severity;
	private final String locationName;
	private final String subloc;
	private final String msgClear;
	private final List argObjs;
	private final String threadName;
	private final Date time;
	private final UUID id = UUID.randomUUID();

	public LogRecord(String source, int severity, String locationName, String subloc, String msgClear, Object[] args) {
		this.source = source;
		this.severity = severity;
		this.locationName = locationName;
		this.subloc = subloc;
		this.msgClear = msgClear;
		this.argObjs = args == null ? Collections.EMPTY_LIST : Arrays.asList(args);
		this.threadName = Thread.currentThread().getName();
		this.time = new Date();
	}

	public String getSourceName() { return source; }
	public int getSeverity() { return severity; }
	public String getLocationName() { return locationName; }
	public String getSubloc() { return subloc; }
	public String getMsgClear() { return msgClear; }
	public List getArgObjs() { return argObjs; }
	public String getThreadName() { return threadName; }
	public Date getTime() { return time; }
	public UUID getId() { return id; }
}
