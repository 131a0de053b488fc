package com.sap.ip.bi.bundle.base.application;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase {

  /**
   * Bundle key reported through getKey; it is the same text as this class's package name.
   */
  private static final String KEY = "com.sap.ip.bi.bundle.base.application";

  //
  // ActivatorBase implementation
  //

  public String getKey() {
    return KEY;
  }

  //
  // Main method e.g. to display the bundle's version.
  //

  public static void main(String[] arg) {
    printVersion(new Activator(), arg);
  }
}
