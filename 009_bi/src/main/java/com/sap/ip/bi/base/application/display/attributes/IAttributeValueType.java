package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.application.base.ValueType;

/**
 * Attribute interface - value type.
 *
 */
public interface IAttributeValueType {

    /**
     * Returns the value type of the cell
     *
     * @return CellValueType    The value type of the cell, see {@link ValueType}
     */
    ValueType getValueType();

    /**
     * Sets the value type of the cell
     *
     * @param type The CellValueType to set
     */
    void setValueType(ValueType type);
}
