package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache;

/**
 * Object counterpart of IDynamicDoubleArray: get reads by position without moving the cursor,
 * while next reads at the cursor and then advances it.
 */
public interface IDynamicObjectArray<T> extends IDynamicArray {

	/**
	 * adds a value to the next position
	 * @param value
	 */
	void add(T value);
	
	/**
	 * sets a value at the position specified. 
	 * Array scaling by adding a new paging area will be done here, if necessary. 
	 * @param position
	 * @param value
	 */
	void set(int position, T value);
	
	/**
	 * returns the requested value, regardless of current cursor position. 
	 * table swapping between memory and disk will be done here, if necessary. 
	 * @param position
	 * @return
	 */
	T get(int position);
	
	/**
	 * returns the value at the current cursor position and then moves cursor by one step.
	 * @return
	 */
	T next();

}
