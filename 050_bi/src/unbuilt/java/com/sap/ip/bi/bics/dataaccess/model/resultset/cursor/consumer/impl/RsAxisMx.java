/*
 * Presents one result set axis through a single movable cursor tuple rather than a tuple list:
 * getTuple(index) moves the one shared RsAxisTupleMx to that index and returns it. Each move runs
 * prepareCursorChange, then notifyAxisCursorChange with the new index and the step from the old
 * one, then postprocessCursorChange, all forwarded to the tuple. Tuple and data counts are not
 * computed here; they stay -1 until set from outside, and refreshData puts them and the cursor
 * back to -1. The search methods walk the axis by jumping from an element to the tuple after its
 * last one, and list-based and data entry operations are unsupported.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleMx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RsAxisMx implements IRsAxisMx, IRsAxisCursorMx {

	// ********** Members **********

	private ResultSetMx m_resultSet;
	private final IProviderRsAxisMx provider; // Callback to the provider.

	private final IQvAxis m_qvAxis;
	private Axis m_axisType;

	/**
	 * -1 means not yet set; size() returns it unchanged, and the searches treat it as an empty
	 * axis.
	 */
	private int m_tuplesCount = -1;

	private int m_dataCount = -1;

	/**
	 * -1 means no tuple is selected, so the first getTuple(0) reports a delta of 1.
	 */
	private int m_tupleCursorIndex = -1;

	/**
	 * The same object is returned for every index, so a reference held by a caller changes content
	 * whenever the cursor moves.
	 */
	private RsAxisTupleMx m_cursorTuple;

	// ********** Constructor **********

	protected RsAxisMx(final ResultSetMx resultSet, final Axis axis, final IProviderRsAxisMx provider) {
		this.m_resultSet = resultSet;
		this.m_axisType = axis;
		this.m_qvAxis = resultSet.getQueryView().getAxis(axis);
		this.provider = provider;

		// The provider receives its back-reference before it creates the tuple provider used by
		// the cursor tuple.
		this.provider.setAxis(this);
		final IProviderRsAxisTupleMx tupleCallback = this.provider.createTupleProvider();
		m_cursorTuple = new RsAxisTupleMx(this, tupleCallback);
	}

	// ********** Interface implementation: IRsAxisMx **********

	@Override
	public final void destroy() {
		// After this, methods that go through the result set or the cursor tuple can no longer be
		// called.
		provider.destroy();

		m_cursorTuple.destroy();
		m_cursorTuple = null;

		m_resultSet = null;
		m_axisType = null;
	}

	@Override
	public final void refreshData() {
		m_tuplesCount = -1;
		// With the cursor back at -1, the next getTuple for any index runs the full move sequence,
		// even for the index held before the refresh.
		m_tupleCursorIndex = -1;
		m_dataCount = -1;

		provider.refreshData();
		m_cursorTuple.refreshData();
	}

	// ********** Interface implementation: IRsAxis **********
	@Override
	public IResultSetMx getResultSet() {
		return m_resultSet;
	}

	@Override
	public final IQueryViewBase getQueryView() {
		return m_resultSet.getQueryView();
	}

	@Override
	public final IQueryView getSelector() {
		return m_resultSet.getQueryView();
	}

	@Override
	public final IQvAxis getAxis() {
		return m_resultSet.getQueryView().getAxis(m_axisType);
	}

	@Override
	public IRsAxis getOtherRsAxis() {
		// Every axis type other than COLUMNS gets the columns axis as its counterpart.
		if (m_axisType == Axis.COLUMNS) {
			return m_resultSet.getRowsAxis();
		}
		return m_resultSet.getColumnsAxis();
	}

	@Override
	public final IRsAxisTupleMx getTuple(int index) {
		// Asking for the current index again skips the notification and returns the tuple as it
		// is.
		if (index != m_tupleCursorIndex) {
			prepareCursorChange();

			// Computed before the index is overwritten; moving from 3 to 7 gives delta 4, from 7
			// to 2 gives -5.
			int delta = index - m_tupleCursorIndex;
			m_tupleCursorIndex = index;

			notifyAxisCursorChange(index, delta);

			postprocessCursorChange();
		}
		return m_cursorTuple;
	}

	@Override
	public final void prepareCursorChange() {
		m_cursorTuple.prepareCursorChange();
	}

	@Override
	public final void notifyAxisCursorChange(final int index, final int delta) {
		m_cursorTuple.notifyAxisCursorChange(index, delta);
	}

	@Override
	public final void postprocessCursorChange() {
		m_cursorTuple.postprocessCursorChange();
	}

	@Override
	public final IRsAxisTupleMx getCurrentTuple() {
		return m_cursorTuple;
	}

	@Override
	public final int getTupleCursorIndex() {
		return m_tupleCursorIndex;
	}

	@Override
	public final IUnmodifiableList<IRsAxisTuple> getTuples() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final IRsAxisTuple[] getTuplesCopy() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final int size() {
		return getTuplesCount();
	}

	@Override
	public final int getTuplesCount() {
		return m_tuplesCount;
	}

	@Override
	public final void setTuplesCount(final int count) {
		this.m_tuplesCount = count;
	}

	@Override
	public final Iterator<? extends IRsAxisTupleMx> getTuplesIterator() {
		DeprecationManager.checkTuplesIterator();
		return new RsAxisTupleIteratorMx(this, 0);
	}

	@Override
	public final Iterator<? extends IRsAxisTupleMx> getTuplesIterator(final int startPosition) {
		DeprecationManager.checkTuplesIterator();
		return new RsAxisTupleIteratorMx(this, startPosition);
	}

	@Override
	public final IRsAxisTupleElement searchTupleElement(final Iterator<IQvCharacteristicMember> memberIterator) {
		// The characteristic count is only a capacity hint; the list takes the members in iterator
		// order, one per axis level.
		final List<IQvCharacteristicMember> members = new ArrayList<IQvCharacteristicMember>(getAxis().countCharacteristics());
		while (memberIterator.hasNext()) {
			members.add(memberIterator.next());
		}
		return searchTupleElement(members);
	}

	@Override
	public final IRsAxisTupleElement searchTupleElement(final List<IQvCharacteristicMember> members) {
		return searchTupleElementRecursive(members, null);
	}

	/**
	 * Matches members level by level: at level k it scans only the tuples spanned by the matched
	 * element of level k-1, or the whole axis at the top, and recurses for level k+1 on each
	 * match.
	 */
	private IRsAxisTupleElement searchTupleElementRecursive(final List<IQvCharacteristicMember> members,
			final IRsAxisTupleElement searchFocusElement) {
		ICharacteristicMember searchMember = null;
		int searchIndexFrom;
		int searchIndexTo;
		int tupleElementIndex;
		if (searchFocusElement == null) {
			searchIndexFrom = 0;
			// An unset tuple count of -1 gives -1 here, which the range check below turns into a
			// null result.
			searchIndexTo = getTuplesCount() - 1;
			tupleElementIndex = 0;
			if (members.size() > 0) {
				searchMember = members.get(0);
			}
		} else {
			searchIndexFrom = searchFocusElement.getFirstTuple().getAxisIndex();
			searchIndexTo = searchFocusElement.getLastTuple().getAxisIndex();
			// The child level is one past the focus element's own level, searched within the tuple
			// range that element covers.
			tupleElementIndex = searchFocusElement.getIndex() + 1;
			if (members.size() > tupleElementIndex) {
				searchMember = members.get(tupleElementIndex);
			}
		}
		// The axis has no characteristic at this level, so there is nothing deeper to match.
		if (tupleElementIndex >= m_qvAxis.getCharacteristics().size()) {
			return null;
		}
		if (searchIndexTo < 0) {
			return null;
		}
		// The requested member must belong to the characteristic placed at this level of the axis.
		if (searchMember != null && getAxis().getQvCharacteristic(tupleElementIndex) != searchMember.getCharacteristic()) {
			return null;
		}
		int index = searchIndexFrom;
		boolean found = false;
		do {
			final IRsAxisTupleBase tuple = getTuple(index);
			final IRsAxisTupleElement element = tuple.getElement(tupleElementIndex);
			final ICharacteristicMember member = element.getCharacteristicMember();
			// Matches by identity, or a null search member matches any element without a parent,
			// or both members are result members.
			if (searchMember == member || (searchMember == null && element.getParent() == null)
					|| (member.getType().isResult() && searchMember.getType().isResult())) { // special treatment for result members because they are all
																							// mapped
																							// to the same special result member

				if (tupleElementIndex == members.size() - 1) {
					return element;
				} else {
					final IRsAxisTupleElement foundElement = searchTupleElementRecursive(members, element);
					if (foundElement != null) {
						return foundElement;
					}
					// Only when this characteristic is sorted by data cell value does the scan
					// move on past a failed child search; otherwise the search ends here.
					if (element.getCharacteristic().getResultSetSorting().getType() != Sorting.Type.DATA_CELL_VALUE) {
						return null;
					}
				}
			}
			// Skips the whole span of this element; an element covering tuples 4 to 6 sends the
			// scan to 7.
			final int nextIndex = element.getLastTuple().getAxisIndex() + 1;
			// A span that does not advance would repeat the same tuple forever.
			if (nextIndex <= index) {
				throw new IllegalStateException();
			}
			index = nextIndex;
		} while (index <= searchIndexTo && found == false);
		return null;
	}

	@Override
	public final IRsAxisTupleElement searchTupleElement(final IQvCharacteristicMember member) {
		// The characteristic's index on the query view selects which element of each tuple to
		// compare.
		final int elementIndex = member.getCharacteristic().getIndex();
		final int size = size();
		if (size <= 0) {
			return null;
		}
		int index;
		// Every getTuple call moves the shared cursor, so the tuple from the previous step is
		// overwritten at each pass.
		for (IRsAxisTuple tuple = getTuple(0); tuple != null; tuple = getTuple(index)) {
			final IRsAxisTupleElement element = tuple.getElement(elementIndex);
			// Compares with equals, unlike the identity comparison used by the list-based search.
			if (element.getCharacteristicMember().equals(member)) {
				return element;
			}
			// With a size of 10 and an element ending at tuple 9, the next index is 10 and the
			// search stops with null.
			index = element.getLastTuple().getAxisIndex() + 1;
			if (index >= size) {
				return null;
			}
		}
		return null;
	}

	// ********** additional modifying methods **********

	@Override
	public final int getDataCount() {
		// -1 until setDataCount is called, and again after each refreshData.
		return m_dataCount;
	}

	@Override
	public final void setDataCount(final int dataCount) {
		this.m_dataCount = dataCount;
	}

	// ********** Unmodified in consumer mode **********

	@Override
	public final boolean isDataEntryEnabled() {
		// In this consumer mode no data entry is possible: the data entry accessors either throw
		// UnsupportedOperationException or report zero tuples.
		return false;
	}

	@Override
	public final void addDataEntryTuple(final IRsAxisTuple tuple) {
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
		// No value messages exist on this axis, so null is returned rather than an empty list.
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
	}

	@Override
	public final Collection<IQvCharacteristicMember> getMembers(final IQvCharacteristic characteristic) {
		// Member and root accessors below are not available here and return null, so callers must
		// check before using the result.
		return null;
	}

	@Override
	public final Iterator<? extends IQvCharacteristicMember> getMembersIterator(final IQvCharacteristic characteristic) {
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
	
}
