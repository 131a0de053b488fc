/*
 * Supplies a fixed key string to the base activator through getKey, and its main method hands a
 * new instance plus the arguments to printVersion.
 */
package com.sap.ip.bi.bundle.bics.os.impl;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase {
  /**
   * The key matches this class's package name exactly.
   */
  private static final String KEY = "com.sap.ip.bi.bundle.bics.os.impl";
  @Override
  public String getKey() {
    return KEY;
  }
  //entry point for printing the component version
  public static void main(String[] args){
    printVersion(new Activator(), args);
  }
}
