/*
 * Declares the registry that bundle activators pass their work to. It covers start and stop with
 * an initialization check, registering and unregistering classes by class loader and mappings by
 * Properties, and logging by Severity with a check for whether a level is active. It also keeps a
 * name-keyed collection of IActivatorBase bundles, returned as a sorted TreeMap.
 */
package com.sap.ip.bi.base.bundle;

import com.sap.ip.bi.base.service.logging.Severity;

import java.util.Properties;
import java.util.TreeMap;

public interface IRegistrationActivator {
    
    public abstract void start();
    
    public abstract void stop();

    public abstract boolean isInitialized();
    
    public abstract void registerClasses(ClassLoader loader);
    
    public abstract void registerClasses(ClassLoader loader, String[] customNames);
    
    public abstract void registerClasses(ClassLoader loader, String[] names, String[] customNames);
    
    public abstract void registerMappings(Properties mappingProperties);
    
    public abstract void unregisterClasses(ClassLoader loader);

    public abstract void unregisterMappings(Properties mappingProperties);

    public abstract void log(final Severity level, final String msg);

    public abstract void log(final Severity type, final Throwable ex);

    public abstract boolean isLogActive(final Severity level);
    
    /**
     * addBundle, getBundle, removeBundle and hasBundle all take a String name, the same key type
     * as the TreeMap returned by getRegisteredBundles.
     */
    public abstract void addBundle(String aName, IActivatorBase activator);
    
    public abstract IActivatorBase getBundle(String aName);
    
    public abstract boolean removeBundle(String aName);

    public abstract boolean hasBundle(String aName);
    
    public abstract TreeMap<String , IActivatorBase> getRegisteredBundles();
}
