package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache;

/**
 * Object variant, used for characteristic members and for date and character structure members.
 */
public interface IDynamicObjectArray<T> extends IDynamicArray {

	/**
	 * Adds a new entry.
	 * 
	 * @param value
	 */
	void add(final T value);

	/**
	 * Allows to set an existing value.
	 * 
	 * @param position
	 * @param value
	 */
	void set(final int position, final T value);

	/**
	 * Returns the value for a given index.
	 * 
	 * @param position
	 *            index of the array
	 * @return value
	 */
	T get(final int position);

	/**
	 * Returns the current value of the cursor.
	 * 
	 * @return
	 */
	T next();

}
