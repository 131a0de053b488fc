/*
 * Application service that creates model objects for query view handling: a new query view, or a
 * facettes manager bound to a given query view. It registers through the BaseService constructor,
 * needs no setup in initialization, and reports itself applicable and shareable in every case.
 */
package com.sap.ip.bi.bics.dataaccess.model.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.model.IBicsModelFactoryService;
import com.sap.ip.bi.bics.dataaccess.model.queryview.IQueryViewMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.impl.FacettesManagerMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.impl.QueryViewMx;

/**
 * BICS model factory service.
 */
public class BicsModelFactoryService extends BaseService<IBicsModelFactoryService>
	implements IBicsModelFactoryService {
	
	/**
	 * Creates new instance of BicsModelFactoryService.
	 *
	 * @param serviceDescription the service description
	 * @param application the application
	 */
	public BicsModelFactoryService(IServiceDescription<IBicsModelFactoryService> serviceDescription,
		IApplicationBase application) {

		super(serviceDescription, application);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.service.base.BaseService#initialization()
	 */
	@Override
	public void initialization() {
		
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.service.base.BaseService#isApplicable()
	 */
	@Override
	public boolean isApplicable() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.service.base.BaseService#isShareable()
	 */
	@Override
	public boolean isShareable() {
		// Always true, like isApplicable; no instance state affects either answer.
		return true;
	}

	/**
	 * Implementation of 
	 * {@link com.sap.ip.bi.bics.dataaccess.model.IBicsModelFactoryService#createQueryView()}
	 */
	public IQueryViewMx createQueryView() {
		
		// Passes null for the first two constructor arguments and supplies only the current
		// application.
		return new QueryViewMx(null, null, getApplication());
	}

	@Override
	public IFacettesManagerMx createFacettesManager(IQueryViewBase queryView) {
		// Each call builds a new manager, which at once creates one facette per non-structure
		// drill-down characteristic of queryView and throws IllegalStateException if such
		// characteristics exist while queryView does not have exactly one structure.
		IFacettesManagerMx facettesManager = new FacettesManagerMx(getApplication(), queryView);
		return facettesManager;
	}

}
