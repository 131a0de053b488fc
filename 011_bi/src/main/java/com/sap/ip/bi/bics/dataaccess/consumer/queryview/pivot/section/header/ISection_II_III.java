package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisDynamicAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ISection_I_Momentum;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;

/**
 * <p>
 * The part of the pivot table that contains the header cells (sections II
 * and III).
 * </p>
 *
 */
public interface ISection_II_III extends IVirtualMatrix {

    // Get the momentum section this header belongs to
    ISection_I_Momentum getMomentum();

    /**
     * Same dataset type that ISection_I_Momentum returns from its own getDataset.
     */
    IAxisDynamicAttributes getDataset();

    /**
     * Creates the header line for one column-axis tuple at the given row index.
     */
    IHeaderLine createNewLine(IRsAxisTuple columnAxisTuple, int rowIndex);

    // Get the header line at the given index
    IHeaderLine getLine(int columnIndex);
}
