/*
 * Names a driver, describes it and states its connection type; subclasses can override
 * isAttributeSupported to report the attributes the driver handles.
 */
package com.sap.ip.me.api.pios.connection;

import com.sap.ip.me.api.pios.PIOSException;

/**
 * Describes a driver of a peripheral.
 */
public abstract class DriverInfo {

    private String name;
    private String description;
    private ConnectionType connectionType;

    /**
     * Leaves name, description and connection type null, so the getters return null.
     */
    protected DriverInfo() {
    }

    protected DriverInfo(String name, String description, ConnectionType connectionType) {
        this.name = name;
        this.description = description;
        this.connectionType = connectionType;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    /**
     * Tells whether the driver supports the named attribute (e.g. a bar code
     * symbology or an image format of a printer); a driver that knows no
     * attributes supports none.
     */
    public boolean isAttributeSupported(String attribute) throws PIOSException {
        // Base answer for every attribute; the method declares PIOSException so that overrides can
        // fail.
        return false;
    }
}
