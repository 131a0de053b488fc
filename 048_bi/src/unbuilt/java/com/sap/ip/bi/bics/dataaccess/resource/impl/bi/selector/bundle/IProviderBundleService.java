/*
 * Declares a provider bundle system service that can also run preparation steps.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.bundle;

import com.sap.ip.bi.base.application.preparation.IPreparationExecutor;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;

public interface IProviderBundleService extends ISystemService, IPreparationExecutor {

	/**
	 * Ties the key to this interface and its description class, whose no-argument constructor
	 * passes this constant back.
	 */
	ServiceType<IProviderBundleServiceServiceDescription, IProviderBundleService> SERVICE_TYPE = ServiceType.create("BICS_PROVIDER_BUNDLE_SERVICE", IProviderBundleService.class, ProviderBundleServiceServiceDescription.class);

}
