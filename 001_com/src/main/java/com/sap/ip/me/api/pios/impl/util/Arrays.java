/*
 * Sorts string arrays in place with StringComparator through java.util.Arrays, whose object sort
 * is stable; the class has no instances.
 */
package com.sap.ip.me.api.pios.impl.util;

/**
 * Array helpers of the peripheral support.
 */
public final class Arrays {

	private Arrays() {}

	/**
	 * Sorts the strings in the order of the comparator.
	 */
	public static void sort(String[] strings, StringComparator comparator) {
		java.util.Arrays.sort(strings, comparator);
	}
}
