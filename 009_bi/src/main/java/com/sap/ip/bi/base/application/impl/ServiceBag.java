/*
 * Rejects null services and a second service of a type already present; looking up a type that is
 * absent gives null.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.bag.IServiceBag;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.propertybag.impl.AttributeBag;

/**
 * This class keeps services by the name of their service type.
 */
public class ServiceBag implements IServiceBag {

	AttributeBag m_internalBag = new AttributeBag();
	
	/**
	 * Only the type's name is the key, so two types with the same name count as one.
	 */
	public boolean hasService(ServiceType serviceType) {
		return m_internalBag.getAttribute(serviceType.getName()) != null;
	}

	public void putService ( IService service ) {
		if (service == null) {
			throw new BIBaseRuntimeException("Service for put is NULL");
		}
		
		// Checked before storing so an existing service is never overwritten; the exception names
		// the type.
		if (hasService(service.getServiceType())) {
			throw new BIBaseRuntimeException("Service with Type '" + service.getServiceType() + "' already in Sevice Bag" );
		}
		
		m_internalBag.setAttribute(service.getServiceType().getName(), service);
	}

	public IService getService(ServiceType serviceType) {
		return (IService)(m_internalBag.getAttribute(serviceType.getName()));
	}

}
