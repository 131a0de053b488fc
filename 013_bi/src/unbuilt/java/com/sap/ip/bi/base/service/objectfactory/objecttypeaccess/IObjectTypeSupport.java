package com.sap.ip.bi.base.service.objectfactory.objecttypeaccess;

import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;

/**
 * Interface for object types that provide additional features compared to 
 * create(IObjectFactory) alone.
 * 1. determine if an object is applicable for a given object description.
 * 2. initialization is called that passes the object description and IObjectFactory
 * instance to the object after it has been created.
 */
public interface IObjectTypeSupport {
    
    /**
     * Check if the object is applicable for a certain object description.
     * In some circumstances an existing object may not be applicable for 
     * a certain context. Then this method returns false. As soon as this method
     * returns true the object is used even if there are more object entries in 
     * the mapping.properties. 
     * Example: For chart creation several chart implementations may be available
     * (one for a normal charts and one for charts with special parameter settings). 
     * The application sets the parameter indicating a special usecase and the interface
     * of the chart implementation for the special usecase implements this method
     * and returns true if the parameter for the special usecase is set.
     * 
     * @param objectDescription The object description for which this object is requested
     * @param objectFactory The object factory instance
     * 
     * @return true if the object is applicable - false otherwise.
     */
    public boolean isApplicable(IObjectDescription objectDescription, IObjectFactory objectFactory);
    
	/**
     * Initializes the object - this method should be overwritten in case 
     * additional initializations need to be performed in the scope of the 
     * object context creating the object. 
     * 
     * @param objectDescription The object description for which this object was created
     * @param objectFactory:
	 * 			The IObjectFactory passed by an object that wants to create the  
	 * 			instance of this object. Typically this IObjectFactory instance
	 * 			is used for creating new objects within the instance of this method. 
	 */
    public void initialization(IObjectDescription objectDescription, IObjectFactory objectFactory);
    
    /**
	 * Returns the object description of this object.
	 * 
	 * @return The object description.
	 */
	public IObjectDescription getObjectDescription();
}
