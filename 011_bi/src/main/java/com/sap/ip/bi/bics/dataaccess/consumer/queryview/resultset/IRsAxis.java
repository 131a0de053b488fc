package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A service  class that handles access to a result set axis.
 * On an <code>IRsAxis</code> you can browse through the tuples and the
 * hierarchy of each axis characteristic (root level of hierarchy only).
 * The structure of an axis is like a graph and also contains the references to the dataCells of the result set. 
 */
public interface IRsAxis extends IRsContext , IRsDataEntry  {
	
	/**
	 * @return The number of axes tuples.
	 */
    int size();

	/**
	 * @return The data count of this axis.
	 */
	int getDataCount();
		
	/**
	 * @return All access relevant tuples of this  <code>IRsAxis</code>.
	 * 
	 * @deprecated Because of a possibly huge number of tuples, use
	 *             <code>IRsAxis.getTuple(int)</code> or
	 *             <code>getTupleIterator()</code> instead.
	 */
	@Deprecated
	IUnmodifiableList<IRsAxisTuple> getTuples();

	/**
	 * Returns an <code>Iterator</code> to smartly iterate over all relevant tuples of this <code>IRsAxis</code>.
	 * The tuples returned are always access relevant, all low level tuples, that will never be accessed, will be omitted.
	 * 
	 * @return The tuple iterator.
	 * @deprecated Because of a possibly huge number of tuples, use
	 *             <code>IRsAxis.getTuple(int)</code> or
	 *             <code>getTupleIterator(int start)</code> instead.
	 */
	@Deprecated
	Iterator<? extends IRsAxisTuple> getTuplesIterator();

	/**
	 * Returns an <code>Iterator</code> to smartly iterate over all relevant tuples of this <code>IRsAxis</code> starting at a specific index.
	 * The tuples returned are always access relevant, all low level tuples, that will never be accessed, will be omitted.
	 *
	 * @param startIndex The index to where to start. 
	 * @return The iterator will never contain elements before this index. 
	 * @deprecated Because of a possibly huge number of tuples, use
	 *             <code>IRsAxis.getTuple(int)</code> instead.
	 */
	@Deprecated
	Iterator<? extends IRsAxisTuple> getTuplesIterator(int startIndex);
	
	/**
	 * @return The number of tuples
	 */
	int getTuplesCount();
	
	/**
	 * @return A copy of the tuples that can be used for sorting for instance, but not 
	 * modifications. The list will be length getTuplesCount()
	 * @deprecated keeps the whole list -> use getTupleIterator or iterate based on index
	 */
	
	@Deprecated
	IRsAxisTuple[] getTuplesCopy();
	
	/**
	 * Returns the tuple of the given index. If the index is out of range then <code>null</code> is returned.
	 *
	 * @param index : The index to where to get the tuple. Indices remain consistent over time.   
	 * @return The tuple element or null
	 */
	IRsAxisTuple getTuple(int index);

	/**Searches for a tuple element with the same characteristic members,
	 * starting at the current element.
	 * Please keep in mind this method could be slow if being used on big trees.
	 */
	IRsAxisTupleElement searchTupleElement(Iterator<IQvCharacteristicMember> characteristicMembers);

	/**
	 * Searches for an tuple element, where the given characteristic member
	 * is contained in. 
	 * Since the characteristic of a member is unique within a result set axis 
	 * (a characteristic could appear only once in one axis) this method 
	 * searches only on the characteristic node, that belongs to the given
	 * characteristic member. 
	 * Searching is done only on the tuples, which are known and cached in the
	 * axis tree, non-known members will not be loaded from BICS for this search. 
	 * @return The tuple element or null. 
	 */
	IRsAxisTupleElement searchTupleElement(IQvCharacteristicMember characteristicMember);
	
	/**Searches for a tuple element with the same characteristic members,
	 * starting at the current element.
	 * Please keep in mind this method could be slow if being used on big trees.
	 */
	IRsAxisTupleElement searchTupleElement(List<IQvCharacteristicMember> characteristicMembers);

	/**
	 * @return All root tuple elements, one for each available characteristic.
	 * @deprecated Because of a possibly huge number of tuple elements, use
	 *             <code>IRsAxis.getRootsList()</code> or
	 *             <code>getRootsIterator()</code> instead.
	 */
	@Deprecated
	Iterator<IRsAxisTupleElement> getRoots();

	/**
	 * Returns an <code>Iterator</code> to smartly iterate over all roots of this <code>IRsAxis</code>.
	 * The elements returned are always access relevant.
	 * 
	 * @return The root tuple element iterator.
	 */
	Iterator<? extends IRsAxisTupleElement> getRootsIterator();
	
	
	/**
	 * @return All root tuple elements, one for each available characteristic.
	 */
	@Deprecated
	List<IRsAxisTupleElement> getRootsList();

	/**
	 * @return The IQvAxis associated with this axis.
	 */
	IQvAxis getAxis();
	
	/**
	 * @return The other axis in this result set. If this is the row axis queried then the column axis is returned or vice versa.
	 */
	IRsAxis getOtherRsAxis();

	/**
	 * @return The number of result set axes tuples created for data entry.
	 */
	int getDataEntryTuplesCount();
	
	/**
	 * @return The result set axes tuples created for data entry.
	 * @deprecated if modification is neeed this will deadlock -> use getDataEntryTuplesCount() and get methods
	 */
	@Deprecated
	IModifiableList<? extends IRsAxisTuple> getDataEntryTuples();
	
	/**
	 * Returns the tuple of the given index. If the index is out of range then <code>null</code> is returned.
	 *
	 * @param index : The index to where to get the tuple. Indices remain consistent over time.   
	 * @return The tuple element or null
	 */
	IRsAxisTuple getDataEntryTuple(int index);
	
	/**
	 * Adds a result set axes tuple created for data entry.
	 */
	void addDataEntryTuple(IRsAxisTuple axisTuple);

	/**
	 * Returns an <code>Iterator</code> to iterare over all tuples created for
	 * data entry.
	 */
	Iterator<? extends IRsAxisTuple> getDataEntryTuplesIterator();

	/**
	 * Creates a result set axes tuple created for data entry.
	 */
	IRsAxisTuple createDataEntryTuple();
	

	/**
	 * Returns the characteristic members of an axis for a specific characteristic  
	 * @param characteristic Characteristic for which the members should be returned
	 * @return The members of the characteristic.
	 * @deprecated should not be returning full list of values, iterate in pages
	 */
	@Deprecated
	Collection<IQvCharacteristicMember> getMembers(IQvCharacteristic characteristic);
	
	/**
	 * Returns the characteristic members of an axis for a specific characteristic
	 * @param characteristic Characteristic for which the members should be returned
	 * @return An interator of members.
	 */
	Iterator<? extends IQvCharacteristicMember> getMembersIterator(IQvCharacteristic characteristic);
}
