/*
 * Central registry that bundle activators report to. It registers and unregisters classes from a
 * class loader, mapping properties and RS admin parameters. It keeps bundle activators by string
 * key and offers logging gated by severity.
 */
package com.sap.ip.bi.base.bundle;

import com.sap.ip.bi.base.rsadmin.RSAdminParameter;
import com.sap.ip.bi.base.service.logging.Severity;

import java.util.Collection;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;

public interface IRegistrationActivator {

	void start();
	public void stop();
	public boolean isInitialized();

	public void registerClasses(ClassLoader cl);
	public void registerClasses(ClassLoader classLoader, String[] packageFilters);
	public void registerClasses(ClassLoader classLoader, String[] scanJars, String[] scanJarsExcludes);
	public void registerMappings(Properties props);
	/**
	 * ActivatorBase.stop passes the same class loader that its start gave to registerClasses, so
	 * the two calls pair up by loader.
	 */
	public void unregisterClasses(ClassLoader cl);
	public void unregisterMappings(Properties props);

	public void log(Severity severity, String message);
	public void log(Severity severity, Throwable exception);

	/**
	 * Reports whether logging at this severity is active, so a caller can check before it builds a
	 * message.
	 */
	public boolean isLogActive(Severity severity);

	public void addBundle(String key, IActivatorBase bundleActivator) ;

	public IActivatorBase getBundle(String key) ;

	public boolean removeBundle(String key) ;

	public boolean hasBundle(String key);

	/**
	 * The TreeMap keeps bundles ordered by the natural order of their keys, so iteration is
	 * alphabetical by key.
	 */
	public TreeMap<String, IActivatorBase> getRegisteredBundles();

	void registerRsAdmins(List<RSAdminParameter> rsAdmins);

	void unregisterRsAdmins(List<RSAdminParameter> rsAdmins);

	Collection<? extends RSAdminParameter> getRegisteredRsAdmins();
}
