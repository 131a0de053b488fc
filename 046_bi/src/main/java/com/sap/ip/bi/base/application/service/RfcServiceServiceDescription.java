/*
 * Description class registered for RFC_ACCESS; its no-argument constructor binds it to
 * IRfcService.SERVICE_TYPE.
 */
package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;

public class RfcServiceServiceDescription extends BaseSystemServiceDescription<IRfcService> implements
    IRfcServiceServiceDescription {

  public RfcServiceServiceDescription() {
    super(IRfcService.SERVICE_TYPE);
  }
}
