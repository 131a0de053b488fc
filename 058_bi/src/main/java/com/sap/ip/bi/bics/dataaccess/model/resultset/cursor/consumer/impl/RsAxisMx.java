/*
 * Presents one result-set axis as a cursor: rather than holding tuples, it keeps one reusable
 * tuple object and moves it to whatever index is requested, with data coming from a provider that
 * is linked back to this axis on construction. getTuple moves that shared tuple in three steps
 * (prepare, notify with the index delta, postprocess), so every tuple reference handed out
 * reflects the latest position. Tuple and data counts stay at -1 until set from outside, and
 * refreshData resets them together with the cursor. The search methods walk the axis by jumping
 * past whole tuple elements using their last tuple's axis index. List, data-entry, member and root
 * queries are not backed by stored data and either throw or return fixed values.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleMx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * Implementation of IRsAxis as TupleCursor.
 */
public final class RsAxisMx implements IRsAxisMx, IRsAxisCursorMx {

  /**
   * Set to null by destroy, so the methods that reach the query view through it must not be called
   * after that.
   */
  private ResultSetMx resultSet;
  private final IProviderRsAxisMx provider;
  private Axis axisType;
  private final IQvAxis qvAxis;

  /**
   * -1 means not yet known; size and the searches read it, and only setTuplesCount or refreshData
   * change it.
   */
  private int tuplesCount = -1;
  private int dataCount = -1;
  /**
   * Axis index the shared cursor tuple stands on; -1 means none, so the first getTuple(0) still
   * counts as a change.
   */
  private int tupleCursorIndex = -1;
  /**
   * The single tuple object returned for every index; moving the cursor changes its content
   * instead of creating a new tuple.
   */
  private RsAxisTupleMx cursorTuple;

  /**
   * Creates an AxisMx which goes along then Provider's AxisProviders
   */
  protected RsAxisMx(ResultSetMx resultSet, Axis axis, IProviderRsAxisMx provider) {
    this.resultSet = resultSet;
    this.axisType = axis;
    // Fixed at construction, whereas getAxis looks the axis up again from the query view on each
    // call.
    this.qvAxis = resultSet.getQueryView().getAxis(axis);
    this.provider = provider;
    // The provider is linked back to this axis before its tuple provider is created and wrapped in
    // the cursor tuple.
    this.provider.setAxis(this);
    IProviderRsAxisTupleMx tupleCallback = this.provider.createTupleProvider();
    this.cursorTuple = new RsAxisTupleMx(this, tupleCallback);
  }

  @Override
  public final void destroy() {
    this.provider.destroy();
    this.cursorTuple.destroy();
    this.cursorTuple = null;
    this.resultSet = null;
    this.axisType = null;
  }

  public final void refreshData() {
    // Resetting the cursor index to -1 makes the next getTuple call reposition the tuple even if
    // it asks for the index used before the refresh.
    this.tuplesCount = -1;
    this.tupleCursorIndex = -1;
    this.dataCount = -1;
    this.provider.refreshData();
    this.cursorTuple.refreshData();
  }

  @Override
  public IResultSetMx getResultSet() {
    return this.resultSet;
  }

  @Override
  public final IQueryViewInternal getQueryView() {
    return this.resultSet.getQueryView();
  }

  @Override
  public final IQueryView getSelector() {
    return this.resultSet.getQueryView();
  }

  @Override
  public final IQvAxis getAxis() {
    return this.resultSet.getQueryView().getAxis(this.axisType);
  }

  @Override
  public IRsAxis getOtherRsAxis() {
    // Any axis type other than COLUMNS is paired with the columns axis.
    if (this.axisType == Axis.COLUMNS)
      return this.resultSet.getRowsAxis();
    return this.resultSet.getColumnsAxis();
  }

  /**
   * Returns the shared cursor tuple. A different index triggers a full cursor change with the
   * signed delta, e.g. moving from 3 to 7 passes delta 4, and the first call at 0 passes delta 1;
   * the same index returns the tuple untouched.
   */
  public final IRsAxisTupleMx getTuple(int index) {
    if (index != this.tupleCursorIndex) {
      prepareCursorChange();
      int delta = index - this.tupleCursorIndex;
      this.tupleCursorIndex = index;
      notifyAxisCursorChange(index, delta);
      postprocessCursorChange();
    }
    return this.cursorTuple;
  }

  @Override
  public final void prepareCursorChange() {
    this.cursorTuple.prepareCursorChange();
  }

  @Override
  public final void notifyAxisCursorChange(int newIndex, int delta) {
    this.cursorTuple.notifyAxisCursorChange(newIndex, delta);
  }

  @Override
  public final void postprocessCursorChange() {
    this.cursorTuple.postprocessCursorChange();
  }

  @Override
  public final IRsAxisTupleMx getCurrentTuple() {
    return this.cursorTuple;
  }

  @Override
  public final int getTupleCursorIndex() {
    return this.tupleCursorIndex;
  }

  @Override
  public final IUnmodifiableList<IRsAxisTuple> getTuples() {
    // No tuple list exists behind the cursor, so list views are not offered.
    throw new UnsupportedOperationException();
  }

  @Override
  public final IRsAxisTuple[] getTuplesCopy() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final int size() {
    // Can be -1 while the count has not been set.
    return this.getTuplesCount();
  }

  public final int getTuplesCount() {
    return this.tuplesCount;
  }

  public final void setTuplesCount(int count) {
    this.tuplesCount = count;
  }

  @Override
  public final Iterator<? extends IRsAxisTupleMx> getTuplesIterator() {
    // The deprecation check runs before each iterator is built.
    DeprecationManager.checkTuplesIterator();
    return new RsAxisTupleIteratorMx(this, 0);
  }

  @Override
  public final Iterator<? extends IRsAxisTupleMx> getTuplesIterator(int startPosition) {
    DeprecationManager.checkTuplesIterator();
    return new RsAxisTupleIteratorMx(this, startPosition);
  }

  @Override
  public final IRsAxisTupleElement searchTupleElement(Iterator<IQvCharacteristicMember> memberIterator) {
    // Capacity is sized by the axis characteristic count; the members are collected and searched
    // as a list.
    List<IQvCharacteristicMember> members = new ArrayList<IQvCharacteristicMember>(this.getAxis().countCharacteristics());
    while (memberIterator.hasNext())
      members.add(memberIterator.next());
    return this.searchTupleElement(members);
  }

  @Override
  public final IRsAxisTupleElement searchTupleElement(List<IQvCharacteristicMember> members) {
    return this.searchTupleElementRecursive(members, null);
  }

  /**
   * At top level it scans the whole axis at element level 0; when given a focus element it scans
   * only that element's tuple range at the next level. For each match it recurses one level deeper
   * until the last member's level is reached.
   */
  private IRsAxisTupleElement searchTupleElementRecursive(List<IQvCharacteristicMember> members, IRsAxisTupleElement searchFocusElement) {
    int searchIndexFrom, searchIndexTo;
    int tupleElementIndex;
    ICharacteristicMember searchMember = null;

    if (searchFocusElement == null) {
      searchIndexFrom = 0;
      searchIndexTo = this.getTuplesCount() - 1;
      tupleElementIndex = 0;
      if (members.size() > 0)
        searchMember = (ICharacteristicMember) members.get(0);
    } else {
      searchIndexFrom = searchFocusElement.getFirstTuple().getAxisIndex();
      searchIndexTo = searchFocusElement.getLastTuple().getAxisIndex();
      tupleElementIndex = searchFocusElement.getIndex() + 1;
      if (members.size() > tupleElementIndex)
        searchMember = (ICharacteristicMember) members.get(tupleElementIndex);
    }

    // No characteristic exists at this depth, so nothing can match.
    if (tupleElementIndex >= this.qvAxis.getCharacteristics().size())
      return null;

    /* not yet initialized resultset */
    if (searchIndexTo < 0)
      return null;

    // The searched member must belong to the characteristic at this level, compared by identity.
    if (searchMember != null && this.getAxis().getQvCharacteristic(tupleElementIndex) != searchMember.getCharacteristic())
      return null;

    for (int index = searchIndexFrom;;) {

      IRsAxisTupleBase tuple = getTuple(index);
      IRsAxisTupleElement element = tuple.getElement(tupleElementIndex);
      IQvCharacteristicMember characteristicMember = element.getCharacteristicMember();
      // An element is skipped unless it holds the searched member. A null search member matches
      // only an element without a parent, and a result-type search member matches any result-type
      // element.
      if ((searchMember != characteristicMember && (searchMember != null || element.getParent() != null))
          && (!((ICharacteristicMember) characteristicMember).getType().isResult() || searchMember == null || !searchMember.getType().isResult())) {

        // Jumps past all tuples this element covers, e.g. an element spanning tuples 4 to 6
        // continues at 7.
        int nextIndex = (element.getLastTuple().getAxisIndex() + 1);

        // Stops the scan from looping forever when the index would not advance.
        if (nextIndex <= index) {
          throw new java.lang.IllegalStateException();
        }

        index = nextIndex;
      } else {
        // The last given member was matched, so this element is the answer.
        if (tupleElementIndex == members.size() - 1)
          return element;
        IRsAxisTupleElement foundElement = searchTupleElementRecursive(members, element);
        if (foundElement != null)
          return foundElement;
        // Only when the characteristic is sorted by data cell value does the scan go on past a
        // matching element whose deeper search failed; otherwise the search ends with null.
        if (element.getCharacteristic().getResultSetSorting().getType() != Sorting.Type.DATA_CELL_VALUE)
          return null;
        int nextIndex = (element.getLastTuple().getAxisIndex() + 1);

        if (nextIndex <= index) {
          throw new java.lang.IllegalStateException();
        }

        index = nextIndex;
      }

      // Ends once the jump leaves the searched range.
      if (index > searchIndexTo)
        break;
    }
    return null;
  }

  @Override
  public final IRsAxisTupleElement searchTupleElement(IQvCharacteristicMember member) {
    // The member's characteristic index selects which element of each tuple is compared.
    int elementIndex = member.getCharacteristic().getIndex();
    int index = 0, size = this.size();
    // Also covers an unset count of -1.
    if (size <= 0)
      return null;
    for (IRsAxisTupleMx tuple = this.getTuple(0); tuple != null; tuple = this.getTuple(index)) {
      IRsAxisTupleElementMx element = tuple.getElement(elementIndex);
      IQvCharacteristicMember characteristicMember = element.getCharacteristicMember();
      // Members are compared as perma objects, so a non-perma element member is converted before
      // equals.
      if (!characteristicMember.isPermaObject()) {
        characteristicMember = characteristicMember.getPermaObject();
      }
      if (characteristicMember.equals(member)) {
        return element;
      }
      // Continues at the tuple after the element's parent tuple, and gives up once that passes the
      // axis size.
      index = element.getParentTuple().getAxisIndex() + 1;
      if (index >= size) {
        return null;
      }
    }
    return null;
  }

  public final int getDataCount() {
    // -1 until setDataCount is called or after refreshData.
    return this.dataCount;
  }

  public final void setDataCount(int dataCount) {
    this.dataCount = dataCount;
  }

  // Data Entry
  @Override
  public final boolean isDataEntryEnabled() {
    // Data entry is off, so the data-entry methods below return zero or false or throw.
    return false;
  }

  @Override
  public final void addDataEntryTuple(IRsAxisTuple tuple) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getDataEntryTuplesCount() {
    return 0;
  }

  @Override
  public IRsAxisTuple getDataEntryTuple(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final IRsAxisTuple createDataEntryTuple() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final IModifiableList<? extends IRsAxisTuple> getDataEntryTuples() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Iterator<? extends IRsAxisTuple> getDataEntryTuplesIterator() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final List<IMessage> getInvalidValueMessages() {
    // Null rather than an empty list, so callers must check for null; the member and root queries
    // below do the same.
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
  public void resetValueCheck() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Collection<IQvCharacteristicMember> getMembers(IQvCharacteristic characteristic) {
    return null;
  }

  @Override
  public final Iterator<? extends IQvCharacteristicMember> getMembersIterator(IQvCharacteristic characteristic) {
    return null;
  }

  @Override
  public final Iterator<IRsAxisTupleElement> getRoots() {
    return null;
  }

  @Override
  public final Iterator<? extends IRsAxisTupleElement> getRootsIterator() {
    return null;
  }

  @Override
  public final List<IRsAxisTupleElement> getRootsList() {
    return null;
  }

  @Override
  public boolean hasRemovedTuplesByZeroSuppression() {
    return false;
  }

  @Override
  public int getMaxGroupLevel() {
    // Reports no grouping levels.
    return 0;
  }
}
