/*
 * Writes log and trace entries straight to System.out, each turned by a DefaultMessageFormatter
 * into lines tagged with a UTC timestamp, severity and component. Every output method returns at
 * once while the on flag is false. switchOn prints the prolog when turning on, or the appendix
 * when turning off, only on a real state change and only if the matching print flag was set
 * earlier. Nothing is kept in memory, so getLogContent is always empty and initialize does
 * nothing.
 */
package com.sap.ip.me.api.logging;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Vector;

/**
 * Default logging implementation. Sends the complete output to System.out
 */
public class DefaultSystemLogWriter implements LogWriter {

    /* The message formatter */
    private DefaultMessageFormatter formatter = new DefaultMessageFormatter();
    /* The current status */
    private boolean on = false;
    /* <code>true</code>,if the prolog has to be printed */
    private boolean printProlog = false;
    /* <code>true</code>,if the appendix has to be printed */
    private boolean printAppendix = false;

    /**
     * @see LogWriter#logFileContent(int, java.lang.String, java.io.File,
     *      java.lang.String)
     */
    public void logFileContent(int severity, String component, File file, String encoding) {
        if (!on) {
            return;
        }

        if (file == null) {
            // A null file is reported at severity 60 under the caller's component instead of
            // throwing.
            writeln(60, component, "Cannot log 'null' file", null);
            return;
        }

        BufferedReader reader = null;
        try {
            // Holding the System.out lock across the header, the content and the footer keeps the
            // writeln methods, which lock the same object, from splitting the dump.
            synchronized (System.out) {
                String path = file.getAbsolutePath();
                System.out.println(formatter.format(severity, component, "Dumping file ''{0}''",
                        new Object[] { path }));
                // An unsupported encoding raises UnsupportedEncodingException, a kind of
                // IOException, so it ends in the "Could not open" branch below.
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
                char[] readbuffer = new char[1024];
                PrintWriter out = new PrintWriter(System.out);
                // The file is copied in chunks of up to 1024 chars, and each chunk is flushed so
                // the PrintWriter's buffer reaches System.out before the footer is printed.
                for (int charsread = reader.read(readbuffer); charsread != -1; charsread = reader
                        .read(readbuffer)) {
                    out.write(readbuffer, 0, charsread);
                    out.flush();
                }
                // Ends the last content line, since the file need not end with a line break.
                System.out.println();
                reader.close();
                System.out.println(formatter.format(severity, component, "End of content of file  ''{0}''",
                        new Object[] { path }));
            }
        } catch (FileNotFoundException e) {
            // Read errors are logged under API_LOGGING rather than the caller's component; the
            // second call passes an empty message and the exception, with printStacktrace true, so
            // the full trace follows.
            this.writeln(60, MIComponents.API_LOGGING, new StringBuffer().append(
                    "File not found: ").append(file.getName()).toString(), null);
            this.writeln(60, MIComponents.API_LOGGING, "", null, e, true);
        } catch (IOException e) {
            this.writeln(60, MIComponents.API_LOGGING, new StringBuffer().append(
                    "Could not open: ").append(file.getName()).toString(), null);
            this.writeln(60, MIComponents.API_LOGGING, "", null, e, true);
        }
    }

    /**
     * @see LogWriter#getWriter(int, java.lang.String, java.lang.String)
     */
    public Writer getWriter(int severity, String component, String message) {
        if (!on) {
            // Callers must check for null, because no writer exists while logging is off.
            return null;
        }

        // Only the header is printed here; the closing "End:" line comes from releaseWriter, so
        // callers should pair the two calls.
        System.out.println(formatter.format(severity, component, "Begin: {0}", new Object[] { message }));
        return new PrintWriter(System.out);
    }

    /**
     * @see LogWriter#releaseWriter(int, java.lang.String, java.lang.String)
     */
    public void releaseWriter(int severity, String component, String message) {
        if (!on) {
            return;
        }
        System.out.println(formatter.format(severity, component, "End: {0}", new Object[] { message }));
    }

    /**
     * @see LogWriter#reset()
     */
    public boolean reset() {
        return true;
    }

    /**
     * @see LogWriter#switchOn(boolean)
     */
    public boolean switchOn(boolean switchon) {
        // Comparing against the current flag means a repeated switchOn(true) prints no second
        // prolog.
        if (switchon != on) {
            if (switchon) {
                if (printProlog) {
                    System.out.print(formatter.getProlog());
                }
            } else {
                if (printAppendix) {
                    System.out.print(formatter.getAppendix());
                }
            }
        }

        // The flag is set and true is returned in every case, even when the state does not change.
        on = switchon;

        return true;
    }

    /**
     * @see LogWriter#writeln(int, java.lang.String, java.lang.String,
     *      java.lang.Object[], java.lang.Throwable, boolean)
     */
    public void writeln(int severity, String component, String message, Object[] params, Throwable t,
            boolean printStacktrace) {
        if (!on) {
            return;
        }

        synchronized (System.out) {
            // A null throwable does not fail; the formatter prints an "Illegal argument" line
            // followed by the message.
            System.out.println(formatter.format(severity, component, message, params, t, printStacktrace));
        }
    }

    /**
     * @see LogWriter#writeln(int, java.lang.String, java.lang.String,
     *      java.lang.Object[])
     */
    public void writeln(int severity, String component, String message, Object[] params) {
        if (!on) {
            return;
        }

        synchronized (System.out) {
            System.out.println(formatter.format(severity, component, message, params));
        }
    }

    /**
     * @see LogWriter#getLogContent()
     */
    public Vector getLogContent() {
        return new Vector(0);
    }

    /**
     * @see LogWriter#initialize(java.lang.String)
     */
    public void initialize(String name) {
    }

    /**
     * @see LogWriter#setPrintProlog(boolean)
     */
    public void setPrintProlog(boolean b) {
        this.printProlog = b;
    }

    /**
     * @see LogWriter#setPrintAppendix(boolean)
     */
    public void setPrintAppendix(boolean b) {
        this.printAppendix = b;
    }

}
