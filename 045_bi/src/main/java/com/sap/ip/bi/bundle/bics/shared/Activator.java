/*
 * Activator for its bundle: it supplies the bundle key, builds its properties through a
 * Registrator, and main prints version information for it.
 */
package com.sap.ip.bi.bundle.bics.shared;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {

  private static final String KEY = "com.sap.ip.bi.bundle.bics.shared";

  @Override
  public String getKey() {
    return KEY;
  }

  /**
   * Main method to check version info
   */
  public static void main(String[] args) {
    printVersion(new Activator(), args);
  }

  @Override
  protected Properties readGeneratedProperties() {
    // initialize is called on the registrator returned by registerOwnRegistrator, and only then
    // are its properties read and returned.
    IRegistratorBase registrator = registerOwnRegistrator(new Registrator(this));
    registrator.initialize();
    return registrator.getProperties();
  }
}
