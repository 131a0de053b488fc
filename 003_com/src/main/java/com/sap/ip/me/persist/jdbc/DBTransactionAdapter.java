package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.Transaction;
import com.sap.ip.me.api.persist.core.TransactionType;

/**
 * Transaction that delegates commit and rollback to the
 * DBTransactionManagerAdapter
 */
final class DBTransactionAdapter implements Transaction {
	/**
	 * Stored only so that getType can return it.
	 */
	private TransactionType type;

	private DBTransactionManagerAdapter transactionManager;

	/**
	 * Constructor.
	 *
	 * @param transactionManager
	 *            TransactionManagerAdapter
	 * @param type
	 *            TransactionType
	 */
	DBTransactionAdapter(DBTransactionManagerAdapter transactionManager,
			TransactionType type) {

		this.transactionManager = transactionManager;
		this.type = type;

	}

	/* public methods */

	/**
	 * @see com.sap.ip.me.api.persist.core.Transaction#commit()
	 */
	public synchronized void commit() throws PersistenceException {
		// Synchronized only on this adapter. Calls through other adapters sharing the manager are
		// not serialized here.
		transactionManager.commit();

	}

	/**
	 * @see com.sap.ip.me.api.persist.core.Transaction#rollback()
	 */
	public synchronized void rollback() throws PersistenceException {
		transactionManager.rollback();

	}

	/**
	 * returns the type of this transaction
	 *
	 * @return type - TransactionType
	 */
	TransactionType getType() {
		return type;

	}
}
