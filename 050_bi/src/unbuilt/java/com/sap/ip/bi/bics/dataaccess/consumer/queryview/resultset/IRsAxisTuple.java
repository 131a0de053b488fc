package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;

import java.util.Iterator;

/**
 * represents a tuple for each databack result.
 *
 * @see <code>QvAxisTuple</code>
 */
public interface IRsAxisTuple extends IRsContext, Comparable<IRsAxisTuple>, IRsAlertContext, IRsDataEntry, ISender {

	/**
	 * Tests whether the tuple still exists in the current result set.
	 *
	 * @return true if the tuple still exists, false otherwise.
	 */
	public boolean isValid();

	/**
	 * Get number of elements in this tuple
	 *
	 * @return number of elements
	 */
	int size();

	/**
	 * Get the cartesian index/PageDependentIdentifier of the tuple
	 *
	 * @return index of identifier
	 */
	int getAxisIndex();

	/**
	 * Get element by characteristic. This accessor method is usually used in conjunction with
	 * {@link IRsAxisTuple#getCharacteristic} to retrieve all elements on an axis
	 *
	 * @param characteristic characteristic of requested element
	 * @return element if found, otherwise null;
	 */
	IRsAxisTupleElement getElement(IQvCharacteristic characteristic);

	/**
	 * Get the element at the hierarchical level
	 *
	 * @param hierarchyLevel of requested member
	 * @return member if found, otherwise null;
	 */
	IRsAxisTupleElement getElement(int hierarchyLevel);

	/**
	 * determine if the element is the same
	 *
	 * @param hierarchyLevel of requested member
	 *
	 * @return true if it is the same, otherwise false;
	 */
	boolean isElementSameAsPrevious(int hierarchyLevel);

	/**
	 * Get all elements in this tuple.
	 *
	 * @return all elements of this tuple, if no elements are available null.
	 */
	@Deprecated
	IUnmodifiableList<IRsAxisTupleElement> getElements();

	/**
	 * Get all elements in this tuple as an iterator.
	 *
	 * @return Iterator with elements of this tuple, if no elements are available empty iterator.
	 */
	Iterator<? extends IRsAxisTupleElement> getElementsIterator();

	/**
	 * Get IQvCharacteristicMember Iterator
	 *
	 * @return Iterator with IQvCharacteristicMember's of this tuple
	 */
	Iterator<IQvCharacteristicMember> characteristicMemberIterator();

	/**
	 * Get the previous tuple position on the same drill level.
	 *
	 * @return IQvAxisTuple or null if there is no such tuple/member
	 */
	IRsAxisTuple previousTuple();

	/**
	 * Get the next tuple position on the same drill level.
	 *
	 * @return IQvAxisTuple or null if there is no such tuple/member
	 */
	IRsAxisTuple nextTuple();

	/**
	 * Get the characteristic at a certain index.
	 *
	 * @param index position of characteristic
	 * @return characteristic at requested index
	 */
	IQvCharacteristic getCharacteristic(int index);

	/**
	 * Get the axis that this tuple belongs to.
	 *
	 * @return axis
	 */
	IRsAxis getAxis();


	/**
	 * The group level indicates which kind of result line this one is:
	 * 0: detail
	 * 1: 1st-level hierarchy node
	 * 2: 2nd-level hierarchy node
	 * ...
	 * n: n-level hierarchy node
	 * n+1: axis total
	 *
	 * @return group level
	 */
	int getGroupLevel();

	/**
	 * Get the drill level of this tuple (0 for the root member, 1 for its children and so on).
	 *
	 * @return drill level of this tuple
	 */
	int getDrillLevel();

	/**
	 * Get if this tuple is an overall result.
	 *
	 * @return true if this tuple is an overall result, otherwise false
	 */
	boolean isOverallResult();

	/**
	 * Get if this tuple is an detail.
	 *
	 * @return true if this tuple is an detail, otherwise false
	 */
	boolean isDetail();

	/**
	 * return if this axis tuple contains only base members
	 *
	 * @return boolean
	 */
	boolean hasOnlyBaseMembers();

	/**
	 * 0=not equal anything up to the root.
	 *
	 * @param otherAxisTuple tuple to check
	 * @return the common level between the two tuples. If the tuple level does not match the tuples are not equal.
	 */
	int equalsUpToIndex(IRsAxisTuple otherAxisTuple);

	/**
	 * Helper class for data cell values
	 *
	 * @return ResultSetAxisTupleDataCellDetails
	 */
	IRsAxisTupleDataCellDetails getDataCellDetails();

	/**
	 * contains helper methods (search data cells for this tuple)
	 *
	 * @return ResultSetAxisHierarchyTupleInfo
	 */
	IRsAxisHierarchyTupleInfo getAxisHierarchyInfo();

	/**
	 * equal to 0, less than to -1 and greater than to 1
	 */
	int compareTo(IRsAxisTuple axisTuple);

	/**
	 * return true if the tuple supports sorting by value
	 *
	 * @return boolean
	 */
	boolean supportsSortByValue();

	/**
	 * return IQvDataCell to sort the data tuple by value
	 *
	 * @return IQvDataCell
	 */
	IQvDataCell getSortingDataCell();


	/* some convenience methods */

	public boolean isEmpty();
	
	/**
	 * Indicates, whether this result set tuple is constructed only for cross
	 * request transfer or whether it is the original "perma" object coming from
	 * the query view (on which e. g. sorting might be interesting).
	 * 
	 * @return True, if the tuple is coming wrapped from the query view, false
	 *         otherwise.
	 */
	boolean isPermaObject();

	/**
	 * Get the exposed tuple. If this tuple itself is infinite (done for
	 * cross-page transfer) this is not the tuple, otherwise it is.
	 * 
	 * @return The exposed tuple.
	 */
	IRsAxisTuple getPermaObject();
}
