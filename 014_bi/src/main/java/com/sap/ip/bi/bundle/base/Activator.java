package com.sap.ip.bi.bundle.base;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.IRegistrationActivator;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;
import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;
import com.sap.ip.bi.base.service.classloader.ClassLoaderService;
import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.base.service.logging.ICategory;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.util.memory.MemoryCheck;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/**
 * Activator of the base bundle. It acts as its own base activator and holds the registry of other
 * bundles and their RS administration parameters.
 */
public class Activator extends ActivatorBase implements IRegistrationActivator {

	/**
	 * Unique key for this bundle - used by other bundles to identify us
	 */
	private static final String KEY = "com.sap.ip.bi.bundle.base";

	/**
	 * Collection for all known dependencies from other bundles
	 */
	private final TreeMap<String, IActivatorBase> registeredBundles = new TreeMap<String, IActivatorBase>();

	/**
	 * all registered RS Administration parameters from the different bundles
	 */
	private final Set<RSAdminParameter> registeredRsAdmins = new HashSet<RSAdminParameter>();

	/* Logging state, set up in start() and cleared in stop() */
	private static ICategory category;
	/**
	 * These fields are static, so every Activator instance shares one logging state, and the
	 * latest start or stop sets it.
	 */
	private static ILocation location;
	private static ILocalization localization;
	private static boolean loggingInitialized;

	@Override
	public String getKey() {
		return KEY;
	}

	@Override
	public boolean isInitialized() {
		// Always reports initialized, because nothing here has to finish before use.
		return true;
	}

	/**
	 * adds all classes from the given classloader to the class instance registry
	 * 
	 * @param classLoader
	 *            the classloader to enhance the class registry
	 */
	@Override
	public void registerClasses(final ClassLoader classLoader) {

		ClassLoaderService.getInstance().addClassLoader(classLoader);
	}

	/**
	 * adds all classes from the given classloader to the class instance registry based
	 * to the given list of class names 
	 * 
	 * @param classLoader
	 *            the classloader to enhance the class registry
	 * @param classNames
	 *            the names of the classes to load in the registry with the given classloader
	 */
	@Override
	public void registerClasses(final ClassLoader classLoader, String[] classNames) {
		ClassLoaderService.getInstance().addClassLoader(classLoader, classNames);
	}
	
	/**
	 * adds the defined classes from the given classloader to the class instance registry based
	 * to the given list of class names 
	 * 
	 * @param classLoader
	 *            the classloader to enhance the class registry
	 * @param classNames
	 *            the names of the classes to load in the registry with the given classloader
	 *    @param classNamesToLoad
	 *            the class which are really loaded
	 */
	@Override
	public void registerClasses(final ClassLoader classLoader, String[] classNames, String[] classNamesToLoad) {
		ClassLoaderService.getInstance().addClassLoader(classLoader, classNames, classNamesToLoad);
	}

	/**
	 * * remove all classes from the given classloader from the class instance registry
	 * 
	 * @param classLoader
	 *            the classloader  from which we have to remove the classes
	 *            
	 */
	@Override
	public void unregisterClasses(final ClassLoader classLoader) {

		ClassLoaderService.getInstance().removeClassLoader(classLoader);
	}

	
	
	
	/**
	 * add additional object factory mapping to the existing ones
	 * 
	 * @param props
	 */
	@Override
	public void registerMappings(Properties props) {
		// Mappings go to the shared factory instance. The static variants below do the same
		// without needing an activator instance.
		IObjectFactoryBase objFactory = ObjectFactoryService.getInstanceBase();
		objFactory.addMappings(props);

	}

	/**
	 * remove mappings from the object factory
	 * 
	 * @param props
	 */
	@Override
	public void unregisterMappings(Properties props) {
		IObjectFactoryBase objFactory = ObjectFactoryService.getInstanceBase();
		objFactory.removeMappings(props);
	}
	
	/**
	 * Removes mappings statically.
	 *
	 * @param props the props
	 */
	public static void removeMappingsStatic(Properties props) {
		IObjectFactoryBase objFactory = ObjectFactoryService.getInstanceBase();
		objFactory.removeMappings(props);
	}

	/**
	 * Adds mappings statically.
	 *
	 * @param props the props
	 */
	public static void addMappingsStatic(Properties props) {
		IObjectFactoryBase objFactory = ObjectFactoryService.getInstanceBase();
		objFactory.addMappings(props);
	}
	

	/**
	 * This function is called whenever the bundle is activated
	 */

	@Override
	public void start() {
		MemoryCheck.setOff();
		
        ILogging l = LoggingService.getInstance();
        if (l != null) {
        	// The fields are assigned only when the logging service exists. Otherwise they keep
        	// whatever they held before.
        	category = l.getCategory(BIBaseRuntimeException.CATEGORY_BASE_APPLICATION_BI);
      		location = l.getLocation(Activator.class);
    		localization = LocalizationService.getInstance(l.getLocale());
        }
        
        // The log methods check only this flag before using all three fields, so it must be set
        // only when none of them is null.
        if (category != null && location != null && localization != null) {
        	loggingInitialized = true;
        }
	}

	/**
	 * This function is called whenever the bundle is deactivated
	 */
	@Override
	public void stop() {
		MemoryCheck.setOff();
		
        // After this, log calls return at once and isLogActive returns false until start runs
        // again.
        category = null;
        location = null;
        localization = null;
        loggingInitialized = false;
	}

	/**
	 * Does nothing; this activator is its own base activator.
	 */
	public void setBaseActivator(IRegistrationActivator service) {
		  
	}
	
	/**
	 * Returns the activator of com.sap.ip.bi.bundle.base bundle this bundle is
	 * based on.
	 * 
	 * @return the activator of com.sap.ip.bi.bundle.base bundle
	 */
	public IRegistrationActivator getBaseActivator() {
		return this;
	}

	/**
	 * Adds a bundle to the collection of known/registered bundles
	 * 
	 * @param key
	 *            the unique key of the bundle
	 * @param bundleActivator
	 *            the activator of our bundle
	 */
	@Override
	public void addBundle(String key, IActivatorBase bundleActivator) {
		// An existing entry with the same key is replaced. TreeMap with natural ordering throws
		// NullPointerException for a null key.
		registeredBundles.put(key, bundleActivator);
	}

	/**
	 * Checks if the bundle with the given key is already registered and
	 * therefore available
	 * 
	 * @param key
	 *            the unique key of the bundle
	 * @return does the given bundle already exist and is registered
	 */
	@Override
	public boolean hasBundle(String key) {
		// Tests for the key, not the value, so a key mapped to null still counts as registered.
		if (registeredBundles.containsKey(key))
			return true;
		return false;
	}

	/**
	 * Returns the wanted registered bundles
	 * 
	 * @param key
	 *            the unique key of the bundle
	 * @return the bundle activator or null if the bundle is unknown
	 */
	@Override
	public IActivatorBase getBundle(String key) {
		if (hasBundle(key)) {
			// Both an unknown key and a key mapped to null yield null.
			return registeredBundles.get(key);
		} else {
			return null;
		}
	}

	/**
	 * Removes the bundle with the given key from the registered bundles
	 * 
	 * @param key
	 *            the unique key of the bundle
	 * @return if bundle was remove or not
	 */
	@Override
	public boolean removeBundle(String key) {
		// False both for an unknown key and for a key that was mapped to null.
		IActivatorBase bundle = registeredBundles.remove(key);
		if (bundle != null)
			return true;
		else
			return false;
	}

	/**
	 * Return the treemap with all registered bundles
	 * 
	 * @return the running collection of the currently registered bundles
	 */
	public TreeMap<String, IActivatorBase> getRegisteredBundles() {
		// Returns the live map sorted by key, not a copy, so changes made by callers alter the
		// registry.
		return this.registeredBundles;
	}

	/**
	 * Writes a message to the standard SAP output
	 * 
	 * @param severity
	 *            Severity level of the message
	 * @param text
	 *            Message text to log
	 */
	public final void log(Severity severity, String text) {
		// Messages are dropped silently until start has set up all logging fields.
		if (!loggingInitialized) return;
		
		if (location.isActivated(severity, category)) {
			// The raw text is passed as the only argument of the EmptyText entry of Constant.
			ILocalizableText msg = localization.getLocalizableText(Constant.class, "EmptyText", new Object[]{text});
			location.log(severity, category, msg);
		}
	}

	/**
	 * Writes an exception to the standard SAP output
	 * 
	 * @param severity
	 *            Severity level of the exception
	 * @param thx
	 *            Exception to log
	 */
	public final void log(Severity severity, Throwable thx) {
		if (!loggingInitialized) return;
		
		location.catching(severity, category, thx);
	}

	public boolean isLogActive(Severity severity) {
		if (!loggingInitialized) return false;
		
		// Category and location are queried here in the reverse roles from log(Severity, String).
		return category.isActivated(severity, location);
	}

	/**
	 * register all rs administration parameters of this current registrator
	 * 
	 * @param rsadmin
	 */
	public void registerRsAdmins(List<RSAdminParameter> rsadmin) {
		// Stored in a set, so a parameter equal to one already registered is kept once. A null
		// list throws NullPointerException.
		registeredRsAdmins.addAll(rsadmin);
	}

	/**
	 * unregister all given rs administration parameters
	 * 
	 * @param rsadmin
	 */
	public void unregisterRsAdmins(final List<RSAdminParameter> rsadmin) {
		// Removal is by equality, so a parameter registered by two bundles is gone for both once
		// either unregisters it.
		this.registeredRsAdmins.removeAll(rsadmin);
	}

	/**
	 * @return all registered rs administration parameters of all bundles
	 */
	public Collection<? extends RSAdminParameter> getRegisteredRsAdmins() {
		// Returns the live set, not a copy.
		return this.registeredRsAdmins;
	}
}
