/*
 * Common superclass of one-dimensional symbologies; it only passes the valid option mask to
 * Symbology.
 */
package com.sap.ip.me.api.pios.symbology;

/**
 * Base class of the linear (one-dimensional) bar code symbologies.
 */
public abstract class SymbologyLinear extends Symbology {

    public SymbologyLinear(long validOptions) {
        super(validOptions);
    }
}
