package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attributes for specifying the border type.
 * 
 */
public interface IAttributeBorderType {
    /**
     * Returns the border line type of a display element.
     * 
     * @return the border line type
     */
    GenericLineType getBorderLineType();

    /**
     * Sets the border line type of a display element.
     *
     * @param aLinetype
     *          the border line type
     */
    void setBorderLineType(GenericLineType aLinetype);
}
