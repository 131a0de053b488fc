/*
 * Concrete raw-typed description that can be created for any service type. It adds nothing to its
 * base.
 */
package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.service.ServiceType;

public class DefaultServiceDescription extends BaseServiceDescription {

	public DefaultServiceDescription(ServiceType serviceType) {
		super(serviceType);
	}

}
