package com.sap.ip.bi.base.application.display.attributes;

/**
 *  Implementing this interface allows you to get and set the double value of the element.
 */
public interface IAttributeDoubleValue
{
  /**
   *  Returns the double value of the value element.
   *
   *  @return the double value
   */
  public double getDoubleValue();

  /**
   *  Sets the double value.
   *
   *  @param aDouble the double
   *
   *  @return true if the value has changed.
   */
  public boolean setDoubleValue(double aDouble);
}
