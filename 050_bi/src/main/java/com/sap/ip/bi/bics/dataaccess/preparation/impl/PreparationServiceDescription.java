/*
 * Describes the preparation service by giving the base description
 * IPreparationService.SERVICE_TYPE. That type names this class as its description class, which is
 * why the constructor takes no arguments.
 */
package com.sap.ip.bi.bics.dataaccess.preparation.impl;

import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.bics.dataaccess.preparation.IPreparationService;
import com.sap.ip.bi.bics.dataaccess.preparation.IPreparationServiceDescription;

/**
 *         BICS Dataaccess Layer
 */
public class PreparationServiceDescription extends BaseServiceDescription<IPreparationService> implements IPreparationServiceDescription
{

  public PreparationServiceDescription()
  {
    super(IPreparationService.SERVICE_TYPE);
  }
}
