package com.sap.ip.bi.bundle.core.bics.shared;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

/**
 * Registrator for the BiCS shared core.
 */
public class Registrator extends RegistratorBase {

  /**
   * Constructor.
   * @param activatorBase The activator.
   */
  public Registrator(final IActivatorBase activatorBase) {
    super(activatorBase);
  }

  /**
   * Empty, but Activator calls this before reading properties, so setup added here reaches them.
   */
  @Override
  public void initialize() {
  }
}
