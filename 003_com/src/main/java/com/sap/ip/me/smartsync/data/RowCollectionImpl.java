package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.Row;
import com.sap.ip.me.api.smartsync.RowCollection;
import com.sap.ip.me.smartsync.util.Constants;
import com.sap.ip.me.utils.MeIteratorHashImpl;

import java.util.Hashtable;

/**
 * This class represents implementation of the RowCollection interface
 * using a Hashtable of Row objects keyed by their SyncKey.
 * 
 */
class RowCollectionImpl implements RowCollection {
	/** Hash Table holding the Rows of the SyncKey */
	private final Hashtable rowsByKey;
	
	/**
	 * Construct RowCollection object
	 * 
	 * @param it MeIterator containing Rows
	 * @param tr If the iterator containing ChildRows, then this parameter will
	 *            be not null referring to parent TopRow.
	 */
	RowCollectionImpl(MeIterator it, TopRow tr) {
		// An empty iterator shares Constants.EMPTY_HASH instead of allocating a table. The loop
		// consumes the iterator, so anyone reading it again must reset it.
		this.rowsByKey = it.elementCount() > 0 ? new Hashtable(it.elementCount()) : Constants.EMPTY_HASH;
		while (it.hasNext()) {
			Row rt = (Row) it.next();

			// If the iterator containing ChildRows,
			// then set the TopRow in the ChildRow
			if (rt != null && tr != null &&  !rt.getRowDescriptor().isTop()) {
				// The TopRow is set only on child rows, and only when tr is given.
				ChildRow cr = (ChildRow)rt;
				cr.setCachedTopRow(tr);

			}

			// Rows with the same sync key replace each other, and the last one wins.
			rowsByKey.put(rt.getSyncKey(), rt);
		}
	}

	/**
	 * Construct RowCollection object
	 * 
	 * @param rowsByKey the Rows keyed by their SyncKey; null yields an empty
	 *            collection
	 */
	RowCollectionImpl(Hashtable rowsByKey) {
		if (rowsByKey == null) {
			this.rowsByKey = Constants.EMPTY_HASH;
		} else {
			// The table is used as given, not copied.
			this.rowsByKey = rowsByKey;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public int size() {
		return rowsByKey.size();
	}

	/**
	 * {@inheritDoc}
	 */
	public Row get(Object key) {
		return (Row) rowsByKey.get(key);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean contains(Object key) {
		return rowsByKey.containsKey(key);
	}

	/**
	 * {@inheritDoc}
	 */
	public MeIterator iterator() {
		return new MeIteratorHashImpl(rowsByKey);
	}
}
