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
 * This is an implementation of the landscape manager supporting standalone
 * applications.
 */
public class StandaloneConnectorLandscape extends GenericConnectorLandscape implements
        IStandaloneConnectorLandscape {
    /**
     * Null until a landscape with a master is read or a master is set. A MASTER_SYSTEM setting is
     * taken as given, so this can name an alias that is not in the map.
     */
    private String m_masterSystemAlias;
    /**
     * Keyed by system alias. A later put under the same alias replaces the earlier entry, so with
     * several locations the last one read wins.
     */
    private final Map<String, ISystemDescription> m_systemMap = new HashMap<>();


    /**
     * Gets if exists the shared instance and synchronize it.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param objectFactory object factory
     * @param systemPropertiesLocation location of a central property file
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     * @return a reference to a standalone connector landscape
     */
    public static IStandaloneConnectorLandscape init(IObjectFactory objectFactory,
            Class<?> systemPropertiesLocation) {
        return init(objectFactory, null, systemPropertiesLocation);
    }


    /**
     * Gets if exists the shared instance and synchronize it.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param objectFactory   reference to implementation specific objectfactory
     *                        to build the connections
     * @param privatePathLocation  private location path for system and user name information
     * @return a reference to a standalone connector landscape
     */
    public static IStandaloneConnectorLandscape init(IObjectFactory objectFactory,
            String privatePathLocation) {
        return init(objectFactory, null, privatePathLocation, null);
    }
    
    
    /**
     * Gets if exists the shared instance and synchronize it.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * <p/>
     * This method may also be used to provide a connection pool factory.
     * <p/>
     * <b>Information:</b> For certain special cases there is the possibility to
     * handle the landscape information by setting 3 properties which specify the
     * behaviour of this manager.
     * <ul>
     * <li>MASTER_SYSTEM</li>
     * <li>OVERWRITE_ID_WITH_R3NAME</li>
     * <li>USE_LANDSCAPE_LANGUAGE</li>
     * </ul>
     * 
     * @param objectFactory reference to implementation specific object factory
     *        to build the connections
     * @param connectionPoolFactory reference to implementation specific connection pool factory
     * @param systemPropertiesLocation location of a central property file
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     * @return a reference to a standalone connector landscape
     */
    public static IStandaloneConnectorLandscape init(IObjectFactory objectFactory,
            IConnectionPoolFactory connectionPoolFactory, Class<?> systemPropertiesLocation) {
        // Runs on every call, before the lock, even when the shared instance already exists.
        DeprecationManager.checkObjectFactoryUsage();
        // The constructor runs inside the lock, so file reading happens while other init,
        // setStandaloneInstance and release calls wait.
        synchronized (MONITOR_LOCK) {
            // Only the first call creates the instance. Later calls ignore their arguments and
            // return the existing one, which may have been set through setStandaloneInstance.
            if (getInstance() == null) {
                StandaloneConnectorLandscape instance = new StandaloneConnectorLandscape(
                        objectFactory, connectionPoolFactory, systemPropertiesLocation);
                setInstance(instance);
            }
            
            return (IStandaloneConnectorLandscape)getInstance();
        }
    }
    

    /**
     * Gets if exists the shared instance and synchronize it.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * <p/>
     * This method may also be used to provide a connection pool factory.
     * <p/>
     * <b>Information:</b> For certain special cases there is the possibility to
     * handle the landscape information by setting 3 properties which specify the
     * behaviour of this manager.
     * <ul>
     * <li>MASTER_SYSTEM</li>
     * <li>OVERWRITE_ID_WITH_R3NAME</li>
     * <li>USE_LANDSCAPE_LANGUAGE</li>
     * </ul>
     * 
     * @param objectFactory reference to implementation specific object factory
     *        to build the connections
     * @param connectionPoolFactory reference to implementation specific connection pool factory
     * @param systemPropertiesLocations locations of a central property files
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     * @return a reference to a standalone connector landscape
     */
    public static IStandaloneConnectorLandscape init(IObjectFactory objectFactory,
            IConnectionPoolFactory connectionPoolFactory, Class<?>[] systemPropertiesLocations) {
        DeprecationManager.checkObjectFactoryUsage();
        synchronized (MONITOR_LOCK) {
            if (getInstance() == null) {
                StandaloneConnectorLandscape instance = new StandaloneConnectorLandscape(
                        objectFactory, connectionPoolFactory, systemPropertiesLocations);
                setInstance(instance);
            }
            
            return (IStandaloneConnectorLandscape)getInstance();
        }
    }
    

    /**
     * Gets if exists the shared instance and synchronize it.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * <p/>
     * This method may also be used to provide a connection pool factory.
     * <p/>
     * <b>Information:</b> For certain special cases there is the possibility to
     * handle the landscape information by setting 3 properties which specify the
     * behaviour of this manager.
     * <ul>
     * <li>MASTER_SYSTEM</li>
     * <li>OVERWRITE_ID_WITH_R3NAME</li>
     * <li>USE_LANDSCAPE_LANGUAGE</li>
     * </ul>
     * 
     * @param objectFactory reference to implementation specific object factory
     *        to build the connections
     * @param connectionPoolFactory reference to implementation specific connection pool factory
     * @param privateLocationPath private location path for system and user name information
     * @param masterSystemAlias system alias to reduce permanent access to other systems than
     *        master
     * @return a reference to a standalone connector landscape
     */
    public static IStandaloneConnectorLandscape init(IObjectFactory objectFactory,
            IConnectionPoolFactory connectionPoolFactory, String privateLocationPath,
            String masterSystemAlias) {
        // Runs on every call, before the lock, even when the shared instance already exists.
        DeprecationManager.checkObjectFactoryUsage();
        synchronized (MONITOR_LOCK) {
            if (getInstance() == null) {
                StandaloneConnectorLandscape instance = new StandaloneConnectorLandscape(
                        objectFactory, connectionPoolFactory, privateLocationPath, masterSystemAlias);
                setInstance(instance);
            }
            
            return (IStandaloneConnectorLandscape)getInstance();
        }
    }
    
    
    /**
     * Gets if exists the shared instance and synchronize it.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param systemPropertiesLocation location of a central property file
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     * @return a reference to a standalone connector landscape
     */
    public static IStandaloneConnectorLandscape init(Class<?> systemPropertiesLocation) {
        return init(null, systemPropertiesLocation);
    }
    

    /**
     * Gets if exists the shared instance and synchronize it.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @return a reference to a standalone connector landscape
     */
    public static IStandaloneConnectorLandscape init() {
        // The casts select the pool factory overload. With a null path no landscape is read and
        // the map stays empty.
        return init((IConnectionPoolFactory)null, (String)null, (String)null);
    }
    

    /**
     * Gets if exists the shared instance and synchronize it.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param privateLocationPath private location path for configuration files
     *        (system and user name information)
     * @return a reference to a standalone connector landscape
     */
    public static IStandaloneConnectorLandscape init(String privateLocationPath) {
        // Same as init(), but reads the landscape from privateLocationPath with no master alias
        // override.
        return init((IConnectionPoolFactory)null, privateLocationPath, null);
    }


    /**
     * Gets if exists the shared instance and synchronize it.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * <p/>
     * This method may also be used to provide a connection pool factory.
     * 
     * @param connectionPoolFactory reference to implementation specific connection pool factory
     * @param privateLocationPath private location path for configuration files
     *        (system and user name information)
     * @param masterSystemAlias master system alias to reduce permanent access to other systems than
     *        master
     * @return a reference to a standalone connector landscape
     */
    public static IStandaloneConnectorLandscape init(IConnectionPoolFactory connectionPoolFactory,
            String privateLocationPath, String masterSystemAlias) {
        // Unlike the object factory variants, this path does not call the deprecation check.
        synchronized (MONITOR_LOCK) {
            if (getInstance() == null) {
                // A null session anchor is passed. The constructor reads files only if
                // privateLocationPath is not null.
                StandaloneConnectorLandscape instance = new StandaloneConnectorLandscape((ISessionAnchor)null, connectionPoolFactory, privateLocationPath, masterSystemAlias);
                setInstance(instance);
            }
            
            return (IStandaloneConnectorLandscape)getInstance();
        }
    }

    
    /**
     * Sets a specific instance and should be used in special situations only.
     * Passing <code>null</code> clears the shared instance.
     * 
     * @param instance
     *            reference to the StandaloneConnectorLandscape instance
     * @return supplied instance or an instance provided in a previous call,
     *         depending which was set as first one
     * 
     */
    public static IStandaloneConnectorLandscape setStandaloneInstance(StandaloneConnectorLandscape instance) {
        synchronized (MONITOR_LOCK) {
            // A non-null instance never replaces an existing one; only null clears it. Either way
            // the current shared instance is returned, so callers can tell whether theirs was
            // taken.
            if (getInstance() == null) {
                setInstance(instance);
            }
            else if (instance == null) {
                setInstance(null);
            }
        
            return (IStandaloneConnectorLandscape)getInstance();
        }
    }


    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param objectFactory reference to implementation specific objectfactory
     *        to build the connections
     * @deprecated ObjectFactory is no longer supported, use
     *             {@link #init(Class)}/
     *             {@link #init(String)}/
     *             {@link #init(IConnectionPoolFactory, String, String)} instead
     *             and remove the {@link IObjectFactory} parameter.
     */
    @Deprecated
    public StandaloneConnectorLandscape(IObjectFactory objectFactory) {
        this(objectFactory, (IConnectionPoolFactory)null, (Class)null);
    }

    
    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param objectFactory reference to implementation specific object factory
     *        to build the connections
     * @param systemPropertiesLocation location of a central property file
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     * @deprecated ObjectFactory is no longer supported, use
     *             {@link #init(Class)} instead and
     *             remove the {@link IObjectFactory} parameter.
     */
    @Deprecated
    public StandaloneConnectorLandscape(IObjectFactory objectFactory,
            Class<?> systemPropertiesLocation) {
        this(objectFactory, null, systemPropertiesLocation);
    }
    

    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param objectFactory reference to implementation specific objectfactory
     *        to build the connections
     * @param privateLocationPath  private location path for system and user name information
     * @deprecated ObjectFactory is no longer supported, use
     *             {@link #init(String)} instead and
     *             remove the {@link IObjectFactory} parameter.
     */
    @Deprecated
    public StandaloneConnectorLandscape(IObjectFactory objectFactory,
            String privateLocationPath) {
        this(objectFactory, null, privateLocationPath, null);
    }
    

    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param objectFactory reference to implementation specific object factory
     *        to build the connections
     * @param connectionPoolFactory reference to implementation specific connection pool factory
     * @param systemPropertiesLocation location of a central property file
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     * @deprecated ObjectFactory is no longer supported, use
     *             {@link #init(Class)} instead and
     *             remove the {@link IObjectFactory} parameter.
     */
    @Deprecated
    public StandaloneConnectorLandscape(IObjectFactory objectFactory,
            IConnectionPoolFactory connectionPoolFactory, Class<?> systemPropertiesLocation) {
        this(objectFactory, connectionPoolFactory, new Class[] {systemPropertiesLocation});
    }

    
    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param objectFactory reference to implementation specific objectfactory
     *        to build the connections
     * @param connectionPoolFactory reference to implementation specific connection pool factory
     * @param systemPropertiesLocation location of a central property file
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     * @param masterSystemAlias master system alias to reduce permanent access to other systems than
     *        master
     * @deprecated ObjectFactory is no longer supported, use
     *             {@link #StandaloneConnectorLandscape(IConnectionPoolFactory, Class, String)} instead and
     *             remove the {@link IObjectFactory} parameter.
     */
    @Deprecated
    public StandaloneConnectorLandscape(IObjectFactory objectFactory,
            IConnectionPoolFactory connectionPoolFactory, Class<?> systemPropertiesLocation,
            String masterSystemAlias) {
        this(objectFactory, connectionPoolFactory, new Class[] {systemPropertiesLocation}, masterSystemAlias);
    }
    
    
    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param objectFactory reference to implementation specific objectfactory
     *        to build the connections
     * @param connectionPoolFactory reference to implementation specific connection pool factory
     * @param systemPropertiesLocations locations of a central property file
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     * @deprecated ObjectFactory is no longer supported, use
     *             {@link #init(Class)} instead and
     *             remove the {@link IObjectFactory} parameter.
     */
    @Deprecated
    public StandaloneConnectorLandscape(IObjectFactory objectFactory,
            IConnectionPoolFactory connectionPoolFactory, Class<?>[] systemPropertiesLocations) {
        this(objectFactory, connectionPoolFactory, systemPropertiesLocations, null);
    }
    
    /**
     * Creates a StandaloneConnectorLandscape instance without loading any systems.
     * 
     * @param objectFactory reference to implementation specific objectfactory
     *        to build the connections
     * @param connectionPoolFactory reference to implementation specific connection pool factory
     * @param systemPropertiesLocations locations of a central property file
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     * @param masterSystemAlias master system alias to reduce permanent access to other systems than
     *        master
     * @deprecated ObjectFactory is no longer supported, use
     *             {@link #init(IConnectionPoolFactory, String, String)} instead and
     *             remove the {@link IObjectFactory} parameter.
     */
    @Deprecated
    public StandaloneConnectorLandscape(IObjectFactory objectFactory,
            IConnectionPoolFactory connectionPoolFactory, Class<?>[] systemPropertiesLocations, String masterSystemAlias) {
        DeprecationManager.checkObjectFactoryUsage();
    }

    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param objectFactory reference to implementation specific objectfactory
     *        to build the connections
     * @param connectionPoolFactory reference to implementation specific connection pool factory
     * @param privateLocationPath  private location path for system and user name information
     * @param masterSystemAlias master system alias to reduce permanent access to other systems than
     *        master
     */
    public StandaloneConnectorLandscape(IObjectFactory objectFactory, IConnectionPoolFactory connectionPoolFactory,
            String privateLocationPath, String masterSystemAlias) {
        super(objectFactory, connectionPoolFactory);
        
        // The path variant reads landscape.properties, user_mapping.properties and each system
        // file from that directory through FileReaderService. A null path leaves the map empty and
        // the master alias null.
        DeprecationManager.checkObjectFactoryUsage();
        // After this the pool factory is the one passed in, else the shared service instance, else
        // a new standalone service.
        initializeFactories();
        if (privateLocationPath!=null) {
            Properties setupProperties = new Properties();
            if (masterSystemAlias != null) {
                // Putting the alias under MASTER_SYSTEM keeps only that system from the file and
                // makes it the master without checking that it exists.
                setupProperties.put("MASTER_SYSTEM", masterSystemAlias);
            }
            readLandscapeProperties(privateLocationPath, null, true, setupProperties);
        }
    }
    
    
    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     */
    public StandaloneConnectorLandscape() {
        // The ISessionAnchor cast selects the session constructor, which skips the deprecation
        // check. A null path leaves the map empty.
        this((ISessionAnchor)null, (IConnectionPoolFactory)null, (String)null, null);
    }


    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param systemPropertiesLocation location of a central property file
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     */
    public StandaloneConnectorLandscape(Class<?> systemPropertiesLocation) {
        this((ISessionAnchor)null, new Class[] {systemPropertiesLocation});
    }


    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param connectionPoolFactory reference to implementation specific connection pool factory
     * @param systemPropertiesLocation location of a central property file
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     */
    public StandaloneConnectorLandscape( 
            IConnectionPoolFactory connectionPoolFactory, Class<?> systemPropertiesLocation) {
        this((ISessionAnchor)null, connectionPoolFactory, new Class[] {systemPropertiesLocation}, (String)null);
    }
    
    
    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param connectionPoolFactory reference to implementation specific connection pool factory
     * @param systemPropertiesLocation location of a central property file
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     * @param masterSystemAlias master system alias to reduce permanent access to other systems than
     *        master
     */
    public StandaloneConnectorLandscape( 
            IConnectionPoolFactory connectionPoolFactory,
            Class<?> systemPropertiesLocation, String masterSystemAlias) {
        this((ISessionAnchor)null, connectionPoolFactory, new Class[] {systemPropertiesLocation}, masterSystemAlias);
    }


    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param systemPropertiesLocations locations of a central property files
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     */
    public StandaloneConnectorLandscape(Class<?>[] systemPropertiesLocations) {
        this((ISessionAnchor)null, systemPropertiesLocations);
    }


    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param systemPropertiesLocation location of a central property file
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     * @param masterSystemAlias master system alias to reduce permanent access to other systems than
     *        master
     */
    public StandaloneConnectorLandscape(Class<?> systemPropertiesLocation,
            String masterSystemAlias) {
        this((ISessionAnchor)null, null, new Class[] {systemPropertiesLocation}, masterSystemAlias);
    }


    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Note:</b> Connectivity is not bound to a session.
     * 
     * @param privateLocationPath private location path for configuration files
     *        (system and user name information)
     */
    public StandaloneConnectorLandscape(String privateLocationPath) {
        this((ISessionAnchor)null, null, privateLocationPath, null);
    }

    /**
     * Creates a StandaloneConnectorLandscape instance.
     * 
     * @param session     session anchor (may be null)
     * @param systemPropertiesLocations    locations of a central property file
     *                 usually landscape.properties and
     *                 user_mapping.properties describing the systems
     *                 and client credentials
     */
    public StandaloneConnectorLandscape(ISessionAnchor session, Class<?>[] systemPropertiesLocations) {
        this(session, null, systemPropertiesLocations, (Properties)null);
    }


    /**
     * Creates a StandaloneConnectorLandscape instance.
     * 
     * @param session session anchor (may be null)
     * @param systemPropertiesLocation location of a central property file
     *        usually landscape.properties and user_mapping.properties
     *        describing the systems and client credentials
     * @param masterSystemAlias master system alias to reduce permanent access to other systems than
     *        master
     */
    public StandaloneConnectorLandscape(ISessionAnchor session, Class<?> systemPropertiesLocation,
            String masterSystemAlias) {
        this(session, null, new Class[] {systemPropertiesLocation}, masterSystemAlias);
    }


    /**
     * Creates a StandaloneConnectorLandscape instance.
     * 
     * @param session session anchor (may be null)
     * @param systemPropertiesLocations locations of a central property files
     *                  usually landscape.properties and user_mapping.properties
     *                  describing the systems and client credentials
     * @param setupProperties    properties as map with controlling settings
     */
    public StandaloneConnectorLandscape(ISessionAnchor session, Class<?>[] systemPropertiesLocations,
            Properties setupProperties) {
        this(session, null, systemPropertiesLocations, setupProperties);
    }


    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Information:</b> For certain special cases there is the possibility to
     * handle the landscape information by setting 3 properties which specify the
     * behaviour of this manager.
     * <ul>
     * <li>MASTER_SYSTEM</li>
     * <li>OVERWRITE_ID_WITH_R3NAME</li>
     * <li>USE_LANDSCAPE_LANGUAGE</li>
     * </ul>
     * 
     * @param sessionManager session anchor (may be null)
     * @param connectionPoolFactory reference to implementation specific connection pool factory
     * @param privateLocationPath private location path for system and user name information
     * @param masterSystemAlias master system alias to reduce permanent access to other systems than
     *        master
     */
    public StandaloneConnectorLandscape(ISessionAnchor sessionManager, IConnectionPoolFactory connectionPoolFactory,
             String privateLocationPath, String masterSystemAlias) {
        super(sessionManager, connectionPoolFactory);
        
        // After this the pool factory is the one passed in, else the shared service instance, else
        // a new standalone service.
        initializeFactories();
        if (privateLocationPath != null) {
            Properties setupProperties = new Properties();
            if (masterSystemAlias != null) {
                // Putting the alias under MASTER_SYSTEM keeps only that system from the file and
                // makes it the master without checking that it exists.
                setupProperties.put("MASTER_SYSTEM", masterSystemAlias);
            }
            readLandscapeProperties(privateLocationPath, null, true, setupProperties);
        }
    }
    
    
    /**
     * Creates a StandaloneConnectorLandscape instance.
     * 
     * @param session session anchor (may be null)
     * @param connectionPoolFactory reference to implementation specific connection pool factory
     * @param systemPropertiesLocations locations of a central property files
     *                  usually landscape.properties and user_mapping.properties
     *                  describing the systems and client credentials
     * @param masterSystemAlias master system alias to reduce permanent access to other systems than
     *        master
     */
    public StandaloneConnectorLandscape(ISessionAnchor session, IConnectionPoolFactory connectionPoolFactory,
            Class<?>[] systemPropertiesLocations, String masterSystemAlias) {
        super(session, connectionPoolFactory);
        
        initializeFactories();
        // Always a fresh Properties, so a null alias means no filter and master_system from each
        // file decides the master.
        Properties setupProperties = new Properties();
        if (masterSystemAlias!=null) {
            setupProperties.put("MASTER_SYSTEM", masterSystemAlias);
        }
        // Each non-null location is read in turn. A master_system in a later file replaces the one
        // from an earlier file, even when the later value is null.
        loadLandscape(systemPropertiesLocations, setupProperties);
    }
    

    /**
     * Creates a StandaloneConnectorLandscape instance.
     * <p/>
     * <b>Information:</b> For certain special cases there is the possibility to
     * handle the landscape information by setting 3 properties which specify the
     * behaviour of this manager.
     * <ul>
     * <li>MASTER_SYSTEM</li>
     * <li>OVERWRITE_ID_WITH_R3NAME</li>
     * <li>USE_LANDSCAPE_LANGUAGE</li>
     * </ul>
     * 
     * @param sessionManager session anchor (may be null)
     * @param connectionPoolFactory reference to implementation specific connection pool factory
     * @param systemPropertiesLocations locations of a central property files
     *                  usually landscape.properties and user_mapping.properties
     *                  describing the systems and client credentials
     * @param setupProperties    properties as map with controlling settings
     */
    public StandaloneConnectorLandscape(ISessionAnchor sessionManager, IConnectionPoolFactory connectionPoolFactory,
            Class<?>[] systemPropertiesLocations, Properties setupProperties) {
        super(sessionManager, connectionPoolFactory);

        initializeFactories();
        // setupProperties may be null; readLandscapeProperties then uses empty settings.
        loadLandscape(systemPropertiesLocations, setupProperties);
    }

    /**
     * Creates a StandaloneConnectorLandscape instance without loading any systems.
     * 
     * @param sessionManager session anchor (may be null)
     */
    public StandaloneConnectorLandscape(ISessionAnchor sessionManager) {
        // An empty array loads nothing, but the pool factory is still initialized.
        this(sessionManager, null, new Class[0], (String)null);
    }


    private void initializeFactories() {
        // The shared service is tried first, and a new standalone one only if the service yields
        // none. A factory passed to the constructor is kept.
        if (getConnectionPoolFactory()==null) {
            setConnectionPoolFactory(ConnectionPoolFactoryService.getInstance());
        }
        if (getConnectionPoolFactory()==null) {
            setConnectionPoolFactory(new StandaloneConnectionPoolFactoryService());
        }
    }

    
    private void loadLandscape(Class<?>[] systemPropertiesLocations,
            Properties setupProperties) {
        // A null array or null entries are skipped without error.
        if (systemPropertiesLocations != null) {
            for (Class<?> systemPropertiesLocation : systemPropertiesLocations) {
                if (systemPropertiesLocation != null) {
                    readLandscapeProperties(null, systemPropertiesLocation, true, setupProperties);
                }
            }
        }
    }


    /**
     * Checks whether a system with the given alias is registered.
     */
    public boolean existsLandscapeAlias(String alias) {
        // Matches the exact key, including any spaces kept from the active_systems list and any
        // R3Name replacement.
        return m_systemMap.containsKey(alias);
    }


    public String[] getLandscapeAliases() throws ConnectionException {
        // Order follows the HashMap and is unspecified.
        return (String[])m_systemMap.keySet().toArray(new String[0]);
    }


    public String getLandscapeMasterSystemAlias() throws ConnectionException {
        return m_masterSystemAlias;
    }


    public ISystemDescription getLandscapeSystemDescription(String systemAlias)
            throws ConnectionException {
        // Returns null for an unknown alias.
        return (ISystemDescription)m_systemMap.get(systemAlias);
    }

    @Override
    public ISystemDescription[] getLandscapeSystemDescriptions() throws ConnectionException {
        // Order follows the HashMap and is unspecified.
        return (ISystemDescription[])m_systemMap.values().toArray(new ISystemDescription[] {});
    }


    /**
     * Reads landscape.properties and user_mapping.properties from privateLocationPath when it is
     * set, else from the class path next to systemPropertiesLocation, then adds each listed
     * system. With both null nothing is read and nothing changes.
     */
    private void readLandscapeProperties(String privateLocationPath, Class<?> systemPropertiesLocation, 
            boolean initMasterSystem, Properties setupProperties) {
        String systemList;
        String masterSystem;
        // setSystems passes null. An empty set means no MASTER_SYSTEM filter and no renaming, and
        // the landscape language is used.
        if ( setupProperties == null ) {
            setupProperties = new Properties();
        }
        Properties    landscapeProperties    = new Properties();
        Properties    userMapping            = new Properties();
        
        // Any exception switches to the predefined systems. This includes the NullPointerException
        // from load when a class-path resource is missing.
        try {
            if ( privateLocationPath != null ) {
                Reader landscapeReader = FileReaderService.getInstance().getReader(privateLocationPath, "landscape.properties");
                landscapeProperties.load(landscapeReader);
                Reader userReader = FileReaderService.getInstance().getReader(privateLocationPath, "user_mapping.properties");
                userMapping.load(userReader);
            } else {
                if ( systemPropertiesLocation != null ) {
                    InputStream     landscapeStream    = systemPropertiesLocation.getResourceAsStream("landscape.properties");
                    landscapeProperties.load(landscapeStream);
                    InputStream     userStream        = systemPropertiesLocation.getResourceAsStream("user_mapping.properties");
                    userMapping.load(userStream);
                }
            }
        } catch ( Exception e ) {
            // fall back to the predefined systems shipped with the class path
            try {
                // The path is cleared so readSystemProperties also takes the system files from the
                // PredefinedSystems class path. Entries loaded before the failure stay, and the
                // predefined ones are loaded on top of them.
                privateLocationPath = null;
                systemPropertiesLocation = PredefinedSystems.class;
                InputStream     landscapeStream    = systemPropertiesLocation.getResourceAsStream("landscape.properties");
                landscapeProperties.load(landscapeStream);
                InputStream     userStream        = systemPropertiesLocation.getResourceAsStream("user_mapping.properties");
                userMapping.load(userStream);
            } catch ( Exception ie ) {
                // Wraps the first failure, not the fallback's, so the cause refers to the
                // requested location.
                throw new RuntimeException(e);
            }
        }
    
        // Without active_systems no system is added and the master alias is left as it was.
        systemList = landscapeProperties.getProperty("active_systems");
        masterSystem    = setupProperties.getProperty("MASTER_SYSTEM");
        
        if ( systemList != null ) {
            // Commas and semicolons both separate aliases. Empty tokens are skipped but spaces are
            // kept, so "A1, B2" yields "A1" and " B2".
            StringTokenizer tokens = new StringTokenizer(systemList,",;");
            while ( tokens.hasMoreTokens() ) {
                String                   systemAlias         = tokens.nextToken();
                // The system file is read under the alias from the list, before any R3Name
                // renaming.
                Properties             systemProperties = readSystemProperties(privateLocationPath, systemPropertiesLocation, systemAlias);
                if ( setupProperties.getProperty("OVERWRITE_ID_WITH_R3NAME") != null ) {
                    // parseBoolean accepts only "true" in any case; any other value leaves the
                    // alias as listed.
                    boolean overwrite = Boolean.parseBoolean(setupProperties.getProperty("OVERWRITE_ID_WITH_R3NAME"));
                    if ( overwrite && (systemProperties.getProperty("R3Name") != null) ) {
                        String R3Name = systemProperties.getProperty("R3Name");
                        if ( !systemAlias.equals(R3Name) ) {
                            BiConsole.out.println("System Alias for " + systemAlias + " changed to " + R3Name);
                            // The new alias is used for the user mapping lookup, the MASTER_SYSTEM
                            // comparison and the map key.
                            systemAlias = R3Name;
                        }
                    }
                }
                    
                ISystemDescription entry = readSystem(systemProperties, systemAlias, userMapping, setupProperties);
                if ( entry != null ) {
                    // With a non-empty MASTER_SYSTEM only that alias is stored. For example,
                    // active_systems=A1,B2 with MASTER_SYSTEM=B2 stores only B2; A1 is still read
                    // and built, then dropped.
                    if ((masterSystem!=null) && (masterSystem.length()>0) ) {
                        if ( masterSystem.equals(systemAlias) ) {
                            m_systemMap.put(systemAlias, entry);
                        }
                    } else {
                        m_systemMap.put(systemAlias, entry);
                    }
                }
            }
            
            // master_system from the file is used only when MASTER_SYSTEM is absent and
            // initMasterSystem is set, so setSystems keeps the current master. The check also
            // accepts systems added by earlier reads.
            if ( masterSystem == null ) {
                if ( initMasterSystem ) {
                    m_masterSystemAlias = landscapeProperties.getProperty("master_system");
                    // A missing master_system is allowed and sets the master to null.
                    if ( m_masterSystemAlias != null && !m_systemMap.containsKey(m_masterSystemAlias) ) {
                        throw new RuntimeException("Master system not found: " + m_masterSystemAlias);
                    }
                }
            } else {
                // Taken without checking the map. An empty MASTER_SYSTEM keeps every system and
                // still becomes the master alias.
                m_masterSystemAlias = masterSystem;
            }
        }
    }
    
    /**
     * Builds the system description for the given alias, applying the
     * credentials and language from the user mapping.
     */
    private ISystemDescription readSystem(Properties systemProperties, String systemAlias, 
            Properties userMapping, Properties setupProperties ) throws RuntimeException {
        // Credentials come from user_mapping as <alias>.name and <alias>.password, falling back to
        // _DEFAULT_.name and _DEFAULT_.password. A found value overwrites the one in the system
        // file.
        setUserLogin(systemAlias, systemProperties, userMapping, "name", ConnectionParameter.USER_NAME);
        setUserLogin(systemAlias, systemProperties, userMapping, "password", ConnectionParameter.PASSWORD);
        // The language is applied unless USE_LANDSCAPE_LANGUAGE is set to something other than
        // true, in any case.
        boolean useLandscapeLanguage = true;
        if (setupProperties.getProperty("USE_LANDSCAPE_LANGUAGE")!=null) {
            useLandscapeLanguage = Boolean.parseBoolean(setupProperties.getProperty("USE_LANDSCAPE_LANGUAGE"));
        }
        if ( useLandscapeLanguage ) {
            setUserLogin(systemAlias, systemProperties, userMapping, "language", ConnectionParameter.LANGUAGE);
        }

        // systemProperties was changed in place above, so the description sees the mapped user,
        // password and language.
        SystemDescription    connectionDescription    = new SystemDescription(systemAlias, this, systemProperties);
        return connectionDescription;
    }

    private void setUserLogin(String systemAlias, Properties systemProperties, 
    		Properties userMapping, String postfix, ConnectionParameter target) {
		// For alias Q1 and postfix name, the keys tried are Q1.name, then _DEFAULT_.name.
		String value = userMapping.getProperty(systemAlias+ "." + postfix);
		if ( value == null ) {
		    value = userMapping.getProperty("_DEFAULT_" + "." + postfix);
		}
		// With neither key present, the system file's own value, if any, stays.
		if ( value != null ) {
            systemProperties.setProperty(target.getName(), value);
		}
	}


	/**
     * Reads the property file of a single system.
     */
    private Properties readSystemProperties(String privateLocationPath, Class<?> systemPropertiesLocation, String alias) {
        // Only IOException is turned into a RuntimeException; other exceptions, such as the
        // NullPointerException from load on a missing class-path file, propagate unchanged.
        try {
            Properties    systemProperties= new Properties();
            if ( privateLocationPath != null ) {
                // The file name is system_<alias>.properties, e.g. system_Q1.properties, with the
                // alias as listed, spaces included.
                Reader systemReader = FileReaderService.getInstance().getReader(privateLocationPath, "system_" + alias + ".properties");
                systemProperties.load(systemReader);
            } else {
                String fileName = "system_" + alias + ".properties";
                systemProperties.load(systemPropertiesLocation.getResourceAsStream(fileName));
            }
            return systemProperties;
        }
        catch ( IOException io ) {
            throw new RuntimeException();
        }
    }

    public void setLandscapeMasterSystemAlias(String masterSystemAlias) {
        // Not checked against the registered systems, unlike master_system from a file.
        m_masterSystemAlias = masterSystemAlias;
    }
    
    
    public void clearSystems() {
        // Leaves the master alias unchanged.
        m_systemMap.clear();
    }


    public void removeSystem(String systemAlias) {
        // Removing the master system does not clear the master alias.
        m_systemMap.remove(systemAlias);
    }


    public void setSystem(ISystemDescription systemDescription) {
        // Keyed by the description's own alias; replaces any system with that alias.
        m_systemMap.put(systemDescription.getSystemAlias(), systemDescription);
    }

    public void setSystem(String alias, ISystemDescription systemDescription) {
        // The key may differ from the description's own alias.
        m_systemMap.put(alias, systemDescription);
    }

    public void setSystems(Class<?> systemPropertiesLocation) {
        // Adds to the systems already registered without changing the master alias, since
        // initMasterSystem is false and there are no setup settings.
        readLandscapeProperties(null, systemPropertiesLocation, false, null);
    }

    public void setSystem(String systemAlias, Properties systemProperties) {
        // Builds the description from the properties as given; no user mapping is applied.
        SystemDescription systemDesc = new SystemDescription(systemAlias, this, systemProperties);
        setSystem(systemDesc);
    }


    /**
     * Releases the shared instance.
     */
    public static void release() {
        // After this the next init call creates a new instance. References already returned still
        // point to the old one.
        synchronized (MONITOR_LOCK) {
            if (getInstance() != null) {
                setInstance(null);
            }
        }
    }
}
