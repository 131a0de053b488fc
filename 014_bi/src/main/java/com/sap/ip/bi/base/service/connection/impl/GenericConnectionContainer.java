package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.connection.IConnectionContainerBase;
import com.sap.ip.bi.base.service.connection.IStandaloneConnectionFactory;
import com.sap.ip.bi.base.service.connection.ISystemDescription;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for Connector Layer connections.<br>
 * <br>
 */
public class GenericConnectionContainer implements IConnectionContainerBase {

    /**
     * Fixed at 0, so the delta reported by getConnection equals the current time in milliseconds
     * since the epoch.
     */
    private final long stopTimeStamp = 0;

    private final Object connection;
    private final ISystemDescription systemDescription;
    private IStandaloneConnectionFactory connectionFactory;
    // metrics
    private int callCounts;
    private List<String> calls;
    private String connectionType;

    /**
     * Leaves factory, connection type and call list null; only the public constructor creates the
     * list used by the call-count methods.
     */
    protected GenericConnectionContainer(final Object connection, final ISystemDescription systemDescription) {
        this.systemDescription = systemDescription;
        this.connection = connection;
    }

    /**
     * Create Container for new connection.<br>
     * <br>
     * 
     * @param connection
     *            Connection Object
     * @param systemDescription
     *            <code>ISystemDescription</code>
     * @param connectionFactory
     *            Factory used to create container. Can be null
     * @param connectionType
     *            type of the connection
     */
    public GenericConnectionContainer(final Object connection, final ISystemDescription systemDescription,
            final IStandaloneConnectionFactory connectionFactory, final String connectionType) {
        this(connection, systemDescription);
        this.connectionFactory = connectionFactory;
        this.connectionType = connectionType;
        this.calls = new ArrayList<String>();
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.service.connection.IConnectionContainerBase#getConnection()
     */
    public Object getConnection() {
        // A missing connection is reported with the system alias and the delta; systemDescription
        // must be non-null here.
        if (connection == null) {
            final long now = System.currentTimeMillis();
            final String deltaMs = Long.toString(now - stopTimeStamp);
            throw new BIBaseRuntimeException(Localization.class, Localization._0007_NULLCONN,
                    new Object[] {systemDescription.getSystemAlias(), deltaMs});
        }
        return connection;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.service.connection.IConnectionContainerBase#getActiveState()
     */
    public boolean getActiveState() {
        return (connection != null);
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.service.connection.IConnectionContainerBase#isAlive()
     */
    public boolean isAlive() {
        // Checking the active state first keeps a null connection away from the factory; without a
        // factory liveness cannot be checked and false is returned.
        if (getActiveState() && connectionFactory != null) {
            return connectionFactory.isAlive(systemDescription.getSystemAlias(), connection);
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.service.connection.IConnectionContainerBase#closeConnection()
     */
    public void closeConnection() {
        if (connectionFactory != null) {
            // Closes by system alias through the factory, not via the held object; with no factory
            // this does nothing, and getActiveState stays true either way.
            connectionFactory.closeConnection(systemDescription.getSystemAlias());
        }
    }

    /**
     * @see com.sap.ip.bi.base.service.connection.IConnectionContainerBase#getSystemDescription()
     */
    public ISystemDescription getSystemDescription() {
        return systemDescription;
    }

    /**
     * @see com.sap.ip.bi.base.service.connection.IConnectionContainerBase#getCallCounts()
     */
    public int getCallCounts() {
        return callCounts;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.service.connection.IConnectionContainerBase#incCallCount(java.lang.String)
     */
    public void incCallCount(String functionModuleName) {
        // Duplicates are recorded each time; count and list grow together.
        calls.add(functionModuleName);
        callCounts++;

    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.service.connection.IConnectionContainerBase#resetCallCount()
     */
    public void resetCallCount() {
        calls.clear();
        callCounts = 0;

    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.service.connection.IConnectionContainerBase#getAllCalls()
     */
    public List<String> getAllCalls() {
        // Returns the internal list itself, so caller changes show up here and can make its size
        // differ from getCallCounts.
        return calls;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.service.connection.IConnectionContainerBase#getConnectionType()
     */
    public String getConnectionType() {
        return connectionType;
    }

}
