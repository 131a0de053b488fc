package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.impl.ProviderDesignTimeServiceDescription;

public interface IProviderDesignTimeService extends ISystemService {

	/**
	 * Registers this interface under the given key. ProviderDesignTimeServiceDescription is the
	 * concrete class used for its description.
	 */
	public final static ServiceType<IProviderDesignTimeServiceDescription, IProviderDesignTimeService> SERVICE_TYPE =
			ServiceType.create("BICS_PROVIDER_DESIGN_TIME_SERVICE",
					IProviderDesignTimeService.class,
					IProviderDesignTimeServiceDescription.class, ProviderDesignTimeServiceDescription.class);

    /**
     * Creates a design time query.
     * @param queryName the technical name of the query to create
     * @return The design time query.
     */
    IProviderDtQuery createDesignTimeQuery(String queryName);
}
