/*
 * Result-set axis that turns flat RFC tables into a list of tuples. setup reads the axis table row
 * by row; each row carries a 1-based element index naming one characteristic level. It builds
 * tuple elements linked to the element one level up and closes a tuple whenever the index does not
 * increase. The data-entry methods work on a separate dataEntryTuples list and throw
 * UnsupportedOperationException unless isDataEntryEnabled holds. Both setup and destroy first
 * clear all three lists.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions.BicsResourceBwRuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.IProviderQvCharacteristicBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors.TupleElementAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberPresentationAccessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ProviderRsAxis implements IProviderRsAxis, IProviderRsAxisDataEntrySupport, IDestructible {
	private final ProviderQvAxis qvAxis;
	private final ProviderResultSet resultSet;

	/**
	 * Tuples built by setup, in the order of the axis table.
	 */
	private final ArrayList<IProviderRsAxisTuple> tuples;
	/**
	 * The list that hasNewValue, hasInvalidValue and getInvalidValueMessages inspect;
	 * createDataEntryTuple does not add to it.
	 */
	private final ArrayList<ProviderRsAxisTupleDataEntry> dataEntryTuples;
	private final ArrayList<ProviderRsAxisTupleDataEntry> allDataEntryTuplesCreated ;

	ProviderRsAxis(ProviderResultSet resultSet, ProviderQvAxis qvAxis) {
		this.qvAxis = qvAxis;
		this.resultSet = resultSet;
		this.tuples = new ArrayList<IProviderRsAxisTuple>();
		this.dataEntryTuples = new ArrayList<ProviderRsAxisTupleDataEntry>();
		this.allDataEntryTuplesCreated = new ArrayList<ProviderRsAxisTupleDataEntry>();
	}

	public void destroy() {
		destroyData();
	}

	private void destroyData() {
		tuples.clear();
		allDataEntryTuplesCreated.clear();
		dataEntryTuples.clear();
	}

	void setup(IRfcTable axis, IRfcTable member, IRfcTable memberPresentation, int tupleCount) {
		// Clears the earlier result, so a repeated setup replaces the tuples instead of appending
		// to them.
		destroyData();

		// Reserve space in tuple list
		tuples.ensureCapacity(tupleCount);

		// Characteristics for this axis
		List<IProviderQvCharacteristicBase> characteristics = qvAxis.getCharacteristics();
		// Number of characteristic levels; every complete tuple must have exactly one element per
		// level.
		final int levels = characteristics.size();

		TupleElementAccessor tupleElement = resultSet.getTupleElementAccessor(axis);
		MemberAccessor memberAccessor = resultSet.getMemberAccessor(member);
		MemberPresentationAccessor presentationMemberAccessor = resultSet.getMemberPresentationAccessor(memberPresentation);

		// Element most recently read on each level, indexed by level; it forms the path that the
		// next closed tuple is built from.
		ProviderRsAxisTupleElement[] lastTuplePath = new ProviderRsAxisTupleElement[levels];

		// Starting at -1 means the first row, with element 0, never counts as the start of a new
		// tuple.
		int lastElementNumber = -1;
		int elementNumber = -1;
		axis.firstRow();

		boolean[] memberIsUsed = null;
		// One flag per member row, passed to each element's setup; it is created only when there
		// are two or more levels.
		if (levels > 1) { // for only one level, we don't need to check if the member is used more than once
			memberIsUsed = new boolean[member.size()];
		}
		ProviderQueryView queryView = resultSet.getQueryView();
		for (int row = 0, iMax = axis.size(); row < iMax; row++) {
			// Converts the 1-based index from the table into a 0-based level.
			elementNumber = tupleElement.getElementIndex(axis) - 1;
			// Beginning of new tuple?
			if (elementNumber <= lastElementNumber) {
				// Validate data
				if (lastElementNumber != levels - 1) {
					// A tuple may only be closed after its deepest level was read. For example,
					// with 3 levels the indices 1,2,1 close at level 1 and fail here.
					throw new BicsResourceBwRuntimeException("InvalidAxisTupleElementData");
				}

				// Create new tuple
				ProviderRsAxisTuple newTuple = new ProviderRsAxisTuple();
				newTuple.setup(resultSet, lastTuplePath);
				tuples.add(newTuple);

				// Revoke information from previous levels
				if (elementNumber < levels) {
					// Levels from the new element down are cleared, while shallower levels stay
					// for the next tuple. For example, with 3 levels and indices 1,2,3,2,3 the
					// second tuple reuses the first level-0 element.
					for (int i = elementNumber; i < levels; i++) {
						lastTuplePath[i] = null;
					}
				}
			}

			// Get parent
			ProviderRsAxisTupleElement parentTupleElement = null;
			if (elementNumber > 0) {
				// Level 0 has no parent, so its element gets null.
				parentTupleElement = lastTuplePath[elementNumber - 1];
			}

			// Create axis tuple element for current member
			ProviderRsAxisTupleElement currentTupleElement = new ProviderRsAxisTupleElement();
			// An element index larger than the number of levels fails here or at the path store
			// below with an IndexOutOfBoundsException.
			currentTupleElement.setup(queryView, parentTupleElement, tupleElement, memberAccessor, presentationMemberAccessor, axis, characteristics.get(elementNumber),
					member, memberPresentation, memberIsUsed);
			lastTuplePath[elementNumber] = currentTupleElement;

			// Update control variables
			lastElementNumber = elementNumber;

			// The cursor is moved by hand because the accessors read the table's current row.
			axis.nextRow();
		}

		// Create tuple for very last member
		if (elementNumber >= 0) {
			// Validate data
			if (lastElementNumber != levels - 1) {
				// The loop never closes the final tuple, so the same completeness check runs here.
				// An empty axis table leaves elementNumber at -1 and creates no tuple.
				throw new BicsResourceBwRuntimeException("InvalidAxisTupleElementData");
			}

			// Create new tuple
			ProviderRsAxisTuple newTuple = new ProviderRsAxisTuple();
			newTuple.setup(resultSet, lastTuplePath);
			tuples.add(newTuple);
		}

	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis#getTuples()
	 */
	public List<IProviderRsAxisTuple> getTuples() {
		// Returns the live list, which the next setup or destroy clears.
		return tuples;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisDataEntrySupport#getDataEntryTuples()
	 */
	public List getDataEntryTuples() {
		if (!isDataEntryEnabled())
			throw new UnsupportedOperationException();

		return dataEntryTuples;
	}

	public IProviderRsAxisTuple createDataEntryTuple() {
		if (!isDataEntryEnabled())
			throw new UnsupportedOperationException();

		ProviderRsAxisTupleDataEntry tuple = new ProviderRsAxisTupleDataEntry();
		tuple.setup(resultSet, qvAxis);
		// The new tuple is returned to the caller but is not added to dataEntryTuples.
		return tuple;
	}

	public boolean hasNewValue() {
		if (!isDataEntryEnabled())
			throw new UnsupportedOperationException();

		if (dataEntryTuples != null) {
			int tCount = dataEntryTuples.size();
			for (int iT = 0; iT < tCount; iT++) {
				ProviderRsAxisTupleDataEntry tuple = dataEntryTuples.get(iT);
				if (tuple.hasNewValue())
					return true;
			}
		}
		return false;
	}

	public boolean hasInvalidValue() {
		if (!isDataEntryEnabled())
			throw new UnsupportedOperationException();

		// Tuples are asked for invalid values only when at least one tuple has a new value;
		// otherwise the result is false.
		if (hasNewValue()) {
			int tCount = dataEntryTuples.size();
			for (int iT = 0; iT < tCount; iT++) {
				ProviderRsAxisTupleDataEntry tuple = dataEntryTuples.get(iT);
				if (tuple.hasInvalidValue())
					return true;
			}
		}
		return false;
	}

	public List getInvalidValueMessages() {
		if (!isDataEntryEnabled())
			throw new UnsupportedOperationException();

		if (hasInvalidValue()) {

			List messages = new ArrayList(); //!!! ??? a good implementation needs info how many messages, push the size to the tuple and avoid a loop here
			int tCount = dataEntryTuples.size();
			for (int iT = 0; iT < tCount; iT++) {
				ProviderRsAxisTupleDataEntry tuple = dataEntryTuples.get(iT);
				if (tuple.hasInvalidValue()) {
					messages.addAll(tuple.getInvalidValueMessages());
				}
			}
			return messages;
		}
		// Without invalid values an empty list is returned. Otherwise a new list joins the
		// messages of each invalid tuple in tuple order.
		return Collections.emptyList();
	}

	public boolean isDataEntryEnabled() {
		// query view must be enabled for DataEntry
		if (!qvAxis.queryView.isDataEntryEnabled())
			return false;

		final List<IProviderQvCharacteristicBase> dims = qvAxis.getCharacteristics();
		// at least one characteristic of the axis must not be a structure

		boolean hasNonStructure = false;
		// The loop stops at the first characteristic that is not a structure. An axis with no
		// characteristics, or only structures, disables data entry.
		for (Iterator<IProviderQvCharacteristicBase> it = dims.iterator(); it.hasNext() && !hasNonStructure;) {
			IProviderQvCharacteristicBase characteristicBase = it.next();
			if (!(characteristicBase instanceof IProviderStructure)) {
				hasNonStructure = true;
			}
		}

		return hasNonStructure && resultSet.supportsNewDataCells();
	}

	/**
	 * Does nothing in this class.
	 */
	public void resetValueCheck() {
	}

}
