package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - SemanticTextColor.
 *
 * Interface includes get and set methods.
 *
 */
public interface IAttributeSemanticTextColor {

    /**
     * Get attributes semantic text color
     *
     * @return the SemanticTextColor
     */
    GenericSemanticTextColor getSemanticTextColor();

    /**
     * Sets semantic text color attribute
     *
     * @param semanticTextColor possible semantic text colors
     */
    void setSemanticTextColor(GenericSemanticTextColor semanticTextColor);
}
