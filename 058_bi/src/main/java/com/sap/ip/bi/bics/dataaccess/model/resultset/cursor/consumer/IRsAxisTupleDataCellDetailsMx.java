/*
 * Model-layer marker type for tuple data cell details; it declares no methods of its own.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;

public interface IRsAxisTupleDataCellDetailsMx extends
        IRsAxisTupleDataCellDetails {
}
