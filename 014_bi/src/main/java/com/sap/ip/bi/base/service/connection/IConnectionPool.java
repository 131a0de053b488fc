package com.sap.ip.bi.base.service.connection;

import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.session.ISessionSettings;

import java.util.Properties;

/**
 * Interface of the Pool 
 */
public interface IConnectionPool
{
    /** 
     * Returns the session settings
     */
    ISessionSettings getSessionSettings();

    /** 
     * Gives a new connection
     * @param  alias              The alias of the system
     * @param  useCurrentLanguage If <CODE>true</CODE>, the connection is established with the current language as indicated by the session settings
     * @exception ConnectionException an error during connecting
     */
    IConnectionContainer getConnection(String alias, boolean useCurrentLanguage) throws ConnectionException;

    /** 
     * Returns the active connection for the alias
     */
    IConnectionContainer hasActiveConnection(String alias);

    /**
     * get the connection to the system of nominal role 'masterSystem'
     */
    IConnectionContainer getMasterSystemConnection() throws ConnectionException;
    
    /**
     * Returns an array with the aliases of all virtual systems managed by this pool  
     * @return an array with the aliases of all virtual systems managed by this pool
     */
    String[] getVirtualSystemAliases();
    
    /**
     * Add a new VirtualSystem (System connected via base connection)
     * @param description the description of the new system
     */
    public void addVirtualSystem(ISystemDescription description);
        
    /**
     * Add a new VirtualSystem (System connected via base connection)
     * @param alias The alias for the virtual system
     * @param properties Parameters for creating a new connection
     * @return ISystemDescription of the newly created virtual system
     */
    public ISystemDescription addVirtualSystem(String alias, Properties properties);
    
    /**
     * remove the virtual system including closing the connection and stopping the server
     * @param alias alias of the system to remove
     */
    public void clearVirtualSystem(String alias);
    
    /** 
     * Closes the connection belonging to the alias 
     */
    void closeConnection(String alias);

    /** 
     * Gives the aliases of systems managed by this pool 
     */
    String[] getAliases();

    /**
     * Gives alias of systems managed by this pool as possible master (may be null) 
     */
    String getMasterSystemAlias();
    
    /** 
     * Gives the descriptions of a particular system
     * @param alias alias
     * @return description of system with alias 'alias'
     */
    ISystemDescription getSystemDescription(String alias);

    /** 
     * Gives the descriptions of all systems managed by this pool 
     */
    ISystemDescription[] getSystemDescriptions();

    /**
     * Returns the connector landscape.
     * If the pool is thought for using separated from the landscape
     * a null value may be returned.
     *
     * @return  returning the connector landscape or <CODE>null</CODE>, if there is no landscape 
     *              (If a stand alone pool is used)
     */
    IConnectorLandscape getConnectorLandscape();

    /**
     * Starts a server for logging on systems via the alias
     * @param alias alias of the system 
     * @return <CODE>true</CODE> if the server is started, otherwise <CODE>false</CODE> 
     */
    boolean startServer(String alias);
    
    /** 
     * Stops the server used for logging on systems via the alias
     */
    void stopServer(String alias);

}
