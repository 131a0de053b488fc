package com.sap.ip.me.spi.persist;

import com.sap.ip.me.api.persist.query.Query;

/**
 * The basic IQuery.
 */
public interface IQuery extends Query {

  /**
   * Returns the condition of this IQuery.
   * @return Condition or <code>null</code> if no Condition was set.
   */
  public ICondition getICondition();

  /**
   * Returns the sort order of this IQuery.
   * @return SortOrder or <code>null</code> if no SortOrder was set.
   */
  public ISortOrder getISortOrder();

  /**
   * Returns the IClassDescriptor of this IQuery.
   * @return IClassDescriptor
   */
  public IClassDescriptor getIClassDescriptor();

  /**
   * Returns the maximum of results that should be retrieved.
   * @return maximum of results that should be retrieved,
   * or &lt=0, when the number of results should not be limited.
   */
  public int getMaxResults();

  /**
   * Returns the start index of the results that should be retrieved.
   * @return start index of the results that should be retrieved,
   * or &lt=0, when the iteration should start at beginning.
   */
  public int getStartIndex();
}
