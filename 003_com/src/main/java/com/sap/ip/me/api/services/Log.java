/*
 * Logging front end: every static method forwards to the one Trace held in trace, so level, on/off
 * and reset changes made through any method affect all callers of this class. Only read adds logic
 * of its own, turning a "file too long" marker from the trace into a readable message.
 */
package com.sap.ip.me.api.services;

import com.sap.ip.me.api.logging.Trace;

import java.io.File;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Static logging facade. All calls are delegated to a shared Trace instance.
 */
public class Log implements LogSeverities {

    /**
     * Shared by all static methods and created once at class load, so there is one severity
     * setting and one on/off switch for the whole class.
     */
    final static Trace trace = Trace.getInstance("Unknown");

    public final static void logFileContent(int severity, File file) {
        trace.logFileContent(severity, file);
    }

    public static void setCurrentTracelevel(int severity) {
        trace.setEffectiveSeverity(severity);
    }

    public static int getCurrentTracelevel() {
        return trace.getEffectiveSeverity();
    }

    /**
     * Lets callers skip building costly messages when the given severity would not be logged under
     * the current trace level.
     */
    public static boolean isLogging(int severity) {
        return trace.isLogging(severity);
    }

    public static boolean isSwitchedOn() {
        return trace.isOn();
    }

    public static void switchOn() {
        trace.switchOn(true);
    }

    public static void switchOff() {
        trace.switchOn(false);
    }

    public static void reset() {
        trace.reset();
    }

    public static void log(int severity, String message) {
        trace.log(severity, message);
    }

    public static void log(int severity, String message, Object p1) {
        trace.log(severity, message, p1);
    }

    public static void log(int severity, String message, Object p1, Object p2) {
        trace.log(severity, message, p1, p2);
    }

    public static void log(int severity, String message, Object p1, Object p2, Object p3) {
        trace.log(severity, message, p1, p2, p3);
    }

    public static void log(int severity, String message, Object[] parameters) {
        trace.log(severity, message, parameters);
    }

    public static void log(String message) {
        trace.log(message);
    }

    public static void log(String message, Object p1) {
        trace.log(message, p1);
    }

    public static void log(String message, Object p1, Object p2) {
        trace.log(message, p1, p2);
    }

    public static void log(String message, Object p1, Object p2, Object p3) {
        trace.log(message, p1, p2, p3);
    }

    public static void log(String message, Object[] parameters) {
        trace.log(message, parameters);
    }

    public static void logException(int severity, String message, Object[] parameters, Throwable t,
            boolean doPrintStackTrace) {
        trace.logException(severity, message, parameters, t, doPrintStackTrace);
    }

    public static void logException(int severity, String message, Throwable t, boolean doPrintStackTrace) {
        trace.logException(severity, message, t, doPrintStackTrace);
    }

    public static void logException(String message, Throwable t, boolean doPrintStackTrace) {
        trace.logException(message, t, doPrintStackTrace);
    }

    public static void logException(int severity, Throwable t) {
        trace.logException(severity, t);
    }

    public static void logException(int severity, Throwable t, boolean doPrintStackTrace) {
        trace.logException(severity, t, doPrintStackTrace);
    }

    public static void logException(Throwable t) {
        trace.logException(t);
    }

    public static void logException(Throwable t, boolean doPrintStackTrace) {
        trace.logException(t, doPrintStackTrace);
    }

    /**
     * Never returns null: a null Vector from the trace yields an empty enumeration.
     */
    public static Enumeration read() {
        Vector result = trace.read();

        // The oversized-log marker is only recognised when it is the sole element; any other
        // content passes through unchanged.
        if (result != null && result.size() == 1) {
            String element = (String) result.elementAt(0);
            if (element.startsWith("Log_File_To_Long:")) {
                // exception case, try to localize
                MEResourceBundle resbundle = new MEResourceBundle("com/sap/ip/me/awtapps/home/mobile_engine");
                String message = null;
                // A missing translation can show up either as null or as the key wrapped in
                // parentheses, and both fall back to the English text below.
                message = resbundle.getString("xmsg_Log_File_To_Long"); // assume translation available
                if (message == null || message.equals("(xmsg_Log_File_To_Long)")) // assume no
                    // translation
                    // available
                    message = "Logfile is bigger than {0} KB and cannot be displayed; "
                              + "view the log file in an appropriate external text editor.";

                // The marker prefix "Log_File_To_Long:" is 17 characters, so the rest is the size
                // in KB; for example "Log_File_To_Long:512" becomes "Logfile is bigger than 512 KB
                // ...". A suffix that is not a number makes the Long constructor throw
                // NumberFormatException.
                message = MessageFormat.format(message, new Long(element.substring(17)));
                result.setElementAt(message, 0);
            }
        }

        // Callers can iterate the result directly without a null check, even when the trace has no
        // content.
        return result != null ? result.elements() : new Vector().elements();
    }

    public static void refresh() {
        trace.refresh();
    }


}
