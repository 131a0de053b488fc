/*
 * Stand-in for the platform logging API (com.sap.tc.logging): a destination for records,
 * with its own severity threshold and formatter.
 */
package com.sap.tc.logging;

public abstract class Log {
	private int severity = Severity.ALL;
	private Formatter formatter;
	private String name;

	protected Log(Formatter formatter) {
		this.formatter = formatter == null ? new TraceFormatter() : formatter;
	}

	public int getEffectiveSeverity() { return severity; }
	public void setEffectiveSeverity(int severity) { this.severity = severity; }
	public Formatter getFormatter() { return formatter; }
	public void setFormatter(Formatter formatter) { this.formatter = formatter; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public void write(LogRecord record) {
		if (record.getSeverity() >= severity)
			writeText(formatter.format(record));
	}

	protected abstract void writeText(String text);

	public void flush() {
	}

	public void close() {
	}
}
