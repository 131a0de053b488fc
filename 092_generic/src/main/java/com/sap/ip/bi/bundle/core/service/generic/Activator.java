/*
 * Identifies the bundle by a fixed key, hands a new instance and the arguments to printVersion
 * when run from the command line, and builds its properties from a Registrator bound to itself.
 */
package com.sap.ip.bi.bundle.core.service.generic;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase
{
  private final static String KEY = "com.sap.ip.bi.bundle.core.service.generic";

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
    // The registrator is registered and initialized before its properties are read.
    IRegistratorBase registration = registerOwnRegistrator(new Registrator(this));
    registration.initialize();
  	return registration.getProperties();
  }
}
