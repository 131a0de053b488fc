package com.sap.ip.bi.alv.common;

/**
 * An interface for nodes elements used by the ALV component.
 *
 */
public interface IALVNodeElement {

    /**
     * Sets the value of the given attribute to the given object value.
     *
     * @param attributName The name of the attribute.
     * @param value The value to set.
     */
    public void setAttributeValue(String attributName, Object value);

    /**
     * Checks if the element is valid.
     *
     * @return Returns <code>true</code> if the element is valid, <code>false</code> otherwise.
     */
    public boolean isValid();

}
