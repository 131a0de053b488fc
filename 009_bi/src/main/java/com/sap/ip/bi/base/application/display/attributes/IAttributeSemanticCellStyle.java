package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - semantic cell style.
 *
 * Currently prepared for Presentation Table, not all tables have an own interface for now
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributeSemanticCellStyle {

    /**
     * Sets the cell style based on the SemanticCellStyle
     *
     * @param semanticCellStyle    SemanticCellStyle for this cell
     */
    void setSemanticStyle(GenericSemanticCellStyle semanticCellStyle);

    /**
     * Gets a SemanticCellStyle object
     *
     * @return     Instance of the SemanticCellStyle for this cell
     */
    GenericSemanticCellStyle getSemanticStyle();

}
