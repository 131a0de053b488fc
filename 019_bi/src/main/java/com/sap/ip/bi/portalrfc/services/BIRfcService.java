/*
 * Abstract base for portal services that answer RFC function module calls. init stores the
 * context, fetches the BI logger, loads the message bundle for the logger's locale, looks up the
 * RFC engine and then runs doInit. afterInit scans the concrete class for
 * handleRequestFor<Name>(JCO.Function, IUser) methods that return JCO.Function and registers each
 * Name with the engine under getKey(). handleRequest takes each call, picks the user, invokes the
 * matching handler by reflection or falls back to doHandleRequest, and traces parameters around
 * it. A static map shared by every subclass records which key owns each function name. init must
 * run before afterInit and handleRequest, because both use the logger and engine fields it sets.
 */
package com.sap.ip.bi.portalrfc.services;

import com.sap.ip.bi.base.portal.service.logger.IBIPortalLoggerService;
import com.sap.mw.jco.JCO;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.torberel.portal.prt.logger.Level;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.service.rfc.IPRTRFCListener;
import com.torberel.portal.prt.service.rfc.IRFCEngineService;
import com.torberel.portal.prt.session.IUserContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

/**
 * <p>This is the base class for all BI portal services which are supposed to
 * be called via RFC.
 * 
 *
 */
public abstract class BIRfcService implements IService, IPRTRFCListener {

	/* this service user needs unrestricted read only access to the portal */
	public static final String BW_SERVICE_USER_NAME = "bw_service";

	/**
	 * Looked up in init; if the context returns null for this name, init throws and the service
	 * never reaches doInit.
	 */
	public static final String RFC_ENGINE_SERVICE_NAME =
		"com.sap.portal.runtime.application.rfcengine.RFCEngine";

	/** all request methods need to have this prefix and must have the
	 * following signatures:<code><br>
	 *  JCO.Function handleRequestFor[MyFunctionName](JCO.Function requestFunc, IUser user) { ...
	 * </code> <br>
	 * to service the function module calls <code>MyFunctionName</code>.
	 * the Function returned must have the function name of the called function <code>MyFunctionName</code>.
	 */
	public static final String REQUEST_NAME_PREFIX = "handleRequestFor";

	/** This is the default resource bundle name for all services which extend
	 * BIRfcService */
	private static final String RESOURCE_BUNDLE_NAME =
		"com.sap.ip.bi.portalrfc.services.localization";

	private static final String JARM_REQUEST_PREFIX = "BI";
	private static final String JARM_REQUEST_SEPARATOR = ":";
	private static final String JARM_REQUEST_POSTFIX = "PORTALRFC";
	/**
	 * Evaluates to "BI:PORTALRFC"; handleRequest appends the separator and the function name, so a
	 * call to Z_READ gives "BI:PORTALRFC:Z_READ".
	 */
	private static final String JARM_REQUEST_NAME =
		JARM_REQUEST_PREFIX + JARM_REQUEST_SEPARATOR + JARM_REQUEST_POSTFIX;

	/**
	 * Maps function name to the key of the service that registered it. It is static, so every
	 * subclass instance in this class loader sees the same entries; add and remove lock on the map
	 * itself.
	 */
	private static Map registeredListenersMap = new HashMap();

	/**
	 * These four fields are set in init and nulled in destroy, so they are valid only between
	 * those two calls.
	 */
	private IServiceContext serviceContext;
	private IBIPortalLoggerService logger;
	private IRFCEngineService rfcEngineService;
	private ResourceBundle resourceBundle;

	/**
	 * service initialization.
	 * Sets all member variables and calls doInit() for custom intialisation in
	 * subclasses.
	 * 
	 * @param sContext  The service context.
	 * @see #doInit()
	 * @see #afterInit()
	 *
	 * @return void 
	 * 
	 * @exception RuntimeException if the RFC engine service is not available
	 */
	public final void init(final IServiceContext sContext) {
		// Must be assigned before getContext() is used below to find the RFC engine.
		serviceContext = sContext;
		// The logger is fetched first because its locale selects the bundle, and every
		// getLocalizedText call depends on that bundle.
		logger =
			(IBIPortalLoggerService) PortalRuntime
				.getRuntimeResources()
				.getService(
				"com.sap.ip.bi.base.portal.loggerservice");
		Locale locale = logger.getLocale();
		// ResourceBundle.getBundle throws MissingResourceException if no bundle of this name
		// exists, which aborts init.
		resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME, locale);
		rfcEngineService =
			(IRFCEngineService) getContext().getService(
				RFC_ENGINE_SERVICE_NAME);
		// With no engine, message 0001 is filled with the engine name, logged at SEVERE and
		// thrown, so doInit never runs.
		if (rfcEngineService == null) {
			String errorText =
				getLocalizedText(
					"0001",
					new String[] { RFC_ENGINE_SERVICE_NAME });
			if (logger.isLogActive(Level.SEVERE)) {
				logger.log(Level.SEVERE, errorText);
			}
			throw new RuntimeException(errorText);
		}
		// Runs only after every field is set, so subclass code here can use getLogger, getContext
		// and the localized texts.
		doInit();
	}

	/**
	 * registers all methods which handle RFC function calls in this class as listeners
	 * at the IRFCEngineService, the RFC Listener for the BIPortalRfcBundle.
	 * Calls doAfterInit() for all custom initialisations in subclasses.
	 * 
	 * @see #addRfcFunctionCallListener(String)
	 * @see #doAfterInit()
	 * @see #getRfcFunctionHandlerNames()
	 *
	 * @return void 
	 * 
	 * @exception none
	 */
	public final void afterInit() {
		// The names come back sorted, so registration happens in alphabetical order.
		String[] functionHandlerNames = getRfcFunctionHandlerNames();
		for (int i = 0; i < functionHandlerNames.length; ++i) {
			// A name already owned by this key is skipped inside addRfcFunctionCallListener, so
			// calling afterInit twice does not register twice.
			addRfcFunctionCallListener(functionHandlerNames[i]);
		}
		// Runs after the automatic registrations, so a subclass sees them already in the map.
		doAfterInit();
		if (logger.isLogActive(Level.INFO)) {
			String initializationSuccessful =
				getLocalizedText("0002", new String[] { this.getKey()});
				logger.log(Level.INFO, initializationSuccessful);
		}
	}

	/**
	 * <p>Passes an RFC function call to the IRFCEngineService to be handled
	 * by this service.</p>
	 * <p><strong>NOTE</strong> This does not create the handler method.
	 * the method <code>handleRequestFor&lt;functionName></code> must exist and be
	 * properly implemented in the subclass.</p>
	 * 
	 * @param functionName  The name of the function this service should handle.
	 * 
	 * @return void 
	 * 
	 * @exception none
	 */
	protected final void addRfcFunctionCallListener(
		final String functionName) {
		// The lock makes the check and the put one step across all services sharing the static
		// map.
		synchronized(registeredListenersMap) {
			String key = getKey();
			String existingKey = (String) registeredListenersMap.get(functionName);
			// Only a prior registration by this same key returns early. If another key owns the
			// name, the engine listener and the map entry are both replaced, so the last service
			// to register wins: A registers X, then B registers X, and the map holds X to B.
			if (existingKey != null) {
				if (existingKey.equals(key)) {
					// this was already registered
					return;
				}
			}
			String listenerName = key;
			// The listener name is the service key, so the engine routes calls to this function to
			// the service known under that key.
			rfcEngineService.setFunctionCallListener(functionName, listenerName);
			registeredListenersMap.put(functionName, listenerName);
			if (logger.isTraceActive(Level.INFO)) {
				String listenerAdded =
					getLocalizedText("0003", new Object[] { functionName, getKey()});
				logger.trace(Level.INFO, listenerAdded);
			}
		}
	}

	/**
	 * Removes a dynamic RFC function call listener from the IRFCEngineService.<br>
	 * The function module handler ( handleRequestFor&lt;functionName> ) in this
	 * service will not be called anymore in this session when <code>functionName</code>
	 * is called. 
	 * This does not affect the handling of <code>functionName</code> in the next session.
	 * @param functionName The name of the function this service should not handle
	 *                     anymore.
	 * 
	 * @return void 
	 * 
	 * @exception none
	 */
	protected final void removeRfcFunctionCallListener(
		final String functionName) {
		synchronized(registeredListenersMap) {
			// Clears the engine entry and then the map entry under the same lock; removing a name
			// absent from the map leaves the map unchanged.
			rfcEngineService.cleanInfoForListener(functionName);
			registeredListenersMap.remove(functionName);
		}
	}

	/**
	 * delegates the request to the method doHandleRequest(), which can be
	 * implemented in subclasses, or the method handleRequestFor&lt;functionName>,
	 * which is the recommended way of writing portal lite services.<br>
	 * Does all the logging required. Does not do authorization.
	 * 
	 * @param requestFunction
	 * @param userContext the calling user; if <code>null</code> or anonymous,
	 *        the bw_service user is used instead
	 * 
	 * @see #REQUEST_NAME_PREFIX
	 * @see #doHandleRequest(Function, IUser)
	 *
	 * @return The function object which has been handled.
	 * 
	 * @exception Throwable any exception or error which occured in the 
	 *            handle<functionName> method.
	 */
	public final JCO.Function handleRequest(
		final JCO.Function requestFunction,
		final IUserContext userContext)
		throws Throwable {

		// The name chooses the handler method and fills every trace and error message below.
		String functionName = requestFunction.getName();

		JCO.Function handledFunction = null;

		// Message 0015 gets the import and table parameter lists, each put on a new line.
		if (logger.isTraceActive(Level.INFO)) {
			String importingParameters =
				getLocalizedText(
					"0015",
					new Object[] {
						functionName,
						"\n" + requestFunction.getImportParameterList(),
						"\n" + requestFunction.getTableParameterList()});
				logger.trace(Level.INFO, importingParameters);
		}

		// get the user
		IUser user =
			(userContext == null
				|| userContext.isMemberOfGroup(
					"GRUP.SUPER_GROUPS_DATASOURCE.Anonymous Users",
					false))
				? getBwServiceUser()
				: (IUser) userContext;

		// get the user name
		String userUniqueName = user.getUniqueName();
		// By here the user is the bw_service user when the context is null or belongs to the
		// anonymous users group, and otherwise the context object itself cast to IUser. A failure
		// in getBwServiceUser escapes before the try below and is not logged with 0017. The trace
		// shows the name before the null check.
		if (logger.isTraceActive(Level.INFO)) {
			String rfcCallStart =
				getLocalizedText(
					"0004",
					new Object[] { functionName, getKey(), userUniqueName });
			logger.trace(Level.INFO, rfcCallStart);
		}
		// From here on the name is never null.
		if (userUniqueName == null) {
			userUniqueName = "";
		}

		// execute the request method
		String requestName = JARM_REQUEST_NAME + JARM_REQUEST_SEPARATOR + functionName;
		
		// The outer try covers both handler paths and the output tracing; any Throwable is logged
		// at SEVERE with 0017 and rethrown as the same object.
		try {
			try {
				// NoSuchMethodException here means no matching declared handler, an inaccessible
				// one, a handler that returned null or a non-Function, or a handler that itself
				// threw NoSuchMethodException. In the return-value cases the handler has already
				// run before doHandleRequest is called as well.
				handledFunction = handleRequestGeneric(requestFunction, user);
			} catch (NoSuchMethodException nsme) {
				//  try the old style default method
				if (logger.isTraceActive(Level.INFO)) {
					String methodName = "doHandleRequest";
					String defaultRfcModule =
						getLocalizedText("0005", new Object[] { methodName, this.getKey() });
					logger.trace(Level.INFO, defaultRfcModule);
				}
				// In the base class this logs a warning and returns null, so handledFunction can
				// be null on return.
				handledFunction = doHandleRequest(requestFunction, user);
			}
			if (logger.isTraceActive(Level.INFO)) {
				String rfcCallEnd =
					getLocalizedText("0006", new Object[] { functionName, this.getKey() });
				logger.trace(Level.INFO, rfcCallEnd);
			}
			if (logger.isTraceActive(Level.INFO)) {
				// The export and table lists are read from requestFunction, not from
				// handledFunction, so the trace shows the request object's lists.
				JCO.ParameterList exportParameters = requestFunction.getExportParameterList();
				String exportParametersString = null;
				// A missing list is traced as a bare line break; otherwise its toString gets a
				// leading line break.
				if (exportParameters == null) {
					exportParametersString = "\n";
				} else {
					exportParametersString = exportParameters.toString();
					if (exportParametersString == null) {
						exportParametersString = "\n";
					}
					else {
						exportParametersString = "\n" + exportParametersString;
					}
				}
				// Table parameters are formatted the same way as the export list above.
				JCO.ParameterList tableParameters = requestFunction.getTableParameterList();
				String tableParametersString = null;
				if (tableParameters == null) {
					tableParametersString = "\n";
				} else {
					tableParametersString = tableParameters.toString();
					if (tableParameters == null) {
						tableParametersString = "\n";
					}
					else {
						tableParametersString = "\n" + tableParametersString;
					}
				}
				String traceMessage =
					getLocalizedText("0016", new String[] { functionName, exportParametersString, tableParametersString });
				logger.trace(Level.INFO, traceMessage);
			}
		} catch (Throwable t) {
			if (logger.isLogActive(Level.SEVERE)) {
				String errorInCall = getLocalizedText("0017", new String[] { functionName });
				logger.log(Level.SEVERE, errorInCall, t);
			}
			// Rethrowing the caught object keeps its original type and stack trace for the engine.
			throw t;
		}
		return handledFunction;
	}

	/**
	 * gets this service's IBIPortalLoggerService.
	 * 
	 * @see #getContext()
	 *
	 * @return The BI portal logger service. Should never be <code>null</code>
	 *         if called inside the service life cycle.
	 * 
	 * @exception none
	 */
	protected final IBIPortalLoggerService getLogger() {
		return logger;
	}

	/**
	 * calls doDestroy() for custom destruction implemented in subclasses and
	 * releases all resources.
	 * 
	 * @see #doDestroy()
	 * @see #getContext()
	 * @see #doInit()
	 * @see #init(IServiceContext)
	 *
	 * @return void 
	 * 
	 * @exception none
	 */
	public final void destroy() {
		// doDestroy runs first, while the logger and context are still usable by subclass code.
		doDestroy();
		if (logger.isLogActive(Level.INFO)) {
			String destroyed = getLocalizedText("0007", new Object[] { this.getKey() });
			logger.log(Level.INFO, destroyed);
		}
		// Nothing here removes this service's entries from the static map or the engine. After
		// these assignments, handleRequest or the logging helpers would throw NullPointerException
		// on the null logger.
		serviceContext = null;
		logger = null;
		rfcEngineService = null;
		resourceBundle = null;
	}

	/**
	 * this service's service context. 
	 * 
	 * @see #init(IServiceContext)
	 * @see #destroy()
	 *
	 * @return the IServiceContext for this service. Should
	 * not be <code>null</code> when called between service initialization and
	 * destruction.
	 * 
	 * @exception none
	 */
	public final IServiceContext getContext() {
		return serviceContext;
	}

	/**
	 * this key is used as a listener name for this service at
	 * the IRFCEngineService and to identify this service. It must be unique and
	 * not depend on the service network deployment ( 
	 * <code>com/sap/ip/bi/bundle/portal/rfc/DispatcherBundle</code> is a good
	 * example ).
	 * 
	 * @see IService#getKey()
	 * @see IRFCEngineService#setFunctionCallListener(String, String)
	 *
	 * @return the key
	 * 
	 * @exception none
	 */
	public abstract String getKey();

	/**
	 * service initialization for custom code. This is called at the end
	 * of init(). <br>
	 * <strong>NOTE</strong> that all RFC function call listeners should be
	 * registered using addRfcFunctionCallListener(String) in the method
	 * afterInit().
	 * 
	 * @see #init(IServiceContext)
	 * @see #addRfcFunctionCallListener(String)
	 * @see #getContext()
	 * @see #getKey()
	 *
	 * @return void 
	 * 
	 * @exception none
	 */
	protected void doInit() {
	}

	/**
	 * service initialization for  custom code. This is called at the end
	 * of afterInit(). 
	 * 
	 * @see #afterInit()
	 * @see #doDestroy()
	 *
	 * @return void 
	 * 
	 * @exception none
	 */
	protected void doAfterInit() {
	}

	/**
	 * service deinitialization for  custom code.
	 * 
	 * @see #destroy()
	 * @see #doInit()
	 * @see #doAfterInit()
	 *
	 * @return void 
	 * 
	 * @exception none
	 */
	protected void doDestroy() {
	}

	/**
	 * method to handle all function calls called via this listener. 
	 * Adds the warning WARNING to this service's LoggerService and returns <code>null</code> in
	 * this base class.<br>
	 * <strong>NOTE:</strong> this method is not needed in services that
	 * implement handleRequestFor&lt;functionName> methods
	 * 
	 * @see #REQUEST_NAME_PREFIX
	 * @see #handleRequest(Function, IUserContext)
	 *
	 * @param requestFunction
	 * @param user The user context. This is guaranteed to be a valid user.
	 * 
	 * @return the function object which has been handled.
	 * 
	 * @exception none
	 */
	protected JCO.Function doHandleRequest(
		final JCO.Function requestFunction,
		final IUser user)
		throws Throwable {
		// Fallback reached when no usable handleRequestFor method exists; message 0008 names the
		// key.
		if (logger.isLogActive(Level.WARNING)) {
			String notImplemented = getLocalizedText("0008", new Object[] { getKey() });
			logger.log(Level.WARNING, notImplemented);
		}
		return null;
	}

	/**
	 * does nothing.
	 * 
	 * @deprecated
	 * @param conf Service Configuration
	 */
	@Deprecated
	public final void configure(final IServiceConfiguration conf) {
	}

	/**
	 * does nothing.
	 * 
	 * @deprecated
	 * @exception none
	 */
	@Deprecated
	public final void release() {
	}

	/**
	 * <p>Returns a sorted array of all specific function call listeners.</p>
	 * <p><strong>NOTE</strong> This does not return the {@link #JARM_REQUEST_NAME} entry for the
	 * default BIPortalRfcBundle processing</p>
	 * 
	 * @return an alphabetically sorted array of all specific function call listeners
	 * 
	 * @exception none
	 */
	protected static String[] getRegisteredListeners() {
		// Returns only the function names (the keys); an empty map yields an empty array.
		Set functionsSet = registeredListenersMap.keySet();
		String[] functions = new String[functionsSet.size()];
		functions = (String[]) functionsSet.toArray(functions);
		// Sorted by String natural order, so upper-case names sort before lower-case ones.
		Arrays.sort(functions);
		return functions;
	}

	/**
	 * retrieves the bw_service user from the UME, creating it if it cannot be
	 * retrieved. this is the default RFC user context
	 * 
	 * @see #BW_SERVICE_USER_NAME
	 *
	 * @return The bwServiceUser
	 * 
	 * @exception PrivilegedActionException if the user can neither be retrieved nor created
	 */
	protected IUser getBwServiceUser() throws PrivilegedActionException {
		IUser bwServiceUser = null;
		// Any UMException from the lookup comes back wrapped in PrivilegedActionException and is
		// treated as "user missing", which triggers creation.
		try {
			if (logger.isTraceActive(Level.INFO)) {
				String retrieveServiceUser = getLocalizedText("0011", new Object[] { BW_SERVICE_USER_NAME });
				logger.trace(Level.INFO, retrieveServiceUser);
			}
			// The UME call runs inside doPrivileged so it uses this class's permissions rather
			// than those of its callers. If getServiceUser returns null instead of throwing, no
			// creation is tried and null is returned.
			bwServiceUser = (IUser)
			AccessController.doPrivileged (new PrivilegedExceptionAction() {
				public Object run() throws UMException {
					  	IUser umeServiceUser = UMFactory.getServiceUserFactory().getServiceUser(BW_SERVICE_USER_NAME);
						return umeServiceUser;
					}
				}
			);
		} catch (PrivilegedActionException pae) {
			try {
				if (logger.isTraceActive(Level.INFO)) {

					String createServiceUser = getLocalizedText("0012", new Object[] { BW_SERVICE_USER_NAME });
					logger.trace(Level.INFO, createServiceUser);
				}
				// Creates the user and then reads it back in one privileged block; the first
				// exception is dropped.
				bwServiceUser = (IUser)
				AccessController.doPrivileged (new PrivilegedExceptionAction() {
					public Object run() throws UMException {
						  	UMFactory.getServiceUserFactory().createServiceUser(BW_SERVICE_USER_NAME);
							IUser umeServiceUser = UMFactory.getServiceUserFactory().getServiceUser(BW_SERVICE_USER_NAME);
							return umeServiceUser;
						}
					}
				);
			} catch (PrivilegedActionException pae2) {
				if (logger.isLogActive(Level.SEVERE)) {

					// The wrapped UMException is logged as the cause, while the
					// PrivilegedActionException itself is rethrown.
					Exception rootCause = pae2.getException();
					String createServiceUserError = getLocalizedText("0013", new Object[] { BW_SERVICE_USER_NAME });
					logger.log(Level.SEVERE, createServiceUserError, rootCause);
				}
				throw pae2;
			}
		}
		if (logger.isTraceActive(Level.INFO)) {
			String retrievedServiceUser = getLocalizedText("0014", new Object[] { BW_SERVICE_USER_NAME });
			logger.trace(Level.INFO, retrievedServiceUser);
		}
		return bwServiceUser;
	}

	/**
	 * Retrieve the functions from this service which are supposed to be called
	 * for RFC function module calls.
	 * 
	 * <p>This looks for all Methods called <code>handleRequestFor&lt;SOMETHING></code>,  which
	 * have the following properties:<code><br>
	 * Function handleRequestFor[SomeFunctionName](JCO.Function requestFunc, IUser user) {...}
	 * </code> <br> the function names then.
	 *
	 * @return the function names which can be used by the
	 *         IRFCEngineService
	 * 
	 * @exception none
	 */
	private String[] getRfcFunctionHandlerNames() {
		Vector functionsVector = new Vector(5);
		// getDeclaredMethods returns only methods declared directly in the runtime class, of any
		// access level, so handlers in an intermediate superclass are not found. The same rule
		// applies at call time in handleRequestGeneric.
		Method[] methods = this.getClass().getDeclaredMethods();
		for (int i=0; i<methods.length; ++i) {
			final String methodName = methods[i].getName();
			if (methodName.startsWith(REQUEST_NAME_PREFIX)) {
				String functionName =
					methodName.substring(REQUEST_NAME_PREFIX.length());
				// A method named exactly like the prefix gives an empty name and is skipped.
				if (functionName.length() < 1) {
					continue;
				}
				Class returnType = methods[i].getReturnType();
				// The return type must be exactly JCO.Function; a subtype return does not qualify.
				if (!returnType.equals(JCO.Function.class)) {
					continue;
				}
				// The parameters must be exactly (JCO.Function, IUser) in that order; other
				// overloads of the same name are ignored, so each name is added at most once.
				Class[] parameterTypes = methods[i].getParameterTypes();
				if (parameterTypes.length != 2) {
					continue;
				}
				if (!parameterTypes[0].equals(JCO.Function.class)) {				
					continue;
				}
				if (!parameterTypes[1].equals(IUser.class)) {
					continue;
				}
				// found a method suiting the
				// parameters of handleRequestFor*
				functionsVector.addElement(functionName);
			}
		}
		String[] functions = new String[functionsVector.size()];
		functions = (String[]) functionsVector.toArray(functions);
		// Sorting fixes the registration order used by afterInit.
		Arrays.sort(functions);
		return functions;
	}

	/** 
	 * Called by handleRequestGeneric( final JCO.Function requestFunction, final IUser user ).
	 * Looks up the handler method in this service's class and invokes it on
	 * this service.
	 * Does not do authorization.
	 * Does not do logging.
	 * 
	 * @see #handleRequestGeneric(JCO.Function fnc, IUser user)
	 *
	 * @return The JCO.Function returned by the custom handle method.
	 * 
	 * @exception NoSuchMethodException the portal lite service has no
	 *            appropriate handle function named <code>REQUEST_NAME_PREFIX + myRequestFunction.getName()</code>,
	 *            it did not return a JCO.Function or it threw a NoSuchMethodException
	 * @exception Throwable any other exception or error which occured in the 
	 *            custom handle method.
	 */
	protected JCO.Function handleRequestGeneric(
		final Object objectToInvoke,
		final JCO.Function requestFunction,
		final IUser user)
		throws Throwable {
		String functionName = requestFunction.getName();
		// The name is used as received and is case-sensitive, so the called function must match
		// the method suffix exactly.
		String methodName = REQUEST_NAME_PREFIX + functionName;		
		try {
			Class[] parameterTypes = new Class[] {JCO.Function.class, IUser.class};
			Class classToInvoke = this.getClass();
			// Looked up on the runtime class with the exact signature used during registration, so
			// only methods that afterInit would register can be found.
			Method handleMethod =
				classToInvoke.getDeclaredMethod(methodName, parameterTypes);
			Object returnFunction =
				handleMethod.invoke(
					this,
					new Object[] { requestFunction , user });
			// A null result also fails this test, so a handler that returns null is reported as
			// missing after it has already run.
			if (!(returnFunction instanceof JCO.Function)) {
				// the method did return something funny
				String wrongReturnType =
					getLocalizedText(
						"0009",
						new Object[] { methodName, JCO.Function.class.getName() });				
				throw new NoSuchMethodException(wrongReturnType);
			}
			if (logger.isTraceActive(Level.INFO)) {
				String genericRfcCall =
					getLocalizedText("0010", new Object[] { methodName, this.getKey() });
				logger.trace(Level.INFO, genericRfcCall);
			}
			return (JCO.Function) returnFunction;
		} catch (IllegalAccessException iae) {
			// the method is not accessible
			throw new NoSuchMethodException(iae.getMessage());
		} catch (InvocationTargetException ite) {
			// custom service method threw an exception
			Throwable customThrowable = ite.getTargetException();
			// Unwraps the handler's own exception so callers see its real type; an
			// IllegalAccessException was turned into NoSuchMethodException just above.
			throw customThrowable;
		}
	}

	/** 
	 * Calls the handleRequestGeneric( Object, JCO.Function, IUser )
	 * method with <code>this</code> as Object to invoke.
	 * 
	 * @see #handleRequestGeneric(Object, JCO.Function, IUser) 
	 *
	 * @return The JCO.Function returned by the custom handle method.
	 */
	private JCO.Function handleRequestGeneric(
		final JCO.Function requestFunction,
		final IUser user)
		throws Throwable {
		// Lets handleRequest call the generic lookup without passing the target object.
		JCO.Function returnFunc =
			handleRequestGeneric(this, requestFunction, user);
		return returnFunc;
	}
	
	/**
	 * used to retrieve a localized text from the BIPortal RFC Bundle.
	 * 
	 * @see #getLocalizedText(String, Object[])
	 * 
	 * @param messageKey corresponding to the key in RESOURCE_BUNDLE
	 * 
	 * @return the localized text for <code>messageKey</code>
	 */
	private String getLocalizedText(String messageKey) {
		// ResourceBundle.getString throws MissingResourceException for an unknown key, and after
		// destroy the null bundle throws NullPointerException.
		return resourceBundle.getString(messageKey);
	}
	
	/**
	 * used to retrieve a parameterized localized text from the BIPortal RFC Bundle.
	 * 
	 * @see #getLocalizedText(String)
	 * 
	 * @param messageKey corresponding to the key in RESOURCE_BUNDLE
	 * @param parameters a list of parameters to be inserted into the message
	 * 
	 * @return the localized text for <code>messageKey</code>
	 */
	private String getLocalizedText(String messageKey, Object[] parameters) {
		String text = getLocalizedText(messageKey);
		// MessageFormat replaces {0}, {1} and so on in order; for message 0003 these are the
		// function name and the service key. Single quotes in the pattern act as quoting
		// characters.
		text = MessageFormat.format(text, parameters);
		return text;
	}

}
