/*
 * A modifiable list of drill operations that can also add entries built from result set axis data
 * plus an expand or collapse state.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;

public interface IQvDrillOperations extends IModifiableList<IQvDrillOperation>
{

    /**
     * Takes a single tuple element and an explicit depth, while the whole-tuple variant below
     * takes no depth.
     */
    void add( IRsAxisTupleElement charAxisTuple, Hierarchy.DrillState drillState, int drillDepth );

    void add( IRsAxisTuple charAxisTuple, Hierarchy.DrillState drillState );

}
