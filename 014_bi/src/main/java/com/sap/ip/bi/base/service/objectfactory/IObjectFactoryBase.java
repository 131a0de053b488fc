package com.sap.ip.bi.base.service.objectfactory;

import com.sap.ip.bi.base.bundle.IRegistrationActivator;

import java.util.Properties;

/**
 * Adds mapping maintenance to IObjectFactory. ObjectFactoryService stores its singleton as this
 * type and registers it under this interface in the ServiceRegistry.
 */
public interface IObjectFactoryBase extends IObjectFactory {

    /**
     * Adds additional mappings for object factory. 
     * If a key already exists with another mapping an error will occur.
     * 
     * @param mappings mappings to add
     */
    void addMappings(Properties mappings);

    /**
     * Adds additional mappings for object factory. Existing mappings
     * are overwritten, if defined by the boolean flag.
     * If a key already exists with another mapping an error will occur.
     * 
     * @param mappings to add
     * @param flag overwrite existing mappings
     */
    void addMappings(Properties mappings, boolean flag);

    /**
     * Removes mappings from this object factory.
     * 
     * @param mappings to remove
     */
    void removeMappings(Properties mappings);

    /**
     * Getter for the activator held by this factory; paired with the setter below.
     */
    IRegistrationActivator getRegistrationActivator();

    /**
     * Replaces the registration activator held by this factory.
     */
    void setRegistrationActivator(IRegistrationActivator registrationActivator);

}
