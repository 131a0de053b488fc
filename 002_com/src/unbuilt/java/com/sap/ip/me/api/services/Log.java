/*
 * Static front end to one shared LogWriter, where every method forwards to it and fills in
 * defaults. Message overloads without a severity use INFO_LEVEL, and exception overloads without
 * one use ERROR_LEVEL. Single parameters are wrapped into an Object array for MessageFormat
 * placeholders. The switching and trace level methods only reload the writer's configuration.
 */
package com.sap.ip.me.api.services;

import java.io.File;
import java.util.Enumeration;

public class Log implements LogSeverities {

  /**
   * Built when the class is loaded, and its constructor already reads the configuration, so no
   * setup call is needed before logging.
   */
  private final static LogWriter instance = new LogWriter();

  /**
   * Nothing is written for a null file or when the level fails the writer's severity check.
   */
  public static final void logFileContent(final int traceLevel,
      final File file) {
    instance.logFileContent(traceLevel, file);
  }

  // The trace level comes from the configuration; the argument is not used.
  public static void setCurrentTracelevel(final int newTracelevel) {
    instance.refresh();
  }

  public static int getCurrentTracelevel() {
    return instance.getCurrentSeverity();
  }

  public static boolean isSwitchedOn() {
    return instance.isSwitchedOn();
  }

  /**
   * Like switchOff and setCurrentTracelevel, this only reloads the configuration, so the resulting
   * on/off state is whatever that configuration sets.
   */
  public static void switchOn() {
    instance.refresh();
  }

  public static void switchOff() {
    instance.refresh();
  }

  public static void reset() {
    instance.reset();
  }

  public static void log(int severity, String message) {
    instance.writeln(severity, message, null);
  }

  public static void log(int severity, String message, Object param) {
    instance.writeln(severity, message, new Object[] { param });
  }

  public static void log(int severity, String message, Object param1,
      Object param2) {
    instance.writeln(severity, message, new Object[] { param1, param2 });
  }

  public static void log(int severity, String message, Object param1,
      Object param2, Object param3) {
    instance.writeln(severity, message, new Object[] { param1, param2, param3 });
  }

  public static void log(int severity, String message, Object[] params) {
    instance.writeln(severity, message, params);
  }

  /**
   * The configured limit is WARNING_LEVEL (60), and INFO_LEVEL (70) exceeds it, so these messages
   * are dropped.
   */
  public static void log(String message) {
    instance.writeln(INFO_LEVEL, message, null);
  }

  public static void log(String message, Object param1) {
    instance.writeln(INFO_LEVEL, message, new Object[] { param1 });
  }

  public static void log(String message, Object param1, Object param2) {
    instance.writeln(INFO_LEVEL, message, new Object[] { param1, param2 });
  }

  public static void log(String message, Object param1, Object param2,
      Object param3) {
    instance.writeln(INFO_LEVEL, message, new Object[] { param1, param2, param3 });
  }

  public static void log(String message, Object[] params) {
    instance.writeln(INFO_LEVEL, message, params);
  }

  public static void logException(int severity, String message,
      Object[] params, Throwable t, boolean printStackTrace) {
    instance.writeln(severity, message, params, t, printStackTrace);
  }

  public static void logException(int severity, String message,
      Throwable t, boolean printStackTrace) {
    instance.writeln(severity, message, null, t, printStackTrace);
  }

  public static void logException(String message, Throwable t,
      boolean printStackTrace) {
    instance.writeln(ERROR_LEVEL, message, null, t, printStackTrace);
  }

  /**
   * Always asks for a stack trace, but the writer prints it only when the severity is within the
   * current level. The message line itself depends only on logging being switched on, so
   * DEBUG_LEVEL (90 > 60) gives the message without the trace.
   */
  public static void logException(int severity, Throwable t) {
    instance.writeln(severity, null, null, t, true);
  }

  public static void logException(int severity, Throwable t,
      boolean printStackTrace) {
    instance.writeln(severity, null, null, t,
        printStackTrace);
  }

  public static void logException(Throwable t) {
    instance.writeln(ERROR_LEVEL, null, null, t, true);
  }

  public static void logException(Throwable t, boolean printStackTrace) {
    instance.writeln(ERROR_LEVEL, null, null, t,
        printStackTrace);
  }

  /**
   * Returns the backup file's lines followed by the log file's lines, or null when both are absent
   * or empty.
   */
  public static Enumeration read() {
    return instance.read();
  }

  public static void refresh() {
    instance.refresh();
  }
}
