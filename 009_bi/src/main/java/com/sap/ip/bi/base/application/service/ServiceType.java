package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.service.base.IServiceDescriptionBase;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

/**
 * Describes one kind of service: its interface, its description interface, and how a description
 * is instantiated. A name may be used with only one service interface per VM.
 */
public final class ServiceType<T extends IServiceDescription<S>, S extends IService> {

	/**
	 * Maps a type name to its service interface class name. Used only to reject reuse of a name
	 * with a different interface.
	 */
	private static Map<String, String> serviceTypes = new Hashtable<String, String>();

	private final String name;

	private final Class<S> serviceInterface;
	private final Class<? extends T> serviceDescriptionClazz;
	private final Class<T> serviceDescriptionInterface;

	/**
	 * Also used in debugging to find where this type is declared.
	 */
	private final String tracingConstantName; // tells where this service type is described

	/**
	 * The factory for service descriptions, only used if a special service description mapping is available.
	 */
	private CustomObjectFactory<T> serviceDescriptionFactory;

	/**
	 * Getting the one instance of the service type fitting to the arguments. Within one VM there can only be one. There
	 * are no attributes and therefore it is allowed to use a constant instance.
	 * </p>
	 * <p>
	 * <b>IMPORTANT</b>: If you want to make the service type accessible by other BW parts like Query Designer you need
	 * to use the attribute name of the constructor and not only declare it as a custom type. Use the version of the
	 * constructor with 5 parameters.
	 * </p>
	 * 
	 * @see #create(String, Class, Class, Class, String)
	 * @param name Used to be able to integrate into other UI tools.
	 * @param serviceInterface the interface of the service to be created
	 * @param serviceDescriptionInterface interface of the service description to be used to create the service
	 * @param serviceDescriptionClass default implementation of the service description
	 * 
	 * @return the service type
	 */
	public static <A extends IServiceDescription<B>, B extends IService> ServiceType<A, B> create(
			String name,
			Class<B> serviceInterface,
			Class<A> serviceDescriptionInterface,
			Class<? extends A> serviceDescriptionClass) {

		// A null mapping means the given class is instantiated directly.
		return create(name, serviceInterface, serviceDescriptionInterface, null, serviceDescriptionClass, null);
	}

	/**
	 * @param name Used to be able to integrate into other UI tools.
	 * @param serviceInterface the interface of the service to be created
	 * @param serviceDescriptionInterface interface of the service description to be used to create the service
	 * @param serviceDescriptionClass default implementation of the service description
	 * @param tracingConstantName name of a constant to identify the service type for debugging purposes
	 * @return the service type
	 */
	public static <A extends IServiceDescription<B>, B extends IService> ServiceType<A, B> create(
			String name,
			Class<B> serviceInterface,
			Class<A> serviceDescriptionInterface,
			Class<? extends A> serviceDescriptionClass,
			String tracingConstantName) {

		return create(name, serviceInterface, serviceDescriptionInterface, null, serviceDescriptionClass,
				tracingConstantName);
	}

	/**
	 * Getting the one instance of the service type fitting to the arguments. Within one VM there can only be one. There
	 * are not attributes and therefore it is allowed to use a constant instance.
	 * </p>
	 * <p>
	 * <b>IMPORTANT</b>: If you want to make the service type accessible by other BW parts like Query Designer you need
	 * to use the attribute name of the constructor and not only declare it as a custom type. Use the version of the
	 * constructor with 5 parameters.
	 * </p>
	 * 
	 * @see #create(String, Class, Class, Class, String)
	 * 
	 * @param name Used to be able to integrate into other UI tools.
	 * @param serviceInterface the interface of the service to be created
	 * @param serviceDescriptionInterface interface of the service description to be used to create the service
	 * @param serviceDescriptionMapping mapping name to get implementation of the service description
	 * @param tracingConstantName name of a constant to identify the service type for debugging purposes
	 * @return the service type
	 */
	public static <A extends IServiceDescription<B>, B extends IService> ServiceType<A, B> create(
			String name,
			Class<B> serviceInterface,
			Class<A> serviceDescriptionInterface,
			String serviceDescriptionMapping,
			String tracingConstantName) {

		return create(name, serviceInterface, serviceDescriptionInterface, serviceDescriptionMapping, null,
				tracingConstantName);
	}

	private static <A extends IServiceDescription<B>, B extends IService> ServiceType<A, B> create(
			String name,
			Class<B> serviceInterface,
			Class<A> serviceDescriptionInterface,
			String serviceDescriptionMapping,
			Class<? extends A> serviceDescriptionClass,
			String tracingConstantName) {

		// A null name skips registration and the uniqueness check. Registration happens before the
		// argument checks below, so a name stays recorded even if the call then throws.
		if (name != null) {
			String oldServiceTypeHostingClassName = serviceTypes.get(name);
			// Example: "X" with IFoo, then "X" with IBar throws error "0001". "X" with IFoo again
			// passes and returns a new, distinct instance.
			if (oldServiceTypeHostingClassName != null
					&& !(serviceInterface == null ? "null" : serviceInterface.getName())
							.equals(oldServiceTypeHostingClassName)) {
				throw new BIBaseRuntimeException(ServiceType.class, "0001", new Object[] { name });
			}

			// The string "null" stands in for a missing interface because Hashtable rejects null
			// values.
			serviceTypes.put(name, (serviceInterface == null ? "null" : serviceInterface.getName()));
		}

		// Check arguments
		if (serviceInterface == null) {
			throw new IllegalArgumentException("No interface for service is given");
		}
		if (serviceDescriptionInterface == null) {
			throw new IllegalArgumentException("No interface for service description is given");
		}
		// At least one of mapping or class is required; when a mapping is given it takes
		// precedence in createServiceDescription.
		if (serviceDescriptionMapping == null && serviceDescriptionClass == null) {
			throw new IllegalArgumentException("No class or mapping for service description is given");
		}
		if (!serviceInterface.isInterface()) {
			throw new IllegalArgumentException("Service interface is no interface");
		}
		if (!serviceDescriptionInterface.isInterface()) {
			throw new IllegalArgumentException("Service description interface is no interface");
		}
		if (serviceDescriptionClass != null && serviceDescriptionClass.isInterface()) {
			throw new IllegalArgumentException("Service description class is no class");
		}

		return new ServiceType<A, B>(name, serviceInterface, serviceDescriptionInterface, serviceDescriptionMapping,
				serviceDescriptionClass, tracingConstantName);
	}

	/**
	 * Constructor can not be called from outside the class to enforce the usage of the factory methods.
	 * 
	 * @param name name of the service type
	 * @param serviceInterface the interface of the service to be created
	 */
	private ServiceType(
			String name,
			Class<S> serviceInterface,
			Class<T> serviceDescriptionInterface,
			String serviceDescriptionMapping,
			Class<? extends T> serviceDescriptionClass,
			String tracingConstantName) {

		this.name = name;
		// Without a mapping the factory stays null, and createServiceDescription uses
		// serviceDescriptionClazz instead.
		if (serviceDescriptionMapping != null) {
            // Mapping is set so create the factory
            this.serviceDescriptionFactory = CustomObjectFactory.create("SERVICE_DESC", serviceDescriptionMapping);
        }
		this.serviceInterface = serviceInterface;
        this.serviceDescriptionClazz = serviceDescriptionClass;
        this.serviceDescriptionInterface = serviceDescriptionInterface;
        // Default derived from the interface, e.g. a.b.IFoo yields "a.b.IFoo.SERVICE_TYPE".
        if (tracingConstantName != null) {
            this.tracingConstantName = tracingConstantName;
        } else {
			BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(ServiceType.class, 5);
            buffer.append(serviceInterface.getCanonicalName());
            buffer.append(".SERVICE_TYPE");
            this.tracingConstantName = buffer.resolveAndRelease();
        }
    }

	public S createService(
            IServiceManagement serviceManagement,
			Object oRequester) {

		// Builds a fresh description per call, bound to the session anchor of the given service
		// management.
		IServiceDescription<S> serviceDesc = createServiceDescription(serviceManagement.getSessionAnchor());
        return serviceDesc.createService(serviceManagement, oRequester);
    }

    @Deprecated
    public S createService(
            IServiceManagement serviceManagement,
            IServiceDescription serviceDescription,
			Object oRequester) {

        return (S)serviceManagement.createService(serviceDescription, oRequester);
    }

	@Deprecated
	public T createServiceDescription() {
		// Passes a null anchor, so the description is created without a session.
		DeprecationManager.checkSessionAnchorUsage();
		return createServiceDescription((ISessionAnchor)null);
	}

	public T createServiceDescription(
			ISessionBoundObject sessionBoundObject) {

		return createServiceDescription(sessionBoundObject.getSessionAnchor());
	}

	public T createServiceDescription(
			ISessionAnchor sessionAnchor) {
        
		T desc;
		// A configured mapping factory takes precedence over the default description class.
		if (serviceDescriptionFactory != null) {
			desc = serviceDescriptionFactory.instantiateObject(sessionAnchor);
		} else {
			desc = (T)ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, serviceDescriptionClazz);
		}

		// Only descriptions implementing IServiceDescriptionBase get setup with the same anchor;
		// others are returned as instantiated.
		if (desc instanceof IServiceDescriptionBase) {
			IServiceDescriptionBase initObject = (IServiceDescriptionBase)desc;
			initObject.setup(sessionAnchor);
		}

        return desc;
    }

    /**
     * This method returns the name of this service type. The name should to be unique.
     * 
     * @return the name of the service type
     */
    public String getName() {
        // May be null, because create accepts a null name.
        return this.name;
    }

	public Class<?> getServiceInterface() {
		return serviceInterface;
	}

	/**
	 * Using this method another service can be mapped to this service type. So creating the service via a service
	 * type will result in the overload service.
	 *
	 * @param serviceClass Service Class to be used as an overload service for this service type
	 */
	public void addOverload(
			Class<?> serviceClass) {
		// 9999 is the priority used when none is given; removeOverload(Class) uses the same value,
		// so both calls match.
		addOverload(serviceClass, 9999);
	}

	/**
	 * Using this method another service can be mapped to this service type. So creating the service via a service
	 * type will result in the overload service.
	 *
	 * @param serviceClass Service Class to be used as an overload service for this service type
	 * @param priority Priority of this overload service
	 */
	public void addOverload(
			Class<?> serviceClass,
			int priority) {
		Properties props = new Properties();
		// Example: type "Foo", priority 9999 gives key "SERVICE.Foo_9999". A null name gives
		// "SERVICE.null_9999".
		props.put("SERVICE." + getName() + "_" + priority, serviceClass.getCanonicalName());
		ObjectFactoryService.getInstanceBase().addMappings(props);
	}

	/**
	 * Remove the mapping for this serviceclass from the service type. After removing the standard/original
	 * implementation will be used or another (eventually new) over load.
	 * 
	 * @param serviceClass
	 */
	public void removeOverload(
			Class<?> serviceClass) {
		removeOverload(serviceClass, 9999);
	}

	/**
	 * Remove the mapping for this serviceclass from the service type. After removing the standard/original
	 * implementation will be used or another (eventually new) over load.
	 * 
	 * @param serviceClass
	 */
	public void removeOverload(
			Class<?> serviceClass,
			int priority) {
		// Builds the same key and value as addOverload, so the priority must match the one used
		// when adding.
		Properties props = new Properties();
		props.put("SERVICE." + getName() + "_" + priority, serviceClass.getCanonicalName());
		ObjectFactoryService.getInstanceBase().removeMappings(props);
	}

	@Override
	public String toString() {
        // Returns the name, which may be null.
        return this.name;
    }
}
