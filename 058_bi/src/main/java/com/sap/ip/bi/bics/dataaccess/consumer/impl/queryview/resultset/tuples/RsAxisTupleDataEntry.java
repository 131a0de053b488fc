/*
 * Represents a data-entry tuple on a result-set axis. setup accepts only a provider tuple that
 * supports data entry, builds one data-entry element per provider element in provider order, and
 * then locks that list. Group level, drill level, validity and base-member checks scan those
 * elements. New-value flags, invalid-value messages and data-entry enablement are passed on to the
 * provider support object. getDataCellDetails pairs this tuple with the normal and data-entry
 * tuples of the other axis. Navigation, axis index, hierarchy info and sorting data cell throw
 * UnsupportedOperationException, and setup must run before any element-based method.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElementBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElementDataEntry;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisHierarchyTupleInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataEntrySupport;

import java.util.Iterator;
import java.util.List;

public class RsAxisTupleDataEntry extends RsAxisTupleBase implements
    IObjectProviderAccess {

	/**
	 * Set in setup to the provider tuple itself, seen through its data-entry interface.
	 */
	private IProviderRsDataEntrySupport providerDataEntrySupport;
	/**
	 * Locked at the end of setup, so the list handed out by getElements cannot grow; it is
	 * destroyed together with the tuple.
	 */
	private IModifiableListBase<RsAxisTupleElementDataEntry> elements;


	/**
	 * Leaves both fields null, so setup must be called before any other method.
	 */
	public RsAxisTupleDataEntry() {

	}

	public RsAxisTupleDataEntry(final IRsAxisCommon axis, final IProviderRsAxisTuple providerTuple) {
		this.setup(axis, providerTuple);
	}

	@Override
	public void setup(final IRsAxisCommon axis, final IProviderRsAxisTuple providerTuple) {
		super.setup(axis, providerTuple);
		// The check runs after super.setup, so the base state is already set when the exception is
		// thrown.
		if (!(providerTuple instanceof IProviderRsDataEntrySupport)) {
			// bug
			throw new ApplicationProgramErrorException("No Provider Data Entry Support!");
		}
		this.providerDataEntrySupport = (IProviderRsDataEntrySupport) providerTuple;

		// material position counter
		byte position = 0;
		// get resultset
		IResultSetBaseInt resultSet = axis.getResultSet();

		// create elements
		this.elements = ModifiableList.createModifiableList(this.getSessionAnchor(),
		                                                    axis.getAxis().countCharacteristics());
		// The provider list is raw, so each entry is cast to a provider tuple element.
		List providerElements = providerTuple.getElements();
		int size = providerElements.size();
		for (int i = 0; i < size; i++) {
			IProviderRsAxisTupleElement providerElement = (IProviderRsAxisTupleElement) providerElements.get(i);
			RsAxisTupleElementDataEntry element = resultSet.allocateRsAxisTupleElementDataEntry();
			// Positions count from 0 in provider order, and every element gets a fresh fingerprint
			// from its own createFingerprint call.
			element.setup(this, providerElement, position++, axis.createFingerprint());
			elements.add(element);
		}
		// Locked only after all elements are added, because no add is allowed afterwards.
		elements.setLocked(true);
	}

	@Override
	public void destroy() {
		elements.destroy();
		super.destroy();
	}

	@Override
	public RsAxisTupleElementBase getElement(int index) {
		return elements.get(index);
	}

	@Override
	public boolean isValid() {
		// Goes through hasInvalidValue, so element checks and the provider check both apply.
		return !hasInvalidValue();
	}

	@Override
	public IUnmodifiableList getElements() {
		return elements;
	}

	@Override
	public Iterator<? extends IRsAxisTupleElement> getElementsIterator() {
		return elements.iterator();
	}

	@Override
	public int getAxisIndex() {
		throw new UnsupportedOperationException();
	}

	@Override
	public IRsAxisTuple previousTuple() {
		throw new UnsupportedOperationException();
	}

	@Override
	public IRsAxisTuple nextTuple() {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getGroupLevel() {
		// Counts elements that have a member which is not a result member; for example, members of
		// type base, result, base give 2.
		int result = 0;
		int size = elements.size();
		for (int i = 0; i < size; i++) {
			IQvCharacteristicMember characteristicMember = elements.get(i).getCharacteristicMember();
			if (characteristicMember != null && !characteristicMember.getType().isResult()) {
				result++;
			}
		}
		return result;
	}

	@Override
	public int getDrillLevel() {
		// Keeps the 1-based position of the last element with a non-result member; for example,
		// base, result, null gives 1, and base, result, base gives 3.
		int elementDrillLevel = 0;
		int result = 0;
		int size = elements.size();
		for (int i = 0; i < size; i++) {
			elementDrillLevel++;
			IQvCharacteristicMember characteristicMember = elements.get(i).getCharacteristicMember();
			if (characteristicMember != null && !characteristicMember.getType().isResult()) {
				// only the last increase is taken
				result = elementDrillLevel;
			}
		}
		return result;
	}

	@Override
	public boolean isOverallResult() {
		return false;
	}

	@Override
	public boolean isDetail() {
		return true;
	}

	@Override
	public IRsAxisTupleDataCellDetails getDataCellDetails() {
		// Both passes below add to this one details object, and each pass stops early once addInfo
		// returns true.
		RsAxisTupleDataCellDetails result = new RsAxisTupleDataCellDetails(
		    getResultSet());
		IResultSetBaseInt resultSet = getResultSet();
		// Normal tuples are used only when the result set holds data cells. Data-entry tuples are
		// used whenever the other axis has data entry enabled; the two conditions are independent.
		if (resultSet.containsDataCells()) {
			// process all normal tuples of other axis
			Iterator<? extends IRsAxisTuple> tupleIterator = getAxis()
			    .getOtherRsAxis().getTuplesIterator();
			processTuplesToDataCells(result, tupleIterator);

		}
		if (getAxis().getOtherRsAxis().isDataEntryEnabled()) {
			// process all data entry tuples of other axis
			Iterator<? extends IRsAxisTuple> dataEntryTupleIterator = getAxis()
			    .getOtherRsAxis().getDataEntryTuplesIterator();
			processTuplesToDataCells(result, dataEntryTupleIterator);
		}
		return result;
	}

	private void processTuplesToDataCells(RsAxisTupleDataCellDetails result,
	                                      Iterator<? extends IRsAxisTuple> tupleIterator) {
		IResultSetBaseInt resultSet = getResultSet();
		while (tupleIterator.hasNext()) {
			IRsAxisTuple otherTuple = tupleIterator.next();
			boolean exit;
			// The column tuple always goes first to getDataCell. That is this tuple when its axis
			// is COLUMNS, otherwise the tuple from the other axis.
			if (getAxis().getAxis().getAxisName() == Axis.COLUMNS) {
				exit = result.addInfo(resultSet.getDataCell(this, otherTuple));
			} else {
				exit = result.addInfo(resultSet.getDataCell(otherTuple, this));
			}
			// The break ends only the current pass; getDataCellDetails still runs its second pass.
			if (exit) {
				break;
			}
		}
	}

	@Override
	public IRsAxisHierarchyTupleInfo getAxisHierarchyInfo() {
		throw new UnsupportedOperationException();
	}

	@Override
	// don't sort
	public int compareTo(IRsAxisTuple o) {
		// Every pair compares equal, so a stable sort keeps these tuples in their input order.
		return 0;
	}

	@Override
	public boolean hasNewValue() {
		return providerDataEntrySupport.hasNewValue();
	}

	@Override
	public boolean hasInvalidValue() {
		// Only data-entry-enabled elements are checked; the provider is asked only when none of
		// them is invalid.
		int size = elements.size();
		for (int i = 0; i < size; i++) {
			IRsAxisTupleElement element = elements.get(i);
			// only data entry base
			if (element.isDataEntryEnabled() && element.hasInvalidValue()) {
				return true;
			}
		}
		return providerDataEntrySupport.hasInvalidValue();
	}

	@Override
	public List<IMessage> getInvalidValueMessages() {
		return providerDataEntrySupport.getInvalidValueMessages();
	}

	@Override
	public boolean isDataEntryEnabled() {
		return providerDataEntrySupport.isDataEntryEnabled();
	}

	@Override
	public boolean supportsSortByValue() {
		return false;
	}

	@Override
	public IQvDataCell getSortingDataCell() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasOnlyBaseMembers() {
		// An empty element list returns true; a null member or a member whose type is not a single
		// member returns false.
		for (int i = 0; i < elements.size(); i++) {
			RsAxisTupleElementDataEntry tupleElement = elements.get(i);
			IQvCharacteristicMember characteristicMember = tupleElement.getCharacteristicMember();
			if (characteristicMember == null
			    || !((ICharacteristicMember) characteristicMember).getType().isSingleMember()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isPermaObject() {
		// The tuple is its own perma object, as getPermaObject below shows.
		return true;
	}

	@Override
	public IRsAxisTupleBase getPermaObject() {
		return this;
	}

}
