/*
 * Wraps one IResultSetBase and presents it through the same interface, forwarding most calls
 * unchanged to that source. The constructor reads the source's rows and columns axes once and
 * wraps each in an RsAxisPx; getAxis, getRowsAxis and getColumnsAxis hand out these wrappers,
 * while data cells, state XML, events, formatters and alerts come straight from the source. Sync
 * flags, listeners and destruction live on the source, so calls here act on it directly. Bulk cell
 * lists and iterators and the invalid-changed-cell sets throw UnsupportedOperationException, and
 * refreshData does nothing, which supportsDataRefresh reports as false.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.proxy.impl;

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
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDrillOperationBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellFormatter;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Each method forwards to m_source, returns one of the two axis wrappers, or finishes without
 * touching the source by throwing, doing nothing or returning a constant.
 */
public class ResultSetPx
  implements IResultSetBase
{
  /**
   * Final and assigned once, so every forwarded call reaches the same object for this wrapper's
   * whole lifetime.
   */
  private final IResultSetBase m_source;
  /**
   * The axis wrappers are built once from the axes the source returns at construction; if the
   * source later returns different axis objects, these fields still wrap the first ones.
   */
  private final RsAxisPx m_rowsAxis;
  private final RsAxisPx m_columnsAxis;

  /**
   * A null source fails with NullPointerException at the getRowsAxis call, after m_source is
   * assigned but before either wrapper exists, so no instance is returned.
   */
  public ResultSetPx(IResultSetBase source)
  {
    this.m_source = source;

    this.m_rowsAxis = new RsAxisPx(source.getRowsAxis());
    this.m_columnsAxis = new RsAxisPx(source.getColumnsAxis());
  }

  /**
   * Destroys the source itself, so any other holder of the same source also sees it destroyed.
   */
  public void destroy()
  {
    this.m_source.destroy();
  }

  public ResultSet.State getState()
  {
    return this.m_source.getState();
  }

  /**
   * This wrapper keeps no sync flag of its own; setInSync and setOutOfSync change what the source
   * reports from isInSync.
   */
  public boolean isInSync() {
    return this.m_source.isInSync();
  }

  public void setInSync() {
    this.m_source.setInSync();
  }

  public void setOutOfSync() {
    this.m_source.setOutOfSync();
  }

  public IQueryViewBase getQueryView() {
    return this.m_source.getQueryView();
  }

  public IQueryView getSelector() {
    return this.m_source.getSelector();
  }

  public IRsResultSetManager getManager() {
    return this.m_source.getManager();
  }

  /**
   * Only Axis.COLUMNS selects the columns wrapper; any other value falls through to the rows
   * wrapper. For example, getAxis(null) returns m_rowsAxis because null == Axis.COLUMNS is false.
   */
  public IRsAxis getAxis(Axis axis) {
    if (axis == Axis.COLUMNS) {
      return this.m_columnsAxis;
    }
    return this.m_rowsAxis;
  }

  /**
   * Returns the same instances that getAxis hands out, so repeated calls give identical objects.
   */
  public IRsAxisBase getColumnsAxis() {
    return this.m_columnsAxis;
  }

  public IRsAxisBase getRowsAxis() {
    return this.m_rowsAxis;
  }

  public int getAvailableDataCellCount() {
    return this.m_source.getAvailableDataCellCount();
  }

  /**
   * Data cells are not wrapped: each overload returns the source's cell as is, and the tuple
   * overload passes its tuples on unchanged, including tuples taken from the axis wrappers.
   */
  public IRsDataCell getDataCell(int index) {
    return this.m_source.getDataCell(index);
  }

  public IRsDataCellBase getDataCell(int column, int row) {
    return this.m_source.getDataCell(column, row);
  }

  public IRsDataCellBase getDataCell(IRsAxisTuple columnTuple, IRsAxisTuple rowTuple) {
    return this.m_source.getDataCell(columnTuple, rowTuple);
  }

  /**
   * The full and ranged list and iterator forms all throw UnsupportedOperationException, so cells
   * can be read through this object only one at a time through the getDataCell overloads.
   */
  public List<? extends IRsDataCell> getDataCells() {
    throw new UnsupportedOperationException();
  }

  public List<? extends IRsDataCell> getDataCells(int columnFrom, int rowFrom, int columnTo, int rowTo) {
    throw new UnsupportedOperationException();
  }

  public Iterator<? extends IRsDataCell> getDataCellsIterator() {
    throw new UnsupportedOperationException();
  }

  public Iterator<? extends IRsDataCell> getDataCellsIterator(int columnFrom, int rowFrom, int columnTo, int rowTo) {
    throw new UnsupportedOperationException();
  }

  public Set<? extends IRsDataCell> getChangedDataCells() {
    return this.m_source.getChangedDataCells();
  }

  public Date getDataAccessDate() {
    return this.m_source.getDataAccessDate();
  }

  public IRsAxisTupleDataCellDetails getDataCellDetails() {
    return this.m_source.getDataCellDetails();
  }

  public IRsDataCellFormatter getDataCellFormatter() {
    return this.m_source.getDataCellFormatter();
  }

  public Date getDataUpToDateness() {
    return this.m_source.getDataUpToDateness();
  }

  /**
   * Both invalid-changed-cell getters throw, while hasInvalidChangedDataCells forwards, so a true
   * answer from it cannot be followed by fetching those cells through this object.
   */
  public Set<IRsDataCell> getInvalidChangedDataCells() {
    throw new UnsupportedOperationException();
  }

  public Set<? extends IRsDataCell> getInvalidChangedDataCellsExt() {
    throw new UnsupportedOperationException();
  }

  public Date getMaximumDataUpToDateness() {
    return this.m_source.getMaximumDataUpToDateness();
  }

  public long getResultSetSize() {
    return this.m_source.getResultSetSize();
  }

  /**
   * Mode and both restriction elements pass through unchanged, so the state XML is exactly what
   * the source produces.
   */
  public IDomReader getStateDomReader(long mode,
                                      IRsAxisTupleElement columnsRestriction,
                                      IRsAxisTupleElement rowsRestriction) {
    return this.m_source.getStateDomReader(mode, columnsRestriction, rowsRestriction);
  }

  public String getStateXml(long mode,
                            IRsAxisTupleElement columnsRestriction,
                            IRsAxisTupleElement rowsRestriction) {
    return this.m_source.getStateXml(mode, columnsRestriction, rowsRestriction);
  }

  /**
   * Writes into the caller's stream by way of the source; this method neither opens nor closes the
   * stream.
   */
  public void getStateXml(OutputStream outputStream, long mode, IRsAxisTupleElement columnsRestriction, IRsAxisTupleElement rowsRestriction)
  {
    this.m_source.getStateXml(outputStream, mode, columnsRestriction, rowsRestriction);
  }

  public boolean hasInvalidChangedDataCells() {
    return this.m_source.hasInvalidChangedDataCells();
  }

  public boolean hasNewValues() {
    return this.m_source.hasNewValues();
  }

  public void resetChangedDataCells() {
    this.m_source.resetChangedDataCells();
  }

  public int size() {
    return this.m_source.size();
  }

  public IDomReader getStateDomReader(long mode) {
    return this.m_source.getStateDomReader(mode);
  }

  public String getStateXml(long mode) {
    return this.m_source.getStateXml(mode);
  }

  public void getStateXml(OutputStream outputStream, long mode) {
    this.m_source.getStateXml(outputStream, mode);
  }

  /**
   * Each restore overload, whether it takes a string, a stream or a DOM reader, changes the
   * source's state; apart from the two fixed axis wrappers this object holds nothing to restore.
   */
  public void setStateByXml(String xml) {
    this.m_source.setStateByXml(xml);
  }

  public void setStateByXml(InputStream inputStream) {
    this.m_source.setStateByXml(inputStream);
  }

  public void setStateByXml(IDomReader reader) {
    this.m_source.setStateByXml(reader);
  }

  public boolean supportsSetState() {
    return this.m_source.supportsSetState();
  }

  public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
    return this.m_source.readStateFromDom(domReader, defaultState);
  }

  public void writeStateIntoDom(IDomWriter domWriter, long mode) {
    this.m_source.writeStateIntoDom(domWriter, mode);
  }

  public EventRegistrationEnumeration getEventRegistrations() {
    return this.m_source.getEventRegistrations();
  }

  /**
   * Registration and removal both go to the source, so unregistering needs the same event type and
   * listener object passed here or directly to the source.
   */
  public void registerEventListener(EventType eventType, IEventListener listener)
  {
    this.m_source.registerEventListener(eventType, listener);
  }

  public void unregisterEventListener(EventType eventType, IEventListener listener)
  {
    this.m_source.unregisterEventListener(eventType, listener);
  }

  public IBIResourceList getDocuments() {
    return this.m_source.getDocuments();
  }

  public boolean hasDocuments() {
    return this.m_source.hasDocuments();
  }

  public int countAlerts() {
    return this.m_source.countAlerts();
  }

  public List<IQvThreshold> getAlertThresholds() {
    return this.m_source.getAlertThresholds();
  }

  public QvException.AlertLevel getMaxAlertLevel() {
    return this.m_source.getMaxAlertLevel();
  }

  public IQvThreshold getMaxAlertThreshold() {
    return this.m_source.getMaxAlertThreshold();
  }

  public String getDefaultVariableVariantContextName() {
    return this.m_source.getDefaultVariableVariantContextName();
  }

  public VariantContextType getDefaultVariableVariantContextType() {
    return this.m_source.getDefaultVariableVariantContextType();
  }

  public IVariableProcessor getVariableProcessor() {
    return this.m_source.getVariableProcessor();
  }

  public boolean hasVariables() {
    return this.m_source.hasVariables();
  }

  public boolean applyPostProcessing(boolean doForce) {
    return this.m_source.applyPostProcessing(doForce);
  }

  public void applyZeroSuppression() {
    this.m_source.applyZeroSuppression();
  }

  public void drillDown(IQvDrillOperationBase drillOperation,
                        IRsAxisTupleElement element, Hierarchy.DrillState newDrillState) {
    this.m_source.drillDown(drillOperation, element, newDrillState);
  }

  public ICalendarDayFormatter getCalendarDayFormatter() {
    return this.m_source.getCalendarDayFormatter();
  }

  public IDateTimeFormatter getDateTimeFormatter() {
    return this.m_source.getDateTimeFormatter();
  }

  public INumberFormatterBase getNumberFormatter() {
    return this.m_source.getNumberFormatter();
  }

  public ITimeSpanFormatter getTimeSpanFormatter() {
    return this.m_source.getTimeSpanFormatter();
  }

  /**
   * Each notify method calls the source's method of the same name, and this wrapper raises nothing
   * on its own.
   */
  public void notifyDataChanged() {
    this.m_source.notifyDataChanged();
  }

  public void notifyDocumentsChange() {
    this.m_source.notifyDocumentsChange();
  }

  public void notifyExceptionChange() {
    this.m_source.notifyExceptionChange();
  }

  public void notifyExceptionChange(IQvException exception) {
    this.m_source.notifyExceptionChange(exception);
  }

  public void notifyGenericStateChanged() {
    this.m_source.notifyGenericStateChanged();
  }

  public void notifyListCalculationChange() {
    this.m_source.notifyListCalculationChange();
  }

  public void notifyPostProcessing() {
    this.m_source.notifyPostProcessing();
  }

  public void notifyPredefinedMembersListChange() {
    this.m_source.notifyPredefinedMembersListChange();
  }

  public void notifyVariablesSubmit() {
    this.m_source.notifyVariablesSubmit();
  }

  public void notifyZeroSuppression() {
    this.m_source.notifyZeroSuppression();
  }

  /**
   * Loading goes to the source, unlike refreshData below, which never reaches it.
   */
  public void getData() {
    this.m_source.getData();
  }

  /**
   * Returns without calling the source, and supportsDataRefresh returns a fixed false, so a caller
   * that checks it learns that refreshing is not offered here.
   */
  public void refreshData()
  {
  }

  public boolean supportsDataRefresh()
  {
    return false;
  }

  public boolean requiresProviderAccess() {
    return this.m_source.requiresProviderAccess();
  }

  public boolean supportsDeltaLoad() {
    return this.m_source.supportsDeltaLoad();
  }

  public void updateNumberFormatter() {
    this.m_source.updateNumberFormatter();
  }

  public void onEvent(IEvent event) {
    this.m_source.onEvent(event);
  }

  /**
   * The four window values go to the source in the order received, with the column value first in
   * each pair.
   */
  public void activateWindow(int columnFrom, int rowFrom, int columnCount, int rowCount) {
    this.m_source.activateWindow(columnFrom, rowFrom, columnCount, rowCount);
  }

  public boolean checkNewValues() {
    return this.m_source.checkNewValues();
  }

  public boolean checkNewValues(boolean noMessages) {
    return this.m_source.checkNewValues(noMessages);
  }

  public boolean containsDataCells() {
    return this.m_source.containsDataCells();
  }

  public void getAuthorizationDescription(OutputStream outputStream) {
    this.m_source.getAuthorizationDescription(outputStream);
  }

  public IQueryView.ResultSetType getType()
  {
    return this.m_source.getType();
  }

  /**
   * Returns the source's text, so logs show the wrapped result set instead of this wrapper's class
   * and identity.
   */
  @Override
  public String toString() {
    return this.m_source.toString();
  }
}
