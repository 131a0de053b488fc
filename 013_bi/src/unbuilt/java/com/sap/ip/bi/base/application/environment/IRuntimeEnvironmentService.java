/*
 * Declares a deprecated service that hands out logging, localization, caching and connection-pool
 * facilities on top of the general IService members.
 */
package com.sap.ip.bi.base.application.environment;

import com.sap.ip.bi.base.application.environment.impl.RuntimeEnvironmentServiceDescription;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.service.cache.ICache;
import com.sap.ip.bi.base.service.connection.IConnectionPoolFactory;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.logging.ILogging;

@Deprecated
public interface IRuntimeEnvironmentService extends IService {
	
	/**
	 * Unlike the master system settings type, this type is created from the interface and the
	 * description implementation only, with no separate description interface or qualified name.
	 */
	public static ServiceType<IRuntimeEnvironmentServiceDescription, IRuntimeEnvironmentService> SERVICE_TYPE =
		ServiceType.create(
			"RUNTIME_ENVIRONMENT",
			IRuntimeEnvironmentService.class,
			RuntimeEnvironmentServiceDescription.class);	

	public abstract ILogging getLoggingService();
	
	public abstract ILocalization getLocalizationService();
	
	public abstract ICache getCachingService();
	
	public abstract IConnectionPoolFactory getConnectionPoolFactory();
}
