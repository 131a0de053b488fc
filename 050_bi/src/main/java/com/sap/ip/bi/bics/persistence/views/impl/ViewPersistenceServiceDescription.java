/*
 * Binds the view persistence service description to the service type of IViewPersistenceService
 * through the base constructor. All other behavior comes from BaseSystemServiceDescription.
 */
package com.sap.ip.bi.bics.persistence.views.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.bics.persistence.views.IViewPersistenceService;
import com.sap.ip.bi.bics.persistence.views.IViewPersistenceServiceDescription;

/**
 * Default service description of the view persistence service.
 */
public class ViewPersistenceServiceDescription extends BaseSystemServiceDescription<IViewPersistenceService>
  implements IViewPersistenceServiceDescription
{
  public ViewPersistenceServiceDescription()
  {
    super(IViewPersistenceService.SERVICE_TYPE);
  }
}
