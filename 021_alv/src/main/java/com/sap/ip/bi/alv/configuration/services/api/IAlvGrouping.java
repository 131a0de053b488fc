package com.sap.ip.bi.alv.configuration.services.api;

import com.sap.ip.bi.alv.configuration.api.IAlvColumn;

/**
 * Grouping row arrangement: the rows are grouped by the values of the grouping column.
 */
public interface IAlvGrouping extends IAlvRowArrangement
{
  void setGroupingColumn( final IAlvColumn alvColumn );

  void setGroupingAllowed( final IAlvColumn alvColumn, final boolean allowed );

  void setCounterEnabled( final boolean enabled );

  void setPosition( final IAlvColumn alvColumn, final int position );
}
