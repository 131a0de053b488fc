/*
 * Keeps one counter per range index in a map, and each index seen for the first time starts at the
 * number given to the constructor.
 */
package com.sap.ip.bi.sdk.util.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out consecutive numbers, each range (an index) counting on its own
 * from the first number.
 */
public class BINumberRange {

	private final int first;
	private final Map next = new HashMap();

	public BINumberRange(int first) {
		this.first = first;
	}

	/** The next number of the range. */
	public int getNext(int range) {
		Integer key = Integer.valueOf(range);
		Integer number = (Integer) next.get(key);
		// For example, with first set to 1, getNext(7) returns 1 and then 2, while getNext(3)
		// still starts at 1.
		int n = number == null ? first : number.intValue();
		next.put(key, Integer.valueOf(n + 1));
		return n;
	}

	/** Every range starts again at the first number. */
	public void reset() {
		next.clear();
	}
}
