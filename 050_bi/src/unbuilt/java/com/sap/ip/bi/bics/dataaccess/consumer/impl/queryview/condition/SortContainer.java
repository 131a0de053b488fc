package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is just a warapper for a condition.
 * Objects of this class are used for the sorting steps during
 * the computation of unified conditions.
 */
class SortContainer implements Comparable {
	int m_sortNumber = 0;
	QvCondition m_condition = null;
	private List<IQvCharacteristic> m_characteristics;
	Condition.ConditionState m_oldState;

	SortContainer(QvCondition relatedCondition) {
		m_condition = relatedCondition;
		// The constructor itself sets the condition INACTIVE, so the state from before is kept
		// here.
		m_oldState = m_condition.getState(); // save previous state
		
		// Set condition to INACTIVE
		m_condition.setState(Condition.ConditionState.INACTIVE);
		// Sort order: other drill contexts 0, axis details their characteristic count, explicit
		// characteristics 1000 plus the count, and active conditions another 1000000. Example: an
		// active condition on 2 explicit characteristics gets 1001002.
		if (m_condition.getDrillContext() == Condition.DrillContext.DETAILS_ON_COLUMNS) {
			m_characteristics = getAxisDetailCharacteristics(m_condition
					.getQueryView().getColumnsAxis());
			m_sortNumber = m_characteristics.size();
			if (m_oldState == Condition.ConditionState.ACTIVE)
				m_sortNumber += 1000000;

		} else if (m_condition.getDrillContext() == Condition.DrillContext.DETAILS_ON_ROWS) {
			m_characteristics = getAxisDetailCharacteristics(m_condition
					.getQueryView().getRowsAxis());
			m_sortNumber = m_characteristics.size();
			if (m_oldState == Condition.ConditionState.ACTIVE)
				m_sortNumber += 1000000;

		} else if (m_condition.getDrillContext() == Condition.DrillContext.CHARACTERISTICS) {
			m_characteristics = m_condition.getDrillContextCharacteristics()
					.unmodifiableList();
			// Add 1000000 if the condition is active
			// --> force active conditions to the end of a sorted list
			m_sortNumber = 1000 + m_characteristics.size();
			if (m_oldState == Condition.ConditionState.ACTIVE)
				m_sortNumber += 1000000;

		}
		// Other drill contexts keep sort number 0 and go to the beginning of
		// a sorted list
	}

	@Override
	public int compareTo(Object o) {
		SortContainer otherContainer = (SortContainer) o;
		// Sorting is ascending by sort number. Equal numbers compare as equal.
		return (this.m_sortNumber - otherContainer.m_sortNumber);
	}

	// Returns true if this object is compatible to the given SortContainer
	// or false if it is ambiguous
	public boolean compatible(SortContainer otherContainer) {

		// A condition without a characteristics list is compatible with every other one.
		if ((m_characteristics == null)
				|| (otherContainer.m_characteristics == null)) {
			// Reference condition (not drill down context dependent)
			return true;
		}

		// Assumption: both lists are sorted.
		// --> it is enough to check two additional constraints (the check
		// for identical length is done when the first element is common):
		// 1. As soon as both lists have common elements at some position,
		// all the following elements must be equals.
		// 2. This means that there can be at most 1 partly equal element.
		// All other lists are either totally equal or fully disjunct.

		boolean firstFound = false;
		boolean firstCharacteristicsList = true;

		// Own list compatibility rules: compatible if the other list is disjoint, or if its first
		// element is shared, the sizes are equal and every element is contained. Examples: [A,B]
		// with [B,A] is compatible; [A,B] with [A] is not; [A,B] with [C,B] is not, because B is
		// found after the unmatched A.
		for (IQvCharacteristic characteristic : m_characteristics) {
			if (otherContainer.m_characteristics.contains(characteristic)) {
				if (firstCharacteristicsList == true) {
					// Check if list sizes are equal
					if (m_characteristics.size() != otherContainer.m_characteristics
							.size()) {
						// Characteristics lists are compatible, but unequal
						return false;
					}
					firstFound = true;
				} else {
					if (firstFound == false) {
						// Illegal situation (found common entry after
						// unequal entries)
						return false;
					}
				}
			} else {
				// Found unequal entry
				if (firstFound == true) {
					// Illegal situation (found unequal list entry after
					// intersection)
					return false;
				}
			}
			firstCharacteristicsList = false;
		}

		// An empty own list never enters the loop and is treated as disjoint.
		if (firstFound == false) {
			// Completely disjunct lists
			return true;
		}

		// All lists are either disjunct or totally equal
		return true;
	}

	public List<IQvCharacteristic> getCharacteristics() {
		return m_characteristics;
	}

	// Collects the non-structure characteristics of the axis from the
	// innermost outwards, up to and including the first one whose results
	// are not hidden.
	private static List<IQvCharacteristic> getAxisDetailCharacteristics(
			IQvAxis axis) {
		IUnmodifiableList<IQvCharacteristic> characteristics0 = axis
				.getCharacteristics();

		final List<IQvCharacteristic> characteristics = new ArrayList<IQvCharacteristic>(
				characteristics0.size());
		// The result lists the innermost characteristic first. Example: for [S, C1, C2, C3], with
		// structure S and C3 hidden, the result is [C3, C2].
		for (int i = characteristics0.size() - 1; i >= 0; --i) {
			IQvCharacteristic iqvCh = characteristics0.get(i);
			if (iqvCh instanceof IQvStructure)
				continue;
			characteristics.add(iqvCh);
			if (iqvCh.getResultVisibility() == Visibility.HIDDEN)
				continue;
			break;
		}
		return characteristics;
	}

}
