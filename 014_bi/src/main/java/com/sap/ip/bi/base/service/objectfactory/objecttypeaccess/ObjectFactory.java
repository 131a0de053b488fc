package com.sap.ip.bi.base.service.objectfactory.objecttypeaccess;

import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;

/**
 * Creates objects from object descriptions via the object factory service.
 */
public class ObjectFactory {

	
	/**
	 * Creates the object described by the given object description.
	 */
	@Deprecated
	public static Object createObject(IObjectDescription objectDescription) {
		// The plain form reports failures rather than handling them gracefully.
		return createObject(objectDescription, false);
	}

	@Deprecated
	public static IObjectTypeSupport  createObject(IObjectDescription objectDescription, boolean gracefullFailure) {
        // No session anchor is passed. getInstance returns null until a factory has been set, and
        // this call then throws NullPointerException.
        return ObjectFactoryService.getInstance().instantiateObject(null, objectDescription, gracefullFailure);
	}
	
}
