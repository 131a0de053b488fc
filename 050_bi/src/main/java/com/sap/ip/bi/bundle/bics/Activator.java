/*
 * Bundle activator identified by a fixed key string, whose main method prints version information
 * through the inherited printVersion.
 */
package com.sap.ip.bi.bundle.bics;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase // Simple implementation of bundle activator
{

  private static final String KEY = "com.sap.ip.bi.bundle.bics";
  @Override
  public String getKey() {
    return KEY;
  }

  public static void main(String args[])
  {
    printVersion(new Activator(), args);
  }

}
