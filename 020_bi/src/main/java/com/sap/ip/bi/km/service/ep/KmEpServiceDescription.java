/*
 * Concrete description for the EP KM service, built on IKmEpService.SERVICE_TYPE.
 */
package com.sap.ip.bi.km.service.ep;

import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;

public class KmEpServiceDescription
  extends BaseServiceDescription<IKmEpService>
  implements IKmEpServiceDescription
{
  public KmEpServiceDescription()
  {
    super(IKmEpService.SERVICE_TYPE);
  }
  

  
  /**
   * Alias of IKmEpService.SERVICE_TYPE, so both names refer to the same ServiceType object.
   */
  @Deprecated
  public static final ServiceType<IKmEpServiceDescription, IKmEpService> KM_EP_SERVICE = IKmEpService.SERVICE_TYPE;
}
