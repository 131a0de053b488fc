package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.factory.BundleRegistrationFactory;

/**
 * Registers and unregisters RIC activators at the {@link BundleRegistrationFactory}.
 */
public class DeclaredServiceActivator {

  /**
   * This method is called to trigger activation of a RIC.
   *
   * @param activator
   *            Bundle that should be activated.
   */
  public void addRICActivator(IActivatorBase activator) {
    // Delegates to a static registry. This object holds no state, so every instance registers into
    // the same shared registry.
    BundleRegistrationFactory.registerBundle(activator);
  }

  /**
   * This method is used in deactivation scenarios.
   *
   * @param activator
   *            The bundle that should be deactivated.
   */
  public void removeRICActivator(IActivatorBase activator) {
    // Pass the same activator instance that was added, since it is handed on unchanged for
    // unregistration.
    BundleRegistrationFactory.unregisterBundle(activator);
  }
}
