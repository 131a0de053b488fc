/*
 * A reusable cursor tuple for one result-set axis: a single object stands for whichever row the
 * axis cursor is on, and owns one RsAxisTupleElementMx per characteristic on that axis.
 * refreshData takes a snapshot of the axis characteristics and grows or shrinks the element list
 * to match it. The cursor-change calls (prepare, notify with the new row index, postprocess) go
 * first to the provider and then to each element in list order. Data cell details are fetched
 * lazily from the provider and cached until the next cursor move.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisHierarchyTupleInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleDataCellDetailsMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.proxy.impl.RsAxisTuplePx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RsAxisTupleMx implements IRsAxisTupleMx, IRsAxisCursorMx {
  /**
   * Owning axis, used for the result set and for neighbouring tuples; it is nulled by destroy.
   */
  private RsAxisMx m_axis;
  private final IProviderRsAxisTupleMx m_provider;
  /**
   * -1 until the first notifyAxisCursorChange supplies a row index.
   */
  private int m_index = -1;
  private IQvAxis m_qvAxis;
  /**
   * Snapshot taken in refreshData and indexed by element position through getCharacteristic.
   */
  private IQvCharacteristicBase[] m_qvCharacteristics;
  /**
   * Element i corresponds to characteristic i. Elements are reused across refreshes and only
   * created or destroyed when the characteristic count changes.
   */
  private List<RsAxisTupleElementMx> m_tupleElements = new ArrayList<>();
  /**
   * Cleared on each notifyAxisCursorChange, so it only ever holds details for the current row.
   */
  private IRsAxisTupleDataCellDetailsMx m_currentDataCellDetails;
  /**
   * Set from outside and not reset on cursor changes.
   */
  private boolean m_isDetail;

  protected RsAxisTupleMx(final RsAxisMx axis, IProviderRsAxisTupleMx provider) {
    m_axis = axis;
    m_provider = provider;
    m_qvAxis = axis.getAxis();
    m_provider.setTuple(this);
  }

  /**
   * The provider is destroyed first, then each element. Afterwards the element list is null, so
   * size and element lookups fail.
   */
  @Override
  public final void destroy() {
    m_provider.destroy();
    for ( int i = 0; i < m_tupleElements.size(); ++i ) {
      m_tupleElements.get( i ).destroy();
    }
    m_tupleElements = null;
    m_axis = null;
    m_qvAxis = null;
    m_qvCharacteristics = null;
  }

  @Override
  public final void refreshData() {
    // Must be filled before the elements are refreshed, because each element's refreshData calls
    // getCharacteristic with its own index.
    m_qvCharacteristics = m_qvAxis.getCharacteristicsExt().toArray( new IQvCharacteristicBase[0] );
    m_provider.refreshData();
    final int size = m_axis.getAxis().countCharacteristics();
    RsAxisTupleElementMx tupleElement = null;
    // With 3 elements and 2 characteristics, elements 0 and 1 are refreshed and element 2 is
    // removed below. With 4 characteristics, element 3 is created with index 3.
    for ( int i = 0; i < size; ++i ) {
      if (i >= m_tupleElements.size() ) {
        IProviderRsAxisTupleElementMx elementCallback = m_provider.createTupleElementProvider();
        tupleElement = new RsAxisTupleElementMx( this, i, elementCallback );
        m_tupleElements.add( tupleElement );
      } else {
        tupleElement = m_tupleElements.get( i );
      }
      tupleElement.refreshData();
    }
    // drop surplus elements until the list matches the characteristic count
    for ( int i = size; i < m_tupleElements.size(); ) {
      // Always removes at position size while i stays unchanged; the loop ends because each
      // removal shortens the list.
      final RsAxisTupleElementMx old = m_tupleElements.remove( size );
      old.destroy();
    }
  }

  @Override
  public final void prepareCursorChange() {
    m_provider.prepareCursorChange();
    for ( RsAxisTupleElementMx element : m_tupleElements) {
      element.prepareCursorChange();
    }
  }

  @Override
  public final void notifyAxisCursorChange( final int newIndex, final int delta ) {
    // The cache is dropped before the index changes, so the next getDataCellDetails fetches
    // details for the new row.
    m_currentDataCellDetails = null;
    setAxisIndex( newIndex );
    m_provider.notifyAxisCursorChange( newIndex, delta );
    for ( RsAxisTupleElementMx element : m_tupleElements) {
      element.notifyAxisCursorChange(newIndex, delta);
    }
  }

  @Override
  public final void postprocessCursorChange() {
    m_provider.postprocessCursorChange();
    for ( RsAxisTupleElementMx element : m_tupleElements) {
      element.postprocessCursorChange();
    }
  }

  @Override
  public final IQueryViewBase getQueryView() {
    return getResultSet().getQueryView();
  }

  @Override
  public final IQueryView getSelector() {
    return getResultSet().getSelector();
  }

  @Override
  public final IResultSetMx getResultSet() {
    return m_axis.getResultSet();
  }

  @Override
  public IRsAxisMx getAxis() {
    return m_axis;
  }

  @Override
  public final int getAxisIndex() {
    return m_index;
  }

  protected final void setAxisIndex(int index) {
    m_index = index;
  }

  @Override
  public final int size() {
    return m_tupleElements.size();
  }

  @Override
  public final IRsAxisTupleMx nextTuple() {
    return m_axis.getTuple(m_index + 1);
  }

  @Override
  public final IRsAxisTupleMx previousTuple() {
    return m_axis.getTuple(m_index - 1);
  }

  @Override
  public final Iterator<IQvCharacteristicMember> characteristicMemberIterator() {
    return null;
  }

  @Override
  public final int compareTo(final IRsAxisTuple dataCell) {
    return 0;
  }

  @Override
  public final int equalsUpToIndex(final IRsAxisTuple axisTuple) {
    return 0;
  }

  @Override
  public final IRsAxisHierarchyTupleInfo getAxisHierarchyInfo() {
    return null;
  }

  /**
   * The first call after a cursor move asks the provider, and later calls return the cached
   * object. A null result is not cached, so the provider is asked again on the next call.
   */
  @Override
  public final IRsAxisTupleDataCellDetailsMx getDataCellDetails() {
    if ( m_currentDataCellDetails == null ) {
      m_currentDataCellDetails = m_provider.getDataCellDetailsInternal();
    }
    return m_currentDataCellDetails;
  }

  @Override
  public final int getDrillLevel() {
    return 0;
  }

  @Override
  public final int getGroupLevel() {
    return 0;
  }

  @Override
  public final IQvDataCell getSortingDataCell() {
    return null;
  }

  @Override
  public final boolean hasOnlyBaseMembers() {
    return false;
  }

  @Override
  public void resetValueCheck() {
  }

  @Override
  public final boolean isEmpty() {
    return false;
  }

  @Override
  public final boolean isOverallResult() {
    return false;
  }

  @Override
  public final boolean isValid() {
    return false;
  }

  @Override
  public final boolean supportsSortByValue() {
    return false;
  }

  @Override
  public final List<IMessage> getInvalidValueMessages() {
    return null;
  }

  @Override
  public final boolean hasInvalidValue() {
    return false;
  }

  @Override
  public final boolean hasNewValue() {
    return false;
  }

  @Override
  public final boolean isDataEntryEnabled() {
    return false;
  }

  @Override
  public final boolean subComponentsHaveDifferentRRIReceivers() {
    return false;
  }

  @Override
  public final boolean isDetail() {
    return m_isDetail;
  }

  @Override
  public void setIsDetail( boolean isDetail ) {
    m_isDetail = isDetail;
  }

  /**
   * Only a characteristic on this tuple's query-view axis, compared by identity, resolves to an
   * element. A null characteristic, another axis or a negative index gives null. Otherwise the
   * index goes straight into the element list.
   */
  @Override
  public final IRsAxisTupleElementMx getElement( final IQvCharacteristic characteristic ) {
    if ( characteristic != null && characteristic.getAxis() == getAxis().getAxis() ) {
      final int index = characteristic.getIndex();
      if ( index < 0 ) {
        return null;
      }
      return getElement( index );
    }
    return null;
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to size() - 1.
   */
  @Override
  public final IRsAxisTupleElementMx getElement( final int index ) {
    return m_tupleElements.get( index );
  }

  @Override
  public final IUnmodifiableList<IRsAxisTupleElement> getElements() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Iterator<? extends IRsAxisTupleElement> getElementsIterator() {
    return new RsAxisTupleElementsIteratorMx( this, 0 );
  }

  /**
   * Reads the snapshot from the last refreshData; the array is null before the first refresh.
   */
  @Override
  public final IQvCharacteristicBase getCharacteristic(int index) {
    return m_qvCharacteristics[index];
  }

  /**
   * Returns the element's flag, which is set through setIsSameAsPrevious and cleared by
   * prepareCursorChange.
   */
  @Override
  public boolean isElementSameAsPrevious(int index) {
    return m_tupleElements.get( index ).isElementSameAsPrevious();
  }

  @Override
  public final int countAlerts() {
    return 0;
  }

  @Override
  public final List<IQvThreshold> getAlertThresholds() {
    return null;
  }

  @Override
  public final AlertLevel getMaxAlertLevel() {
    return AlertLevel.NORMAL;
  }

  @Override
  public final IQvThreshold getMaxAlertThreshold() {
    return null;
  }

  @Override
  public final boolean isRRISender() {
    return false;
  }

  @Override
  public final IResult processGenericRRI() {
    return null;
  }

  @Override
  public final List<IReceiver> getRRIReceivers() {
    return null;
  }

  @Override
  public final boolean isGenericRRISender() {
    return false;
  }

  @Override
  public boolean isPermaObject() {
    return false;
  }

  /**
   * The proxy captures the axis and the row index at call time, so it keeps naming that row after
   * this cursor object moves on.
   */
  @Override
  public IRsAxisTupleBase getPermaObject() {
    return new RsAxisTuplePx( m_axis, m_index );
  }
}
