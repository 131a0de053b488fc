package com.sap.ip.bi.bundle.core.conv.dac.res.bi;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

/**
 * Registrator for bundle <code>core.conv.dac.res.bi</code>.
 */
public class Registrator extends RegistratorBase {
    /**
     * Standard ctor.
     *
     * @param activatorBase the owning activator
     */
    public Registrator(final IActivatorBase activatorBase) {
        // The owning activator goes to the base class. Activator passes itself here each time it
        // reads its generated properties.
        super(activatorBase);
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.bundle.impl.RegistratorBase#initialize()
     */
    @Override
    public void initialize() {
    }
}
