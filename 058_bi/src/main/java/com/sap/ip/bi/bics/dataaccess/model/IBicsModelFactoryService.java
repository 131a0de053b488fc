/*
 * Declares a service that builds the model objects behind query views: plain query views, and
 * facette managers bound to an existing query view. The service type constant links a lookup key,
 * this interface, its description interface and the concrete description class, which passes the
 * same constant back to its base.
 */
package com.sap.ip.bi.bics.dataaccess.model;

import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQueryViewMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;

public interface IBicsModelFactoryService extends IServiceBase {
  public static final ServiceType<IBicsModelFactoryServiceDescription, IBicsModelFactoryService> SERVICE_TYPE_BICS_MODEL_FACTORY =
      ServiceType.create(
          "BICS_MODEL_FACTORY", IBicsModelFactoryService.class, //$NON-NLS-1$
          IBicsModelFactoryServiceDescription.class, BicsModelFactoryServiceDescription.class);

  IQueryViewMx createQueryView();

  /**
   * The given query view becomes the new manager's parent, and the manager's facettes are built
   * from it.
   */
  IFacettesManagerMx createFacettesManager(IQueryViewInternal qv);
}
