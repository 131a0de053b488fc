package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.impl;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.IDynamicArray;

/**
 * Values live in a list of fixed-size chunks, so growing never copies existing values.
 */
public abstract class DynamicArrayBase implements IDynamicArray {

	/**
	 * Per instance, so the two-argument constructor sets the chunk size of this array only.
	 */
	protected int size = 1000;
	protected String name;
	/**
	 * Both start at -1: cursorPos before the first next(), lastPos when nothing has been added.
	 */
	protected int cursorPos;
	protected int lastPos;

	/**
	 * Constructor, also setting the size of the inner arrays
	 *
	 * @param name
	 * @param initsize
	 */
	public DynamicArrayBase(String name, int initsize) {
		this(name);
		this.size = initsize;
	}

	/**
	 * Constructor - array is constructed with the default size
	 *
	 * @param name
	 */
	public DynamicArrayBase(String name) {
		this.name = name;
		this.cursorPos = -1;
		this.lastPos = -1;
	}

	/**
	 * Gets the name of the array 'set'
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Gets the index of the inner array (within the list) in which the value
	 * for the position pos is stored
	 *
	 * @param pos
	 */
	protected int getArrayNumber(int pos) {
		// With size 1000, position 2500 is in chunk 2 at offset 500.
		return pos / size;
	}

	/**
	 * Gets the position in the inner array
	 *
	 * @param pos
	 */
	protected int getArrayPosition(int pos) {
		return pos % size;
	}

	public void resetCursor() {
		this.cursorPos = -1;
	}

	public int getCursorPosition() {
		return this.cursorPos;
	}

	public int getLastCursorPosition() {
		return this.lastPos;
	}

	public void setCursorToLastPosition() {
		// One before the last position, so the next next() returns the last added value.
		this.cursorPos = this.lastPos - 1;
	}

}
