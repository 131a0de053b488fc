/*
 * Stand-in for the platform logging API (com.sap.tc.logging): the common base of locations
 * and categories: a name, a parent, a severity threshold and the logs records go to.
 */
package com.sap.tc.logging;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public abstract class LogController {
	private final String name;
	private final LogController parent;
	private final ArrayList logs = new ArrayList();
	private int severity = -1;

	protected LogController(String name, LogController parent) {
		this.name = name;
		this.parent = parent;
	}

	public String getName() { return name; }
	public LogController getParent() { return parent; }

	public int getEffectiveSeverity() {
		if (severity >= 0 || parent == null)
			return severity < 0 ? Severity.NONE : severity;
		return parent.getEffectiveSeverity();
	}

	public void setEffectiveSeverity(int severity) { this.severity = severity; }
	/**
	 * All three setters assign the same threshold in this stub. The platform API keeps the minimum
	 * and maximum severities as separate bounds on the effective severity of the controller and
	 * its descendants.
	 */
	public void setMinimumSeverity(int severity) { this.severity = severity; }
	public void setMaximumSeverity(int severity) { this.severity = severity; }

	public synchronized void addLog(Log log) {
		if (!logs.contains(log))
			logs.add(log);
	}

	public synchronized void removeLog(Log log) { logs.remove(log); }
	public synchronized void removeLogs() { logs.clear(); }
	public synchronized Collection getLocalLogs() { return Collections.unmodifiableList(new ArrayList(logs)); }
	public Collection getLogs() { return getLocalLogs(); }

	public boolean beLogged(int severity) { return severity >= getEffectiveSeverity() && severity < Severity.NONE; }
	public boolean beDebug() { return beLogged(Severity.DEBUG); }
	public boolean bePath() { return beLogged(Severity.PATH); }
	public boolean beInfo() { return beLogged(Severity.INFO); }
	public boolean beWarning() { return beLogged(Severity.WARNING); }
	public boolean beError() { return beLogged(Severity.ERROR); }
	public boolean beFatal() { return beLogged(Severity.FATAL); }

	/** Hands the record to this controller's logs and to those of its parents. */
	protected void write(LogRecord record) {
		for (LogController c = this; c != null; c = c.parent) {
			Object[] l;
			synchronized (c) {
				l = c.logs.toArray();
			}
			for (int i = 0; i < l.length; i++)
				((Log) l[i]).write(record);
		}
	}
}
