/*
 * Describes the model factory service to the service framework by passing that service's type
 * constant to the base description.
 */
package com.sap.ip.bi.bics.dataaccess.model;

import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;

public class BicsModelFactoryServiceDescription extends BaseServiceDescription<IBicsModelFactoryService> implements
    IBicsModelFactoryServiceDescription {

  public BicsModelFactoryServiceDescription() {
    super(IBicsModelFactoryService.SERVICE_TYPE_BICS_MODEL_FACTORY);
  }
}
