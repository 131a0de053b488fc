package com.sap.ip.bi.base.service.connection;

/**
 * Base interface for a connection container, which holds a connection.
 *
 */
public interface IConnectionContainerBase extends IConnectionContainer
{    
    /** 
     * Closes the connection  
     */
	void closeConnection();
	
}
