/*
 * Wraps the given activator in the base registrator; the empty initialize leaves the base class's
 * state unchanged when the activator calls it.
 */
package com.sap.ip.bi.bundle.core.service.bics;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

public class Registrator extends RegistratorBase {

    public Registrator(final IActivatorBase activatorBase) {
        super(activatorBase);
    }

    /*
     * This bundle registers nothing of its own.
     */
    public void initialize() {
    }

}
