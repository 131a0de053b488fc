/*
 * Declares a service that builds BICS model objects: new query views and, for a given query view
 * base, a facettes manager.
 */
package com.sap.ip.bi.bics.dataaccess.model;

import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQueryViewMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;

public interface IBicsModelFactoryService extends IServiceBase
{
    /**
     * Service type that binds the key BICS_MODEL_FACTORY to this interface and to its description
     * class.
     */
    public static final ServiceType<IBicsModelFactoryServiceDescription, IBicsModelFactoryService> SERVICE_TYPE_BICS_MODEL_FACTORY = ServiceType.create("BICS_MODEL_FACTORY", IBicsModelFactoryService.class, BicsModelFactoryServiceDescription.class);
	public IQueryViewMx createQueryView();
	public IFacettesManagerMx createFacettesManager(IQueryViewBase queryViewBase);
}
