package com.sap.ip.bi.base.service.connection;

import java.util.Properties;

/**
 * The interface <code>IStandaloneConnectorLandscape</code> represents the landscape administration of 
 * standalone connector
 *
 */
public interface IStandaloneConnectorLandscape extends IConnectorLandscape
{
    /** additional system parameter to use the master system from connection parameters */
    public static final String PROP_MASTER_SYSTEM_ID = "MASTER_SYSTEM";
    /** additional connector parameter: use language from set master system connection */
    public static final String PROP_USE_LANDSCAPE_LANGUAGE = "USE_LANDSCAPE_LANGUAGE"; 
    /** additional system parameter to overwrite the landscape alias with the property r3name of the system */
    public static final String PROP_OVERWRITE_ID_WITH_R3NAME = "OVERWRITE_ID_WITH_R3NAME"; 

    /** set the master system alias */
    void setLandscapeMasterSystemAlias(String alias);

    /**
     * set a certain system to the landscape
     */
    void setSystem(String alias, ISystemDescription systemDescription);

    /**
     * set a certain system to the landscape, it uses the alias extracted from the system description 
     */
    void setSystem(ISystemDescription systemDescription);

    /**
     * set a certain system to the landscape
     */
    void setSystem(String alias, Properties props);

    /**
     * set the systems by using the class loader to get all systems.
     * @param loader class to be used to get the system configuration from
     */
    void setSystems(Class<?> loader);
    
    /**
     * removes a system from landscape
     */
    void removeSystem(String alias);
    
    /**
     * removes all systems from landscape
     */
    void clearSystems();
}
