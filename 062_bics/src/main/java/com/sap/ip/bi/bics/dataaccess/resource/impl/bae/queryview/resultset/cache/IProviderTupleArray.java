package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache;

import java.util.List;

/**
 * String tuple values addressed by tuple index and element index, plus removal of an index range;
 * getStructurePosition returns only 0 or 1.
 */
public interface IProviderTupleArray {

	/**
	 * Returns the value for a specified element and Tuple.
	 * 
	 * @param tupleIndex
	 * @param elementIndex
	 * @return tuple value
	 */
	String getTupleElementValue(int tupleIndex, int elementIndex);

	/**
	 * Removes element from array.
	 * 
	 * @param start
	 *            index of the element
	 * @param end
	 */
	void removeElementsFromArray(int start, int end);

	/**
	 * Returns number of tuples.
	 * 
	 * @return tuple count
	 */
	int getTuplesCount();

	/**
	 * The Position of the structure in map x e {0,1}.
	 * 
	 * @return 0 if structure is in map x else 1
	 */
	int getStructurePosition();

	/**
	 * Returns characteristics names.
	 * 
	 * @return characteristic names (key, text)
	 */
	List<String> getCharacteristicNames();
	
}
