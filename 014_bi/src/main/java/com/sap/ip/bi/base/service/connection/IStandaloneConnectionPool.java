package com.sap.ip.bi.base.service.connection;

import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectType;

/**
 * The interface <code>IStandaloneConnectionPool</code> represents the pool for a single
 * connection.
 */
public interface IStandaloneConnectionPool extends IConnectionPoolBase
{
    /**
     * Interface fields are implicitly public static final, so callers reach this as
     * IStandaloneConnectionPool.STANDALONE_CONNECTION_POOL_OBJECT_TYPE.
     */
    static final ObjectType STANDALONE_CONNECTION_POOL_OBJECT_TYPE = ObjectType.create("STANDALONE_CONNECTION_POOL", 
                                                                                        IStandaloneConnectionPool.class, null);

    /**
     * allows to set the IStandaloneConnectorLandscape instance.
     */
    void setLandscape(IConnectorLandscape landscape);
}
