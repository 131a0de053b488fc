package com.sap.ip.bi.km.base;

/**
 * Signals that a given selection contains characteristics that are not
 * relevant for the given query or provider.
 * 
 */
public class SelectionIrrelevantException extends BIKmBaseException {

    // //////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    // //////////////////////////////////////////////////////////////////////////

    private static final long serialVersionUID = -3735838703686091089L;

    public SelectionIrrelevantException() {
        // The message comes from this bundle key, resolved against this class and logged under the
        // KM category.
        super(SelectionIrrelevantException.class, "SelectionIrrelevantException.001");
    }
}
