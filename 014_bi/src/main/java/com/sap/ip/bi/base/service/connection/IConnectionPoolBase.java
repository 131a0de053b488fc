package com.sap.ip.bi.base.service.connection;

import com.sap.ip.bi.base.service.session.ISessionSettings;

/**
 * Interface of the Pool  
 */
public interface IConnectionPoolBase extends IConnectionPool
{
    /** 
     * Sets session settings
     */
    void setSessionSettings(ISessionSettings sessionSettings);
    
    /** 
     * Closes all connections managed by this pool 
     */
    public void close();
    
    /**
     * assigns a landscape to the pool
     * @param landscape landscape to assign
     * @deprecated
     */
    @Deprecated
    public void setLandscape(IConnectorLandscape landscape);
}
