package com.sap.ip.me.api.logging;

import com.sap.ip.me.api.conf.Configuration;

import java.util.Hashtable;

/**
 * Application API log also referred to as <code>AppLog</code>. The application API log
 * enables your application
 * to log messages with the same look & feel as the engine itself. Separate
 * AppLog instances can be created for different applications so that
 * they are independent. Applications can define their own component string
 * to group log messages and turn logging on/off for each component at field
 * level.
 */
public class AppLog extends AbstractLogging {
	/** Default name for the logger that the AppLog traces use */
	private static final String TRACENAME = "AppLog";
	/** Hashtable that contains all known/created instances of the AppLog. */
	private static Hashtable instances = new Hashtable(30);
	/** Writer of log messages. Common for all instances. */
	private static LogWriter out;
	/** Prefix for the component hierarchy of AppLog traces. */
	private static final String APPLOG_PREFIX = TRACENAME+"/";
	/**
	 * Trace severity level.
	 * @see com.sap.ip.me.api.logging.Trace Trace class for severity level values.
	 */
	private static int logLevel = 60;
	/** flag indicating if logging is switched on or off. */
	private static boolean on = false;

	/** Stores the current Log writer implementation class name. common for all instances. */
	private static String logwriterClassname = null;
	/** Flag that indicates that the Log writer or switch on status has changed */
	private boolean forceSwitchOn = false;
	/** Trace object that is used to write the log messages to the system trace. */
	private Trace tr;

	/**
	 * Private constructor for the (singleton) instance for the
	 * given component.
	 *
	 * @param componentname name of the component to which the log messages are added.
	 *  Must not be <code>null</code>.
	 * @see #getInstance(String)
	 * @throws IllegalArgumentException if component is <code>null</code>
	 */
	private AppLog(String componentname) {
		super();
		setComponent(componentname);
		refresh();
		// Each component traces under its own category below "AppLog/"; component "Sync", for
		// example, traces to "AppLog/Sync".
		tr = Trace.getInstance(APPLOG_PREFIX+componentname);
	}

	/**
	 * Factory method to get a cached instance of the AppLog class
	 * for that component.
	 * @param componentname name of the component to which log messages are added.
	 *  Must not be <code>null</code>.
	 * @return <code>AppLog</code> instance for that component.
	 * @throws IllegalArgumentException if component is <code>null</code>.
	 */
	public static AppLog getInstance(String componentname) {
		// There is one AppLog per component name. A cached instance is returned without reading
		// the configuration again. All instances share the static on flag, level, writer and
		// writer class name, so switching one on or off, or changing its level, affects every
		// component. Only the component name, tr and forceSwitchOn belong to a single instance.
		AppLog result = (AppLog)instances.get(componentname);
		if (result == null){
			result = new AppLog(componentname);
			instances.put(componentname, result);
		}
		return result;
	}

	/**
	 * Returns a flag indicating that new message will be logged
	 * if it has a given severity level (and AppLog is switched on).
	 * @param severity severity level of message.
	 * See com.sap.ip.me.api.logging.Trace  Trace class for severity level values.
	 * @return <code>true</code> if new message with a given <code>severity</code>
	 * level is logged, <code>false</code> otherwise.
	 */
	public boolean isLogging(int severity) {
		//if switched off, we're NEVER logging....
		return isOn() && severity<=getEffectiveSeverity();
	}

	/**
	 * Turn the AppLog on or off by switching the log writer. Used to
	 * broadcast the on / off status to all running components.
	 *
	 * @param turnon the desired state of switchedOn.
	 * @return <code>true</code> if the log switch could be changed successfully,
	 * <code>false</code> otherwise.
	 */
	public boolean switchOn(boolean turnon) {
		//first, get the CURRENT state
		boolean oldstate = isOn();

		//nothing to do if the state is already set, unless a forced switch has been requested
		if (!forceSwitchOn && turnon == oldstate) {
			// An unchanged state counts as success and leaves the writer alone. refresh sets
			// forceSwitchOn to get past this.
			return true;
		}

		LogWriter lw=getLogWriter();
		//check if a log writer has already been created.
		if (lw == null){
			// Without a writer the state cannot change. false tells the caller that the on flag
			// was left as it was.
			return false;
		}
		//switch on log writer......
		boolean success = lw.switchOn(turnon);
		//if it worked, set is switched on
		if (success) {
			// The on flag is static and written to the configuration, so a successful switch
			// applies to every component.
			setOn(turnon);
			// If logging was off before we'll write out the current severity level
			if (!oldstate) {
				// The current level is written, at severity 70, only when the state changes from
				// off to on. The log then shows which level was active from that point.
				int current = getEffectiveSeverity();
				this.log(70, "AppLog severity: {0} ({1})",
						getLogLevelName(current), Integer.toString(current));
			}
		}
		return success;
	}

	/**
	 * Returns the name which is used to identify this log.
	 * @return name of the log.
	 */
	public String getLogName() {
		// The same name for every instance. Components are told apart by their component string,
		// not by the log name.
		return TRACENAME;
	}

	// ************************************  Log Methods  ****************************

	/**
	 * Sends a format string message to the AppLog. The message is passed on
	 * to the log writer which immediately logs it. The log writer is responsible
	 * for adding it to a pool of messages.
	 * The format string is a regular string which may contain elements like {0} or {1}.
	 * These strings are replaced by the String representation values of the corresponding arguments.
	 * [check also JavaDoc of MessageFormat class for detailed syntax descriptions]
	 * In order to avoid unnecessary string concatenations which is relatively time consuming.
	 * Please use this method wherever possible.
	 * @param severity message severity.
	 * @param message message possibly including format-arguments like {0},{1}....
	 * @param param1 1st positional parameter of the message (or <code>null</code>)
	 * @param param2 2nd positional parameter of the message (or <code>null</code>)
	 * @param param3 3rd positional parameter of the message (or <code>null</code>)
	 * @see java.text.MessageFormat for syntax details.
	 */
	public void log(int severity, String message, Object param1, Object param2, Object param3){
		// Every message goes to the shared log writer through the superclass. It also goes to this
		// component's trace, but only when the trace accepts the severity.
		super.log(severity, message, param1, param2, param3);
		if( tr.isLogging(severity) ) tr.log(severity, message, param1, param2, param3);
	}

	/**
	 * Sends a format string message to the AppLog. The message is passed on
	 * to the log writer which immediately logs it. The log writer is responsible
	 * for adding it to a pool of messages.
	 * The format string is a regular string which may contain elements like {0} or {1}.
	 * These strings are replaced by the String representation values of the corresponding arguments.
	 * [check also JavaDoc of MessageFormat class for detailed syntax descriptions]
	 * In order to avoid unnecessary string concatenations which is relatively time consuming.
	 * Please use this method wherever possible.
	 * @param severity message severity.
	 * @param message message possibly including format-arguments like {0},{1}....
	 * @param param1 1st positional parameter of the message (or <code>null</code>)
	 * @param param2 2nd positional parameter of the message (or <code>null</code>)
	 * @see java.text.MessageFormat for syntax details.
	 */
	public void log(int severity, String message, Object param1, Object param2){
		super.log(severity, message, param1, param2);
		// Fetches the trace by the same category name that tr was created with.
		Trace tr = Trace.getInstance(APPLOG_PREFIX+getComponent());
		if( tr.isLogging(severity) ) tr.log(severity, message, param1, param2);
	}

	/**
	 * Sends a format string message to the AppLog. The message is passed on
	 * to the log writer which immediately logs it. The log writer is responsible
	 * for adding it to a pool of messages.
	 * The format string is a regular string which may contain elements like {0} or {1}.
	 * These strings are replaced by the String representation values of the corresponding arguments.
	 * [check also JavaDoc of MessageFormat class for detailed syntax descriptions]
	 * In order to avoid unnecessary string concatenations which is relatively time consuming.
	 * Please use this method wherever possible.
	 * @param severity message severity.
	 * @param message message possibly including format-arguments like {0},{1}....
	 * @param param positional parameter of the message (or <code>null</code>)
	 * @see java.text.MessageFormat for syntax details.
	 */
	public void log(int severity, String message, Object param){
		super.log(severity, message, param);
		if( tr.isLogging(severity) ) tr.log(severity, message, param);
	}

	/**
	 * Sends a format string message to the AppLog. The message is passed on
	 * to the log writer which immediately logs it. The log writer is responsible
	 * for adding it to a pool of messages.
	 * The format string is a regular string which may contain elements like {0} or {1}.
	 * These strings are replaced by the String representation values of the corresponding arguments.
	 * [check also JavaDoc of MessageFormat class for detailed syntax descriptions]
	 * In order to avoid unnecessary string concatenations which is relatively time consuming.
	 * Please use this method wherever possible.
	 * @param severity message severity.
	 * @param message message possibly including format-arguments like {0},{1}....
	 * @param params positional parameters of the message (or <code>null</code>)
	 * @see java.text.MessageFormat for syntax details.
	 */
	public void log(int severity, String message, Object[] params){
		super.log(severity, message, params);
		if( tr.isLogging(severity) ) tr.log(severity, message, params);
	}

	/**
	 * Sends a non-parameterized string message to the AppLog. The message is passed on
	 * to the log writer which immediately logs it. The log writer is responsible
	 * for adding it to a pool of messages.
	 * @param severity message severity.
	 * @param message message possibly including format-arguments like {0},{1}....
	 */
	public void log(int severity, String message){
		super.log(severity, message);
		if( tr.isLogging(severity) ) tr.log(severity, message);
	}

	/**
	 * Sends an INFO format string message to the AppLog. The message is passed on
	 * to the log writer which immediately logs it. The log writer can then decide
	 * to write it
	 * The format string is a regular string which may contain elements like {0} or {1}.
	 * These strings are replaced by the String representation values of the corresponding arguments.
	 * [check also JavaDoc of MessageFormat class for detailed syntax descriptions]
	 * In order to avoid unnecessary string concatenations which is relatively time consuming.
	 * Please use this method wherever possible.
	 * @param message message possibly including format-arguments like {0},{1}....
	 * @param param1 1st positional parameter of the message (or <code>null</code>)
	 * @param param2 2nd positional parameter of the message (or <code>null</code>)
	 * @param param3 3rd positional parameter of the message (or <code>null</code>)
	 * @see java.text.MessageFormat for syntax details.
	 */
	public void log(String message, Object param1, Object param2, Object param3){
		super.log(message, param1, param2, param3);
		// The overloads without a severity test the trace at 70.
		if( tr.isLogging(70)) tr.log(70, message, param1, param2, param3);
	}

	/**
	 * Sends an INFO format string message to the AppLog. The message is passed on
	 * to the log writer which immediately logs it. The log writer can then decide
	 * to write it
	 * The format string is a regular string which may contain elements like {0} or {1}.
	 * These strings are replaced by the String representation values of the corresponding arguments.
	 * [check also JavaDoc of MessageFormat class for detailed syntax descriptions]
	 * In order to avoid unnecessary string concatenations which is relatively time consuming.
	 * Please use this method wherever possible.
	 * @param message message possibly including format-arguments like {0},{1}....
	 * @param param1 1st positional parameter of the message (or <code>null</code>)
	 * @param param2 2nd positional parameter of the message (or <code>null</code>)
	 * @see java.text.MessageFormat for syntax details.
	 */
	public void log(String message, Object param1, Object param2){
		super.log(message, param1, param2);
		// Only the trace check names 70; the call itself uses the Trace overload that takes no
		// severity.
		if( tr.isLogging(70)) tr.log(message, param1, param2);
	}

	/**
	 * Sends an INFO format string message to the AppLog. The message is passed on
	 * to the log writer which immediately logs it. The log writer can then decide
	 * to write it
	 * The format string is a regular string which may contain elements like {0} or {1}.
	 * These strings are replaced by the String representation values of the corresponding arguments.
	 * [check also JavaDoc of MessageFormat class for detailed syntax descriptions]
	 * In order to avoid unnecessary string concatenations which is relatively time consuming.
	 * Please use this method wherever possible.
	 * @param message message possibly including format-arguments like {0},{1}....
	 * @param param positional parameter of the message (or <code>null</code>)
	 * @see java.text.MessageFormat for syntax details.
	 */
	public void log(String message, Object param){
		super.log(message, param);
		if( tr.isLogging(70)) tr.log(message, param);
	}

	/**
	 * Sends an INFO format string message to the AppLog. The message is passed on
	 * to the log writer which immediately logs it. The log writer can then decide
	 * to write it
	 * The format string is a regular string which may contain elements like {0} or {1}.
	 * These strings are replaced by the String representation values of the corresponding arguments.
	 * [check also JavaDoc of MessageFormat class for detailed syntax descriptions]
	 * In order to avoid unnecessary string concatenations which is relatively time consuming.
	 * Please use this method wherever possible.
	 * @param message message possibly including format-arguments like {0},{1}....
	 * @param params positional parameters of the message (or <code>null</code>)
	 * @see java.text.MessageFormat for syntax details.
	 */
	public void log(String message, Object[] params){
		super.log(message, params);
		if( tr.isLogging(70)) tr.log(message, params);
	}

	/**
	 * Sends an INFO string message to the AppLog. The message is passed on
	 * to the log writer which immediately logs it. The log writer can then decide
	 * to write it
	 * In order to avoid unnecessary string concatenations which is relatively time consuming.
	 * Please use this method wherever possible.
	 * @param message message possibly including format-arguments like {0},{1}....
	 * @see java.text.MessageFormat for syntax details.
	 */
	public void log(String message){
		super.log(message);
		if( tr.isLogging(70)) tr.log(message);
	}

	/**
	 * Sends a format string message to the AppLog. The message is passed on
	 * to the log writer which immediately logs it if severity is greater than
	 * or equal to the current severity level. The log writer is responsible
	 * for adding it to a pool of messages.
	 * If the given throwable is <code>null</code> the exception
	 * parameter of this method is treated as if the {@link #logException(int, Throwable, boolean)}
	 * method had been called, including logging of the stack trace.
	 * If the given throwable is not <code>null</code> the message will be appended
	 * with exception information.
	 * If <code>printStackTrace</code> is set to <code>true</code> the stack trace
	 * of the exception is also logged.
	 * <p>
	 * The format string is a regular string which may contain elements like {0} or {1}.
	 * These strings are replaced by the String representation values of the corresponding arguments.
	 * [check also JavaDoc of MessageFormat class for detailed syntax descriptions]
	 * In order to avoid unnecessary string concatenations which is relatively time consuming.
	 * Please use this method wherever possible.
	 * </p>
	 * @param severity message severity.
	 * @param message message possibly including format-arguments like {0},{1}....
	 * @param params positional parameters of the message (or <code>null</code>)
	 * @param t <code>Throwable</code> used to append error message.
	 * @param printStackTrace flag indicating if stack trace of the exception is
	 *  also logged.
	 * @see #logException(String, Throwable, boolean)
	 * @see #logException(int,String,Throwable,boolean)
	 * @see #logException(int,String,Object[],Throwable,boolean)
	 * @see #logException(int,Throwable,boolean)
	 * @see java.text.MessageFormat for syntax details.
	 */
	public void logException(int severity, String message, Object[] params,
	Throwable t, boolean printStackTrace) {
		// The log writer always gets false for printStackTrace; a requested stack trace goes only
		// to the trace. Unlike the log overloads, the trace call is not guarded by tr.isLogging.
		super.logException(severity, message, params, t, false);
		tr.logException(severity, message, params, t, printStackTrace);
	}

	/**
	 * Sends a format string message to the AppLog. The message is passed on
	 * to the log writer which immediately logs it if severity is greater than
	 * or equal to the current severity level. The log writer is responsible
	 * for adding it to a pool of messages.
	 * If the given throwable is <code>null</code> the exception
	 * parameter of this method is treated as if the {@link #logException(int, Throwable, boolean)}
	 * method had been called, including logging of the stack trace.
	 * If the given throwable is not <code>null</code> the message will be appended
	 * with exception information.
	 * If <code>printStackTrace</code> is set to <code>true</code> the stack trace
	 * of the exception is also logged.
	 * <p>
	 * The format string is a regular string which may contain elements like {0} or {1}.
	 * These strings are replaced by the String representation values of the corresponding arguments.
	 * [check also JavaDoc of MessageFormat class for detailed syntax descriptions]
	 * In order to avoid unnecessary string concatenations which is relatively time consuming.
	 * Please use this method wherever possible.
	 * </p>
	 * @param severity message severity.
	 * @param message message possibly including format-arguments like {0},{1}....
	 * @param t <code>Throwable</code> used to append error message.
	 * @param printStackTrace flag indicating if stack trace of the exception is
	 *  also logged.
	 * @see #logException(int,String,Object[],Throwable,boolean)
	 * @see #logException(int,Throwable,boolean)
	 * @see #logException(int,Throwable)
	 * @see #logException(String,Throwable,boolean)
	 * @see #logException(Throwable,boolean)
	 * @see #logException(Throwable)
	 * @see java.text.MessageFormat for syntax details.
	 */
	public void logException(int severity, String message, Throwable t, boolean printStackTrace) {
		super.logException(severity, message, t, false);
		tr.logException(severity, message, t, printStackTrace);
	}

	/**
	 * Sends a message to the AppLog which has been contructed from the exceptions
	 * stack trace if the exception is not <code>null</code>. If <code>null</code>
	 * is given as <code>Throwable</code>, then this call is treated as if the
	 * {@link #logException(Throwable, boolean)} method had been called, including
	 * logging of the stack trace.
	 * If <code>printStackTrace</code> is set to <code>true</code> the stack trace
	 * of the exception is also logged.
	 * @param severity severity of the message.
	 * @param t <code>Throwable</code> used to build up the message.
	 * @param printStackTrace flag indicating if stack trace of the exception is
	 *  also logged.
	 */
	public void logException(int severity, Throwable t, boolean printStackTrace) {
		super.logException(severity, t, false);
		tr.logException(severity, t, printStackTrace);
	}

	/**
	 * Sends a message to the AppLog which has been contructed from the exceptions
	 * stack trace if the exception is not <code>null</code>. If <code>null</code>
	 * is given as <code>Throwable</code>, then this call is treated as if the
	 * {@link #logException(Throwable)} method had been called, including logging
	 * of the stack trace.
	 * @param severity severity of the message.
	 * @param t <code>Throwable</code> used to build up the message.
	 */
	public void logException(int severity, Throwable t) {
		// As in the other exception overloads, the stack trace is never passed to the log writer.
		super.logException(severity, t, false);
		tr.logException(severity, t);
	}

	/**
	 * Sends a message to the AppLog which logs the message and adds it
	 * to a pool of messages. In case the <code>Throwable</code> is not <code>null</code>
	 * the message will be appended with exception information.
	 * If <code>printStackTrace</code> is set to <code>true</code> the stack trace
	 * of the exception is also logged.
	 * In order to avoid unnecessary string concatenations which is relatively time consuming.
	 * Please use this method wherever possible.
	 * @param message message possibly including format-arguments like {0},{1}....
	 * @param t <code>Throwable</code> used to append error message.
	 * @param printStackTrace flag indicating if stack trace of the exception is
	 *  also logged.
	 * @see java.text.MessageFormat for syntax details.
	 */
	public void logException(String message, Throwable t, boolean printStackTrace) {
		super.logException(message, t, false);
		tr.logException(message, t, printStackTrace);
	}

	/**
	 * Sends a message to the AppLog which has been contructed from the exceptions
	 * stack trace if the exception is not <code>null</code>. If <code>null</code>
	 * is given as <code>Throwable</code>, then this call is treated as if the
	 * {@link #logException(Throwable, boolean)} method had been called, including
	 * logging of the stack trace.
	 * If <code>printStackTrace</code> is set to <code>true</code> the stack trace
	 * of the exception is also logged.
	 * @param t <code>Throwable</code> used to build up the message.
	 * @param printStackTrace flag indicating if stack trace of the exception is
	 *  also logged.
	 */
	public void logException(Throwable t, boolean printStackTrace) {
		super.logException(t, false);
		tr.logException(t, printStackTrace);
	}

	/**
	 * Sends a message to the AppLog which has been contructed from the exceptions
	 * stack trace if the exception is not <code>null</code>. If <code>null</code>
	 * is given as <code>Throwable</code>, then this call is treated as if the
	 * {@link #logException(Throwable)} method had been called, including logging
	 * of the stack trace.
	 * @param t <code>Throwable</code> used to build up the message.
	 */
	public void logException(Throwable t) {
		super.logException(t, false);
		tr.logException(t);
	}

	/**
     * Refresh all cached values by reading the configuration.
     * @see com.sap.ip.me.api.conf.Configuration
     */
	public void refresh() {
		//remember old values to see if anythings been changed
		boolean oldState = isOn();
		// Taken before readConfiguration overwrites the static fields; they decide below what has
		// changed.
		String oldLogWriterImpl = getLogWriterClassname();

		readConfiguration(TRACENAME);

		//check for changes. If nothing changed it's save to return....
		String newLogWriterImpl = getLogWriterClassname();
		// Returns early only when the on flag and writer class name are unchanged and a writer
		// already exists. The first refresh never returns here, because no writer has been set
		// yet.
		if (hasNotChanged(oldState, isOn(), oldLogWriterImpl, newLogWriterImpl, getLogWriter())){
			return;
		}
		//remember that the log writer has been changed !!!
		forceSwitchOn = true;
		boolean newState = isOn();

		//first, switch off old log writer in case it has been on.
		if (oldState && !getLogWriterClassname().equals(oldLogWriterImpl)) {
			// Only a writer of a different class is switched off here, and only if logging was on
			// before the configuration was read. Because forceSwitchOn is set, switchOn skips its
			// "state unchanged" shortcut and reaches the current writer.
			switchOn(false);
		}

		//check if the log writer implementation class has changed or didnt exist !
		if ( !( getLogWriterClassname().equals(oldLogWriterImpl) ) ||
		(getLogWriter() == null) ) {
			try {
				// The configured class needs a public no-argument constructor and must implement
				// LogWriter. A class that cannot be found, created or cast ends up in the catch
				// below, and the previous writer stays in place.
				LogWriter lw = (LogWriter)(
				Class.forName(newLogWriterImpl).newInstance());
				// The writer reads its own settings under this prefix. DefaultFileLogWriter, for
				// example, looks up "MobileEngine.AppLog.Filename" and
				// "MobileEngine.AppLog.Filesize".
				lw.initialize("MobileEngine." + TRACENAME);
				lw.setPrintProlog(false);
				lw.setPrintAppendix(false);
				// setLogWriter switches the old writer off, stores the new class name and writes
				// the configuration back.
				setLogWriter(lw);
			} catch (Exception e) {
				// Reported on System.err because the log itself may have no working writer at this
				// point.
				System.err.println("Cannot set log writer '" + newLogWriterImpl + "' because: " +
				e.getMessage());
				e.printStackTrace(System.err);
			}

		}
		//now (finally) take over the on switch
		switchOn(newState);
		// Cleared so that later switchOn calls with an unchanged state return at once again.
		forceSwitchOn = false;
	}

	/**
	 * Returns the severity level. The level defines the minimum severity of messages to be logged.
	 * See Trace class for severity values and names.
	 * @see Trace
	 * @return current severity level.
	 */
	public int getEffectiveSeverity() {
		// Static, so every component has the same level. A message passes isLogging when its
		// severity is numerically at or below the level. At the default 60, severities 50 and 60
		// are logged and 70 is not.
		return logLevel;
	}

	/**
	 * Sets the severity level. The level defines the minimum severity of messages to be logged.
	 * See Trace class for severity values and names.
	 * This method also updates the associated persistent storage.
	 * @see Trace
	 * @param level message severity level.
	 */
	public void setEffectiveSeverity(int level) {
		// Changes the level for every component at once and writes it to the configuration.
		logLevel = level;
		writeConfiguration(TRACENAME, false);
	}

	/**
	 * Returns a flag indicating if logging of messages is switched on.
	 * Alternatively {@link #isLogging(int)} can be used for determination of
	 * switched on status.
	 * @return <code>true</code> if logging is switched on, <code>false</code> otherwise.
	 */
	public boolean isOn() {
		return on;
	}

	/**
	 * Access to the log writer which is used for this log.
	 * @return <code>LogWriter</code> instance.
	 */
	protected LogWriter getLogWriter() {
		// The writer is static and shared by all instances. It stays null until refresh has
		// created one.
		return out;
	}

	/**
	 * Sets the writer of for log messages. The previous writer (if any) is
	 * switched off.
	 * This method also updates the associated persistent storage.
	 * @param newLogWriter <code>LogWriter</code> implementation.
	 * @throws IllegalArgumentException if <code>newLogWriter</code> is <code>null</code>
	 *  or not an instance of <code>LogWriter</code>.
	 */
	protected void setLogWriter(LogWriter newLogWriter) {
		if (newLogWriter == null || !(newLogWriter instanceof LogWriter)) {
			throw new IllegalArgumentException(
			"Illegal log writer. " + "Either null or not an instance of LogWriter.");
		}
		// Setting the same writer again does nothing: no switch-off and no configuration write.
		if (out != newLogWriter) {
			if (out != null) {
				// The old writer is switched off before it is replaced, which closes its file. The
				// new writer is not switched on here.
				out.switchOn(false);
			}
			out = newLogWriter;
			// The stored class name follows the actual writer, so the next refresh compares
			// against it.
			logwriterClassname = newLogWriter.getClass().getName();
			writeConfiguration(TRACENAME, false);
		}
	}

	/**
	 * Reads the configuration for this log (switched on flag, severity level and
	 * custom log writer implementation).
	 * @param logName name of the log whose configuration has to be read.
	 * @throws IllegalArgumentException if <code>logname</code> is <code>null</code>
	 *  or empty.
	 */
	protected void readConfiguration(String logName) {
		if (logName == null  || logName.length() == 0) {
			throw new IllegalArgumentException("Log name must not be null or empty");
		}
		Configuration config = Configuration.getInstance();
		// All keys are built in one buffer that is cut back to the prefix after each use. For
		// logName "AppLog" the prefix "MobileEngine.AppLog" is 19 chars and the capacity is 34.
		// That is enough for the longest suffix, ".Implementation" (15 chars).
		int prefixlength = "MobileEngine.".length()+logName.length();
		StringBuffer sb = new StringBuffer(prefixlength+15);
		sb.append("MobileEngine.").append(logName).append(".Enabled");
		// Missing keys give logging off, level 60 and DefaultFileLogWriter as the writer class.
		// The values go straight into the static fields, so every instance sees them.
		on = config.getBoolean(sb.toString(), false);
		sb.setLength(prefixlength);

		sb.append(".Level");
		logLevel = config.getInt (sb.toString(), 60);
		sb.setLength(prefixlength);

		sb.append(".Implementation");
		logwriterClassname = config.getProperty(sb.toString(), "com.sap.ip.me.api.logging.DefaultFileLogWriter");
	}

	/**
	 * Sets the on state and updates the persistent storage.
	 * @param newon <code>true</code> if AppLog is on, <code>false</code> otherwise.
	 */
	protected void setOn(boolean newon) {
		// Affects every component and is written to the configuration.
		on = newon;
		writeConfiguration(TRACENAME, false);
	}

	/**
	 * Returns the name of the log writer class that is used to write log messages.
	 * @return name of the log writer's class.
	 */
	protected String getLogWriterClassname() {
		return logwriterClassname;
	}

	/**
	 * Returns true if neither the on flag nor the log writer class have changed
	 * and a log writer exists.
	 */
	private boolean hasNotChanged(boolean oldOn, boolean newOn, String oldName, String newName, LogWriter lw) {
		// A null name is compared as the empty string, so null to null counts as unchanged.
		if (oldName == null) { oldName = ""; };
		if (newName == null) { newName = ""; };
		// A missing writer always counts as a change, so refresh tries to create one.
		return (oldOn == newOn
			&& oldName.equals(newName)
			&& lw != null);
	}
}
