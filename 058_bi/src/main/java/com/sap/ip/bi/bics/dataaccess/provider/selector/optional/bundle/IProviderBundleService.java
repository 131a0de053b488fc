/*
 * System service that also acts as a preparation executor. SERVICE_TYPE ties its service name to
 * this interface, its description interface and a default description class.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.bundle;

import com.sap.ip.bi.base.application.preparation.IPreparationExecutor;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.bundle.impl.ProviderBundleServiceServiceDescription;

public interface IProviderBundleService extends ISystemService, IPreparationExecutor
{
  /**
   * Refers to ProviderBundleServiceServiceDescription, whose no-argument constructor in turn
   * passes this SERVICE_TYPE back to its superclass.
   */
  public static final ServiceType<IProviderBundleServiceServiceDescription, IProviderBundleService> SERVICE_TYPE =
    ServiceType.create("BICS_PROVIDER_BUNDLE_SERVICE", IProviderBundleService.class, IProviderBundleServiceServiceDescription.class, ProviderBundleServiceServiceDescription.class);

  public abstract boolean supportsPreparation();
}
