/*
 * Reads the font entries of a printer's configuration through the inherited configuration methods,
 * always asking for the type Font. The protected constructor hands another configuration manager
 * to the superclass. listFontNames and getFontConfiguration then delegate to list and get with
 * that type.
 */
package com.sap.ip.me.api.pios.printer;

import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.configuration.Configuration;
import com.sap.ip.me.api.pios.configuration.ConfigurationManager;

/**
 * Keeps the font configurations of a printer.
 */
public class FontConfigurationManager extends ConfigurationManager {

    /**
     * The configuration type of the fonts.
     */
    private static final String FONT_TYPE = "Font";

    protected FontConfigurationManager(ConfigurationManager confManager) throws ConfigurationException {
        super(confManager);
    }

    /**
     * Lists the names of the configured fonts.
     */
    public String[] listFontNames() throws ConfigurationException {
        return super.list(FONT_TYPE);
    }

    /**
     * Retrieves the configuration of the named font.
     */
    public Configuration getFontConfiguration(String fontName) throws ConfigurationException {
        return super.get(fontName, FONT_TYPE);
    }
}
