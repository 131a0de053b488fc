package com.sap.ip.bi.alv.configuration.services.api;

/**
 * Sort order of a sort rule. The settings hold it as its ordinal.
 */
public enum AlvSortOrder
{
  ASCENDING,
  DESCENDING;

  /**
   * Looks up by ordinal; an unknown ordinal yields null.
   */
  static public final AlvSortOrder getSortOrder( final int id )
  {
    for (AlvSortOrder order : values())
    {
      if (order.ordinal() == id)
      {
        return order;
      }
    }
    return null;
  }
}
