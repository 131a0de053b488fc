/*
 * Registrator that the bundle activator creates, registers and initializes before reading its
 * properties.
 */
package com.sap.ip.bi.bundle.bics.remote.xc;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

public class Registrator extends RegistratorBase {

  public Registrator(IActivatorBase activatorBase) {
    super(activatorBase);
  }

  /**
   * Intentionally empty, so initializing adds nothing beyond the base class.
   */
  @Override
  public void initialize() {
    // empty
  }

}
