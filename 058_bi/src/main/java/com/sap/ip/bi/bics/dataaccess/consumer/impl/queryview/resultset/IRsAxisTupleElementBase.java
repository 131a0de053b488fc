package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;

/**
 * Internal element view that exposes its provider-side element and a drill-state setter.
 */
public interface IRsAxisTupleElementBase extends IRsAxisTupleElement {
    IProviderRsAxisTupleElement getProviderObject();

    /**
     * The isInternal flag travels with every drill-state change. Pass it deliberately.
     */
    void setDrillState(Hierarchy.DrillState drillState, boolean isInternal);
}
