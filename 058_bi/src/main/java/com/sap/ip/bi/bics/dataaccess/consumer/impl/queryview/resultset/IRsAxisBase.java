package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;

/**
 * Internal interface for result set axis.
 *
 *
 */
public interface IRsAxisBase extends IRsAxis {

    IQueryViewInternal getQueryView();

    /**
     * Returns the internal tuple type, so callers can reach getQueryView and getPermaObject
     * without casting.
     */
    IRsAxisTupleBase getTuple(int position);

    /**
     * Checks if tuples have been removed by zero suppression
     *
     * @return true - if yes, false - otherwise
     */
    boolean hasRemovedTuplesByZeroSuppression();

    int getMaxGroupLevel();

}
