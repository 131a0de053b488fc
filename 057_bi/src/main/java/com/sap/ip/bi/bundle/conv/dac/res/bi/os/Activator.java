package com.sap.ip.bi.bundle.conv.dac.res.bi.os;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

/**
 * Activator class of the bundle.
 * Registers the services of this bundle through its own registrator.
 */
public class Activator extends ActivatorBase {

  /**
   * The key is this bundle's package name.
   */
  private static final String KEY = "com.sap.ip.bi.bundle.conv.dac.res.bi.os";

  /**
   * Returns the bundle key.
   * 
   * @return the bundle key
   */
  @Override
  public String getKey() {
    return KEY;
  }
  
  /**
   * Method prints the current version of the bundle.
   */
  public static void main(String[] args) {
    ActivatorBase.printVersion(new Activator(), args);
  }

  @Override
  protected Properties readGeneratedProperties() {
    // A new Registrator is registered and initialized on each call before its properties are read,
    // so the services added in initialize come first.
    IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
    registration.initialize();
    return registration.getProperties();
  }
}
