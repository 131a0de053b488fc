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
 * Represents a result of a query view axis.
 *
 * @see <code>IQvAxis</code>
 */
public interface IRsAxis extends IRsContext, IRsDataEntry {

	/**
	 * Get number of tuples on this axis.
	 *
	 * @return number of tuples on this axis
	 */
	int size();

	/**
	 * Get the data count of this axis.
	 *
	 * @return data count
	 */
	int getDataCount();

	/**
	 * Get all results of this axis
	 *
	 * @return all results of this axis
	 */
	@Deprecated
	IUnmodifiableList<IRsAxisTuple> getTuples();

	/**
	 * Get tuples as iterator
	 * 
	 * @return tuples' iterator
	 */
	Iterator<? extends IRsAxisTuple> getTuplesIterator();

	/**
	 * 
	 * @param startIndex
	 *            start tuple search at this tuple index
	 * @return iterator starting at startIndex
	 */
	Iterator<? extends IRsAxisTuple> getTuplesIterator(int startIndex);

	/**
	 * Get number of current valid tuples for this result set
	 *
	 * @return number of tuples
	 */
	public int getTuplesCount();

	/**
	 * Get all tuples of this axis
	 *
	 * @return all tuples of this axis
	 */
	IRsAxisTuple[] getTuplesCopy();

	/**
	 * Get tuple at index.
	 * <p>
	 * <i>WARNING </i>: This method does not do any range checking and takes no locks for performance reasons!
	 * </p>
	 *
	 * @param index 0 <= index < size()
	 * @return tuple at index or null if the tuple at index does not exist anymore (use search() to figure out)
	 * @see IRsAxis#size()
	 */
	IRsAxisTuple getTuple(int index);

	/**
	 * 
	 * @param listMembers iterator of IQvCharacteristicMembers
	 * 
	 * @return the character AxisTupleElement representing the passed list of members or null
	 */
	IRsAxisTupleElement searchTupleElement(Iterator<IQvCharacteristicMember> listMembers);
	
	/**
	 * 
	 * @param member IQvCharacteristicMember
	 * 
	 * @return the character AxisTupleElement representing the passed member or null
	 */
	IRsAxisTupleElement searchTupleElement(IQvCharacteristicMember member);

	/**
	 * 
	 * @param listMembers list of IQvCharacteristicMembers
	 * 
	 * @return the character AxisTupleElement representing the passed list of members or null
	 */
	IRsAxisTupleElement searchTupleElement(List<IQvCharacteristicMember> listMembers);

	/**
	 * Return the roots of the axis
	 * 
	 * @deprecated Use getRootsIterator
	 * @return roots , always non-null
	 */
	@Deprecated
	Iterator<IRsAxisTupleElement> getRoots();

	/**
	 * Return the roots of the axis
	 * 
	 * @return iterator
	 */
	Iterator<? extends IRsAxisTupleElement> getRootsIterator();

	/**
	 * Return the roots of the axis. This is basically only there for compatibility reasons
	 * and should not be used.
	 * 
	 * @deprecated use getRoots()
	 * @return root (only the first root), always non-null, but could be out of date
	 */
	@Deprecated
	List<IRsAxisTupleElement> getRootsList();

	/** return the associated QueryView axis */
	IQvAxis getAxis();

	/** Get the opposite RS axis*/
	IRsAxis getOtherRsAxis();

	/**
	 * 
	 * Get the number of data entry IRsAxisTuple added for this result set
	 * 
	 * @see addDataEntryTuple
	 * 
	 * @return number of tuples needed for data enty in this result set, otherwise 0
	 */
	int getDataEntryTuplesCount();

	/**
	 * Get the IRsAxisTuple added for data entries for this result set
	 * 
	 * @return list of IRsAxisTuple
	 */
	@Deprecated
	IModifiableList<? extends IRsAxisTuple> getDataEntryTuples();

	/**
	 * 
	 * Get the nth IRsAxisTuple added for data entry for this result set
	 * 
	 * @param idx index
	 * @return IRsAxisTuple at index idx, otherwise null
	 */
	IRsAxisTuple getDataEntryTuple(int idx);

	/**
	 * 
	 * Add an IRsAxisTuple for data entry for this result set. Call this method when
	 * the tuples on this axis have been read.
	 * 
	 * @param dataEntryTuple add tuple for data entry to this result set
	 */
	void addDataEntryTuple(IRsAxisTuple dataEntryTuple);

	/**
	 * 
	 * Get extra Tuples that are added if input capabilities are available
	 * these are the ones that should be shown to the application. getTuples()
	 * should not be used by the client in any case
	 * 
	 * @return iterator of tuples added for data entry, otherwise no tuples
	 */
	Iterator<? extends IRsAxisTuple> getDataEntryTuplesIterator();

	/**
	 * Create a new data entry tuple.
	 * 
	 * @return new data entry tuple.
	 */
	IRsAxisTuple createDataEntryTuple();

	/**
	 * Return all members of a certain characteristic that are on this result
	 * set axis.
	 * 
	 * @deprecated Use getMembersIterator
	 * @param characteristic
	 *            The characteristic for which the members are requested.
	 * @return The collection containing the characteristic members on this
	 *         axis.
	 */
	@Deprecated
	Collection<IQvCharacteristicMember> getMembers(IQvCharacteristic characteristic);

	/**
	 * Return all members of a certain characteristic that are on this result
	 * set axis.
	 * 
	 * @param characteristic
	 *            The characteristic for which the members are requested.
	 * @return The iterator over the characteristic members on this
	 *         axis.
	 */
	Iterator<? extends IQvCharacteristicMember> getMembersIterator(IQvCharacteristic characteristic);

}
