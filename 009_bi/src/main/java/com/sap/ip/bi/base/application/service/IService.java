package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.message.IMessageManager;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;

/**
 * <p>
 * Base interface of any service objects of the platform facility Services. Any service objects should implement this
 * interface after the transition to the new platform services is completed. Please avoid to implement this interface
 * for new services since in future this interface will be changed to include further methods.
 * </p>
 * 
 * 
 * @see IServiceDescription
 */
public interface IService extends ISessionBoundObject {

	/**
	 * Raw type, so a service of any service type fits this interface.
	 */
	public ServiceType getServiceType();

	public IServiceDescription getServiceDescription();

	public IPropertiesAccess getProperties();

	public IApplication getApplication();

	/**
	 * Bound to the application; IServiceBase.getMessageManagerBase returns the same manager where
	 * no IApplication is reachable.
	 */
	public IMessageManager getMessageManager();
}
