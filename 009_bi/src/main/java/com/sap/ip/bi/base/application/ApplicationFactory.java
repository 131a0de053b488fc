package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.impl.Application;
import com.sap.ip.bi.base.application.impl.ServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.version.VersionService;
import com.sap.ip.bi.base.application.service.version.impl.DefaultVersionService;
import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.IRegistrationActivator;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.factory.BundleRegistrationFactory;
import com.sap.ip.bi.base.service.cache.CacheService;
import com.sap.ip.bi.base.service.cache.impl.DefaultCacheService;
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
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * This class is the entry point for the programming interface. <br><br>
 * Each and every application integrating BI functionality must create a service description from this factory.<br>
 */
public class ApplicationFactory extends BundleRegistrationFactory
{

	/**
	 * Specify whether default services have already been initialized.
	 */
	private static boolean isDefaultInitialized = false;  
	
	/**
	 * Specify whether base default services have already been initialized.
	 */
	private static boolean isBaseDefaultInitialized = false;  
	
	/**
	 * File name base layer
	 */
	private static final String BUNDLES_BASE =           "bundle.base.lst";
	
	/**
	 * File name for BICS layer
	 */
	private static final String BUNDLES_BICS =           "bundle.bics.lst";

	/**
	 * File name for ODA layer
	 */
	private static final String BUNDLES_BICS_ODA =       "bundle.bics.oda.lst";

	/**
	 * File name for EXP layer
	 */
	private static final String BUNDLES_EXP =            "bundle.exp.lst";

	/**
	 * File name for FW layer
	 */
	private static final String BUNDLES_FW =             "bundle.fw.lst";

	/**
	 * File name for APPL layer
	 */
	private static final String BUNDLES_APPL =           "bundle.appl.lst";

	/**
	 * File name for APPL_EXT layer
	 */
	private static final String BUNDLES_APPL_EXT =       "bundle.ext.lst";

	/**
	 * File name for CLNT layer
	 */
	private static final String BUNDLES_CLNT =           "bundle.clnt.lst";

	/**
	 * File name for TEST layer
	 */
	private static final String BUNDLES_TEST =           "bundle.test.lst";

	/**
	 * File name for external layer
	 */
	private static final String BUNDLES_EXT =            "bundle.external.lst";
	
	/**
	 * File name for nw application layer
	 */
	private static final String BUNDLES_NW_APPL =        "bundle.nw.appl.lst";

	/**
	 * File name for nw core layer
	 */
	private static final String BUNDLES_NW_CORE =        "bundle.nw.core.lst";
	
	/**
	 * File name for office layer
	 */
	private static final String BUNDLES_OFFICE=        	 "bundle.office.lst";
	
	/**
	 * creates a service management
	 * 
	 * @deprecated
	 */
	@Deprecated
	public static IServiceManagement createServiceManagement()
	{
		// No session anchor is given here, unlike the overload below, which passes the caller's
		// anchor through.
		return ServiceManagement.createServiceManagement(null, null, false);
	}

	/**
	 * creates a service management
	 */
	public static IServiceManagement createServiceManagement(ISessionAnchor sessionAnchor)
	{
		return ServiceManagement.createServiceManagement(sessionAnchor, null, false);
	}

	/**
	 * Creates an object which describes the Application Service for a new session anchor
	 * with a random session id.
	 */
	public static IApplicationServiceDescription createApplicationServiceDescription()
	{
		// Each call makes a fresh random id, so every description built here belongs to its own
		// new session anchor.
		String sessionId = RandomId.create(32);
	
		DefaultSessionAnchor sessionAnchor = new DefaultSessionAnchor(sessionId);
	
		return createApplicationServiceDescription(sessionAnchor);
	}

	/**
	 * Creates an object which describes the Application Service for the given session anchor.
	 */
	public static IApplicationServiceDescription createApplicationServiceDescription(ISessionAnchor sessionAnchor)
	{
		return IApplication.SERVICE_TYPE.createServiceDescription(sessionAnchor);
	}

	/**
	 * Creates a Application instance which serves as thin-application for all application features.
	 * <br><br>Before initialization check for supported features before using one of them !
	 */
	public static IApplicationBase createApplication(IApplicationServiceDescription serviceDescription)
	{
		// The session is taken from the description itself, so the anchor and the description
		// always match on this path.
		return createApplication(serviceDescription.getSessionAnchor(), serviceDescription);
	}
	
	/**
	 * Creates a Application instance which serves as thin-application for all application features.
	 * <br><br>Before initialization check for supported features before using one of them !
	 */
	public static IApplicationBase createApplication(ISessionAnchor session, IApplicationServiceDescription serviceDescription)
	{
		IApplicationBase application;

		// A null description gives a null application rather than an exception, so callers must
		// check the result.
		if (serviceDescription == null)
		{
			application = null;
		}
		else
		{
			application = (IApplicationBase) ObjectFactoryService.getInstance().instantiateObject(session, Application.class);
			
			try
			{
				// setupService must run before initialization(), because initialization works on
				// the service description set here.
				application.setupService(serviceDescription, null, null, null);
				application.initialization();
			}
			catch (Exception e)
			{
				// Any failure destroys the partly built application so it is not handed out.
				// BIBaseRuntimeException is rethrown unchanged and anything else is wrapped in it,
				// so callers only ever see that type.
				application.destroy();
				if(e instanceof BIBaseRuntimeException)	
					throw (BIBaseRuntimeException)e;
				throw new BIBaseRuntimeException(e);
			}
		}

		return application;
	}
	
	/**
	 * Creates a Application instance which serves as thin-application for all application features.
	 * <br><br>Before initialization check for supported features before using one of them !
	 * 
	 * @deprecated use {@link #createApplication(IApplicationServiceDescription)} that does no longer require a boolean.
	 */
	@Deprecated
	public static IApplicationBase createApplication(IApplicationServiceDescription serviceDescription, boolean useMasterSystem)
	{
		// This changes the caller's description object before the application is created from it.
		serviceDescription.setUseMasterSystem(useMasterSystem);

		return createApplication(serviceDescription);
	}
	
	/**
	* Creates an object factory.
	*/
	@Deprecated
	public static IObjectFactory createObjectFactory(Properties mappingProperties)
	{
		// Create additional ObjectFactory for application specific classes.
		return BaseObjectFactory.init(mappingProperties);
	}
	
	/**
	 * Creates an object factory.
	 */
	@Deprecated
	public static IObjectFactory createObjectFactory(InputStream[] mappingPropertiesStreams)
	{
		// Streams are merged in array order, so on a duplicate key the later stream wins. An empty
		// array gives a factory built from empty properties. The streams are not closed here.
		Properties allProperties = new Properties();
	    for (InputStream mappingPropertiesStream : mappingPropertiesStreams) {
	    	Properties properties = new Properties();
	    	try {
	    		properties.load(mappingPropertiesStream);
	    	}
	    	catch (IOException e) {
	    		// A read error in any one stream aborts the whole merge, and the IOException is
	    		// not kept as the cause.
	    		throw new ApplicationProgramErrorException("No mapping properties found!");
	    	}
	    	allProperties.putAll(properties);
	    }
		return createObjectFactory(allProperties);
	}

	/**
	 * Creates an ObjectFactory. <br>It automatically reads the file mapping.properties from
	 * the package of the given Class.
	 */
	@Deprecated
	public static IObjectFactory createObjectFactory(Class mappingPropertiesLocation)
	{
		return createObjectFactory(mappingPropertiesLocation, null);
	}

	/**
	 * Creates an ObjectFactory. <br>It automatically reads the file mapping.properties from
	 * the package of the given Class. It adds also the given propertes as additional mapping.
	 */
	@Deprecated
	public static IObjectFactory createObjectFactory(Class mappingPropertiesLocation, Properties additionalProperties)
	{
		try {
			Properties properties = new Properties();
			// Additional properties are applied after the file, so they override file entries with
			// the same key.
			properties.load(mappingPropertiesLocation.getResourceAsStream("mapping.properties"));
			if(additionalProperties != null)
				properties.putAll(additionalProperties);
			return createObjectFactory(properties);
		}
		catch (IOException e) {
			throw new ApplicationProgramErrorException("No mapping properties found!");
		}
	}
	
	
	/**
	 * Initialize OSGi without calling regularly OSGI.
	 */
	private static synchronized IObjectFactoryBase initializeStandaloneBundles(String layer)
	{
		// The layer is a resource name relative to Activator's package, resolved by
		// getResourceAsStream below.
		if (layer == null)
		{
			throw new RuntimeException("Bundle Layer not specified");
		}
		
	    // create and register the object factory
		IObjectFactoryBase objectFactory = BundleRegistrationFactory.initializeObjectFactory();

		// read bundle activators from the layer file
	    Properties properties = new Properties();
	    try {
	    	properties.load(Activator.class.getResourceAsStream(layer));
	    }
	    catch (IOException e) {
	    	throw new RuntimeException(e);
	    }

	    // fill sorted map with next available initialization ids
	    Iterator it = properties.entrySet().iterator();
	    // The TreeMap orders keys as strings, not numbers. For example "10" sorts before "2", so
	    // keys need equal width ("01" to "10") to keep numeric order.
	    Map<String, String> sortedMap = new TreeMap<String, String>();
	    while (it.hasNext()) {
	    	// Properties.load only stores String keys and values, so these casts hold for entries
	    	// read from the file.
	    	Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) it.next();
	    	sortedMap.put((String)entry.getKey(), (String)entry.getValue());
	    }
	    
	    // initialize bundles in the defined order!
	    Iterator<String> osgiInitializerKeys = sortedMap.keySet().iterator();
	    
		while(osgiInitializerKeys.hasNext())
		{
			String key = osgiInitializerKeys.next();
		
			IRegistrationActivator baseActivator = objectFactory.getRegistrationActivator();

			String className = sortedMap.get(key);

			Class classObject = null;
			try {
				// A class that is not on the classpath is skipped, so one layer file can list
				// optional activators. Failures after the class is found abort the whole layer.
				classObject = Class.forName(className);
			}
			catch (ClassNotFoundException cnfe) {
				// ignore missing OSGI bundle activators
				continue;
			}
			
			Object bundleActivatorObject;
			try {
				// Each activator class needs an accessible no-argument constructor and must
				// implement IActivatorBase, or the cast below fails.
				bundleActivatorObject = classObject.newInstance();
			}
			catch (InstantiationException e) {
				throw new RuntimeException(e);
			}
			catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}

			IActivatorBase bundleActivator = (IActivatorBase)bundleActivatorObject;

			// Activators are registered one at a time in the sorted key order built above.
			addBundle_internal(baseActivator, bundleActivator);
		}
		
		return objectFactory;
	}
	

	/**
	 * Initialize Default Layers without OSGI!
	 */
	public static synchronized IObjectFactoryBase initializeDefaultLayers()
	{
		// Layers load in this fixed order with base first. The TEST, NW and OFFICE lists are not
		// part of this default set.
		BundleRegistrationFactory.initializeEmpty();

		initializeStandaloneBundles(BUNDLES_BASE);
		initializeStandaloneBundles(BUNDLES_BICS);
		initializeStandaloneBundles(BUNDLES_BICS_ODA);
		initializeStandaloneBundles(BUNDLES_EXP);
		initializeStandaloneBundles(BUNDLES_FW);
		initializeStandaloneBundles(BUNDLES_APPL);
		initializeStandaloneBundles(BUNDLES_APPL_EXT);
		initializeStandaloneBundles(BUNDLES_CLNT);
		initializeStandaloneBundles(BUNDLES_EXT);
		return ObjectFactoryService.getInstanceBase();
	}
	
	
	/**
	 * Initialize Base Layer without OSGI!
	 */
	public static IObjectFactoryBase initializeBaseLayer()
	{
		// Each single-layer method loads only its own list file, not the layers listed before it
		// in initializeDefaultLayers.
		BundleRegistrationFactory.initializeEmpty();

		return initializeStandaloneBundles(BUNDLES_BASE);
	}

	
	/**
	 * Initialize BICS Layer without OSGI!
	 */
	public static IObjectFactoryBase initializeBicsLayer()
	{
		BundleRegistrationFactory.initializeEmpty();

		return initializeStandaloneBundles(BUNDLES_BICS);
	}

	
	/**
	 * Initialize EXP Layer without OSGI!
	 */
	public static IObjectFactoryBase initializeExpLayer()
	{
		BundleRegistrationFactory.initializeEmpty();

		initializeStandaloneBundles(BUNDLES_EXP);
		// This returns the globally registered factory, whereas the base and BICS variants return
		// the one from initializeStandaloneBundles.
		return ObjectFactoryService.getInstanceBase();
	}

	
	/**
	 * Initialize FW Layer without OSGI!
	 */
	public static IObjectFactoryBase initializeFwLayer()
	{
		BundleRegistrationFactory.initializeEmpty();

		initializeStandaloneBundles(BUNDLES_FW);

		return ObjectFactoryService.getInstanceBase();
	}

	
	/**
	 * Initialize APPL Layer without OSGI!
	 */
	public static IObjectFactoryBase initializeApplLayer()
	{
		BundleRegistrationFactory.initializeEmpty();

		initializeStandaloneBundles(BUNDLES_APPL);
		return ObjectFactoryService.getInstanceBase();
	}

	
	/**
	 * Initialize EXT Layer without OSGI!
	 */
	public static IObjectFactoryBase initializeApplExtLayer()
	{
		BundleRegistrationFactory.initializeEmpty();

		initializeStandaloneBundles(BUNDLES_APPL_EXT);
		return ObjectFactoryService.getInstanceBase();
	}

	
	/**
	 * Initialize CLNT Layer without OSGI!
	 */
	public static IObjectFactoryBase initializeClntLayer()
	{
		BundleRegistrationFactory.initializeEmpty();

		initializeStandaloneBundles(BUNDLES_CLNT);
		return ObjectFactoryService.getInstanceBase();
	}

	/**
	 * Initialize OFFICE Layer without OSGI!
	 */
	public static IObjectFactoryBase initializeOfficeLayer()
	{
		BundleRegistrationFactory.initializeEmpty();
    	
		initializeStandaloneBundles(BUNDLES_OFFICE);
    	
		return ObjectFactoryService.getInstanceBase();
	}
	
    
	/**
	 * Initialize NW application Layer without OSGI!
	 */
	public static IObjectFactoryBase initializeNwApplLayer()
	{
		BundleRegistrationFactory.initializeEmpty();
    	
		initializeStandaloneBundles(BUNDLES_NW_APPL);
    	
		return ObjectFactoryService.getInstanceBase();
	}
    
	
	/**
	 * Initialize NW core Layer without OSGI!
	 */
	public static IObjectFactoryBase initializeNwCoreLayer()
	{
		BundleRegistrationFactory.initializeEmpty();
    	
		initializeStandaloneBundles(BUNDLES_NW_CORE);
    	
		return ObjectFactoryService.getInstanceBase();
	}
	
	/**
	 * Initialize TEST Layer without OSGI!
	 */
	public static IObjectFactoryBase initializeTestLayer()
	{
		BundleRegistrationFactory.initializeEmpty();
    	
		initializeStandaloneBundles(BUNDLES_TEST);
    	
		return ObjectFactoryService.getInstanceBase();
	}
	
	/**
	 *  initializes the base default service. This method can be called without initializing the OSGI platform. 
	 *  Calling it more than once has no further effect.
	 */
	public static synchronized void initializeBaseDefaultServices()
	{
		// initializeEmpty runs on every call. Only the block below is guarded by the flag.
		BundleRegistrationFactory.initializeEmpty();
		
		if (isBaseDefaultInitialized == false)
		{
			IObjectFactoryBase objectFactory = ObjectFactoryService.getInstanceBase();
			if (objectFactory == null)
			{
				objectFactory = initializeObjectFactory();
			}

			isBaseDefaultInitialized = true;
		}
	}

	/**
	 *  initializes the default services. This method can be called without initializing the OSGI platform. 
	 *  Calling it more than once has no further effect.
	 */
	public static synchronized void initializeDefaultServices()
	{
		// The base services are set up first, and both steps are guarded so repeat calls do no
		// further work.
		BundleRegistrationFactory.initializeEmpty();

		initializeBaseDefaultServices();
		
		// A default is installed only when no instance is registered yet, so services installed
		// earlier are kept.
		if (isDefaultInitialized == false)
		{
			// file reader service
			if(FileReaderService.getInstance() == null)
				DefaultFileReaderService.init();

			// version service
			if(VersionService.getInstance() == null)
				DefaultVersionService.init();
			
			// urlgenerator service
			if(UrlGeneratorService.getInstance() == null)
				DefaultUrlGeneratorService.init();
			
			// cache service
			if(CacheService.getInstance() == null)
				DefaultCacheService.init();
			
			// platform service
			if(PlatformService.getInstance() == null)
				DefaultPlatformService.init();			

			// The flag is set only after every service succeeded. If one init throws, the next
			// call retries, and the null checks skip services that already exist.
			isDefaultInitialized = true;
		}
	}
	
	/**
	 * Registers the bundle and, where there is one, its core part.
	 */
	public static void registerBundleWithCorePart(IActivatorBase apiActivator)
	{
		BundleRegistrationFactory.registerBundleWithCorePart(apiActivator);
	}

	/**
	 * Unregisters the bundle and, where there is one, its core part.
	 */
	public static void unregisterBundleWithCorePart(IActivatorBase apiActivator)
	{
		BundleRegistrationFactory.unregisterBundleWithCorePart(apiActivator);
	}

	/**
	 * This method returns all active applications
	 */
	public static IApplicationBase[] getAllApplications()
	{		    	   
		return Application.getAllApplications();
	}


}
