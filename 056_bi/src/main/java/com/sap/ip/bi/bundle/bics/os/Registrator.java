package com.sap.ip.bi.bundle.bics.os;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.bics.objectservices.consumer.impl.OsConsumerGateway;
import com.sap.ip.bi.bics.objectservices.provider.impl.OsProviderNodeFactoryService;

/**
 * Registrator of this bundle. Base properties of this bundle are generated from
 * this class.
 * Each bundle can have only one {@link Activator} and one
 * {@link Registrator}.
 * 
 */
public class Registrator extends RegistratorBase
{
    /**
     * Constructor with {@link Activator} handle.
     * @param activatorBase The {@link Activator} to which this {@link Registrator} belongs.
     */
    public Registrator(IActivatorBase activatorBase)
    {
        super(activatorBase);
    }

    /**
     * {@inheritDoc}
     */
    public void initialize()
    {
        // Registers each service name with its implementing class. In this file, these two are the
        // only services the bundle adds.
        addService("BICS_CONSUMER_OBJECT_SERVICES", OsConsumerGateway.class);
        addService("BICS_PROVIDER_OBJECT_SERVICES_NODEFACTORY", OsProviderNodeFactoryService.class);
    }
}
