package com.sap.ip.bi.supportdesk.checks.impl;

/**
 * Utility class to check if a specific combination of these selected settings {J2EE SCA Version,
 * Java Patch-Level, WebAS ABAP-SP} is consistent/compatible.
 *         
 */
public class SupportPackageCompatiblityChecker {

  /**
   * The ABAP SP is compatible when it equals the Java SPS or trails it by 1 or 3, e.g. Java 14
   * accepts ABAP 14, 13 or 11.
   */
  public boolean check(int javaSPS, int javaPatch, int abapSp) {
    if (javaSPS == abapSp) return true;
    
    if (javaSPS-1 == abapSp) return true;
    
    if (javaSPS - 1 == abapSp) return true;
    if (javaSPS - 3 == abapSp) return true;
    return false;
  }
  
}
