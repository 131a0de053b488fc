/*
 * Holder for a value read from the registry. type selects which field is meaningful: dwordValue
 * for DWORD, stringValue for STRING, and neither for BINARY.
 */
package com.sap.ip.me.services.os;

public class RegistryValue
{
  /**
   * Type codes compared with the type field. BINARY values have no field for their data and are
   * reported as unsupported.
   */
  public  static final int DWORD    = 0;
  public  static final int STRING   = 1;
  public  static final int BINARY   = 2;
  
  public int type;

  public int dwordValue;
  public String stringValue;  
  
  public String toString()
  {
    // The result is the decimal text for integers, the text itself for strings, and a fixed
    // message for every other type code.
    if (isInteger())
      return new Integer(dwordValue).toString();        
    else if (isString())
      return stringValue;
    else
      return "unsupported value type";
  }
  
  public boolean isInteger()
  {
    return type == DWORD;
  }
  
  public boolean isString()
  {
    return type == STRING;
  }
  
  public boolean isTypeSupported()
  {
    return isInteger() || isString();
  }
  
  public int getIntValue() { return dwordValue; }
  public String getStringValue() { return stringValue; }
}
