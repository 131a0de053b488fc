package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - text.
 *
 */
public interface IAttributeText {

    /**
     * Returns the text of the cell
     *
     * @return text of the cell
     */
    public String getText();

    /**
     * Sets text of the cell
     *
     * @param text The text to set.
     */
    public void setText(final String text);
}
