package com.sap.ip.bi.base.service.connection;

/**
 * This class gives the available connection types for the connection.
 */
public class ConnectionTypes
{
    /** Connection type for HANA ODA connection */
    public static final String HANA_CONNECTION_TYPE    = ConnectionParameter.ConnectionTypeValue.BAE;
    
    /** Connection type for BW ODA connections */
    public static final String BW_CONNECTION_TYPE      = ConnectionParameter.ConnectionTypeValue.JCO;
    
    /** Connection type for ODA connection. */
    public static final String ODA_CONNECTION_TYPE     = ConnectionParameter.ConnectionTypeValue.ODA;
    
    /** Connection type for DSL connections. */
    public static final String DSL_CONNECTION_TYPE     = ConnectionParameter.ConnectionTypeValue.DSL;   
    
}
