package com.sap.ip.bi.km.base;

/**
 * Signals that a given selection is contradicting in itself, i.e. the cutout
 * is empty.
 * 
 */
public class SelectionContradictingException extends BIKmBaseException {

    // //////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    // //////////////////////////////////////////////////////////////////////////

    private static final long serialVersionUID = 2449725265422146767L;

    public SelectionContradictingException() {
        // The message comes from this bundle key, resolved against this class and logged under the
        // KM category.
        super(SelectionContradictingException.class, "SelectionContradicting.001");
    }
}
