package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.message.IMessageManagerBase;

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
public interface IServiceBase extends IService {

	/**
     * <p>
     * Returns information if service supports usage in or for current application.
     * </p>
     * 
     * @return result of appliance check: <br> <code>true</code> if service is applicable <br> <code>false</code>
     *         otherwise.
     */
    public boolean isApplicable();

    /**
     * <p>
     * Service is initialized and prepared to be applied. This method SHOULD NOT be called by developers from outside of
     * the web platform. This method is invoked by {@link IServiceDescription} after service is created. To initialize
     * service only constructors are permitted - specifics initializations should be done in this method.
     * 
     * <p>
     * Because the service is not yet in the service management this method cannot use any other service. To use other
     * services you should implement {@link #postInitialization()}.
     * 
     * @see #isApplicable()
     * @see #postInitialization()
     */
    public void initialization();

    /**
     * <p>
     * This method is invoked after service is registered in service management and invocation of method
     * {@link #initialization()} has been done. Services are able to communicate with other services at this point.
     * Exception handling and the transaction context are active at this point.
     * 
     */
    public void postInitialization();

    /**
	 * <p>
	 * Returns the message manager of the active session. Equivalent to getApplication().getMessageManager() but not
	 * restricted to usage inside web platform. In other words this method can be used to get a message manager without
	 * getting access to IApplication.
	 * </p>
	 * <p>
	 * If this service implements IMessageService it is recommended to return the message manager of this service. If
	 * this service has a message manager context the message manager of this context should be used.
	 * </p>
     * 
	 * @see IMessageManager
     */
	public IMessageManagerBase getMessageManagerBase();

	/**
	 * <p>
	 * This method will be called at release time and have defined the RAII implementation for services. Use this method
	 * to clear any content, release used memory and close other still open services used by this service.
	 * </p>
	 * <p>
	 * It is recommended to put the implementation into releaseService().
	 * </p>
	 * 
	 * @see #releaseService(Object)
	 */
	public void destroy();

    /**
     * <p>
     * This method will be called at release time. Use this method to clear any content, release used memory and close
     * other still open services used by this service.
     * </p>
	 * <p>
	 * If implementation of destroy() is provided then use that implementation here.
	 * </p>
	 * 
	 * @see #destroy()
	 */
	public void releaseService(
			Object oRequester);

    /**
     * <p>
	 * Returns if this service instance is shared or not.
     * </p>
     * 
     * @return <code>true</code> if service is shared <br> <code>false</code> otherwise.
     */
    public boolean isShareable();

    /**
	 * This method registers a new owner for this service. If an owner has been created through
	 * IServiceManagement.createService() he is automatically hold as an owner.
	 * 
	 * @param owner owner to register
	 */
	public void registerOwner(
			Object owner);

	/**
	 * This method should be called if a service instance is not needed by the owner any longer. The method must be called
	 * at most once for every call to createService() or getShareableService() and providing the
	 * same owner.
	 * 
	 * @param owner owner to unregister
	 */
	public void unregisterOwner(
			Object owner);

	/**
	 * This method is to check whether the service instance is owned by the given owner.
	 * 
	 * @param owner The owner to check.
	 * 
	 * @return True if the service instance is owned by the given owner.
	 */
	public boolean isOwner(
			Object owner);

	/**
	 * @return number of owners registered to the service
	 */
	public int countRegisteredOwners();

	/**
	 * This method returns the owner of a service instance.
	 * 
	 * @param iNumberOfUserAtService number of user to get
	 * @return the user of the service
	 */
	public Object getOwner(
			int iNumberOfUserAtService);

}
