/*
 * Compares ignoring case and breaks ties case-sensitively, so "A" sorts before "a" (65 < 97) and
 * only identical strings compare equal.
 */
package com.sap.ip.me.api.pios.impl.util;

import java.util.Comparator;

/**
 * Orders strings alphabetically, ignoring case; strings that differ only in
 * case keep their natural order.
 */
public class StringComparator implements Comparator<String> {

	public int compare(String s1, String s2) {
		int result = s1.compareToIgnoreCase(s2);
		return result != 0 ? result : s1.compareTo(s2);
	}
}
