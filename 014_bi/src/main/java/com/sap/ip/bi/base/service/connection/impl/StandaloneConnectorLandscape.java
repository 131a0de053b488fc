package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.connection.ConnectionParameter;
import com.sap.ip.bi.base.service.connection.IConnectionPoolFactory;
import com.sap.ip.bi.base.service.connection.IStandaloneConnectorLandscape;
import com.sap.ip.bi.base.service.connection.ISystemDescription;
import com.sap.ip.bi.base.service.connection.impl.predefined.PredefinedSystems;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.resource.FileReaderService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.util.BiConsole;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * The <code>StandaloneConnectorLandscape</code> class provides functionality to access the system landscape. The class can be instantiated without
 * specifying properties or session anchors so long as the systems the class attempts to access have properties in a property file based landscape
 * configuration.
 * <p>
 * A <code>StandaloneConnectorLandscape</code> object holds information about all logon objects of the system landscape and the "master" system alias.
 *
 */
public class StandaloneConnectorLandscape extends GenericConnectorLandscape implements IStandaloneConnectorLandscape {

	/**
	 * Initializes new instance and sets it as global instance. Has no effect if an instance is already available.<br>
	 * Use null as factory to trigger environment detection.
	 * @deprecated Please use {@link StandaloneConnectorLandscape#init()}, {@link StandaloneConnectorLandscape#init(String)} or {@link StandaloneConnectorLandscape#init(IConnectionPoolFactory, String, String)} instead!
	 * @param objectFactory
	 * @param systemPropertiesLocation
	 * @return the new global instance.
	 */
	@Deprecated
	public static IStandaloneConnectorLandscape init(IObjectFactory objectFactory,
			Class<?> systemPropertiesLocation) {
		return init(objectFactory, null, systemPropertiesLocation);
	}

	/**
	 * Initializes a new instance and sets it as global instance. Has no effect if an instance is already available.
	 * <p>Use null as factory to trigger environment detection.
	 * @deprecated Please use {@link StandaloneConnectorLandscape#init()}, {@link StandaloneConnectorLandscape#init(String)} or {@link StandaloneConnectorLandscape#init(IConnectionPoolFactory, String, String)} instead!
	 * @param objectFactory
	 * @param privatePathLocation
	 * @return the new global instance.
	 */
	@Deprecated
	public static IStandaloneConnectorLandscape init(IObjectFactory objectFactory,
			String privatePathLocation) {
		return init(objectFactory, null, privatePathLocation, null);
	}

	/**
	 * Initializes new instance and sets it as global instance. Has no effect if an instance is already available.<br>
	 * Use null as factory to trigger environment detection.
	 * @deprecated Please use {@link StandaloneConnectorLandscape#init()}, {@link StandaloneConnectorLandscape#init(String)} or {@link StandaloneConnectorLandscape#init(IConnectionPoolFactory, String, String)} instead!
	 * @param objectFactory factory to create objects
	 * @param connectionPoolFactory factory to create connection pools
	 * @param systemPropertiesLocation
	 * @return the new global instance.
	 */
	@Deprecated
	public static IStandaloneConnectorLandscape init(IObjectFactory objectFactory,
			IConnectionPoolFactory connectionPoolFactory, Class<?> systemPropertiesLocation) {
		// Check for existing ObjectFactory.
		DeprecationManager.checkObjectFactoryUsage();
		IStandaloneConnectorLandscape instance;
		// Check and install run under one lock, so concurrent callers create at most one
		// landscape. If one already exists, it is returned and the arguments are ignored.
		synchronized (MONITOR_LOCK) {
			if (getInstance() == null) {
				StandaloneConnectorLandscape landscape = new StandaloneConnectorLandscape(
						objectFactory, connectionPoolFactory, systemPropertiesLocation);
				setInstance(landscape);
			}
			// The cast throws ClassCastException if a landscape of another type is installed
			// globally.
			instance = (IStandaloneConnectorLandscape) getInstance();
		}
		return instance;
	}

	/**
	 * @deprecated Please use {@link StandaloneConnectorLandscape#init()}, {@link StandaloneConnectorLandscape#init(String)} or {@link StandaloneConnectorLandscape#init(IConnectionPoolFactory, String, String)} instead!
	 * @param objectFactory the you want to use.
	 * @param connectionPoolFactory the factory you want to use. Use null to let the framework detect the environment.
	 * @param systemPropertiesLocations (raw class) path-objects(see method getResources...).
	 * @return the global landscape instance which was active during the method call
	 */
	@Deprecated
	public static IStandaloneConnectorLandscape init(IObjectFactory objectFactory,
			IConnectionPoolFactory connectionPoolFactory, Class<?>[] systemPropertiesLocations) {
		// Check for existing ObjectFactory.
		DeprecationManager.checkObjectFactoryUsage();
		IStandaloneConnectorLandscape instance;
		// Same lock-guarded create-once pattern as above; the arguments only matter for the first
		// caller.
		synchronized (MONITOR_LOCK) {
			if (getInstance() == null) {
				StandaloneConnectorLandscape landscape = new StandaloneConnectorLandscape(
						objectFactory, connectionPoolFactory, systemPropertiesLocations);
				setInstance(landscape);
			}
			instance = (IStandaloneConnectorLandscape) getInstance();
		}
		return instance;
	}
	/**
	 * @param alias of the master system - master also for user mappings -
	 *        null -> use landscape.properties (landscape->master) 
	 * @deprecated Please use {@link StandaloneConnectorLandscape#init()}, {@link StandaloneConnectorLandscape#init(String)} or {@link StandaloneConnectorLandscape#init(IConnectionPoolFactory, String, String)} instead!
	 *
	 */
	@Deprecated
	public static IStandaloneConnectorLandscape init(IObjectFactory objectFactory,
			IConnectionPoolFactory connectionPoolFactory, String alternativePath, String masterSystemAlias) {
		// Check for existing ObjectFactory.
		DeprecationManager.checkObjectFactoryUsage();
		
		IStandaloneConnectorLandscape instance;
		// Same lock-guarded create-once pattern as above.
		synchronized (MONITOR_LOCK) {
			if (getInstance() == null) {
				StandaloneConnectorLandscape landscape = new StandaloneConnectorLandscape(
						objectFactory, connectionPoolFactory, alternativePath, masterSystemAlias);
				setInstance(landscape);
			}
			instance = (IStandaloneConnectorLandscape) getInstance();
		}
		return instance;
	}

	/**
	 * Initializes a new instance and sets it as global instance. Has no effect if an instance is already available.
	 *
	 * @deprecated Please use {@link StandaloneConnectorLandscape#init()}, {@link StandaloneConnectorLandscape#init(String)} or {@link StandaloneConnectorLandscape#init(IConnectionPoolFactory, String, String)} instead!
	 * @param systemPropertiesLocation loading system_SYSID.properties files
	 * @return the new global instance.
	 */
	@Deprecated
	public static IStandaloneConnectorLandscape init(Class<?> systemPropertiesLocation) {
		return init(null, systemPropertiesLocation);
	}

	/**
	 * Initializes a new instance and sets it as global instance. Other global instance settings are used.
	 * Has no effect if an instance is already available. Settings, if needed, should be done before calling this method.
	 *
	 * @return the new global instance.
	 */
	public static IStandaloneConnectorLandscape init() {
		// With no path the constructor reads no files, so the new global landscape starts empty.
		return init((IConnectionPoolFactory) null, null, null);
	}
	
	/**
	 * Initializes a new instance and sets it as global instance. Other global instance settings are used.
	 * Has no effect if an instance is already available. Settings, if needed, should be done before calling this method.
	 *
	 * @param alternativePath load the landscape.properties, user_mapping.properties and system-files from a different location than the default
	 * @return the new global instance.
	 */
	public static IStandaloneConnectorLandscape init(String alternativePath) {
		// The master comes from master_system in the landscape.properties at this path, because no
		// MASTER_SYSTEM is passed.
		return init((IConnectionPoolFactory) null, alternativePath, null);
	}
	
	/**
	 * Initializes a new instance and sets it as global instance. Other global instance settings stay untouched.
	 * Has no effect if an instance is already available. Settings, if needed, should be done before calling this method.<br>
	 * Use null as factory to trigger environment detection.
	 *
	 * @param connectionPoolFactory factory to create connection pools
	 * @param alternativePath load the landscape.properties, user_mapping.properties and system-files from a different location than the default
	 * @param masterSystemAlias the alias of the landscape master system
	 * @return the new global instance.
	 */
	public static IStandaloneConnectorLandscape init(
			IConnectionPoolFactory connectionPoolFactory,
			String alternativePath, String masterSystemAlias) {

		IStandaloneConnectorLandscape instance;
		// Same lock-guarded create-once pattern; an existing global landscape is returned
		// unchanged.
		synchronized (MONITOR_LOCK) {
			if (getInstance() == null) {
				StandaloneConnectorLandscape landscape;
					// No session anchor is passed for the global instance.
					landscape = new StandaloneConnectorLandscape((ISessionAnchor) null,
							connectionPoolFactory, alternativePath, masterSystemAlias);
					setInstance(landscape);
			}
			instance = (IStandaloneConnectorLandscape) getInstance();
		}

		return instance;
	}

	/**
	 * Sets the given <code>ILandscape</code> as the <b>global</b> landscape. 
	 * It installs the given landscape if no landscape is yet installed.<br>
	 * If given landscape is <code>null</code>, the global landscape is cleared. 
	 *  
	 * @param theLandscape a new connector landscape instance that was created elsewhere or <code>null</code>
	 * @return the new global landscape instance
	 */
	public static IStandaloneConnectorLandscape setStandaloneInstance(
			StandaloneConnectorLandscape theLandscape) {
		synchronized (MONITOR_LOCK) {
			// A non-null landscape never replaces an installed one; only null clears the global
			// instance.
			if (getInstance() == null) {
				setInstance(theLandscape);
			} else if(theLandscape == null) {
				setInstance(null);
			}
		}

		// The returned instance can therefore differ from the argument.
		return (IStandaloneConnectorLandscape) getInstance();
	}

	/**
	 * Cleans up all factories and removes the global instance.
	 */
	public static void release() {
		synchronized (MONITOR_LOCK) {
			if (getInstance() != null) {
				setInstance(null);
			}
		}
	}

	private String masterSystemAlias;
	/**
	 * Keyed by alias. Adding a description under an existing alias replaces the earlier one.
	 */
	private final Map<String, ISystemDescription> m_systems = new HashMap<String, ISystemDescription>();

	/**
	 * Creates a landscape which can be filled with system descriptions later on.
	 * Attention: Tests using the (empty) landscape may fail since they might expect
	 * that the landscape is filled with connection properties in advance.
	 *
	 * @deprecated Please use {@link StandaloneConnectorLandscape#init()}, {@link StandaloneConnectorLandscape#init(String)} or {@link StandaloneConnectorLandscape#init(IConnectionPoolFactory, String, String)} instead!
	 * @param objectFactory instance used for creating the underlying objects.
	 */
	@Deprecated
	public StandaloneConnectorLandscape(IObjectFactory objectFactory) {

		this(objectFactory, (IConnectionPoolFactory) null, (Class) null);
	}

	/**
	 * Creates a landscape which can be filled with system descriptions later on.
	 * Attention: Tests using the (empty) landscape may fail since they might expect
	 * that the landscape is filled with connection properties in advance.
	 * @deprecated Please use {@link StandaloneConnectorLandscape#init()}, {@link StandaloneConnectorLandscape#init(String)} or {@link StandaloneConnectorLandscape#init(IConnectionPoolFactory, String, String)} instead!
	 * @param objectFactory the used anchor
	 * @param systemPropertiesLocation
	 */
	@Deprecated
	public StandaloneConnectorLandscape(
			IObjectFactory objectFactory, Class<?> systemPropertiesLocation) {
		this(objectFactory, null, systemPropertiesLocation);
	}

	/**
	 * 
	 * @deprecated Please use {@link StandaloneConnectorLandscape#init()}, {@link StandaloneConnectorLandscape#init(String)} or {@link StandaloneConnectorLandscape#init(IConnectionPoolFactory, String, String)} instead!
	 * @param objectFactory the used anchor
	 *
	 */
	@Deprecated
	public StandaloneConnectorLandscape(IObjectFactory objectFactory,
			String alternativePath) {
		this(objectFactory, null, alternativePath, null);
	}

	/**
	 * @deprecated Please use {@link StandaloneConnectorLandscape#init()}, {@link StandaloneConnectorLandscape#init(String)} or {@link StandaloneConnectorLandscape#init(IConnectionPoolFactory, String, String)} instead!
	 * @param objectFactory the used anchor
	 * @param connectionPoolFactory the factory to use. may be null if runEnvironment should be detected. The factory
	 *        must support the installed run environment.
	 * @param systemPropertiesLocation (raw class) path-object
	 *        (see getResources...).
	 */
	@Deprecated
	public StandaloneConnectorLandscape(IObjectFactory objectFactory,
			IConnectionPoolFactory connectionPoolFactory, Class<?> systemPropertiesLocation) {
		this(objectFactory, connectionPoolFactory, new Class<?>[] { systemPropertiesLocation });
	}
	
	/**
	 * 
	 * @deprecated Please use {@link StandaloneConnectorLandscape#init()}, {@link StandaloneConnectorLandscape#init(String)} or {@link StandaloneConnectorLandscape#init(IConnectionPoolFactory, String, String)} instead!
	 * @param objectFactory the used anchor
	 */
	@Deprecated
	public StandaloneConnectorLandscape(IObjectFactory objectFactory,
			IConnectionPoolFactory connectionPoolFactory,
			Class<?> systemPropertiesLocation, String master) {
		this(objectFactory, connectionPoolFactory,
				new Class<?>[] { systemPropertiesLocation }, master);
	}

	/**
	 * @deprecated Please use {@link StandaloneConnectorLandscape#init()}, {@link StandaloneConnectorLandscape#init(String)} or {@link StandaloneConnectorLandscape#init(IConnectionPoolFactory, String, String)} instead!
	 * @param objectFactory the used anchor
	 * @param connectionPoolFactory the factory to use. may be null if runEnvironment should be detected. The factory
	 *        must support the installed run environment.
	 * @param systemPropertiesLocations (raw class) path-objects
	 *        (see getResources...).
	 */
	@Deprecated
	public StandaloneConnectorLandscape(IObjectFactory objectFactory,
			IConnectionPoolFactory connectionPoolFactory, Class<?>[] systemPropertiesLocations) {
		this(objectFactory, connectionPoolFactory, systemPropertiesLocations, null);
	}
	
	/**
	 * @deprecated Please use {@link StandaloneConnectorLandscape#init()}, {@link StandaloneConnectorLandscape#init(String)} or {@link StandaloneConnectorLandscape#init(IConnectionPoolFactory, String, String)} instead!
	 * @param objectFactory the used anchor
	 * @param connectionPoolFactory the factory to use. may be null if runEnvironment should be detected. The factory
	 *        must support the installed run environment.
	 */
	@Deprecated
	public StandaloneConnectorLandscape(IObjectFactory objectFactory,
			IConnectionPoolFactory connectionPoolFactory, Class<?>[] systemPropertiesLocations, String defaultSystem) {
		super();
		DeprecationManager.checkObjectFactoryUsage();
	}

	@Deprecated
	public StandaloneConnectorLandscape(IObjectFactory objectFactory,
			IConnectionPoolFactory connectionPoolFactory, String alternativePath, String defaultSystem) {
		// Nothing is read without a path. A given defaultSystem becomes MASTER_SYSTEM, so only
		// that system is kept and it becomes the master.
		super(objectFactory, connectionPoolFactory);
		DeprecationManager.checkObjectFactoryUsage();
		initializeFactories();
		if (alternativePath != null) {
			Properties setupProperties = new Properties();
			if (defaultSystem != null)
				setupProperties.put("MASTER_SYSTEM", defaultSystem);
			readLandscapeProperties(alternativePath, null, true, setupProperties);
		}
	}
	/**
	 * Creates a landscape which can be filled with system descriptions later on.
	 * Attention: Tests using the (empty) landscape may fail since they might expect
	 * that the landscape is filled with connection properties in advance.
	 */
	public StandaloneConnectorLandscape() {
		// No path is given, so this landscape starts empty.
		this((ISessionAnchor) null, (IConnectionPoolFactory) null, (String) null, null);
	}

	/**
	 * Create a landscape with one single system
	 */
	public StandaloneConnectorLandscape(Class<?> systemPropertiesLocation) {
		this((ISessionAnchor)null, new Class<?>[] { systemPropertiesLocation });
	}
	/**
	 * Create a landscape with one single system
	 * @param connectionPoolFactory the factory to use. may be null if runEnvironment should be detected. The factory
	 *        must support the installed run environment. 
	 * @param systemPropertiesLocation (raw class) path-object
	 *        (see getResources...).
	 */
	public StandaloneConnectorLandscape(IConnectionPoolFactory connectionPoolFactory, Class<?> systemPropertiesLocation) {
		this((ISessionAnchor)null, connectionPoolFactory, 
				new Class<?>[] { systemPropertiesLocation }, (String)null);
	}
	
	/**
	 * Create a landscape with one single system, and a new master
	 * @param master the master systems - null->use default (landscape.properties)
	 */
	public StandaloneConnectorLandscape(IConnectionPoolFactory connectionPoolFactory,
			Class<?> systemPropertiesLocation, String master) {
		this((ISessionAnchor) null, connectionPoolFactory,
				new Class<?>[] { systemPropertiesLocation }, master);
	}

	/**
	 * Creates a landscape with defined systems, and the first
	 * will be used as default master system (if not specified
	 * in the properties)
	 *
	 * @param systemPropertiesLocations
	 */
	public StandaloneConnectorLandscape(Class<?> systemPropertiesLocations[]) {
		// Without MASTER_SYSTEM the master comes from master_system of the last location that
		// lists active_systems.
		this((ISessionAnchor)null, systemPropertiesLocations);
	}
	
	/**
	 * Create a landscape with one single system, and a new master
	 */
	public StandaloneConnectorLandscape(Class<?> systemPropertiesLocation, String master) {
		this((ISessionAnchor)null, null,
				new Class<?>[] { systemPropertiesLocation }, master);
	}
	
	/**
	 * load the landscape.properties from a different location
	 */
	public StandaloneConnectorLandscape(String alternativePath) {
		this((ISessionAnchor)null, null, alternativePath, null);
	}

	/**
	 * Creates a landscape from the landscape properties at the given locations.
	 *
	 * @param systemPropertiesLocations
	 */
	public StandaloneConnectorLandscape(ISessionAnchor sessionAnchor, Class<?>[] systemPropertiesLocations) {
		// The null setup is replaced by empty properties when the files are read.
		this(sessionAnchor, null, systemPropertiesLocations, (Properties)null);
	}
	/**
	 * Creates the landscape from landscape properties. 
	 * @param sessionAnchor (optional) session anchor to store the information
	 * @param systemPropertiesLocation (optional) specific URL
	 * @param masterSystem (optional) specific master System
	 */
	public StandaloneConnectorLandscape(ISessionAnchor sessionAnchor,
			Class<?> systemPropertiesLocation, String masterSystem) {
		this(sessionAnchor, null,
				new Class<?>[] { systemPropertiesLocation }, masterSystem);
	}

	/**
	 * Creates a landscape from the landscape properties at the given locations.
	 *
	 * @param systemPropertiesLocations
	 * @param setup
	 */
	public StandaloneConnectorLandscape(ISessionAnchor sessionAnchor, Class<?>[] systemPropertiesLocations, Properties setup) {
		this(sessionAnchor, null, systemPropertiesLocations, setup);
	}

	/**
	 * Creates an empty landscape which can be filled with system descriptions later on.
	 * @param sessionAnchor (optional) session anchor to store the information
	 */
	public StandaloneConnectorLandscape(ISessionAnchor sessionAnchor) {
		// The empty array makes loadLandscape read nothing.
		this(sessionAnchor, null, new Class<?>[] {}, (String) null);
	}

	/**
	 * @param sessionAnchor anchor to use
	 * @param connectionPoolFactory the factory to use. may be null if runEnvironment should be detected. The factory
	 *        must support the installed run environment.
	 * @param alternativePath if landscape information should not be loaded from local files and classpathes this value may specify alternative location a landscape information file.
	 * @param masterSystemAlias the system that should be initialized as master system. If this parameter is not specified the master system will either be detected via landscape.properties
	 * 
	 */
	public StandaloneConnectorLandscape(ISessionAnchor sessionAnchor, IConnectionPoolFactory connectionPoolFactory, String alternativePath, String masterSystemAlias) {
		super(sessionAnchor, connectionPoolFactory);
		initializeFactories();
		// Without a path the landscape stays empty. With one, masterSystemAlias restricts loading
		// to that system and makes it the master.
		if (alternativePath != null) {
			Properties setupProperties = new Properties();
			if (masterSystemAlias != null)
				setupProperties.put("MASTER_SYSTEM", masterSystemAlias);
			readLandscapeProperties(alternativePath, null, true, setupProperties);
		}
	}
	
	/**
	 * @param sessionAnchor anchor to use
	 * @param connectionPoolFactory
	 * @param masterSystem a specific master system alias - use null to omit
	**/
	public StandaloneConnectorLandscape(ISessionAnchor sessionAnchor,
			IConnectionPoolFactory connectionPoolFactory, Class<?> systemPropertiesLocations[], String masterSystem) {

		super(sessionAnchor, connectionPoolFactory);
		initializeFactories();
		// The master is passed as MASTER_SYSTEM, so every location keeps only that system.
		Properties setupProperties = new Properties();
		if (masterSystem != null)
			setupProperties.put("MASTER_SYSTEM", masterSystem);
		loadLandscape(systemPropertiesLocations, setupProperties);
	}

	/**
	 * @param sessionAnchor anchor to use
	 * @param connectionPoolFactory factory to create connection-pools. may be null if runEnvironment should be detected. The factory
	 *        must support the installed run environment.
	 * @param systemPropertiesLocations
	 * @param configurationProperties Contain the local parameters.<br>
	 * 			<ul><li><b>MASTER_SYSTEM</b>: a specific master system alias - use "" or null to omit</li>
	 * 					<li><b>OVERWRITE_ID_WITH_R3NAME</b>: use a specific alias (if existing) instead of the ID in the system-property file.</li>
	 * 					<li><b>USE_LANDSCAPE_LANGUAGE</b>: whether the language from the user mapping is applied (default: true)
	 * 				</li>
	 * 			</ul>
	 */
	public StandaloneConnectorLandscape(ISessionAnchor sessionAnchor,
			IConnectionPoolFactory connectionPoolFactory,
			Class<?>[] systemPropertiesLocations, Properties configurationProperties) {

		super(sessionAnchor, connectionPoolFactory);
		initializeFactories();
		loadLandscape(systemPropertiesLocations, configurationProperties);
	}

	/**
	 * Initializes service factory components.
	 */
	private void initializeFactories() {
		// The factory is resolved in order: the given factory, then the global
		// ConnectionPoolFactoryService instance, then a new
		// StandaloneConnectionPoolFactoryService.
		if (getConnectionPoolFactory() == null) {
			setConnectionPoolFactory(ConnectionPoolFactoryService.getInstance());
			if(getConnectionPoolFactory()==null) {
				setConnectionPoolFactory(new StandaloneConnectionPoolFactoryService());	
		      }
		}
		
	}

	private void loadLandscape(Class<?>[] systemPropertiesLocations, Properties configurationProperties) {
		// set system properties
		if (systemPropertiesLocations != null) {
			// Each location is read into the same map in turn. A later system with the same alias
			// replaces an earlier one, and the last location with active_systems decides the
			// master. Null entries are skipped, and a null or empty array leaves the landscape
			// empty.
			for (Class<?> loc : systemPropertiesLocations) {
				if (loc != null)
					readLandscapeProperties(null, loc, true, configurationProperties);
			}
		}
	}

	/* landscape */
	public boolean existsLandscapeAlias(String alias) {
		return (m_systems.containsKey(alias));
	}

	public String[] getLandscapeAliases() throws ConnectionException {
		// The array order follows the HashMap, not the order in active_systems.
		return m_systems.keySet().toArray(new String[0]);
	}

	public String getLandscapeMasterSystemAlias() throws ConnectionException {
		// Null until a MASTER_SYSTEM setting or a master_system entry has been read, or the alias
		// was set directly.
		return masterSystemAlias;
	}

	public ISystemDescription getLandscapeSystemDescription(String systemAlias) throws ConnectionException {
		return m_systems.get(systemAlias);
	}

	@Override
	public ISystemDescription[] getLandscapeSystemDescriptions() throws ConnectionException {
		return m_systems.values().toArray(new ISystemDescription[0]);
	}

	/**
	 * Load the landscape information from the given location or file-path
	 *
	 * @param alternativePath  -  an alternative path to the landscape files
	 * @param systemPropertiesLocation - a location in the Classpath
	 * @param loadMaster whether the master system is taken from landscape.properties
	 * @param setup additional configuration (MASTER_SYSTEM, OVERWRITE_ID_WITH_R3NAME, USE_LANDSCAPE_LANGUAGE)
	 */
	private void readLandscapeProperties(String alternativePath, Class<?> systemPropertiesLocation, boolean loadMaster, Properties setup) {

		// A null setup behaves like one without keys: all systems are kept, R3Name renaming is off
		// and the landscape language is applied.
		if (setup == null)
			setup = new Properties();

		String systems;
		String masterSystem;

		Properties basics = new Properties();
		Properties users = new Properties();

		// step 1: load landscape - either alternativePath or class
		try {
			// With neither a path nor a location, both tables stay empty and nothing is loaded.
			if (alternativePath != null) {
				Reader inputStream = FileReaderService.getInstance().getReader(alternativePath, "landscape.properties");
				basics.load(inputStream);
				inputStream = FileReaderService.getInstance().getReader(alternativePath, "user_mapping.properties");
				users.load(inputStream);
			} else if (systemPropertiesLocation != null) {
				InputStream inputStream = systemPropertiesLocation.getResourceAsStream("landscape.properties");
				basics.load(inputStream);
				inputStream = systemPropertiesLocation.getResourceAsStream("user_mapping.properties");
				users.load(inputStream);
			}
		// fall back to a predefined systems file in the same package
		} catch (Exception e) {
			// A missing resource also lands here: getResourceAsStream returns null and
			// Properties.load(null) throws NullPointerException, which the catch above takes.
			try {
				alternativePath = null;
				// The fallback switches to the predefined package and drops the path. Any system
				// files read later in this call then also come from that package, not from the
				// location that failed.
				systemPropertiesLocation = PredefinedSystems.class;
				InputStream inputStream = systemPropertiesLocation.getResourceAsStream("landscape.properties");
				basics.load(inputStream);
				inputStream = systemPropertiesLocation.getResourceAsStream("user_mapping.properties");
				users.load(inputStream);
			} catch (Exception ee) {
				// If the predefined files fail too, the first exception is wrapped, so the cause
				// refers to the location that was requested.
				throw new RuntimeException(e);
			}
		}

		// get key for selected system
		systems = basics.getProperty("active_systems");

		// get key for selected master system
		masterSystem = setup.getProperty("MASTER_SYSTEM");

		// Without an active_systems key no system is added and the master alias is left as it was.
		if (systems != null) {
			// create system objects
			StringTokenizer tokenizer = new StringTokenizer(systems, ",;");

			// Comma and semicolon both separate aliases. "A1,B2;C3" gives A1, B2 and C3. Empty
			// entries between separators are skipped, and spaces stay part of the alias.
			while (tokenizer.hasMoreTokens()) {
				String theSystem = tokenizer.nextToken();

				// The system file is looked up by the alias as listed, e.g.
				// "system_Q1.properties", before any R3Name renaming.
				Properties hash = readSystemProperties(alternativePath, systemPropertiesLocation, theSystem);

				// Renaming happens before readSystem and before the MASTER_SYSTEM filter. Both the
				// user-mapping keys and the filter therefore use the R3Name, while the system file
				// above was read under the listed alias.
				if (setup.getProperty("OVERWRITE_ID_WITH_R3NAME") != null) {
					// replace the alias with the R3Name if requested
					boolean override = Boolean.parseBoolean(setup.getProperty("OVERWRITE_ID_WITH_R3NAME"));
					if (override && hash.getProperty("R3Name") != null) {
						String newId = hash.getProperty("R3Name");
						// rename only if the R3Name differs from the alias
						if (!theSystem.equals(newId)) {
							BiConsole.out.println("System Alias for " + theSystem + " changed to " + newId);
							theSystem = newId;
						}
					}
				}

				ISystemDescription system = readSystem(hash, theSystem, users, setup);

				if (system != null) {
					// A non-empty MASTER_SYSTEM keeps only that one system. For example,
					// active_systems "A1,B2" with MASTER_SYSTEM "B2" stores B2 alone. An empty
					// value keeps every system.
					if (masterSystem != null && masterSystem.length() > 0) {
						if (masterSystem.equals(theSystem))
							m_systems.put(theSystem, system);
					} else
						m_systems.put(theSystem, system);
				}
			}

			// An explicit MASTER_SYSTEM always wins. Otherwise the master comes from
			// master_system, but only when loadMaster is set.
			if (masterSystem == null) {
				if (loadMaster) {
					// set master-system
					masterSystemAlias = basics.getProperty("master_system");
					// A missing master_system key sets the alias to null without error. A given
					// one must already be in m_systems, which also holds systems from earlier
					// calls, or loading fails.
					if (masterSystemAlias != null && !m_systems.containsKey(masterSystemAlias))
						throw new RuntimeException("Master system not found: " + masterSystemAlias);
				}
			} else
				masterSystemAlias = masterSystem;
		}
	}

	/**
	 * Creates a new system description from the current properties in the <code>table</code>.
	 *
	 * @param table           properties
	 * @param systemAlias     server ID
	 * @param mappingUsers  which user to use
	 * @param setup (USE_LANDSCAPE_LANGUAGE -> overwrites the System Properties Language)
	 */
	private ISystemDescription readSystem(Properties table, String systemAlias,
			Properties mappingUsers, Properties setup) throws RuntimeException {

		// override user/pass
		setUserLogin(systemAlias, table, mappingUsers, "name", ConnectionParameter.USER_NAME);
		// Name and password from the user mapping always replace the system file values when
		// present. Only the language override can be switched off.
		setUserLogin(systemAlias, table, mappingUsers, "password", ConnectionParameter.PASSWORD);

		// override language
		boolean overwriteLanguage = true;
		// USE_LANDSCAPE_LANGUAGE defaults to true. Any value other than "true" (case-insensitive)
		// turns it off, since parseBoolean returns false for it.
		if (setup.getProperty("USE_LANDSCAPE_LANGUAGE") != null)
			overwriteLanguage = Boolean.parseBoolean(setup.getProperty("USE_LANDSCAPE_LANGUAGE"));
		if (overwriteLanguage)
			setUserLogin(systemAlias, table, mappingUsers, "language", ConnectionParameter.LANGUAGE);

		// The same table is passed on, so the user-mapping overrides above are part of the
		// description's parameters.
		SystemDescription connectionDescription = new SystemDescription(systemAlias, this, table);

		return connectionDescription;
	}


	/**
	 * Sets the table entry for the connection parameter from the given user-properties (if exists).
	 *
	 * @param systemAlias    server ID
	 * @param table          properties
	 * @param mappingUsers properties
	 * @param postfix        param name without the system alias prefix
	 * @param parameter      constant
	 */
	private void setUserLogin(String systemAlias,
			Properties table,
			Properties mappingUsers,
			String postfix,
			ConnectionParameter parameter) {

		// The alias-specific entry is tried first, then the _DEFAULT_ entry. For alias Q1 and
		// postfix "password" that is "Q1.password", then "_DEFAULT_.password". If neither exists,
		// the table keeps its own value.
		String theValue = mappingUsers.getProperty(systemAlias + "." + postfix);
		if (theValue == null)
			theValue = mappingUsers.getProperty("_DEFAULT_" + "." + postfix);

		if (theValue != null)
			table.setProperty(parameter.getName(), theValue);
	}


	/**
	 * Get the system properties from the given location
	 *
	 * @return hash-table
	 */
	@SuppressWarnings("resource")
	private Properties readSystemProperties(String alternativePath, Class<?> systemPropertiesLocation, String systemName) {
		Properties hash;

		try {
			hash = new Properties();

			// load from files
			if (alternativePath != null) {
				Reader inputStream = FileReaderService.getInstance().getReader(alternativePath, "system_" + systemName + ".properties");
				hash.load(inputStream);
			} else {
				// load from classpath
				String fileName = "system_" + systemName + ".properties";
				// The name is resolved relative to the given class's package, like
				// landscape.properties.
				hash.load(systemPropertiesLocation.getResourceAsStream(fileName));
			}
		} catch (IOException e) {
			// Only IOException is converted here. A NullPointerException from a missing classpath
			// resource passes through unchanged.
			throw new RuntimeException();
		}
		return hash;
	}

	/* Landscape helper */

	public void setLandscapeMasterSystemAlias(String systemAlias) {
		// Unlike master_system during loading, this alias is not checked against the loaded
		// systems.
		masterSystemAlias = systemAlias;
	}

	public void clearSystems() {
		m_systems.clear();
	}

	public void removeSystem(String systemAlias) {
		m_systems.remove(systemAlias);
	}
	public void setSystem(ISystemDescription sysDesc) {
		// The key is the description's own alias, so a description with the same alias replaces
		// the existing one.
		m_systems.put(sysDesc.getSystemAlias(), sysDesc);
	}
	public void setSystem(String alias, ISystemDescription sysDesc) {
		// The key may differ from sysDesc.getSystemAlias(), and isMasterSystem compares that
		// alias, not the key.
		m_systems.put(alias, sysDesc);
	}
	
	public void setSystems(Class<?> loc) {
		// Existing systems stay. With no setup and loadMaster false, the master alias is never
		// changed here.
		readLandscapeProperties(null, loc, false, null);
	}

	public void setSystem(String alias, Properties props) {
		SystemDescription systemDesc = new SystemDescription(alias, this, props);
		setSystem(systemDesc);
	}
}
