package com.sap.ip.bi.km.api.source;

public interface IBiKmResource {
	
	
	String getName();
	
	String getDescription();
	
	IBiKmRID getRID();
	
	/**
	 * getUnfilteredContent exists beside this, so this content may be a filtered form.
	 */
	IBiKmContent getContent();
	
	/**
	 * Overloaded with getProperty(String): this one takes a name with a namespace, the other only
	 * a plain name.
	 */
	IBiKmProperty getProperty(IBiKmPropertyName propertyName);
	
	Object getRealResource();
	
	Object getProperties();
	
	void delete();
	
	/**
	 * The returned object is the token unlock expects. Each lock should be paired with an unlock
	 * on the same resource.
	 */
	Object lock();
	
	/**
	 * Lock management callback.
	 * @return the locks of the resource
	 */
	Object getLocks();
	
	/**
	 * Returns the context that this resource came from.  For instance, when asked a query to get a list of
	 * resources, the context is the query.
	 * @return the context of the resource
	 */
	Object getContext();
	
	/**
	 * @param resourcedata the new content of the resource
	 */
	void updateContent(IBiKmContent resourcedata);
	
	/**
	 * Unlocks the resource
	 * @param lockResult the lock object previously returned by lock()
	 */
	void unlock(Object lockResult);
	
	/**
	 * Returns a human readable name.
	 * @return the name
	 */
	String getDisplayName ();


	/**
	 * Returns the unfiltered resource content.
	 * @return the resource content
	 */
	public IBiKmContent getUnfilteredContent();
	
	/**
	 * Returns the resource to which this resource points.
	 *  Only applicable if the resource is an alias.
	 * @return the target resource
	 */
	public IBiKmResource getTargetResource();
	/**
	 * Returns the properties of the resource as an array.
	 * @return the Properties array.
	 */
	public IBiKmProperty[] getPropertiesArray();
	/**
	 * Returns the property with the given name.
	 * @param name
	 * @return the specified property
	 */
	public IBiKmProperty getProperty(String name);
	
}
