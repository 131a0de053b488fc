/*
 * Declares a named alert holding an int value; callers pass values to compare, and the
 * implementation decides from that comparison whether the alert is triggered.
 */
package com.sap.ip.me.api.ccms;

public interface Alert {

  public static final int DEFAULT_ALERT_VALUE = -1;

  /**
   * @return The current value of the alert.
   */
  public int getAlertValue();

  /**
   * Set the current value of the alert.
   */
  public void setAlertValue(int value);

  /**
   * @return The name of the alert.
   */
  public String getAlertName();

  /**
   * Give the Alert a new name.
   */
  public void setAlertName(String name);

  /**
   * Compares the given value with the prescribed value of the Alert. If this
   * comparison querys "true" an Alert will be triggered.
   */
  public void compare(int toCompare);
}
