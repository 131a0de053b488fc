/*
 * Holds one fixed value of a domain as a low bound, an optional high bound and a text.
 */
package com.sap.mdi.ddtypes;

/**
 * A fixed value of a domain: a single value (low) or an interval (low to high), with its text.
 */
public class DDFixedValue
{
  String fixedValueLow;
  String fixedValueHigh;
  String description;

  DDFixedValue(String fixedValueLow, String fixedValueHigh, String description)
  {
    this.fixedValueLow=fixedValueLow;
    this.fixedValueHigh=fixedValueHigh;
    this.description=description;
  }

  public String getFixedValueLow()
  { return(fixedValueLow); }

  /**
   * The upper bound of an interval; null or empty for a single value.
   */
  public String getFixedValueHigh()
  { return(fixedValueHigh); }

  public String getDescription()
  { return(description); }

  /**
   * The high bound appears only when it is filled: A to Z with the text Letters gives A-Z=Letters,
   * and a single A gives A=Letters.
   */
  public String toString()
  { return(fixedValueLow+(fixedValueHigh!=null&&fixedValueHigh.length()>0?"-"+fixedValueHigh:"")+"="+description); }
}
