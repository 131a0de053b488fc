package com.sap.ip.bi.base.service.logging;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class LoggingService extends CoreService implements ILogging {

	/**
	 * getLocale() is final and returns this, so every location and category is created with
	 * English whatever the platform default is.
	 */
	public static final Locale HARD_WIRED_LOGGING_LOCALE_IS_ENGLISH = Locale.ENGLISH;
	
	private final boolean useCache;

	protected LoggingService() {
		super();
		useCache = true;
	}

	protected LoggingService(boolean useCache) {
		super();
		this.useCache = useCache;
	}

	/**
	 * Every read and write of s_singleton synchronizes on this object. Replacing it would split
	 * that guard.
	 */
	protected static Object MONITOR_LOCK = new Object();
	protected static ILogging s_singleton;

	protected static final void setInstance(ILogging instance) {
		synchronized (MONITOR_LOCK) {
			// Only a null reset shuts down the current service. Setting a new instance leaves the
			// previous one running.
			if (instance == null) {
				// If the singleton is reset, call the shutdown 
				// method of the current logging service first. 
				try {
					if (s_singleton != null) { 
						// Errors from shutdown are printed and swallowed, so the reference and the
						// registry entry are still cleared.
						s_singleton.serviceShutdown();
					}
				} catch (Throwable t) {
					// Print the stack trace.
					t.printStackTrace();
				}
				s_singleton = null;
				// Remove the service instance from the ServiceRegistry.
				ServiceRegistry.removeServiceInstance(ILogging.class);
			} else {
				s_singleton = instance;
				// Setting service instance in the ServiceRegistry.
				ServiceRegistry.addServiceInstance(ILogging.class, s_singleton);
			}
		}
	}

	/**
	 * Obtains the global ILogging instance.
	 * <p>
	 * You usually don't need to call this method to get an instance of the logging service unless you want to 
	 * call getCategory to get a category object.
	 *  
	 * @return the global ILogging instance, or null if none has been set.
	 */
	public static final ILogging getInstance() {
		synchronized (MONITOR_LOCK) {
			return s_singleton;
		}
	}

	/**
	 * Is intended to de-register the current logging service instance.
	 * 
	 * <p>
	 * <b>Note:</b> If you call the release Method you've to execute the setInstance-Method
	 * one time before you can use the logging service again.
	 */
	public static void release() {
		setInstance(null);
	}
	
	private final Map<Object, ILocation> locations = new HashMap<Object, ILocation>();
	private final Map<Object, ICategory> categories = new HashMap<Object, ICategory>();

	public final Locale getLocale() {
		return HARD_WIRED_LOGGING_LOCALE_IS_ENGLISH;
	}

	/**
	 * Synchronized on this instance, separately from MONITOR_LOCK. With useCache false, every call
	 * creates a new location.
	 */
	public final synchronized ILocation getLocation(final Class classForLocation) {
		ILocation location = locations.get(classForLocation);
		if (location == null) {
			// A null result is never reused. The next call tries to create it again.
			location = createLocation(classForLocation, getLocale());
			if (useCache) {
				locations.put(classForLocation, location);
			}
		}
		return location;
	}
	
	/**
	 * CategoryName does not override equals or hashCode, so hits depend on callers passing the
	 * instances cached by CategoryName.create().
	 */
	public final synchronized ICategory getCategory(CategoryName canonicalCategoryName) {
		ICategory category = categories.get(canonicalCategoryName);
		if (category == null) {
			category = createCategory(canonicalCategoryName, getLocale());
			if (useCache) {
				categories.put(canonicalCategoryName, category);
			}
		}
		return category;
	}
	
	protected abstract ILocation createLocation(final Class classForLocation, final Locale locale);
	
	protected abstract ICategory createCategory(CategoryName canonicalCategoryName, Locale locale);
}
