/*
 * Adds this bundle's JCo 3 classes for the server function, the standalone connection factory and
 * the RFC proxy, each under an object type name.
 */
package com.sap.ip.bi.bundle.rfc.jco3;

import com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.Jco3Proxy;
import com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.Jco3ServerFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.connection.StandaloneConnectionFactoryJCO;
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
    addObjectType("RFC_SERVER_FUNCTION", Jco3ServerFunction.class);   
    // Unlike the first entry, these two calls also pass a variant name, JCO and JCO3, along with
    // the type name.
    addObjectType("STANDALONE_CONNECTION_FACTORY", "JCO", StandaloneConnectionFactoryJCO.class);    
    addObjectType("RFC_PROXY", "JCO3", Jco3Proxy.class);
  }   
}
