package com.sap.ip.me.api.logging;

import java.io.File;
import java.io.Writer;
import java.util.Vector;

/**
 * <p>
 * Interface for logging and tracing implementations.
 * </p>
 */
public interface LogWriter {
    /**
     * Writes a one-liner log message.
     * 
     * @param severity
     *                the severity
     * @param component
     *                the name of the component
     * @param message
     *                the message template
     * @param params
     *                the parameters
     */
    void writeln(int severity, String component, String message, Object[] params);

    /**
     * If <code>printStracktrace</code> is <code>false</code>, the root
     * cause message is appended to the message strings (if available).
     * 
     * @param severity
     *                the severity
     * @param component
     *                the name of the component
     * @param message
     *                the message template
     * @param params
     *                the parameters
     * @param t
     *                the exception which caused the message call
     * @param printStacktrace
     *                <code>true</code> for printing a full stacktrace of
     *                <code>t</code>
     */
    void writeln(int severity, String component, String message, Object[] params, Throwable t,
            boolean printStacktrace);

    /**
     * Switches on the logging.
     * 
     * @param on
     *                <code>true</code> = switched on, <code>false</code> =
     *                switched off.
     * @return <code>true</code> if the operation was successful
     */
    boolean switchOn(boolean on);

    /**
     * Cleanup operations.
     * 
     * @return <code>true</code> if the operation was successful
     */
    boolean reset();

    /**
     * Logs the content of a text file.
     * 
     * @param severity
     *                the severity
     * @param component
     *                the name of the component
     * @param file
     *                the file whose content should be logged
     * @param encoding
     *                the file's encoding
     */
    void logFileContent(int severity, String component, File file, String encoding);

    /**
     * Returns a text writer for directly writing into the log.
     * 
     * @param severity
     *                the severity
     * @param component
     *                the name of the component
     * @param description
     *                the description
     * 
     */
    Writer getWriter(int severity, String component, String description);

    /**
     * Release the Writer initially requested via {@link #getWriter}.
     * 
     * @param severity
     *                the severity
     * @param component
     *                the name of the component
     * @param description
     *                the description
     */
    void releaseWriter(int severity, String component, String description);

    /**
     * Returns the log information to which this LogWriter has written.
     *
     * @return the log content; if no content is available, the resulting
     * vector has no elements.
     */
    Vector getLogContent();

    /**
     * Initializes the logwriter.
     * 
     * @param sessionName
     *                the session name
     */
    void initialize(String sessionName);

    /**
     * <p>
     * Sets prolog printing state. Prolog writing is optional.
     * </p>
     * <p>
     * <code>true</code> is only a hint to the implementation whether to print
     * the prolog or not.
     * </p>
     * 
     * @param printProlog
     *                the new value
     */
    public void setPrintProlog(boolean printProlog);

    /**
     * <p>
     * Sets appendix printing state. Appendix writing is optional.
     * </p>
     * <p>
     * <code>true</code> is only a hint to the implementation whether to print
     * the appendix or not.
     * </p>
     * 
     * @param printAppendix
     *                the new value
     */
    void setPrintAppendix(boolean printAppendix);
}
