/*
 * Extends the base registrator, passing the activator to the base constructor, with an empty
 * initialize.
 */
package com.sap.ip.bi.bundle.core.bics.os.impl;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

public class Registrator extends RegistratorBase {

    public Registrator(IActivatorBase activator) {
        super(activator);
    }

    /**
     * Overrides with an empty body, so calling initialize here does nothing.
     */
    public void initialize() {
    }
}
