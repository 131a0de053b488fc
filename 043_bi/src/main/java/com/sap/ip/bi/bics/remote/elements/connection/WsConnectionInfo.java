package com.sap.ip.bi.bics.remote.elements.connection;

import java.io.Serializable;

/**
 * Header data that needs to be send for each message exchange between BICS client and server.
 */

@SuppressWarnings("serial")
public abstract class WsConnectionInfo implements Serializable {

    /**
     * Values for WsConnectionInfoStateless.dataProviderType, whose unset default of 0 means query.
     */
    public static final int DATAPROVIDER_TYPE_QUERY = 0;
    public static final int DATAPROVIDER_TYPE_QUERYVIEW = 1;

}
