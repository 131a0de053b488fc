package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - SemanticTextStyle.
 *
 * Interface includes get and set methods.
 *
 */
public interface IAttributeSemanticTextStyle {

    /**
     * Get attributes semantic text style
     *
     * @return the SemanticTextStyle
     */
    GenericSemanticTextStyle getSemanticTextStyle();

    /**
     * Sets the SemanticTextStyle.
     *
     * @param semanticTextStyle SemanticTextStyle to set
     */
    void setSemanticTextStyle(GenericSemanticTextStyle semanticTextStyle);
}
