package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.service.session.ISessionBoundObject;

import java.util.List;

/**
 * <p>
 * A registry and factory for services of a web application. Service Management can create and provide services.
 * </p>
 * 
 */
public interface IServiceManagement extends ISessionBoundObject {

    /**
     * <p>
     * Creates service instance. The returned instances are not shareable between different owners.
     * </p>
     * 
     * @param serviceDescription service descriptions of requested service
     * @param owner of the service instance
     * 
     * @return IService
     */
    public IService createService(
            IServiceDescription serviceDescription,
            Object owner);

	/**
	 * <p>
	 * Creates service instance. The parameter "bShareable" handles functionality if the created service instance will be
	 * shared. If the parameter ist true and a shareable service was created before the referenced service will be
	 * returned.
	 * </p>
	 * 
	 * <p>
	 * The owner for this service request is registered. For details on ownership see
	 * {@link IServiceBase#registerOwner(Object) IServiceBase#registerOwner(Object)}
	 * </p>
	 * 
	 * @param serviceDescription service descriptions of requested service
	 * @param owner of the service instance
	 * @param bShareable flag indicating if the service is shareable
	 * 
	 * @return IService
	 */
    public IService createService(
            IServiceDescription serviceDescription,
			Object owner,
			boolean bShareable);

	/**
	 * <p>
	 * Gets shareable service instance. If a shareable service was created befor the referenced service will be returned
	 * otherwise null.
	 * </p>
	 * 
	 * <p>
	 * The owner for this service request is registered. For details on ownership see
	 * {@link IServiceBase#registerOwner(Object) IServiceBase#registerOwner(Object)}
	 * </p>
	 * 
	 * @param serviceDescription
	 * @param owner
	 * 
	 * @return IService
	 */
	public IService getShareableService(
			IServiceDescription serviceDescription,
			Object owner);

    /**
	 * <p>
	 * Creates service instance. The returned instances are not shareable between different owners.
	 * </p>
	 * 
	 * <p>
	 * The owner for this service request is registered. For details on ownership see
	 * {@link IServiceBase#registerOwner(Object) IServiceBase#registerOwner(Object)}
	 * </p>
	 * 
	 * @param serviceType service type of requested service
	 * @param owner of the service instance
	 * 
	 * @return IService
	 * 
	 * @deprecated Use {@link #createService(IServiceDescription, Object)}
	 */
    @Deprecated
    public IService createService(
            ServiceType serviceType,
            Object owner);

    /**
	 * <p>
	 * Creates service instance. The parameter "bShareable" handles functionality if the created service instance will be
	 * shared.
	 * </p>
	 * 
	 * <p>
	 * The owner for this service request is registered. For details on ownership see
	 * {@link IServiceBase#registerOwner(Object) IServiceBase#registerOwner(Object)}
	 * </p>
	 * 
	 * @param serviceType service type of requested service
	 * @param owner requester of the service instance
	 * @param bShareable flag indicating if the service is shareable
	 * 
	 * @return IService
	 * 
	 * @deprecated Use
	 *             {@link #createService(IServiceDescription, Object, boolean)}
	 */
    @Deprecated
    public IService createService(
            ServiceType serviceType,
			Object owner,
			boolean bShareable);

	/**
	 * <p>
	 * Unregister passed owner from passed service. If the passed service is the last object who has registered the
	 * service it is terminated immediately.
	 * </p>
	 * 
	 * <p>
	 * This method is equivalent to {@link IServiceBase#unregisterOwner(Object) IServiceBase#unregisterOwner(Object)}.
	 * </p>
	 * 
	 * @param oService service to unregister
	 * @param owner of the service instance to unregister
	 */
	public void releaseService(
			IService oService,
			Object owner);

    /**
     * <p>
     * If a service was tried to be created through the last <code>createService</code> call, it returns the easy
     * accessible content of that attempt. The result of that message give information about the error situation.
     * </p>
     * 
     * @return IServiceCreationError the creation error if any.
     */
    public IServiceCreationError getLastServiceCreationError();

    /**
     * <p>
	 * Return the session bound client name for usage outside of services.
     * </p>
     * 
     * @return client name
     */
    public String getClientName();


	/**
	 * This method creates multiple services and prepares each created service with all data needed. These data are
	 * deleted after prepare call at single service.
	 * 
	 * @param descriptions the list of service descriptions to use to create services.
	 * @param requestor the requestor for all services in list.
	 * @return the list of services.
	 */
	public List<? extends IService> createAndPrepareMultipleService(
			List<? extends IServiceDescription> descriptions,
			Object requestor);

	/**
	 * This method creates multiple services and prepares each created service with all data needed. These data are
	 * deleted after prepare call at single service.
	 * <p>
	 * IMPORTANT: Each description needs own requestor but all services for the descriptions need the same requestor!
	 * </p>
	 * 
	 * @param descriptions the list of service descriptions to use to create services.
	 * @param requestors list of requestors that match to descriptions (same index).
	 * @return the list of services.
	 */
	public List<? extends IService> createAndPrepareMultipleService(
			List<? extends IServiceDescription> descriptions,
			List<Object> requestors);

	/**
	 * This method prepares multiple services. The services are created earlier. The requestor is used for this services
	 * and the services will be deleted after prepare call to single service.
	 * 
	 * @param services the list of ALL services to prepare. Duplicate instances of the same service will automatically
	 *            be removed.
	 * @param requestor the shared requestor of the service.
	 */
	public void releaseAndPrepareMultipeSerices(
			List<? extends IService> services,
			Object requestor);

	/**
	 * This method prepares multiple services. The services are created earlier. For each service a different requestor
	 * has to be used. The services MUST NOT contain any doubles.
	 * 
	 * @param services the list of ALL services to prepare.
	 * @param requestors the list of ALL requestors for the services at the same index position.
	 */
	public void releaseAndPrepareMultipeSerices(
			List<? extends IService> services,
			List<Object> requestors);
}
