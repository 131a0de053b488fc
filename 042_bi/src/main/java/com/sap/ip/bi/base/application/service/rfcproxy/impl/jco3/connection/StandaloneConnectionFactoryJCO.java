/*
 * Creates, caches and validates JCo 3 destinations per system alias, and starts or stops JCo RFC
 * servers for the same aliases. open registers a session reference provider and a combined
 * destination/server data provider with the JCo environment, and createConnection and startServer
 * both call it first. createConnection copies the alias's template destination into a custom
 * destination, then applies language, user, password and repository mode. It begins a stateful
 * context, optionally pings, and caches the result, retrying with provider-supplied properties
 * while "connection.repeat" is present. close and closeConnection end those contexts, and server
 * listeners are kept per alias so stopServer can detach them.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.connection;

import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoContext;
import com.sap.conn.jco.JCoCustomDestination;
import com.sap.conn.jco.JCoCustomRepository;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.ext.Environment;
import com.sap.conn.jco.server.DefaultServerHandlerFactory;
import com.sap.conn.jco.server.JCoServer;
import com.sap.conn.jco.server.JCoServerFactory;
import com.sap.conn.jco.server.JCoServerFunctionHandler;
import com.sap.conn.jco.server.JCoServerState;
import com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.destination.IJCoDestinationProvider;
import com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.destination.JCoConnectionDestination;
import com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.server.DefaultJco3ServerFunctionHandlerFactoryService;
import com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.server.IJco3ServerFunctionHandlerFactoryService;
import com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.server.Jco3ServerFunctionHandler;
import com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.server.Jco3ServerFunctionHandlerFactoryService;
import com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.server.Jco3ServerStateChangedListener;
import com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.server.Jco3ServerThrowableListener;
import com.sap.ip.bi.base.service.connection.ConnectionParameter;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectionFactory;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.util.LanguageUtils;
import com.sap.jdsr.writer.DsrIPassport;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Each instance holds its own destination cache and server maps, while the data and session
 * providers are static and shared by every instance.
 */
public class StandaloneConnectionFactoryJCO extends StandaloneConnectionFactory {

	/**
	 * Set by open only when no destination data provider is registered yet; while null,
	 * prepareLandscapeSystem2 stores nothing and createConnection reads validation from the
	 * DO_VALIDATE_AFTER_CREATION parameter.
	 */
	private static JcoDataProviderSingleton jcoDataProviders = null;
	/**
	 * Shared across instances; if registerSessionReferenceProvider sets it first, open neither
	 * creates nor registers a provider of its own.
	 */
	private static JcoSessionReferenceProvider sessionProvider = null;

	/**
	 * Destinations by alias, guarded by MONITOR_LOCK_CONN in createConnection and closeConnection;
	 * close replaces it with null.
	 */
	private Map<String, JCoDestination> connections = new HashMap<String, JCoDestination>();
	
	/**
	 * Filled by startServer and read by stopServer; stopServer leaves the entry in place.
	 */
	private final Map<String, JCoServer> jcoServerMap = new HashMap<String, JCoServer>();
	/**
	 * Taken from the PASSPORT_OBJECT parameter on each successful createConnection, so the latest
	 * call decides its value.
	 */
	private DsrIPassport passport;

	/**
	 * Keeps the exact listener instances added in startServer so stopServer can remove those same
	 * objects.
	 */
	private final Map<String, Jco3ServerThrowableListener> jco3ServerThrowableListenerMap = new HashMap<String, Jco3ServerThrowableListener>();
	private final Map<String, Jco3ServerStateChangedListener> jco3ServerChangeStateListenerMap = new HashMap<String, Jco3ServerStateChangedListener>();

	/**
	 * Guards provider registration in open and the iteration in close.
	 */
	private static Object MONITOR_LOCK = new Object();

	/**
	 * Guards the connection cache and the template and provider lookups inside createConnection.
	 */
	private static Object MONITOR_LOCK_CONN = new Object();

	public StandaloneConnectionFactoryJCO() {

		// Guarantees a handler factory service exists before startServer asks for one; init runs
		// only when no instance is set.
		if (Jco3ServerFunctionHandlerFactoryService.getInstance() == null) {
			DefaultJco3ServerFunctionHandlerFactoryService.init();
		}
	}

	/**
	 * Each registration is checked against the JCo environment first, so repeated calls from
	 * createConnection and startServer register nothing once providers are present.
	 */
	private void open() {
		synchronized (MONITOR_LOCK) {
			// Register session ref. provider
			if (!Environment.isSessionReferenceProviderRegistered()
					&& sessionProvider == null) {
				// Runs only when JCo has no session provider and none was handed in through
				// registerSessionReferenceProvider.
				sessionProvider = new JcoSessionReferenceProvider();
				Environment.registerSessionReferenceProvider(sessionProvider);
			}
			// register destinations and server connections
			if (!Environment.isDestinationDataProviderRegistered()) {
				// One object serves as both destination and server data provider; the server
				// registration is skipped if another server provider already exists.
				jcoDataProviders = new JcoDataProviderSingleton();
				Environment.registerDestinationDataProvider(jcoDataProviders);
				if (!Environment.isServerDataProviderRegistered()) {
					Environment.registerServerDataProvider(jcoDataProviders);
				}

				// The session timeout property is set only on the call that registers the
				// destination provider.
				JCo.setProperty("jco.session_timeout", "1");

			}
		}
	}

	public static void registerSessionReferenceProvider(
			final JcoSessionReferenceProvider sessionReferenceProvider) {
		// Not synchronized and does not register with JCo; when called before the first open, the
		// caller is left to register this provider with JCo.
		sessionProvider = sessionReferenceProvider;
	}

	public static JcoSessionReferenceProvider getSessionReferenceProvider() {
		return sessionProvider;
	}

	public void close() {
		synchronized (MONITOR_LOCK) {
			if (connections != null) {

				// Ends the stateful context of each cached destination; a failure on one is logged
				// through LoggingService when available and does not stop the loop.
				Iterator<JCoDestination> it = connections.values().iterator();
				while (it.hasNext()) {
					JCoDestination dest = it.next();
					try {
						JCoContext.end(dest);
					} catch (Throwable t) {
						ILogging loggingService = LoggingService.getInstance();
						if (loggingService != null) {
							ILocation loggingLocation = loggingService
									.getLocation(this.getClass());
							if (loggingLocation != null) {
								loggingLocation.catching(t);
							}
						}
					}
				}
				connections = null;
			}
		}
	}

	/**
	 * Unknown aliases are ignored. Checked exceptions from JCoContext.end are wrapped in
	 * RuntimeException, and on any failure the entry stays cached because the remove is skipped.
	 */
	public void closeConnection(final String systemAlias) {
		synchronized (MONITOR_LOCK_CONN) {
			if (connections != null) {
				JCoDestination dest = connections.get(systemAlias);
				if (dest != null) {
					try {
						JCoContext.end(dest);
					} catch (RuntimeException e) {
						throw e;
					} catch (Throwable t) {
						throw new RuntimeException(t);

					}
					connections.remove(systemAlias);
				}
			}
		}
	}

	/**
	 * Returns null for any connection type other than "JCO", and returns a cached destination for
	 * the alias without revalidating it.
	 */
	@Override
	public JCoDestination createConnection(final String alias,
			final Properties systemParameters) throws ConnectionException {

		String connectionType = ConnectionParameter.CONNECTION_TYPE
				.getValue(systemParameters);

		if ("JCO".equals(connectionType)) {

			open();

			JCoDestination jcoDestination = null;

			synchronized (MONITOR_LOCK_CONN) {
				// Get cached connection
				jcoDestination = connections.get(alias);
			}

			if (jcoDestination == null) {
				boolean containsConnectionRepeat = false;
				boolean containsConnectionCancel = false;
				ConnectionException lastConnectionException = null;
				JCoCustomDestination customDest = null;
				// Each pass rebuilds a custom destination and returns on success; a failure is
				// rethrown unless the latest properties asked for a repeat without a cancel, in
				// which case it becomes lastConnectionException and the loop runs again.
				do {

					// hack for preparing information about landscape system
					prepareLandscapeSystem2(alias, systemParameters);

					try {

						JCoDestination jcoDestinationTemplate = null;
						Properties properties = null;

						synchronized (MONITOR_LOCK_CONN) {
							// Only on a retry: the destination provider receives the previous
							// failure and may answer with properties holding "connection.cancel",
							// which ends the attempt with an exception.
							if (containsConnectionRepeat) {
								IJCoDestinationProvider destinationProvider = JCoConnectionDestination
										.getDestinationDataProvider();
								if (destinationProvider != null) {
									properties = destinationProvider
											.getDestination(
													alias,
													getPool()
															.getSessionSettings()
															.getSessionId(),
													lastConnectionException);
									containsConnectionCancel = properties
											.containsKey("connection.cancel");
									processCancel(containsConnectionCancel,
											properties);
								}
							}

							// The template is fetched per alias and session id; the custom
							// destination copy takes logon changes without altering the template.
							jcoDestinationTemplate = JCoDestinationManager
									.getDestination(
											alias,
											getPool().getSessionSettings()
													.getSessionId());

							// create a custom destination
							customDest = jcoDestinationTemplate
									.createCustomDestination();
							
							properties = customDest.getProperties();
							
							
						}

						// Repeat and cancel flags come from the custom destination's properties,
						// so they are re-read on every pass.
						containsConnectionRepeat = properties
								.containsKey("connection.repeat");

						containsConnectionCancel = properties
								.containsKey("connection.cancel");

						processCancel(containsConnectionCancel, properties);
						

						
						JCoCustomDestination.UserData userData = customDest
								.getUserLogonData();
						
						// set language
						// step 1 - get from connection parameters
						String language = ConnectionParameter.LANGUAGE
								.getValue(systemParameters);

						// step 2 - get language from template
						if (language == null || "".equals(language)) {
							// Language precedence: LANGUAGE parameter, then the template's
							// jco.client.lang, then the session data locale converted to an SAP
							// language.
							language = properties
									.getProperty("jco.client.lang");
						}
						
						// step 3 - get locale from session settings
						if (language == null || "".equals(language)) {
							Locale locale = getPool().getSessionSettings()
									.getDataLocale();
							language = LanguageUtils
									.convertLocaleToSAPLangInner(locale);
						}

						// step 4 - get default language forced for this task
						String forcedLanguage = getPool().getSessionSettings()
								.getRfcLanguage();
						// A non-empty RFC language from the session overrides every earlier step
						// and also sets the codepage; for example LANGUAGE empty, template "DE"
						// and RFC language "EN" end with "EN".
						if (forcedLanguage != null
								&& forcedLanguage.length() > 0) {
							language = forcedLanguage;

							// use the unicode codepage
							customDest
									.setCodepage("4102");
						}
						userData.setLanguage(language);

						// set user
						String userName = ConnectionParameter.USER_NAME
								.getValue(systemParameters);
						// User and password are applied only when present, otherwise the
						// template's logon data stays.
						if (userName != null) {
							userData.setUser(userName);
						}

						// set password
						String password = ConnectionParameter.PASSWORD
								.getValue(systemParameters);
						if (password != null) {
							userData.setPassword(password);
						}

						// created connection ok
						jcoDestination = customDest;

						// Pooling defaults to true; any non-null SAP_ROUTER_EXTERNAL value turns
						// it off.
						boolean enableRepositoryPool = ConnectionParameter.REPOSITORY_ENABLE_POOL
								.getBooleanValue(systemParameters, true);
						String externalRouterString = ConnectionParameter.SAP_ROUTER_EXTERNAL
								.getValue(systemParameters);
						if (externalRouterString != null) {
							// an external router and the repository pool
							// are not used together
							enableRepositoryPool = false;
						}
						// When pooling is off, a custom repository with pool queries disabled is
						// bound to the new destination.
						if (!enableRepositoryPool) {
							// custom repository that bypasses the repository pool
							JCoCustomRepository custRep = JCo.createCustomRepository("");
							custRep.setQueryMode(JCoCustomRepository.QueryMode.DISABLE_REPOSITORY_POOL);
							custRep.setDestination(jcoDestination);

						}
						// Begins a stateful context that close or closeConnection later end with
						// JCoContext.end.
						JCoContext.begin(jcoDestination);
						boolean doValidate = false;

						synchronized (MONITOR_LOCK_CONN) {

							// With the shared data provider present, the JcoSystem stored for the
							// alias decides validation; otherwise the parameter decides,
							// defaulting to false.
							if (jcoDataProviders != null) {
								JcoSystem system = jcoDataProviders
										.getSystem(alias);
								if (system != null
										&& system.isValidationEnabled()) {
									doValidate = true;
								}
							} else {
								doValidate = ConnectionParameter.DO_VALIDATE_AFTER_CREATION
										.getBooleanValue(systemParameters,
												false);
							}
						}
						if (doValidate) {
							// A failed ping throws JCoException, handled below like any other
							// failure, so the destination is never cached.
							jcoDestination.ping();
						}

						// add to caching data
						synchronized (MONITOR_LOCK_CONN) {
							// Cached only after creation and any validation succeeded.
							connections.put(alias, jcoDestination);
						}
						
						synchronized (MONITOR_LOCK_CONN) {
							 passport
							 =
							 (DsrIPassport)ConnectionParameter.PASSPORT_OBJECT.getValueObject(systemParameters);
							
							
							lastConnectionException = null;
							
							return jcoDestination;
						}

					} catch (RuntimeException e) {
						
						// Other runtime exceptions are wrapped with connector type OTHER and group
						// 0.
						ConnectionException connectionException = null;
						
						if (e instanceof ConnectionException) {
							connectionException = (ConnectionException) e;
						} else {
							connectionException = new ConnectionException(
									e,
									ConnectionException.ConnectorType.OTHER,
									0);
						}
						
						// Without a repeat request, or with a cancel present, the first failure
						// propagates to the caller.
						if (!containsConnectionRepeat || containsConnectionCancel) {
							throw connectionException;
						}

						lastConnectionException = connectionException;
						
					} catch (JCoException e) {
						// JCo failures keep their JCo group in the ConnectionException.
						ConnectionException connectionException = new ConnectionException(
								e, ConnectionException.ConnectorType.JCO,
								e.getGroup());

						if (!containsConnectionRepeat || containsConnectionCancel) {
							throw connectionException;
						}
						
						lastConnectionException = connectionException;
					
					}
					
				} while (containsConnectionRepeat);
				

				return jcoDestination;
			}

			return jcoDestination;
		}
		return null;
	}

	/**
	 * Throws a ConnectionException with group 182 only when the flag is set and the property
	 * equals "true" ignoring case; any other value lets creation continue.
	 */
	private void processCancel(boolean containsConnectionCancel, Properties props) {
		if (containsConnectionCancel) {
			final String propCancel = props.getProperty("connection.cancel");
			if (propCancel != null && propCancel.equalsIgnoreCase("true")) {
				throw new ConnectionException(null, ConnectionException.ConnectorType.OTHER, 182);
			}
		}
	}

	public boolean isLandscapeFactory() {
		return true;
	}

	// method used to given system information to factory for later use
	public synchronized boolean prepareLandscapeSystem2(final String systemAlias,
			final Properties systemParameters) {

		// Synchronized on the instance rather than the static locks; a new JcoSystem replaces any
		// earlier one for the alias, nothing is stored before open registers the provider, and the
		// result is true either way.
		if (jcoDataProviders != null) {
			// it was already opened
			JcoSystem jcoSystem = new JcoSystem(systemAlias, systemParameters);
			jcoDataProviders.setSystem(systemAlias, jcoSystem);
			return true;
		}

		return true;
	}

	public DsrIPassport getPassport() {
		return passport;
	}
	
	

	public boolean startServer(final String systemAlias) {


		// Ensures the server data provider is registered before the server lookup by alias below.
		open();

	        JCoServer jcoServer = null;

		try {
			jcoServer = JCoServerFactory.getServer(systemAlias);
			// Stored before any setup, so stopServer finds it even if a later step throws; lookup
			// failures become ConnectionException with the JCo group, or -1 for other throwables.
			jcoServerMap.put(systemAlias, jcoServer);
		} catch (JCoException e1) {
			throw new ConnectionException(e1,
					ConnectionException.ConnectorType.JCO, e1.getGroup());
		} catch (Throwable e2) {
			throw new ConnectionException(e2,
					ConnectionException.ConnectorType.JCO,
					-1);
		}
		
		JCoServerFunctionHandler jco3ServerFunctionHandler = null;

		// The handler comes from the factory service prepared by the constructor, or a plain
		// Jco3ServerFunctionHandler when none is set.
		IJco3ServerFunctionHandlerFactoryService jco3ServerHandlerFactory = Jco3ServerFunctionHandlerFactoryService.getInstance();
		// creates a handler factory
		if (jco3ServerHandlerFactory != null) {
			jco3ServerFunctionHandler = jco3ServerHandlerFactory.createJcoServerFunctionHandler();
		} else {
			jco3ServerFunctionHandler = new Jco3ServerFunctionHandler();
		}
		

		DefaultServerHandlerFactory.FunctionHandlerFactory factory = new DefaultServerHandlerFactory.FunctionHandlerFactory();
		
		// Registered as the generic handler, so it receives every function call the server gets.
		factory.registerGenericHandler(jco3ServerFunctionHandler);
		 

		// Set the handler factory to the server
		jcoServer.setCallHandlerFactory(factory);

		// Register throwable listener
		
		Jco3ServerThrowableListener throwableListener = new Jco3ServerThrowableListener();
		// A repeated start for the same alias replaces these map entries, so stopServer only
		// removes the listeners from the latest start.
		jco3ServerThrowableListenerMap.put(systemAlias, throwableListener);
		jcoServer.addServerErrorListener(throwableListener);
		jcoServer.addServerExceptionListener(throwableListener);

		
		Jco3ServerStateChangedListener stateChangedListener = new Jco3ServerStateChangedListener();
		jco3ServerChangeStateListenerMap.put(systemAlias, stateChangedListener);
		jcoServer.addServerStateChangedListener(stateChangedListener);


		jcoServer.start();

		// check if server started
		if (jcoServer.getState().equals(JCoServerState.STARTED)) {
			return true;
		} else {
			return false;
		}

	}

	public void stopServer(final String systemAlias) {

		// Unknown aliases are ignored; listeners are looked up in the same maps that startServer
		// filled.
		JCoServer jcoServer = jcoServerMap.get(systemAlias);
		if (jcoServer != null) {
			jcoServer.stop();

			// deregister listeners
			Jco3ServerThrowableListener throwableListener = jco3ServerThrowableListenerMap.get(systemAlias);
			jcoServer.removeServerErrorListener(throwableListener);
			jcoServer.removeServerExceptionListener(throwableListener);
			
			Jco3ServerStateChangedListener changeStateListener = jco3ServerChangeStateListenerMap.get(systemAlias);
			jcoServer.removeServerStateChangedListener(changeStateListener);
		}
	}

	/**
	 * True only when the alias is still cached and a ping of the given destination succeeds; the
	 * given object is not compared with the cached one, and null or non-JCo objects give false.
	 */
	public boolean isAlive(final String systemAlias, final Object connection) {
		if (connection == null) {
			return false;
		}
		if (connection instanceof JCoDestination) {
			JCoDestination destination = (JCoDestination) connection;
			// check if connection is still in keep
			if (connections.containsKey(systemAlias)) {
				try {
					// check for alive state
					destination.ping();
					return true;
				} catch (JCoException jcoe) {
					return false;
				}
			} else {
				return false;
			}

		} else {
			return false;
		}
	}

}
