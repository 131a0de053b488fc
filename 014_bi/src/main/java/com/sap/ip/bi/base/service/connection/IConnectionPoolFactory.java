package com.sap.ip.bi.base.service.connection;

import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionSettings;

import java.util.Locale;

/**
 * The interface <code>IConnectionPoolFactory</code> represents the factory for all kinds of
 * pool classes.
 *
 *
 */
public interface IConnectionPoolFactory
{
     /**
     * create a connection pool
     * @deprecated
     */
    @Deprecated
    IConnectionPoolBase createConnectionPool(Object config, Locale locale, IObjectFactory serviceFactory);
    
    /**
     * create a connection pool
     * @deprecated
     */
    @Deprecated
    IConnectionPoolBase createConnectionPool(Object config, Locale locale, IConnectorLandscape landscape);
    
    /**
     * Get the ConnectionPool of this connector and give back new/next
     * available connection object.
     * @param sessionSettings The session settings (e.g. language) the system is used with
     * @return Available connection pool for this connector 
     */
    IConnectionPoolBase createConnectionPool(ISessionSettings sessionSettings);
}
