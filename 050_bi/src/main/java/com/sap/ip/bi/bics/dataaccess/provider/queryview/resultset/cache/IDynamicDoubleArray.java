package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache;

/**
 * specialized interface for dynamic double arrays
 */
public interface IDynamicDoubleArray extends IDynamicArray{

	/**
	 * adds a value to the next position
	 * @param value
	 */
	void add(double value);
	
	/**
	 * sets a value at the position specified. 
	 * Array scaling by adding a new paging area will be done here, if necessary. 
	 * @param position
	 * @param value
	 */
	void set(int position, double value);
	
	/**
	 * returns the requested value, regardless of current cursor position. 
	 * table swapping between memory and disk will be done here, if necessary. 
	 * @param position
	 * @return
	 */
	double get(int position);
	
	/**
	 * returns the value at the current cursor position and then moves cursor by one step.
	 * @return
	 */
	double next();
}
