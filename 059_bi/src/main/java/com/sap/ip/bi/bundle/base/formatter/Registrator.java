/*
 * The Registrator is created by Activator with that activator. initialize adds one object type,
 * which links FORMATTER_FACTORY to FormatterFactory.
 */
package com.sap.ip.bi.bundle.base.formatter;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.base.service.formatter.impl.FormatterFactory;

public class Registrator extends RegistratorBase {

    /**
     * The constructor
     * 
     */
    public Registrator(IActivatorBase activatorBase) {
        super(activatorBase);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.bi.base.bundle.impl.RegistratorBase#initialize()
     */
    @Override
    public void initialize() {
        // FormatterFactory.class is passed as a class, so no factory instance is created in this
        // call.
        addObjectType("FORMATTER_FACTORY", FormatterFactory.class);
    }
}
