/*
 * Base for services bound to one system. It keeps the resource description the service was created
 * for and passes the service description and application on to the base service constructor.
 */
package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

public abstract class BaseSystemService<S extends ISystemService> extends BaseService<S> implements ISystemService {

	/**
	 * Fixed at construction and returned as given by getSystemDescription.
	 */
	private final IServiceResourceDescription systemDescription;

	public BaseSystemService(IServiceResourceDescription systemDescription, ISystemServiceDescription<S> serviceDescription, IApplicationBase application) {
		super(serviceDescription, application);
		this.systemDescription = systemDescription;
	}

	@Override
	public IServiceResourceDescription getSystemDescription() {
		return systemDescription;
	}

}
