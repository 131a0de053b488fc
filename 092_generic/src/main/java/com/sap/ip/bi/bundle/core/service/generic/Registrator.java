/*
 * Binds a registrator to the given activator through the base constructor; its initialize override
 * is empty and adds no setup.
 */
package com.sap.ip.bi.bundle.core.service.generic;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

public class Registrator extends RegistratorBase
{

  public Registrator(IActivatorBase activatorBase)
  {
    super(activatorBase);
  }

  public void initialize()
  {
  }

}
