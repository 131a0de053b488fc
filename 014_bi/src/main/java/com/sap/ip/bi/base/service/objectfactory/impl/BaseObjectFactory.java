package com.sap.ip.bi.base.service.objectfactory.impl;

import com.sap.ip.bi.base.bundle.IRegistrationActivator;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterConverter;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.classloader.ClassLoaderService;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.base.service.objectfactory.IChangeListener;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectTypeSupport;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectType;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.util.CollectionUtils;
import com.sap.ip.bi.util.StringEnumeration;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * This is the default object factory.
 * <p>
 * It reads the object type mappings from properties.
 * </p>
 */
public class BaseObjectFactory extends ObjectFactoryService implements IObjectFactoryBase {

	private static final Class<?>[] EMPTY_SIGNATURE = new Class[0];
	
	private static final String THIS_REF = "com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService.getInstance()"; //$NON-NLS-1$

	/** The change listeners. */
	private final List<IChangeListener> m_changeListeners = new ArrayList<IChangeListener>();
	
	/** The mappings. */
	private final IParameterList m_mappings = ParameterFactory.createParameterList();

	/** The base activator. */
	private IRegistrationActivator m_registrationActivator = null;

	// cache for fast access
	/** The Constant INITAL_CACHE_SIZE. */
	private static final int INITAL_CACHE_SIZE = 10;
	
	/** The cached group lists. */
	private final Map<String, IParameterList> m_cachedGroupLists = 
		new HashMap<String, IParameterList>(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
	
	/** The cached groups. */
	private String[] m_cachedGroups;
	
	/** The cached types. */
	private final Map<String, String[]> m_cachedTypes = 
		new HashMap<String, String[]>(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
	
	/** The cached subtypes. */
	private final Map<String, Map<String, String[]>> m_cachedSubtypes = 
		new HashMap<String, Map<String, String[]>>(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
	
	/** The cached class names. */
	private final Map<String, Map<String, String>> m_cachedClassNames = 
		new HashMap<String, Map<String, String>>(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
	
	/** The cached subtype class names. */
	private final Map<String, Map<String, Map<String, String>>> m_cachedSubtypeClassNames = 
		new HashMap<String, Map<String, Map<String, String>>>(CollectionUtils
				.calculateHashMapSize(INITAL_CACHE_SIZE));

	// creation
	/**
	 * Creates and registers the default object factory if no instance exists
	 * yet.
	 * 
	 * @return the i object factory base
	 */
	public static IObjectFactoryBase init() {
		return init(null);
	}
	
	/**
	 * Creates and registers the default object factory if no instance exists
	 * yet.
	 * 
	 * @param properties
	 *            The properties. Can be null in which case no mappings are
	 *            added
	 * @return the i object factory base
	 */
	public static IObjectFactoryBase init(final Properties properties) {
		// Only the first call creates the factory. Properties passed to later calls are ignored,
		// and the instance that is already registered is returned.
		synchronized (MONITOR_LOCK) {
			if (getInstance() == null) {
				final IObjectFactoryBase objectFactory;

				if (properties == null) {
					objectFactory = new BaseObjectFactory();
				} else {
					objectFactory = new BaseObjectFactory(properties);
				}
				setInstance(objectFactory);
			}
			return getInstanceBase();
		}
	}
	
	/**
	 * Constructor using the values from the supplied properties.
	 *
	 * @param mappings the mappings
	 */
	public BaseObjectFactory(final Properties mappings) {
		// Runs after this() so that the cache fields exist when addMappings resets them. No
		// listeners can be registered yet at this point.
		this();
		addMappings(mappings);
	}

	/**
	 * Creates an object factory without mappings.
	 */
	public BaseObjectFactory() {
		
	}

	/**
	 * Reset caches.
	 */
	private void resetCaches() {
		// Must run whenever m_mappings changes, because every cache below is derived from it.
		synchronized (MONITOR_LOCK) {
			m_cachedGroupLists.clear();
			m_cachedGroups = null;
			m_cachedTypes.clear();
			m_cachedSubtypes.clear();
			m_cachedClassNames.clear();
			m_cachedSubtypeClassNames.clear();
		}
	}
	
	/**
	 * Adds the mappings recursive into root parameter list.
	 * <p>
	 * Differing values for existing entries are logged as errors.
	 * </p>
	 *
	 * @param existingParameterList the existing parameter list
	 * @param newParameterList the new parameter list
	 * @param enforceOverwrite overwrite existing parameters
	 */
	private void addMappingsRecursive(final IParameterList existingParameterList, final IParameterList newParameterList,
			final boolean enforceOverwrite) {
		final StringEnumeration newNames = newParameterList.getNameEnumeration();
		while (newNames.hasMoreElements()) {
			final String newName = newNames.nextElement();
			final int[] indices = newParameterList.getIndices(newName);

			for (final int currentIndex : indices) {
				// A null-valued placeholder is created first so that getParameter below always
				// returns a node to merge the value and the child list into.
				if (!existingParameterList.exists(newName, currentIndex)) {
					// Create a parameter with a null value if it did not exist yet
					existingParameterList.set(newName, null, currentIndex);
				}

				final IParameter existingParameter = existingParameterList.getParameter(newName, currentIndex);
				final String existingValue = existingParameter.getValue();
				final IParameter newParameter = newParameterList.getParameter(newName, currentIndex);
				final String newValue = newParameter.getValue();

				// A mismatch is logged only when both sides carry a value. It is logged even when
				// enforceOverwrite is true and the new value then replaces the old one. If logging
				// or localization is not available yet, the mismatch passes silently.
				if ((existingValue != null) && (newValue != null) && (!newValue.equals(existingValue))) {
					// Value mismatch -> log error

					final ILogging logging = LoggingService.getInstance();
					final ILocalization localizationService = LocalizationService.getInstance(Locale.ENGLISH);

					if ((logging != null) && (localizationService != null)) {
						logging.getLocation(getClass()).log(Severity.ERROR,
								localizationService.getLocalizableText(
										BaseObjectFactory.class, "DefaultObjectFactory_0015", //$NON-NLS-1$ 
								new Object[] { newName }));
					}
				}
				
				// A null new value never clears an existing value. Without enforceOverwrite, an
				// existing value always wins and only missing values and children are filled in.
				if (newValue != null) {
					if (enforceOverwrite || (existingValue == null)) {
						existingParameter.setValue(newValue);
					}
				}
				
				final IParameterList existingChildList = existingParameter.getChildList();
				final IParameterList newChildList = newParameter.getChildList();

				addMappingsRecursive(existingChildList, newChildList, enforceOverwrite);
				// Removes the placeholder created above again when the merge left it with no value
				// and no children. This keeps a new entry that carried neither a value nor
				// children from leaving an empty node in the mappings.
				if ((existingChildList.isEmpty()) && (existingParameter.getValue() == null)) {
					existingParameterList.remove(newName, currentIndex);
				}
			}
		}
	}

	/**
	 * Method to add class mappings to the object factory. Existing values are
	 * overwritten; differing values are logged as errors.
	 * 
	 * @param mappings
	 *            The properties which hold the additional mappings.
	 */
	public void addMappings(final Properties mappings) {
		addMappings(mappings, true);
	}

	/**
	 * Adds the mappings.
	 *
	 * @param mappings the mappings
	 * @param enforceOverwrite enforce overwrite if some value in the properties does exist
	 */
	public void addMappings(final Properties mappings, final boolean enforceOverwrite) {
		if (mappings == null) {
			return;
		}
		synchronized (MONITOR_LOCK) {
			// Every cache is derived from m_mappings, so the caches are cleared in the same locked
			// section as the change. No reader can then rebuild a cache from the old state.
			resetCaches();
			final IParameterList newParameterList = ParameterConverter.createFromProperties(mappings);
			addMappingsRecursive(m_mappings, newParameterList, enforceOverwrite);

			/*
			 * we notify all registered listeners about the change
			 */
			for (final IChangeListener changeListener : getChangeListeners()) {
				try {
					changeListener.notifyChange();
				} catch (Throwable t) {
					throw new BIBaseRuntimeException(t);
				}
			}
		}
	}

	/**
	 * Removes the given mappings recursively from the existing parameter list.
	 * Entries left without value and children are removed.
	 * 
	 * @param existingParameterList
	 *            existing parameter list
	 * @param toRemoveParameterList
	 *            mappings list
	 */
	private void removeMappingsRecursive(final IParameterList existingParameterList, final IParameterList toRemoveParameterList) {
		final StringEnumeration toRemoveNames = toRemoveParameterList.getNameEnumeration();
		while (toRemoveNames.hasMoreElements()) {
			final String toRemoveName = toRemoveNames.nextElement();
			final int[] indices = toRemoveParameterList.getIndices(toRemoveName);
			// A name with no indices has nothing to remove.
			if (indices.length <= 0) {
				continue;
			}

			for (final int paramIndex : indices) {
				if (!existingParameterList.exists(toRemoveName, paramIndex)) {
					continue;
				}

				final IParameter existingParameter = existingParameterList.getParameter(toRemoveName, paramIndex);
				final String existingValue = existingParameter.getValue();
				final IParameter toRemoveParameter = toRemoveParameterList.getParameter(toRemoveName, paramIndex);
				final String toRemoveValue = toRemoveParameter.getValue();

				// Removing a value that is absent throws. Entries handled earlier in this call,
				// and the caches, are already changed at that point.
				if ((existingValue == null) && (toRemoveValue != null)) {
					// The value to remove is not present
					throw new BIBaseRuntimeException(Localization.class, Localization._DEFAULTOBJECTFACTORY_0015,
							new Object[] { toRemoveName });
				}
				
				// The existing value is cleared whenever the removal entry carries any value. The
				// two values are not compared.
				if (toRemoveValue != null) {
					existingParameter.setValue(null);
				}

				final IParameterList existingChildList = existingParameter.getChildList();
				final IParameterList toRemoveChildList = toRemoveParameter.getChildList();
				removeMappingsRecursive(existingChildList, toRemoveChildList);
				// Same cleanup as when adding: a node left without a value and without children is
				// dropped from its parent list.
				if ((existingChildList.isEmpty()) && (existingParameter.getValue() == null)) {
					existingParameterList.remove(toRemoveName, paramIndex);
				}
			}
		}
	}

	/**
	 * Method to remove class mappings from the object factory.
	 * 
	 * @param mappings
	 *            The properties which hold the mappings.
	 */
	public void removeMappings(final Properties mappings) {
		synchronized (MONITOR_LOCK) {
			resetCaches();
			final IParameterList toRemoveParameterList = ParameterConverter.createFromProperties(mappings);
			removeMappingsRecursive(m_mappings, toRemoveParameterList);
		}
	}

	/**
	 * This instantiates the implementation class defined in the mappings. It
	 * uses the default constructor i.e. without parameters.
	 * 
	 * @param group
	 *            name of the group
	 * @param type
	 *            type in the group
	 * 
	 * @return Object - a newly created implementation; null if no
	 *         entry was found
	 * @throws BIBaseRuntimeException
	 *             if the class is not found or if it cannot be instantiated
	 */
	public Object instantiateType(final String group, final String type) {
		return instantiateType(group, type, EMPTY_CLASS_ARRAY, EMPTY_OBJECT_ARRAY);
	}

	/**
	 * This instantiates the implementation class defined in the mappings.
	 * 
	 * @param group
	 *            name of the group
	 * @param type
	 *            type in the group
	 * @param signature
	 *            Signature of class parameters
	 * @param parameters
	 *            Instance parameters of the constructor
	 * 
	 * @return Object - a newly created implementation; null if no
	 *         entry was found
	 * @throws BIBaseRuntimeException
	 *             if the class is not found or if it cannot be instantiated
	 */
	public Object instantiateType(final String group, final String type, final Class<?>[] signature,
			final Object[] parameters) {
		// Returns null when no mapping exists. A mapped class that cannot be loaded or constructed
		// throws instead.
		final String className = getClassName(group, type);
		if (className == null) {
			return null;
		}
		final Object object = instantiateObject(className, signature, parameters);
		
		return object;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object instantiateObject(ISessionAnchor sessionAnchor, IObjectDescription objectDescription) {
		return instantiateObject(sessionAnchor, objectDescription, false);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IObjectTypeSupport instantiateObject(ISessionAnchor sessionAnchor, IObjectDescription objectDescription,
			boolean gracefullFailure) {
		if (objectDescription == null) {
			if (gracefullFailure) {
				return null;
			}
			throw new BIBaseRuntimeException("No object description given");
		}

		// Served from the group cache, so this is the shared unmodifiable copy of the OBJECT_TYPE
		// children.
		IParameterList objectTypeList = getGroup("OBJECT_TYPE");
		if (objectTypeList == null) {
			throw new BIBaseRuntimeException("No entries found at all for 'OBJECT_TYPE_xxx'");
		}

		String objectTypeGroupName = objectDescription.getObjectType().getName();
 
		IParameter group = null;
		if (objectTypeList.exists(objectTypeGroupName)) {
			group = objectTypeList.getParameter(objectTypeGroupName);
		} else if (gracefullFailure) {
			return null;
		} else {
			throw new BIBaseRuntimeException(
					"No entry found for '" + "OBJECT_TYPE" + "_" + objectTypeGroupName + "' in mapping.properties."); //$NON-NLS-3$
		}

		IObjectTypeSupport object = null;
		// With a subtype, only the child named by the subtype is tried; the group's own value and
		// its other children are not used. checkAndCreateService turns any failure into null, so
		// an unusable subtype entry yields null here even when gracefullFailure is false.
		if (objectDescription.hasSubType() && (objectDescription.getSubType() != null)) {
			if (!group.hasChildren()) {
				if (gracefullFailure) {
					return null;
				} else {
					throw new BIBaseRuntimeException("No entry found for '" + "OBJECT_TYPE" + "_"
							+ objectTypeGroupName + "' in mapping.properties."); //$NON-NLS-3$
				}
			}

			String className = group.getChildList().getValue(objectDescription.getSubType());
			object = checkAndCreateService(sessionAnchor, className, objectDescription);
		} else {
			// Without a subtype, the group's own value is tried first. After that, each child with
			// a value is tried in enumeration order, and the first object that accepts the
			// description wins.
			if (group.hasValue()) {
				object = checkAndCreateService(sessionAnchor, group.getValue(), objectDescription);
			}

			if ((object == null) && (group.hasChildren())) {
				final IParameterList groupChildren = group.getChildList();
				final ParameterEnumeration parameters = groupChildren.getParameters();

				while (parameters.hasMoreElements()) {
					IParameter parameter = parameters.nextElement();
					if (parameter.hasValue()) {
						object = checkAndCreateService(sessionAnchor, parameter.getValue(), objectDescription);
						if (object != null) {
							break;
						}
					}
				}
			}
		}

		// initialization runs only on the object that isApplicable accepted. A failure there is
		// wrapped and thrown whatever gracefullFailure says.
		if (object != null) {
			try {
				object.initialization(objectDescription);
			} catch (Exception e) {
				throw new BIBaseRuntimeException("Object Initialization", e);
			}
		}

		return object;
	}

	/**
	 * Check and create service.
	 *
	 * @param sessionAnchor the session anchor
	 * @param className the class name
	 * @param objectDescription the object description
	 * @return the i object type support
	 */
	private IObjectTypeSupport checkAndCreateService(ISessionAnchor sessionAnchor, String className,
			IObjectDescription objectDescription) {
		// Any Throwable is caught, including a ClassCastException for a class that does not
		// implement IObjectTypeSupport. It is logged and turned into null so that the caller can
		// go on to the next candidate.
		try {
			final IObjectTypeSupport object = (IObjectTypeSupport) instantiateObject(sessionAnchor, className);
			if (!object.isApplicable(objectDescription)) {
				return null;
			}
			return object;
		} catch (Throwable t) {
			if (LoggingService.getInstance() != null) {
				LoggingService.getInstance().getLocation(ObjectType.class).catching(t);
			}
			return null;
		}
	}

	/**
	 * This instantiates the implementation class defined in the mappings. It
	 * uses the default constructor i.e. without parameters.
	 * 
	 * @param sessionAnchor
	 *            session anchor giving access to a session. Can be null if a
	 *            session is not available
	 * @param className
	 *            name of the class
	 * @return Object - a newly created implementation
	 * @throws BIBaseRuntimeException
	 *             if the class is not found or if it cannot be instantiated
	 */
	public Object instantiateObject(final ISessionAnchor sessionAnchor, final String className) {
		return instantiateObject(sessionAnchor, className, EMPTY_CLASS_ARRAY, EMPTY_OBJECT_ARRAY);
	}

	/**
     * {@inheritDoc}
     */
	public Object instantiateObjectIfPossible(ISessionAnchor sessionAnchor, String className) {
		return instantiateObjectIfPossible(sessionAnchor, className, EMPTY_CLASS_ARRAY, EMPTY_OBJECT_ARRAY);
	}

	/**
	 * This instantiates the implementation class defined in the mappings. It
	 * uses the default constructor i.e. without parameters.
	 * <p>
	 * Should be avoided. Should be called with sessionAnchor param.
	 * </p>
	 * 
	 * @deprecated Provide ISessionAnchor for indirect access to the session or
	 *             use {@link #instantiateObject(ISessionAnchor,String)}
	 * 
	 * @param className
	 *            name of the class
	 * @return Object - a newly created implementation
	 * @throws BIBaseRuntimeException
	 *             if the class is not found or if it cannot be instantiated
	 */
	public Object instantiateObject(final String className) {
		// Records the call without a session anchor before delegating with a null anchor.
		DeprecationManager.checkSessionAnchorUsage();
		return instantiateObject(null, className, EMPTY_CLASS_ARRAY, EMPTY_OBJECT_ARRAY);
	}

	/**
	 * This instantiates the implementation class defined in the mappings.
	 * <p>
	 * Should be avoided. Should be called with sessionAnchor param.
	 * </p>
	 * 
	 * @deprecated Provide ISessionAnchor for indirect access to the session or
	 *             use {@link #instantiateObject(ISessionAnchor,String,Class[],Object[])}
	 * 
	 * @param className
	 *            name of the class
	 * @param signature
	 *            Signature of constructor parameters
	 * @param parameters
	 *            Instance parameters of the constructor
	 * @return Object - a newly created implementation
	 * @throws BIBaseRuntimeException
	 *             if the class is not found, or cannot be instantiated, or is
	 *             missing the right constructor
	 */
	public final Object instantiateObject(final String className, final Class<?>[] signature,
			final Object[] parameters) {
		// Records the call without a session anchor before delegating with a null anchor.
		DeprecationManager.checkSessionAnchorUsage();
		return instantiateObject(null, className, signature, parameters);
	}

	/**
	 * This instantiates the implementation class defined in the mappings.
	 * 
	 * @param sessionAnchor
	 *            session anchor giving access to a session. Can be null if a
	 *            session is not available
	 * @param className
	 *            name of the class
	 * @param signature
	 *            Signature of constructor parameters
	 * @param parameters
	 *            Instance parameters of the constructor
	 * 
	 * @return Object - a newly created implementation
	 * @throws BIBaseRuntimeException
	 *             if the class is not found, or cannot be instantiated, or is
	 *             missing the right constructor
	 */
	public Object instantiateObject(final ISessionAnchor sessionAnchor, final String className,
			final Class<?>[] signature, final Object[] parameters) {
		Object object = null;
		final Constructor<?> constructor = checkConstructorExistance(className, signature);
		if (constructor == null) {
			String signatureString = "("; //$NON-NLS-1$
			// Builds the signature for the error text. For example, {String.class, int.class}
			// gives "(java.lang.String,int)" and an empty signature gives "()".
			for (int i = 0, count = signature.length; i < count; i++) {
				signatureString += signature[i].getName();
				if (i + 1 != count) {
					signatureString += ","; //$NON-NLS-1$
				}
			}
			signatureString += ")"; //$NON-NLS-1$
			throw new BIBaseRuntimeException(BaseObjectFactory.class, "DefaultObjectFactory_0009", //$NON-NLS-1$ 
					new Object[] { className, signatureString });
		}
		object = createObject(sessionAnchor, className, parameters, constructor);
		
		return object;
	}

	/**
	 * Check if constructor exits. If it does instantiate object. If not, return
	 * null.
	 * 
	 * @param className
	 *            name of class to be instantiated
	 * @param signature
	 *            signature of constructor
	 * @return implementation of the class; null if it wasn't possible;
	 */
	public Object instantiateObjectIfPossible(final ISessionAnchor sessionAnchor, final String className,
			final Class<?>[] signature, final Object[] parameters) {
		Object object = null;
		// Only a missing constructor gives null here. An unknown class still throws from getClass,
		// and a failing constructor still throws from createObject.
		final Constructor<?> constructor = checkConstructorExistance(className, signature);
		if (constructor == null) {
			return null;
		}
		object = createObject(sessionAnchor, className, parameters, constructor);
		
		return object;
	}

	/**
	 * Check constructor existence.
	 *
	 * @param className the class name
	 * @param signature the signature
	 * @return the constructor
	 */
	private Constructor<?> checkConstructorExistance(final String className, final Class<?>[] signature) {
		Constructor<?> constructor = null;
		final Class<?> classObject = getClass(className);
		try {
			// getConstructor finds only public constructors whose parameter types match the
			// signature exactly.
			constructor = classObject.getConstructor(signature);
		} catch (NoSuchMethodException nsme) {
			return null;
		}
		return constructor;
	}

	/**
	 * Creates the object.
	 *
	 * @param sessionAnchor The session anchor
	 * @param className the class name
	 * @param parameters the parameters
	 * @param constructor the constructor
	 * @return the object
	 */
	private Object createObject(final ISessionAnchor sessionAnchor, final String className, final Object[] parameters,
			final Constructor<?> constructor) {
		Object object;
		try {
			object = constructor.newInstance(parameters);
		} catch (final InvocationTargetException ite) {
			// The exception thrown by the constructor itself is reported as the cause. The wrapper
			// is used only when it carries no target.
			Throwable targetException = ite.getTargetException();
			if (targetException == null) {
				targetException = ite;
			}
			throw new BIBaseRuntimeException(BaseObjectFactory.class, "DefaultObjectFactory_0010", //$NON-NLS-1$
					new Object[] { className }, targetException);
		} catch (final IllegalAccessException iae) {
			throw new BIBaseRuntimeException(BaseObjectFactory.class, "DefaultObjectFactory_0010", //$NON-NLS-1$
					new Object[] { className }, iae);
		} catch (final InstantiationException ie) {
			throw new BIBaseRuntimeException(BaseObjectFactory.class, "DefaultObjectFactory_0010", //$NON-NLS-1$
					new Object[] { className }, ie);
		}
		
		return object;
	}
	
	/**
	 * This instantiates the given class. It uses the empty constructor.
	 *
	 * @param <A> the generic type
	 * @param session The session. Can be null if a session is not available
	 * @param clazz the clazz
	 * @return a newly created implementation
	 */
	public <A> A instantiateObject(final ISessionAnchor session, final Class<? extends A> clazz) {

		Constructor<? extends A> constructor;
		try {
			// Requires a public no-argument constructor. Exceptions from the constructor are
			// wrapped unchecked.
			constructor = clazz.getConstructor(EMPTY_SIGNATURE);
		} catch (NoSuchMethodException nsme) {
			throw new RuntimeException("");
		}

		try {
			final A newInstance = constructor.newInstance();
			return newInstance;
		} catch (final InvocationTargetException ite) {
			throw new RuntimeException(ite);
		} catch (final IllegalAccessException iae) {
			throw new RuntimeException(iae);
		} catch (final InstantiationException ie) {
			throw new RuntimeException(ie);
		}
	}

	/**
	 * This retrieves the class reflecting the implementation class defined in
	 * the mappings.
	 *
	 * @param className            name of the class
	 * @return implementation of the class
	 * @throws BIBaseRuntimeException the BI base runtime exception
	 */
	public Class<?> getClass(final String className) {
		Class<?> classObject = null;
		try {
			classObject = getClassOrException(className);
		} catch (final ClassNotFoundException cnfe) {
			throw new BIBaseRuntimeException(BaseObjectFactory.class, "DefaultObjectFactory_0008", //$NON-NLS-1$
					new Object[] { className }, cnfe);
		}

		return classObject;
	}

	/**
	 * Gets the class or exception.
	 *
	 * @param className the class name
	 * @return the class or exception
	 * @throws ClassNotFoundException the class not found exception
	 */
	public Class<?> getClassOrException(final String className) throws ClassNotFoundException {
		Class<?> classObject = null;
		ClassLoader classLoader = ClassLoaderService.getInstance();
		if (classLoader == null) {
			// This calls the inherited no-argument Object.getClass(), not the getClass(String)
			// overload, so the fallback is the loader that loaded this factory. Class.forName is
			// used only when neither a service loader nor that loader is available.
			classLoader = getClass().getClassLoader();
		}
		if (classLoader == null) {
			classObject = Class.forName(className);
		} else {
			classObject = classLoader.loadClass(className);
		}
		return classObject;
	}

	/**
	 * This retrieves a group from the mappings.
	 * 
	 * @param group
	 *            name of the group
	 * @return unmodifiable copy of the group's list; null if group is null or
	 *         does not exist
	 */
	public IParameterList getGroup(final String group) {
		if (group == null) {
			return null;
		}

		synchronized (MONITOR_LOCK) {
			IParameterList groupList = m_cachedGroupLists.get(group);

			// A cached null marks a group that is known to be absent. containsKey separates that
			// case from a group not looked up yet, so repeated misses do not walk the mappings
			// again.
			if ((groupList == null) && (!m_cachedGroupLists.containsKey(group))) {
				if (m_mappings.exists(group)) {
					final IParameter groupParameter = m_mappings.getParameter(group);
					// The copy is made once per group and shared by all callers until the next
					// cache reset. It is unmodifiable, so callers cannot change it.
					groupList = groupParameter.getChildList().copy().setUnmodifiable();
				}

				m_cachedGroupLists.put(group, groupList);
			}

			return groupList;
		}
	}

	/**
	 * Returns all groups within the mappings.
	 * 
	 * @return Array of group names
	 */
	public String[] getGroups() {
		synchronized (MONITOR_LOCK) {
			if (m_cachedGroups == null) {
				// Every caller gets the same cached array until the mappings change.
				m_cachedGroups = m_mappings.getNames();
			}

			return m_cachedGroups;
		}
	}

	/**
	 * Returns all types within a group in the mappings.
	 * 
	 * @param group
	 *            name of the group
	 * 
	 * @return Array of strings containing the names of the types within a group;
	 *         null if group is null or no types are found
	 */
	public String[] getTypes(final String group) {
		if (group == null) {
			return null;
		}

		synchronized (MONITOR_LOCK) {
			String[] types = m_cachedTypes.get(group);
			if ((types == null) && (!m_cachedTypes.containsKey(group))) {
				if (m_mappings.exists(group)) {
					types = m_mappings.getParameter(group).getChildList().getNames();
				}

				m_cachedTypes.put(group, types);
			}

			return types;
		}
	}

	/**
	 * This returns the array of subtypes within a type.
	 * 
	 * @param group
	 *            name of the group
	 * @param type
	 *            type within group
	 * 
	 * @return Array of strings containing the names of the subtypes; null if
	 *         group is null or type is null or if no subtypes are found
	 */
	public String[] getSubtypes(final String group, final String type) {
		if ((group == null) || (type == null)) {
			return null;
		}

		synchronized (MONITOR_LOCK) {
			Map<String, String[]> typeMap = m_cachedSubtypes.get(group);
			// The per-group map is created even for a group that does not exist, so that a miss
			// for the type can be cached in it.
			if (typeMap == null) {
				typeMap = new HashMap<String, String[]>(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
				m_cachedSubtypes.put(group, typeMap);
			}
			String[] subtypes = typeMap.get(type);

			if ((subtypes == null) && (!typeMap.containsKey(type))) {
				if (m_mappings.exists(group)) {
					final IParameterList types = m_mappings.getParameter(group).getChildList();

					if (types.exists(type)) {
						subtypes = types.getParameter(type).getChildList().getNames();
					}
				}

				typeMap.put(type, subtypes);
			}

			return subtypes;
		}
	}

	/**
	 * This retrieves the value from the mapping definition for a group and a type.
	 * Regarding the registry concept it returns always the default value.
	 * 
	 * @param group
	 *            name of the group
	 * @param type
	 *            type within group
	 * 
	 * @return Class name; null if group is null or type is null or if type's
	 *         default value cannot be found
	 */
	public String getClassName(final String group, final String type) {
		if ((group == null) || (type == null)) {
			return null;
		}

		String className = null;
		synchronized (MONITOR_LOCK) {
			Map<String, String> types = m_cachedClassNames.get(group);
			if (types == null) {
				types = new HashMap<String, String>(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
				m_cachedClassNames.put(group, types);
			}

			if (types.containsKey(type)) {
				className = types.get(type);
			} else {
				if (m_mappings.exists(group)) {
					final IParameterList groupList = m_mappings.getParameter(group).getChildList();
					IParameter child = groupList.getParameter(type);
					if (child != null) {
						// When the type has children, the value of the first child in enumeration
						// order is taken, even if it is null. For example, children a=X and b=Y
						// give X when a comes first.
						if (child.hasChildren()) {
							IParameterList childList = child.getChildList();
							// if there's a value for the first enumeration entry take
							// it, if not: don't care.
							className = childList.getParameters().nextElement().getValue();
						} else {
							className = groupList.getValueWithDefault(type, null);
						}
					}
				}
				// Null results are cached as well. A type with no class name is then not looked up
				// again until the next change to the mappings.
				types.put(type, className);
			}

			return className;
		}
	}

	/**
	 * This retrieves the values from the mapping definition for a group and a
	 * type. Regarding the registry concept it returns all values.
	 * 
	 * @param group
	 *            name of the group
	 * @param type
	 *            type within group
	 * 
	 * @return Map of class names {String,String}; null if group is null or type
	 *         is null
	 */
	public Map<String, String> getClassNames(final String group, final String type) {
		if ((group == null) || (type == null)) {
			return null;
		}

		synchronized (MONITOR_LOCK) {
			Map<String, String> types = m_cachedClassNames.get(group);
			if (types == null) {
				types = new HashMap<String, String>(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
				m_cachedClassNames.put(group, types);
			}

			String className = types.get(type);
			if ((className == null) && (!types.containsKey(type))) {
				if (m_mappings.exists(group)) {
					final IParameterList groupList = m_mappings.getParameter(group).getChildList();
					className = groupList.getValueWithDefault(type, null);
				}
				types.put(type, className);
			}

			return types;
		}
	}

	/**
	 * This retrieves the highest value from the mapping definition for a type
	 * and a name.
	 * 
	 * @param group
	 *            name of the group
	 * @param type
	 *            type within group
	 * @param subtype
	 *            subtype within type
	 * 
	 * @return Class name; null if group is null or type is null or subtype is
	 *         null or if subtype's value cannot be found
	 */
	public String getClassName(final String group, final String type, final String subtype) {
		if (group == null || type == null || subtype == null) {
			return null;
		}

		// retrieve the cached values (values might be null!)
		synchronized (MONITOR_LOCK) {
			Map<String, Map<String, String>> types = m_cachedSubtypeClassNames.get(group);
			if (types == null) {
				types = new HashMap<String, Map<String, String>>(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
				m_cachedSubtypeClassNames.put(group, types);
			}

			Map<String, String> subtypes = types.get(type);
			if (subtypes == null) {
				subtypes = new HashMap<String, String>(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
				types.put(type, subtypes);
			}
			String className = subtypes.get(subtype);

			// A cached null means the lookup was already done and found nothing; containsKey tells
			// that apart from a lookup not yet done.
			if (className == null && !subtypes.containsKey(subtype)) {
				// At each level, group, type and subtype, the last index that getIndices returns
				// is used. For example, group indices [0, 2] select the group entry at index 2.
				if (m_mappings.existsAny(group)) {
					final int[] indices = m_mappings.getIndices(group);
					if (indices.length > 0) {
						int maxIndex = indices[indices.length - 1];
						final IParameterList groupList = m_mappings.getParameter(group, maxIndex).getChildList();
						if (groupList.existsAny(type)) {
							final int[] indicesType = groupList.getIndices(type);
							if (indicesType.length > 0) {
								int maxIndexType = indicesType[indicesType.length - 1];
								final IParameterList typeList = groupList.getParameter(type, maxIndexType)
										.getChildList();
								final int[] indicesTypeList = typeList.getIndices(subtype);
								if (indicesTypeList.length > 0) {
									final int maxIndexTypeList = indicesTypeList[indicesTypeList.length - 1];
									className = typeList.getValueWithDefault(subtype, maxIndexTypeList, null);
								}
							}
						}
					}
				}
				subtypes.put(subtype, className);
			}

			return className;
		}
	}

	/**
	 * This retrieves the values from the mapping definition for a type and a
	 * name. Regarding the registry concept it returns all values to choose from.
	 * 
	 * @param group
	 *            name of the group
	 * @param type
	 *            type within group
	 * @param subtype
	 *            subtype within type
	 * 
	 * @return Map of class names {String,String}; null if group is null or type
	 *         is null or subtype is null
	 */
	public Map<String, String> getClassNames(final String group, final String type, final String subtype) {
		if (group == null || type == null || subtype == null) {
			return null;
		}

		// retrieve the cached values (values might be null!)
		synchronized (MONITOR_LOCK) {
			Map<String, Map<String, String>> types = m_cachedSubtypeClassNames.get(group);
			if (types == null) {
				types = new HashMap<String, Map<String, String>>(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
				m_cachedSubtypeClassNames.put(group, types);
			}

			Map<String, String> subtypes = types.get(type);
			if (subtypes == null) {
				subtypes = new HashMap<String, String>(CollectionUtils.calculateHashMapSize(INITAL_CACHE_SIZE));
				types.put(type, subtypes);
			}

			String className = subtypes.get(subtype);
			if (className == null && !subtypes.containsKey(subtype)) {
				if (m_mappings.existsAny(group)) {
					final int[] indices = m_mappings.getIndices(group);
					if (indices.length > 0) {
						int maxIndex = indices[indices.length - 1];
						final IParameterList groupList = m_mappings.getParameter(group, maxIndex).getChildList();
						if (groupList.existsAny(type)) {
							final int[] indicesType = groupList.getIndices(type);
							if (indicesType.length > 0) {
								int maxIndexType = indicesType[indicesType.length - 1];
								final IParameterList typeList = groupList.getParameter(type, maxIndexType)
										.getChildList();
								final int[] indicesTypeList = typeList.getIndices(subtype);
								if (indicesTypeList.length > 0) {
									final int maxIndexTypeList = indicesTypeList[indicesTypeList.length - 1];
									className = typeList.getValueWithDefault(subtype, maxIndexTypeList, null);
								}
							}
						}
					}
				}
				subtypes.put(subtype, className);
			}

			return subtypes;
		}
	}

	/**
	 * This retrieves the current base activator instance.
	 * 
	 * @return Base activator instance
	 */
	public IRegistrationActivator getRegistrationActivator() {
		return m_registrationActivator;
	}

	/**
	 * This sets the base activator instance.
	 * 
	 * @param baseActivator
	 *            The base activator
	 */
	public void setRegistrationActivator(final IRegistrationActivator baseActivator) {
		m_registrationActivator = baseActivator;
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
			// Duplicates, as judged by equals, are ignored, so each listener is notified once per
			// change.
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
	 * Returns the currently registered change listeners.
	 *
	 * @return A snapshot of the currently registered change listener
	 */
	protected final IChangeListener[] getChangeListeners() {
		synchronized (MONITOR_LOCK) {
			// toArray may return a different array object than the one passed in
			IChangeListener[] changeListeners = new IChangeListener[m_changeListeners.size()];
			changeListeners = m_changeListeners.toArray(changeListeners);

			return changeListeners;
		}
	}

	/**
	 * <p>
	 * Method toString.
	 * </p>
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		synchronized (MONITOR_LOCK) {
			// Locked so that the text reflects one consistent state of the mappings.
			return m_mappings.toString();
		}
	}
	
	/**
	 * Instantiates all objects belonging to certain group into a list.
	 * <p>
	 * The constructor of the objects may not take any parameters.
	 * </p>
	 * 
	 * @param sessionAnchor
	 *            The object that anchored the session. Might be
	 *            <code>null</code> if no session is available.
	 * @param group
	 *            Group of the objects to be instantiated into the returned list
	 * @return The list
	 * 
	 * @see com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase#instantiateObjectsForGroup(com.sap.ip.bi.base.service.session.ISessionAnchor,
	 *      java.lang.String)
	 */
	public List<Object> instantiateObjectsForGroup(final ISessionAnchor sessionAnchor, final String group) {
		final IParameterList groups = getGroup(group);
		final List<Object> returnObjects = new ArrayList<Object>();
		if (groups == null) {
			return returnObjects;
		}
		final StringEnumeration nameEnumeration = groups.getNameEnumeration();
		// The loop is bounded by size, so it runs once per type name in the group copy. Types
		// without a class name are skipped.
		for (int i = 0; i < nameEnumeration.size(); i++) {
			String name = nameEnumeration.nextElement();
			String nextClass = getClassName(group, name);
			if (nextClass != null) {
				// Each object is created through the no-argument constructor by the overload that
				// records the missing session anchor.
				Object returnValue = instantiateObject(nextClass);
				if (returnValue != null) {
					returnObjects.add(returnValue);
				}
			}
		}
		return returnObjects;
	}
}
