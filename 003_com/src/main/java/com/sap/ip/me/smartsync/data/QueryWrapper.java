package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.spi.persist.IQuery;

/**
 * This class represents an implementation of the
 * Query interface.
 * 
 */
final class QueryWrapper implements Query {

	/**
	 * Package-private so RowManager.get(QueryWrapper) can run the query and build rows for rdes.
	 */
	final IQuery query;
	final AbstractRowDescriptor rdes;

	/**
	 * Wraps the given persistence query together with its RowDescriptor.
	 * 
	 * @param query the persistence query
	 * @param rdes The RowDescriptor of this query.
	 */
	QueryWrapper(IQuery query,AbstractRowDescriptor rdes) {
		this.query = query;
		this.rdes = rdes;
	}

	/**
	 * {@inheritDoc}
	 */
  	public Condition getCondition() {
		// The getters delegate to the wrapped IQuery, so they report the condition already
		// combined with COND_NO_DEL by QueryFactoryImpl.
		return query.getCondition();
  	}

	/**
	 * {@inheritDoc}
	 */
  	public SortOrder getSortOrder() {
		return query.getSortOrder();
  	}

	/**
	 * {@inheritDoc}
	 */
  	public String getClasstype() {
		return query.getClasstype();
  	}

	/**
	 * {@inheritDoc}
	 */
  	public int getMaxResults() {
		return query.getMaxResults();
  	}

	/**
	 * {@inheritDoc}
	 */
  	public int getStartIndex() {
		return query.getStartIndex();
  	}

	/**
	 * Prepares the wrapped persistence query for execution.
	 * 
	 * @throws PersistenceException if the preparation fails
	 * @see Query#prepareExecution()
	 */
	public void prepareExecution() throws PersistenceException {
		query.prepareExecution();
	}
}
