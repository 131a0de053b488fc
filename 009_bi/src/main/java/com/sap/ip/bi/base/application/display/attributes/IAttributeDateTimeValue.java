package com.sap.ip.bi.base.application.display.attributes;

import java.util.Date;

/**
 *  Implementing this interface allows you to get and set the DateTime value of the element.
 */
public interface IAttributeDateTimeValue
{
  /**
   *  Returns the DateTime current value.
   *
   *  @return the DateTime value
   */
  public Date getDateTimeValue();

  /**
   *  Sets the DateTime value.
   *
   *  @param aDateTime the DateTime
   *
   *  @return true if the value has changed.
   */
  public boolean setDateTimeValue(Date aDateTime);
}
