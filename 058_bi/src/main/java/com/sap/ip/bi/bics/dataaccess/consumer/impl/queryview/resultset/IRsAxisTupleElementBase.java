/*
 * Extends the public axis tuple element with internal hierarchy mutators. It gives access to the
 * provider-side element and to the drill state setters. It also wires up a node's parent, its
 * first and last child elements and its first and last tuples, and removes its descendants from
 * the axis.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElementBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;

public interface IRsAxisTupleElementBase extends IRsAxisTupleElement {
    IProviderRsAxisTupleElement getProviderObject();

    /**
     * Unlike setNewDrillState, this setter takes an isInternal flag along with the state.
     */
    void setDrillState(Hierarchy.DrillState drillState, boolean isInternal);

    public void resetDisplayLevel();

    public void setParentElement(RsAxisTupleElementBase element);

    public void setNodeChildTupleRangeForced( RsAxisTupleElementBase firstChild, RsAxisTupleElementBase lastChild);

    public void setFirstTuple(RsAxisTupleBase tuple);

    public void setLastTuple(RsAxisTupleBase tuple);

    public void setNodeChildTupleRange(RsAxisTupleElementBase firstChild, RsAxisTupleElementBase lastChild);

    public void removeDescendantsFromAxis();

    public void setNewDrillState(Hierarchy.DrillState newDrillState);
}
