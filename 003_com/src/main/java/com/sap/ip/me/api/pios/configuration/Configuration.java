/*
 * Handle to one named configuration that stores no parameter values itself. Reads and writes go to
 * its ConfigurationManager, keyed by the configuration name, while the type is kept only for
 * getType. The protected manager methods are reachable here because both classes share a package.
 */
package com.sap.ip.me.api.pios.configuration;

/**
 * A named configuration of a peripheral, kept by a
 * {@link ConfigurationManager}.
 */
public class Configuration {

    private final String name;

    private final String type;

    private final ConfigurationManager manager;

    public Configuration(String name, String type, ConfigurationManager manager) {
        this.name = name;
        this.type = type;
        this.manager = manager;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the value of a parameter of this configuration.
     */
    public String getParameterValue(String parameter) throws ConfigurationException {
        // The type is not passed on, so the manager has to find the configuration by its name
        // alone.
        return manager.getParamaterValue(name, parameter);
    }

    /**
     * Sets the value of a parameter of this configuration; the manager keeps
     * it until it is saved.
     */
    public void setParameterValue(String parameter, String value) throws ConfigurationException {
        manager.setParameterValue(name, parameter, value);
    }
}
