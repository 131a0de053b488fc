package com.sap.ip.me.api.services;

import com.sap.ip.me.api.conf.Configuration;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Stack;

/**
 * Performance logging class
 */
public abstract class PerformanceLog {

    /**
     * INDENT[n] is 2n spaces, BLANK[n] is n spaces and NULLS[n] is n zeros, for n from 0 to 9.
     */
    protected static final String[] INDENT = { "", "  ", "    ", "      ", "        ", "          ", "            ",
                                              "              ", "                ", "                  " };
    protected static final String[] BLANK = { "", " ", "  ", "   ", "    ", "     ", "      ", "       ", "        ",
                                             "         " };
    private static final String[] NULLS = { "", "0", "00", "000", "0000", "00000", "000000", "0000000", "00000000",
                                           "000000000" };
    protected static final int INDENT_MAX = INDENT.length - 1;
    protected static final int BLANK_MAX = BLANK.length - 1;
    private static final int NULLS_MAX = NULLS.length - 1;
    /**
     * Session owner used by methodStarted() without a caller. Only reset() or a matching
     * unsetMaster ends such a session.
     */
    protected static final Object DEFAULT_MASTER = new Object();

    protected static final Runtime RUNTIME = Runtime.getRuntime();

    private static final String TRACE_PERFORMANCELOG_SINGLEFILE =
                                  "MobileEngine.Trace.PerformanceLog.SingleFile";
    private static final String TRACE_PERFORMANCELOG_LOGPATH =
                                  "MobileEngine.Trace.PerformanceLog.LogPath";
    private static final String TRACE_PERFORMANCELOG_LINECOUNT =
                                  "MobileEngine.Trace.PerformanceLog.LineCount";

    private static PerformanceLog instance;

    private final Stack stack = new Stack();
    private PrintWriter out;
    private Object master = null;

    private long line = 0;
    private int entryCount = 0; // number of entries

    /**
     * Read once when the class loads; later configuration changes have no effect.
     */
    protected static boolean satActive = Configuration.getInstance().getBoolean("MobileEngine.Trace.SAT.Enabled",
                                             false);

    private File path = null;
    private String fileName = "perfomance.log";
    private int fcount = 0;
    private long lcount = 0;
    /**
     * Static, but set by the constructor from LineCount, which defaults to 20000.
     */
    private static int splitLinecount = 0;

    /**
     * When logging is disabled, out stays null and every instance method does nothing. Single-file
     * mode, the default, overwrites one file. Otherwise files are numbered and rotated under path.
     */
    protected PerformanceLog() {
        Configuration config = Configuration.getInstance();

        if (config.getBoolean("MobileEngine.Trace.PerformanceLog.Enabled", false)) {
            splitLinecount = config.getInt(TRACE_PERFORMANCELOG_LINECOUNT, 20000);
            // construct a new file in the /log subdirectory
            try {
                String logPath = config.getProperty(TRACE_PERFORMANCELOG_LOGPATH);
                File logFile;

                if(logPath!=null){
                    System.out.println("PerformanceLogPath="+logPath);
                    logFile = new File(logPath);
                } else {
                    // Without an installation path, new File(null) throws, and the catch sends
                    // output to System.out instead.
                    logFile = new File(config.getProperty("MobileEngine.InstallationPath"));
                    logFile = new File(logFile, "log");
                }
                System.out.println("=========>>>> logFile="+logFile);
                if (!config.getBoolean(TRACE_PERFORMANCELOG_SINGLEFILE, true)) {
                    path = logFile;
                    out = createLogFile();
                } else {
                    logFile = new File(logFile, fileName);

                    if (!logFile.exists()) {
                        new File(logFile.getParent()).mkdirs();
                    }
                    out = new PrintWriter(new FileWriter(logFile), false);
                }
            } catch (Exception ex) {
                System.err.println("Cannot create performance log file. Print to System.out.");
                // In this fallback path stays null, so no file rotation happens.
                out = new PrintWriter(System.out);
            }

            printHeader();
        } else {
            out = null;
        }
    }

    /**
     * The column headings match the field order that LogEntry.log prints.
     */
    private void printHeader() {
        if (out != null) {
            out.print("# time=");
            out.println(new Date());
            out.println('#');
            out.println("#Line:   total(netto) #    delta(    used) # class@name");
            out.println("#==============================================================");
        }
    }

    /**
     * Return Singleton instance
     */
    protected static final PerformanceLog getInstance() {
        // The concrete class is always loaded by name. If it cannot be loaded or created, null is
        // returned and the next call tries again.
        if (instance == null) {
            try {
                Class c = Class.forName("com.sap.ip.me.ccms.sat.SatLog");

                instance = (PerformanceLog) c.newInstance();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return instance;
    }

    /**
     * create a new logfile to support a maximum linecount
     */
    private final PrintWriter createLogFile() {
        // path is set only in multi-file mode. A null return also turns logging off, because
        // isLogging checks out.
        if (path == null) {
            return null;
        }

        StringBuffer buf = new StringBuffer(32);

        // For example, fcount 0 gives "performance_000.log" and 12 gives "performance_012.log";
        // 1234 is not cut and gives "performance_1234.log".
        buf.append("performance_").append(padLongNull(fcount++, 3)).append(".log");
        fileName = buf.toString();
        File logFile = new File(path, fileName);

        if (!logFile.exists()) {
            new File(logFile.getParent()).mkdirs();
        }
        try {
            return new PrintWriter(new FileWriter(logFile), false);
        } catch (IOException ioe) {
            return null;
        }
    }

    /**
     * checks number of linecount and switches PrintWriter
     */
    private final void switchPrintWriter() {
        if(path == null) {
            return;
        }
        // Rotates once the lines written since the last switch reach splitLinecount. Because this
        // runs only when a session ends, a file can exceed the limit. The line numbers continue
        // across files.
        if ((line - lcount) < splitLinecount) {
            return;
        }

        if (out != null) {
            out.close();
        }
        lcount = line;
        out = createLogFile();
        printHeader();
    }

    /**
     * Return if tracing is on or not.
     */
    public static final boolean isOn() {
        return getInstance().isLogging();
    }

    /**
     * Reset performance logging: All logging is stopped until the next method is started.
     */
    public static final void reset() {
        // Ends the session only when DEFAULT_MASTER owns it; sessions opened by
        // methodStarted(Object) are unaffected.
        PerformanceLog plog = getInstance();

        synchronized (plog) {
            if (plog.isLogging()) {
                plog.unsetMaster(DEFAULT_MASTER);
            }
        }
    }

    /*
     * Does nothing; entries are written immediately when a method finishes.
     */
    public static final void print() {
    }

    /**
     * Start measuring within a method (log specific flat id). Don't need callerObject!
     */
    public static final void methodStarted() {
        PerformanceLog inst = getInstance();

        // With SAT enabled, the instance method is called even without a log file, so an
        // overriding subclass still receives the call. The base version then does nothing.
        if (inst.isLogging() || satActive) {
            inst.instanceMethodStarted();
        }
    }

    protected void instanceMethodStarted() {
        if (isLogging()) {
            synchronized (this) {
                // setMaster has no effect when a session is already running, so the new entry
                // nests inside that session.
                setMaster(DEFAULT_MASTER); // Reset the master. i.e. ignore any henceforth! call to reset until
                // unsetMaster
                // with DEFAULT_MASTER.
                openEntry(null); // Don't need callerObject anymore.
            }
        }
    }

    /**
     * Start measuring within a method from the interface. Needs callerObject!
     *
     * @param self
     * @return a unique object that is needed for {@link #methodFinished(Object, String)}
     */
    public static final Object methodStarted(Object self) {
        PerformanceLog inst = getInstance();

        if (inst.isLogging() || satActive) {
            return inst.instanceMethodStarted(self);
        } else {
            return null;
        }
    }

    /**
     * Start measuring within a method from the interface. Needs callerObject!
     *
     * @param self
     * @return a unique object that is needed for {@link #instanceMethodFinished(Object, String)}
     */
    protected Object instanceMethodStarted(Object self) {
        if (isLogging()) {
            synchronized (this) {
                Object obj = null;

                // Only the call that opens the session gets a non-null token. Nested calls get
                // null, so only the outermost finish can end the session.
                if (!isMasterSet()) {
                    obj = new Object();
                    setMaster(obj);
                }
                openEntry(self);

                return obj; // obj is != null, when a new PerformanceLog session started!
            }
        } else {
            return null;
        }
    }

    /**
     * Stop measuring within a method (log specific flat id). Don't need callerObject!
     */
    public static void methodFinished(String text) {
        PerformanceLog inst = getInstance();

        if (inst.isLogging() || satActive) {
            inst.instanceMethodFinished(text);
        }
    }

    protected void instanceMethodFinished(String text) {
        if (isLogging()) {
            synchronized (this) {
                closeEntry(text == null ? "<<unknown>>" : text); // never pass null ids
            }
        }
    }

    /**
     * End measuring within a method finishing with an exception or a return statement from the interface.
     */
    public static void methodFinished(Object traceTag, String text) {
        // There is no satActive check here; the instance method itself returns unless logging.
        getInstance().instanceMethodFinished(traceTag, text);
    }

    protected void instanceMethodFinished(Object traceTag, String text) {
        if (isLogging()) {
            synchronized (this) {
                closeEntry(text == null ? "<<unknown>>" : text); // never pass null ids

                if (traceTag != null) {
                    unsetMaster(traceTag);
                }
            }
        }
    }

    /**
     * Pad this string to specified length. It is limited to the length BLANK.length-1.
     */
    protected static final void padLong(final long val, int len, PrintWriter out) {
        String str = String.valueOf(val);

        // For example, 42 with len 5 prints "   42". Padding is capped at 9 blanks, and longer
        // values print unpadded.
        len = Math.max(0, len - str.length());
        len = Math.min(len, BLANK_MAX);
        out.print(BLANK[len]);
        out.print(str);
    }

    /**
     * Pad this string with leading zeros to specified length. It is limited to the length NULLS.length-1.
     */
    private static final String padLongNull(final long val, int len) {
        String str = String.valueOf(val);

        // For example, 7 with len 3 gives "007".
        len = Math.max(0, len - str.length());
        len = Math.min(len, NULLS_MAX);
        return new StringBuffer().append(NULLS[len]).append(str).toString();
    }

    private final boolean isLogging() {
        return out != null;
    }

    private final boolean isMasterSet() {
        return master != null;
    }

    /**
     * start a new session. if session is running do nothing
     */
    private final void setMaster(final Object master) {
        // A null argument becomes DEFAULT_MASTER. Two numbered empty lines separate sessions in
        // the output.
        if (this.master == null) {
            clearStack();
            this.master = master != null ? master : DEFAULT_MASTER;
            emptyLine(2, out);
        }
    }

    /**
     * open Entry in current session if session running
     */
    private final void openEntry(Object caller) {
        if (master != null) {
            LogEntry parent = stack.empty() ? null : (LogEntry) stack.peek();

            stack.push(new LogEntry(entryCount++, parent, caller));
        } else {
            out.println("ERROR: openEntry in state idle (" + caller.getClass().getName() + ")");
            clearStack();
        }
    }

    /**
     * close current entry, no selfObject supported Is only called from methodFinished
     */
    private final void closeEntry(String text) {
        // Entries close in last-in, first-out order. A close with no open entry or session logs an
        // error and discards the session.
        if (master != null && !stack.empty()) {
            LogEntry logEntry = (LogEntry) stack.pop();

            logEntry.end(text); // Set ids of this entry.
            startLine(out);
            logEntry.log(out); // Logging the finished entry.

            // Closing the outermost entry ends the session and may rotate the file.
            if (stack.empty()) {
                clearStack(); // session finished
            }
        } else {
            out.println("ERROR: closeEntry() text=" + text + ")");
            clearStack();
        }
    }

    /**
     * Unset the existing master. Unset only if i am the master. I.e.: If you are a slave and try to call unsetMaster
     * you get wrong measurements.
     */
    private final void unsetMaster(Object master) {
        // Identity comparison: only the exact token returned by instanceMethodStarted(Object) ends
        // that session.
        if (this.master != null && this.master == master) { // == is ok here -> unique master
            clearStack();
        }
    }

    /**
     *
     * clear current session
     */
    private final void clearStack() {
        if (!stack.empty()) {
            // ERROR stack is not empty
            out.println("ERROR: clearStack stack size not 0");
        }
        // Entry numbers restart at 0 for each session.
        master = null;
        stack.removeAllElements();
        entryCount = 0;
        out.flush(); // write to memory/file
        switchPrintWriter(); // check maximum number of lines per file
    }

    /**
     * print current line number
     */
    private final void startLine(PrintWriter out) {
        // Counts every numbered output line, both entries and separators, but not the header
        // lines.
        padLong(line++, 5, out);
        out.print(':');
    }

    private final void emptyLine(final int count, PrintWriter out) {
        for (int i = 0; i < count; i++) {
            startLine(out);
            out.println();
        }
    }

    /**
     * For developing testing and debugging purpose. Use only in this package!!!
     */
    final void _closeLogFile() {
        if (isLogging()) {
            out.close();
            stack.removeAllElements();
        }
    }

    /**
     * For developing testing and debugging purpose. Use only in this package!!!
     */
    final Stack _getStack() {
        return stack;
    }

    /**
     * For developing testing and debugging purpose. Use only in this package!!!
     */
    final Object _getMaster() {
        return master;
    }

    /**
     * A single log entry, it represents a started method.
     */
    private class LogEntry {

        private LogEntry parent;
        private final int indent;
        private final int number;
        private final int parentNum;
        private final String className;
        private String name;
        private long timeTotal;
        private long memoryDelta;
        private long memoryUsed;
        private long timeChildren = 0;

        /*
         * Create a new LogEntry and set up the attributes.
         */
        private LogEntry(int number, LogEntry parent, Object caller) {
            this.number = number; // -1 not possible, 0..
            this.parent = parent;
            indent = parent != null ? parent.getIndent() + 1 : 0; // 0,1,2...
            // A root entry also reports parent 0, the same as a child of entry 0.
            parentNum = parent != null ? parent.getEntryNumber() : 0;
            className = caller == null ? "null" : caller.getClass().getName();
            // Both fields hold start values until end() turns them into differences.
            memoryDelta = calculateUsedMemory(); // Save previous memory while we don't know the new methods details
            timeTotal = System.currentTimeMillis(); // Save previous time while we don't know the new methods details
            timeChildren = 0; // set timeChildren to 0 if the above children are finished.
        }

        // Access attributes of the parent.
        private final int getIndent() {
            return indent;
        }

        private final int getEntryNumber() {
            return number;
        }

        /*
         * End of the method.
         * Set the name and also calculate the memory and time
         * consumption in the Entry.
         */
        protected void end(String name) {
            this.name = name;
            memoryUsed = calculateUsedMemory();
            // Can be negative when garbage collection freed memory during the method.
            memoryDelta = memoryUsed - memoryDelta; // get the (un)used memory
            timeTotal = System.currentTimeMillis() - timeTotal;

            if (parent != null) { // The 'master' has a null parent
                // Parent netto time is its total minus the sum of its children. For example, 100
                // ms total with children of 30 and 20 ms prints netto 50.
                parent.timeChildren += timeTotal; // Add to timeChildren, this is the total netto subtrahend.
                parent = null; // Dispose the instance variable in the Entry for possible cleanup.
            }
        }

        /*
         * Needed that value in two methods! -> Decrease the implementation redundancy.
         */
        private final long calculateUsedMemory() {
            return RUNTIME.totalMemory() - RUNTIME.freeMemory();
        }

        /**
         * Performance tuning method, print to out as fast as possible
         */
        public final void log(PrintWriter out) {
            // Write time total, time diff
            padLong(timeTotal, 7, out);
            out.print('(');
            padLong(timeTotal - timeChildren, 5, out); // Print the Netto time (without children).
            out.print(") # ");
            // Write memory delta
            padLong(memoryDelta, 8, out);
            out.print('(');
            padLong(memoryUsed, 8, out); // Print the total memory needed by the method.
            out.print(") # ");
            // Write indent
            for (int d = Math.max(0, indent), i; d > 0; d -= i) {
                i = Math.min(INDENT_MAX, d);
                out.print(INDENT[i]);
            }
            // Write entry information
            out.print(number);
            out.print('(');
            out.print(parentNum);
            out.print(") ");
            out.print(className);
            out.print('@');
            out.print(name);
            out.println();
        }

        /**
         * Needed that method again for debugging purpose. One string only!!!
         */
        public final String toString() {
            StringBuffer sb = new StringBuffer();

            sb.append(indent);
            sb.append(";");
            sb.append(className);

            return sb.toString();
        }
    }

}
