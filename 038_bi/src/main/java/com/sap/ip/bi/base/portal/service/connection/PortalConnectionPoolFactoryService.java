/*
 * Builds portal connection pools and registers this factory as the shared instance through the
 * inherited setInstance, with init installing a new factory and release setting the instance to
 * null. Each of the three createConnectionPool overloads takes the runtime user object, casts it
 * to IUser, and hands it with a locale to PortalConnectionPool.create. The overloads differ only
 * in what they add: the landscape variant uses the landscape's object factory and then attaches
 * the landscape, and the session-settings variant passes no object factory and attaches the
 * settings instead.
 */
package com.sap.ip.bi.base.portal.service.connection;

import com.sap.ip.bi.base.portal.connection.PortalConnectionPool;
import com.sap.ip.bi.base.service.connection.IConnectionPoolBase;
import com.sap.ip.bi.base.service.connection.IConnectionPoolFactory;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.connection.impl.ConnectionPoolFactoryService;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionSettings;
import com.sap.security.api.IUser;

import java.util.Locale;

public final class PortalConnectionPoolFactoryService extends
        ConnectionPoolFactoryService implements IConnectionPoolFactory {

	/**
	 * private constructor
	 */
	private PortalConnectionPoolFactoryService() {
	}
	
    /**
     * register the factory instance
     */
    public static void init() {
        setInstance(new PortalConnectionPoolFactoryService());

    }

    /**
     * unregister the factory instance
     */
    public static void release() {
        setInstance(null);
    }
    
	/**
     * create a pool for a connector landscape
     */
    public IConnectionPoolBase createConnectionPool(Object runtimeEnvironementUserObject, Locale locale, IConnectorLandscape connectorLandscape) {
    	// The cast throws ClassCastException if the runtime user object is not an IUser.
    	IUser user = (IUser) runtimeEnvironementUserObject;
    	IConnectionPoolBase pool = PortalConnectionPool.create(user, locale, connectorLandscape.getObjectFactory());
    	
    	((PortalConnectionPool) pool).setLandscape(connectorLandscape);
    	return pool;
    }
    
    /**
     * create a pool from an object factory
     */
    public IConnectionPoolBase createConnectionPool(Object runtimeEnvironementUserObject, Locale locale, IObjectFactory objectFactory) {
    	IUser user = (IUser) runtimeEnvironementUserObject;
    	IConnectionPoolBase pool = PortalConnectionPool.create(user, locale, objectFactory);
		return pool;
    }
	
    /**
     * create instance from the session settings
     */
    public IConnectionPoolBase createConnectionPool(ISessionSettings sessionSettings) {
    	// No object factory is passed here, so the session settings attached on the next line
    	// supply the pool's context.
    	IConnectionPoolBase pool = PortalConnectionPool.create((IUser) sessionSettings.getUserContext().getRuntimeEnvironmentUserObject(), sessionSettings.getLocale(), null);
		pool.setSessionSettings(sessionSettings);
		return pool;
	}
}
