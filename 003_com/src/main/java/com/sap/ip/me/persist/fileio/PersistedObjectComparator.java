/*
 * Orders persisted objects, or raw values standing in for them, by a query's sort order. Without
 * an order it compares entity keys. A single order reads the attribute at the descriptor's
 * position and uses the inherited compareTo, swapping operands by direction. A multiple order
 * tries its sub-orders in turn until one gives a non-zero result. The constructors resolve the
 * class descriptor from a query or class type through the runtime.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.MultipleSortOrder;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.SingleSortOrder;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.api.services.MeIterator;

public final class PersistedObjectComparator extends AbstractMeComparator {

	private final SortOrder		sortOrder;
	private final ClassDescriptor	desc;

	public PersistedObjectComparator(PersistenceRuntime runtime, Query query) throws PersistenceException {
		this(runtime, query.getClasstype(), query.getSortOrder());

	}

	public PersistedObjectComparator(PersistenceRuntime runtime, String classtype, SortOrder sortOrder) throws PersistenceException {
		this(runtime.getClassDescriptor(classtype), sortOrder);
	}

	public PersistedObjectComparator(ClassDescriptor desc, SortOrder sortOrder) {
		this.sortOrder = sortOrder;
		this.desc = desc;
	}

	/**
	 * Default - no specification
	 */
	public PersistedObjectComparator() {
		// With no descriptor, only the key comparison used for a null sort order has what it
		// needs.
		this.sortOrder = null;
		desc = null;
	}

	/**
	 * Either side may be a PersistedObject or a plain String key, so a key string can be compared
	 * directly against stored objects.
	 */
	private int compareByKey(Object o1, Object o2) {

		String k1 = (o1 instanceof PersistedObject) ? ((PersistedObject) o1).getEntityKey()
				: (String) o1;
		String k2 = (o2 instanceof PersistedObject) ? ((PersistedObject) o2).getEntityKey()
				: (String) o2;

		return (k1.compareTo(k2));
	}

	public int compare(Object o1, Object o2, SortOrder sortOrder) {
		if (sortOrder == null) {
			return compareByKey(o1, o2);
		}

		if (!sortOrder.isMultiple()) {

			SingleSortOrder singleSortOrder = (SingleSortOrder) sortOrder;

			// A non-PersistedObject operand is taken as the attribute value itself, which lets a
			// search value be compared against objects.
			o1 = (o1 instanceof PersistedObject) ? ((PersistedObject) o1).getAttribute(desc
					.getPosition(singleSortOrder.getAttributeDescriptor())) : o1;
			o2 = (o2 instanceof PersistedObject) ? ((PersistedObject) o2).getAttribute(desc
					.getPosition(singleSortOrder.getAttributeDescriptor())) : o2;

			return singleSortOrder.isAscending() ? super.compareTo(o2, o1) : super.compareTo(o1,
					o2);
		} else {
			MultipleSortOrder multipleSortOrder = (MultipleSortOrder) sortOrder;
			MeIterator itr = multipleSortOrder.getSortOrders();
			// The first sub-order with a non-zero result decides; if all tie, the objects compare
			// equal.
			while (itr.hasNext()) {

				SortOrder sub_sortOrder = (SortOrder) itr.next();
				int sub_ret = compare(o1, o2, sub_sortOrder);
				if (sub_ret == 0)
					continue;
				return sub_ret;
			}
			return 0;
		}
	}

	public int compare(Object o1, Object o2) {
		return this.compare(o1, o2, sortOrder);
	}

	/**
	 * Equality is by identity, so two comparators with the same sort order are not equal.
	 */
	public boolean equals(Object obj) {
		return obj == this;
	}
}
