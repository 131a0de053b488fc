package com.sap.ip.bi.base.application.display.attributes;

/**
 *  Implementing this interface allows you to get and set the length of the element.
 */
public interface IAttributeLength
{

  /** Returns the length of the data. */
  public int getLength();

  /** Sets the length of the data to be interpreted. */
  public void setLength(int aLength);
}
