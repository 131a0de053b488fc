/*
 * Description type bound to IKmEpService; it declares no members of its own.
 */
package com.sap.ip.bi.km.service.ep;

import com.sap.ip.bi.base.application.service.IServiceDescription;

public interface IKmEpServiceDescription
  extends IServiceDescription<IKmEpService>
{
  
}
