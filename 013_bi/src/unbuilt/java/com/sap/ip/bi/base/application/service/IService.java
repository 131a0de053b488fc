package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.message.IMessageManager;

/**
 * The Interface IService.
 */
public interface IService
{
	/**
	 * Gets the message manager of the application where the service has been
	 * created.
	 * 
	 * @return Returns the message manager of the application where the service 	
	 * has been created
	 * 
	 */
	IMessageManager getMessageManager();

	/**
	 * Gets the application where the service has been created.
	 * 
	 * @return Returns the application where the service has been created
	 * 
	 */
	IApplication getApplication();

	/**
	 * Gets the service type.
	 * 
	 * @return the service type
	 */
	ServiceType getServiceType();

	/**
	 * Gets the service description which has been used to create the service.
	 * 
	 * @return the service description
	 */
	IServiceDescription getServiceDescription();

	/**
	 * Gets the properties for the service to provide environment information.
	 * 
	 * @return the properties
	 */
	IPropertiesAccess getProperties();
}
