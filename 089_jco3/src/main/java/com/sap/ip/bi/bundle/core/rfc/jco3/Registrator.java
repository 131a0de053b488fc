/*
 * Passes the activator to the base constructor and overrides initialize so that this bundle
 * registers nothing.
 */
package com.sap.ip.bi.bundle.core.rfc.jco3;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

/**
 * Registrator of this bundle.
 */
public class Registrator extends RegistratorBase {
  public Registrator(final IActivatorBase activatorBase) {
    super(activatorBase);
  }

  @Override
  public void initialize() {
    // nothing to register
  }
}
