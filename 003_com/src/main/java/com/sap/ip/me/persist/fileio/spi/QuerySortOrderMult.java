/*
 * Sorts by several keys in priority order, consulting each single sort order in turn.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.spi.persist.IMultipleSortOrder;
import com.sap.ip.me.spi.persist.ISingleSortOrder;
import com.sap.ip.me.utils.MeIteratorArrayImpl;

public class QuerySortOrderMult implements QuerySortOrder, IMultipleSortOrder {
	final QuerySortOrderSingle sortOrders[];

	public QuerySortOrderMult(QuerySortOrderSingle sortOrders[]) {
		this.sortOrders = sortOrders;
	}

	public ISingleSortOrder[] getISingleSortOrderArray() {
		return sortOrders;
	}

	public MeIterator getSortOrders() {
		return new MeIteratorArrayImpl(sortOrders);
	}

	public boolean isMultiple() {
		return true;
	}

	/**
	 * The first non-zero result decides: if the first key compares equal and the second gives -3,
	 * the result is -3. Equality on every key, or having no keys, gives 0.
	 */
	public int compare(Object o1, Object o2) {
		int result = 0;
		for (int x = 0; x < sortOrders.length; x++) {
			result = sortOrders[x].compare(o1, o2);
			if (result != 0) {
				break;
			}
		}
		return result;
	}

	/**
	 * Parts are written back to back with no separator between them.
	 */
	public void append(int detailLevel) {
		Log.append('(');

		for (int x = 0, m = sortOrders.length; x < m; x++) {
			sortOrders[x].append(detailLevel);
		}

		Log.append(')');
	}
}
