package com.sap.ip.bi.base.application.display.attributes;

/**
 *  Implementing this interface allows you to get and set the Int value of the element.
 */
public interface IAttributeIntValue 
{  
    /**
     *  Returns the int value of the value element.
     *
     *  @return the int value
     */
    public int getIntValue();

    /**
     *  Sets the int value.
     *
     *  @param aInt the int
     *
     *  @return true if the value has changed.
     */
    public boolean setIntValue(int aInt);
}
