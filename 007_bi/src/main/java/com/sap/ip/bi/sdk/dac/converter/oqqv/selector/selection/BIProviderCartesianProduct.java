/*
 * A selection component of the Cartesian-product type that holds a mutable list of child
 * components. The list is created on first request. Callers add children by changing the list that
 * getComponents returns, because the same instance is handed out on every call.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;

import java.util.ArrayList;
import java.util.List;

/**
 * Provider generic selection component representation, direct castable into the Cartesian product component.
 */
public class BIProviderCartesianProduct implements IProviderCartesianProduct {

    private final static BIProviderLoggingService traceLocation = BIProviderLoggingService
            .getLocation(BIProviderCartesianProduct.class);

    /**
     * Stays null until getComponents first runs. After that it keeps one list, so additions made
     * through an earlier call persist.
     */
    private List componentList = null;

    public List getComponents() {
        try {
            traceLocation.entering("getComponents()");
            // Lazy creation means a product that has never been read reports an empty list, not
            // null.
            if (componentList == null) {
                componentList = new ArrayList();
            }
            return this.componentList;
        } finally {
            traceLocation.exiting();
        }
    }

    public Selection.ComponentType getType() {
        try {
            traceLocation.entering("getType()");
            // The type is constant and does not depend on how many components the list holds.
            return Selection.ComponentType.CARTESIAN_PRODUCT;
        } finally {
            traceLocation.exiting();
        }
    }

}
