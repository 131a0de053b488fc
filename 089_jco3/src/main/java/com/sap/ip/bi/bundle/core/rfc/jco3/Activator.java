/*
 * Supplies the bundle's key and builds its generated properties by registering a Registrator for
 * this activator, initializing it and returning the properties it reports; main just hands a new
 * activator and its arguments to printVersion.
 */
package com.sap.ip.bi.bundle.core.rfc.jco3;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

/**
 * Activates the bundle and registers its own registrator.
 */
public class Activator extends ActivatorBase {
  private final static String KEY = "com.sap.ip.bi.bundle.core.rfc.jco3";

  public String getKey() {
    return KEY;
  }

  /**
   * Prints the version of this bundle.
   */
  public static void main(final String[] args) {
    printVersion(new Activator(), args);
  }

  /**
   * @see com.sap.ip.bi.base.bundle.impl.ActivatorBase#readGeneratedProperties()
   */
  protected Properties readGeneratedProperties() {
    final IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
    // Initialize is called on the object registerOwnRegistrator returns, before its properties are
    // read.
    registration.initialize();
    final Properties properties = registration.getProperties();
    return properties;
  }
}
