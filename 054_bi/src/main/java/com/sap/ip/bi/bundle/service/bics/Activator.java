/*
 * Bundle activator that identifies itself by a fixed key, and builds its properties by registering
 * its own Registrator, initializing it, then reading it.
 */
package com.sap.ip.bi.bundle.service.bics;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {

  private static final String KEY = "com.sap.ip.bi.bundle.service.bics";

  @Override
  public String getKey() {
    return KEY;
  }

  public static void main(String[] args) {
    printVersion(new Activator(), args);
  }

  @Override
  protected Properties readGeneratedProperties() {
    IRegistratorBase registrator = registerOwnRegistrator(new Registrator(this));
    // Initialization runs before getProperties, so the properties are read only after the service
    // entries have been added.
    registrator.initialize();
    return registrator.getProperties();
  }
}
