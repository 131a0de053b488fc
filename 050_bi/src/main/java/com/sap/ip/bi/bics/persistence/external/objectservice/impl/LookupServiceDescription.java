/*
 * Binds the lookup service description to the service type of ILookupService through the base
 * constructor. Everything else comes from BaseSystemServiceDescription.
 */
package com.sap.ip.bi.bics.persistence.external.objectservice.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupService;
import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupServiceDescription;

/**
 * Default service description of the lookup service for external cubes.
 */
public class LookupServiceDescription extends BaseSystemServiceDescription<ILookupService>
  implements ILookupServiceDescription
{
  public LookupServiceDescription()
  {
    super(ILookupService.SERVICE_TYPE);
  }
}
