/*
 * Holds an elementary dictionary type as its type name, its length and its number of decimals.
 */
package com.sap.mdi.ddtypes;

/**
 * A built-in type of the dictionary (such as CHAR, NUMC, DEC, DATS) with its length and
 * decimals.
 */
public class DDBuiltInType extends DDObject
{
  String datatype;
  int ddLeng;
  int decimals;

  DDBuiltInType(String datatype, int ddLeng, int decimals)
  {
    // The type name doubles as the object name; description, locale and factory stay null.
    super(datatype,null,null,null);
    this.datatype=datatype;
    this.ddLeng=ddLeng;
    this.decimals=decimals;
  }

  public String getDatatype()
  { return(datatype); }

  public int getDDLeng()
  { return(ddLeng); }

  public int getDecimals()
  { return(decimals); }

  /**
   * Decimals appear only when above zero: CHAR with length 10 gives CHAR(10), and DEC with length
   * 13 and 2 decimals gives DEC(13,2).
   */
  public String toString()
  { return(datatype+"("+ddLeng+(decimals>0?","+decimals:"")+")"); }
}
