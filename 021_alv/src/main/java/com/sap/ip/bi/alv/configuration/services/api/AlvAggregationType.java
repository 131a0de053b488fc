package com.sap.ip.bi.alv.configuration.services.api;

/**
 * Aggregation type of an aggregation rule, with the same ids as
 * com.sap.ip.bi.alv.common.AggregationType.
 */
public enum AlvAggregationType
{
  AVG(3),
  MAX(2),
  MIN(1),
  SUM(0);

  /**
   * Looks up by id; an unknown id yields null.
   */
  static public final AlvAggregationType getType( final int id )
  {
    for (AlvAggregationType type : values())
    {
      if (type.getId() == id)
      {
        return type;
      }
    }
    return null;
  }

  private final int id;

  private AlvAggregationType( final int id )
  {
    this.id = id;
  }

  public int getId()
  {
    return id;
  }
}
