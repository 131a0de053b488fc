package com.sap.ip.bi.base.service.connection;

import java.util.Properties;

/**
 * The interface <code>ISystemDescription</code> represents a descriptor
 * for a certain System like SAP, FILE etc.
 * 
 *
 */
public interface ISystemDescription
{
    /**
     * Get the alias of the system
     * @return  String determining the alias of this system
     */
    String getSystemAlias();
    
    /**
     * Gives the connection name (if available, otherwise null)
     */
    String getSystemText();    
    
    /**
     * Get the connection properties of this system
     * @return Properties-Object containing the initial connection parameters
     */
    Properties getParameters();

    /**
     * states, if the system can be used as a <i>master system</i> or not
     */
    public boolean isMasterSystem();

}
