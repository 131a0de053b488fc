package com.sap.ip.bi.base.service.objectfactory.objecttypeaccess;

/**
 * Result type of IObjectFactory.instantiateObject with a description and a flag. The returned
 * instance keeps the description it was initialized with and can check other descriptions for
 * support.
 */
public interface IObjectTypeSupport {

	/**
	 * Returns whether the current IObjectTypeSupport instance supports the given IObjectDescription instance.
	 *
	 * @param objectDescription  the IObjectDescription instance
	 * 
	 * @return true if the current IObjectTypeSupport instance supports the given IObjectDescription instance, false otherwise
	 */
	public boolean isApplicable(IObjectDescription objectDescription);

	/**
	 * Initiliaze the current IObjectTypeSupport instance with the given IObjectDescription instance.
	 * 
	 * @param objectDescription  the IObjectDescription instance
	 */
	public void initialization(IObjectDescription objectDescription);
	
	/**
	 * Retrive the IObjectDescription instance used for initialization.
	 * 
	 * @return the IObjectDescription initialization instance
	 */
	public IObjectDescription getObjectDescription();

}
