package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.impl.Application;
import com.sap.ip.bi.base.application.impl.ApplicationServiceDescription;
import com.sap.ip.bi.base.application.impl.ServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.version.VersionService;
import com.sap.ip.bi.base.application.service.version.impl.DefaultVersionService;
import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.IRegistrationActivator;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.cache.CacheService;
import com.sap.ip.bi.base.service.cache.impl.DefaultCacheService;
import com.sap.ip.bi.base.service.classloader.ClassLoaderService;
import com.sap.ip.bi.base.service.classloader.impl.BaseClassLoaderService;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.base.service.localization.impl.DefaultLocalizationService;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.base.service.logging.impl.DefaultLoggingService;
import com.sap.ip.bi.base.service.memory.MemoryPoolService;
import com.sap.ip.bi.base.service.memory.impl.DefaultMemoryPoolService;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.objectfactory.impl.BaseObjectFactory;
import com.sap.ip.bi.base.service.platform.PlatformService;
import com.sap.ip.bi.base.service.platform.impl.DefaultPlatformService;
import com.sap.ip.bi.base.service.resource.FileReaderService;
import com.sap.ip.bi.base.service.resource.impl.DefaultFileReaderService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.impl.DefaultSessionAnchor;
import com.sap.ip.bi.base.service.urlgenerator.UrlGeneratorService;
import com.sap.ip.bi.base.service.urlgenerator.impl.DefaultUrlGeneratorService;
import com.sap.ip.bi.bundle.base.Activator;
import com.sap.ip.bi.util.RandomId;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Factory to help with the initialisation of the ObjectFactory, the
 * ServiceManagement and the Application itself.
 */
public class ApplicationFactory {
    /** Helper flag to see, if the default services were initialized or not. */
    private static boolean isDefaultInitialized = false;

    /**
     * Set once initializeBaseDefaultServices has made sure an object factory exists, so later
     * calls skip that check.
     */
    private static boolean isBaseDefaultInitialized = false;

    /**
     * Helper flag to see, if the base first empty services were initialized or
     * not.
     */
    private static boolean isEmptyInitialized = false;

    /** Static File name for the lst file of the Base layer. */
    private static final String BUNDLES_BASE = "bundle.base.lst";

    /** Static File name for the lst file of the Analytics layer. */
    @SuppressWarnings("unused")
    private static final String BUNDLES_BICS = "bundle.bics.lst";

    /** Static File name for the lst file of the AnalyticsOda layer. */
    @SuppressWarnings("unused")
    private static final String BUNDLES_BICS_ODA = "bundle.bics.oda.lst";

    /** Static File name for the lst file of the Export layer. */
    private static final String BUNDLES_EXP = "bundle.exp.lst";

    /** Static File name for the lst file of the Framework layer. */
    private static final String BUNDLES_FW = "bundle.fw.lst";

    /** Static File name for the lst file of the Application layer. */
    private static final String BUNDLES_APPL = "bundle.appl.lst";

    /** Static File name for the lst file of the Application Extension layer. */
    private static final String BUNDLES_APPL_EXT = "bundle.zen.lst";

    /** Static File name for the lst file of the Client layer. */
    private static final String BUNDLES_CLNT = "bundle.clnt.lst";

    /** Static File name for the lst file of the External layer. */
    private static final String BUNDLES_EXT = "bundle.external.lst";

    /** Static File name for the lst file of the NW Application layer. */
    private static final String BUNDLES_NW_APPL = "bundle.nw.appl.lst";

    /** Static File name for the lst file of the NW Core layer. */
    private static final String BUNDLES_NW_CORE = "bundle.nw.core.lst";

    /** Static File name for the lst file of the Office layer. */
    private static final String BUNDLES_OFFICE = "bundle.office.lst";

    /**
     * Creates a new ServiceManagement without a service description.
     * 
     * @return new ServiceManagement instance
     */
    public static synchronized IServiceManagement createServiceManagement() {
        // No service description is attached to the created instance.
        IServiceManagement smgm = new ServiceManagement(null, false);
        return smgm;
    }

    /**
     * Each call makes a new session anchor with a fresh 32-character random id, so two
     * descriptions made this way never share a session.
     */
    public static synchronized IApplicationServiceDescription createApplicationServiceDescription() {
        String sessionId = RandomId.create(32);
        DefaultSessionAnchor sessionAnchor = new DefaultSessionAnchor(sessionId);
        return createApplicationServiceDescription(sessionAnchor);
    }

    /**
     * Creates an ApplicationServiceDecription based on the
     * {@link ISessionAnchor}.
     * 
     * @param session
     * @return {@link IApplicationServiceDescription}
     */
    public static synchronized IApplicationServiceDescription createApplicationServiceDescription(
            ISessionAnchor session) {
        ApplicationServiceDescription desc = new ApplicationServiceDescription(session);
        return desc;
    }

    /**
     * Creates an ApplicationServiceDecription based on the given
     * {@link IObjectFactory}.
     * 
     * @param objectFactory
     * @return {@link IApplicationServiceDescription}
     */
    @Deprecated
    public static synchronized IApplicationServiceDescription createApplicationServiceDescription(
            IObjectFactory objectFactory) {
        DeprecationManager.checkObjectFactoryUsage();
        ApplicationServiceDescription desc = new ApplicationServiceDescription(objectFactory);
        return desc;
    }

    /**
     * Creates an Application based on the given
     * {@link IApplicationServiceDescription}.
     * <p/>
     * Calls the initialization() of the new Application automatically.
     * 
     * @param serviceDescription
     * @return new Application instance, or null if no service description is given
     */
    public static synchronized IApplicationBase createApplication(IApplicationServiceDescription serviceDescription) {
        // A null description creates nothing, and the caller gets null instead of an exception.
        if (serviceDescription == null) {
            return null;
        }
        Application application = new Application(serviceDescription);
        application.initialization();
        return application;
    }

    /**
     * Creates an ApplicationBase based on the given
     * {@link IApplicationServiceDescription}. The session is not used.
     * 
     * @param session
     * @param serviceDescription
     * @return new Application instance, or null if no service description is given
     */
    public static synchronized IApplicationBase createApplication(ISessionAnchor session,
            IApplicationServiceDescription serviceDescription) {
        // The session argument is ignored, so this behaves exactly like
        // createApplication(serviceDescription).
        Application application = null;
        if (serviceDescription == null) {
            return null;
        } else {
            application = new Application(serviceDescription);
            application.initialization();
        }
        return application;
    }

    /**
     * Creates an Application based on the given
     * {@link IApplicationServiceDescription} and the information if the
     * application should use the master system.
     * <p/>
     * Calls the initialization() of the new Application automatically.
     * 
     * @param serviceDescription
     * @param useMasterSystem
     * @return new Application instance, or null if no service description is given
     */
    public static synchronized IApplicationBase createApplication(IApplicationServiceDescription serviceDescription,
            boolean useMasterSystem) {
        if (serviceDescription == null) {
            return null;
        }
        Application application = new Application(serviceDescription);
        // The master-system setting is applied before initialization(), so it is already in place
        // while the application initializes.
        application.getSettings().setUseMasterSystem(useMasterSystem);
        application.initialization();
        return application;
    }

    /**
     * Creates an IObjectFactory based on the given mapping properties.
     * 
     * @param mappingProperties
     * @return {@link IObjectFactory}
     */
    @Deprecated
    public static synchronized IObjectFactory createObjectFactory(Properties mappingProperties) {
        return BaseObjectFactory.init(mappingProperties);
    }

    /**
     * Creates an IObjectFactory based on the given mapping properties
     * streams. A stream can be obtained with
     * Class.class.getResourceAsStream(String name)
     * <p/>
     * mapping properties needs to be in the properties format
     * <p/>
     * interface1=implementation1
     * <p/>
     * interface2=implementation2
     * 
     * @param mappingPropertiesStreams
     *            the properties file streams
     * @return {@link IObjectFactory}
     */
    @Deprecated
    public static synchronized IObjectFactory createObjectFactory(InputStream[] mappingPropertiesStreams) {
        // Streams are merged in array order, and a key repeated in a later stream overwrites the
        // earlier value. The streams are left open for the caller to close. An IOException on any
        // stream aborts the whole call.
        Properties allProperties = new Properties();

        for (InputStream mappingPropertiesStream : mappingPropertiesStreams) {
            Properties properties = new Properties();

            try {
                properties.load(mappingPropertiesStream);
            } catch (IOException e) {
                throw new ApplicationProgramErrorException("No mapping properties found!");
            }

            allProperties.putAll(properties);
        }

        return createObjectFactory(allProperties);
    }

    /**
     * Creates an IObjectFactory based on the mapping properties file
     * named mapping.properties, located relative to the given class.
     * 
     * @param mappingPropertiesLocation
     * @return {@link IObjectFactory}
     */
    @Deprecated
    public static synchronized IObjectFactory createObjectFactory(Class<?> mappingPropertiesLocation) {
        return createObjectFactory(mappingPropertiesLocation, null);
    }

    /**
     * Creates an IObjectFactory based on the entries in the mapping properties
     * file specified by mappingPropertiesLocation and an optional set of
     * additional properties, which will be added to the mapping properties
     * file. If the additional Properties are referring to existing entries in
     * the mapping properties file, they will <b>override</b> those entries.
     * 
     * @param mappingPropertiesLocation
     * @param additionalProperties
     *            additional Properties (may be null)
     * @return {@link IObjectFactory}
     */
    @Deprecated
    public static synchronized IObjectFactory createObjectFactory(Class<?> mappingPropertiesLocation,
            Properties additionalProperties) {
        try {
            Properties properties = new Properties();
            // A relative resource name resolves against the package of the given class, so
            // mapping.properties must sit next to that class.
            properties.load(mappingPropertiesLocation.getResourceAsStream("mapping.properties"));
            if (additionalProperties != null) {
                // Additional entries replace mapping file entries with the same key.
                properties.putAll(additionalProperties);
            }
            properties.toString();
            return createObjectFactory(properties);
        } catch (IOException e) {
            throw new ApplicationProgramErrorException("No mapping properties found!");
        }
    }

    /**
     * The layer name is a resource resolved relative to the package of Activator. Every entry maps
     * a sort key to an activator class name. Activators are started in ascending String order of
     * their keys, so "10" starts before "2". A class that cannot be found is skipped. A class that
     * cannot be instantiated or cast aborts the remaining entries, but activators already started
     * stay registered.
     */
    private static synchronized IObjectFactoryBase initializeStandaloneBundles(String layer) {
        if (layer == null) {
            throw new RuntimeException("Bundle Layer not specified");
        }

        IObjectFactoryBase objectFactory = initializeObjectFactory();

        Properties properties = new Properties();
        try {
            // A missing list resource gives null here, which load rejects with a
            // NullPointerException instead of going through the IOException branch.
            properties.load(Activator.class.getResourceAsStream(layer));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        Iterator<Map.Entry<Object, Object>> it = properties.entrySet().iterator();
        // Properties has no defined iteration order; copying into a TreeMap makes the start order
        // repeatable.
        Map<String, String> sortedMap = new TreeMap<String, String>();
        while (it.hasNext()) {
            Map.Entry<Object, Object> entry = it.next();
            sortedMap.put((String) entry.getKey(), (String) entry.getValue());
        }

        Iterator<String> osgiInitializerKeys = sortedMap.keySet().iterator();
        while (osgiInitializerKeys.hasNext()) {
            String key = osgiInitializerKeys.next();
            IRegistrationActivator baseActivator = objectFactory.getRegistrationActivator();

            String className = sortedMap.get(key);

            //create activator object
            Class<?> classObject = null;
            try {
                classObject = Class.forName(className);
            } catch (ClassNotFoundException cnfe) {
                // An absent class is skipped silently, so a list may name activators that are not
                // on the classpath.
                continue;
            }

            Object bundleActivatorObject;
            try {
                // The activator class needs an accessible no-argument constructor.
                bundleActivatorObject = classObject.newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            IActivatorBase bundleActivator = (IActivatorBase) bundleActivatorObject;

            addBundle_internal(baseActivator, bundleActivator);
        }

        return objectFactory;
    }

    /**
     * An activator already registered under the same key is stopped and removed first, so the
     * newest one wins. The base activator is set before start(), and addBundle comes after
     * start(), so an activator whose start() throws is never registered.
     */
    private static void addBundle_internal(IRegistrationActivator baseActivator, IActivatorBase bundleActivator) {
        String bundleKey = bundleActivator.getKey();

        removeBundle_internal(baseActivator, bundleKey);

        if (!baseActivator.hasBundle(bundleKey)) {
            bundleActivator.setBaseActivator(baseActivator);
            bundleActivator.start();
            baseActivator.addBundle(bundleKey, bundleActivator);
        }
    }

    /**
     * Unknown keys are a no-op. The old activator is stopped before its key is removed.
     */
    private static void removeBundle_internal(IRegistrationActivator baseActivator, String bundleActivatorKey) {
        if (baseActivator.hasBundle(bundleActivatorKey)) {
            IActivatorBase oldBundleActivator = baseActivator.getBundle(bundleActivatorKey);
            oldBundleActivator.stop();
            baseActivator.removeBundle(bundleActivatorKey);
        }
    }

    /**
     * Holding ObjectFactoryService.MONITOR_LOCK as well as the class lock serializes creation with
     * other code using that monitor. An existing factory is reused. A fresh, already started
     * Activator is attached only when the factory has none.
     */
    private static synchronized IObjectFactoryBase initializeObjectFactory() {
        synchronized (ObjectFactoryService.MONITOR_LOCK) {
            IObjectFactoryBase objectFactory = ObjectFactoryService.getInstanceBase();

            if (objectFactory == null) {
                objectFactory = BaseObjectFactory.init();

                IRegistrationActivator baseActivator = new Activator();
                baseActivator.start();
                objectFactory.setRegistrationActivator(baseActivator);
            } else {
                if (objectFactory.getRegistrationActivator() == null) {
                    IRegistrationActivator baseActivator = new Activator();
                    baseActivator.start();
                    objectFactory.setRegistrationActivator(baseActivator);
                }
            }
            return objectFactory;
        }
    }

    /**
     * Initializes base, bics, bics oda, export, framework, application, client,
     * external and application extension layers
     * 
     * @return IObjectFactory
     */
    public static synchronized IObjectFactoryBase initializeDefaultLayers() {
        // Layers register in this order, so a later layer that reuses a bundle key stops and
        // replaces the earlier one. The office and NW layers are not part of this set.
        initializeEmpty();
        initializeStandaloneBundles(BUNDLES_BASE);
        initializeStandaloneBundles(BUNDLES_BICS);
        initializeStandaloneBundles(BUNDLES_BICS_ODA);
        initializeStandaloneBundles(BUNDLES_EXP);
        initializeStandaloneBundles(BUNDLES_FW);
        initializeStandaloneBundles(BUNDLES_APPL);
        initializeStandaloneBundles(BUNDLES_CLNT);
        initializeStandaloneBundles(BUNDLES_EXT);
        initializeStandaloneBundles(BUNDLES_APPL_EXT);
        return ObjectFactoryService.getInstanceBase();
    }

    /**
     * Initializes base layer
     * 
     * @return IObjectFactory
     */
    public static IObjectFactoryBase initializeBaseLayer() {
        // Not synchronized itself; both callees take the class lock separately, so another thread
        // may run between them.
        initializeEmpty();
        return initializeStandaloneBundles(BUNDLES_BASE);
    }

    /**
     * Initializes Analytics layer
     * 
     * @return IObjectFactory
     */
    public static IObjectFactoryBase initializeBicsLayer() {
        initializeEmpty();
        return initializeStandaloneBundles(BUNDLES_BICS);
    }

    /**
     * Initializes ExportAdapter layer
     * 
     * @return IObjectFactory
     */
    public static IObjectFactoryBase initializeExpLayer() {
        initializeEmpty();
        initializeStandaloneBundles(BUNDLES_EXP);
        return ObjectFactoryService.getInstanceBase();
    }

    /**
     * Initializes Framework layer
     * 
     * @return IObjectFactory
     */
    public static IObjectFactoryBase initializeFwLayer() {
        initializeEmpty();
        initializeStandaloneBundles(BUNDLES_FW);
        return ObjectFactoryService.getInstanceBase();
    }

    /**
     * Initializes Application layer
     * 
     * @return IObjectFactory
     */
    public static IObjectFactoryBase initializeApplLayer() {
        initializeEmpty();
        initializeStandaloneBundles(BUNDLES_APPL);
        return ObjectFactoryService.getInstanceBase();
    }

    /**
     * Initializes Client layer
     * 
     * @return IObjectFactory
     */
    public static IObjectFactoryBase initializeClntLayer() {
        initializeEmpty();
        initializeStandaloneBundles(BUNDLES_CLNT);
        return ObjectFactoryService.getInstanceBase();
    }

    /**
     * Initializes Office layer
     * 
     * @return IObjectFactory
     */
    public static IObjectFactoryBase initializeOfficeLayer() {
        initializeEmpty();
        initializeStandaloneBundles(BUNDLES_OFFICE);
        return ObjectFactoryService.getInstanceBase();
    }

    /**
     * Initializes NW Application layer
     * 
     * @return IObjectFactory
     */
    public static IObjectFactoryBase initializeNwApplLayer() {
        initializeEmpty();
        initializeStandaloneBundles(BUNDLES_NW_APPL);
        return ObjectFactoryService.getInstanceBase();
    }

    /**
     * Initializes NW Core layer
     * 
     * @return IObjectFactory
     */
    public static IObjectFactoryBase initializeNwCoreLayer() {
        initializeEmpty();
        initializeStandaloneBundles(BUNDLES_NW_CORE);
        return ObjectFactoryService.getInstanceBase();
    }

    /**
     * Core services are ensured before the factory, and the activator replaces any registered
     * activator with the same key.
     */
    public static synchronized IObjectFactoryBase registerBundle(IActivatorBase bundleActivator) {
        initializeEmpty();
        IObjectFactoryBase objectFactory = initializeObjectFactory();
        IRegistrationActivator baseActivator = objectFactory.getRegistrationActivator();
        addBundle_internal(baseActivator, bundleActivator);
        return objectFactory;
    }

    /**
     * The API activator is registered first, then its core counterpart, if one exists. The core
     * class name comes from replacing every ".bundle" in the class name, e.g. "a.b.bundle.X"
     * becomes "a.b.bundle.core.X". It is loaded through the API activator's own class loader. A
     * missing core class is not an error.
     */
    public static synchronized void registerBundleWithCorePart(IActivatorBase apiActivator) {
        registerBundle(apiActivator);
        ClassLoader nameClassLoader = apiActivator.getClass().getClassLoader();

        Class<?> classObject = null;
        String coreActivatorClassName = apiActivator.getClass().getName().replace(".bundle", ".bundle.core");
        try {
            classObject = nameClassLoader.loadClass(coreActivatorClassName);
        } catch (ClassNotFoundException cnfe) {
            //do nothing
        }
        if (classObject != null) {
            Object bundleActivatorObject;
            try {
                bundleActivatorObject = classObject.newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            IActivatorBase bundleActivator = (IActivatorBase) bundleActivatorObject;
            registerBundle(bundleActivator);
        }
    }

    /**
     * The factory is initialized even when nothing is removed; a null activator is a no-op.
     */
    public static synchronized IObjectFactoryBase unregisterBundle(IActivatorBase bundleActivator) {
        final IObjectFactoryBase objectFactory = initializeObjectFactory();
        if (bundleActivator == null) {
            return objectFactory;
        }
        String bundleActivatorKey = bundleActivator.getKey();
        unregisterBundle(bundleActivatorKey);
        return objectFactory;
    }

    /**
     * Unknown keys leave the registry unchanged.
     */
    public static synchronized IObjectFactoryBase unregisterBundle(String bundleActivatorKey) {
        IObjectFactoryBase objectFactory = initializeObjectFactory();
        IRegistrationActivator baseActivator = objectFactory.getRegistrationActivator();
        removeBundle_internal(baseActivator, bundleActivatorKey);
        return objectFactory;
    }

    /**
     * The core activator instance is created only to supply its key for removal; it is never
     * started.
     */
    public static synchronized void unregisterBundleWithCorePart(IActivatorBase apiActivator) {
        unregisterBundle(apiActivator);
        ClassLoader nameClassLoader = apiActivator.getClass().getClassLoader();

        Class<?> classObject = null;
        String coreActivatorClassName = apiActivator.getClass().getName().replace(".bundle", ".bundle.core");
        try {
            classObject = nameClassLoader.loadClass(coreActivatorClassName);
        } catch (ClassNotFoundException cnfe) {
            //do nothing
        }
        if (classObject != null) {
            Object bundleActivatorObject;
            try {
                bundleActivatorObject = classObject.newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            IActivatorBase bundleActivator = (IActivatorBase) bundleActivatorObject;
            unregisterBundle(bundleActivator);
        }
    }

    /**
     * Only the first successful call installs services and returns true; later calls return false.
     * Services already registered are kept. If an init throws, the flag stays false and the next
     * call retries the ones still missing.
     */
    private static synchronized boolean initializeEmpty() {

        if (isEmptyInitialized == false) {
            if (LocalizationService.getInstance() == null) {
                DefaultLocalizationService.init();
            }

            if (LoggingService.getInstance() == null) {
                DefaultLoggingService.init(Locale.ENGLISH, 1);
            }

            if (ClassLoaderService.getInstance() == null) {
                BaseClassLoaderService.init();
            }

            isEmptyInitialized = true;

            return true;
        }
        return false;
    }

    /**
     * The object factory is created only when none exists yet. initializeEmpty must run first so
     * the core services exist before the factory.
     */
    public static synchronized void initializeBaseDefaultServices() {
        initializeEmpty();

        if (isBaseDefaultInitialized == false) {
            IObjectFactoryBase objectFactory = ObjectFactoryService.getInstanceBase();
            if (objectFactory == null) {
                objectFactory = initializeObjectFactory();
            }

            isBaseDefaultInitialized = true;
        }
    }

    /**
     * Initialises the object factory and all default services of the
     * framework that are not registered yet.
     */
    public static synchronized void initializeDefaultServices() {
        // Order matters: core services, then the object factory, then the remaining defaults.
        // Existing service instances are never replaced. The flag is set only after all six inits,
        // so a failure lets a later call retry.
        initializeEmpty();

        initializeBaseDefaultServices();

        if (isDefaultInitialized == false) {
            if (FileReaderService.getInstance() == null) {
                DefaultFileReaderService.init();
            }

            if (VersionService.getInstance() == null) {
                DefaultVersionService.init();
            }

            if (UrlGeneratorService.getInstance() == null) {
                DefaultUrlGeneratorService.init();
            }

            if (CacheService.getInstance() == null) {
                DefaultCacheService.init();
            }

            if (MemoryPoolService.getInstance() == null) {
                DefaultMemoryPoolService.init();
            }

            if (PlatformService.getInstance() == null) {
                DefaultPlatformService.init();
            }

            isDefaultInitialized = true;
        }
    }
}
