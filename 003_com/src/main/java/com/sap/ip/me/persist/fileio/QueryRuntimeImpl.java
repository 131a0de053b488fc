/*
 * Implements InternalQueryRuntime by forwarding every call, unchanged, to one instance of the core
 * QueryRuntimeImpl. That class shares this one's simple name, so it is written with its full
 * package name. No argument is checked or changed here, so any validation and any
 * PersistenceException come from the core. The objects returned are the core's own conditions,
 * sort orders and queries.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.InternalQueryRuntime;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.persist.query.SortOrder;

/**
 * The query runtime of the file persistence (MIDB). Conditions, sort
 * orders and queries are those of the common persistence core, which the
 * file tables evaluate.
 */
public final class QueryRuntimeImpl implements InternalQueryRuntime {

    /**
     * One core instance per runtime, created with this object and never replaced. Every condition,
     * sort order and query made through this runtime comes from it.
     */
    private final com.sap.ip.me.persist.core.QueryRuntimeImpl core = new com.sap.ip.me.persist.core.QueryRuntimeImpl();

    public Condition createCondition(AttributeDescriptor attribute, RelationalOperatorType relationalOperator,
        Object value) {
        // A simple condition comparing one attribute with a value through the relational operator,
        // built entirely by the core.
        return core.createCondition(attribute, relationalOperator, value);
    }

    public Condition createCondition(Condition[] conditions, LogicalOperatorType logicalOperator) {
        // Combines existing conditions with one logical operator. The array is handed on as given.
        return core.createCondition(conditions, logicalOperator);
    }

    public SortOrder createSortOrder(AttributeDescriptor attribute, boolean isAscending) {
        // A sort order on one attribute, ascending or descending, made by the core.
        return core.createSortOrder(attribute, isAscending);
    }

    public SortOrder createSortOrder(SortOrder[] sortOrders) {
        // A composite sort order built from several existing ones, in the order of the array.
        return core.createSortOrder(sortOrders);
    }

    public Query createQuery(String classtype, Condition condition) throws PersistenceException {
        return core.createQuery(classtype, condition);
    }

    public Query createQuery(String classtype, Condition condition, SortOrder sortOrder) throws PersistenceException {
        return core.createQuery(classtype, condition, sortOrder);
    }

    public Query createQuery(String classtype, Condition condition, int maxResults) throws PersistenceException {
        return core.createQuery(classtype, condition, maxResults);
    }

    public Query createQuery(String classtype, SortOrder sortOrder, int startIndex, int maxResults)
        throws PersistenceException {
        // The only overload without a condition. It pages through sorted results using a start
        // index and a maximum count.
        return core.createQuery(classtype, sortOrder, startIndex, maxResults);
    }

    public Query createQuery(String classtype, Condition condition, SortOrder sortOrder, int maxResults)
        throws PersistenceException {
        return core.createQuery(classtype, condition, sortOrder, maxResults);
    }

    public Query createQuery(String classtype, Condition condition, SortOrder sortOrder, int startIdx, int maxResults)
        throws PersistenceException {
        // The fullest overload: condition, sort order and paging window together. The other query
        // overloads forward their subsets of these arguments the same way.
        return core.createQuery(classtype, condition, sortOrder, startIdx, maxResults);
    }
}
