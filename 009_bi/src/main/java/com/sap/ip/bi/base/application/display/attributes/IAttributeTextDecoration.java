package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - text decoration of a cell, held as a GenericTextDecoration.
 */
public interface IAttributeTextDecoration {

    /**
     * Sets the text decoration of the cell.
     *
     * @param textDecoration GenericTextDecoration to set
     */
    void setTextDecoration(GenericTextDecoration textDecoration);

    /**
     * Returns the current text decoration of the cell
     *
     * @return GenericTextDecoration of the cell
     */
    GenericTextDecoration getTextDecoration();
}
