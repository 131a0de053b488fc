/*
 * Builds condition, sort-order and query objects for two parallel interfaces: the public query API
 * and the ME SPI. The same SingleConditionImpl, CompositeConditionImpl, SingleSortOrderImpl and
 * MultipleSortOrderImpl classes serve both sides, so one set of objects carries both interfaces.
 * Each factory method only wraps its arguments in a new object and keeps no state between calls.
 * The public createQuery overloads first turn the class type name into a class descriptor through
 * the shared PersistenceRuntime. They then pass null for an omitted condition or sort order, and
 * -1 for an omitted start index or maximum result count.
 */
package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.InternalQueryRuntime;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IQuery;
import com.sap.ip.me.spi.persist.IQueryRuntime;
import com.sap.ip.me.spi.persist.ISortOrder;

/**
 * Final implementation of common utility to create queries and conditions.
 *
 */
public final class QueryRuntimeImpl extends IQueryRuntime implements InternalQueryRuntime {

  /**
   * Fetched once when the class loads and shared by every createQuery overload for class
   * descriptor lookup.
   */
  private final static PersistenceRuntime _persistenceRuntime = PersistenceRuntime.getInstance();

  public Condition createCondition(AttributeDescriptor attribute, RelationalOperatorType relationalOperator, Object value) {
    // SingleConditionImpl throws a NestableRuntimeException when the attribute is null, so a bad
    // attribute fails here rather than at query execution.
    return new SingleConditionImpl(attribute, relationalOperator, value);
  }

  public Condition createCondition(Condition[] conditions, LogicalOperatorType logicalOperator) {
    return new CompositeConditionImpl(conditions, logicalOperator);
  }

  public SortOrder createSortOrder(AttributeDescriptor attribute, boolean isAscending) {
    // As with conditions, a null attribute makes the constructor throw a NestableRuntimeException.
    return new SingleSortOrderImpl(attribute, isAscending);
  }

  public SortOrder createSortOrder(SortOrder[] sortOrders) {
    return new MultipleSortOrderImpl(sortOrders);
  }

  public Query createQuery(String classtype, Condition condition) throws PersistenceException {
    // Neither sort order nor paging is given, so the query gets null plus -1 for both start index
    // and maximum results.
    return new QueryImpl(_persistenceRuntime.getClassDescriptor(classtype), condition, null, -1, -1);
  }

  public Query createQuery(String classtype, Condition condition, SortOrder sortOrder) throws PersistenceException {
    return new QueryImpl(_persistenceRuntime.getClassDescriptor(classtype), condition, sortOrder, -1, -1);
  }

  public Query createQuery(String classtype, Condition condition, int maxResults) throws PersistenceException {
    // Only the start index is left at -1; the limit is passed on unchanged.
    return new QueryImpl(_persistenceRuntime.getClassDescriptor(classtype), condition, null, -1, maxResults);
  }

  public Query createQuery(String classtype, SortOrder sortOrder, int startIndex, int maxResults) throws PersistenceException {
    // Passes a null condition, so only the sort order and paging values shape this query.
    return new QueryImpl(_persistenceRuntime.getClassDescriptor(classtype), null, sortOrder, startIndex, maxResults);
  }

  public Query createQuery(String classtype, Condition condition, SortOrder sortOrder, int maxResults) throws PersistenceException {
    return new QueryImpl(_persistenceRuntime.getClassDescriptor(classtype), condition, sortOrder, -1, maxResults);
  }

  public Query createQuery(String classtype, Condition condition, SortOrder sortOrder, int startIdx, int maxResults) throws PersistenceException {
    // All five values go through unchanged; the other overloads are shorthand for this one.
    return new QueryImpl(_persistenceRuntime.getClassDescriptor(classtype), condition, sortOrder, startIdx, maxResults);
  }

// ********************** Begin ME SPI Query

  public ICondition createICondition(IAttributeDescriptor attribute, RelationalOperatorType relationalOperator, Object value) {
    // The SPI descriptor goes to the same constructor that the public API uses, so its null check
    // applies here too.
    return new SingleConditionImpl(attribute, relationalOperator, value);
  }

  public ICondition createICondition(ICondition[] conditions, LogicalOperatorType logicalOperator) {
    return new CompositeConditionImpl(conditions, logicalOperator);
  }

  public IQuery createIQuery(IClassDescriptor cdes, ICondition con, ISortOrder ord, int startIdx, int maxResults) {
    // The descriptor is supplied by the caller, so no runtime lookup happens and no checked
    // exception can arise.
    return new IQueryImpl(cdes, con, ord, startIdx, maxResults);
  }

  public ISortOrder createISortOrder(IAttributeDescriptor attribute, boolean isAscending) {
    return new SingleSortOrderImpl(attribute, isAscending);
  }

  public ISortOrder createISortOrder(ISortOrder[] sortOrders) {
    return new MultipleSortOrderImpl(sortOrders);
  }

// ********************** End ME SPI Query

}
