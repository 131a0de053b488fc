/*
 * Deprecated service that returns the logging, localization, caching and connection pool factory
 * services from one object.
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
public interface IRuntimeEnvironmentService extends IService
{
  /**
   * Service type built from the key RUNTIME_ENVIRONMENT, this interface, its description interface
   * and RuntimeEnvironmentServiceDescription as the description class. Unlike the capability
   * service, this service extends IService rather than ISystemService.
   */
  ServiceType<IRuntimeEnvironmentServiceDescription, IRuntimeEnvironmentService> SERVICE_TYPE = ServiceType.create("RUNTIME_ENVIRONMENT", IRuntimeEnvironmentService.class, IRuntimeEnvironmentServiceDescription.class, RuntimeEnvironmentServiceDescription.class);

  ILogging getLoggingService();

  ILocalization getLocalizationService();

  ICache getCachingService();

  IConnectionPoolFactory getConnectionPoolFactory();
}
