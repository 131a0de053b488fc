/*
 * Supplies this bundle's key and builds its generated properties by creating a Registrator bound
 * to this activator, registering it, initializing it, then returning its properties.
 */
package com.sap.ip.bi.bundle.core.conv.dac.res.file;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {

  private static final String KEY = "com.sap.ip.bi.bundle.core.conv.dac.res.file";

  @Override
  public String getKey() {
    return Activator.KEY;
  }

  public static void main(String[] args) {
    printVersion(new Activator(), args);
  }

  @Override
  protected Properties readGeneratedProperties() {
    // Properties are read only after initialize runs on the registrator returned from
    // registration.
    IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
    registration.initialize();
    return registration.getProperties();
  }

}
