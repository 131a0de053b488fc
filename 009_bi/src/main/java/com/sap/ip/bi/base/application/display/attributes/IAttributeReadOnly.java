package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - read-only flag of a cell.
 */
public interface IAttributeReadOnly {

    /**
     * Sets that the cell is read-only.
     *
     * @param isReadonly flag to set
     */
    void setIsReadonly(boolean isReadonly);

    /**
     * Returns wherever the cell is read-only or not.
     *
     * @return whether the cell is read-only or not
     */
    boolean isReadonly();

}
