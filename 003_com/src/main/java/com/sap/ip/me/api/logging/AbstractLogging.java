package com.sap.ip.me.api.logging;

import com.sap.ip.me.api.conf.Configuration;

import java.io.File;
import java.io.InputStream;
import java.io.Writer;
import java.util.Vector;

/**
 * Superclass for all Logs.
 * This class defines the behaviour all logs must share.
 */
public abstract class AbstractLogging {
	
	/**
	 * Configuration keys are built as prefix + log name + one of the suffixes, for example
	 * "MobileEngine.Trace.Level".
	 */
	protected static final String CONFIGURATION_PREFIX = "MobileEngine.";
	protected static final String LOG_ENABLED_SUFFIX = ".Enabled";
	protected static final String LOG_LEVEL_SUFFIX = ".Level";
	protected static final String LOGWRITER_IMPLEMENTATION_SUFFIX = ".Implementation";
	
	/**
	 * Defines the Component this log writes logs for
	 */
	private String component="Unknown";

	public abstract void refresh();
	
	
	/**
	 * Logs a message.
	 *
	 * @param severity Severity of logline
	 * @param message Text that should be logged.
	 */
	public void log(int severity, String message) {

		// isLogging is checked before getLogWriter, so filtered lines never reach the writer.
		if(isLogging(severity)) {
			this.getLogWriter().writeln(severity,getComponent(),message,null);
		}

	}
	
	
	/**
	 * Logs a message.
	 *
	 * @param severity Severity of logline
	 * @param message Text that should be logged.
	 * @param param for filling place-holders in message
	 */
	public void log(int severity, String message, Object param) {

		if(isLogging(severity)) {
			// Parameters are turned into strings only after the severity check, so toString is not
			// called for filtered lines. A null parameter becomes "(null)".
			this.getLogWriter().writeln(severity,getComponent(),
						message, new Object[]{
							param == null ? "(null)" : param.toString()
						});
		}

	}
	
	
	/**
	 * Logs a line.
	 *
	 * @param severity Severity of logline
	 * @param message Text that should be logged.
	 * @param param1 for filling place-holders in message
	 * @param param2 for filling place-holders in message
	 */
	public void log(int severity,String message,Object param1,Object param2) {
		if(isLogging(severity)) {
			this.getLogWriter().writeln(severity,getComponent(),
						message,new Object[] {
							param1 == null ? "(null)" : param1.toString(),
							param2 == null ? "(null)" : param2.toString()
						});
		}
	}
	
	
	/**
	 * Logs a line.
	 *
	 * @param severity Severity of logline
	 * @param message Text that should be logged.
	 * @param param1 for filling place-holders in message
	 * @param param2 for filling place-holders in message
	 * @param param3 for filling place-holders in message
	 */
	public void log(int severity,String message,Object param1,Object param2,Object param3) {
		if(isLogging(severity)) {
			this.getLogWriter().writeln(severity,getComponent(),
						message,
						new Object[] {
							param1 == null ? "(null)" : param1.toString(),
							param2 == null ? "(null)" : param2.toString(),
							param3 == null ? "(null)" : param3.toString()});
		}
	}
	
	
	/**
	 * Logs a line.
	 *
	 * @param severity Severity of logline
	 * @param message Text that should be logged.
	 * @param params Array of params, to substitute place holders in the message. May be null
	 */
	public void log(int severity,String message,Object[] params) {
		if(isLogging(severity)) {
			this.getLogWriter().writeln(severity,getComponent(),message,params);
		}
	}
	
	
	/**
	 * Logs a line with severity 70.
	 *
	 * @param message Text that should be logged.
	 */
	public void log(String message) {

		// The overloads without a severity use 70, which getLogLevelName reports as "Info".
		if(isLogging(70)) {
			this.getLogWriter().writeln(70,getComponent(),message,null);
		}

	}
	
	
	/**
	 * Logs a line with severity 70.
	 *
	 * @param message Text that should be logged.
	 * @param param for filling place-holders in message
	 */
	public void log(String message,Object param) {
		if(isLogging(70)) {
			this.getLogWriter().writeln(70,getComponent(),
						message, new Object[]{
							param == null ? "(null)" : param.toString()
						});
		}

	}
	
	
	/**
	 * Logs a line with severity 70.
	 *
	 * @param message Text that should be logged.
	 * @param param1 for filling place-holders in message
	 * @param param2 for filling place-holders in message
	 */
	public void log(String message,Object param1,Object param2) {
		if(isLogging(70)) {
			this.getLogWriter().writeln(70,getComponent(),
						message,new Object[] {
							param1 == null ? "(null)" : param1.toString(),
							param2 == null ? "(null)" : param2.toString()
						});
		}
	}

	/**
	 * Logs a line with severity 70.
	 *
	 * @param message Text that should be logged.
	 * @param param1 for filling place-holders in message
	 * @param param2 for filling place-holders in message
	 * @param param3 for filling place-holders in message
	 *
	 */
	public void log(String message,Object param1,Object param2,Object param3) {
		if(isLogging(70)) {
			this.getLogWriter().writeln(70,getComponent(),
							message,
							new Object[] {
								param1 == null ? "(null)" : param1.toString(),
								param2 == null ? "(null)" : param2.toString(),
								param3 == null ? "(null)" : param3.toString()
							});
		}
	}

	/**
	 * Logs a line with severity 70.
	 *
	 * @param message Text that should be logged.
	 * @param params Array of params, to substitute place holders in the message. May be null
	 * 
	 */
	public void log(String message,Object[] params) {
		if(isLogging(70)) {
			this.getLogWriter().writeln(70,getComponent(),message,params);
		}

	}
	
	
	/**
	 * Logs an exception.
	 *
	 * @param severity Severity of logline
	 * @param message Text that should be logged. May be <code>null</code>
	 * @param params Array of params, to substitute place holders in the message. May be null
	 * @param t exception to log. May be <code>null</code>
	 * @param printStackTrace if <code>true</code> and exception is not null the stack trace of the exception is printed. If exception is <code>null</code> this parameter is ignored
	 */
	public void logException(int severity,String message,Object[] params,Throwable t,boolean printStackTrace) {
		if(isLogging(severity)) {
			this.getLogWriter().writeln(severity,getComponent(),message,params,t,printStackTrace);
		}
	}
	

	/**
	 * Logs an exception.
	 *
	 * @param severity Severity of logline
	 * @param message Text that should be logged. May be <code>null</code>
	 * @param t exception to log. May be <code>null</code>
	 * @param printStackTrace if <code>true</code> and exception is not null the stack trace of the exception is printed. If exception is <code>null</code> this parameter is ignored
	 */
	public void logException(int severity,String message,Throwable t,boolean printStackTrace) {
		if(isLogging(severity)) {
			this.getLogWriter().writeln(severity,getComponent(),message,null,t,printStackTrace);
		}
	}
	
	
	/**
	 * Logs an exception with severity 50.
	 *
	 * @param message Text that should be logged. May be <code>null</code>
	 * @param t exception to log. May be <code>null</code>
	 * @param printStackTrace if <code>true</code> and exception is not null the stack trace of the exception is printed. If exception is <code>null</code> this parameter is ignored
	 */
	public void logException(String message,Throwable t,boolean printStackTrace) {
		// The exception overloads without a severity use 50, which getLogLevelName reports as
		// "Error".
		if(isLogging(50)) {
			this.getLogWriter().writeln(50,
												getComponent(),message,null,t,printStackTrace);
		}
	}
	
	
	/**
	 * Logs an exception with stack trace.
	 *
	 * @param severity Severity of logline
	 * @param t exception to log. May be <code>null</code>
	 *
	 */
	public void logException(int severity,Throwable t) {
		if(isLogging(severity)) {
			// This overload always asks for the stack trace.
			this.getLogWriter().writeln(severity,getComponent(),null,null,t,true);
		}
	}
	
	
	/**
	 * Logs an exception.
	 *
	 * @param severity Severity of logline
	 * @param t exception to log. May be <code>null</code>
	 * @param printStackTrace if <code>true</code> and exception is not null the stack trace of the exception is printed. If exception is <code>null</code> this parameter is ignored
	 */
	public void logException(int severity,Throwable t,boolean printStackTrace) {
		if(isLogging(severity)) {
			this.getLogWriter().writeln(severity,getComponent(),null,null,t,printStackTrace);
		}
	}
	
	/**
	 * Logs an exception with stack trace and severity 50.
	 *
	 * @param t exception to log. May be <code>null</code> 
	 */
	public void logException(Throwable t) {
		if(isLogging(50)) {
			this.getLogWriter().writeln(50,
										getComponent(),null,null,t,true);
		}
	}
	
	
	/**
	 * Logs an exception with severity 50.
	 *
	 * @param t exception to log. May be <code>null</code>
	 * @param printStackTrace if <code>true</code> and exception is not null the stack trace of the exception is printed. If exception is <code>null</code> this parameter is ignored
	 */
	public void logException(Throwable t,boolean printStackTrace) {
		if(isLogging(50)) {
			this.getLogWriter().writeln(50,
												getComponent(),null,null,t, printStackTrace);
		}
	}
	
	/**
	 * Logs the contents of a file in UTF8 format.
	 *
	 * @param severity Severity of logline
	 * @param file File, from which content should be logged. May be null
	 */
	public final void logFileContent(int severity,File file) {
		// "UTF8" is the Java charset name used when no encoding is given.
		this.logFileContent(severity,file,"UTF8");
	}

	/**
	 * Logs the contents of a file.
	 *
	 * @param severity Severity of logline
	 * @param file File, from which content should be logged. May be null
	 * @param format format encoding of the content
	 */
	public void logFileContent(int severity,File file,String format) {
		if(isLogging(severity)) {
			this.getLogWriter().logFileContent(severity,getComponent(),file,format);
		}

	}
	
	
	/**
	 * Returns a stream to log writer
	 *
	 * @param severity Severity of logline
	 * @param title Title to be used while logging to stream.
	 * @return a Writer suitable for direct log stream of data or <code>null</code> if {@link #isLogging isLogging} returns <code>false</code> with 
	 * parameter <code>severity</code>
	 */
	public Writer getWriter(int severity,String title) {
		if(isLogging(severity)) {
			return this.getLogWriter().getWriter(severity,getComponent(),title);
		}

		return null;
	}
	
	
	/**
	 * Releases a writer obtained with {@link #getWriter getWriter}.
	 *
	 * @param severity Severity of logline
	 * @param title Title to be used while logging to stream.
	 *
	 */
	public  void releaseWriter(int severity,String title) {
		// Unlike getWriter, this is not gated by isLogging, so a release reaches the log writer at
		// any current level.
		this.getLogWriter().releaseWriter(severity,getComponent(),title);
	}
	

	/**
	 * Reads logs.
	 *
	 * @return a Vector of log line objects, empty if the log content cannot be read.
	 */
	public Vector read() {
		Vector retVal = null;

		try {
			retVal = this.getLogWriter().getLogContent();
		}
		catch (Exception ex) {
			// A read failure is logged at 60 and turned into an empty Vector, so callers never get
			// null from read().
			logException(60,"Cannot read log content",null,ex,true);
			retVal = new Vector<Object> ();
		}

		return retVal;

	}
	
	/**
	 * Reads logs and returns an InputStream on them.
	 * 
	 * @return an InputStream on the log messages, or <code>null</code> if the log writer does not support it.
	 */
	public InputStream getLogContentAsStream() {

		InputStream retVal = null;
		
		try {
			LogWriter lw = getLogWriter();
			// Only writers that implement LogContentStreamSupport can supply a stream. For any
			// other writer the result stays null.
			if(lw != null && (lw instanceof LogContentStreamSupport)) {
				retVal = ((LogContentStreamSupport)lw).getLogContentAsStream();
			}
		}
		catch (Exception ex) {
			// Failures are logged and reported as null, the same as an unsupported writer.
			logException(60,"Cannot get log content stream",null,ex,true);
			retVal = null;
		}

		return retVal;
		
	}
	
	
	/**
	 * Switches log on or off
	 *
	 * @param swich if <code>true</code> log switches on else it switches off.
	 * @return <code>true</code> if the switch was successful, <code>false</code> otherwise.
	 */
	public abstract boolean switchOn(boolean swich);
	
	/**
	 * Returns if log is switched on or off.
	 * @return <code>true</code> if the log is switched on, <code>false</code> otherwise.
	 */
	public abstract boolean isOn();


	/**
	 * Checks if log lines of the given severity are currently written
	 *
	 * @param severity Severity of logline
	 * @return <code>true</code> if a log line of this severity would be written, <code>false</code> otherwise.
	 */
	public abstract boolean isLogging(int severity);
	
	/**
	 * Returns the Effective Severity, Log writes to Log file
	 *
	 * @return the severity from which on Logs will be logged.
	 */
	public abstract int getEffectiveSeverity();
	
	/**
	 * Sets the effective Severity used for writing Logs in Log file.
	 *
	 * @param severity severity which is used for testing if a logline will be written to log or not.  
	 */
	public abstract void setEffectiveSeverity(int severity);
	
	
	/**
	 * Returns a unique Logname
	 * 
	 * @return logname
	 */
	abstract String getLogName();


	
	/**
	 * Resets the log writer of this Log.
	 *
	 * If isOn returns <code>true</code> before method is called than the Log will be set to off, reset
	 * and the old state will be reapplied.     
	 */
	public void reset() {
		// The log is switched off while its writer resets, and the previous state is restored
		// afterwards. switchOn(oldState) also runs when the log was already off, and then it
		// requests off again.
		boolean oldState = isOn() ;
		if(oldState) {
			this.switchOn(false);
		}
		this.getLogWriter().reset();
		this.switchOn(oldState);
	}

	/**
	 * Returns the currently set LogWriter for this Log
	 *
	 * @return the log writer
	 */
	protected abstract LogWriter getLogWriter();	
	
	
	/**
	 * Sets the associated log writer for this Log to make it accessible for the different Log Methods
	 *
	 * @param lw LogWriter which should be accessible by the different Log methods
	 */
	protected abstract void setLogWriter(LogWriter lw);
	
	
	/**
	 * Reads the configuration for this Log from Configuration.
	 *
	 * @param logName Name of log whose configuration should be read.
	 */
	protected abstract void readConfiguration(String logName);	
	
	
	/**
	 * Writes the current configuration of this Log (enabled state, level and log writer class) to Configuration.
	 *
	 * @param logName Name of log, used as part of the property keys. Must not be <code>null</code> or empty.
	 * @param userSpecific if <code>true</code> the values are written as user properties, otherwise as default properties.
	 */
	protected void writeConfiguration(String logName, boolean userSpecific){
		//usefull constants
		final int maxsuffixlength = 15; //length of ".Implementation", the longest suffix


		//check on input
		if (logName==null || logName.length() == 0){
			// The name is checked before Configuration is touched, so a bad name writes no key at
			// all.
			throw new IllegalArgumentException("Log name must not be null or empty");
		}

		Configuration config = Configuration.getInstance();


		// Every key starts with this part. With "Trace", "MobileEngine." (13) + 5 = 18, and the
		// buffer holds 18 + 15 = 33 chars, enough for "MobileEngine.Trace.Implementation".
		int prefixlength = CONFIGURATION_PREFIX.length() + logName.length();

		StringBuffer sb = new StringBuffer(prefixlength + maxsuffixlength);
		//Write if On or Off for Configuration
		sb.append(CONFIGURATION_PREFIX).append(logName).append(LOG_ENABLED_SUFFIX);
		// User-specific values go through the typed setters. Default properties take strings only,
		// so booleans and ints are converted with String.valueOf and Integer.toString.
		if(userSpecific)
			config.setBoolean(sb.toString(), isOn());
		else
			config.setDefaultProperty(sb.toString(), String.valueOf(isOn()));

		//Write the severity for which log should be written
		sb.setLength(prefixlength); //throw away last suffix
		// The preceding setLength cut the buffer back to the prefix, so this suffix replaces
		// ".Enabled" instead of being appended to it. The same happens before ".Implementation".
		sb.append(LOG_LEVEL_SUFFIX);
		if(userSpecific)
			config.setInt(sb.toString(), getEffectiveSeverity());
		else
			config.setDefaultProperty(sb.toString(), Integer.toString(getEffectiveSeverity()));

		//Write the class name of the log writer
		sb.setLength(prefixlength); //throw away last suffix
		sb.append(LOGWRITER_IMPLEMENTATION_SUFFIX);
		if(userSpecific)
			config.setProperty(sb.toString(), getLogWriterClassname());
		else
			config.setDefaultProperty(sb.toString(), getLogWriterClassname());
	}

	
	protected abstract void setOn(boolean on);

	
	/**
	 * Retrieves the class name of the log writer implementation.
	 * 
	 * @return the class name of the log writer
	 */
	protected abstract String getLogWriterClassname();
	
	/**
	 * sets the String which identifies the component, it is logging for.
	 *
	 * @param componentname name of the component
	 */
	protected void setComponent(String componentname) {

		// A whitespace-only name is rejected, and a valid one is stored trimmed. Until this is
		// called the component stays "Unknown".
		if(componentname == null || componentname.trim().length() == 0) {
			throw new IllegalArgumentException("Cannot set empty component name");
		}

		this.component=componentname.trim();
	}

	/**
	 * Returns the String value for the given severity.
	 * 
	 * @param logLevel log level to get String value for
	 * @return the String value for the given severity.
	 */
	protected String getLogLevelName(int logLevel) {
		// The bounds are exclusive, so each name covers the ten values above its threshold. 71 is
		// "Path" but 70 is "Info", 51 is "Warning" but 50 is "Error", and 0 or any negative value
		// is "Unknown".
		if(logLevel > 90) {
			return "All";
		} else if(logLevel > 80) {
			return "Debug";
		} else if(logLevel > 70) {
			return "Path";
		} else if(logLevel > 60) {
			return "Info";
		} else if(logLevel > 50) {
			return "Warning";
		} else if(logLevel > 10) {
			return "Error";
		} else if(logLevel > 0) {
			return "Fatal";
		} else {
			return "Unknown";
		}
	}

	public String getComponent() {
		return component;
	}

}
