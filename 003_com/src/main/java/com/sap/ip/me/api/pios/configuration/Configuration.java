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
}
