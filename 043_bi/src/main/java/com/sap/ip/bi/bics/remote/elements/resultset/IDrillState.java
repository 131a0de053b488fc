package com.sap.ip.bi.bics.remote.elements.resultset;

/**
 * The Interface IDrillState.
 */
public interface IDrillState {

    /** No Hierarchy. */
    int NO_HIERARCHY = -1;

    /** Collapsed drill state. */
    int COLLAPSED = 0;

    /** Expanded drill state. */
    int EXPANDED = 1;

    /** Leaf. */
    int LEAF = 2;
}
