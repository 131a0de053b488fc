/*
 * Adds an int reading of the value to the number input.
 */
package com.sap.ip.bi.base.application.display.attributes;

public interface IXlsIntegerInput extends IXlsNumberInput {
    public int getIntValue();
}
