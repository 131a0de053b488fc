/*
 * Supplies this bundle's key to ActivatorBase and, when started from the command line, passes
 * itself and the arguments to printVersion.
 */
package com.sap.ip.bi.bundle.core.supportdesk;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator
  extends
    ActivatorBase {

  private static final String KEY = "com.sap.ip.bi.bundle.core.supportdesk";

  public String getKey() {
    return KEY;
  }

  public static void main(String[] args) {
    ActivatorBase.printVersion(new Activator(), args);
  }
}
