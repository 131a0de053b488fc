package com.sap.ip.bi.alv.common.metadata.policy.impl;

import com.sap.ip.bi.alv.common.api.internal.ComponentType;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.metadata.policy.IServiceAccessPolicy;

/**
 * A singleton factory to create ServiceAccess policy instances.
 *
 */
public final class ServiceAccessPolicyFactory {

	/**
	 * The singleton instance of the factory.
	 */
	private static final ServiceAccessPolicyFactory factory = 
		new ServiceAccessPolicyFactory();
		
	/**
	 * Retrieve the factory instance. 
	 * @return The factory instance.
	 */
	public static ServiceAccessPolicyFactory getInstance() {
		// Created eagerly at class load; the factory holds no state of its own.
		return factory;
	}		
	
	/** 
	 * Get a ServiceAccess policy instance based on the provided 
	 * internal API instance.
	 * 
	 * @param internalApi The internal API object which will
	 * be used for content-dependent policy decisions.
	 * @return The resulting ServiceAccess policy instance or null.
	 */
	public IServiceAccessPolicy getPolicy(IAlvApiInternal internalApi) {
		
		// internalApi must not be null. A new policy is built on every call, and any component
		// type other than the two below yields null, which callers must handle.
		ComponentType type = internalApi.getComponentType();
		if (type == null) {
			return null;
		}
		
		if (ComponentType.WD_ALV == type) {
			return  new AlvServiceAccessPolicy(internalApi);
		}
		if (ComponentType.WD_ESI_ALV == type) {
			return new EsiAlvServiceAccessPolicy(internalApi);
		}
		return null;
	}

}
