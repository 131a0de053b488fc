/*
 * Immutable pair of connection type and driver, handed to Connection.open; the protected
 * constructor means instances come only from subclasses or this package.
 */
package com.sap.ip.me.api.pios.connection;

/**
 * The parameters to open a connection: its type and the driver to use.
 */
public class ConnectionParameters {

    private final ConnectionType connection;

    private final DriverInfo driver;

    protected ConnectionParameters(ConnectionType connection, DriverInfo driver) {
        this.connection = connection;
        this.driver = driver;
    }

    public ConnectionType getConnection() {
        return connection;
    }

    public DriverInfo getDriver() {
        return driver;
    }
}
