package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.persist.query.SortOrder;

/**
 * The query factory produces Condition, SortOrder and Query instances. The instances can then be used
 * to filter and sort the rows retrieved as RowLists.
 * 
 */
public interface SmartSyncQueryFactory {
    
    /**
     * Creates a field/value condition. The type of field must match the type of value.
     * @param field the field which is valid for the current rowDescriptor
     * @param operator the relational operator
     * @param value a value matching the type of field
     * @return the condition element
     */
    public Condition createCondition(FieldDescriptor field, RelationalOperatorType operator, Object value);

    /**
     * Creates a logical combination of conditions. 
     * @param rawConditions the array of conditions
     * @param op the logical operator
     * @return the compound condition
     */
    public Condition createCondition(Condition[] rawConditions, LogicalOperatorType op);

    /**
     * Creates a query sort order instance from a field.
     * @param field the field to derive the sort order from
     * @param ascending true indicates ascending sort order otherwise descending
     * @return the SortOrder
     */
    public SortOrder createSortOrder(FieldDescriptor field, boolean ascending);

    /**
     * Creates a query sort order instance for the SyncBo key.
     * @param ascending true indicates ascending sort order otherwise descending
     */
    public SortOrder createSortOrderForSyncBoKey(RowDescriptor aRowDescriptor, boolean ascending);

    /**
     * Creates a query sort order instance from several sort orders.
     * @param fields the sort orders to combine
     * @return the SortOrder
     */
    public SortOrder createSortOrder(SortOrder[] fields);

    /**
     * Creates a query for a particular RowDescriptor.
     * @param rowDesc the row descriptor
     * @param condition The condition the rows must satisfy.
     * @return The query instance which the application can use to filter and retrieve <code>RowLists</code>
     */
    public Query createQuery(RowDescriptor rowDesc, Condition condition) throws PersistenceException;

    /**
     * Creates a query for a particular RowDescriptor.
     * @param rowDesc the row descriptor
     * @param condition The condition the rows must satisfy.
     * @param sortOrder The fields to sort on
     * @return The query instance which the application can use to filter and retrieve <code>RowLists</code>
     */
   public Query createQuery(RowDescriptor rowDesc, Condition condition, SortOrder sortOrder) throws PersistenceException;

    /**
     * Creates a query for a particular RowDescriptor.
     * @param rowDesc the row descriptor
     * @param condition The condition the rows must satisfy.
     * @param maxResults The maximum number of records to be returned 
     * @return The query instance which the application can use to filter and retrieve <code>RowLists</code>
     */
    public Query createQuery(RowDescriptor rowDesc, Condition condition, int maxResults) throws PersistenceException;

    /**
     * Creates a query for a particular RowDescriptor.
     * @param rowDesc the row descriptor
     * @param condition The condition the rows must satisfy.
     * @param sortOrder The sort order
     * @param maxResults The maximum number of records to be returned 
     * @return The query instance which the application can use to filter and retrieve <code>RowLists</code>
     */
    public Query createQuery(RowDescriptor rowDesc, Condition condition, SortOrder sortOrder, int maxResults) throws PersistenceException;

    /**
     * Creates a query for a particular RowDescriptor.
     * @param rowDesc the row descriptor
     * @param condition The condition the rows must satisfy.
     * @param sortOrder The sort order
     * @param startPos The offset of the first record to be returned
     * @param maxResults The maximum number of records to be returned 
     * @return The query instance which the application can use to filter and retrieve <code>RowLists</code>
     */
    public Query createQuery(RowDescriptor rowDesc, Condition condition, SortOrder sortOrder, int startPos, int maxResults) throws PersistenceException;
    
	/**
	 * Creates a query for the given syncBo. 
	 * @param syncBoDesc The syncBo descriptor
     * @param condition The condition the rows must satisfy.
	 * @return The query instance which the application can use to filter and retrieve <code>RowLists</code>
	 * @throws PersistenceException
	 */
	public Query createQuery(SyncBoDescriptor syncBoDesc, Condition condition) throws PersistenceException;

	/**
     * Creates a query for the given syncBo. 
	 * @param syncBoDesc The syncBo descriptor
     * @param condition The condition the rows must satisfy.
	 * @param sortOrder The fields to sort on
	 * @return The query instance which the application can use to filter and retrieve <code>RowLists</code>
	 * @throws PersistenceException
	 */
	public Query createQuery(SyncBoDescriptor syncBoDesc, Condition condition, SortOrder sortOrder) throws PersistenceException;

	/**
	 * Creates a query for the given syncBo. 
	 * @param syncBoDesc The syncBo descriptor
     * @param condition The condition the rows must satisfy.
	 * @param maxResults The maximum number of records to be returned 
	 * @return The query instance which the application can use to filter and retrieve <code>RowLists</code>
	 * @throws PersistenceException
	 */
	public Query createQuery(SyncBoDescriptor syncBoDesc, Condition condition, int maxResults) throws PersistenceException;

	/**
	 * Creates a query for the given syncBo. 
	 * @param syncBoDesc The syncBo descriptor
	 * @param sortOrder The fields to sort on
	 * @param startPos The offset of the first record to be returned
	 * @param maxResults The maximum number of records to be returned 
	 * @return The query instance which the application can use to filter and retrieve <code>RowLists</code>
	 * @throws PersistenceException
	 */
	public Query createQuery(SyncBoDescriptor syncBoDesc, SortOrder sortOrder, int startPos, int maxResults) throws PersistenceException;

	/**
	 * Creates a query for the given syncBo. 
	 * @param syncBoDesc The syncBo descriptor
     * @param condition The condition the rows must satisfy.
	 * @param sortOrder The fields to sort on
	 * @param maxResults The maximum number of records to be returned 
	 * @return The query instance which the application can use to filter and retrieve <code>RowLists</code>
	 * @throws PersistenceException
	 */
	public Query createQuery(SyncBoDescriptor syncBoDesc, Condition condition, SortOrder sortOrder, int maxResults) throws PersistenceException;

	/**
	 * Creates a query for the given syncBo. 
	 * @param syncBoDesc The syncBo descriptor
     * @param condition The condition the rows must satisfy.
	 * @param sortOrder The fields to sort on
	 * @param startPos The offset of the first record to be returned
	 * @param maxResults The maximum number of records to be returned 
	 * @return The query instance which the application can use to filter and retrieve <code>RowLists</code>
	 * @throws PersistenceException
	 */
	public Query createQuery(SyncBoDescriptor syncBoDesc, Condition condition, SortOrder sortOrder, int startPos, int maxResults) throws PersistenceException;
}
