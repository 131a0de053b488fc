package com.sap.ip.me.api.logging;

import com.sap.ip.me.api.conf.Configuration;

import java.util.Hashtable;

/**
 * <p>
 * The tracing entry mask. This class is responsible for the output of any tracing entry.
 * </p>
 *
 */
public class Trace extends AbstractLogging {

    private static final String TRACENAME = "Trace";

    /**
     * One instance per component name. The switch, level, writer and writer class below are
     * static, so all instances share them.
     */
    private static Hashtable instances = new Hashtable(30);

    // default log writer
    private static LogWriter out;

    // default severity
    private static int logLevel = 60;

    // switched off by default
    private static boolean on = false;
    private static String logwriterClassname = null;

    /**
     * Set only while refresh runs. It makes switchOn push the state to the writer even when the
     * on-flag has not changed.
     */
    private boolean forceSwitchOn = false;

    /**
     * <p>
     * Private constructor; instances are obtained via
     * {@link #getInstance(String)}.
     * </p>
     * 
     * @param componentname
     *                the name of the component that uses the trace.
     */
    private Trace(String componentname) {
        setComponent(componentname);
        // Each new instance rereads the configuration, which resets the static state shared by
        // every instance.
        refresh();
    }

    /**
     * <p>
     * Returns the trace instance for the given component name. If such a
     * component does not yet exist, it is created. This method is the only
     * point for accessing the trace utility.
     * </p>
     * 
     * @param componentname
     *                the name of the component.
     * @return the instance.
     * @see Trace
     */
    public final static Trace getInstance(String componentname) {
        Trace result = (Trace) instances.get(componentname);
        if (result == null) {
            result = new Trace(componentname);
            instances.put(componentname, result);
        }
        return result;
    }

    /**
     * {@inheritDoc}.
     */
    public final boolean isLogging(int severity) {
        // Severities at or below the level pass. Example: with level 60, severity 60 is logged and
        // 70 is not.
        return on && severity <= logLevel;
    }

    /**
     * {@inheritDoc}.
     */
    public boolean switchOn(boolean on) {
        boolean oldstate = isOn();
        // Without forcing, a request for the current state succeeds without touching the writer.
        if (forceSwitchOn != true && on == oldstate) {
            return true;
        }

        LogWriter lw = getLogWriter();
        if (lw == null) {
            return false;
        }

        boolean success = lw.switchOn(on);
        if (success) {
            setOn(on);
            // The effective level is announced only on a change from off to on.
            if (oldstate != true) {
                int current = getEffectiveSeverity();
                log(70, "Trace severity: {0} ({1})", getLogLevelName(current), Integer
                        .toString(current));
            }
        }

        return success;
    }

    /**
     * {@inheritDoc}.
     */
    public String getLogName() {
        return TRACENAME;
    }

    /**
     * {@inheritDoc}.
     */
    public void refresh() {
        boolean oldState = isOn();
        String oldLogWriterImpl = getLogWriterClassname();
        // This overwrites the static on-flag, level and writer class name from the configuration.
        readConfiguration(TRACENAME);
        boolean newState = isOn();
        String newLogWriterImpl = getLogWriterClassname();

        if (hasNotChanged(oldState, isOn(), oldLogWriterImpl, newLogWriterImpl, getLogWriter())) {
            // nothing to do
            return;
        }

        // change to other log writer, so if old one is on, switch off first and
        // then switch on
        this.forceSwitchOn = true;
        // If tracing was on and either the writer class changed or the configuration now says off,
        // the current writer is switched off first.
        if (oldState && (!getLogWriterClassname().equals(oldLogWriterImpl) || !isOn())) {
            this.switchOn(false);
        }

        // The writer class needs a public no-argument constructor. On failure the error goes to
        // System.err and the previous writer stays in place.
        if (!getLogWriterClassname().equals(oldLogWriterImpl) || getLogWriter() == null) {
            try {
                // change of log writer impl -> new log writer
                LogWriter lw = (LogWriter) Class.forName(newLogWriterImpl).newInstance();
                lw.initialize("MobileEngine." + TRACENAME);
                lw.setPrintProlog(true);
                lw.setPrintAppendix(true);
                setLogWriter(lw);
            } catch (Exception t) {
                System.err.println("Cannot set log writer '" + newLogWriterImpl + "' because: " + t.getMessage());
                t.printStackTrace(System.err);
            }
        }

        switchOn(newState);
        this.forceSwitchOn = false;
    }

    public final int getEffectiveSeverity() {
        return logLevel;
    }

    public void setEffectiveSeverity(int level) {
        logLevel = level;
        writeConfiguration(getLogName(), true);
    }

    /**
     * Returns the on-status of the logging or tracing.
     * 
     * @return <code>true</code> if logging is on. The class's return value
     *         does not depend on a severity.
     */
    public final boolean isOn() {
        return on;
    }

    /**
     * Returns the current log writer.
     * 
     * @return the <code>LogWriter</code>.
     */
    protected LogWriter getLogWriter() {
        return out;
    }

    /**
     * Sets a new log writer.
     * 
     * @param newLogWriter
     *                the new writer.
     */
    protected void setLogWriter(LogWriter newLogWriter) {
        // Null is rejected, so an existing writer is never replaced by null.
        if (newLogWriter == null || !(newLogWriter instanceof LogWriter)) {
            throw new IllegalArgumentException("Illegal log writer. Either null or not an instance of LogWriter.");
        }

        // The old writer is switched off before the switch-over. The new class name is then
        // recorded and persisted.
        if (out != newLogWriter) {
            if (out != null) {
                out.switchOn(false);
            }
            out = newLogWriter;
            logwriterClassname = newLogWriter.getClass().getName();

            writeConfiguration(getLogName(), true);
        }
    }

    /**
     * Read the log configuration. Default values are: <ul>
     * <li>&nbsp;&nbsp;<code>MobileEngine.[<i>logName </i>].Enabled =
     *         false</code></li> <li>&nbsp;&nbsp;<code>MobileEngine.[<i>logName </i>].Level =
     *         60</code></li>
     * <li>
     * &nbsp;&nbsp;<code>MobileEngine.[<i>logName </i>].Implementation =
     *         com.sap.ip.me.api.logging.DefaultFileLogWriter</code></li> </ul>
     * Note that the results depend on the values of the
     * <code>Configuration</code> class.
     * 
     * @param logName
     *                the log name.
     * @see com.sap.ip.me.api.logging.Severities
     */
    protected void readConfiguration(String logName) {
        if (logName == null || logName.length() == 0) {
            throw new IllegalArgumentException("Log name must not be null or empty");
        }

        Configuration config = Configuration.getInstance();

        // Keys are "MobileEngine." + logName + suffix. The buffer is cut back to the prefix for
        // each key. Example: "Trace" gives prefixlength 18 and keys ending ".Enabled", ".Level"
        // and ".Implementation". The longest suffix is 15 characters, which is the extra capacity.
        int prefixlength = "MobileEngine.".length() + logName.length();
        StringBuffer sb = new StringBuffer(prefixlength + 15);
        sb.append("MobileEngine.").append(logName).append(".Enabled");
        on = config.getBoolean(sb.toString(), false);

        sb.setLength(prefixlength);
        sb.append(".Level");

        logLevel = config.getInt(sb.toString(), 60);

        sb.setLength(prefixlength);
        sb.append(".Implementation");
        logwriterClassname = config.getProperty(sb.toString(), "com.sap.ip.me.api.logging.DefaultFileLogWriter");
    }

    /**
     * Sets the on-status of the logging or tracing.
     * 
     * @param newon
     *                <code>true</code> = logging is on,
     *                <code>false</code> = logging off.
     */
    protected void setOn(boolean newon) {
        // Each change of state is written back to the configuration.
        on = newon;
        writeConfiguration(getLogName(), true);
    }

    /**
     * <p>
     * Returns the log writer classname.
     * </p>
     * 
     * @return the log writer classname.
     */
    protected String getLogWriterClassname() {
        return logwriterClassname;
    }

    /**
     * Null class names count as "". The state counts as unchanged only if a writer is already set.
     */
    private boolean hasNotChanged(boolean oldOn, boolean newOn, String oldName, String newName, LogWriter lw) {
        if (oldName == null) {
            oldName = "";
        }

        if (newName == null) {
            newName = "";
        }

        return (oldOn == newOn) && (oldName.equals(newName)) && (lw != null);
    }

}
