package com.sap.ip.bi.base.service.objectfactory;

import com.sap.ip.bi.base.bundle.IRegistrationActivator;

import java.util.Properties;

/**
 * Interface for the base part of the {@link IObjectFactory}.
 */
public interface IObjectFactoryBase extends IObjectFactory {

    /**
     * Adds a list of mappings to this objectFactory. Mappings from previous
     * calls to this method will not be overridden, but additional mappings will
     * be added to the parameter list.
     * 
     * <p>
     * Parameters will be added (merged) until there is a conflict. This happens
     * if the same parameter values are provided previously. The existing
     * parameter values cannot be overridden.
     * 
     * <p>
     * The behavior is similar when additional entries for existing parameters
     * are added. In this case the parameter values are added to existing
     * parameters recursively.
     * 
     * <p>
     * If there is an existing parameter with a value and a child list this
     * parameter cannot be extended with parameter values where the same
     * parameter has a child list. If this happens a conflict is detected and an
     * exception is thrown.
     * 
     * <p>
     * If there is an existing parameter with a child list and a value this
     * parameter can be extended with parameter values where the same parameter
     * has a child list.
     * 
     * @param properties
     *            a list of mappings with the following structure:
     *            {group}.{type}=className.
     */
    public void addMappings(Properties properties);

    /**
     * Removes a list of mappings from this objectFactory. Mappings from
     * provious calls to this method will not be removed.

     * 
     * Parameters will be removed until not all child parameters are removed. If
     * the value set in the properties does not match the parameter value an
     * exception grows.
     * 
     * 
     * @param properties
     *            a list of mappings with the following structure:
     *            {group}.{type}=className.
     */
    public void removeMappings(Properties properties);

    /**
     * Returns the registration activator.
     * 
     * @return the registration activator
     */
    public IRegistrationActivator getRegistrationActivator();

    /**
     * Sets the registration activator.
     * 
     * @param registrationActivator
     */
    public void setRegistrationActivator(IRegistrationActivator registrationActivator);
}
