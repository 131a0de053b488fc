/*
 * Maps view types to fixed integer ids, from Table at 0 up to Excel at 3.
 */
package com.sap.ip.bi.alv.configuration.api;

public enum AlvViewType
{
  Excel(3),
  Graphics(2),
  Table_Graphics(1),
  Table(0); 
  
  /**
   * Scans values() for a matching id; an unmatched id such as 4 returns null, not an exception.
   */
  static public final AlvViewType getType(final int id) 
  {
    for (AlvViewType type : values()) 
    {  
      if (type.getId() == id) 
      {
        return type;  
      }
    }  
    return null;
  }
  
  private final int id;
  
  private AlvViewType( final int id )
  {
     this.id = id;
  }
  
  public int getId()
  {
    return id;  
  }
}
