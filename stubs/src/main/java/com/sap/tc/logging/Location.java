/*
 * Stand-in for the platform logging API (com.sap.tc.logging): a trace location, named after
 * a class or package. Records at or above the effective severity go to the logs of the
 * location and of its parents (the dotted name prefixes up to the root).
 */
package com.sap.tc.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

/**
 * Keeps one location per dotted name in a static map and builds parents from the name's prefixes,
 * so getLocation("a.b.C") also registers "a.b" and "a" under the root, whose name is empty. A null
 * or empty name gives the root, and the Class and Object forms use the class name. Class setup
 * gives the root an ERROR threshold and a console log at ERROR. Plain logT returns null when
 * beLogged rejects the severity; otherwise it writes a record that carries the location's name
 * both as its controller name and as its source. The form that takes a category hands the message
 * to that category, with this location as its source, when the category accepts the severity;
 * otherwise it falls back to this location's own logT. entering, exiting and throwing trace at
 * PATH, catching traces at WARNING, and a false assertion writes an ERROR message. The throwable
 * forms add the stack trace to the message, and argList renders arguments as "[a, b]".
 */
public class Location extends LogController {
	private static final HashMap locations = new HashMap();
	private static final Location root = new Location("", null);

	static {
		root.setEffectiveSeverity(Severity.ERROR);
		Log console = new ConsoleLog();
		console.setEffectiveSeverity(Severity.ERROR);
		root.addLog(console);
	}

	protected Location(String name, Location parent) {
		super(name, parent);
	}

	public static Location getRoot() {
		return root;
	}

	public static synchronized Location getLocation(String name) {
		if (name == null || name.length() == 0)
			return root;
		Location l = (Location) locations.get(name);
		if (l == null) {
			int dot = name.lastIndexOf('.');
			Location parent = dot > 0 ? getLocation(name.substring(0, dot)) : root;
			l = new Location(name, parent);
			locations.put(name, l);
		}
		return l;
	}

	public static Location getLocation(Class c) {
		return getLocation(c.getName());
	}

	public static Location getLocation(Object o) {
		return getLocation(o.getClass().getName());
	}

	public static Location getLocation(Location parent, String name) {
		return getLocation(parent.getName().length() == 0 ? name : parent.getName() + "." + name);
	}

	public LogRecord logT(int severity, String msg) { return logT(severity, null, msg, null); }
	public LogRecord logT(int severity, String msg, Object[] args) { return logT(severity, null, msg, args); }
	public LogRecord logT(int severity, String subloc, String msg) { return logT(severity, subloc, msg, null); }

	/** The record written, or null where the severity is below the threshold. */
	public LogRecord logT(int severity, String subloc, String msg, Object[] args) {
		if (!beLogged(severity))
			return null;
		LogRecord r = new LogRecord(getName(), severity, getName(), subloc, msg, args);
		write(r);
		return r;
	}

	public void debugT(String msg) { logT(Severity.DEBUG, null, msg, null); }
	public void debugT(String msg, Object[] args) { logT(Severity.DEBUG, null, msg, args); }
	public void debugT(String subloc, String msg) { logT(Severity.DEBUG, subloc, msg, null); }
	public void debugT(String subloc, String msg, Object[] args) { logT(Severity.DEBUG, subloc, msg, args); }
	public void debug(String msg) { logT(Severity.DEBUG, null, msg, null); }
	public void debug(String msg, Object[] args) { logT(Severity.DEBUG, null, msg, args); }
	public void pathT(String msg) { logT(Severity.PATH, null, msg, null); }
	public void pathT(String msg, Object[] args) { logT(Severity.PATH, null, msg, args); }
	public void pathT(String subloc, String msg) { logT(Severity.PATH, subloc, msg, null); }
	public void pathT(String subloc, String msg, Object[] args) { logT(Severity.PATH, subloc, msg, args); }
	public void path(String msg) { logT(Severity.PATH, null, msg, null); }
	public void path(String msg, Object[] args) { logT(Severity.PATH, null, msg, args); }
	public void infoT(String msg) { logT(Severity.INFO, null, msg, null); }
	public void infoT(String msg, Object[] args) { logT(Severity.INFO, null, msg, args); }
	public void infoT(String subloc, String msg) { logT(Severity.INFO, subloc, msg, null); }
	public void infoT(String subloc, String msg, Object[] args) { logT(Severity.INFO, subloc, msg, args); }
	public void info(String msg) { logT(Severity.INFO, null, msg, null); }
	public void info(String msg, Object[] args) { logT(Severity.INFO, null, msg, args); }
	public void warningT(String msg) { logT(Severity.WARNING, null, msg, null); }
	public void warningT(String msg, Object[] args) { logT(Severity.WARNING, null, msg, args); }
	public void warningT(String subloc, String msg) { logT(Severity.WARNING, subloc, msg, null); }
	public void warningT(String subloc, String msg, Object[] args) { logT(Severity.WARNING, subloc, msg, args); }
	public void warning(String msg) { logT(Severity.WARNING, null, msg, null); }
	public void warning(String msg, Object[] args) { logT(Severity.WARNING, null, msg, args); }
	public void errorT(String msg) { logT(Severity.ERROR, null, msg, null); }
	public void errorT(String msg, Object[] args) { logT(Severity.ERROR, null, msg, args); }
	public void errorT(String subloc, String msg) { logT(Severity.ERROR, subloc, msg, null); }
	public void errorT(String subloc, String msg, Object[] args) { logT(Severity.ERROR, subloc, msg, args); }
	public void error(String msg) { logT(Severity.ERROR, null, msg, null); }
	public void error(String msg, Object[] args) { logT(Severity.ERROR, null, msg, args); }
	public void fatalT(String msg) { logT(Severity.FATAL, null, msg, null); }
	public void fatalT(String msg, Object[] args) { logT(Severity.FATAL, null, msg, args); }
	public void fatalT(String subloc, String msg) { logT(Severity.FATAL, subloc, msg, null); }
	public void fatalT(String subloc, String msg, Object[] args) { logT(Severity.FATAL, subloc, msg, args); }
	public void fatal(String msg) { logT(Severity.FATAL, null, msg, null); }
	public void fatal(String msg, Object[] args) { logT(Severity.FATAL, null, msg, args); }

	/**
	 * A message of this location for a category: it goes to the category's logs where the
	 * category takes it, else to this location's.
	 */
	public LogRecord logT(int severity, Category cat, String subloc, String msg, Object[] args) {
		if (cat != null && cat.beLogged(severity))
			return cat.logT(severity, this, subloc, msg, args);
		return logT(severity, subloc, msg, args);
	}

	public void debugT(Category cat, String msg) { logT(Severity.DEBUG, cat, null, msg, null); }
	public void debugT(Category cat, String msg, Object[] args) { logT(Severity.DEBUG, cat, null, msg, args); }
	public void debugT(Category cat, String subloc, String msg) { logT(Severity.DEBUG, cat, subloc, msg, null); }
	public void debugT(Category cat, String subloc, String msg, Object[] args) { logT(Severity.DEBUG, cat, subloc, msg, args); }
	public void pathT(Category cat, String msg) { logT(Severity.PATH, cat, null, msg, null); }
	public void pathT(Category cat, String msg, Object[] args) { logT(Severity.PATH, cat, null, msg, args); }
	public void pathT(Category cat, String subloc, String msg) { logT(Severity.PATH, cat, subloc, msg, null); }
	public void pathT(Category cat, String subloc, String msg, Object[] args) { logT(Severity.PATH, cat, subloc, msg, args); }
	public void infoT(Category cat, String msg) { logT(Severity.INFO, cat, null, msg, null); }
	public void infoT(Category cat, String msg, Object[] args) { logT(Severity.INFO, cat, null, msg, args); }
	public void infoT(Category cat, String subloc, String msg) { logT(Severity.INFO, cat, subloc, msg, null); }
	public void infoT(Category cat, String subloc, String msg, Object[] args) { logT(Severity.INFO, cat, subloc, msg, args); }
	public void warningT(Category cat, String msg) { logT(Severity.WARNING, cat, null, msg, null); }
	public void warningT(Category cat, String msg, Object[] args) { logT(Severity.WARNING, cat, null, msg, args); }
	public void warningT(Category cat, String subloc, String msg) { logT(Severity.WARNING, cat, subloc, msg, null); }
	public void warningT(Category cat, String subloc, String msg, Object[] args) { logT(Severity.WARNING, cat, subloc, msg, args); }
	public void errorT(Category cat, String msg) { logT(Severity.ERROR, cat, null, msg, null); }
	public void errorT(Category cat, String msg, Object[] args) { logT(Severity.ERROR, cat, null, msg, args); }
	public void errorT(Category cat, String subloc, String msg) { logT(Severity.ERROR, cat, subloc, msg, null); }
	public void errorT(Category cat, String subloc, String msg, Object[] args) { logT(Severity.ERROR, cat, subloc, msg, args); }
	public void fatalT(Category cat, String msg) { logT(Severity.FATAL, cat, null, msg, null); }
	public void fatalT(Category cat, String msg, Object[] args) { logT(Severity.FATAL, cat, null, msg, args); }
	public void fatalT(Category cat, String subloc, String msg) { logT(Severity.FATAL, cat, subloc, msg, null); }
	public void fatalT(Category cat, String subloc, String msg, Object[] args) { logT(Severity.FATAL, cat, subloc, msg, args); }

	public void entering() { logT(Severity.PATH, null, "Entering method", null); }
	public void entering(String subloc) { logT(Severity.PATH, subloc, "Entering method", null); }
	public void entering(Object[] args) { logT(Severity.PATH, null, "Entering method with {0}", new Object[] { argList(args) }); }
	public void entering(String subloc, Object[] args) { logT(Severity.PATH, subloc, "Entering method with {0}", new Object[] { argList(args) }); }
	public void entering(Category cat, String subloc) { logT(Severity.PATH, cat, subloc, "Entering method", null); }
	public void exiting() { logT(Severity.PATH, null, "Exiting method", null); }
	public void exiting(Object res) { logT(Severity.PATH, null, "Exiting method with {0}", new Object[] { res }); }
	public void exiting(String subloc, Object res) { logT(Severity.PATH, subloc, "Exiting method with {0}", new Object[] { res }); }

	public void throwing(Throwable t) { traceThrowableT(Severity.PATH, null, "Throwing", t); }
	public void throwing(String subloc, Throwable t) { traceThrowableT(Severity.PATH, subloc, "Throwing", t); }
	public void catching(Throwable t) { traceThrowableT(Severity.WARNING, null, "Caught", t); }
	public void catching(String subloc, Throwable t) { traceThrowableT(Severity.WARNING, subloc, "Caught", t); }

	public void traceThrowableT(int severity, String msg, Throwable t) { traceThrowableT(severity, null, msg, null, t); }
	public void traceThrowableT(int severity, String msg, Object[] args, Throwable t) { traceThrowableT(severity, null, msg, args, t); }
	public void traceThrowableT(int severity, String subloc, String msg, Throwable t) { traceThrowableT(severity, subloc, msg, null, t); }

	public void traceThrowableT(int severity, String subloc, String msg, Object[] args, Throwable t) {
		if (!beLogged(severity))
			return;
		StringWriter sw = new StringWriter();
		if (t != null)
			t.printStackTrace(new PrintWriter(sw));
		logT(severity, subloc, msg + System.getProperty("line.separator") + sw.toString(), args);
	}

	public void assertion(boolean assertion, String msg) {
		if (!assertion)
			errorT("Assertion failed: " + msg);
	}

	private static String argList(Object[] args) {
		StringBuffer sb = new StringBuffer("[");
		for (int i = 0; args != null && i < args.length; i++) {
			if (i > 0)
				sb.append(", ");
			sb.append(args[i]);
		}
		return sb.append(']').toString();
	}
}
