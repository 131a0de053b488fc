/*
 * Gives this bundle its key and builds its generated properties by registering a Registrator and
 * initializing it; main prints the bundle version.
 */
package com.sap.ip.bi.bundle.rfc.jco3;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase
{
  private static final String KEY = "com.sap.ip.bi.bundle.rfc.jco3";

  @Override
  public String getKey()
  {
    return KEY;
  }
  
  /**
   * Prints the version of this bundle.
   */
  public static void main(String[] args)
  {
    ActivatorBase.printVersion(new Activator(), args);
  }
  
  protected Properties readGeneratedProperties()
  {
    // The properties are read only after initialize has added the object types.
    IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
    registration.initialize();
    return registration.getProperties();
  }
}
