package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;

import java.util.Iterator;

/**
 * A service interface that handles access to result set axes tuples.<br>
 * Use this interface to navigate through all result set axes tuples sequentially.<br>
 * Each tuple provides access to the tuple <code>elements</code><br>
 */
public interface IRsAxisTuple extends IRsContext, Comparable<IRsAxisTuple>, IRsAlertContext, IRsDataEntry, ISender {
	/**
	 * Returns a tuple validity information. 
	 * The tuple has no valid state when one of the characteristic members in tuple is invalid.
	 * For a characteristic member valid means that it has neither been damaged nor has been excluded by a dimension filter. After refresh or navigation this
	 * will be checked on the backend.
	 * 
	 * @return Whether the current tuple is valid.
	 */
	boolean isValid();
	
	/**
	 * Returns the number of elements within this tuple.
	 * 
	 * @return The number of elements within this tuple.
	 */
    int size();

	/**
	 *
	 * @return the index inside the axis of the currently accessed relevant tuples
	 */
    int getAxisIndex();
	
	/**
	 * Returns the tuple element of a specified characteristic. 
	 * If this tuple has no element for the requested characteristic, null is returned. 
	 * The characteristic parameter must be one of the characteristics returned by
	 * <code>IRsAxisTuple.getCharacteristicAt()</code> or must be the characteristic of
	 * the element currently queried by <code>IQueryView.getQueryViewElement()</code>. 
	 * Otherwise an <code>IllegalArgumentException</code> is thrown.
	 * 
	 * @param characteristic the characteristic which element is to be received.
	 * @return the tuple element of the characteristic or null.
	 */
    IRsAxisTupleElement getElement(IQvCharacteristic characteristic);
	
	/**
	 * Returns the tuple element for the characteristic at the specified position in this tuple.
	 * If this tuple has no element for the specified characteristic, null is returned. 
	 * 
	 * @param index index of the characteristic 
	 * @return the tuple element or null
	 */
    IRsAxisTupleElement getElement(int index);

	/**
     * Returns <code>true</code> if the element at the specified position is 
     * the same as the element at the specified position in the previous tuple (parent). 
     * 
     * @param characteristicIndex the characteristic as index
     * @return true if the elements are the same. 
     */
    boolean isElementSameAsPrevious(int characteristicIndex);

	/**
	 * Returns access to all referenced elements within this tuple.
	 * The list is an unmodifiable list.  
	 *  
	 * @return An array of tuple elements.
	 * @deprecated Because of a possibly huge number of elements, use
	 *             <code>IRsAxisTuple.size()</code> and
	 *             <code>getElement(int)</code> instead.
	 */
	@Deprecated
	IUnmodifiableList<IRsAxisTupleElement> getElements();

	/**
	 * Returns an <code>Iterator</code> iterating over the referenced elements within this tuple.
	 * The list is an unmodifiable list. 
	 * @return The iterator to the elements
	 * @deprecated Because of a possibly huge number of elements, use
	 *             <code>IRsAxisTuple.size()</code> and
	 *             <code>getElement(int)</code> instead.
	 */
	@Deprecated
	Iterator<? extends IRsAxisTupleElement> getElementsIterator();
	
	/**
	 * Creates an <code>Iterator</code> that iterates over all the presented characteristic members in the link tree.
	 * The sequence of the characteristic members is the same as the one of the elements (from left to right).
	 * Changes to the link tree during iteration may lead to unpredictable consequences and should be avoided.
	 * The characteristic members will be retrieved by reference before every next() call.
	 * Thus, changes to the tree between calls to next() won't have any effect.
	 * This method doesn't throw <code>ConcurrentModificationException</code>
	 * 
	 * @return a collection iterator all characteristic members referenced by this tuple.
	 */
    Iterator<IQvCharacteristicMember> characteristicMemberIterator();
	
	/**
	 * Returns the previous tuple for an axis.
	 * Use this method
	 * in conjunction with <code>IQvAxis.getFirstTupleElement(int index)</code> to get the
	 * first tuple element. Each element is aware of the parent and can be 
	 * continuous by using the method <code>IRsAxisTupleElement.getNext()</code>.
	 * 
	 * @return The previous tuple from this axis.
	 */
	IRsAxisTuple previousTuple();

	/**
	 * Returns the next tuple for an axis.
	 * 
	 * Use this method in conjunction with
	 * <code>IQvAxis.getLastTupleElement(int index)</code> to get the last
	 * tuple element. Each element is aware of the parent and can be continuous
	 * by using the method <code>IRsAxisTupleElement.getPrevious()</code>.
	 * 
	 * @return The next tuple from this axis.
	 */
	IRsAxisTuple nextTuple();

	/**
	 * @param index Index for which the characteristic shall be returned.
	 * @return The characteristic at the index or null if no characteristic exists at the index.
	 * @see nextTuple , to iterator by index, the range of the index is greater or equal 0 and less than the tuple size (IRsAxisTuple.size()). 
	 */
    IQvCharacteristic getCharacteristic(int index);
	
	/**
	 * @return The axis this tuple was created for.
	 */
	IRsAxis getAxis();
	
	/**
	 * @return the depth inside the hierarchy of the tuple element with the lowest depth in the tuple (max(element.location) in the tuple
	 */
	int getGroupLevel();

	
	/**
	 * @return the depth inside the hierarchy of the first tuple element in the tuple (first element.location in the tuple
	 * This is the same as the getFirstElement().getDisplayLevel()
	 */
	int getDrillLevel();
	

	/**
	 * @return If all the elements in the tuple are on the max level (getGroupLevel() == getDrillLevel())
	 * Which means this tuple is on the highest possible drill-by level so using drilldown again could lead to data access, but not complicated access per definition
	 */
	boolean isOverallResult();
	
	/**
	 * @return If all the elements in the tuple are on the max level - 1..max expect for the last one! Then we call this detail data here
	 * We only aim to expand complicated access beyond this.
	 */
	boolean isDetail();

	
	/**
	 * Check if every tuple elements has only members selected on BASE level
	 * The hierarchy element might be in any level, not necessarily BASE
	 * This will not catch hierarchy nodes needing expand due to hierarchy changes, such as alternative hierarchies a non active hierarchy. Here use getGroupLevel() == getDrillLevel()
	 * 
	 * @return If all the elements / characteristic members are members of the base level
	 */
	boolean hasOnlyBaseMembers();

	/**
	 * Checks if this tuple shares the same elements with a given tuple from the first element up until a given index.
	 *
	 * @param otherTuple
	 * @return The next element index up until both tuples had the same elements (down the same branch) or -1 if they are differing 
	 * even at the level 0 (i.e. different roots). So basically either the index where they diverge or they never diverged (-> tuple sizes) 
	 */
    int equalsUpToIndex(IRsAxisTuple otherTuple);

	/**
	 * This returns uniformity information for the cells of this tuple only: currency unit, scaling
	 * factor and value type. getUniformCurrencyUnit gives null when the unit differs between
	 * cells. Check isValid, or call validate, before relying on the details.
	 */
	IRsAxisTupleDataCellDetails getDataCellDetails();

	
	/**
	 * Per IRsAxisHierarchyTupleInfo, whether this returns an object decides between flat access
	 * and tree access. Callers must handle the case with no object and fall back to flat
	 * navigation.
	 */
	IRsAxisHierarchyTupleInfo getAxisHierarchyInfo();
	
	/**
	 * This is redeclared from Comparable. Sorting of tuples, such as sorting the array from
	 * getTuplesCopy, relies on this ordering. Implementations must keep the Comparable contract:
	 * comparing a tuple with itself gives 0, and swapping the arguments flips the sign.
	 */
	int compareTo(IRsAxisTuple t);

	/**
	 * Check this before sorting by value. When it is false, the cell from getSortingDataCell is
	 * not to be used as a sort key.
	 */
	boolean supportsSortByValue();

	/**
	 * This returns the cell whose value serves as the sort key for this tuple. It is an
	 * IQvDataCell from the query view, not an IRsDataCell of this result set.
	 */
	IQvDataCell getSortingDataCell();

	/**
	 * @return Whether this tuple is action that relevantly describes its context tuple.
	 * The tuple is relevantly described if all characteristics are in all members set as in the context tuple.
	 * All characteristic of the context axis need to be present in this tuple.
	 */
    boolean isEmpty();
	
	/**
	 * returns whether or not this object is the permanent representation of this event
	 * @return yn value
	 * 
	 */
	boolean isPermaObject();

	/**
	 * returns the permanent representation of this object
	 * non permanent object types MUST implement this to point at their permanent buddy object
	 * This should not return an unattached copy object but the real object.
	 * For uniform behaviour of the QV and the result set and the possible caching inside the implementations on an attachment object
	 * this must be provided.
	 * permanent objects return themselves by default.
	 * @return permanent object counter part 
	 */
	IRsAxisTuple getPermaObject();
}
