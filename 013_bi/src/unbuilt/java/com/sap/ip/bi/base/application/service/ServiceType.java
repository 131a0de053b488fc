package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

/**
 * The Class ServiceType.
 * 
 * A service type must be created by using the create methods. A name may only
 * be registered again with the same service type hosting class.
 * 
 * @param <T>
 *            the generic type of the service description for the service type
 * @param <S>
 *            the generic type of the actual service for the service type
 */
public final class ServiceType<T extends IServiceDescription, S extends IService>
{
	/** The Constant EMPTY_OBJECT_ARRAY. */
	private static Object[] EMPTY_OBJECT_ARRAY = new Object[]{};
	
	/** The Constant EMPTY_CLASS_ARRAY. */
	private static Class< ? >[] EMPTY_CLASS_ARRAY = new Class< ? >[]{};
	
	/** Maps the names of created service types to their hosting class names. */
	private static Map<String, String> s_types = new Hashtable<String, String>();

	/** The m_name. */
	private final String m_name;
	
	/** The m_service interface. */
	private final Class< ? > m_serviceInterface;
	
	/** The m_service description class. */
	private final Class< ? > m_serviceDescriptionClass;
	
	/** The m_service description interface. */
	private final Class< ? > m_serviceDescriptionInterface;

	/** The constant to use for tracing. */
	private final String m_tracingConstantName;

	/**
	 * Creates a new service type with a certain name.
	 * 
	 * @param name
	 *            name for the service type
	 * @param serviceTypeHostingClass
	 *            the service type hosting class
	 * 
	 * @return the service type
	 */
	public static <A extends IServiceDescription, B extends IService> ServiceType<A, B> create(String name,
			Class< ? > serviceTypeHostingClass)
	{
		return create(name, serviceTypeHostingClass, null, null, null);
	}

	/**
	 * Creates a new service type with a certain name.
	 * 
	 * @param name
	 *            name for the service type
	 * @param serviceTypeHostingClass
	 *            the service type hosting class
	 * @param constantName
	 *            constant name for the ServiceType note: the constant must be a
	 *            member of serviceTypeHostingClass.
	 * 
	 * @return the service type
	 */
	public static <A extends IServiceDescription, B extends IService> ServiceType<A, B> create(String name,
			Class< ? > serviceTypeHostingClass, String constantName)
	{
		return create(name, serviceTypeHostingClass, null, null, constantName);
	}
	
	/**
	 * Creates a new service type with a certain name.
	 * 
	 * @param name
	 *            name for the service type
	 * @param serviceTypeHostingClass
	 *            the service type hosting class
	 * @param serviceDescriptionClass
	 *            the class of the service description
	 * 
	 * @return the service type
	 */
	public static <A extends IServiceDescription, B extends IService> ServiceType<A, B> create(String name,
			Class< ? > serviceTypeHostingClass, Class< ? > serviceDescriptionClass)
	{
		return create(name, serviceTypeHostingClass, null, serviceDescriptionClass, null);
	}

		
	/**
	 * Creates a new service type with a certain name.
	 * 
	 * Throws a {@link BIBaseRuntimeException} if the name has already been
	 * registered with a different service type hosting class.
	 * 
	 * @param name
	 *            name for the service type
	 * @param serviceTypeHostingClass
	 *            the service type hosting class
	 * @param serviceDescriptionInterface
	 *            the interface of the service description
	 * @param serviceDescriptionClass
	 *            the class of the service description
	 * @param constantName
	 *            constant name for the ServiceType note: the constant must be a
	 *            member of serviceTypeHostingClass.
	 * 
	 * @return the service type
	 */
	public static <A extends IServiceDescription, B extends IService> ServiceType<A, B> create(String name,
			Class< ? > serviceTypeHostingClass, Class< ? > serviceDescriptionInterface, Class< ? > serviceDescriptionClass, String constantName)
	{
		// A name may be created again only with the same hosting class. A null hosting class is
		// recorded as the string "null", so it matches only another null. Creating a name again
		// with the same class passes this check.
		final String oldServiceTypeHostingClassName = s_types.get(name);
		if (oldServiceTypeHostingClassName != null
				&& !(serviceTypeHostingClass == null ? "null" : serviceTypeHostingClass.getName())
						.equals(oldServiceTypeHostingClassName))
		{
			throw new BIBaseRuntimeException(ServiceType.class, "0001", new Object[]
			{ name });
		}
		s_types
				.put(name, serviceTypeHostingClass == null ? "null" : serviceTypeHostingClass.getName());
		// Each call returns a new object and equals is not overridden, so two types created under
		// one name are not equal to each other.
		return new ServiceType<A, B>(name, serviceTypeHostingClass, serviceDescriptionInterface, serviceDescriptionClass,
				constantName);
	}

	/**
	 * Instantiates a new service type.
	 * 
	 * @param name
	 *            the name
	 * @param serviceTypeHostingClass
	 *            the service type hosting class
	 * @param serviceDescriptionInterface
	 *            the interface of the service description
	 * @param serviceDescriptionClass
	 *            the class of the service description
	 * @param tracingConstantName
	 *            constant name for the ServiceType note: the constant must be a
	 *            member of serviceTypeHostingClass.
	 */
	private ServiceType(String name, Class< ? > serviceTypeHostingClass, Class< ? > serviceDescriptionInterface,
			Class< ? > serviceDescriptionClass, String tracingConstantName)
	{
		m_name = name;
		// The hosting class is stored as the service interface, and getServiceInterface returns
		// it.
		m_serviceInterface = serviceTypeHostingClass;
		m_serviceDescriptionClass = serviceDescriptionClass;
		m_serviceDescriptionInterface = serviceDescriptionInterface;
		m_tracingConstantName = tracingConstantName;
	}

	/**
	 * Creates the service.
	 * 
	 * @param serviceManagement
	 *            the service management
	 * @param sessionAnchor
	 *            the session anchor
	 * 
	 * @return the actual service
	 */
	public S createService(IServiceManagement serviceManagement, Object sessionAnchor)
	{
		return (S) serviceManagement.createService(this, sessionAnchor);
	}

	/**
	 * Creates the service from the given service description. The service type
	 * is not necessary as it is contained in the service description.
	 * Therefore this is only available for convenience to make your code
	 * intention clearer.
	 * 
	 * @param serviceManagement
	 *            the service management
	 * @param serviceDescription
	 *            the service description
	 * @param sessionAnchor
	 *            the session anchor
	 * 
	 * @return the actual service
	 */
	public S createService(IServiceManagement serviceManagement, IServiceDescription serviceDescription,
			Object sessionAnchor)
	{
		return (S) serviceManagement.createService(serviceDescription, sessionAnchor);
	}

	/**
	 * Creates the service description without an Session
	 * 
	 * @return the service description for this service type
	 */
	public T createServiceDescription()
	{
		// Delegates with a null anchor, so any session constructor found below receives null.
		DeprecationManager.checkSessionAnchorUsage();
		return createServiceDescription(null);
	}

	/**
	 * Creates the service description for the service type.
	 * 
	 * @param sessionAnchor
	 *            Session for which the Service Description should be created
	 * 
	 * @return the service description for this service type
	 */
	public T createServiceDescription(ISessionAnchor sessionAnchor)
	{
		T desc = null;
		Exception exc = null;

		// Without a description class nothing is created, and null is returned without any trace.
		if (m_serviceDescriptionClass != null)
		{
			// check which constructor is just available
			Constructor< ? >[] constructors = m_serviceDescriptionClass.getConstructors();
			Constructor< ? > sessionConstructor = null;
			Object[] parametersForConstructor = null;

			int size = constructors.length;

			// Public constructors are searched first for (ISessionAnchor, ServiceType) and then
			// for (ISessionAnchor). The count runs 2, then 1, and stops before 0. Parameter types
			// must match exactly, so a constructor that declares a subtype of ISessionAnchor is
			// not found.
			searchForSessionConstructor: for (int numberOfParameters = 2; numberOfParameters != 0; numberOfParameters--)
			{
				for (int i = 0; i < size; i++)
				{
					Constructor< ? > currentConstructor = constructors[i];
					Class[] parameters = currentConstructor.getParameterTypes();

					if (numberOfParameters != parameters.length)
					{
						continue;
					}

					if (parameters.length == 2 && parameters[0] == ISessionAnchor.class && parameters[1] == ServiceType.class)
					{
						// Constructor (SessionAnchor, ServiceType)
						sessionConstructor = currentConstructor;
						parametersForConstructor = new Object[]
						{ sessionAnchor, ServiceType.this };
						// The first match ends both loops.
						break searchForSessionConstructor;
					}

					if (parameters.length == 1 && parameters[0] == ISessionAnchor.class)
					{
						// Constructor (SessionAnchor)
						sessionConstructor = currentConstructor;
						parametersForConstructor = new Object[]
						{ sessionAnchor };
						break searchForSessionConstructor;
					}
				}
			}

			// create the service description
			try
			{
				if (sessionConstructor != null)
				{
					desc = (T)sessionConstructor.newInstance(parametersForConstructor);
				}
				else
				{
					// When neither session constructor exists, a public no-argument constructor is
					// required. If it is missing, the NoSuchMethodException below leaves desc
					// null.
					desc = (T)m_serviceDescriptionClass.getConstructor(EMPTY_CLASS_ARRAY).newInstance(EMPTY_OBJECT_ARRAY);
				}
			}
			catch (IllegalArgumentException e)
			{
				exc = e;
			}
			catch (SecurityException e)
			{
				exc = e;
			}
			catch (InstantiationException e)
			{
				exc = e;
			}
			catch (IllegalAccessException e)
			{
				exc = e;
			}
			catch (InvocationTargetException e)
			{
				// This wraps an exception thrown by the constructor itself, and getCause below
				// yields it.
				exc = e;
			}
			catch (NoSuchMethodException e)
			{
				exc = e;
			}
		}

		// Creation failures are traced only at DEBUG level. Otherwise the caller sees just a null
		// result.
		if (exc != null)
		{
			final ILogging logging = LoggingService.getInstance();
			if (logging != null)
			{
				ILocation location = logging.getLocation(this.getClass());
				if (location.isActivated(Severity.DEBUG))
				{
					location.catching(exc);
				}
			}
			// A RuntimeException thrown by the constructor propagates only in trace replay mode,
			// and only when the anchor is an IApplication. Failures without a runtime cause, such
			// as a missing constructor, are never thrown.
			if (exc.getCause() instanceof RuntimeException)
			{
				if (sessionAnchor instanceof IApplication)
				{
					IApplication application = (IApplication)sessionAnchor;
					if (application.isTraceModeReplay())
					{
						throw (RuntimeException)exc.getCause();
					}
				}
			}
		}

		return desc;
	}

	/**
	 * Gets the name.
	 * 
	 * @return the name
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * Gets the service interface.
	 * 
	 * @return the service interface
	 */
	public Class< ? > getServiceInterface()
	{
		return m_serviceInterface;
	}

	/**
	 * Gets the name.
	 * 
	 * @see Object#toString()
	 * 
	 * @return the name
	 */
	@Override
	public String toString()
	{
		return m_name;
	}

	/**
	 * This method can be used to override a Service implementation which has
	 * been configured to the ServiceType, using the priority 9999.
	 * 
	 * @param implementationClass
	 *            the implementation class to override the configured
	 *            implementation.
	 */
	public void addOverload(Class< ? > implementationClass)
	{
		// 9999 is the default priority, shared with removeOverload(Class).
		this.addOverload(implementationClass, 9999);
	}

	/**
	 * This method can be used to override a Service implementation which has
	 * been configured to the ServiceType.
	 * 
	 * @param implementationClass
	 *            the implementation class to override the configured
	 *            implementation.
	 * @param priority
	 *            The priority of this new Overload.
	 */
	public void addOverload(Class< ? > implementationClass, int priority)
	{
		// Add the service overload to the object factory
		Properties props = new Properties();
		// For a type named "X" and priority 9999, the key is "SERVICE.X_9999". getCanonicalName is
		// null for anonymous and local classes, and Properties rejects a null value with a
		// NullPointerException.
		props.put("SERVICE." + this.getName() + "_" + priority, implementationClass.getCanonicalName());
		ObjectFactoryService.getInstanceBase().addMappings(props);
	}

	/**
	 * This method can be used to remove an existing service overload with the
	 * priority 9999 from the object factory.
	 * 
	 * @param implementationClass
	 *            The Service Overload Class to be removed.
	 */
	public void removeOverload(Class< ? > implementationClass)
	{
		this.removeOverload(implementationClass, 9999);
	}

	/**
	 * This method can be used to remove an existing service overload from the
	 * object factory.
	 * 
	 * @param implementationClass
	 *            The Service Overload Class to be removed.
	 * @param priority
	 *            The priority of the Object map, which should be removed.
	 */
	public void removeOverload(Class< ? > implementationClass, int priority)
	{
		// Remove the service overload from the object factory
		Properties props = new Properties();
		// The key must be built exactly as in addOverload, so removal has to use the same priority
		// as the addition.
		props.put("SERVICE." + this.getName() + "_" + priority, implementationClass.getCanonicalName());
		ObjectFactoryService.getInstanceBase().removeMappings(props);
	}
}
