package com.sap.ip.buildTools.misc;

import java.util.ResourceBundle;

/**
 *  access to version and timestamps for property files
 */

public class LibVersion {

  /**
   * Loaded once at class initialization, so a missing bundle fails every method.
   */
  static ResourceBundle prop = ResourceBundle.getBundle("com.sap.ip.buildTools.version");

  /**
   * returns changelist from existing properties file
   */
  public static int getChangeList() {
    // A non-numeric changelist value is reported as 0.
    final String s = prop.getString("changelist");
    try {
      return Integer.parseInt(s);
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * returns signature timestamp from existing properties file
   */
  public static String getTimeStamp() {
    return prop.getString("timestamp");
  }

  /**
   * returns version name from existing properties file
   */
  public static String getImplementationVersion() {
    final String s = prop.getString("implementationversion");
    // A value starting with "$" is reported as "development version".
    if(s.startsWith("$")) return "development version";
    return s;
  }

  public static String getInfo() {
    return getTimeStamp() + " " + getImplementationVersion() +
    " " + "(" + getChangeList() + ")";
  }

  public static void main(String[] args){
    System.out.println(getInfo());
  }

}
