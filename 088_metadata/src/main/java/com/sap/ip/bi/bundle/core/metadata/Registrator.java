/*
 * Supplies the registrator that Activator.readGeneratedProperties creates, registers and
 * initializes before reading its properties.
 */
package com.sap.ip.bi.bundle.core.metadata;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

/**
 * Registrator class for the active bundle
 */
public class Registrator extends RegistratorBase
{
    public Registrator(IActivatorBase activator)
    {
        super(activator);
    }

    /**
     * Activator calls this before getProperties; this override does nothing.
     */
    @Override
    public void initialize()
    {}
}
