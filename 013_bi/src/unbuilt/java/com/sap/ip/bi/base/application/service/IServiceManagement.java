package com.sap.ip.bi.base.application.service;

/**
 * The Interface IServiceManagement.
 */
public interface IServiceManagement
{

	/**
	 * Creates the service for the given service description.
	 * 
	 * @param serviceDescription
	 *            the service description
	 * 
	 * @param sessionAnchor
	 *            the session anchor
	 * 
	 * @return the Service Object. Note that you must always destroy this
	 *         Object yourself, even in case of non-shared Services!
	 */
	IService createService(IServiceDescription serviceDescription, Object sessionAnchor);

	/**
	 * Creates the service for the given service description.
	 * 
	 * @param serviceDescription
	 *            the service description
	 * @param sessionAnchor
	 *            the session anchor
	 * @param singleSystemInvoker
	 *            true if a single-system invoker should be used (i.e. a single
	 *            system is acting as both the master "cell" and a "zone"
	 *            leveraging the master as a service provider).
	 * 
	 * @return service object
	 */
	IService createService(IServiceDescription serviceDescription, Object sessionAnchor, boolean singleSystemInvoker);

	/**
	 * Retrieve a shareable Service.
	 * 
	 * @param serviceDescription
	 *            the service description
	 * @param newOwner
	 *            new Owner for the Service (if it is an already running Service)
	 * 
	 * @return a shareable Service
	 */
	IService getShareableService(IServiceDescription serviceDescription, Object newOwner);

	/**
	 * Creates the service for the service type and a new anonymous description.
	 * 
	 * @param type
	 *            the type
	 * @param sessionAnchor
	 *            the session anchor
	 * 
	 * @return the Service Object. Note that you must always destroy this
	 *         Object yourself, even in case of non-shared Services!
	 */
	IService createService(ServiceType type, Object sessionAnchor);

	/**
	 * Creates a service which will get an additional Owner. This Service which
	 * is returned is not shareable
	 * 
	 * @param type
	 *            Service Type determining the Service Description
	 * @param sessionAnchor
	 *            the session anchor
	 * @param singleSystemInvoker
	 *            true if a single-system invoker should be used (i.e. a single
	 *            system is acting as both the master "cell" and a "zone"
	 *            leveraging the master as a service provider).
	 * 
	 * @return Service with additional Owner. Note that you must always destroy
	 *         this Object yourself, even in case of non-shared Services!
	 */
	IService createService(ServiceType type, Object sessionAnchor, boolean singleSystemInvoker);

	/**
	 * Releases the service.
	 * 
	 * @param service
	 *            the service
	 * @param sessionAnchor
	 *            the session anchor
	 */
	void releaseService(IService service, Object sessionAnchor);

	/**
	 * Change the default Behaviour for this Service-Type. This only works for
	 * unique ServiceType-Classes, not for alias types!
	 * 
	 * @param type
	 *            the ServiceTyp
	 * @param behaviour
	 *            the Behaviour
	 */
	void setBehaviour(ServiceType type, IServiceBehaviour behaviour);

	/**
	 * Get the Behaviour for this Service-Type
	 * 
	 * @param type
	 *            the ServiceTyp
	 * 
	 * @return the Behaviour
	 */
	IServiceBehaviour getBehaviour(ServiceType type);

	/**
	 * Retrieves information about the last not successful service creation
	 * attempt. This information will be reset during service creation, that
	 * means after an unsuccessful service creation call to check the success of
	 * the next creation call.
	 * 
	 * @return the information about the last not successful service creation
	 */
	IServiceCreationError getLastServiceCreationError();

}
