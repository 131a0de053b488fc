/*
 * Adds a double reading of the value to the number input.
 */
package com.sap.ip.bi.base.application.display.attributes;

public interface IXlsDoubleInput extends IXlsNumberInput {
    public double getDoubleValue();
}
