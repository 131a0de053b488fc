package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

/**
 * Adds only the session setup step, which must run before properties are used.
 */
public interface IServiceDescriptionBase<S extends IService> extends IServiceDescription<S> {
	
	/**
	 * This function is only public due to weak encapsulation rules in java packages.
	 * 
	 * @param sessionAnchor The session anchor.
	 */
    public void setup (ISessionAnchor sessionAnchor);
}
