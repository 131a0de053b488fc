package com.sap.ip.bi.base.service.objectfactory.impl;

import com.sap.ip.bi.base.bundle.IRegistrationActivator;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterConverter;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.classloader.ClassLoaderService;
import com.sap.ip.bi.base.service.objectfactory.IChangeListener;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.util.CollectionUtils;
import com.sap.ip.bi.util.StringEnumeration;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Reference implementation for the {@link IObjectFactoryBase}.
 * 
 * 
 */
public class BaseObjectFactory extends ObjectFactoryService implements IObjectFactoryBase {

    /**
     * The list of change listeners.
     */
    final private List<IChangeListener> m_changeListeners = new ArrayList<IChangeListener>();

    /**
     * Internal list of mappings.
     */
    final private IParameterList mappings = ParameterFactory.createParameterList();

    /**
     * The activator.
     */
    private IRegistrationActivator registrationActivator;

    /** Inital cache size for the object factory. */
    private static final int INITAL_CACHE_SIZE = 10;

    // Caches for all factory methods
    private final Map<String, IParameterList> cachedGroupLists = new HashMap<String, IParameterList>(
            CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
    /**
     * Null means the group names have not been read yet; resetCaches sets it back to null.
     */
    private String[] cachedGroups;
    private final Map<String, String[]> cachedTypes = new HashMap<String, String[]>(
            CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
    /**
     * Layout of this cache: group to (type to subtype names).
     */
    private final Map<String, Map> cachedSubtypes = new HashMap<String, Map>(
            CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
    private final Map<String, Map> cachedClassNames = new HashMap<String, Map>(
            CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
    /**
     * Layout of this cache: group to type to (subtype to class name).
     */
    private final Map<String, Map> cachedSubtypeClassNames = new HashMap<String, Map>(
            CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));

    /**
     * Returns the singleton instance of the BI Base implementation of the
     * ObjectFactory. Initializes the ObjectFactory.
     * 
     * @see #init(java.util.Properties)
     * 
     * @return the instance of the BaseObjectFactory.
     */
    public static IObjectFactoryBase init() {
        // Without properties, the first call creates an empty factory.
        return init(null);
    }

    /**
     * Returns the singleton instance of the BI Base implementation of the
     * ObjectFactory. Initializes the ObjectFactory with the provided
     * {@link Properties} object, if the objectfactory is not initialized
     * already.
     * <p>
     * Note that each JVM will have only one instance of the
     * {@link IObjectFactory} class. It is not possible to have two different
     * objectFactories running in the same JVM.
     * <p>
     * When using several BaseObjectFactories, the {@link ClassLoader} must have
     * access to all the necessary resources (e.g. jar files, resource files,
     * etc.)
     * 
     * 
     * @param mappings
     *            The properties file containing all the mappings. Value can be
     *            null if there are no mappings to be used.
     * @return the instance of the BaseObjectFactory.
     */
    public static IObjectFactoryBase init(Properties mappings) {
        // Creation and the null check run under MONITOR_LOCK, so only one instance is ever set.
        // Mappings passed after the first successful call are ignored.
        synchronized (MONITOR_LOCK) {
            if (getInstance() == null) {
                IObjectFactoryBase objectFactory;
                if (mappings == null) {
                    objectFactory = new BaseObjectFactory();
                } else {
                    objectFactory = new BaseObjectFactory(mappings);
                }

                setInstance(objectFactory);
            }
            return getInstanceBase();
        }
    }

    /**
     * Creates a {@link BaseObjectFactory} with the given mappings.
     * 
     * @param properties
     *            The properties file containing all the mappings. Value can be
     *            null if there are no mappings to be used.
     */
    public BaseObjectFactory(Properties properties) {
        // addMappings returns at once for null properties, so this constructor then yields an
        // empty factory.
        this();
        addMappings(properties);
    }

    /**
     * Creates an empty {@link BaseObjectFactory}.
     */
    public BaseObjectFactory() {
    }

    /**
     * Resets all internal caches.
     */
    private void resetCaches() {
        // Every cache field must be cleared here. Any new cache has to be added too, or it would
        // serve results from before a mapping change.
        cachedGroupLists.clear();
        cachedGroups = null;
        cachedTypes.clear();
        cachedSubtypes.clear();
        cachedClassNames.clear();
        cachedSubtypeClassNames.clear();
    }

    /**
     * Merges newParameterList into existingParameterList one level at a time, matching each (name,
     * index) slot. A slot may take a value from only one call. A slot that exists with a null
     * value can still be filled. If both sides carry a value, an exception is thrown, even when
     * the two class names are equal. Slots merged before the conflict stay in place.
     */
    private void addMappingsRecursive(IParameterList existingParameterList, IParameterList newParameterList) {
        StringEnumeration newNames = newParameterList.getNameEnumeration();
        while (newNames.hasMoreElements()) {
            String newName = newNames.nextElement();

            int[] indices = newParameterList.getIndices(newName);
            for (int currentIndex : indices) {
                // If the key doesn't exist in the objectFactory, add it...
                if (!existingParameterList.exists(newName, currentIndex)) {
                    // Creates a placeholder with a null value so that getParameter below always
                    // finds a parameter. If nothing ends up in it, the placeholder is pruned again
                    // after the recursion.
                    existingParameterList.set(newName, null, currentIndex);
                }

                IParameter existingParameter = existingParameterList.getParameter(newName, currentIndex);
                String existingValue = existingParameter.getValue();

                IParameter newParameter = newParameterList.getParameter(newName, currentIndex);
                String newValue = newParameter.getValue();

                // check if both of them have values...
                if (existingValue != null && newValue != null) {
                    // can't override the content...
                    throw new BIBaseRuntimeException(BaseObjectFactory.class, "DefaultObjectFactory_0015",
                            new Object[] { newName });
                }

                if (newValue != null) {
                    // we have a new value to set or "override" null...
                    existingParameter.setValue(newValue);
                }

                IParameterList existingChildList = existingParameter.getChildList();
                IParameterList newChildList = newParameter.getChildList();

                // test level below
                addMappingsRecursive(existingChildList, newChildList);

                // Removed empty parameters from final ParameterList
                if (existingChildList.isEmpty() && existingParameter.getValue() == null) {
                    // Prunes nodes that have neither a value nor children. Otherwise exists() and
                    // existsAny() in the lookup methods would report groups or types that map to
                    // nothing.
                    existingParameterList.remove(newName, currentIndex);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    synchronized public void addMappings(final Properties newMappings) {
        if (newMappings == null) {
            return;
        }

        // The caches also store null for lookups that found nothing. Clearing them first keeps a
        // cached miss from hiding a mapping that is added now. A null argument returns above, so
        // it leaves the caches and listeners untouched.
        resetCaches();

        // Translate the properties to ParameterList
        IParameterList newParameterList = ParameterConverter.createFromProperties(newMappings);

        addMappingsRecursive(mappings, newParameterList);

        // inform also to those who might hold an older mapping
        IChangeListener[] changeListeners = getChangeListeners();
        // Listeners run only after the merge is complete and while this instance's lock is held.
        // The first listener that throws stops the loop, so later listeners are not notified. The
        // merged mappings are kept either way.
        for (IChangeListener changeListener : changeListeners) {
            try {
                changeListener.notifyChange();
            } catch (Throwable t) {
                throw new BIBaseRuntimeException(t);
            }
        }
    }

    /**
     * 
     * Replace the input key and subkeys with null in the existingParameterList.
     * 
     * @param existingParameterList
     *            - parameter list to work on
     * @param toRemoveParameterList
     *            - parameter list that will be removed from existingParameterList
     *            <p>
     *            Example 1. The existingParameterList is given as:
     *            <p>
     *            <i>group_1.type_1.subtype_1=TestSubtypeImplClass1_1 <br/>
     *            group_1.type_1.subtype_1_1=TestSubtypeImplClass1_11 <br/>
     *            group_1.type_1=TestUnspecificImplClass </i>
     *            <p>
     *            Name of the toBeRemovedList = group_1.type_1 <br/>
     *            -> Will be replaced in existingParameterList with null. <br/>
     *            Value is null and the child list is empty -> remove level from
     *            existingParameterList.
     *            <p>
     *            Example 2. The existingParameterList is given as:
     *            <p>
     *            <i>group_1.type_1.subtype_1=TestSubtypeImplClass1_1 <br/>
     *            group_1.type_1.subtype_1_1=TestSubtypeImplClass1_11 <br/>
     *            group_1.type_1=TestUnspecificImplClass </i>
     *            <p>
     *            Name of the toBeRemovedList = group_1.type_1.subtype_1 <br/>
     *            -> Will be replaced in existingParameterList with null. <br/>
     *            Child view list still exists in existingParameterList after
     *            removing:
     *            <p>
     *            <i> group_1.type_1.subtype_1_1=TestSubtypeImplClass1_11 <br/>
     *            group_1.type_1=TestUnspecificImplClass </i>
     *            
     */
    private void removeMappingsRecursive(IParameterList existingParameterList, IParameterList toRemoveParameterList) {

        // Mirrors addMappingsRecursive. Every slot named in the request must already exist, or an
        // exception names it as name_index. A non-null value in the request clears the existing
        // value. The two values are not compared, so only the presence of a value matters.
        StringEnumeration toRemoveNames = toRemoveParameterList.getNameEnumeration();

        // travers the toRemoveParameterList
        while (toRemoveNames.hasMoreElements()) {

            String toRemoveName = toRemoveNames.nextElement();

            // get all children of the toRemoveName
            int[] indices = toRemoveParameterList.getIndices(toRemoveName);
            if (indices.length > 0) {

                for (int i : indices) {

                    // If the key doesn't exist in the objectFactory - throw
                    // exception...
                    if (!existingParameterList.exists(toRemoveName, i)) {
                        throw new BIBaseRuntimeException(Localization.class, Localization._DEFAULTOBJECTFACTORY_0017,
                                new Object[] { toRemoveName + "_" + i });
                    }

                    IParameter existingParameter = existingParameterList.getParameter(toRemoveName, i);

                    IParameter toRemoveParameter = toRemoveParameterList.getParameter(toRemoveName, i);

                    String existingValue = existingParameter.getValue();
                    String toRemoveValue = toRemoveParameter.getValue();

                    // a value to remove, but none is set?
                    if (existingValue == null && toRemoveValue != null) {
                        // The request asks to clear a value, but this slot only holds children.
                        throw new BIBaseRuntimeException(Localization.class, Localization._DEFAULTOBJECTFACTORY_0015,
                                new Object[] { toRemoveName });
                    }

                    if (toRemoveValue != null) {
                        // clear the existing value
                        existingParameter.setValue(null);
                    }

                    IParameterList existingChildList = existingParameter.getChildList();
                    IParameterList toRemoveChildList = toRemoveParameter.getChildList();

                    // test level below
                    removeMappingsRecursive(existingChildList, toRemoveChildList);

                    // Removed empty parameters from final ParameterList
                    if (existingChildList.isEmpty() && existingParameter.getValue() == null) {
                        // Drops the slot once it has no value and no children left, as in the
                        // second example in the method comment.
                        existingParameterList.remove(toRemoveName, i);
                    }
                }
            }
        }

    }

    /**
     * {@inheritDoc}
     */
    synchronized public void removeMappings(final Properties properties) {

        // Cleared before removal so that no cached class name outlives its mapping.
        resetCaches();

        // Translate the properties to ParameterList
        IParameterList toRemoveParameterList = ParameterConverter.createFromProperties(properties);

        removeMappingsRecursive(mappings, toRemoveParameterList);
    }

    /**
     * {@inheritDoc}
     */
    public Object instantiateType(final String group, final String type) {
        return instantiateType(group, type, EMPTY_CLASS_ARRAY, EMPTY_OBJECT_ARRAY);
    }

    /**
     * {@inheritDoc}
     */
    public Object instantiateType(final String group, final String type, Class[] signature, Object[] values) {
        // retrieve the className from the objectFactory.
        String className = getClassName(group, type);
        // An unmapped group or type returns null instead of throwing. Once a class name is found,
        // any failure in instantiateObject throws.
        if (className == null) {
            return null;
        } else {
            // Instantiate object.
            Object object = instantiateObject(className, signature, values);
            return object;
        }
    }

    /**
     * {@inheritDoc}
     */
    public Object instantiateObject(String className) {
        return instantiateObject(className, EMPTY_CLASS_ARRAY, EMPTY_OBJECT_ARRAY);
    }

    /**
     * {@inheritDoc}
     */
    final public Object instantiateObject(String className, Class[] signature, Object[] parameters) {
        Object object = null;
        Constructor constructor = null;

        // getClass(String) throws when the class cannot be loaded, so classObject is never null
        // below.
        Class classObject = getClass(className);

        // get constructor
        try {
            // getConstructor finds only public constructors whose parameter types match the
            // signature exactly. A subtype in the signature does not match a constructor declared
            // with its supertype.
            constructor = classObject.getConstructor(signature);
        } catch (NoSuchMethodException nsme) {
            // Builds the text for the error message, for example "(java.lang.String,int)". An
            // empty signature gives "()".
            String signatureString = "(";
            int n = signature.length;
            for (int i = 0; i < n; i++) {
                signatureString = signatureString + signature[i].getName();
                if (i + 1 != n) {
                    signatureString = signatureString + ",";
                }
            }
            signatureString = signatureString + ")";
            throw new BIBaseRuntimeException(BaseObjectFactory.class, "DefaultObjectFactory_0009", new Object[] {
                    className, signatureString }, nsme);
        }

        // instantiate object
        try {
            // The parameters must match the signature in count and types. A mismatch raises
            // IllegalArgumentException, which is not caught here and passes to the caller
            // unwrapped.
            object = constructor.newInstance(parameters);
        } catch (InvocationTargetException ite) {
            // Passes on the exception thrown by the constructor itself rather than the reflection
            // wrapper, and falls back to the wrapper when it has no target.
            Throwable targetException = ite.getTargetException();
            if (targetException == null) {
                targetException = ite;
            }
            throw new BIBaseRuntimeException(BaseObjectFactory.class, "DefaultObjectFactory_0010",
                    new Object[] { className }, targetException);
        } catch (IllegalAccessException iae) {
            throw new BIBaseRuntimeException(BaseObjectFactory.class, "DefaultObjectFactory_0010",
                    new Object[] { className }, iae);
        } catch (InstantiationException ie) {
            throw new BIBaseRuntimeException(BaseObjectFactory.class, "DefaultObjectFactory_0010",
                    new Object[] { className }, ie);
        }
        return object;
    }

    /**
     * {@inheritDoc}
     */
    public Class getClass(final String className) {
        Class classObject = null;
        try {
            classObject = this.getClassOrException(className);
        } catch (ClassNotFoundException cnfe) {
            throw new BIBaseRuntimeException(BaseObjectFactory.class, "DefaultObjectFactory_0008", new Object[] { className },
                    cnfe);
        }
        return classObject;
    }

    /**
     * {@inheritDoc}
     */
    public Class getClassOrException(final String className) throws ClassNotFoundException {
        Class classObject = null;

        // Retrieve class loader
        ClassLoader classLoader = ClassLoaderService.getInstance();

        // Try to take the class loader from the class loader service. Otherwise
        // use the class loader from whom the object factory was first loaded.
        if (classLoader == null) {
            // This is the no-argument Object.getClass(), not the getClass(String) overload, so it
            // yields the loader of the runtime class of this instance.
            classLoader = getClass().getClassLoader();
        }

        // get the class object.
        if (classLoader == null) {
            // Reached only when neither the service nor this class provides a loader.
            classObject = Class.forName(className);
        } else {
            classObject = classLoader.loadClass(className);
        }

        return classObject;
    }

    /**
     * {@inheritDoc}
     */
    synchronized public IParameterList getGroup(final String group) {
        if (group == null) {
            return null;
        }

        // A cached null means the group was looked up and is missing. containsKey tells that apart
        // from a group that was never looked up.
        IParameterList groupList = cachedGroupLists.get(group);
        if (groupList == null && !cachedGroupLists.containsKey(group)) {

            if (mappings.exists(group)) {
                IParameter groupParameter = mappings.getParameter(group);
                // Important to get unmodifiable copy.
                groupList = groupParameter.getChildList().copy().setUnmodifiable();
            }
            // The same unmodifiable copy is returned on every call until the next addMappings or
            // removeMappings clears the cache.
            cachedGroupLists.put(group, groupList);
        }
        return groupList;
    }

    /**
     * {@inheritDoc}
     */
    synchronized public String[] getGroups() {
        if (cachedGroups == null) {
            // Computed once and then returned as the same array until the caches are reset.
            cachedGroups = mappings.getNames();
        }
        return cachedGroups;
    }

    /**
     * {@inheritDoc}
     */
    synchronized public String[] getTypes(final String group) {
        if (group == null) {
            return null;
        }

        String[] types = cachedTypes.get(group);
        if (types == null && !cachedTypes.containsKey(group)) {

            if (mappings.exists(group)) {
                types = mappings.getParameter(group).getChildList().getNames();
            }
            cachedTypes.put(group, types);
        }
        return types;
    }

    /**
     * {@inheritDoc}
     */
    synchronized public String[] getSubtypes(String group, String type) {
        if ((group == null) || (type == null)) {
            return null;
        }

        // Creates the per-group map even for an unknown group, so the misses of that group are
        // cached as well.
        Map<String, String[]> typeMap = cachedSubtypes.get(group);
        if (typeMap == null) {
            typeMap = new HashMap<String, String[]>(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
            cachedSubtypes.put(group, typeMap);
        }

        String[] subtypes = typeMap.get(type);
        if (subtypes == null && !typeMap.containsKey(type)) {

            if (mappings.exists(group)) {
                // Get child list
                IParameterList types = mappings.getParameter(group).getChildList();
                if (types.exists(type)) {
                    subtypes = types.getParameter(type).getChildList().getNames();
                }
            }
            typeMap.put(type, subtypes);
        }

        return subtypes;
    }

    /**
     * {@inheritDoc}
     */
    synchronized public String getClassName(final String group, final String type) {
        if ((group == null) || (type == null)) {
            return null;
        }

        // Layout of this cache: group to (type to class name). A null value marks a type that was
        // looked up and not found.
        Map<String, String> types = cachedClassNames.get(group);
        if (types == null) {
            types = new HashMap<String, String>(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
            cachedClassNames.put(group, types);
        }

        String className = types.get(type);
        if (className == null && !types.containsKey(type)) {

            if (mappings.exists(group)) {
                // Get child list
                IParameterList groupList = mappings.getParameter(group).getChildList();
                // Only the value of the type node counts; subtypes are ignored. With only
                // group_1.type_1.subtype_1=X mapped, the type node has a null value, so this
                // returns null and the null is cached.
                className = groupList.getValueWithDefault(type, null);
            }
            // we add NULL, if the type does not exist. This applies also to the
            // root node.
            types.put(type, className);
        }
        return className;
    }

    /**
     * {@inheritDoc}
     */
    synchronized public String getClassName(final String group, final String type, final String subtype) {
        if ((group == null) || (type == null) || (subtype == null)) {
            return null;
        }

        // groupCache enthaelt alle cacheEntrys fuer spezifische Eintraege
        Map groupCache = cachedSubtypeClassNames.get(group);
        if (groupCache == null) {
            groupCache = new HashMap(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
            cachedSubtypeClassNames.put(group, groupCache);
        }

        // typeCache enthaelt alle subtypes fÃ¼r einen typen
        Map<String, String> typeCache = (Map<String, String>) groupCache.get(type);
        if (typeCache == null) {
            // Jeder Eintrag in typeCache ist ein Ergebnis fuer einen
            // spezifischen Subtype-Lookup.
            typeCache = new HashMap<String, String>(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
            groupCache.put(type, typeCache);
        }

        String className = typeCache.get(subtype);
        if (className == null && !typeCache.containsKey(subtype)) {

            // Wenn die Mappings fuer die GroupId vorhanden sind
            if (mappings.existsAny(group)) {

                // Alle Indizes, die mit dme groupName vorhanden sind.
                int[] indices = mappings.getIndices(group);
                // An empty index array at any level leaves className null, and that null is cached
                // below.
                if (indices.length > 0) {

                    // Hole das MaxIndex, maximaler Index aller mit dem
                    // groupName vorhandenen Mappings.
                    int maxIndex = indices[indices.length - 1];

                    // groupList ist der Parameter mit dem subGroup Namen hinter
                    // dem Index und deren childList mit den Typen
                    IParameterList groupList = mappings.getParameter(group, maxIndex).getChildList();

                    // Wenn die Mappings fuer den Type vorhanden sind
                    if (groupList.existsAny(type)) {

                        // Alle Indizes, die mit dieser Typregelung vorhanden
                        // sind
                        int[] indicesType = groupList.getIndices(type);
                        if (indicesType.length > 0) {

                            // Hole das MaxIndex, maximaler Index aller mit dem
                            // typeName vorhandenen Mappings.
                            int maxIndexType = indicesType[indicesType.length - 1];

                            // typeList ist der Parameter mit dem type Namen
                            // hinter dem Index und deren childList mit den
                            // subtypen
                            IParameterList typeList = groupList.getParameter(type, maxIndexType).getChildList();

                            // Alle Indizes, die mit dem subType vorhanden sind.
                            int[] indicesTypeList = typeList.getIndices(subtype);
                            if (indicesTypeList.length > 0) {

                                // Hole das MaxIndex, maximaler Index aller mit
                                // dem subType vorhandenen Mappings.
                                int maxIndexTypeList = indicesTypeList[indicesTypeList.length - 1];

                                className = typeList.getValueWithDefault(subtype, maxIndexTypeList, null);
                            }
                        }
                    }

                }

            }

            // Eintrag (ggf auch null) in den Cache schreiben
            typeCache.put(subtype, className);

        }
        return className;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return mappings.toString();
    }

    /**
     * Returns the registration activator.
     * 
     * @return the registration activator
     */
    public IRegistrationActivator getRegistrationActivator() {
        return registrationActivator;
    }

    /**
     * Sets the registration activator.
     * 
     * @param registrationActivator
     */
    public void setRegistrationActivator(final IRegistrationActivator registrationActivator) {
        this.registrationActivator = registrationActivator;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void serviceShutdown() {
    }

    /**
     * {@inheritDoc}
     */
    public void registerChangeListener(final IChangeListener changeListener) {
        synchronized (MONITOR_LOCK) {
            // Duplicates, judged by equals, are ignored, so each listener is notified at most once
            // per change.
            if (!m_changeListeners.contains(changeListener)) {
                m_changeListeners.add(changeListener);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void unregisterChangeListener(final IChangeListener changeListener) {
        synchronized (MONITOR_LOCK) {
            m_changeListeners.remove(changeListener);
        }
    }

    /**
     * Retrieves all changeListeners.
     * 
     * @return the changeListeners
     */
    final protected synchronized IChangeListener[] getChangeListeners() {
        // Copies the listeners into an array so the notification loop works on a snapshot.
        // Listeners registered or unregistered during notification do not affect the running loop.
        IChangeListener[] changeListeners = new IChangeListener[m_changeListeners.size()];
        changeListeners = m_changeListeners.toArray(changeListeners);
        return changeListeners;
    }

}
