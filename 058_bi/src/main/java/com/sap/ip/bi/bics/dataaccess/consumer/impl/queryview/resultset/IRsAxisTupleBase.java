/*
 * Adds to the public axis tuple a link back to its internal query view and a getPermaObject
 * accessor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;

public interface IRsAxisTupleBase extends IRsAxisTuple {
    IQueryViewInternal getQueryView();

    IRsAxisTupleBase getPermaObject();
}
