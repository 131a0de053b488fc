/*
 * Stand-in for the platform logging API (com.sap.tc.logging): a log category ("/Applications",
 * "/System", ...). Records at or above the effective severity go to the logs of the category
 * and of its parents; the location given names the source of the message.
 */
package com.sap.tc.logging;

import java.util.HashMap;

/**
 * Keeps one category per slash-separated path in a static map and creates each missing parent
 * along the way, so getCategory("/System/Server") also registers "/System" under the root "/". A
 * name without a leading slash gets one, and a null, empty or "/" name gives the root. Class setup
 * gives the root an ERROR threshold and a console log at ERROR. Every severity helper ends in the
 * five-argument logT. That method returns null when beLogged rejects the severity. Otherwise it
 * builds a record named after the category, with the given location's name, or the category's own
 * when none is given, and passes it to write. logThrowableT adds the stack trace to the message.
 */
public class Category extends LogController {
	private static final HashMap categories = new HashMap();
	private static final Category root = new Category("/", null);

	public static final Category APPLICATIONS = getCategory("/Applications");
	public static final Category SYSTEM = getCategory("/System");
	public static final Category SYS_SERVER = getCategory("/System/Server");
	public static final Category SYS_DATABASE = getCategory("/System/Database");
	public static final Category SYS_SECURITY = getCategory("/System/Security");
	public static final Category SYS_NETWORK = getCategory("/System/Network");
	public static final Category SYS_USER_INTERFACE = getCategory("/System/UserInterface");

	static {
		root.setEffectiveSeverity(Severity.ERROR);
		Log console = new ConsoleLog();
		console.setEffectiveSeverity(Severity.ERROR);
		root.addLog(console);
	}

	protected Category(String name, Category parent) {
		super(name, parent);
	}

	public static Category getRoot() {
		return root;
	}

	public static synchronized Category getCategory(String name) {
		if (name == null || name.length() == 0 || name.equals("/"))
			return root;
		if (!name.startsWith("/"))
			name = "/" + name;
		Category c = (Category) categories.get(name);
		if (c == null) {
			int slash = name.lastIndexOf('/');
			Category parent = slash > 0 ? getCategory(name.substring(0, slash)) : root;
			c = new Category(name, parent);
			categories.put(name, c);
		}
		return c;
	}

	public static Category getCategory(Category parent, String name) {
		return getCategory((parent == null || parent == root ? "" : parent.getName()) + (name.startsWith("/") ? name : "/" + name));
	}

	public LogRecord logT(int severity, Location loc, String msg) { return logT(severity, loc, null, msg, null); }
	public LogRecord logT(int severity, Location loc, String msg, Object[] args) { return logT(severity, loc, null, msg, args); }
	public LogRecord logT(int severity, Location loc, String subloc, String msg) { return logT(severity, loc, subloc, msg, null); }

	/** The record written, or null where the severity is below the threshold. */
	public LogRecord logT(int severity, Location loc, String subloc, String msg, Object[] args) {
		if (!beLogged(severity))
			return null;
		LogRecord r = new LogRecord(getName(), severity, loc == null ? getName() : loc.getName(), subloc, msg, args);
		write(r);
		return r;
	}

	public LogRecord logThrowableT(int severity, Location loc, String msg, Throwable t) { return logThrowableT(severity, loc, msg, null, t); }

	/** Like logT, with the stack trace of t after the message. */
	public LogRecord logThrowableT(int severity, Location loc, String msg, Object[] args, Throwable t) {
		if (!beLogged(severity))
			return null;
		java.io.StringWriter sw = new java.io.StringWriter();
		if (t != null)
			t.printStackTrace(new java.io.PrintWriter(sw));
		return logT(severity, loc, null, msg + System.getProperty("line.separator") + sw.toString(), args);
	}

	public void debugT(Location loc, String msg) { logT(Severity.DEBUG, loc, null, msg, null); }
	public void debugT(Location loc, String msg, Object[] args) { logT(Severity.DEBUG, loc, null, msg, args); }
	public void debugT(Location loc, String subloc, String msg) { logT(Severity.DEBUG, loc, subloc, msg, null); }
	public void debugT(Location loc, String subloc, String msg, Object[] args) { logT(Severity.DEBUG, loc, subloc, msg, args); }
	public void debug(Location loc, String msg) { logT(Severity.DEBUG, loc, null, msg, null); }
	public void debug(Location loc, String msg, Object[] args) { logT(Severity.DEBUG, loc, null, msg, args); }
	public void pathT(Location loc, String msg) { logT(Severity.PATH, loc, null, msg, null); }
	public void pathT(Location loc, String msg, Object[] args) { logT(Severity.PATH, loc, null, msg, args); }
	public void pathT(Location loc, String subloc, String msg) { logT(Severity.PATH, loc, subloc, msg, null); }
	public void pathT(Location loc, String subloc, String msg, Object[] args) { logT(Severity.PATH, loc, subloc, msg, args); }
	public void path(Location loc, String msg) { logT(Severity.PATH, loc, null, msg, null); }
	public void path(Location loc, String msg, Object[] args) { logT(Severity.PATH, loc, null, msg, args); }
	public void infoT(Location loc, String msg) { logT(Severity.INFO, loc, null, msg, null); }
	public void infoT(Location loc, String msg, Object[] args) { logT(Severity.INFO, loc, null, msg, args); }
	public void infoT(Location loc, String subloc, String msg) { logT(Severity.INFO, loc, subloc, msg, null); }
	public void infoT(Location loc, String subloc, String msg, Object[] args) { logT(Severity.INFO, loc, subloc, msg, args); }
	public void info(Location loc, String msg) { logT(Severity.INFO, loc, null, msg, null); }
	public void info(Location loc, String msg, Object[] args) { logT(Severity.INFO, loc, null, msg, args); }
	public void warningT(Location loc, String msg) { logT(Severity.WARNING, loc, null, msg, null); }
	public void warningT(Location loc, String msg, Object[] args) { logT(Severity.WARNING, loc, null, msg, args); }
	public void warningT(Location loc, String subloc, String msg) { logT(Severity.WARNING, loc, subloc, msg, null); }
	public void warningT(Location loc, String subloc, String msg, Object[] args) { logT(Severity.WARNING, loc, subloc, msg, args); }
	public void warning(Location loc, String msg) { logT(Severity.WARNING, loc, null, msg, null); }
	public void warning(Location loc, String msg, Object[] args) { logT(Severity.WARNING, loc, null, msg, args); }
	public void errorT(Location loc, String msg) { logT(Severity.ERROR, loc, null, msg, null); }
	public void errorT(Location loc, String msg, Object[] args) { logT(Severity.ERROR, loc, null, msg, args); }
	public void errorT(Location loc, String subloc, String msg) { logT(Severity.ERROR, loc, subloc, msg, null); }
	public void errorT(Location loc, String subloc, String msg, Object[] args) { logT(Severity.ERROR, loc, subloc, msg, args); }
	public void error(Location loc, String msg) { logT(Severity.ERROR, loc, null, msg, null); }
	public void error(Location loc, String msg, Object[] args) { logT(Severity.ERROR, loc, null, msg, args); }
	public void fatalT(Location loc, String msg) { logT(Severity.FATAL, loc, null, msg, null); }
	public void fatalT(Location loc, String msg, Object[] args) { logT(Severity.FATAL, loc, null, msg, args); }
	public void fatalT(Location loc, String subloc, String msg) { logT(Severity.FATAL, loc, subloc, msg, null); }
	public void fatalT(Location loc, String subloc, String msg, Object[] args) { logT(Severity.FATAL, loc, subloc, msg, args); }
	public void fatal(Location loc, String msg) { logT(Severity.FATAL, loc, null, msg, null); }
	public void fatal(Location loc, String msg, Object[] args) { logT(Severity.FATAL, loc, null, msg, args); }
}
