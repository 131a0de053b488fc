/*
 * Checks that iterators of MeTreeSetImpl, ordered by a comparator that compares Integer values,
 * return every element in ascending order. This also holds when a new iterator is taken after an
 * earlier one stopped partway, and when one iterator is used inside the loop of another. The
 * helper set builds a set from ints, and all joins an iterator's remaining elements with single
 * spaces.
 */
package com.sap.ip.me.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.ip.me.api.services.MeComparator;
import com.sap.ip.me.api.services.MeIterator;

import org.junit.jupiter.api.Test;

/**
 * Iterators of the tree set return all elements in order.
 */
class MeTreeSetImplTest
{
	private static MeTreeSetImpl set(int... values)
	{
		MeTreeSetImpl set = new MeTreeSetImpl(new MeComparator() {
			public int compare(Object o1, Object o2) { return ((Integer)o1).compareTo((Integer)o2); }
		});
		for (int v : values) set.add(Integer.valueOf(v));
		return set;
	}

	private static String all(MeIterator it)
	{
		StringBuffer sb = new StringBuffer();
		while (it.hasNext()) sb.append(it.next()).append(' ');
		// The loop leaves a space after the last element, so trim makes "1 2 3" match exactly.
		return sb.toString().trim();
	}

	@Test
	void iteratesInOrder()
	{
		assertEquals("1 2 3 4 5", all(set(3, 1, 4, 2, 5).iterator()));
	}

	@Test
	void newIteratorReturnsAllElementsAfterAnEarlierOneStoppedPartway()
	{
		MeTreeSetImpl set = set(1, 4, 3, 2);
		MeIterator first = set.iterator();
		first.next();
		first.next();
		assertEquals("1 2 3 4", all(set.iterator()));
	}

	@Test
	void nestedIteratorsEachReturnAllElements()
	{
		MeTreeSetImpl set = set(2, 1, 3);
		StringBuffer sb = new StringBuffer();
		for (MeIterator outer = set.iterator(); outer.hasNext();)
			sb.append(outer.next()).append(':').append(all(set.iterator())).append(' ');
		// Each outer element is followed by a full inner pass, so "1:1 2 3" repeated for 2 and 3
		// shows the inner iterators left the outer one's position alone.
		assertEquals("1:1 2 3 2:1 2 3 3:1 2 3", sb.toString().trim());
	}
}
