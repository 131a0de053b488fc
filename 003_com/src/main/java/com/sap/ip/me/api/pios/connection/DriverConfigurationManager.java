/*
 * Adds no behaviour of its own: every operation forwards to the wrapped manager, and passing null
 * throws a ConfigurationException from the superclass constructor.
 */
package com.sap.ip.me.api.pios.connection;

import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.configuration.ConfigurationManager;

/**
 * Keeps the configurations of a driver (its ".md"/".cfg" files).
 * Applications obtain it from the driver, e.g. through
 * <code>ConnectionAccessor.createDriverConfigManager</code>.
 */
public class DriverConfigurationManager extends ConfigurationManager {

    protected DriverConfigurationManager(ConfigurationManager confManager) throws ConfigurationException {
        super(confManager);
    }
}
