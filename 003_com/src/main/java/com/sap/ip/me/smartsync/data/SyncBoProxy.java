/*
 * Wraps one TopRow and the persistence adapter that stores it, and exposes them as a SyncBo. Most
 * operations open a transaction on the adapter, delegate to the top row, commit, and then return
 * the top row's result. A finally block rolls back whenever the commit was not reached. A few
 * plain reads (sync state, descriptor, sync key, timestamp, the top row itself) and
 * verifyOperation call the top row directly with no transaction. SyncBoListImpl uses getRow() to
 * compare proxies by their underlying top row.
 */
package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.smartsync.InvalidDescriptorException;
import com.sap.ip.me.api.smartsync.ModificationNotAllowedException;
import com.sap.ip.me.api.smartsync.PositionStatusType;
import com.sap.ip.me.api.smartsync.ProcessingStatusType;
import com.sap.ip.me.api.smartsync.Row;
import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.RowCollection;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.smartsync.RowList;
import com.sap.ip.me.api.smartsync.StatusType;
import com.sap.ip.me.api.smartsync.SyncBo;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncState;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.persadp.Transaction;

import java.math.BigInteger;

/**
 * Class implementing all business data methods, delegating to a corresponding implementation
 * operating within a database transaction.
 *
 */
class  SyncBoProxy implements SyncBo {

	/**
	 * Supplies beginTransaction, commit and rollback for every wrapped call; each call opens and
	 * ends its own transaction.
	 */
	private final PersistenceAdapterImpl persistence;
	/**
	 * Root row of this SyncBo; every business call is forwarded to it, and it is fixed for the
	 * proxy's lifetime.
	 */
	private final TopRow topRow;

	SyncBoProxy (TopRow topRow, PersistenceAdapterImpl persistenceAdapter) {
		super ();

		this.topRow = topRow;
		persistence = persistenceAdapter;
	}

	/**
	 * Package-private accessor that SyncBoListImpl uses to match entries by top row rather than by
	 * proxy instance, because a query builds new proxies for the same rows.
	 */
	TopRow getRow() {
		return topRow;
	}

	/**
	 * Make a facsimile of this instance as returned from the projection of the server.
	 *
	 * @return SyncBo	The newly created instance.
	 */
	public SyncBo createInitialCopy () throws PersistenceException {
		// tx stays null if beginTransaction itself throws, so the finally block then attempts no
		// rollback.
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			SyncBo syncBo = topRow.createInitialSyncBoCopy ();

			persistence.commit (tx);
			// Clearing tx marks success: without it the finally block would roll back a
			// transaction that was already committed. If commit throws, tx is still set and
			// rollback runs.
			tx = null;
			return syncBo;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
	}

	public SyncBo createUnlinkedCopy () throws PersistenceException {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			SyncBo syncBo = topRow.createUnlinkedSyncBoCopy ();

			persistence.commit (tx);
			tx = null;
			return syncBo;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
	}

	public SyncState getSyncState () {
		// Read straight from the top row's state field with no transaction, unlike getStatus and
		// the other status getters.
		return topRow.getState().syncState;
	}

	/*
	 * Create an empty row of the given descriptor within a transaction.
	 */
	public Row createEmptyRow (RowDescriptor rowDescriptor)
	                                   throws InvalidDescriptorException {
		// Only InvalidDescriptorException is declared here; any exception from createEmptyRow
		// still triggers the rollback in finally before it propagates.
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			Row row = topRow.createEmptyRow (rowDescriptor);

			persistence.commit (tx);
			tx = null;
			return row;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
	}


	/**
	 * The four deleteRow overloads identify the row by the Row object, by descriptor and numeric
	 * key, by descriptor and string key, or by sync key. Each runs in its own transaction, so a
	 * failed delete is rolled back on its own.
	 */
	public void deleteRow (Row row) throws ModificationNotAllowedException,
				PersistenceException {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			topRow.deleteRow (row);

			persistence.commit (tx);
			tx = null;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
	}

	public void deleteRow (RowDescriptor rowDescriptor, BigInteger primaryKey)
	                       throws ModificationNotAllowedException,
	                              PersistenceException {
	    Transaction tx = null;
	    try {
	    	tx = persistence.beginTransaction ();

	    	topRow.deleteRow (rowDescriptor, primaryKey);

	    	persistence.commit (tx);
	    	tx = null;
	    }
	    finally {
	    	if (tx != null) {
	    		persistence.rollback (tx);
	    	}
	    }
    }

	public void deleteRow (RowDescriptor rowDescriptor, String primaryKey)
	                       throws ModificationNotAllowedException,
	                              PersistenceException {
	    Transaction tx = null;
	    try {
	    	tx = persistence.beginTransaction ();

	    	topRow.deleteRow (rowDescriptor, primaryKey);

	    	persistence.commit (tx);
	    	tx = null;
	    }
	    finally {
	    	if (tx != null) {
	    		persistence.rollback (tx);
	    	}
	    }
    }

	/**
	 * Deletes by sync key alone; on ModificationNotAllowedException the transaction is rolled back
	 * and the exception propagates unchanged.
	 */
	public void deleteRow (String syncKey)
	                       throws ModificationNotAllowedException,
	                              PersistenceException {
	    Transaction tx = null;
	    try {
	    	tx = persistence.beginTransaction ();

	    	topRow.deleteRow (syncKey);

	    	persistence.commit (tx);
	    	tx = null;
	    }
	    finally {
	    	if (tx != null) {
	    		persistence.rollback (tx);
	    	}
	    }
    }



	/*
	 * The 'movement' of the top row within the Syncbo hierarchy.
	 */
	public PositionStatusType getPositionStatus () {
		// Read-only calls still go through commit on success; rollback happens only if the top row
		// or the commit throws.
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			PositionStatusType positionStatusType = topRow.getPositionStatus ();

			persistence.commit (tx);
			tx = null;
			return positionStatusType;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
	}

	/*
	 * The 'content' processing status of the Syncbo.
	 */
	public ProcessingStatusType getProcessingStatus () {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			ProcessingStatusType processingStatusType = topRow.getProcessingStatus ();

			persistence.commit (tx);
			tx = null;
			return processingStatusType;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
    }

	/**
	 * The three getRow overloads mirror the deleteRow lookups: descriptor with numeric key,
	 * descriptor with string key, or sync key.
	 */
	public Row getRow (RowDescriptor rowDescriptor, BigInteger primaryKey)
	                                   throws PersistenceException {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			Row row = topRow.getRow (rowDescriptor, primaryKey);

			persistence.commit (tx);
			tx = null;
			return row;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
	}


	public Row getRow (RowDescriptor rowDescriptor, String primaryKey)
	                                   throws PersistenceException {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			Row row = topRow.getRow (rowDescriptor, primaryKey);

			persistence.commit (tx);
			tx = null;
			return row;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
	}

	public Row getRow (String syncKey)
	                                   throws PersistenceException {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			Row row = topRow.getRow (syncKey);

			persistence.commit (tx);
			tx = null;
			return row;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
	}


	/*
	 * Retrieve the child row collections of the top row within a transaction.
	 */
	public RowCollection[] getRows () throws PersistenceException {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			// The transaction ends before the caller uses the returned collections, so they are
			// used outside the transaction that produced them.
			RowCollection[] rowCollections = topRow.getRows ();

			persistence.commit (tx);
			tx = null;
			return rowCollections;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
    }

	/**
	 * Returns the top row's RowList for the query; as with getRows(), the result outlives the
	 * transaction.
	 */
	public RowList getRows (Query query) throws PersistenceException {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			RowList rowList = topRow.getRows (query);

			persistence.commit (tx);
			tx = null;
			return rowList;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
    }

	/**
	 * Returns the top row's count of rows for the query, obtained inside its own transaction.
	 */
	public int size (Query query) throws PersistenceException {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			int elementCount = topRow.size (query);

			persistence.commit (tx);
			tx = null;
			return elementCount;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
    }

	public RowCollection getRows (RowDescriptor rowDescriptor)
	                                   throws PersistenceException {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			RowCollection rowCollection = topRow.getRows (rowDescriptor);

			persistence.commit (tx);
			tx = null;
			return rowCollection;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
	}


	/**
	 * Get the ID under which the state for the SyncBo was stored.
	 *
	 * @return The state ID.
	 */
	public String getStateId () {
		// The state ID is read in a transaction, although getSyncState reads the same state object
		// without one.
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			String stateId = topRow.getStateId ();

			persistence.commit (tx);
			tx = null;
			return stateId;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
	}

	public StatusType getStatus () {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			StatusType statusType = topRow.getStatus ();

			persistence.commit (tx);
			tx = null;
			return statusType;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
    }



	/**
	 * Descriptor, sync key and timestamp are read directly from the top row, with no transaction.
	 */
	public SyncBoDescriptor getSyncBoDescriptor () {
		return topRow.getSyncBoDescriptor ();
	}

	public String getSyncKey () {
		return topRow.getSyncKey ();
	}

	public String getTimeStamp () {
		return topRow.getTimeStamp ();
	}

	/**
	 * Returns the same TopRow as getRow(), typed as the public Row interface.
	 */
	public Row getTopRow () {
		return topRow;
	}

	/**
	 * insertRow, modifyRow and replaceRow each wrap a single top-row change in one transaction, so
	 * a change that throws is rolled back, not committed.
	 */
	public void insertRow (Row row) throws ModificationNotAllowedException,
	                                          PersistenceException {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			topRow.insertRow (row);

			persistence.commit (tx);
			tx = null;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
	}

	public void modifyRow (Row row) throws ModificationNotAllowedException,
	                                          PersistenceException {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			topRow.modifyRow (row);

			persistence.commit (tx);
			tx = null;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
	}

	/*
	 * Replace a row within the Syncbo hierarchy.
	 */
	public void replaceRow (Row row) throws ModificationNotAllowedException,
	                                          PersistenceException {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction ();

			topRow.replaceRow (row);

			persistence.commit (tx);
			tx = null;
		}
		finally {
			if (tx != null) {
				persistence.rollback (tx);
			}
		}
	}

	/**
	 * Forwarded with no transaction around it; any ModificationNotAllowedException from the top
	 * row reaches the caller directly.
	 */
	public void verifyOperation (Row row,
	                             RowChangeActionType rowChangeActionType)
	                                          throws ModificationNotAllowedException {
		topRow.verifyOperation (row, rowChangeActionType);
	}

}
