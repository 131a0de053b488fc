package com.sap.ip.bi.base.service.objectfactory;

import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.ICoreService;

/**
 * Interface for a JavaBeans based object factory. All objects inside BI Base
 * should be instantiated using this service. The object factory can be set up
 * using a property file, where it is possible to specify the different groups
 * that the objects will be mapped (e.g. novaview, datamanager), the type of
 * objects for each group (e.g. aggregationhandler, timehandler, etc.) and the
 * implementation of each object for each type (e.g. AverageHandler -->
 * com.sap.ip.novasis.aggregation.NovaviewAverageHandlerImpl). In order to get
 * the instance of an object, just do: DefaultObjectFactory.getInstance().
 * instantiateType("novaview","aggregationHandler").
 * 
 * 
 */
public interface IObjectFactory extends ICoreService {

    /**
     * An empty class array.
     */
    public static final Class[] EMPTY_CLASS_ARRAY = new Class[0];

    /**
     * An empty object array.
     */
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    /**
     * Instantiates an Object based on the content of this ObjectFactory. Each
     * Object is specified by two values: the group where it exists and the type
     * of Object. For example, in novaview group, and for the type MyHandler.
     * The value of the Object to be instantiated comes from the content of this
     * ObjectFactory (e.g.
     * "com.sap.ip.bi.novaview.MyHandler"), and can be replaced by using the
     * {@link IObjectFactoryBase#addMappings(java.util.Properties)}
     * method.
     * 
     * @param group
     *            The group where the Object is located.
     * @param type
     *            The type of Object to be instantiated.
     * @return An Object with all the parameters already loaded.
     * @see IObjectFactoryBase#addMappings(java.util.Properties)
     * @see IObjectFactoryBase#removeMappings(java.util.Properties)
     */
    public Object instantiateType(String group, String type);

    /**
     * Instantiates an Object based on the content of this ObjectFactory. Each
     * Object is specified by two values: the group where it exists and the type
     * of Object. For example, in novaview group, and for the type MyHandler.
     * The value of the Object to be instantiated comes from the content of this
     * ObjectFactory (e.g.
     * "com.sap.ip.bi.novaview.MyHandler"), and can be replaced by using the
     * {@link IObjectFactoryBase#addMappings(java.util.Properties)}
     * method.
     * 
     * @param group
     *            The group where the class is located.
     * @param type
     *            The type of the Object to be instantiated.
     * @param signature
     *            The signature of the constructor.
     * @param values
     *            The parameter values for the constructor.
     * @return An Object with all the parameters already loaded, or null if not
     *         found.
     * @see IObjectFactoryBase#addMappings(java.util.Properties)
     * @see IObjectFactoryBase#removeMappings(java.util.Properties)
     */
    public Object instantiateType(String group, String type, Class[] signature, Object[] values);

    /**
     * Instantiates an Object based on a specified class name.
     * 
     * @param className
     *            Name of the Object class.
     * @return newly created Object.
     */
    public Object instantiateObject(String className);

    /**
     * Instantiates an Object based on a specified class name.
     * 
     * @param className
     *            Name of the Object class.
     * @param signature
     *            The signature of the constructor.
     * @param parameters
     *            The parameter values for the constructor.
     * @return newly created Object.
     */
    public Object instantiateObject(String className, Class[] signature, Object[] parameters);

    /**
     * Returns a class object for the specified className.
     * 
     * @param className
     *            Name of the class.
     * @return Class object.
     */
    public Class getClass(String className);

    /**
     * Returns a class object for the specified className. If the class could
     * not be found a {@link ClassNotFoundException} will be thrown.
     * 
     * @param className
     *            Name of the class.
     * @return Class object.
     * @exception ClassNotFoundException
     *                if the class could not be found.
     */
    public Class getClassOrException(String className) throws ClassNotFoundException;

    /**
     * Returns a parameter list with all types for a particular group. This list
     * has an unmodifiable property and therefore changes might throw an
     * {@link java.lang.UnsupportedOperationException}.
     * 
     * @see com.sap.ip.bi.base.parameter.IParameterList#setUnmodifiable()
     * @see com.sap.ip.bi.base.parameter.IParameterList#isUnmodifiable()
     * @param group
     *            Name of the group.
     * @return Parameter list with all types.
     */
    public IParameterList getGroup(String group);

    /**
     * Returns a list of all groups available in this object factory.
     * 
     * @return String Array with names of the groups.
     */
    public String[] getGroups();

    /**
     * Returns the types for a specified group.
     * 
     * @param group
     *            Name of the group.
     * @return String Array with names of the types.
     */
    public String[] getTypes(String group);

    /**
     * Returns the subtypes for a specified group and type.
     * 
     * @param group
     *            Name of the group.
     * @param type
     *            Name of the type.
     * @return String Array with names of the subtypes.
     */
    public String[] getSubtypes(String group, String type);

    /**
     * Returns the className for a specified type in a group.
     * 
     * @param group
     *            Name of the group.
     * @param type
     *            Name of the type.
     * @return className for the type
     */
    public String getClassName(String group, String type);

    /**
     * Returns the className for a specified type and subtype in a group.
     * 
     * @param group
     *            Name of the group.
     * @param type
     *            Name of the type.
     * @param subtype
     *            Name of the subtype.
     * @return className for the specified type and subtype
     */
    public String getClassName(String group, String type, String subtype);

    /**
     * Register a change listener for this object.
     * 
     * @param changeListener
     *            to be registered.
     */
    public void registerChangeListener(IChangeListener changeListener);

    /**
     * Unregister a change listener for this object. The listener can be deleted
     * only if the actual object implementing it is also deleted from memory.
     * 
     * @param changeListener
     *            to be unregistered.
     */
    public void unregisterChangeListener(IChangeListener changeListener);
}
