package com.sap.ip.me.api.logging;

import com.sap.ip.me.api.conf.Configuration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.io.Writer;
import java.util.Vector;

/**
 * Simple log writer which writes log messages to a file using PrintWriter.
 *
 */
public class DefaultFileLogWriter implements LogWriter,
LogContentStreamSupport {
	/** Suffix for log filename. */
	protected static final String LOG_FILENAME_SUFFIX = ".Filename";
	/** Suffix for maximum file size in KB (integer). */
	protected static final String LOG_MAXSIZE_SUFFIX = ".Filesize";
	/**
	 * Suffix for maximum viewable size in KB (integer).
	 * If zero ("0"), maximum is not checked.
	 */
	protected static final String LOG_MAX_VIEWABLE_SIZE = ".MaxViewableSize";

	/** extension for the backup of a trace file */
	private static final String BACKUP_EXTENSION = ".bak";

	/** DefaultMessageFormatter used to format the output of the LogWriter. */
	DefaultMessageFormatter formatter = new DefaultMessageFormatter();

	/** current size of the logfile in Bytes. */
	private long currentSize = 0;
	/** filename of the currently used file for logging. */
	private String filename = "";

	/** switch on/off flag for this appender. */
	private boolean switchedOn;

	/**
	 * Filesize in KBytes. If the size is bigger than maxSize_Bytes a backup of
	 * the current data of file will be made. -1 means no maximum size.
	 */
	private long maxSize;
	/** size limit of "single" log file. */
	private long maxViewableSize;

	/** log file. */
	private File logFile;
	/** PrintWriter used to write log messages to file. */
	private PrintWriter writer;

	/** prefix used to lookup log file settings. */
	private String configurationPrefix;

	/** flag to avoid printing the prolog. */
	private boolean printProlog = false;
	/** flag to avoid printing the appendix. */
	private boolean printAppendix = false;

	/**
	 * Writes a message with given message severity, component name, text message and
	 * parameters to the log.
	 *
	 * @param severity message severity.
	 * @param componentName name of the component from which log message is issued.
	 * @param text message text or message string can contain format-arguments like
	 *  {0},{1} which will be replaced by the corresponding parameters.
	 * @param parameters parameters
	 * @see Trace
	 */
	public void writeln(int severity, String componentName, String text,
	Object[] parameters) {
		//FAST FAST FAST FAST
		if (!isSwitchedOn() || getWriter() == null) {
			return;
		}

		// Locking the PrintWriter keeps lines from different threads apart and keeps them out
		// during rotation. Each message is flushed at once.
		synchronized (getWriter()) {
			//now log the message line
			println(formatter.format(severity, componentName, text, parameters));
			getWriter().flush();
		}
	}

	/**
	 * Writes a message with given message severity, component name, text message and
	 * parameters to the log. In case a non <code>null</code> throwable is given the
	 * text message will be enriched with information about the exception. If <code>
	 * printStackTrace</code> is set to <code>true</code> the stack trace of the
	 * exception is added.
	 *
	 * @param severity message severity.
	 * @param componentName name of the component from which log message is issued.
	 * @param text message text or message string can contain format-arguments like
	 *  {0},{1} which will be replaced by the corresponding parameters.
	 * @param parameters parameters
	 * @param t <code>Throwable</code> to be used for the construction of the log
	 *  message.
	 * @param printStackTrace flag indicating if stack trace of the exception should
	 *  be also logged.
	 * @see Trace
	 */
	public void writeln(int severity, String componentName, String text, Object[] parameters,
	Throwable t, boolean printStackTrace) {
		//FAST FAST FAST FAST
		if (!isSwitchedOn() || getWriter() == null) {
			return;
		}

		synchronized (getWriter()) {
			//now log the message line
			println(formatter.format(severity, componentName, text, parameters,
			  t, printStackTrace));
			getWriter().flush();
		}
	}

	/**
	 * Resets the logwriter. All log messages will be lost if the previous state was ON.
	 */
	public synchronized boolean reset() {
		boolean wasSwitchedOn = isSwitchedOn();	//remember if on
		boolean success = false;
		//remember name of log file and create file
		String fn = getAbsoluteFilename();
		if (fn != null && fn.length() > 0) {
			File lf = new File(fn);
			//switch off
			switchOn(false);

			//delete trace file and backup file
			if (lf != null) {
				//delete trace file if file exists
				success = !lf.exists() || lf.delete();

				//delete backup file
				String lfpath = lf.getAbsolutePath();
				File backupfile = new File(lfpath + BACKUP_EXTENSION);
				// Success requires both files to be gone; a file that never existed counts as
				// gone.
				success = success
				&& (!backupfile.exists() || backupfile.delete());
			}
			//restore to previous state
			if (wasSwitchedOn) {
				// Switching on again opens a fresh, empty log file.
				switchOn(true);
			}
		} else {
			// No file is configured, so there is nothing to delete; this is reported as success.
			success = true;
		}
		return success;
	};

	/**
	 * Logs the content of the given file/resource.
	 * Used to print out resources and properties files at startup.
	 * <p>
	 * <u>example</u>:
	 * if you call this method passing a file <code>myFile</code> with the parameters
	 * <code>severity</code> = {@link Trace#SEVERITY_DEBUG}, <code>component</code> = <code>My/Component</code>
	 * and <code>file</code> = <code>myFile</code> / <code>encoding</code> = <code>UTF8</code><br>
	 * then the output may look like this:
	 * <pre>
	 *	my/component      11:21:05.727 DEBUG - Dumping file 'myFile'
	 *	my/component      11:21:05.737 DEBUG - some line of content of myFile
	 *	my/component      11:21:05.747 DEBUG - some other line of content of myFile
	 *	my/component      11:21:05.757 DEBUG - End of content of file 'myFile'
	 * </pre>
	 * </p>
	 *
	 * @param severity severity of the output.
	 * @param componentName name of the component from which the file content dump is
	 *  issued.
	 * @param file file or resource to be logged.
	 * @param encoding encoding used for conversion into a <code>String</code>.
	 */
	public void logFileContent(int severity, String componentName,
	File file, String encoding) {
		//FAST FAST FAST FAST
		if (!isSwitchedOn() || file == null || getWriter() == null) {
			return;
		}
		BufferedReader reader = null;
		try {
			// The whole dump runs under the writer lock, so no other message lands between the
			// begin line and the end line.
			synchronized (getWriter()) {
				String path = file.getAbsolutePath();
				println(formatter.format(severity, componentName,
				  "Dumping file ''{0}''", new Object[]{path}));

				// Read in 1024-char chunks and written unchanged, without the prefix that the
				// formatter adds to each line.
				reader = new BufferedReader(new InputStreamReader(new FileInputStream(file),
				  encoding));
				char[] readbuffer = new char[1024];
				int charsread = reader.read(readbuffer);
				while (charsread != -1) {
					print(readbuffer, charsread);
					getWriter().flush();
					charsread = reader.read(readbuffer);
				}
				//make sure a line change exists after reading the last line ....
				println("");

				reader.close();

				println(formatter.format(severity, componentName,
				  "End of content of file  ''{0}''", new Object[]{path}));
			}
		} catch (FileNotFoundException e) {
			//note: we can not call the AppLog.logException here !
			writeln(60, "MI/API/Logging", "File not found: "
			  + file.getName(), null);

			//note: we can not call the AppLog.logException here !
			writeln(60, "MI/API/Logging", "", null, e, true);
		} catch (IOException e) {
			//note: we can not call the AppLog.logException here !
			writeln(60, "MI/API/Logging", "Could not open: "
			  + file.getName(), null);

			//note: we can not call the AppLog.logException here !
			writeln(60, "MI/API/Logging", "", null, e, true);
		}
	}

	/**
	 * Obtain a Writer for the given component. The component can write messages to this stream
	 * without adding prefixes - this is taken care of by the writer itself.
	 * If similar message format is not necessary, a component can use
	 * a simple PrintWriter e.g.:
	 * <pre>
	 *   writer = AppLog.getLogWriter();
	 *   if (writer != null) {
	 *     writer = new PrintWriter(logwriter);
	 *   }
	 * </pre>
	 * Make sure to flush and close the writer.
	 *
	 * @param severity severity of the output.
	 * @param componentName name of the component from which the component writer is requested.
	 * @param text First line of text to be added.
	 *
	 * @return an <code>Writer</code> instance to be used for output of component entry or <code>null</code>
	 *         if log is switched off.
	 */
	public Writer getWriter(int severity, String componentName, String text) {
		//FAST FAST FAST FAST
		if (!isSwitchedOn() || getWriter() == null) {
			// The returned writer is the log's own PrintWriter. Text written to it gets no prefix
			// and takes no lock, and it is not counted in currentSize until releaseWriter.
			return null;
		}

		//now log the start line message
		println(formatter.format(severity, componentName, "Begin: {0}",
		  new Object[]{text}));

		//return the writer to be used.
		return getWriter();
	}

	/**
	 * Releases the writer which had been obtained by getWriter(...)  method.
	 * Update the count of number of written bytes to prevent oversizing of log.
	 *
	 * @param severity severity of the output.
	 * @param componentName name of the component from which the component writer is closed.
	 * @param text text message.
	 * @see #getWriter(int, String, String)
	 */
	public void releaseWriter(int severity, String componentName, String text) {
		//FAST FAST FAST FAST
		if (!isSwitchedOn() || getWriter() == null) {
			return;
		}

		//first get the current size of the associated file.
		//attention - may cause 'File not found error'. Reason - not all other writers has been closed
		String fn = getAbsoluteFilename();
		File f = null;
		if (fn.length() > 0) {
			// The size is taken from the file on disk to catch up with text written through the
			// returned writer. If the file is missing, the old count stays.
			f = new File(fn);
			if (f.exists()) {
				//take over the current size of the existing file
				setCurrentSize(f.length());
			}
		}
		println(formatter.format(severity, componentName, "End: {0}",
		  new Object[]{text}));
	}

	/**
	 * Sets switched on flag for this log writer.<br>
	 * If <code>turnOn</code> is <code>true</code>, a new PrintWriter will be
	 * created and logging will be switch on.<br>
	 * If <code>turnOn</code> is <code>false</code>, the PrintWriter will be
	 * closed.
	 *
	 * @param turnOn flag for switching on/off.
	 * @return <code>true</code> if switch was successful, <code>false</code>
	 *  otherwise.
	 */
	public boolean switchOn(boolean turnOn) {
		if (turnOn) {
			switchOn();
		} else {
			switchOff();
		}
		// Always true, even when the file could not be opened. Logging is then on without a
		// writer, and messages are dropped.
		return true;
	}


	/**
	 * Returns a vector of lines of the backup file and the actual logfile.
	 * The vector is empty if there is no log file.
	 *
	 * @return contents of the logfile as a vector of lines.
	 */
	public Vector getLogContent() {
		//define temporal variables
		Vector lines = new Vector();
		String line = null;

		//initialize these variables for later reading the logs
		BufferedReader reader = null;

		//remember name of log file and create file
		String tracefilename = getAbsoluteFilename();
		File tracefile = new File(tracefilename);

		File backupfile = new File(tracefilename + BACKUP_EXTENSION);

		//check if file exceeds maximum file size
		long maxViewSize = getMaxViewableSize();
		// A limit of 0 or below (default -1) turns the check off. The two files are summed: with
		// MaxViewableSize 500, more than 512000 bytes gives the single line "Log_File_To_Long:500"
		// instead of the content.
		if (maxViewSize > 0
		  && tracefile.length()  + backupfile.length() > (maxViewSize * 1024))
		{
			//OK - has maximum. Return immediately
			lines.addElement("Log_File_To_Long:" + maxViewSize);
		} else {
			try {
				// The backup is read first, then the current file, so lines come out oldest first.
				// Both are read as UTF8, the encoding they were written in.
				if (backupfile.exists()) {
					reader = new BufferedReader(new InputStreamReader(
					  new FileInputStream(backupfile), "UTF8"));
					while((line = reader.readLine()) != null) {
						lines.addElement(line);
					}
					reader.close();
				}
				if (tracefile.exists()) {
					reader = new BufferedReader(new InputStreamReader(
					  new FileInputStream(tracefile), "UTF8"));
					while((line = reader.readLine()) != null) {
						lines.addElement(line);
					}
					reader.close();
				}

			} catch (FileNotFoundException e) {
				//note: we can not call the AppLog.logException here !
				writeln(50, "MI/API/Logging", "File not found: "
				  + tracefilename, null);

				//note: we can not call the AppLog.logException here !
				writeln(60, "MI/API/Logging", "", null, e, true);
			} catch (IOException e) {
				//note: we can not call the AppLog.logException here !
				writeln(50, "MI/API/Logging", "Could not open: "
				  + tracefilename, null);

				//note: we can not call the AppLog.logException here !
				writeln(60, "MI/API/Logging",  "", null, e, true);
			}
		}
		return lines;
	}

	/**
	 * Initializes the log writer with the configuration for the given log.
	 * If the log has no specific configuration an empty <code>String</code>
	 * may be given as argument to use the default configuration.
	 * @param configurationPrefix prefix for the configuration of the log in the content
	 *  area of the current profile.
	 */
	public void initialize(String configurationPrefix) {
		// The prefix must be set before refresh, which builds every key from it.
		this.configurationPrefix = configurationPrefix;
		refresh();
	}

	/**
	 * Sets a flag the indicates if prolog will be added to log of current sessions
	 * or not.
	 * @param printProlog <code>true</code> if prolog will be entered, <code>false</code>
	 *  otherwise.
	 *  @see #getLogContentAsStream
	 */
	public void setPrintProlog(boolean printProlog) {
		this.printProlog = printProlog;
	}

	/**
	 * Sets a flag that indicates if appendix will be added to log of current sessions
	 * or not.
	 * @param printAppendix <code>true</code> if appendix will be entered,
	 * 		  <code>false</code> otherwise.
	 *
	 * @see #getLogContentAsStream
	 */
	public void setPrintAppendix(boolean printAppendix) {
		this.printAppendix = printAppendix;
	}

	/**
	 * Returns an <code>InputStream</code> where the implementation is responsible
	 * for closing the stream according to the convenience of the implementation.
	 * If there is no log content, then this method may return <code>null</code>.
	 * @return <code>InputStream</code> which delivers the content or <code>null</code>
	 *  if log is empty.
	 */
	public InputStream getLogContentAsStream() {
		InputStream result = null;
		//remember name of log file and create file
		String tracefilename = getAbsoluteFilename();

		File tracefile = new File(tracefilename);
		File backupfile = new File(tracefilename + BACKUP_EXTENSION);

		try {
			// Missing or empty files are skipped, and the result is null when neither file has
			// content. The caller owns the returned stream and must close it.
			if (backupfile.exists() && backupfile.length() > 0
			  && tracefile.exists() && tracefile.length() > 0) {
				result = new SequenceInputStream(new FileInputStream(backupfile),
				  new FileInputStream(tracefile));
			} else if (backupfile.exists() && backupfile.length() > 0) {
				result = new FileInputStream(backupfile);
			} else if (tracefile.exists() && tracefile.length() > 0) {
				result = new FileInputStream(tracefile);
			} else {
				result = null;
			}

		} catch(Exception fnfEx) {
			AppLog ap = AppLog.getInstance("MI/API/Logging");
			ap.logException(60,
				"Cannot get log content as stream", fnfEx, true);

			result = null;
		}
		return result;
	}

	// *****************  all package level methods are for writery ****************
	//	     - don't use it from outside of the AppLog
	//	     - may have no setter at all.

	/**
	 * Returns <code>true</code> if logging is switched on.
	 *
	 * @return <code>true</code> if log is on, <code>false</code> otherwise.
	 */
	boolean isSwitchedOn() {
		return switchedOn;
	}

	/**
	 *  Refresh all cached values by reading the configuration again.
	 */
	void refresh() {
		readConfiguration();
	}

	// ********************  Private methods  *********************

	private void createBackupFile() {
		//don't do our resizing stuff if REAL switched Off
		if ((getMaxSize() <= 0)
		  || (getCurrentSize() / 1024 < getMaxSize())
		  || getWriter() == null)
		{
			// Rotation runs only with a positive limit, an open writer, and currentSize at or over
			// the limit. With Filesize 100 it starts once currentSize reaches 102400, since 102400
			// / 1024 = 100. The default -1 never rotates.
			return;
		}

		File lf = null;
		lf = getLogFile();
		if ((lf != null) && lf.exists()) {
			// Writers lock this same PrintWriter. Holding it keeps them out while the file is
			// closed and renamed.
			PrintWriter out = getWriter();
			//synchronize to avoid errors when another thread tries to write during
			//renaming etc.
			// @@@ATTENTION@@@
			// be VERY careful in singlethreaded environments
			synchronized(out) {
				//first print the appendix
				if (printAppendix) {
					out.println(formatter.getAppendix());
				}
				//no other writer should be open while deleting and renaming the
				//file kinda RESET with backup.
				out.close();
				//get the backup file object
				String fn = getAbsoluteFilename() + BACKUP_EXTENSION;
				// The old backup is deleted first so the rename has a free target. Only one backup
				// generation is kept.
				File backupFile = new File(fn);
				if (backupFile.exists() && backupFile.canWrite()) {
					backupFile.delete();
				}
				//oK now do the renaming of the logfie to the backup name
				lf.renameTo(backupFile);
				//now reset the log file
				lf = new File(getAbsoluteFilename());
				try {
					// If the rename did not take effect, the file is still there and its length
					// becomes the current size.
					if (!lf.exists()) {
						setCurrentSize(0);
					} else {
						setCurrentSize(lf.length());
					}

					// Append mode, in UTF8 like the writer it replaces.
					setWriter(new PrintWriter(new OutputStreamWriter(
						new FileOutputStream(lf.getAbsolutePath(), true),
							"UTF8")));
					setLogFile(lf);
				} catch (IOException e) {
					//print simple error message
					PrintStream syserr = System.err;
					syserr.print("Log file with name: \"");
					syserr.print(fn);
					syserr.println("\" cannot be created.");
					lf = null;
				}

				// With no new file, writer and file are cleared, and later writes are dropped by
				// the null-writer checks. The switched-on flag is not changed.
				if (lf == null) {
					setWriter(null);
					setLogFile(null);
				}
			}
		}
		PrintWriter out = getWriter();
		if (out == null) {
			return;
		}
		//synchronize to avoid errors when another thread tries to write during
		//renaming etc.
		// @@@ATTENTION@@@
		// be VERY careful in singlethreaded environments
		synchronized(out) {
			// The prolog opens the new file, just as the appendix closed the old one.
			if (printProlog) {
				out.println(formatter.getProlog());
			}
		}
	}

	private void switchOn() {
		// only switch on once
		if (isSwitchedOn()) {
			// Already on: the file stays open and no second prolog is written.
			return;
		}

		//first get the current size of the associated file.
		String fn = getAbsoluteFilename();
		File f = null;
		if (fn.length() > 0) {
			f = new File(fn);
			try {
				// The length of an existing file seeds currentSize, so the size limit includes
				// earlier sessions.
				if (f.exists()) {
					//take over the current size of the existing file
					setCurrentSize(f.length());
				} else {
					setCurrentSize(0);
					// Ensure the directory for the logfile exists
					int lastFileSep = fn.lastIndexOf(File.separatorChar);
					if (lastFileSep < 0) {
						// no filesep in path.
						lastFileSep = fn.length();
					}
					File dir = new File(fn.substring(0, lastFileSep));
					dir.mkdirs();
				}
				// An existing file that cannot be written gets no writer. A missing file is
				// created by the append-mode stream.
				if (f.canWrite() || !f.exists()) {
					setWriter(new PrintWriter(new OutputStreamWriter(
						new FileOutputStream(f.getAbsolutePath(), true),
							"UTF8")));
					setLogFile(f);
				} else {
					f = null;
				}
			} catch (IOException e) {
				//print simple error message
				PrintStream syserr = System.err;
				syserr.print("Log file with name: \"");
				syserr.print(fn);
				syserr.println("\" cannot be created.");
				e.printStackTrace(System.err);
				f = null;
			}
		}
		if (f == null) {
			setLogFile(null);
			setWriter(null);
		}

		// Set even when no file could be opened; the write methods then return through their
		// null-writer check.
		switchedOn = true;

		PrintWriter out = getWriter();
		if (out == null) {
			return;
		}

		//synchronize to avoid errors when another thread tries to write during
		//renaming etc.
		// @@@ATTENTION@@@
		// be VERY careful in singlethreaded environments
		synchronized(out) {
			if (printProlog) {
				out.println(formatter.getProlog());
			}
		}
	}

	private void switchOff() {
		// only switched ON
		if (!isSwitchedOn()) {
			return;
		}

		PrintWriter out = getWriter();
		if (out == null) {
			switchedOn = false;
			return;
		}

		//synchronize to avoid errors when another thread tries to write during
		//renaming etc.
		// @@@ATTENTION@@@
		// be VERY careful in singlethreaded environments
		synchronized(out) {
			//first print the appendix
			if (printAppendix) {
				out.println(formatter.getAppendix());
			}

			// The flag is cleared and the writer closed under the writer's lock, after the
			// appendix has been written.
			switchedOn = false;
			out.close();
		}
	}

	private long getMaxSize() {
		return maxSize;
	}

	private void setMaxSize(long maxSize) {
		this.maxSize = maxSize;
	}

	private long getMaxViewableSize() {
		return maxViewableSize;
	}

	private void setMaxViewableSize(long maxSize) {
		maxViewableSize = maxSize;
	}

	private long getCurrentSize() {
		return currentSize;
	}

	private void setCurrentSize(long currentSize) {
		this.currentSize = currentSize;
	}

	private String getFilename() {
		// Never returns null; a null filename reads as the empty string.
		return (filename != null ? filename : "");
	}

	private void setFilename(String filename) {
		this.filename = filename;
	}

	private String getAbsoluteFilename() {
		String fn = getFilename();
		if (fn != null) {
			// A name starting with "/" is taken relative to the installation directory, and other
			// names are used as given. Afterwards every '/' becomes the platform separator.
			if (fn.startsWith("/")) {
				fn = Configuration.getInstallationDirectory()
				  + fn;
			}
		} else {
			fn = "";
		}
		return fn.replace('/', File.separatorChar);
	}

	private File getLogFile() {
		return logFile;
	}

	private void setLogFile(File logFile) {
		this.logFile = logFile;
	}

	private PrintWriter getWriter() {
		return writer;
	}

	private void setWriter(PrintWriter logWriter) {
		writer = logWriter;
	}

	private void println(String msg) {
		if (msg == null || getWriter() == null) {
			return;
		}
		PrintWriter out = getWriter();
		out.println(msg);
		// The size grows by the message's char count. Line separators and extra UTF8 bytes are not
		// counted, so the file on disk can be larger than currentSize.
		setCurrentSize(getCurrentSize() + msg.length());
		// Rotation is checked after each whole line, never in the middle of one.
		createBackupFile();
	}

	private void print(char[] msg, int len) {
		if (msg == null || msg.length == 0) {
			return;
		}
		PrintWriter out = getWriter();
		// Counted in the size, but rotation is not checked here; the next println does that.
		out.write(msg, 0, len);
		setCurrentSize(getCurrentSize() + len);
	}

	private void readConfiguration() {
		Configuration config = Configuration.getInstance();
		int prefixlength = configurationPrefix.length();
		StringBuffer sb = new StringBuffer(prefixlength + 15);

		// Switch off the log before changing the filename.

		sb.append(configurationPrefix);
		// The same suffixes as the LOG_..._SUFFIX constants. The prefix "MobileEngine.AppLog", for
		// example, gives "MobileEngine.AppLog.Filename".
		sb.append(".Filename");
		String newFilename = config.getProperty(sb.toString(), "");
		// The old file is closed when the name changes. This method does not switch logging on
		// again.
		if (!newFilename.equals(getFilename()) && isSwitchedOn()) {
			switchOff();
		}
		setFilename(newFilename);
		sb.setLength(prefixlength);

		sb.append(".Filesize");
		// Given in KB. A missing key gives -1, which means no size limit and no rotation.
		setMaxSize(config.getLong(sb.toString(), -1));
		sb.setLength(prefixlength);

		sb.append(".MaxViewableSize");
		// A missing key gives -1, so getLogContent does not check the size.
		setMaxViewableSize(config.getLong(sb.toString(), -1));
	}
}
