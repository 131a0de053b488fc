/*
 * Factory for the class-bound query model. It builds Conditions from an attribute, an operator and
 * a value, or from several conditions joined logically. It builds SortOrders from one attribute or
 * from several sort orders, and Query objects on a class type. The createQuery overloads add a
 * sort order, a start index and a maximum result count in different combinations.
 */
package com.sap.ip.me.api.persist.query;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceImplementation;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;

/**
 * Creates the conditions, sort orders and queries of the persistence. The
 * instance belongs to the configured persistence implementation.
 */
public interface QueryRuntime {

    /**
     * Returns the query runtime of the configured persistence.
     */
    public static QueryRuntime getInstance() {
        // Nothing is stored here: every call asks the implementation for the singleton registered
        // under QueryRuntime.class. The cast throws ClassCastException if the returned object is
        // not a QueryRuntime.
        return (QueryRuntime) PersistenceImplementation.getImplementation().getSingletonInstance(QueryRuntime.class);
    }

    public Condition createCondition(AttributeDescriptor attribute, RelationalOperatorType relationalOperator,
        Object value);

    public Condition createCondition(Condition[] conditions, LogicalOperatorType logicalOperator);

    public SortOrder createSortOrder(AttributeDescriptor attribute, boolean isAscending);

    public SortOrder createSortOrder(SortOrder[] sortOrders);

    public Query createQuery(String classtype, Condition condition) throws PersistenceException;

    public Query createQuery(String classtype, Condition condition, SortOrder sortOrder) throws PersistenceException;

    public Query createQuery(String classtype, Condition condition, int maxResults) throws PersistenceException;

    public Query createQuery(String classtype, SortOrder sortOrder, int startIndex, int maxResults)
        throws PersistenceException;

    public Query createQuery(String classtype, Condition condition, SortOrder sortOrder, int maxResults)
        throws PersistenceException;

    public Query createQuery(String classtype, Condition condition, SortOrder sortOrder, int startIdx,
        int maxResults) throws PersistenceException;
}
