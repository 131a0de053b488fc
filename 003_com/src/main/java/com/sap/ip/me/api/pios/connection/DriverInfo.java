package com.sap.ip.me.api.pios.connection;

/**
 * Describes a driver of a peripheral.
 */
public abstract class DriverInfo {

    protected DriverInfo() {
    }

    public abstract String getName();

    public abstract String getDescription();

    public abstract ConnectionType getConnectionType();
}
