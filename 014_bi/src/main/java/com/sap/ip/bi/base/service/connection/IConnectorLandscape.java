package com.sap.ip.bi.base.service.connection;

import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionSettings;

import java.util.Locale;

/**
 * The interface <code>IConnectorLandscape</code> represents the landscape administration of certain connector
 */
public interface IConnectorLandscape
{

    /**
     * get all 'available' landscape aliases
     */
    String[] getLandscapeAliases() throws ConnectionException;

    /**
     * get the System of 'masterSystems'
     */
    String getLandscapeMasterSystemAlias() throws ConnectionException;
    
    /**
     * get system description for a certain 'available' landscape alias.
     */
    ISystemDescription getLandscapeSystemDescription(String alias) throws ConnectionException;
    
    /**
     * get all available systems
     */
    ISystemDescription[] getLandscapeSystemDescriptions() throws ConnectionException;

    /** 
     * returns true if the alias for system does exist 
     */
    boolean existsLandscapeAlias(String alias);
    
    /**
     * create a connection pool for the landscape
     * @deprecated
     */
    @Deprecated
    IConnectionPoolBase createConnectionPool(Object config, Locale locale);

    /**
     * Get the ConnectionPool of this connector and give back new/next
     * available connection object.
     * @param sessionSettings The session settings (e.g. language) the system is used with
     * @return Available connection pool for this connector 
     */
    IConnectionPoolBase createConnectionPool(ISessionSettings sessionSettings);
    
    /**
     * answers an object factory.
     * @deprecated
     */
    @Deprecated
    IObjectFactory getObjectFactory();

}
