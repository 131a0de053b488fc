/*
 * Abstract description for services bound to one system. It adds a system alias to the base
 * service description. Both constructors pass the service type, and optionally a session anchor,
 * straight to the base constructor, which throws if the type is null.
 */
package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

public abstract class BaseSystemServiceDescription<S extends ISystemService> extends BaseServiceDescription<S> implements ISystemServiceDescription<S> {

	/**
	 * Alias of the target system. It stays null until setSystemAlias is called.
	 */
	private String systemAlias;

	public BaseSystemServiceDescription(ServiceType serviceType) {
		super(serviceType);
	}
	
	public BaseSystemServiceDescription(ISessionAnchor session, ServiceType serviceType) {
		super(session, serviceType);
	}

	@Override
	public void setSystemAlias(String systemAlias) {
		this.systemAlias =  systemAlias;
	}
	
	@Override
	public String getSystemAlias() {
		return this.systemAlias;
	}
}
