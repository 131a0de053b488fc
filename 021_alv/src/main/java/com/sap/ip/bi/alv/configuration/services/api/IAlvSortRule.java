/*
 * One attribute's sort rule: its order, position among rules, and group aggregation.
 */
package com.sap.ip.bi.alv.configuration.services.api;

public interface IAlvSortRule
{
  AlvSortOrder getSortOrder();

  void setSortOrder( final AlvSortOrder order );

  void setSortPosition( final int position );

  void setGroupAggregation( final boolean enabled );
}
