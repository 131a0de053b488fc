/*
 * Bundle activator that identifies its bundle by a fixed key and builds the generated properties
 * by registering a Registrator, initializing it and then reading that Registrator's properties.
 */
package com.sap.ip.bi.bundle.bics.classic;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase
{
  private static final String KEY = "com.sap.ip.bi.bundle.bics.classic";

  public String getKey()
  {
    return KEY;
  }

  public static void main(String[] args)
  {
    printVersion(new Activator(), args);
  }

  protected Properties readGeneratedProperties()
  {
    IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
    registration.initialize();
    return registration.getProperties();
  }

}
