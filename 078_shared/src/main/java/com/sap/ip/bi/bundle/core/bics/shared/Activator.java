package com.sap.ip.bi.bundle.core.bics.shared;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

/**
 * Activator for the BiCS Shared Core.
 */
public class Activator extends ActivatorBase {
  /**
   * The key of this bundle.
   */
  private static final String KEY = "com.sap.ip.bi.bundle.core.bics.shared";

  @Override
  public String getKey() {
    return KEY;
  }

  /**
   * Main program used to retrieve the version information
   * @param args no arguments are expected.
   */
  public static void main(final String[] args) {
    printVersion(new Activator(), args);
  }

  @Override
  protected Properties readGeneratedProperties() {
    // The registrator is registered with this activator and initialized before its properties are
    // read, so anything initialize sets up is included in what getProperties returns.
    IRegistratorBase generatedProperties = registerOwnRegistrator(new Registrator(this));
    generatedProperties.initialize();
    return generatedProperties.getProperties();
  }

}
