/*
 * Declares the data part of the virtual pivot matrix, which builds a whole row or column of pivot
 * cells from a result-set axis tuple and its index.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;

public interface ISection_IV extends IVirtualMatrix{
    IPivotCell[] createNewDataRow(IRsAxisTuple row, int rowIndex);

    IPivotCell[] createNewDataColumn(IRsAxisTuple column, int columnIndex);
}
