/*
 * Installs itself as the ConnectionPoolFactoryService instance through init and removes it through
 * release. Each createConnectionPool overload returns a new DefaultConnectionPool for a user cast
 * to IUser, plus a locale. The landscape and object factory arguments are ignored, and the global
 * ObjectFactoryService instance is always passed instead.
 */
package com.sap.ip.bi.base.portal.service.environment.connection.impl;

import com.sap.ip.bi.base.service.connection.IConnectionPoolBase;
import com.sap.ip.bi.base.service.connection.IConnectionPoolFactory;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.connection.impl.ConnectionPoolFactoryService;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionSettings;
import com.sap.security.api.IUser;

import java.util.Locale;

public class DefaultConnectionPoolFactoryService extends ConnectionPoolFactoryService
		implements IConnectionPoolFactory {

	/**
	 * Private, so init is the only place an instance is created.
	 */
	private DefaultConnectionPoolFactoryService() {		
	}

    /**
     * Initializes the ConnectionPoolFactoryService
     */
    public static void init() {
        setInstance(new DefaultConnectionPoolFactoryService());
    }

    /**
     * Releases the ConnectionPoolFactoryService
     */
    public static void release() {
        // Clears the installed instance; pools created earlier keep no reference to this factory.
        setInstance(null);
    }

    @Override
    public IConnectionPoolBase createConnectionPool(Object user, Locale locale,
            IConnectorLandscape landscape) {
        // Throws ClassCastException if user is not an IUser.
        return new DefaultConnectionPool ((IUser)user, locale, 
        		ObjectFactoryService.getInstance());
    }
    
    public IConnectionPoolBase createConnectionPool(Object a_user, Locale a_locale, IObjectFactory a_objectfactory){
    	// The given object factory is replaced by the global instance.
    	return new DefaultConnectionPool((IUser)a_user, a_locale, ObjectFactoryService.getInstance());
    }

	@Override
	public IConnectionPoolBase createConnectionPool(ISessionSettings a_sessionSettings) {

		// The user is the session's runtime environment user object, cast to IUser; the locale
		// comes from the session settings.
		return new  DefaultConnectionPool(
				 (IUser)a_sessionSettings.getUserContext().getRuntimeEnvironmentUserObject(),
				a_sessionSettings.getLocale(), ObjectFactoryService.getInstance());

	}



}
