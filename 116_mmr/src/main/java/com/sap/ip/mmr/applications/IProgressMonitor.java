package com.sap.ip.mmr.applications;

import java.util.List;

/**
 * It collects the information about the progress of an export transaction. Therefore it contains information about the actual
 * state of the export ( e.g. the percentage, message strings and throwables which were caught)
 */
public interface IProgressMonitor {

  /**
   * returns the current minimum value of the progress
   * @return the minimum
   */
  int getMinimum();

  /**
   * sets the minimum of the progress
   * @param minimum the minimum
   */
  void setMinimum(int minimum);

  /**
   * get the current maximum of the progress value
   * @return the maximum
   */
  int getMaximum();

  /**
   * sets the maximum of the progress
   * @param maximum the maximum
   */
  void setMaximum(int maximum);

  /**
   * returns the actual progress
   * @return the progress
   */
  int getProgress();

  /**
   * sets the actual progress
   * @param actual the actual value
   */
  void setProgress(int actual);

  /**
   * Gets the note
   * @return the actual note
   */
  String getNote();

  /**
   * Sets the note
   * @param note the note, String to set
   */
  void setNote(String note);

  /**
   * Gets the estimated time of arrival. Only works if setMinimum and setMaximum were set
   * @return String containing the time
   */
  String getTimeInformation();

  /**
   * Gets the progress information as string.
   *
   * @return progress information
   */
  String getProgressInformation();

  /**
   * Gets all messages set via addThrowable().
   *
   * @return a list of messages saved in the IProgressMonitor
   */
  List getMessages();

  /**
   * Adds a Throwable to the progress monitor.
   * @param t the Throwable to add
   */
  void addThrowable(Throwable t);
}
