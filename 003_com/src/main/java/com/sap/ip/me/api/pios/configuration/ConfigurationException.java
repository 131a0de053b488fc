/*
 * Carries the PIOSException code CONFIGURATION_ERROR; every ConfigurationManager operation
 * declares it.
 */
package com.sap.ip.me.api.pios.configuration;

import com.sap.ip.me.api.pios.PIOSException;

/**
 * Thrown if a peripheral configuration cannot be read, changed or saved.
 */
public class ConfigurationException extends PIOSException {

    public ConfigurationException(String message) {
        super(CONFIGURATION_ERROR, message);
    }
}
