package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache;

/**
 * Primitive double variant, used for numeric structure members, with NaN standing for SQL NULL.
 */
public interface IDynamicDoubleArray extends IDynamicArray {

	/**
	 * Adds a new entry.
	 * 
	 * @param value
	 */
	void add(final double value);

	/**
	 * Allows to set an existing double value.
	 * 
	 * @param position
	 * @param value
	 */
	void set(final int position, final double value);

	/**
	 * Returns a double value for a given index.
	 * 
	 * @param position
	 *            index of the array
	 * @return double value
	 */
	double get(final int position);

	/**
	 * Returns the current value of the cursor.
	 * 
	 * @return
	 */
	double next();

}
