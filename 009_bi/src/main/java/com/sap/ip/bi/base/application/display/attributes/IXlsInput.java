package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.application.base.ValueType;

/**
 * Cell value for XLS: its type, string form and value exception flag.
 */
public interface IXlsInput {
    public ValueType getValueType();

    public String getValue();

    /**
     * Returns true, if a value exception occured and a representation value is returned by RS instead of the actual result value.
     *
     * @return true if a value exception occured
     */
    public boolean isValueException();
}
