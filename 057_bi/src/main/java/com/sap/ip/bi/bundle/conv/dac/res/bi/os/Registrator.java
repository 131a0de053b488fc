package com.sap.ip.bi.bundle.conv.dac.res.bi.os;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.BWOsMasterGateway;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.BWOsProvider;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.rfclistener.RfcListenerRSOBJS_GET_PORTAL_VIEWS_RFC;

/**
 * Class providing methods to register the services of this bundle
 */
public class Registrator extends RegistratorBase {

  /**
   * Expects the activator as parameter.
   * @param activatorBase the activator of this bundle
   */
  public Registrator(IActivatorBase activatorBase) {
    super(activatorBase);
  }

  /*
   * Here you can add services that should be registered.
   */
  @Override
  public void initialize() {
    // Each service is added under a type string and, for the first two, a name. The RFC name
    // matches its listener class's suffix.
    addService("RFC_FUNCTION_MODULE", "RSOBJS_GET_PORTAL_VIEWS_RFC", RfcListenerRSOBJS_GET_PORTAL_VIEWS_RFC.class);
    addService("BICS_PROVIDER_OBJECT_SERVICES", "BW", BWOsProvider.class);
    // The master object services are added by type only, with no name.
    addService("BICS_MASTER_OBJECT_SERVICES", BWOsMasterGateway.class);
  }
}
