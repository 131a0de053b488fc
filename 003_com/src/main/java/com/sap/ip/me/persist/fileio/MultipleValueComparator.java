/*
 * Orders MultipleValue objects for sorting. Without a sort order it compares the String stored
 * under "key". A multiple sort order applies its sub-orders in turn until one differs. A single
 * order reads the named attribute from both values and passes them to the inherited compareTo,
 * swapping the operands by direction.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.query.MultipleSortOrder;
import com.sap.ip.me.api.persist.query.SingleSortOrder;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.api.services.MeIterator;

public final class MultipleValueComparator extends AbstractMeComparator {
	private final SortOrder sortOrder;
	public static final String DEFAULT_KEY = "key";

	public MultipleValueComparator() {
		this(null);
	}

	public MultipleValueComparator(SortOrder sortOrder) {
		this.sortOrder = sortOrder;
	}

	public int compare(SortOrder sortOrder, Object o1, Object o2) {
		if (sortOrder == null) {
			// Compare by key.
			String s1 = (String) ((MultipleValue) o1).get(DEFAULT_KEY);
			String s2 = (String) ((MultipleValue) o2).get(DEFAULT_KEY);
			// A missing "key" entry on the first operand throws here.
			return s1.compareTo(s2);
		}
		if (sortOrder.isMultiple()) {
			int result = 0;
			MultipleSortOrder multipleSortOrder = (MultipleSortOrder) sortOrder;
			MeIterator itr = multipleSortOrder.getSortOrders();
			// Reset first so a reused iterator starts at the first sub-order; the result is 0 when
			// every sub-order ties.
			itr.reset();
			while (itr.hasNext()) {
				SortOrder sub_sortOrder = (SortOrder) itr.next();
				result = compare(sub_sortOrder, o1, o2);
				if (result != 0) {
					return result;
				}
			}
			return result;
		} else {
			SingleSortOrder singleSortOrder = (SingleSortOrder) sortOrder;
			String attribute_name = singleSortOrder.getAttributeDescriptor().getName();

			Object c1 = ((MultipleValue) o1).get(attribute_name);
			Object c2 = ((MultipleValue) o2).get(attribute_name);
			return singleSortOrder.isAscending() ? super.compareTo(c2, c1) : super.compareTo(c1, c2);
		}
	}

	public int compare(Object o1, Object o2) {
		return this.compare(sortOrder, o1, o2);
	}
}
