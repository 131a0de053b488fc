/*
 * Immutable holder of a query's class, condition, sort order and result window. prepareExecution
 * must run before the query is evaluated, because it binds the condition and the sort order to the
 * class descriptor.
 */
package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.SortOrder;

/**
 * A query on the objects of one class: a condition (none selects all), a
 * sort order and a window of the results (-1 for no start index or no
 * limit).
 */
final class QueryImpl implements Query {

    /**
     * Must not be null, because getClasstype dereferences it.
     */
    private final ClassDescriptor classDescriptor;

    private final Condition condition;

    private final SortOrder sortOrder;

    /**
     * -1 means no start index; the same convention holds for maxResults.
     */
    private final int startIdx;

    private final int maxResults;

    QueryImpl(final ClassDescriptor classDescriptor, final Condition condition, final SortOrder sortOrder,
        final int startIdx, final int maxResults) {
        this.classDescriptor = classDescriptor;
        this.condition = condition;
        this.sortOrder = sortOrder;
        this.startIdx = startIdx;
        this.maxResults = maxResults;
    }

    /**
     * The class type is read from the descriptor each time rather than stored.
     */
    public String getClasstype() {
        return classDescriptor.getClasstype();
    }

    public Condition getCondition() {
        return condition;
    }

    public SortOrder getSortOrder() {
        return sortOrder;
    }

    public int getStartIndex() {
        return startIdx;
    }

    public int getMaxResults() {
        return maxResults;
    }

    /**
     * Binds the condition and the sort order to the attribute positions of
     * the class.
     */
    public void prepareExecution() throws PersistenceException {
        // A null condition is skipped, and the query then selects every object of the class.
        if (condition != null) {
            condition.prepareExecution(classDescriptor);
        }
        // Only the two sort order classes known here are prepared; a null or any other SortOrder
        // is left unbound.
        if (sortOrder instanceof SingleSortOrderImpl) {
            ((SingleSortOrderImpl) sortOrder).prepareExecution(classDescriptor);
        } else if (sortOrder instanceof MultipleSortOrderImpl) {
            ((MultipleSortOrderImpl) sortOrder).prepareExecution(classDescriptor);
        }
    }
}
