/*
 * Registrator that hands its activator to the base class; its initialize step is empty.
 */
package com.sap.ip.bi.bundle.core.conv.dac.res.file;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

public class Registrator extends RegistratorBase {

  public Registrator(IActivatorBase activator) {
    super(activator);
  }

  /**
   * The activator calls this before reading properties.
   */
  public void initialize() {

  }

}
