/*
 * Provides the bundle key to ActivatorBase and, when run as a program, prints version information
 * through printVersion.
 */
package com.sap.ip.bi.bundle.conv.backendaccess;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase
{
  private static final String KEY = "com.sap.ip.bi.bundle.conv.backendaccess";

  public String getKey()
  {
    return "com.sap.ip.bi.bundle.conv.backendaccess";
  }

  public static void main(String[] args)
  {
    // The arguments are passed on unchanged to printVersion.
    printVersion(new Activator(), args);
  }
}
