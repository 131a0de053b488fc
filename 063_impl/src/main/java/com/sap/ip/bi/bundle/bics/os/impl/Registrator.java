/*
 * Registrator that hands the given activator to its base class and adds no initialization work of
 * its own.
 */
package com.sap.ip.bi.bundle.bics.os.impl;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

public class Registrator extends RegistratorBase {

    public Registrator(IActivatorBase boxActivator) {
        super(boxActivator);        
    }


    @Override
    public void initialize() {
        // nothing to do here
    }

}
