package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.Row;
import com.sap.ip.me.api.smartsync.RowList;
import com.sap.ip.me.api.smartsync.SmartSyncRuntime;
import com.sap.ip.me.utils.MeIteratorArrayImpl;
import com.sap.ip.me.utils.MeIteratorVectorImpl;

import java.util.Vector;

/**
 * This class represents implementation of the RowList
 * interface using an array of Rows.
 * 
 */
final class RowListImpl extends RowCollectionImpl implements RowList {
	/** The Rows in iteration order */
	private Row[] rowsBySequence;

	/**
	 * Construct RowList object
	 * 
	 * @param it MeIterator containing Rows
	 * @param tr If the iterator containing ChildRows, then this parameter will
	 *            be not null referring to parent TopRow.
	 */
	RowListImpl(MeIterator it, TopRow tr) {
		// Passing null keeps the parent from setting the TopRow, so it is set once, in the loop
		// below.
		super(it, null);
		// The array is sized from elementCount. The parent has already consumed the iterator, so
		// it is reset before this second pass.
		this.rowsBySequence = new Row[it.elementCount()];
		it.reset();
		int i = 0;
		while (it.hasNext()) {
			Row rt = (Row) it.next();

			// If the iterator containing ChildRows, 
			// then set the TopRow in the ChildRow
			if (rt != null && tr != null &&  !rt.getRowDescriptor().isTop()) {
				ChildRow cr = (ChildRow)rt;
				cr.setCachedTopRow(tr);
			}

			rowsBySequence[i] = rt;
			i++;
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public Row get(int index) {
		// An index outside 0 to size()-1 throws an ArrayIndexOutOfBoundsException.
		return rowsBySequence[index];
	}

	/**
	 * {@inheritDoc}
	 */
	public MeIterator iterator() {
		// Iterates in the order of the source iterator, unlike the hash-based parent iterator.
		return new MeIteratorArrayImpl(rowsBySequence);
	}

	/**
	 * {@inheritDoc}
	 */
	public RowList getRowList(Query query) {
		RowList queryResult;
		try {
			// The query runs over the whole store, and only rows equal to one in this list are
			// kept, in query result order. Cost grows with result size times list size.
			queryResult = SmartSyncRuntime.getInstance().getSyncBoDataFacade().getRows(query);
			Vector resultSet = new Vector(queryResult.size());
			MeIterator queryResultIt = queryResult.iterator();
			// Find query result rows in this RowList
			while (queryResultIt.hasNext()) {
				Row row = (Row) queryResultIt.next();
				for (int i = 0; i < rowsBySequence.length; i++) {
					if (row.equals(rowsBySequence[i])) {
						resultSet.addElement(row);
					}
				}
			}
			return new RowListImpl(new MeIteratorVectorImpl(resultSet), null);
		} catch (PersistenceException e) {
			// Only the exception text is carried into the RuntimeException.
			throw new RuntimeException(e.toString());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void sort(SortOrder sortOrder) {
		// TODO Not implemented yet
	}

}
