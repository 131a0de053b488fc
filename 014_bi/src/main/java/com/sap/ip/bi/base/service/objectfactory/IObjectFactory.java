package com.sap.ip.bi.base.service.objectfactory;

import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.ICoreService;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectTypeSupport;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.List;
import java.util.Map;

/**
 * The object factory is the service for instantiating objects from class names. It maps from the class name to the instantiated object.
 */
public interface IObjectFactory extends ICoreService  {
    

    /**
     * Zero-length signature for looking up a no-argument constructor. An empty array holds no
     * elements, so one instance can be shared by every caller.
     */
    public static final Class<?>[] EMPTY_CLASS_ARRAY = new Class<?>[] {};
    /**
     * Zero-length argument list to pair with EMPTY_CLASS_ARRAY when calling a no-argument
     * constructor.
     */
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[] {};
    

    /**
     * Instantiates the class belonging to the given type identified by type and sub type. 
     * The corresponding class must be named by the attribute class of the blueprint node.
     * The most concrete class must have a default constructor.
     *  
     * @param type type as defined in the parameter file that should be instantiated
     * @param subType subtype as defined the parameter file that should be instantiated
     * @return instance of the class of the correspondig node in the parameter file 
     * if it was found, 
     * null otherwise
     */
    public abstract Object instantiateType(String type, String subtype);

    /**
     * Instantiates the class belonging to the given type identified by type and sub type. 
     * The corresponding class must be named by the attribute class of the blueprint node.
     * The most concrete class must have a suitable constructor.
     *  
     * @param objectType type of the class name in the parameter tree
     * @param subtype subtype of the class name in the parameter tree 
     * @param contructorSignature signature of the suitable constructor
     * @param constructorParameters parameters with corresponding types for calling
     *                              the suitable constructor
     * @return instance of the class of the correspondig node in the parameter file 
     * if it was found,
     * null otherwise
     */
    public abstract Object instantiateType(String objectType, 
            String subtype, Class<?>[] contructorSignature, Object[] constructorParameters);

    /**
     * Instantiates the class belonging the parameter node identified by objectClassName. The corresponding class must 
     * be named by the attribute class of the blueprint node. The most concrete class must have a default constructor.
     * 
     * @param objectClassName identifies an object class name to be instantiated
     * @return instance of the class of the corresponding node in the node list if it 
     *         was found, null otherwise
     * @deprecated replaced by
     * {@link #instantiateObjectIfPossible(ISessionAnchor, String)}
     */
    @Deprecated
    public Object instantiateObject (final String objectClassName);


    /**
     * Instantiates the class belonging the parameter node identified by objectClassName. The corresponding class must 
     * be named by the attribute class of the blueprint node. The most concrete class must have a default constructor.
     * If an exception occurs it is reported via the appropriate error utility.
     * 
     * @param sessionAnchor anchor to make the instance cleanup save, can be <code>null</code>
     * @param objectClassName identifies an object class name to be instantiated
     * @return instance of the class of the corresponding node in the node list if it 
     *         was found, null otherwise
     */
    public Object instantiateObject (final ISessionAnchor sessionAnchor, final String objectClassName);


    /**
     * Instantiates the class belonging the parameter node identified by objectClassName. The corresponding class must 
     * be named by the attribute class of the blueprint node. The most concrete class must have a default constructor.
     * If an exception occurs it is reported via the appropriate error utility.
     * 
     * @param sessionAnchor anchor to make the instance cleanup save, can be <code>null</code>
     * @param objectClassName identifies an object class name to be instantiated
     * @return instance of the class of the corresponding node in the node list if it 
     *         was found, null otherwise
     */
    public Object instantiateObjectIfPossible (final ISessionAnchor sessionAnchor, final String objectClassName);


    /**
     * Instantiates the class belonging the parameter node identified by objectClassName. The corresponding class must 
     * be named by the attribute class of the blueprint node. The most concrete class must have a suitable constructor.
     * 
     * @param objectClassName identifies an object class name to be instantiated
     * @param constructorSignature signature of the suitable constructor
     * @param constructorParameters parameters with corresponding types for calling
     *                              the suitable constructor
     * @return instance of the class of the corresponding node in the node list if it 
     *         was found, null otherwise
     * @deprecated replaced by
     * {@link #instantiateObjectIfPossible(ISessionAnchor, String, Class[], Object[])}
     */
    @Deprecated
    public Object instantiateObject (
            String objectClassName, 
            Class<?>[] constructorSignature, 
            Object[] constructorParameters);


    /**
     * Instantiates the class belonging the parameter node identified by objectClassName. The corresponding class must 
     * be named by the attribute class of the blueprint node. The most concrete class must have a suitable constructor.
     * If an exception occurs it is reported via the appropriate error utility.
     * 
     * @param sessionAnchor anchor to make the instance cleanup save, can be <code>null</code>
     * @param objectClassName identifies an object class name to be instantiated
     * @param constructorSignature signature of the suitable constructor
     * @param constructorParameters parameters with corresponding types for calling
     *                              the suitable constructor
     * @return instance of the class of the corresponding node in the node list if it 
     *         was found, null otherwise
     */
    public Object instantiateObject (
            ISessionAnchor sessionAnchor,
            String objectClassName, 
            Class<?>[] constructorSignature, 
            Object[] constructorParameters);


    /**
     * Instantiates the class belonging the parameter node identified by objectClassName. The corresponding class must 
     * be named by the attribute class of the blueprint node. The most concrete class must have a suitable constructor.
     * If an exception occurs it is reported via the appropriate error utility.
     * 
     * @param sessionAnchor anchor to make the instance cleanup save, can be <code>null</code>
     * @param objectClassName identifies an object class name to be instantiated
     * @param constructorSignature signature of the suitable constructor
     * @param constructorParameters parameters with corresponding types for calling
     *                              the suitable constructor
     * @return instance of the class of the corresponding node in the node list if it 
     *         was found, null otherwise
     */
    public Object instantiateObjectIfPossible (
            ISessionAnchor sessionAnchor,
            String objectClassName, 
            Class<?>[] constructorSignature, 
            Object[] constructorParameters);


    /**
     * Instantiates the object described by the given description, which carries the object type
     * and, where present, the subtype. The session anchor is the context for the new instance and
     * may be null: ObjectFactory.createObject always passes null. This overload returns a plain
     * Object. Use the overload with the boolean flag when the result is needed as
     * IObjectTypeSupport.
     */
    public Object instantiateObject (ISessionAnchor sessionAnchor, IObjectDescription description);


    /**
     * Same as the two-argument form, but the result is typed as IObjectTypeSupport. The flag is
     * the value ObjectFactory.createObject receives as gracefullFailure and passes on unchanged,
     * so callers use true to ask for a failure to be handled rather than thrown. The result can
     * then be asked through isApplicable whether it supports a given description. It exposes the
     * description it was initialized with through getObjectDescription.
     */
    public IObjectTypeSupport instantiateObject (ISessionAnchor sessionAnchor, IObjectDescription description, boolean exceptionHandled);


    /**
     * Instantiates the class represented by the className parameter using a no-argument constructor. 
     * If an error occurs, the error is throw as BIBaseRuntimeException.
     * 
     * @param className the class name of the class to be instantiated
     * @return instance of the class if it was found, null otherwise
     */
    public <A> A instantiateObject(ISessionAnchor sessionAnchor, Class<? extends A> className);





    /**
     * Provides the class with the specified name. This method may load the class from the local or remote file system.
     * If during this process an error occurs, an appropriate error is produced for the caller IgniUserContext. 
     *  
     * @param className name of the class to load
     * @return the loaded class
     */
    public Class<?> getClass(String className);


    /**
     * Provides the class with the specified name. This method may load the class from the local or remote file system.
     * If during this process an error occurs, the exception gets thrown. 
     *  
     * @param className name of the class to load
     * @return the loaded class
     */
    public Class<?> getClassOrException(String className) throws ClassNotFoundException;


    /**
     * Provides a list with all nodes of the specific group specified by group.
     * 
     * @param group - (node name of the group)
     * @return list with all nodes of the group in default order of the parameter file, if it exists
     *          <code>Empty List</code> if it not exists<br>
     * <b>NOTICE:</b> Null is never returned.
     */
    IParameterList getGroup(String group);


    /**
     * Gets the names of all groups.
     * 
     * @return array of all group names, empty array if there are no groups
     */
    String[] getGroups();


    /**
     * Provides all type names of the specified group.
     * 
     * @param group name of group
     * @return array of the names of all types in the group, empty array if there 
     * are no types in the group
     */
    String[] getTypes(String group);


    /**
     * Provides all the subtype names of the specified group and type.
     * 
     * @param group name of group
     * @param type name of type
     * @return array of all subtype names of the specified group and type, empty array if there are no subtypes 
     * in the type and group specified
     */
    String[] getSubtypes(String group, String type);


    /**
     * Provides the class name for the specified group and type without accessing the class itself (i.e. getClass() or 
     * getClassOrException() are not called). 
     * 
     * @param group name of group
     * @param type name of type
     * @return the class name as a <code>String</code>
     */
    String getClassName(String group, String type);


    /**
     * Provides all class names of all subtypes for the specified group and type.
     * 
     * @param group name of group
     * @param type name of type
     * @return java.util.Map of all class names whereas thier subtype names are used as keys, empty Map if there are no 
     * subtypes in the group and type specified
     */
    Map<String, String> getClassNames(String group, String type);


    /**
     * Provides the class name for the specified group and type without accessing the class itself (i.e. getClass() or 
     * getClassOrException() are not called). 
     * @param group name of group
     * @param type name of type
     * @param subtype name of subtype
     * @return the class name as a <code>String</code>
     */
    String getClassName(String group, String type, String subtype);


    /**
     * Provides all class names of all subtypes for the specified group, type and subtype.
     * 
     * @param group name of group
     * @param type name of type
     * @param subtype name of subtype
     * @return java.util.Map of all class names whereas their subtype names are used as keys, empty Map if there are no 
     * subtypes in the group, type and subtype specified
     */
    Map<String, String> getClassNames(String group, String type, String subtype);


    /**
     * Adds an evaluator change listener, so one gets notified if one
     * of the attribute conditions have changed.
     *
     * @param listener listener to register
     */
    void registerChangeListener(IChangeListener listener);


    /**
     * Removes an evaluator change listener.
     *
     * @param listener listener to unregister
     */
    void unregisterChangeListener(IChangeListener listener);


    /**
     * This method returns a list of objects of a given parameter group.
     *  
     * @param parameterGroupName , not <code>null</code>
     * @return the found object list, empty list if there is no entry for the given group
     */
    List<Object> instantiateObjectsForGroup(ISessionAnchor sessionAnchor, String parameterGroupName);
}
