package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.impl;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.IDynamicDoubleArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Backed by double chunks of DynamicArrayBase.size; slots never written read as 0.0.
 */
public class DynamicDoubleArray extends DynamicArrayBase implements IDynamicDoubleArray {

	private final List<double[]> list = new ArrayList<double[]>();

	/**
	 * Constructor
	 *
	 * @param name
	 */
	public DynamicDoubleArray(String name) {
		super(name);
	}

	/**
	 * Constructor, specifying the size of the inner arrays
	 *
	 * @param name
	 * @param initsize
	 */
	public DynamicDoubleArray(String name, int initsize) {
		super(name, initsize);
	}

	/**
	 * Adds the value to the array
	 *
	 * @param value
	 */
	public void add(double value) {
		// Only add moves lastPos; set leaves it unchanged.
		this.set(++lastPos, value);
	}

	/**
	 * Sets the value at position pos of the array
	 *
	 * @param pos
	 * @param value
	 */
	public void set(int pos, double value) {
		int arrayNumber, arrayPosition;
		arrayNumber = getArrayNumber(pos);
		arrayPosition = getArrayPosition(pos);

		// Allocates every missing chunk up to the one holding pos, so setting position 2500 with
		// size 1000 on an empty array creates 3 chunks.
		while (arrayNumber >= list.size()) {
			list.add(new double[size]);
		}

		list.get(arrayNumber)[arrayPosition] = value;
	}

	/**
	 * Gets the value stored at 'pos' of the array
	 *
	 * @param pos
	 */
	public double get(int pos) {
		// Only negative positions and positions past the allocated chunks throw; an unwritten slot
		// inside a chunk returns 0.0.
		if (pos < 0) {
			throw new ArrayIndexOutOfBoundsException(pos);
		}

		int arrayNumber = getArrayNumber(pos);
		int arrayPosition = getArrayPosition(pos);

		if (arrayNumber >= list.size()) {
			throw new ArrayIndexOutOfBoundsException(pos);
		}
		return list.get(arrayNumber)[arrayPosition];
	}

	/**
	 * Gets the next element of a 'set'
	 */
	public double next() {
		// Advances before reading, so the first call after a reset reads position 0.
		cursorPos++;
		return get(cursorPos);
	}

}
