package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a result tuple containing summary information for other tuples (result tuple).
 */
public class RelRsAxisResultTuple extends RelRsAxisTuple {
    /*
     * This list is calculated on first access and stored here so it is not rebuilt on every call.
     */
    private ArrayList nextAggregationLevelDetailTuples;

    private final List detailElements;

    public RelRsAxisResultTuple(int index, List elements, int structurePosition, List detailElements) {
        super(index, elements, structurePosition);
        this.detailElements = detailElements;
    }

    @Override
    boolean isResultTuple() {
        return true;
    }

    /**
     * Computed once and cached. Later changes to the detail elements' tuples are not picked up.
     */
    List getNextAggregationLevelDetailTuples() {
        if (nextAggregationLevelDetailTuples != null) {
            return this.nextAggregationLevelDetailTuples;
        }

        nextAggregationLevelDetailTuples = new ArrayList(detailElements.size());

        Iterator it = detailElements.iterator();
        while (it.hasNext()) {
            RelRsAxisTupleElementBase element = (RelRsAxisTupleElementBase) it.next();
            fillDetailTuples(element, nextAggregationLevelDetailTuples);
        }

        return this.nextAggregationLevelDetailTuples;
    }

    /**
     * Collects the tuples below one element. A tuple is taken directly if the element has one, and
     * only if isCompatible accepts it. Otherwise the single result element is followed. Child
     * elements are visited only if the element has no result elements at all. An element with
     * result elements but no single result element contributes nothing.
     */
    private void fillDetailTuples(RelRsAxisTupleElementBase element, ArrayList tuples) {
        RelRsAxisTuple tuple = element.getTuple();
        if (tuple != null) {
            if (isCompatible(tuple)) {
                // Element has tuple
                tuples.add(tuple);
            }
        } else {
            // Element has no tuple
            RelRsAxisTupleElementBase nextObjectResultElement = element
                    .getNextObjectResultElement();

            if (nextObjectResultElement != null) {
                fillDetailTuples(nextObjectResultElement, tuples);
            } else if (!element.hasNextObjectResultElements()) {
                // This element has no next result element(s) => descend into its next object elements
                Iterator it = element.getNextObjectElements().iterator();
                while (it.hasNext()) {
                    fillDetailTuples((RelRsAxisTupleElementBase) it.next(), tuples);
                }
            }
        }
    }
}
