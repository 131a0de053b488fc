package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.IApplicationBase;

/**
 * <p>
 * Base interface of any service objects of the platform facility Services. Do not call methods from this interface
 * since they are initialized by IServiceDescriptionBase and methods are restrictive. Additionally methods are not
 * thread save!
 * </p>
 */
public interface IServiceBaseSetup extends IServiceBase {


    /**
     * <p>
     * Initializes the service. This method SHOULD NOT be called by developers from outside of the web platform. This
     * method is invoked by {@link IServiceDescription} after service is created. Therefore implementation of this
     * method is mandatory. This method must be called prior to any other method of the service.
     * </p>
     * 
     * <p>
     * After initialization, registered owners are NOT assigned to this service.
     * </p>
     * 
     * <p>
     * After this method a service instance must be ready to be used.
     * </p>
	 * <p>
	 * Override the method to provide service specific initialization and don't forget to call super.setupService().
	 * </p>
     * 
     * @see #isShareable()
     * @see #registerOwner(Object)
     * @see #unregisterOwner(Object)
     * @see #isOwner(Object)
     * 
     * @param description of the service instance to be initialized.
     * @param serviceManager of the service management.
     * @param recentApplication the aplication this service is created from.
     * @param systemDescription system description to get information about the backend system to connect to
     */
	public void setupService(
			IServiceDescription<?> description,
			IServiceManagement serviceManager,
			IApplicationBase recentApplication,
			IServiceResourceDescription systemDescription);

	/**
	 * Returns an instance of IServiceResourceDescription interface.
	 * 
	 * @return an instance of IServiceResourceDescription interface.
	 */
	public IServiceResourceDescription getSystemDescription();
}
