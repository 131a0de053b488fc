package com.sap.ip.bi.base.application.service.rfcproxy;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.base.RfcProxy;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.connection.IConnectionPool;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;

/**
 * The RfcProxyFactory is responsible for creating for a rfc connection subobject a
 * RfcProxy implementing IRfcProxy.
 */
public class RfcProxyFactory {

	  /**
	   * Gets a rfc proxy object.
	   * Establishing a rfc connection to the backend system.
	   * Statistic and debugging information are written if they are activated in the Application.
	   *
	   * @param application The Application instance.
	   * @param systemAlias The backend system to connect.
	   *
	   * @return A rfc proxy object.
	   */
	  public static IRfcProxyBase createProxy(IApplicationBase application, String systemAlias) {
	    // The second argument is always false here. A missing connection for the alias yields null
	    // instead of an exception.
	    final IConnectionContainer connection = application.getConnectionPool().getConnection(systemAlias, false);
	    if (connection == null) {
	      return null;
	    }

	    // Debug mode or active profiling turns on profiling and debugging information, and
	    // multithreading is always off. The created object must extend RfcProxy, or the cast
	    // throws ClassCastException.
	    final RfcProxy proxy = (RfcProxy) createProxy(
	      connection, application.getSessionAnchor().isDebugMode() || application.isProfilingActive(), false);

	    return proxy;
	  }

  public static IRfcProxyBase createProxy(final IConnectionPool connectionPool, String systemAlias) {
    // Defaults to no profiling and debugging information.
    return createProxy(connectionPool, systemAlias, false);
  }

  public static IRfcProxyBase createProxy(final IConnectionPool connectionPool, String systemAlias, boolean withProfilingAndDebugInformation) {

    // Same contract as the application overload: no connection means no proxy and a null result.
    IConnectionContainer connection = connectionPool.getConnection(systemAlias, false);
    if (connection == null) {
      return null;
    }

    RfcProxy proxy = (RfcProxy) createProxy(connection, withProfilingAndDebugInformation, false);
    return proxy;
  }

  /**
   * Gets a rfc proxy object.
   * Statistic and debugging information are not written.
   *
   * @param connectionContainer The connection used for the creation of the rfc proxy.
   *
   * @return A rfc proxy object.
   */
  public static IRfcProxy createProxy(final IConnectionContainer connectionContainer) {
    // Returns null for a null container, as the three-argument overload does.
    return createProxy(connectionContainer, false, false);
  }

  /**
   * Gets a rfc proxy object.
   * Establishing a rfc connection to the backend system.
   * Statistic and debugging information are not written.
   *
   * @deprecated use methods with IConnectionContainer parameter
   *
   * @param resource The native resource object.
   * @param systemAlias The backend system to connect.
   *
   * @return A rfc proxy object.
   */
  @Deprecated
  public static IRfcProxy createProxy(Object resource, String systemAlias) {
  	DeprecationManager.checkRfcProxyFactory();
    return createProxy(resource, systemAlias, false);
  }


  /**
   * Gets a rfc proxy object.
   * Establishing a rfc connection to the backend system.
   *
   * @deprecated use methods with IConnectionContainer parameter
   *
   * @param resource The native resource object.
   * @param systemAlias The backend system to connect.
   * @param withProfilingAndDebugInformation If set to true for all backend calls
   * statistic and debugging information are written.
   *
   * @return A rfc proxy object.
   */
  @Deprecated
  public static IRfcProxy createProxy(Object resource, String systemAlias, boolean withProfilingAndDebugInformation) {
  	DeprecationManager.checkRfcProxyFactory();
    // The four-argument overload runs the same deprecation check again.
    return createProxy(resource, systemAlias, withProfilingAndDebugInformation, false);
  }

  /**
   * Gets a rfc proxy object.
   * Establishing a rfc connection to the backend system.
   *
   * @deprecated use methods with IConnectionContainer parameter
   *
   * @param objectFactory Not used.
   * @param resource The native resource object.
   * @param systemAlias The backend system to connect.
   * @param withProfilingAndDebugInformation If set to true for all backend calls
   * statistic and debugging information are written.
   * @param useMultiThreading Not used; multi threading is always disabled.
   *
   * @return A rfc proxy object.
   */
  @Deprecated
  public static IRfcProxy createProxy(
    IObjectFactory objectFactory, Object resource, String systemAlias, boolean withProfilingAndDebugInformation, boolean useMultiThreading)
  {
  	// objectFactory and useMultiThreading are both discarded, and multithreading is always passed
  	// as false.
  	DeprecationManager.checkObjectFactoryUsage();
  	DeprecationManager.checkRfcProxyFactory();
    return createProxy(resource, systemAlias, withProfilingAndDebugInformation, false);
  }

  /**
   * Gets a rfc proxy object.
   * Establishing a rfc connection to the backend system.
   *
   * @deprecated use methods with IConnectionContainer parameter
   *
   * @param resource The native resource object.
   * @param systemAlias The backend system to connect.
   * @param withProfilingAndDebugInformation If set to true for all backend calls
   * statistic and debugging information are written.
   * @param useMultiThreading Whether the rfc proxy uses multi threading.
   *
   * @return A rfc proxy object, or null if no resource is given.
   */
  @Deprecated
  public static IRfcProxy createProxy(
    Object resource, String systemAlias, boolean withProfilingAndDebugInformation, boolean useMultiThreading)
  {
  	DeprecationManager.checkRfcProxyFactory();
    // The deprecation check runs first, so a null resource still triggers it before null is
    // returned.
    if (resource == null) {
      return null;
    }

    // The description comes from IRfcProxy's object type and must implement
    // IRfcProxyObjectDescription for the cast to succeed.
    IRfcProxyObjectDescription description
    	= (IRfcProxyObjectDescription)IRfcProxy.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription();
    description.setResource(resource);
    description.setSystemAlias(systemAlias);
    description.setUseMultiThreading(useMultiThreading);
    description.setWithProfilingAndDebugInformation(withProfilingAndDebugInformation);

    // The result is returned unchecked, so a null from the object factory reaches the caller as
    // null.
    IRfcProxy rfcProxy = (IRfcProxy)ObjectFactoryService.getInstance().instantiateObject(null, description, true);

    return rfcProxy;
  }

	/**
	 * Gets a rfc proxy object.
	 * Establishing a rfc connection to the backend system.
	 *
	 * @param connectionContainer The connection container to the backend system.
	 * @param withProfilingAndDebugInformation If set to true for all backend calls
	 * statistic and debugging information are written.
	 * @param useMultiThreading Whether the rfc proxy uses multi threading.
	 *
	 * @return A rfc proxy object, or null if no connection container is given.
	 */
  public static IRfcProxy createProxy(
  	final IConnectionContainer connectionContainer, boolean withProfilingAndDebugInformation, boolean useMultiThreading)
  {
    // A null container returns null before any description is built.
    if (connectionContainer == null) {
      return null;
    }

    IRfcProxyObjectDescription description
  		= (IRfcProxyObjectDescription)IRfcProxy.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription();
    // Only the container is set on this path; no resource or system alias is given.
    description.setConnectionContainer(connectionContainer);
    description.setUseMultiThreading(useMultiThreading);
    description.setWithProfilingAndDebugInformation(withProfilingAndDebugInformation);

    IRfcProxy rfcProxy
    	= (IRfcProxy)ObjectFactoryService.getInstance().instantiateObject(null, description, true);

    return rfcProxy;
  }

  /**
   * Gets an rfc server function proxy for a given native function object.
   *
   * @deprecated Use {@link #createServerFunctionProxy(Object)} instead,
   * where the native function object can be used directly.
   *
   * @param objectFactory Not used.
   * @param function The native function object.
   *
   * @return The rfc function proxy.
   */
  @SuppressWarnings("unused")
	@Deprecated
  public static IRfcFunction createServerFunctionProxy(
    IObjectFactory objectFactory, Object function)
  {
    DeprecationManager.checkObjectFactoryUsage();
    // objectFactory is ignored, and only the object-factory deprecation check runs before
    // delegation.
    return createServerFunctionProxy(function);
  }

  /**
   * Gets an rfc server function proxy for a given native function object.
   *
   * @param nativeFunctionObject The native function object.
   *
   * @return The rfc function proxy, or null if no native function object is given.
   */
  public static IRfcFunction createServerFunctionProxy(Object nativeFunctionObject) {
    // Null input returns null, while a non-null object the factory cannot instantiate raises
    // Unknown_Function_Type.
    if (nativeFunctionObject == null) {
      return null;
    }

    IRfcServerFunctionObjectDescription description
      = (IRfcServerFunctionObjectDescription)IRfcServerFunction.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription();
    description.setNativeFunctionObject(nativeFunctionObject);

    IRfcFunction function = null;
    // Uses the two-argument instantiateObject, unlike the proxy paths, which pass true as a third
    // argument.
    function = (IRfcFunction)ObjectFactoryService.getInstance().instantiateObject(null, description);
    if (function == null) {
      // The key is the same literal held in Localization._UNKNOWN_FUNCTION_TYPE.
      throw new BIBaseRuntimeException(RfcProxy.class, "Unknown_Function_Type");
    }

    return function;
  }
}
