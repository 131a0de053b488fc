package com.sap.ip.bi.alv.configuration.services.api;

/**
 * Operator of a filter item. The settings hold it as its id, the same ids as
 * com.sap.ip.bi.alv.common.FilterOperator.
 */
public enum AlvFilterOperator
{
  BETWEEN("BT"),
  EQUAL("EQ"),
  GREATER_OR_EQUAL("GE"),
  GREATER_THAN("GT"),
  LESS_OR_EQUAL("LE"),
  LESS_THAN("LT"),
  NOT_BETWEEN("NB"),
  NOT_EQUAL("NE"),
  REGULAR_EXPRESSION("RE");

  /**
   * Looks up by id; an unknown id yields null.
   */
  static public final AlvFilterOperator getFilterOperator( final String id )
  {
    for (AlvFilterOperator operator : values())
    {
      if (operator.getId().equals(id))
      {
        return operator;
      }
    }
    return null;
  }

  private final String id;

  private AlvFilterOperator( final String id )
  {
    this.id = id;
  }

  public String getId()
  {
    return id;
  }
}
