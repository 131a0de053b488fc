/*
 * Base for configuration managers that either implement the operations themselves or forward them.
 * A manager built with no argument has no delegate, so every operation a subclass does not
 * override throws "Operation not implemented.". A manager built around another one passes each
 * operation it does not override to that manager unchanged, so managers can be stacked.
 * Configuration reaches back into its manager through these protected methods.
 */
package com.sap.ip.me.api.pios.configuration;

/**
 * Keeps the named configurations of a peripheral type. An implementation
 * overrides the operations; a specialised manager (e.g. for tag types) is
 * built on another manager and hands each operation on to it.
 */
public abstract class ConfigurationManager {

    /**
     * Null only for managers made with the no-argument constructor; because it is final, a manager
     * never changes its target.
     */
    private final ConfigurationManager delegate;

    protected ConfigurationManager() {
        this.delegate = null;
    }

    protected ConfigurationManager(ConfigurationManager delegate) throws ConfigurationException {
        // Rejects null at construction, so a forwarding manager always has a target.
        if (delegate == null) {
            throw new ConfigurationException("No configuration manager given.");
        }
        this.delegate = delegate;
    }

    /**
     * Every operation below forwards through here, so the missing-delegate error is raised in one
     * place.
     */
    private ConfigurationManager delegate() throws ConfigurationException {
        if (delegate == null) {
            throw new ConfigurationException("Operation not implemented.");
        }
        return delegate;
    }

    /**
     * Adds a configuration of the given type.
     */
    protected Configuration add(String name, String type) throws ConfigurationException {
        return delegate().add(name, type);
    }

    /**
     * Deletes the named configuration.
     */
    protected void delete(String name) throws ConfigurationException {
        delegate().delete(name);
    }

    /**
     * Lists the names of the configurations of the given type.
     */
    protected String[] list(String type) throws ConfigurationException {
        return delegate().list(type);
    }

    /**
     * Returns the named configuration of the given type.
     */
    protected Configuration get(String name, String type) throws ConfigurationException {
        return delegate().get(name, type);
    }

    /**
     * Stores the configurations.
     */
    protected void save() throws ConfigurationException {
        delegate().save();
    }

    /**
     * Returns the value of a parameter of the named configuration.
     */
    protected String getParamaterValue(String configName, String parameter) throws ConfigurationException {
        return delegate().getParamaterValue(configName, parameter);
    }

    /**
     * Sets the value of a parameter of the named configuration.
     */
    protected void setParameterValue(String configName, String parameter, String value) throws ConfigurationException {
        delegate().setParameterValue(configName, parameter, value);
    }
}
