/*
 * Keeps one process-wide ILogging, installed through setInstance under MONITOR_LOCK and registered
 * in ServiceRegistry. Each service instance hands out one location per class and one category per
 * category name. It creates each on first request through the subclass's factory methods and
 * returns the stored object afterwards. Every location and category is created with the fixed
 * English locale.
 */
package com.sap.ip.bi.base.service.logging;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

import java.util.Locale;

public abstract class LoggingService extends CoreService implements ILogging {
    protected static final Object MONITOR_LOCK = new Object();

    protected static ILogging s_singleton;

    /**
     * A null argument shuts the current service down, prints any Throwable, clears it and
     * unregisters it. A non-null argument replaces and registers without shutting down the
     * previous service.
     */
    protected static final void setInstance(ILogging logging) {
        synchronized(MONITOR_LOCK) {
            if( logging == null) {
                try {
                    if (s_singleton != null) {
                        s_singleton.serviceShutdown();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                s_singleton = null;
                ServiceRegistry.removeServiceInstance(ILogging.class);
            } else {
                
                s_singleton = logging;
                ServiceRegistry.addServiceInstance(ILogging.class, s_singleton);
            }
        }
    }
    
    public static final ILogging getInstance() {
        synchronized(MONITOR_LOCK) {
            return s_singleton;
        }
    }

    public static void release() {
        setInstance(null);
    }

    /**
     * Fixed to English in the constructor and passed to every createLocation and createCategory
     * call.
     */
    private final Locale locale;
   
    
    protected LoggingService() {
        this.locale = Locale.ENGLISH; 
    }

    private final UniqueLocationStorage locations = new UniqueLocationStorage();
    private final UniqueCategoryStorage categories = new UniqueCategoryStorage();

    protected abstract ILocation createLocation(Class classForLocation, Locale locale);
    protected abstract ICategory createCategory(CategoryName categoryName, Locale locale);

    /**
     * Synchronized on the instance, so concurrent first requests for one class create a single
     * location; createLocation runs while that lock is held.
     */
    public final synchronized ILocation getLocation(Class classForLocation) {
        ILocation location = locations.getElement(classForLocation);
        if (location == null) {
            location = createLocation(classForLocation, locale);
            locations.putElement(classForLocation, location);
        }

        return location;
    }

    /**
     * Same get-or-create pattern as getLocation, keyed by category name and sharing the instance
     * lock.
     */
    public final synchronized ICategory getCategory(CategoryName categoryName) {
        ICategory category = categories.getElement(categoryName);
        if (category == null) {
            category = createCategory(categoryName, locale);
            categories.putElement(categoryName, category);
        }

        return category;
    }
    
    @Override
    public final Locale getLocale() {
       return this.locale;
    }
}
