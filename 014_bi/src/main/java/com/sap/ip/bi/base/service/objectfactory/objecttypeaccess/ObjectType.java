package com.sap.ip.bi.base.service.objectfactory.objecttypeaccess;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.impl.DefaultObjectDescription;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.util.BiConsole;

import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Map;

/**
 * ObjectType defines a basic type for all implementations of a LinkService respectively the class ObjectService. Each ObjectType has an exact name
 * and has by which this unique type is identified in the system.
 *
 */
public final class ObjectType {
    /**
     * Shared empty arrays for looking up and calling the public no-argument constructor of the
     * description class.
     */
    private static Object[] EMPTY_OBJECT_ARRAY = new Object[]{};
    private static Class[] EMPTY_CLASS_ARRAY = new Class[]{};
    public String getName() {
        return name;
    }
	//	----------------------------------------------------
	//	Static fields
	//	----------------------------------------------------
	private static Map types = new Hashtable();

	//	----------------------------------------------------
	//	Attributes
	//	----------------------------------------------------

    private final String name; // may not be changed
    /**
     * Null means DefaultObjectDescription is used instead of a class created by reflection.
     */
    private final Class objectDescriptionClass; // may not change
    
	//	----------------------------------------------------
	//	Methods
	//	----------------------------------------------------
    

    public IObjectDescription createServiceDescription(ISessionBoundObject object){
        // The object must not be null. Its session anchor is the context for the new description.
        return createServiceDescription(object.getSessionAnchor());			
    }

    public IObjectDescription createServiceDescription(ISessionAnchor sessionAnchor){
        IObjectDescriptionBase desc = null;
        //classname can be null, if the standard service description should be used
        if(objectDescriptionClass == null)
            desc = new DefaultObjectDescription(this);
        else
        {
            // The class needs a public no-argument constructor. It must also implement
            // IObjectDescriptionBase, because a ClassCastException from the cast is not caught
            // here.
            try {
                desc = (IObjectDescriptionBase)
                            objectDescriptionClass.getConstructor(EMPTY_CLASS_ARRAY).newInstance(EMPTY_OBJECT_ARRAY);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        // Setup runs only when a description was created. Callers must expect null when the
        // reflective construction failed.
        if(desc != null)
            desc.setupObjectDescription(sessionAnchor);
        else
            BiConsole.out.println();
        return desc;
    }

	/**
	 * @deprecated implement IObjectFactoryService instead
	 */
    @Deprecated
	public IObjectDescription createServiceDescription(){
		//classname can be null, if the standard service description should be used
		if(objectDescriptionClass == null){
			// Unlike the anchor-based form, this path never calls setupObjectDescription.
			return new DefaultObjectDescription(this);
		}
		
		try {
			return (IObjectDescription)
						objectDescriptionClass.getConstructor(EMPTY_CLASS_ARRAY).newInstance(EMPTY_OBJECT_ARRAY);

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		// Reached only when the reflective construction threw one of the exceptions caught above.
		return null;
	}

	
	private ObjectType(String name, Class serviceDescriptionClass){
		this.name  = name;
		this.objectDescriptionClass = serviceDescriptionClass;
	}
	
	/**
	 * Creates a new ObjectType. A name may only be reused with the same hosting class;
	 * otherwise an exception is thrown.
	 *
	 * @param name unique name of the object type
	 * @param objectTypeHostingClass hosting class, to garantuee uniqueness within the name
	 * @param objectDescriptionClass object class
	 * @return created object type
	 */
	public static ObjectType create(String name, Class objectTypeHostingClass, Class objectDescriptionClass){
		if(types == null)
		{
			return null;
		}
		
		// The types map holds the name of the hosting class for each type name. A null hosting
		// class is stored as the string "null", so repeated calls with null match each other.
		String oldObjectTypeHostingClassName = (String)types.get(name);
		if(oldObjectTypeHostingClassName != null && 
		   !((objectTypeHostingClass == null?"null":objectTypeHostingClass.getName()).equals(oldObjectTypeHostingClassName)) )
		{
			// The same name with a different hosting class is rejected. The same name with the
			// same host is accepted again.
			throw new BIBaseRuntimeException(ObjectType.class, "0001", new Object[] { name } );
		}
		// The description class is not compared. A repeated create with the same name and host may
		// pass a different description class, and each call returns a new, distinct ObjectType.
		types.put(name, objectTypeHostingClass==null?"null":objectTypeHostingClass.getName());
		return new ObjectType(name, objectDescriptionClass);
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
    public String toString() {
		return name;
	}
}
