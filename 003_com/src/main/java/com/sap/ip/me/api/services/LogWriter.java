package com.sap.ip.me.api.services;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Writes trace output to a log file, or to the console if no log file can be used.
 */
public class LogWriter implements LogSeverities {

    /**
     * Appended to the full log file name, so "trace.txt" rotates to "trace.txt.bak"; only one
     * backup is kept.
     */
    private static final String BACKUP_EXTENSION = ".bak";

    /**
     * This formatter is applied for timestamps written to the log file.
     */
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss:SSS");

    /** Empty parameter list. */
    private final Object[] EMPTY_PARAMS = new Object[0];

    /** Set if timestamps should be written to the log file. */
    private boolean showTime;

    /** Set if the message type should be written to the log file. */
    private boolean showMessageType;

    /** True, if the output is written to the log file. False otherwise. */
    private boolean switchedOn;

    /** Approximate current size of the log file. */
    private long currentSize = 0L;

    /** Maximum size of the log file in kilobytes. */
    private long maxSize;

    /** Current severity where messages are logged. */
    private int currentSeverity;

    /** Name of the log file. */
    private String filename = "";

    /** The log file currently written to, or null when writing to the console. */
    private File logFile;

    /** PrintWriter used to print log messages to the log file or the console. */
    private PrintWriter logWriter;

    /**
     * Creates the log writer and reads its configuration.
     */
    public LogWriter() {
        // read the configuration; logging starts switched off
        refresh();
    }

    /**
     * Global writeln used for loging messages to the log file all trace output should be redirected
     * over here. Output is synchronized on the current print writer.
     * @param severity the severity of the log information
     * @param message the message text string
     * @param params the object containing the optional parameters of the log information
     */
    void writeln(int severity, String message, Object[] params) {
        // Checked before taking the lock: while logging is off the writer can still be null, and
        // this block must not be reached.
        if (!isLogged(severity)) {
            return;
        }
        String prefix = getMessagePrefix(severity);
        if (message == null) {
            message = "(null)";
        }
        synchronized (getLogWriter()) {
            // print out the additional parameters (if available)
            if (params == null) {
                // Without parameters the message is printed as is, so quotes and braces stay
                // literal; with parameters it goes through MessageFormat.
                println(prefix + message);
            }
            else {
                println(prefix, message, params);
            }
            getLogWriter().flush();
        }
    }

    /**
     * Global writeln used for logging messages to the log file all trace output should be redirected
     * over here. Output is synchronized on the current print writer.
     * @param severity the severity of the log information
     * @param message the message text string
     * @param params the object containing the optional parameters of the log information
     * @param t the Throwable to be logged
     * @param printStacktrace if set, the stack trace is printed out in the log file
     */
    void writeln(int severity, String message, Object[] params, Throwable t, boolean printStacktrace) {

        // Only the on/off state is checked here, so the exception line is written at any severity;
        // severity only decides the stack trace below.
        if (!isSwitchedOn()) {
            return;
        }
        String prefix = getMessagePrefix(severity);
        // Empty parameters still send the message through MessageFormat, so a single quote starts
        // a quoted part: "can't" prints as "cant".
        if (params == null) {
            params = EMPTY_PARAMS;
        }
        synchronized (getLogWriter()) {
            // print out the exception
            if (t != null) {
                if (message == null) {
                    // Printed unformatted; if the exception has no message, the text "null"
                    // follows the prefix.
                    println(prefix + t.getMessage());
                }
                else {
                    println(prefix, message + ": " + t.getMessage(), params);
                }
            }
            else {
                println(prefix + "Illegal argument: cannot log 'null' exceptions");
            }
            // At current severity 60, an ERROR_LEVEL (50) exception gets its stack trace and a
            // DEBUG_LEVEL (90) one does not.
            if ((severity <= getCurrentSeverity()) && printStacktrace && (t != null)) {
                // add the stack trace to the trace output
                println(getStackTrace(t));
            }
            getLogWriter().flush();
        }
    }

    /**
     * Check whether logging is switched on and allowed by the current severity setting.
     * @param severity Severity to be checked.
     * @return True, if this severity is allowed at the current severity setting.
     */
    boolean isLogged(int severity) {
        // Lower numbers are more severe: at WARNING_LEVEL (60), ERROR_LEVEL (50) passes and
        // INFO_LEVEL (70) is dropped.
        return isSwitchedOn() && (severity <= getCurrentSeverity());
    }

    /**
     * Checks whether logging is switched on.
     * @return True, if logging is switched on.
     */
    boolean isSwitchedOn() {
        return this.switchedOn;
    }

    /** Reloads the configuration for the logging. */
    void refresh() {
        readConfiguration();
    }

    /**
     * Reads the current log level or severity set for this log writer.
     * @return returns the current log level
     */
    int getCurrentSeverity() {
        return this.currentSeverity;
    }

    /**
     * Resets the current log file by deleting the log file and its backup. If logging was switched
     * on before, it is switched on again afterwards.
     */
    synchronized void reset() {
        boolean wasSwitchedOn = isSwitchedOn();
        File lf = getLogFile();

        // Switching off closes the writer on the log file, so neither file is held open while it
        // is deleted.
        setSwitchedOn(false);

        if (lf != null) {
            boolean success = (!lf.exists()) || lf.delete();
            System.out.println("Current log file '" + lf.getAbsolutePath() + "' "
                    + (success ? "has been" : "cannot be ") + " deleted.");
            File backupfile = new File(lf.getAbsolutePath() + BACKUP_EXTENSION);
            success = (!backupfile.exists()) || backupfile.delete();
            System.out.println("Current backup log file '" + backupfile.getAbsolutePath() + "' "
                    + (success ? "has been" : "cannot be ") + " deleted.");
        }
        // Switching on again reopens the now empty file and writes a fresh banner.
        if (wasSwitchedOn) {
            setSwitchedOn(true);
        }
    }

    /**
     * Reads the contents of the backup file and the log file and returns a Enumeration, containing
     * all their lines.
     * @return Returns all lines currently present, or null if there are none.
     */
    Enumeration read() {
        Vector lines = new Vector();
        String line = null;
        BufferedReader reader = null;
        String tracefilename = getAbsoluteFilename();
        File tracefile = new File(tracefilename);
        File backupfile = new File(tracefilename + BACKUP_EXTENSION);
        try {
            // The backup is read first because it holds the older lines, so the result is in
            // writing order.
            if (backupfile.exists()) {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(backupfile)));
                while ((line = reader.readLine()) != null) {
                    lines.addElement(line);
                }
                reader.close();
            }
            if (tracefile.exists()) {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(tracefile)));
                while ((line = reader.readLine()) != null) {
                    lines.addElement(line);
                }
                reader.close();
            }
        }
        catch (FileNotFoundException e) {
            writeln(LogSeverities.ERROR_LEVEL, "File not found: " + tracefilename, null);
            writeln(LogSeverities.WARNING_LEVEL, "", null, e, true);
        }
        catch (IOException e) {
            writeln(LogSeverities.ERROR_LEVEL, "Could not open: " + tracefilename, null);
            writeln(LogSeverities.WARNING_LEVEL, "", null, e, true);
        }
        if (lines.isEmpty()) {
            return null;
        }
        else {
            return lines.elements();
        }
    }

    /**
     * Copies a file's lines into the log between a start and an end marker; the copied lines carry
     * no prefix.
     */
    void logFileContent(int severity, File file) {
        if (!isLogged(severity) || (file == null)) {
            return;
        }
        String prefix = getMessagePrefix(severity);
        String line = null;
        BufferedReader reader = null;
        try {
            // The lock keeps other messages out of the dump, but each dumped line counts toward
            // the size limit, so a large file can trigger rotation mid-dump.
            synchronized (getLogWriter()) {
                // A doubled quote is MessageFormat's escape for one quote, giving "Dumping file
                // '/tmp/a.txt'".
                println(prefix, "Dumping file ''{0}''", new Object[] { file.getAbsolutePath() });
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                        file.getAbsolutePath())));
                while ((line = reader.readLine()) != null) {
                    println(line);
                }
                reader.close();
                println(prefix, "End of content of file ''{0}''", new Object[] { file
                        .getAbsolutePath() });
            }
        }
        catch (FileNotFoundException e) {
            // Failures are reported at WARNING_LEVEL whatever severity was requested.
            writeln(LogSeverities.WARNING_LEVEL, "File not found: " + file.getName(), null);
            writeln(LogSeverities.WARNING_LEVEL, "", null, e, true);
        }
        catch (IOException e) {
            writeln(LogSeverities.WARNING_LEVEL, "Could not open: " + file.getName(), null);
            writeln(LogSeverities.WARNING_LEVEL, "", null, e, true);
        }
    }

    /**
     * Acts only on a change of state, so an open file is not reopened and no duplicate banner is
     * written.
     */
    private void setSwitchedOn(boolean switchedOn) {
        if (this.switchedOn != switchedOn) {
            if (switchedOn) {
                switchOn();
            }
            else {
                switchOff();
            }
        }
    }

    /**
     * Applies the logging configuration. The values are currently fixed and logging stays
     * switched off.
     */
    private void readConfiguration() {
        boolean newSwitchedOn;
        String newFilename;
        // In kilobytes: rotation happens at about 1,024,000 characters.
        setMaxSize(1000L);
        setShowTime(true);
        setShowMessageType(true);
        setCurrentSeverity(WARNING_LEVEL);
        newFilename = "trace.txt";
        newSwitchedOn = false;
        // A changed name or state closes the current output before the new name is stored;
        // setSwitchedOn then opens the file under the new name. On the first call no writer
        // exists, so switchOff returns at once.
        if (!newFilename.equals(getFilename()) || (newSwitchedOn != isSwitchedOn())) {
            switchOff();
        }
        setFilename(newFilename);
        setSwitchedOn(newSwitchedOn);
    }

    /**
     * This method is invoked after each log message. The file currently written to is renamed and a
     * new file is created, if the max size is exceeded.
     */
    private void createBackupFile() {
        // Integer division: with maxSize 1000, a size of 1,023,999 gives 999 and keeps the file,
        // while 1,024,000 gives 1000 and rotates.
        if (getCurrentSize() / 1024L < getMaxSize()) {
            return;
        }
        File lf = getLogFile();
        // Console output is never rotated.
        if (lf == null) {
            return;
        }

        // get the lock on the output stream
        PrintWriter out = getLogWriter();
        // The old writer is closed inside its lock, so its buffered output reaches the file before
        // the file is renamed.
        synchronized (out) {
            // close the current stream
            out.close();

            // create the name of the backup file
            String fn = getAbsoluteFilename() + BACKUP_EXTENSION;
            // create file with that pathname
            File backupFile = new File(fn);

            // Delete the backup file, if any
            if (backupFile.exists() && backupFile.canWrite()) {
                // The old backup is removed first so that renameTo does not meet an existing
                // target.
                backupFile.delete();
            }

            // rename the file to give it a new name
            lf.renameTo(backupFile);

            // create the new file and set properties
            lf = new File(getAbsoluteFilename());
            try {
                // The count restarts at zero, and the new file is opened in append mode.
                setCurrentSize(0L);
                setLogWriter(new PrintWriter(new FileOutputStream(lf.getAbsolutePath(), true)));
                setLogFile(lf);
            }
            catch (IOException e) {
                System.err.println("Log file with name: \"" + fn + "\" cannot be created.");
                System.err.println("Sending log output to standard error stream.");
                lf = null;
            }

            if (lf == null) {
                setLogWriter(new PrintWriter(System.out));
                setLogFile(null);
            }
        }
    }

    /**
     * Each range includes its named level as the upper bound: 91 and up "A", 71 to 90 "D", 61 to
     * 70 "I", 51 to 60 "W", 11 to 50 "E", 1 to 10 "S", below 1 "?". For example, 65 gives "I".
     */
    private String getMessageTypeString(int severity) {
        String result = "?";
        if (severity > DEBUG_LEVEL) {
            result = "A";
        }
        else if (severity > INFO_LEVEL) {
            result = "D";
        }
        else if (severity > WARNING_LEVEL) {
            result = "I";
        }
        else if (severity > ERROR_LEVEL) {
            result = "W";
        }
        else if (severity > STEP_LEVEL) {
            result = "E";
        }
        else if (severity >= EVENT_LEVEL) {
            result = "S";
        }
        return result;
    }

    /**
     * Returns, if the time should be shown in the log file.
     * @return True, if the timestamp should be shown in the log file, false otherwise.
     */
    private boolean isShowTime() {
        return this.showTime;
    }

    /**
     * Sets the showTime flag. If switched on, the timestamps are printed to the log file.
     * @param showTime the new state of the flag.
     */
    private void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * Returns, if the message type (E/I) should be shown in the log file.
     * @return True, if the message type should be shown in the log file, false otherwise.
     */
    private boolean isShowMessageType() {
        return this.showMessageType;
    }

    /**
     * Sets the showMessageType flag. If switched on, the message type (Error/Information) is shown
     * together with the error messages.
     * @param showMessageType the new state of the flag.
     */
    private void setShowMessageType(boolean showMessageType) {
        this.showMessageType = showMessageType;
    }

    /**
     * Switches on the log file.
     */
    private void switchOn() {
        // create the logfile name from the given filename
        String fn = getAbsoluteFilename();
        File f = null;
        // An empty name, which includes any name starting with '/', leads to console output.
        if (fn.length() > 0) {
            // create the file and set the file size if it already exists
            f = new File(fn);
            try {
                if (f.exists()) {
                    // An existing file is appended to, so its current length counts toward the
                    // rotation limit.
                    setCurrentSize(f.length());
                }
                else {
                    setCurrentSize(0L);
                    int lastFileSep = fn.lastIndexOf(File.separatorChar);
                    if (lastFileSep < 0) {
                        // no directory part in the file name
                        lastFileSep = 0;
                    }
                    // For a bare file name the directory path is empty and mkdirs creates nothing.
                    File dir = new File(fn.substring(0, lastFileSep));
                    // mkdirs ensures existence of the directory.
                    dir.mkdirs();
                }
                // An existing read-only file falls back to the console; a missing file is created
                // by FileOutputStream.
                if (!f.canWrite() && f.exists()) {
                    f = null;
                }
                else {
                    // create the file to write and set the new values for the
                    // counters
                    setLogWriter(new PrintWriter(new FileOutputStream(f.getAbsolutePath(), true)));
                    setLogFile(f);
                }
            }
            catch (IOException e) {
                System.err.println("Log file with name: \"" + fn + "\" cannot be created.");
                System.err.println("Sending log output to standard error stream.");
                e.printStackTrace(System.err);
                f = null;
            }
        }
        if (f == null) {
            // If the creation of a file was not sucessful, then send all output
            // to System.out.
            setLogFile(null);
            setLogWriter(new PrintWriter(System.out));
        }

        // The banner lines are written directly to the writer and are not counted in currentSize.
        this.switchedOn = true;
        PrintWriter out = getLogWriter();
        synchronized (out) {
            out.println("*********************************************************************");
            out.println("***** TRACE SWITCHED ON " + formatDate(new Date()));
            out.println("***** Trace level: " + getCurrentSeverity());
            out.println("*********************************************************************");
        }
    }

    /**
     * Switches off the trace writing. Output is synchronized on the current print writer.
     */
    private void switchOff() {
        // as only one thread is allowed to write at any time we must get a lock
        // on the output stream. This lock is also needed to ensure that the
        // message below is the very last message
        PrintWriter out = getLogWriter();
        // Before the first switchOn there is no writer to write the banner to.
        if (out == null) {
            return;
        }
        synchronized (out) {
            out.println("*********************************************************************");
            out.println("***** TRACE SWITCHED OFF " + formatDate(new Date()));
            out.println("*********************************************************************");
            // Cleared while the lock is held, so for callers locking this writer the banner is the
            // last output.
            this.switchedOn = false;
            // Only a file writer is closed; the console writer is replaced without closing, so
            // System.out stays open.
            if (getLogFile() != null) {
                // flush and close the current stream
                setLogFile(null);
                getLogWriter().close();
                setLogWriter(new PrintWriter(System.out));
            }
        }
    }

    /**
     * Gets the maximum size in kilobytes.
     * @return maxSize - the maximum size of the log file in kilobytes.
     */
    private long getMaxSize() {
        return this.maxSize;
    }

    /**
     * Sets the maximum size of the log file.
     * @param maxSize the maximum size of the log file in kilobytes.
     */
    private void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    private long getCurrentSize() {
        return this.currentSize;
    }

    private void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    private void setCurrentSeverity(int currentSeverity) {
        this.currentSeverity = currentSeverity;
    }

    /**
     * Returns the trace filename.
     * @return fn - the trace filename, never null.
     */
    private String getFilename() {
        return (this.filename == null ? "" : this.filename);
    }

    private void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * Returns the trace filename with platform separators. Names starting with '/' are not
     * accepted and yield an empty name.
     * @return Returns the trace filename with platform separators.
     */
    private String getAbsoluteFilename() {
        String fn = getFilename();
        if (fn != null) {
            // For example, "/var/trace.txt" becomes "", which means console output.
            if (fn.startsWith("/")) {
                fn = "";
            }
        }
        else {
            fn = "";
        }
        // For example, "logs/trace.txt" becomes "logs\trace.txt" on Windows.
        return fn.replace('/', File.separatorChar);
    }

    private File getLogFile() {
        return this.logFile;
    }

    private void setLogFile(File logFile) {
        this.logFile = logFile;
    }

    private PrintWriter getLogWriter() {
        return this.logWriter;
    }

    private void setLogWriter(PrintWriter logWriter) {
        this.logWriter = logWriter;
    }

    /**
     * Auxiliary method which writes a string to the log file. It updates the size counter and
     * starts a new file when the maximum size is reached; nothing is rotated when writing to the
     * console.
     * @param msg the message to be written out.
     */
    private void println(String msg) {
        PrintWriter out = getLogWriter();
        out.println(msg);
        // Counts characters, not encoded bytes or the line separator, so the size is only
        // approximate.
        setCurrentSize(getCurrentSize() + msg.length());
        // Checked after every line, so the file exceeds the limit by at most one line before
        // rotating.
        createBackupFile();
    }

    private void println(String prefix, String message, Object[] params) {
        try {
            println(prefix + MessageFormat.format(message, params));
        }
        catch (Exception ex) {
            println(prefix + "Error while logging message: " + message);
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    // Parameter lines carry no prefix.
                    println("{" + i + "} = " + params[i]);
                }
            }
            else {
                println(prefix + "    No arguments");
            }
            println(prefix + ex.getMessage());
            println(getStackTrace(ex));
        }
    }

    /**
     * Returns the classical stack trace of a Throwable as a String. The stack trace is not
     * modified.
     * @param t the throwable to get the stack trace for.
     * @return the stack trace string of the throwable t.
     */
    private String getStackTrace(Throwable t) {
        StringWriter buf = new StringWriter();
        // A null throwable yields an empty string.
        if (t != null) {
            PrintWriter out = new PrintWriter(buf);
            t.printStackTrace(out);
            out.flush();
        }
        return buf.toString();
    }

    /**
     * The shared date formatter is not thread-safe, so every use locks it.
     */
    private String formatDate(Date d) {
        synchronized (this.dateFormatter) {
            return this.dateFormatter.format(d);
        }
    }

    /**
     * Returns the prefix for a log message. According to the preferences it includes the timestamp
     * and the message type.
     * @param severity the severity of the message.
     * @return the prefix for a log message.
     */
    private String getMessagePrefix(int severity) {
        StringBuffer pre = new StringBuffer();
        // The prefix has the form "[yyyyMMdd HH:mm:ss:SSS] W " for a WARNING_LEVEL message.
        if (isShowTime()) {
            Date d = new Date();
            pre.append("[").append(formatDate(d)).append("] ");
        }
        if (isShowMessageType()) {
            pre.append(getMessageTypeString(severity)).append(" ");
        }
        return pre.toString();
    }
}
