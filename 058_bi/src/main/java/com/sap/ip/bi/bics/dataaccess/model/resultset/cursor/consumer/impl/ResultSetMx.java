/*
 * Implements a cursor-style result set: one reusable data cell object is moved to whichever
 * coordinate is asked for, reading tuples from a row axis and a column axis built on callbacks
 * from a provider. The constructor sets up the formatters, a data cell access helper, two axis
 * callbacks and one data cell callback, and then hands itself to the provider. Data is reloaded
 * only in getData, and only when the in-sync flag is false. The notify and event methods shown
 * just clear that flag, so the work waits until the next getData call. The cell count is cached
 * per load, and many interface members do nothing, return null or false, or throw
 * UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.formatter.ICalendarDayFormatter;
import com.sap.ip.bi.base.service.formatter.IDateTimeFormatter;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ITimeSpanFormatter;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDrillOperationInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCellAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsAxisBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSetStatics;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.cell.RsDataCellFormatter;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellFormatter;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManager;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleDataCellDetailsMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderResultSetDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsRefreshSupport;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResultSetMx implements IResultSetMx{
  
  // ************************************************************
  // Fields
  // ************************************************************

  private IQueryViewInternal queryView;
  /**
   * Supplies the axis and data cell callbacks and is refreshed first in getData. destroy sets it
   * to null, so no method that touches it may be called afterwards.
   */
  private IProviderResultSetMx provider;


  /**
   * Its negative prefix and suffix are set from the query view's sign presentation by
   * updateNumberFormatter.
   */
  private INumberFormatterBase numberFormatter;
  private ICalendarDayFormatter calendarDayFormatter;
  private ITimeSpanFormatter timeSpanFormatter;
  private IDateTimeFormatter dateTimeFormatter;
  private IRsDataCellFormatter dataCellFormatter;

  /**
   * getData replaces it after synchronizeServerState, so cell lookups follow the state of the last
   * load rather than the state at construction.
   */
  private QvDataCellAccess dataCellAccess;
  
  // axes
  private RsAxisMx columnAxis;
  private RsAxisMx rowAxis;
  // data cells
  private int dataCursorColumnIndex = -1; // last set cursor data cell
  private int dataCursorRowIndex = -1; // last set cursor data cell
  /**
   * This single object is returned by every getDataCell call. A caller that keeps it will see its
   * contents change when another coordinate is requested.
   */
  private RsDataCellMx dataCell;

  // state
  private ResultSet.State state;

  /**
   * The value -1 means the cell count has not been computed for the current load.
   */
  private int size = -1;

  /**
   * The getter hands out this map itself, so callers share and change one map per result set.
   */
  private final Map<Object, IRsCurrencyUnit> currencyUnitContainer = new HashMap<Object, IRsCurrencyUnit>();

  /**
   * Starts false, so the first getData call performs a full load.
   */
  private boolean inSyncWithModel;

  // management

  private final IRsResultSetManager manager;
  /**
   * Set in getData only when the manager holds exactly one clipping. With zero or several
   * clippings it is null.
   */
  private IRsClippingWindow activeClipping;
  private RsExceptionList exceptionsValidityList;
  /**
   * Set in getData. While true, getState reports NO_DATA_AVAILABLE and the cell count is 0.
   */
  private boolean allSelectionsForOneCharacteristicAreInvalid;

  // ************************************************************
  // Life cycle
  // ************************************************************

  public ResultSetMx(IRsResultSetManager manager, IQueryViewInternal queryview,
          IProviderResultSetMx provider) {
    // The assignment order matters: updateNumberFormatter below reads queryView and writes
    // numberFormatter, so both must be set before it runs.
    this.manager = manager;
    this.queryView = queryview;
    this.provider = provider;


    this.numberFormatter = queryview.getApplication().getSettings().createNumberFormatter();
    updateNumberFormatter();
    this.calendarDayFormatter = queryview.getApplication().getCalendarDayFormatter();
    this.timeSpanFormatter = queryview.getApplication().getTimeSpanFormatter();
    this.dateTimeFormatter = queryview.getApplication().getDateTimeFormatter();
    this.dataCellFormatter = new RsDataCellFormatter(this);

    // create dataCellAccess

    dataCellAccess = new QvDataCellAccess(queryview);
    // This first instance serves until getData builds a new one after the server sync.
    dataCellAccess.initialize();

    // Each axis gets its own callback from the provider, so the column and row axes never share
    // one.
    IProviderRsAxisMx axisCallback = this.provider.createAxisProvider();
    columnAxis = new RsAxisMx(this, Axis.COLUMNS, axisCallback);

    IProviderRsAxisMx axisCallback1 = this.provider.createAxisProvider();
    rowAxis = new RsAxisMx(this, Axis.ROWS, axisCallback1);


    IProviderRsDataCellMx dataCellCallback = this.provider.createDataCellProvider();
    dataCell = new RsDataCellMx(this, dataCellCallback);

    // Called last, so the provider is given a result set whose axes and data cell already exist.
    this.provider.setResultSet(this);
  }


  /**
   * Releases the data cell, the provider and both axes in that order, then drops the remaining
   * references. Only dataCell is null-checked, so call this once.
   */
  public final void destroy() {
    if (dataCell != null) {
      dataCell.destroy();
    }
    provider.destroy();
    provider = null;
    columnAxis.destroy();
    columnAxis = null;
    rowAxis.destroy();
    rowAxis = null;

    this.state = null;
    this.numberFormatter = null;
    this.calendarDayFormatter = null;
    this.timeSpanFormatter = null;
    this.dateTimeFormatter = null;
    this.dataCellFormatter = null;

    dataCellAccess = null;

    queryView = null;
    activeClipping = null;
    exceptionsValidityList = null;
  }


  // ************************************************************
  // Result set
  // ************************************************************

  public IQueryView.ResultSetType getType() {
    return IQueryView.ResultSetType.CURSOR;
  }

  public final void getData() {
    if (!inSyncWithModel) {
      // The state is cleared before anything else. If the method returns early below, getState
      // still reports NO_DATA_AVAILABLE because of the flag.
      state = null;
      allSelectionsForOneCharacteristicAreInvalid = queryView.validationResultProducesEmptySelectionState();
      if (allSelectionsForOneCharacteristicAreInvalid) {
        // Returns without setting inSyncWithModel, so every later getData call repeats this
        // validation until it no longer yields an empty selection.
        return;
      }

      // update active clipping state
      if (manager.getClippingCount() == 1) {
        activeClipping = manager.getClipping(0);
      } else {
        activeClipping = null;
      }

      // run request
      queryView.synchronizeServerState();

      // recreate dataCellAccess
      dataCellAccess = new QvDataCellAccess(getQueryView());
      dataCellAccess.initialize();

      // call callbacks for data
      provider.refreshData();
      columnAxis.refreshData();
      rowAxis.refreshData();  
      dataCell.refreshData();
      // Resetting the cache makes the next size() call compute the product again from the new axis
      // data counts.
      size = -1;

      inSyncWithModel = true;
      dataCursorColumnIndex = -1;
      dataCursorRowIndex = -1;

      // Runs last because each exception's checkResultSet receives this result set and needs the
      // refreshed axes.
      initializeExceptions();
    }
  }

  /**
   * Builds the list from the exceptions that are active and that accept this result set. If
   * exceptions exist but none qualify, the list is empty rather than null. Null is kept only when
   * the query view has no exceptions at all.
   */
  private void initializeExceptions() {
    if (queryView.getExceptions() != null && queryView.getExceptions().size() > 0) {
      exceptionsValidityList = new RsExceptionList(queryView);
      for (QvException exception : queryView.getExceptions()) {
        if (exception.isActive()) {
          if (exception.checkResultSet(this)) {
            exceptionsValidityList.add(new RsExceptionList.ExceptionEntry(exception));
          }
        }
      }
    } else {
      exceptionsValidityList = null;
    }
  }

  /**
   * The result set is marked out of sync before the provider refresh, so the next getData reloads.
   * Callers should check supportsDataRefresh first, because an unsupported provider makes this
   * throw BicsProgrammErrorException.
   */
  public void refreshData() {
    if (supportsDataRefresh()) {
      setOutOfSync();
      ((IProviderRsRefreshSupport) provider).refreshData();
    } else {
      throw new BicsProgrammErrorException("Refresh of result set not supported!");
    }
  }

  public boolean supportsDataRefresh() {
    return provider instanceof IProviderRsRefreshSupport;
  }

  public final ResultSet.State getState() {
    // This check comes first, so a stored state never hides the empty-selection case.
    if (allSelectionsForOneCharacteristicAreInvalid) {
      return ResultSet.State.NO_DATA_AVAILABLE;
    }
    return this.state;
  }

  public final void setState(ResultSet.State state) {
    this.state = state;
  }

  public final boolean isInSync() {
    return this.inSyncWithModel;
  }

  public final void setOutOfSync() {
    this.inSyncWithModel = false;
  }

  public final void setInSync() {
    this.inSyncWithModel = true;
  }

  public final IQueryViewInternal getQueryView() {
    return this.queryView;
  }

  public final IQueryView getSelector() {
    return this.queryView;
  }

  public IRsResultSetManager getManager() {
    return manager;
  }

  /**
   * Any value other than COLUMNS, null included, returns the row axis.
   */
  public final IRsAxis getAxis(Axis axis) {
    if (axis == Axis.COLUMNS) {
      return columnAxis;
    } else {
      return rowAxis;
    }
  }

  public final IRsAxisBase getColumnsAxis() {
    return columnAxis;
  }

  public final IRsAxisBase getRowsAxis() {
    return rowAxis;
  }


  // ***
  // Data Access
  // ***

  public final void activateWindow(int columnFrom, int rowFrom, int columnCount, int rowCount) {
  }


  public final List<? extends IRsDataCell> getDataCells() {
    throw new UnsupportedOperationException();
  }

  public final List<? extends IRsDataCell> getDataCells(int columnFrom, int rowFrom,
      int columnTo, int rowTo) {
    throw new UnsupportedOperationException();
  }

  public final Iterator<? extends IRsDataCell> getDataCellsIterator() {
    // Starts the iteration at cell index 0 over the whole result set.
    return new RsDataCellIteratorMx(this, 0);
  }

  public final Iterator<? extends IRsDataCell> getDataCellsIterator(int columnFrom, int rowFrom,
      int columnTo, int rowTo) {
    // The "to" bounds are inclusive, so counts are to minus from plus one. For example, columnFrom
    // 2 and columnTo 4 give 3 columns.
    return new RsDataCellIteratorWindowMx(this, columnFrom, rowFrom, columnTo - columnFrom + 1,
        rowTo - rowFrom + 1);
  }

  /**
   * Maps a flat row-major index to coordinates. With 4 columns, index 9 gives column 9 % 4 = 1 and
   * row 9 / 4 = 2. With no column tuples, the index is used directly as the row.
   */
  public final IRsDataCell getDataCell(int index) {
    int colSize = this.columnAxis.size();
    if (colSize == 0) {
      return this.getDataCell(0, index);
    }
    return getDataCell(index % colSize, index / colSize);
  }

  public final IRsDataCellBase getDataCell(IRsAxisTuple columnTuple, IRsAxisTuple rowTuple) {
    // A missing tuple stands for position 0 on that axis.
    int x =  columnTuple == null ? 0 : columnTuple.getAxisIndex();
    int y =  rowTuple == null ? 0 : rowTuple.getAxisIndex();
    return getDataCell(x, y);
  }
  
  
  public final IRsDataCellBase getDataCell(int column, int row) {
  	// If the coordinates equal the last cursor position, the same object is returned unchanged
  	// without calling the data cell access again.
  	if ((column != dataCursorColumnIndex) || (row != dataCursorRowIndex)) {
      // new cell set
      dataCursorColumnIndex = column;
      dataCursorRowIndex = row;

      // get tuples for cell
      IRsAxisTuple rowTuple = null;
      IRsAxis rowsAxis = this.getRowsAxis();
      // An empty axis leaves its tuple null, and null is what the data cell access receives for
      // that axis.
      if (rowsAxis.size() > 0) {
        rowTuple = rowsAxis.getTuple(row);
      }
      IRsAxisTuple columnTuple = null;
      IRsAxis colsAxis = this.getColumnsAxis();
      if (colsAxis.size() > 0) {
        columnTuple = colsAxis.getTuple(column);
      }

      // get/create qvdataCell
      IQvDataCell qvDataCell = this.dataCellAccess.getQvDataCell(columnTuple, rowTuple);

      // set axiscursor in cell
      dataCell.prepareCursorChange();
      dataCell.notifyAxisCursorChange(column, row, columnTuple, rowTuple, qvDataCell);
      dataCell.postprocessCursorChange();
    }
    return dataCell;
  }
  
  public boolean containsDataCells() {
    // Reports false both when the size limit was exceeded and when the selection is empty, because
    // size() returns 0 in those cases.
    return size() > 0;
  }


  // ***
  // Details
  // ***

  public IRsAxisTupleDataCellDetailsMx getDataCellDetails() {
    // No details are provided, so callers must handle null.
    return null;
  }

  public final long getResultSetSize() {
	  return size();
  }
  
  public final int size() {
    return getAvailableDataCellCount();
  }

  public int getAvailableDataCellCount() {
    if (allSelectionsForOneCharacteristicAreInvalid || 
        state == ResultSet.State.SIZE_LIMIT_EXCEEDED) {
      return 0;
    }

    // The product is computed once per data load and cached in the size field. The two early-return cases above
    // return 0 without touching that cached value. For example, 3 row entries and 5 column entries
    // give 15 cells.
    if (size == -1) {
      // Uses each axis's data count rather than its tuple count from size().
      size = this.getRowsAxis().getDataCount() * this.getColumnsAxis().getDataCount();
    }

    return size;
  }

  // ***
  // DataCursor
  // ***

  public final int getDataCursorColumnIndex() {
    return this.dataCursorColumnIndex;
  }

  public final int getDataCursorRowIndex() {
    return this.dataCursorRowIndex;
  }

  public IRsClippingWindow getActiveClipping() {
    // Reflects the clipping chosen at the last load, not the manager's current clippings.
    return activeClipping;
  }

  public boolean supportsClipping() {
    return true;
  }

  // ***
  // Invalid Data Cells
  // ***


  public final Set<IRsDataCell> getInvalidChangedDataCells() {
    throw new UnsupportedOperationException();
  }

  public final Set<? extends IRsDataCellMx> getInvalidChangedDataCellsExt() {
    // Returns null rather than an empty set, so callers must check for null.
    return null;
  }


  // ***
  // Diff and delta reporting
  // ***

  public final Set<? extends IRsDataCellMx> getChangedDataCells() {
    // Change tracking is not kept here, so this and the other delta methods report nothing: null,
    // or false for the new-values checks.
    return null;
  }

  public final void resetChangedDataCells() {
  }

  public final boolean hasNewValues() {
    return false;
  }


  public final boolean checkNewValues() {
    return false;
  }


  // ***
  // Status
  // ***

  public final boolean checkNewValues(boolean noMessages) {
    return false;
  }

  // ***
  // I/O
  // ***

  public final IDomReader getStateDomReader(long mode) {
    // State serialization is not supported. The readers and writers return null or do nothing,
    // supportsSetState is false, and setStateByXml throws.
    return null;
  }

  public final String getStateXml(long mode) {
    return null;
  }

  public final void getStateXml(OutputStream outputStream, long mode) {
  }

  public final void setStateByXml(String xml) {
    throw new UnsupportedOperationException();
  }

  public final void setStateByXml(InputStream inputStream) {
    throw new UnsupportedOperationException();
  }

  public final void setStateByXml(IDomReader reader) {
    throw new UnsupportedOperationException();
  }

  public final boolean supportsSetState() {
    return false;
  }

  public final boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
    return false;
  }

  public final void writeStateIntoDom(IDomWriter domWriter, long mode) {
  }

  public final IDomReader getStateDomReader(long mode,
      IRsAxisTupleElement columnsRestriction,
      IRsAxisTupleElement rowsRestriction) {
    return null;
  }

  public final String getStateXml(long mode, IRsAxisTupleElement columnsRestriction,
      IRsAxisTupleElement rowsRestriction) {
    return null;
  }

  public final void getStateXml(OutputStream outputStream, long mode,
      IRsAxisTupleElement columnsRestriction,
      IRsAxisTupleElement rowsRestriction) {
  }

  // ***
  // Variables
  // ***

  public final String getDefaultVariableVariantContextName() {
    // No variable processing exists on this result set. These members return null or false.
    return null;
  }

  public final VariantContextType getDefaultVariableVariantContextType() {
    return null;
  }

  public final IVariableProcessor getVariableProcessor() {
    return null;
  }

  public final boolean hasVariables() {
    return false;
  }

  /**
   * Returns the exceptions found valid for this result set, or null if no exceptions are defined.
   */
  public List<QvException> getValidExceptions() {
    // The list is also null before the first full load, because the field starts unset.
    if (exceptionsValidityList != null) {
      return exceptionsValidityList.getValidExceptions();
    } else {
      return null;
    }
  }

  public void checkExceptions(IRsAxisTupleMx tuple) {
    // A null list means the query view had no exceptions at the last load, so there is nothing to
    // check.
    if (exceptionsValidityList == null) {
      return;
    }
    exceptionsValidityList.checkExceptions(tuple);
  }


  public final int countAlerts() {
    // Alerts are not computed here. The count is 0 and the threshold and level getters return
    // null.
    return 0;
  }


  public final List<IQvThreshold> getAlertThresholds() {
    return null;
  }


  public final com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel getMaxAlertLevel() {
    return null;
  }

  public final IQvThreshold getMaxAlertThreshold() {
    return null;
  }

  public final EventRegistrationEnumeration getEventRegistrations() {
    // Event registration is ignored. Registration and unregistration do nothing, and the
    // enumeration is null.
    return null;
  }

  public final void registerEventListener(EventType eventType, IEventListener listener) {
  }

  public final void unregisterEventListener(EventType eventType, IEventListener listener) {
  }

  public final IBIResourceList getDocuments() {
    return null;
  }

  public final boolean hasDocuments() {
    return false;
  }

  public final void getAuthorizationDescription(OutputStream outputStream) {
  }

  public final Date getDataAccessDate() {
    return null;
  }

  public final Date getDataUpToDateness() {
    // The date comes only from providers that also implement the optional details interface.
    // Otherwise the result is null.
    if (provider instanceof IProviderResultSetDetails) {
      IProviderResultSetDetails details = (IProviderResultSetDetails) provider;
      return details.getDataUpToDateness();
    }
    return null;
  }
  
  public Date getMaximumDataUpToDateness() {
    if (provider instanceof IProviderResultSetDetails) {
      IProviderResultSetDetails details = (IProviderResultSetDetails) provider;
      return details.getMaximumDataUpToDateness();
    }
    return null;
  }

  public final boolean hasInvalidChangedDataCells() {
    return false;
  }

  public final boolean applyPostProcessing(boolean doForce) {
    // Post-processing, zero suppression and drill-down are empty here. Their notify methods
    // further down only mark the result set out of sync.
    return false;
  }

  public final void applyZeroSuppression() {
  }

  public final void drillDown(IQvDrillOperationInternal drillOperation,
      IRsAxisTupleElement element,
      Hierarchy.DrillState newDrillState) {
  }

  public final boolean requiresProviderAccess() {
    return false;
  }

  public final boolean supportsDeltaLoad() {
    return false;
  }

  public boolean supportsDeltaOperations() {
    return false;
  }


  // ***
  // ResultSetFormatters
  // ***

  public final void updateNumberFormatter() {
    // With BRACKETS, a negative value is shown between "(" and ")". Any presentation not matched
    // by these three branches leaves the formatter's prefix and suffix as they were.
    SignPresentation signPresentation = queryView.getSignPresentation();
    if (signPresentation == SignPresentation.BEFORE_NUMBER) {
      numberFormatter.setNegativePrefix("-");
      numberFormatter.setNegativeSuffix("");
    } else if (signPresentation == SignPresentation.AFTER_NUMBER) {
      numberFormatter.setNegativePrefix("");
      numberFormatter.setNegativeSuffix("-");
    } else if (signPresentation == SignPresentation.BRACKETS) {
      numberFormatter.setNegativePrefix("(");
      numberFormatter.setNegativeSuffix(")");
    }
  }

  public final ICalendarDayFormatter getCalendarDayFormatter() {
    return this.calendarDayFormatter;
  }

  public final IDateTimeFormatter getDateTimeFormatter() {
    return this.dateTimeFormatter;
  }

  public final INumberFormatterBase getNumberFormatter() {
    return this.numberFormatter;
  }

  public final ITimeSpanFormatter getTimeSpanFormatter() {
    return this.timeSpanFormatter;
  }

  public final IRsDataCellFormatter getDataCellFormatter() {
    return this.dataCellFormatter;
  }

  public final Map<Object, IRsCurrencyUnit> getCurrencyUnitContainer() {
    // Returns the live map, not a copy.
    return this.currencyUnitContainer;
  }

  // ************************************************************
  // Events and notifications
  // ************************************************************

  public void onEvent(IEvent event) {
    // Every event, whatever its type, only clears the in-sync flag. The reload happens on the next
    // getData call.
    this.setOutOfSync();
  }

  public final void notifyPredefinedMembersListChange() {
    this.setOutOfSync();
  }

  public void notifyDataChanged() {
    this.setOutOfSync();
  }


  public void notifyDocumentsChange() {
    this.setOutOfSync();
  }


  public void notifyGenericStateChanged() {
    this.setOutOfSync();
  }

  public void notifyPostProcessing() {
    this.setOutOfSync();
  }

  public void notifyVariablesSubmit() {
    this.setOutOfSync();
  }

  public void notifyZeroSuppression() {
    this.setOutOfSync();
  }

  public final void notifyExceptionChange() {
    this.setOutOfSync();
  }

  public final void notifyExceptionChange(IQvException exception) {
    this.setOutOfSync();
  }

  public final void notifyListCalculationChange() {
    this.setOutOfSync();
  }

  public boolean hasChangedLockState() {
    return false;
  }

  // ************************************************************
  // Object
  // ************************************************************

  @Override
  public String toString() {
    // The text is built by the shared result set helper, not by this class.
    return ResultSetStatics.createToString(this);
  }
  
}
