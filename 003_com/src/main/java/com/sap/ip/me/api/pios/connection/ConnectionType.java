package com.sap.ip.me.api.pios.connection;

/**
 * Represents a connection type
 */

 
public final class ConnectionType
{
  
  
  /**
   * Class Attributes
   */
  
  /**
   * Printer connection type.
   */
  public static final ConnectionType PRINTER = new ConnectionType("Printer",1);
  /** 
   * Scanner connection type.
   */
  public static final ConnectionType SCANNER = new ConnectionType("Scanner",2);
  /** Radio Frequency Identifaction connection type.*/
  public static final ConnectionType RFID = new ConnectionType("Rfid",16);
  
  /**
   *Instance Attributes
   */
  
  /** Connection type.*/
  private final String connectionType;
  /** Connection ID.*/
  private final long connectionID;
    
   /**
    * Constructor.
    *
    * @param contype The connection type
    * @param conid The connection ID
    */
  private ConnectionType(String contype , long conid)
  {
    // The constructor is private, so PRINTER, SCANNER and RFID are the only instances that can
    // exist, and == is enough to compare them.
    connectionType = contype;
    connectionID = conid;
  }
  
    /**
     * Get the string representation of the connection type.
     * @return connection type string representation
     */
  public String toString()
  {
    return connectionType;
  }
  
  /**
   * Gets the complete name of this connection type.
   *
   * @return the complete name of this connection type.
   */
  public String getType() 
  {
     // Returns the same string as toString.
     return connectionType;
  }
  
 
  /**
   * Gets the connection id.
   *
   * @return the connection id return by connection type.
   */
    public long getID() 
  {
    return connectionID;
  }
}
