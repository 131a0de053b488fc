package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - value exception.
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributeValueException {

    /**
     * Gets a ValueException object.
     *
     * @return valueException    an object of type ValueException for this cell
     */
    public GenericValueException getValueException();

    /**
     * Sets the value exception
     *
     * @param valueException    the ValueException
     */
    public void setValueException(GenericValueException valueException);
}
