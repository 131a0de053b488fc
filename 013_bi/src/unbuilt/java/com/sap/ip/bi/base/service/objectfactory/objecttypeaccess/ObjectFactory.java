package com.sap.ip.bi.base.service.objectfactory.objecttypeaccess;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;

/**
 * Helper class to instantiate objects for a given {@link ObjectType}
 * using the {@link IObjectFactory}.
 * The ObjectFactory will fetch all entries in the mapping.properties which 
 * are marked with a given object type. Then iterates over all of
 * them - loads class from IObjectFactory and instantiate it. When the 
 * IObjectTypeSupport has been instantiated, it will call isApplicable on the 
 * instance of that object type. This allows even more fine grain control over 
 * different objects with the same type, but other usecase specific parameters.
 * 
 * In addition a sub type of an object type is supported. In that case the
 * mapping.properties need to have separate entries for every sub-type. 
 *    OBJECT_TYPE_COM.SAP.IP.BI.IPOUTPUT.COM.SAP.IP.BI.PRESENTATION=com.test.classA
 *    OBJECT_TYPE_COM.SAP.IP.BI.IPOUTPUT.COM.SAP.IP.BI.PRESENTATION.bundleB=com.test.classB
 * The first entry is the mapping for all components of type presentation > classA
 * The second entry is the mapping for the presentation component bundleB > classB
 * 
 * Additionally, the {@link ObjectType} can be qualified by an {@link IObjectDescription}
 * for more sophisticated requests. To do that, you can implement your own object description.
 */
public class ObjectFactory {
    
    /**
     * The objectFactory argument is ignored in all deprecated overloads. The factory always comes
     * from ObjectFactoryService inside the main createObject, and each overload runs the
     * deprecation check before delegating.
     */
    @Deprecated
    public static Object createObject(IObjectFactory objectFactory, ObjectType objectType) {
    	DeprecationManager.checkObjectFactoryUsage();
        return createObject(objectType.createServiceDescription(), false);
    }

    @Deprecated
    public static IObjectTypeSupport createObject(IObjectFactory objectFactory, IObjectDescription objectDescription) {
    	DeprecationManager.checkObjectFactoryUsage();
        return createObject(objectDescription, false);
    }

    @Deprecated
    public static IObjectTypeSupport createObject(IObjectFactory objectFactory, IObjectDescription objectDescription, boolean gracefullFailure) {
    	DeprecationManager.checkObjectFactoryUsage();
        return createObject(objectDescription, gracefullFailure);
    }    
	
	/**
	 * Creates an arbitrary object corresponding to the given <code>ObjectType</code>
	 * of mapped to the default implementation. 
	 * 
	 * <p>The returned value can be casted to the corresponding more specific class
	 * of the object type.
	 * 
     * @param objectType The object type of the object to be created.
	 * @return The new object or <code>null</code> if the creation failed. 
	 */
	public static Object createObject(final ObjectType objectType) {
		return createObject(objectType.createServiceDescription(), false);
	}
    
	/**
	 * Creates an arbitrary object corresponding to the given <code>ObjectDescription</code>
	 * of mapped to the most specific given description. 
	 * 
	 * <p>The returned value can be casted to the corresponding more specific class
	 * of the object type.
	 * 
	 * @param objectDescription
	 * @return The new object or <code>null</code> if the creation failed.
	 */
	public static Object createObject(final IObjectDescription objectDescription) {	    
		return createObject(objectDescription, false);
	}

	/**
	 * Creates an arbitrary object corresponding to the given <code>ObjectDescription</code>
	 * of mapped to the most specific given description. 
	 * 
	 * <p>The returned value can be casted to the corresponding more specific class
	 * of the object type.
	 * 
	 * @param objectDescription The object description of the object to be created.
	 * @param gracefullFailure If <code>true</code>, <code>null</code> is returned instead
	 * of throwing an exception when no description is given or no entry was found in the
	 * mappings properties. Otherwise these cases throw an appropriate exception.
	 * 
	 * @return The new object or <code>null</code> if the creation failed.
	 */
	public static IObjectTypeSupport createObject(final IObjectDescription objectDescription, final boolean gracefullFailure) {
		// A null description returns null only when gracefullFailure is set; otherwise it throws.
		if (objectDescription == null) {
			if (gracefullFailure) {
				return null;
			}
			// Throw runtime exception
			throw new BIBaseRuntimeException("No object description given");
		}
		final IObjectFactory objectFactory = ObjectFactoryService.getInstance();
		final IParameterList objectTypeList = objectFactory.getGroup("OBJECT_TYPE");
		// A missing OBJECT_TYPE group throws even when gracefullFailure is true.
		if (objectTypeList == null) {
			// Throw runtime exception if the entire objecttype list is missing
			throw new BIBaseRuntimeException("No entries found at all for 'OBJECT_TYPE_xxx'");		
		}
		
		// Here we need to handle two case. 
		// 1. There is no sub-type specified OR 
		// 2. There is a sub-type specified
		final String objectTypeGroupName = objectDescription.getObjectType().getName();
		if (objectTypeList.exists(objectTypeGroupName)) {
			// Resolve the IParameter group for the object type name (This is the 
			// same name as used with the mapping.properties
			final IParameter group = objectTypeList.getParameter(objectTypeGroupName);
			IObjectTypeSupport object = null;
			
			// The externally requested ObjectDescription qualifier IS a SubType.
			if (objectDescription.hasSubType() && objectDescription.getSubType() != null) {
			    // When a sub type is requested, only the child entry named by that sub type is
			    // tried. The base value of the group is never used as a fallback.
			    if (group.hasChildren()) { // Are there subtype mappings at all?			        
			        // Get the implementation class name for the specified sub type
			        final String className = group.getChildList().getValue(objectDescription.getSubType());
			        // Let's try to create the class with this class name.
                    object = checkAndCreateService(objectFactory, className, objectDescription);
			    }
			    else { // there is no subtype mapping at all
			        if (gracefullFailure) {
		                return null;		                
		            }
			        // Throw runtime exception since were looking for a subtype mapping indicated by
			        // the OBJECT_TYPE and NO subtype entry "OBJECT_TYPE_MYMODULE.MYTYPE.MYSUBTYPE"
			        throw new BIBaseRuntimeException("No entry found for 'OBJECT_TYPE_" + objectTypeGroupName + "' in mapping.properties.");		
			    }
			}
			else { // No SubType came with the request use the base object
                // Get value and children of current group
			    if (group.hasValue()) {
			        // The base value is tried first. Child entries are consulted only when it is
			        // absent or its object is not applicable.
			        object = checkAndCreateService(objectFactory, group.getValue(), objectDescription);
			    }
			    if (object == null && group.hasChildren()) {
				    final IParameterList groupChildren = group.getChildList();
			
				    // Take the first applicable object of the child entries
				    final ParameterEnumeration parameters = groupChildren.getParameters();
				    // The first applicable child in enumeration order wins. Children without a
				    // value are skipped.
				    while (parameters.hasMoreElements()) {
	                    final IParameter parameter = parameters.nextElement();	                    
	                    if (parameter.hasValue()) {
	                        object = checkAndCreateService(objectFactory, parameter.getValue(), objectDescription);
	                        if (object != null) {
	                            break;
	                        }
	                    }
	                }
			    }
			}
			
			// If an object was found, call it's initialization method
			if (object != null) {
                // Initialization runs only on the accepted candidate, so isApplicable is always
                // called on an instance that has not been initialized yet.
                object.initialization(objectDescription, objectFactory);
			}
			
			// This can be null even when gracefullFailure is false: instantiation failures and
			// non-applicable candidates yield null here, not an exception.
			return object;
			
		}
		else { // there is no mapping for the object type at all
            if (gracefullFailure) {
                return null;                
            }
		    // Throw runtime exception since no entry exists for the object type
            throw new BIBaseRuntimeException("No entry found for 'OBJECT_TYPE_" + objectTypeGroupName + "' in mapping.properties.");		

		}
	}
	

    /**
     * Returns null when instantiation fails, when the class does not implement IObjectTypeSupport
     * (the ClassCastException is caught), or when isApplicable returns false. Because Throwable is
     * caught, Errors raised while loading or constructing are swallowed as well.
     */
    private static IObjectTypeSupport checkAndCreateService(final IObjectFactory objectFactory, String className, IObjectDescription objectDescription) {
        IObjectTypeSupport object;
        
        try {
            object = (IObjectTypeSupport) objectFactory.instantiateObject(className);
            if (!object.isApplicable(objectDescription, objectFactory)) {
                return null;
            }
        } catch (final Throwable e) {
            if (LoggingService.getInstance() != null) {
                // Logging may not be available yet if the factory is used early
                LoggingService.getInstance().getLocation(ObjectType.class).catching(e);
            }
            object = null;
        }

        return object;
    }
}
