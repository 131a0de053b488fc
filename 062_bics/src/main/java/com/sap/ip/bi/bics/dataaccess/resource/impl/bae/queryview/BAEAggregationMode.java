/*
 * Maps an integer aggregation code to a DataCell aggregation mode: codes 1, 2, 3 and 4 give SUM,
 * COUNT, MIN and MAX respectively.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAERuntimeException;

public class BAEAggregationMode {
    private final int type;

    public BAEAggregationMode(int type) {
        this.type = type;
    }

    public DataCell.AggregationMode getMode() {
        if (this.type == 1) {
            return DataCell.AggregationMode.SUM;
        }
        if (this.type == 2) {
            return DataCell.AggregationMode.COUNT;
        }
        if (this.type == 3) {
            return DataCell.AggregationMode.MIN;
        }
        if (this.type == 4) {
            return DataCell.AggregationMode.MAX;
        }
        // Any other code, such as 0 or 5, raises UNSUPPORTED_AGGR_TYPE with the code as its only
        // argument.
        throw new BAERuntimeException("UNSUPPORTED_AGGR_TYPE", new Integer[]{Integer.valueOf(this.type)});
    }
}
