/*
 * Supplies a fixed key to the inherited activator base; main hands a fresh instance and its
 * arguments to printVersion.
 */
package com.sap.ip.bi.bundle.supportdesk;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase {

  private static final String KEY = "com.sap.ip.bi.bundle.supportdesk";

  @Override
  public String getKey() {
    return KEY;
  }

  public static void main(final String[] args) {
    printVersion(new Activator(), args);
  }
}
