package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.SmartSyncRuntime;
import com.sap.ip.me.api.smartsync.SyncBo;
import com.sap.ip.me.api.smartsync.SyncBoList;
import com.sap.ip.me.utils.MeIteratorArrayImpl;
import com.sap.ip.me.utils.MeIteratorVectorImpl;

import java.util.Vector;

/**
 * Implementation for SyncBoList.
 *
 */
final class SyncBoListImpl extends SyncBoCollectionImpl implements SyncBoList {
	/**
	 * Snapshot of the elements in the order the source iterator delivered them; get, iterator and
	 * getSyncBoList read only this array.
	 */
	private final SyncBo[] orderedSyncBos;

	/**
	 * Construct a SyncBoList (MeCollection of SyncBo) out of a MeIterator
	 * (SyncBo). The collection retains the order of the elements contained
	 * in the supplied iterator.
	 *
	 * @param syncBoIterator		MeIterator containing SyncBo iterator.
	 */
	SyncBoListImpl (MeIterator syncBoIterator) {
		super (syncBoIterator);
		// Sized from elementCount, so the iterator must yield exactly that many elements: more
		// overflows the array, fewer leaves null slots at the end.
		orderedSyncBos = new SyncBo[syncBoIterator.elementCount ()];

		int i = 0;

		// Rewinds so copying starts at the first element, whatever position the superclass
		// constructor left the iterator in.
		syncBoIterator.reset ();

		while (syncBoIterator.hasNext ()) {
			// Every element must be a TopRow, otherwise the cast throws ClassCastException.
			orderedSyncBos[i++] = ((TopRow)syncBoIterator.next ()).getSyncBoImpl ();
		}
	}

	/**
	 * Get element specified by index.
	 *
	 */
	public SyncBo get (int index) {
		return orderedSyncBos [index];
	}

	/** 
	 * Use to iterate over sorted and filtered collection content.
	 * @return MeIterator
	 */
	public MeIterator iterator () {
		return new MeIteratorArrayImpl (orderedSyncBos);
	}

	/**
	 * Sorting is not supported; this method does nothing.
	 */
	public void sort (SortOrder sortOrder) {};

	/**
	 * Retrieve SyncBo instances satisfying query.  The returned collection only
	 * contains SyncBo instances which are within this collection.
	 *
	 * @param query	Query restricting presence of instances in the returned collection.
	 * @return	SyncBoList
	 */
	public SyncBoList getSyncBoList (Query query) {
		try {
			SyncBoList queriedObjects = SmartSyncRuntime.getInstance ()
			                                            .getSyncBoDataFacade ()
			                                            .getSyncBos (query);

			Vector resultSet = new Vector (queriedObjects.size ());

			MeIterator queryResultIt = queriedObjects.iterator ();
			while (queryResultIt.hasNext ()) {
				TopRow topRow = ((SyncBoProxy)queryResultIt.next ()).getRow ();
				// The result follows the query's order, not this list's, and a result equal to
				// several entries here is added once per match. Top rows are compared, as the query
				// builds new SyncBo instances, and the new list is built from top rows.
				for (int i=0; i<orderedSyncBos.length; i++) {
					if (topRow.equals (((SyncBoProxy)orderedSyncBos[i]).getRow ())) {
						resultSet.addElement (topRow);
					}
				}
			}
			return new SyncBoListImpl (new MeIteratorVectorImpl (resultSet));
		}
		catch (PersistenceException persEx) {
			// Only the exception text is kept; the PersistenceException is not chained as the
			// cause.
			throw new RuntimeException (persEx.toString ());
		}
	}
}
