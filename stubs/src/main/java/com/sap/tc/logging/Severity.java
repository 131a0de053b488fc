/*
 * Stand-in for the platform logging API (com.sap.tc.logging): severity levels.
 * Written from the project's callers; not the platform's code.
 */
package com.sap.tc.logging;

public class Severity {
	public static final int MIN = 0;
	public static final int ALL = 0;
	public static final int DEBUG = 100;
	public static final int PATH = 200;
	public static final int INFO = 300;
	public static final int WARNING = 400;
	public static final int ERROR = 500;
	public static final int FATAL = 600;
	public static final int MAX = 700;
	public static final int NONE = 701;
	public static final int GROUP = 800;

	private static final int[] LEVELS = { ALL, DEBUG, PATH, INFO, WARNING, ERROR, FATAL, MAX, NONE };
	private static final String[] NAMES = { "All", "Debug", "Path", "Info", "Warning", "Error", "Fatal", "Max", "None" };

	public static String toString(int severity) {
		for (int i = LEVELS.length - 1; i >= 0; i--)
			if (severity >= LEVELS[i])
				return NAMES[i];
		return NAMES[0];
	}

	public static int parse(String name) {
		for (int i = 0; i < NAMES.length; i++)
			if (NAMES[i].equalsIgnoreCase(name.trim()))
				return LEVELS[i];
		return Integer.parseInt(name.trim());
	}
}
