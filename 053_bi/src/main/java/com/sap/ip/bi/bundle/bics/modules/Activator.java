/*
 * Bundle activator keyed by its package name. Reading generated properties registers a
 * Registrator, initializes it and returns its properties, and main prints version data through the
 * base class.
 */
package com.sap.ip.bi.bundle.bics.modules;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase
{
  private static final String KEY = "com.sap.ip.bi.bundle.bics.modules";

  public String getKey()
  {
    return KEY;
  }

  public static void main(String[] args)
  {
    ActivatorBase.printVersion(new Activator(), args);
  }

  protected Properties readGeneratedProperties()
  {
    IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
    registration.initialize();
    return registration.getProperties();

  }

}
