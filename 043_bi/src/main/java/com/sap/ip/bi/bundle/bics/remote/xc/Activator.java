package com.sap.ip.bi.bundle.bics.remote.xc;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {

  /**
   * The key equals this bundle's package name and is returned unchanged by getKey.
   */
  private static final String KEY = "com.sap.ip.bi.bundle.bics.remote.xc";

  @Override
  public String getKey() {
    return KEY;
  }

  /**
   * Main method, mainly for simply-as-possible version printing.
   * 
   * @param args command line arguments - passed on to the version printing
   */
  public static void main(String[] args) {
    printVersion(new Activator(), args);
  }

  /**
   * Create and register the registrator of this bundle.
   * 
   * @return properties of the registrator
   */
  @Override
  protected Properties readGeneratedProperties() {
    IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
    // Initialize after registering and before reading properties, so the returned properties come
    // from the initialized registrator.
    registration.initialize();
    return registration.getProperties();
  }
}
