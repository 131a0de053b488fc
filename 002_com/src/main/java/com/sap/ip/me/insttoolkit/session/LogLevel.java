/*
 * Fixed set of log levels, each with a name, a one-letter mnemonic and a number. A level can be
 * looked up by name or by mnemonic and written out by name or by number. Lookups match exactly and
 * fall back to ALL for unknown text; a null argument throws NullPointerException from equals.
 */
package com.sap.ip.me.insttoolkit.session;

public class LogLevel {
	private static final String _ALL   = "ALL";
	private static final String _DEBUG = "DEBUG";
	private static final String _ERROR = "ERROR";
	private static final String _FATAL = "FATAL";
	private static final String _INFO  = "INFO";
	private static final String _PATH  = "PATH";
	private static final String _WARNING = "WARNING";
	private static final String _NONE = "NONE";
	
	private static final String _ALL_MNMONIC     = "A";
	private static final String _DEBUG_MNMONIC   = "D";
	private static final String _ERROR_MNMONIC   = "E";
	private static final String _FATAL_MNMONIC   = "F";
	private static final String _INFO_MNMONIC    = "I";
	private static final String _PATH_MNMONIC    = "P";
	private static final String _WARNING_MNMONIC = "W";
	/**
	 * Because NONE's mnemonic is the empty string, fromMnmonic("") returns NONE.
	 */
	private static final String _NONE_MNMONIC = "";
	
	private String logLevel;
	private int logLevelAsInt;
	
	/**
	 * The numbers order the levels as FATAL 10, ERROR 50, WARNING 60, INFO 70, PATH 80, DEBUG 90.
	 * ALL and NONE share 1000, so toIntegerAsString gives the same text for both.
	 */
	public static final LogLevel ALL = new LogLevel(_ALL, 1000);
	public static final LogLevel DEBUG = new LogLevel(_DEBUG, 90);
	public static final LogLevel ERROR = new LogLevel(_ERROR, 50);
	public static final LogLevel FATAL = new LogLevel(_FATAL, 10);
	public static final LogLevel INFO = new LogLevel(_INFO, 70);
	public static final LogLevel PATH = new LogLevel(_PATH, 80);
	public static final LogLevel WARNING = new LogLevel(_WARNING, 60);
	public static final LogLevel NONE = new LogLevel(_NONE, 1000);
	
	private LogLevel(String logLevel, int logLevelAsInt) {
		this.logLevel = logLevel;
		this.logLevelAsInt = logLevelAsInt;
	}
	
	/**
	 * There is no branch for "NONE", so fromString("NONE") returns ALL. Matching is
	 * case-sensitive, so "debug" returns ALL as well.
	 */
	public static LogLevel fromString(String aLogLevel) {
		if (aLogLevel.equals(_ALL)) {
			return ALL;
		} else if (aLogLevel.equals(_DEBUG)) {
			return DEBUG;
		} else if (aLogLevel.equals(_ERROR)) {
			return ERROR;
		} else if (aLogLevel.equals(_FATAL)) {
			return FATAL;
		} else if (aLogLevel.equals(_INFO)) {
			return INFO;
		} else if (aLogLevel.equals(_WARNING)) {
			return WARNING;
		} else if (aLogLevel.equals(_PATH)) {
			return PATH;
		} else {
			return ALL;
		}
	}
	
	public static LogLevel fromMnmonic(String aLogLevel) {
		if (aLogLevel.equals(_ALL_MNMONIC)) {
			return ALL;
		} else if (aLogLevel.equals(_DEBUG_MNMONIC)) {
			return DEBUG;
		} else if (aLogLevel.equals(_ERROR_MNMONIC)) {
			return ERROR;
		} else if (aLogLevel.equals(_FATAL_MNMONIC)) {
			return FATAL;
		} else if (aLogLevel.equals(_INFO_MNMONIC)) {
			return INFO;
		} else if (aLogLevel.equals(_WARNING_MNMONIC)) {
			return WARNING;
		} else if (aLogLevel.equals(_PATH_MNMONIC)) {
			return PATH;
		} else if (aLogLevel.equals(_NONE_MNMONIC)) {
			return NONE;
		} else {
			return ALL;
		}
	}
	
	/**
	 * Returns the full name, for example "WARNING", not the mnemonic.
	 */
	public String toString() {
		return logLevel;
	}
	
	/**
	 * For example, WARNING gives "60".
	 */
	public String toIntegerAsString() {
		return new StringBuffer().append("").append(logLevelAsInt).toString();
	}
}
