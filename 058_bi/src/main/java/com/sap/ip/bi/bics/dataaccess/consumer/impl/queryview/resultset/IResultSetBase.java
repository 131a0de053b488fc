/*
 * Declares the internal contract of a result set that also acts as an event listener. It extends
 * the public result set with data loading and refresh, change notifications, zero suppression,
 * post-processing, clipping and delta capability checks, formatter access and switching between
 * in-sync and out-of-sync states. It narrows the cell and axis getters to internal base types, so
 * code inside the implementation can reach internal members without casting.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.formatter.ICalendarDayFormatter;
import com.sap.ip.bi.base.service.formatter.IDateTimeFormatter;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ITimeSpanFormatter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDrillOperationInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;

/**
 * Base extension of result set.
 *
 */
public interface IResultSetBase extends IResultSet, IEventListener {
    void updateNumberFormatter();

    void getData();

    void refreshData();

    boolean supportsDataRefresh();

    boolean requiresProviderAccess();

    void notifyExceptionChange();

    /**
     * Overload of the no-argument call that also passes the exception object.
     */
    void notifyExceptionChange(IQvException exception);

    void notifyListCalculationChange();

    void notifyDocumentsChange();

    void notifyVariablesSubmit();

    void notifyZeroSuppression();

    void notifyPostProcessing();

    void notifyDataChanged();

    void notifyGenericStateChanged();

    boolean supportsDeltaLoad();

    boolean supportsDeltaOperations();

    void applyZeroSuppression();

    boolean supportsClipping();

    boolean applyPostProcessing(boolean isClienttriggered);

    void setInSync();

    void drillDown(IQvDrillOperationInternal drillOperation, IRsAxisTupleElement tupleElement,
            Hierarchy.DrillState newDrillState);

    void notifyPredefinedMembersListChange();

    IDateTimeFormatter getDateTimeFormatter();

    ICalendarDayFormatter getCalendarDayFormatter();

    ITimeSpanFormatter getTimeSpanFormatter();

    INumberFormatterBase getNumberFormatter();

    IQueryViewInternal getQueryView();

    void setOutOfSync();

    /**
     * The same cell type is reachable two ways: by row and column index, or by the row and column
     * axis tuples.
     */
    IRsDataCellBase getDataCell(int row, int column);

    IRsDataCellBase getDataCell(IRsAxisTuple rowTuple, IRsAxisTuple columnTuple);

    /**
     * Returns the narrower IRsAxisBase in place of the axis type of IResultSet.
     */
    IRsAxisBase getRowsAxis();

    IRsAxisBase getColumnsAxis();

}
