package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.base.event.IEventSourceBase;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleDataEntry;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElementDataEntry;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;

import java.util.Iterator;
import java.util.Set;

/**
 * Internal interface for result set operations.
 */
public interface IResultSetBaseInt extends IResultSetBase, ISessionBoundObject, IEventSourceBase {

    /**
     * Sets the up the result set.
     *
     * @param manager
     *         the manager
     * @param queryViewInt
     *         the query view int
     * @param providerObject
     *         the provider object
     */
    void setupResultSet(IRsResultSetManagerBase manager, IQueryViewInternal queryViewInt,
            IProviderQueryView providerObject);

    /**
     * Allocate rs data cell.
     *
     * @return the rs data cell internal
     */
    IRsDataCellInternal allocateRsDataCell();

    /**
     * Allocate rs axis tuple.
     *
     * @return the rs axis tuple
     */
    RsAxisTuple allocateRsAxisTuple();

    /**
     * Allocate rs axis tuple data entry.
     *
     * @return the rs axis tuple data entry
     */
    RsAxisTupleDataEntry allocateRsAxisTupleDataEntry();

    /**
     * Allocate rs axis tuple element data entry.
     *
     * @return the rs axis tuple element data entry
     */
    RsAxisTupleElementDataEntry allocateRsAxisTupleElementDataEntry();

    /**
     * Allocate rs axis tuple element.
     *
     * @return the rs axis tuple element
     */
    RsAxisTupleElement allocateRsAxisTupleElement();

    /**
     * Gets the data cells iterator.
     *
     * @return the data cells iterator
     */
    Iterator<IRsDataCellInternal> getDataCellsIterator();

    /**
     * Gets the data cells storage.
     *
     * @return the data cells storage
     */
    IRsDataCellsInternal getDataCellsStorage();

    /**
     * Sets the alert threshold.
     *
     * @param threshold
     *         the new alert threshold
     */
    void setAlertThreshold(IQvThreshold threshold);

    /**
     * Gets the data cell.
     *
     * @param rows
     *         the rows
     * @param columns
     *         the columns
     * @return the data cell
     */
    IRsDataCellInternal getDataCell(int rows, int columns);

    /**
     * Gets the changed data cells.
     *
     * @return the changed data cells
     */
    Set<? extends IRsDataCellInternal> getChangedDataCells();

    /**
     * Gets the changed and not initial data cells.
     *
     * @return the changed and not initial data cells
     */
    Set<? extends IRsDataCellInternal> getChangedAndNotInitialDataCells();

    /**
     * Notify has new data.
     */
    void notifyHasNewData();

    /**
     * Reset provider value checks.
     */
    void resetProviderValueChecks();

    /**
     * Notify has new lock state.
     */
    void notifyHasNewLockState();

    /**
     * Gets the query result reference data cell of the specified data cell.
     *
     * @param forCell
     *         the for cell
     * @return the query result reference data cell
     */
    IRsDataCellInternal getQueryResultReferenceDataCell(IQvDataCell forCell);

    /**
     * Returns the provider-level result set. setupResultSet receives the matching provider query
     * view when the result set is set up.
     */
    IProviderResultSet getProviderResultSet();

    /**
     * This redeclares getRowsAxis with the narrower IRsAxisCommon return type. Java accepts the
     * override only if IRsAxisCommon is a subtype of IRsAxisBase, so callers of this interface get
     * the internal axis API without a cast. Widening the return type here would break compilation
     * against IResultSetBase.
     */
    IRsAxisCommon getRowsAxis();

    /**
     * The column axis is narrowed in the same way as getRowsAxis. Both return types must stay
     * subtypes of the ones declared in IResultSetBase.
     */
    IRsAxisCommon getColumnsAxis();
}
