package com.sap.ip.bi.base.service.objectfactory.objecttypeaccess;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.impl.DefaultObjectDescription;

import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Map;

/**
 * This class is used to represent the various types of objects, e.g. 
 * "transformation function", "formatter" and so on that the client  
 * can dynamically instantiate.
 */
public final class ObjectType {
    private static Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    private static Class[] EMPTY_CLASS_ARRAY = new Class[0];
    
    /**
     * Returns a new description on every call. Without a description class, a
     * DefaultObjectDescription is used. Otherwise the class needs a public no-argument
     * constructor. Any reflection failure returns null, which ObjectFactory.createObject treats
     * like a missing description (it throws unless gracefullFailure is set).
     */
    public IObjectDescription createServiceDescription() {
        if (objectDescriptionClass == null)
        {
            return new DefaultObjectDescription(this);
        }
        else
        {
            try {
                return (IObjectDescription) objectDescriptionClass.getConstructor(EMPTY_CLASS_ARRAY).newInstance(EMPTY_OBJECT_ARRAY);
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
            return null;
        }
    }

    public String getName() {
        return name;
    }

    /**
     * This is a static registry mapping each type name to the name of the class that registered
     * it, shared by every create call.
     */
    private static Map<String, String> types = new Hashtable<String, String>();

	/** The symbolic name for the <code>ObjectType</code>. */
	private final String name;
    private final Class objectDescriptionClass;

	/**
	 * Constructor is private so that the type can only be created via 
	 * <code>create</code>.
	 * 
	 * @param name The symbolic name for the <code>ObjectType</code>.
	 */
	private ObjectType( final String name, final Class serviceDescriptionClass) {
		this.name = name;
		final Class localServiceDescriptionClass = serviceDescriptionClass;
		this.objectDescriptionClass = localServiceDescriptionClass;
	}

	/**
	 * Registers a new <code>ObjectType</code>. 
	 * If <code>objectDescriptionClass</code> is <code>null</code> a
	 * <code>DefaultObjectDescription</code> is used as description,
	 * else the instantiated returned object implements the interface
	 * <code>IObjectDescription</code>.
	 * A name that is already registered for a different hosting class
	 * leads to an exception.
	 *
	 * @param name The symbolic name for the new <code>ObjectType</code>
	 * @param objectTypeHostingClass The class which defines the <code>ObjectType</code> instance.
	 * @param objectDescriptionClass The class which is instantiated as object description.
	 * @return The new <code>ObjectType</code> instance.
	 */
	public static ObjectType create(final String name, final Class objectTypeHostingClass, final Class objectDescriptionClass) {
        // Registering the same name again from the same hosting class is accepted and yields a
        // new, separate instance. A different hosting class throws. A null hosting class is stored
        // as "null", so two null registrations match each other.
        final String oldObjectTypeHostingClassName = (String) types.get(name);
        final String objectTypeHostingClassName = objectTypeHostingClass == null ? "null" : objectTypeHostingClass.getName();
        if (oldObjectTypeHostingClassName != null && !objectTypeHostingClassName.equals(oldObjectTypeHostingClassName)) {
        	throw new BIBaseRuntimeException(ObjectType.class, "0001", new Object[]{ name });
        }
        types.put(name, objectTypeHostingClass == null ? "null" : objectTypeHostingClass.getName());
        
		// equals is not overridden, so two instances with the same name are not equal.
		return new ObjectType(name, objectDescriptionClass);
	}

	@Override
	public String toString() {
		return name;
	}
}
