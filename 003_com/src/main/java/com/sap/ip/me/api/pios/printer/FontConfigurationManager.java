package com.sap.ip.me.api.pios.printer;

import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.configuration.ConfigurationManager;

/**
 * Keeps the font configurations of a printer.
 */
public class FontConfigurationManager extends ConfigurationManager {

    protected FontConfigurationManager(ConfigurationManager confManager) throws ConfigurationException {
        super(confManager);
    }
}
