/*
 * Maps row arrangement kinds to fixed integer ids, from Flat at 0 up to CharHierarchy at 4.
 */
package com.sap.ip.bi.alv.configuration.api;

public enum AlvRowArrangementType
{
  CharHierarchy(4),
  Hierarchy(3),
  Grouping(2),
  Aggregation(1),
  Flat(0);
  
  /**
   * Linear search over values(); an id with no match, for example 7 or -1, returns null instead of
   * throwing, so callers must check.
   */
  static public final AlvRowArrangementType getType(final int id) 
  {
    for (AlvRowArrangementType type : values()) 
    {  
      if (type.getId() == id) 
      {
        return type;
      }
    }  
    return null;
  }
  
  private final int id;
  
  private AlvRowArrangementType( final int id )
  {
     this.id = id;
  }
  
  public int getId()
  {
    return id;  
  }
}
