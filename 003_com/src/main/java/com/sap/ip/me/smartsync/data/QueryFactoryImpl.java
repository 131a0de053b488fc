/*
 * Builds conditions, sort orders and queries for SmartSync callers by translating the API field
 * and row descriptors into persistence attribute and class descriptors through one shared
 * IQueryRuntime. Every createQuery overload ends in one of two five-argument versions, one for row
 * descriptors and one for sync BO descriptors. Both combine the caller's condition with the top
 * row manager's COND_NO_DEL condition and wrap the persistence query in a QueryWrapper that keeps
 * the row descriptor. Overloads without a start index or maximum result count pass -1 for the
 * missing values. The casts require the descriptors, conditions and sort orders to be this
 * runtime's own implementation classes.
 */
package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.api.smartsync.FieldDescriptor;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.smartsync.SmartSyncQueryFactory;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.FieldDescriptorImpl;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IQueryRuntime;
import com.sap.ip.me.spi.persist.ISortOrder;

/**
 * This class represents an
 * implementation of the {@link SmartSyncQueryFactory} interface.
 * 
 */
final class QueryFactoryImpl implements SmartSyncQueryFactory {

	private final IQueryRuntime qrt = IQueryRuntime.getInstance();
	private final TopRowManager trm;
	private final ChildRowManager crm;

	/**
	 * Creates a new query factory using the row managers of the given data runtime.
	 * 
	 * @param drt the data runtime.
	 */
	QueryFactoryImpl(DataRuntimeImpl drt) {
		// The top row manager supplies COND_NO_DEL, which every query built here is combined with.
		this.trm = drt.getTopRowManager();
		this.crm = drt.getChildRowManager();
	}

	/**
	 * {@inheritDoc}
	 */
	public Condition createCondition(FieldDescriptor fieldDescriptor,RelationalOperatorType relationalOperator,Object value) {
		FieldDescriptorImpl fieldDescriptorImpl = (FieldDescriptorImpl)fieldDescriptor;
		// The value goes through transientToPersist, so the condition compares against the stored
		// form of the field value and not the form the caller holds.
		return qrt.createICondition(fieldDescriptorImpl.getAttributeDescriptor(), relationalOperator, fieldDescriptorImpl.transientToPersist(value));
	}

	/**
	 * {@inheritDoc}
	 */
	public Condition createCondition(Condition[] conditions,LogicalOperatorType logicalOperator) {
		// This should not take place this often, so simply create a new array for
		// composition of ICondition[]
		ICondition[] iconditions = new ICondition[conditions.length];
 		// arraycopy checks each element as it stores it, so a Condition that is not an ICondition
 		// throws ArrayStoreException here.
 		System.arraycopy(conditions, 0, iconditions, 0, conditions.length);
		return qrt.createICondition(iconditions, logicalOperator);
	}

	/**
	 * {@inheritDoc}
	 */
	public SortOrder createSortOrder(FieldDescriptor fieldDescriptor,boolean isAscending) {
		return qrt.createISortOrder(((FieldDescriptorImpl)fieldDescriptor).getAttributeDescriptor(), isAscending);
	}

	/**
	 * {@inheritDoc}
	 */
	public SortOrder createSortOrderForSyncBoKey(RowDescriptor rowDescriptor,boolean isAscending) {
		// A null row descriptor yields a null sort order instead of an exception.
		if (rowDescriptor == null) {
			return null;
		}
		else {
			if(rowDescriptor.isTop()) {
				TopRowDescriptor topRowDescriptor = (TopRowDescriptor)rowDescriptor;
				// A top row is sorted on the key attribute of its client class descriptor.
				return qrt.createISortOrder(topRowDescriptor.classDescriptorCln().getKeyAtt(), isAscending);
			}
			else {
				ChildRowDescriptor childRowDescriptor = (ChildRowDescriptor)rowDescriptor;
				// A child row is sorted on its sync BO key attribute, so both branches order rows
				// by their sync BO.
				return qrt.createISortOrder(childRowDescriptor.getSyncBoKeyAttrDesc(),isAscending);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public SortOrder createSortOrder(SortOrder[] sortOrders) {
		// This should not take place this often, so simply create a new array for
		// composition of ISortOrder[]
		ISortOrder[] isortOrders = new ISortOrder[sortOrders.length];
		System.arraycopy(sortOrders, 0, isortOrders, 0, sortOrders.length);
		return qrt.createISortOrder(isortOrders);
	}

	/**
	 * {@inheritDoc}
	 */
	public Query createQuery(RowDescriptor rdes,Condition c,SortOrder sortOrder,int maxResults) throws PersistenceException {
		// -1 is passed as the start index whenever the caller gives none; every shorter overload
		// passes -1 the same way.
		return createQuery(rdes, c, sortOrder,-1, maxResults);
	}

	/**
	 * {@inheritDoc}
	 */
	public Query createQuery(RowDescriptor rdes,Condition condition,SortOrder sortOrder,int startIdx,int maxResults) throws PersistenceException {
		ICondition c = (ICondition)condition;
		// With a caller condition c the result is AND(c, COND_NO_DEL). With null, COND_NO_DEL is
		// used alone, so no query built by this class runs without it.
		c = c != null ? qrt.createICondition(new ICondition[] {c, trm.COND_NO_DEL},LogicalOperatorType.AND) : trm.COND_NO_DEL; 
		// The query always targets the client class descriptor. The wrapper keeps rdes so that
		// RowManager.get(QueryWrapper) can build rows of the right type from the results.
		return new QueryWrapper(qrt.createIQuery(((AbstractRowDescriptor)rdes).classDescriptorCln(),c,(ISortOrder)sortOrder,startIdx,maxResults), (AbstractRowDescriptor)rdes);
	}

	/**
	 * {@inheritDoc}
	 */
	public Query createQuery(RowDescriptor rdes,Condition c) throws PersistenceException {
		return createQuery(rdes, c, null,-1, -1);
	}

	/**
	 * {@inheritDoc}
	 */
	public Query createQuery(RowDescriptor rdes,Condition c,SortOrder sortOrder) throws PersistenceException {
		return createQuery(rdes, c, sortOrder,-1, -1);
	}

	/**
	 * {@inheritDoc}
	 */
	public Query createQuery(RowDescriptor rdes,Condition c,int maxResults) throws PersistenceException {
		return createQuery(rdes, c, null,-1, maxResults);
	}

	/**
	 * {@inheritDoc}
	 */
	public Query createQuery(SyncBoDescriptor sdes,SortOrder sortOrder,int startIdx,int maxResults) throws PersistenceException {
		return createQuery(sdes, null, sortOrder, startIdx,maxResults);
	}

	/**
	 * {@inheritDoc}
	 */
	public Query createQuery(SyncBoDescriptor sdes,Condition condition,SortOrder sortOrder,int startIdx,int maxResults) throws PersistenceException {
		ICondition c = (ICondition)condition;
		c = c != null ? qrt.createICondition(new ICondition[] {c, trm.COND_NO_DEL}, LogicalOperatorType.AND) : trm.COND_NO_DEL;
		// The sync BO descriptor is cast to TopRowDescriptor, so these queries always run against
		// top rows.
		return new QueryWrapper(qrt.createIQuery(((TopRowDescriptor)sdes).classDescriptorCln(),c, (ISortOrder)sortOrder,startIdx,maxResults), (TopRowDescriptor)sdes);
	}

	/**
	 * {@inheritDoc}
	 */
	public Query createQuery(SyncBoDescriptor sdes,Condition c) throws PersistenceException {
		return createQuery(sdes, c, null,-1, -1);
	}

	/**
	 * {@inheritDoc}
	 */
	public Query createQuery(SyncBoDescriptor sdes,Condition c,SortOrder sortOrder) throws PersistenceException {
		return createQuery(sdes, c, sortOrder,-1, -1);
	}

	/**
	 * {@inheritDoc}
	 */
	public Query createQuery(SyncBoDescriptor sdes,Condition c,int maxResults) throws PersistenceException {
		return createQuery(sdes, c, null,-1, maxResults);
	}

	/**
	 * {@inheritDoc}
	 */
	public Query createQuery(SyncBoDescriptor sdes,Condition c,SortOrder order,int maxResults) throws PersistenceException {
		return createQuery(sdes, c, order,-1, maxResults);
	}
}
