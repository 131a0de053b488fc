package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - cell title.
 *
 * Cell title for accessibility
 *
 */
public interface IAttributeTitle {

    /**
     * Sets the title attribute of the cell
     *
     * @param title The Title to set
     */
    public void setTitle(String title);

    /**
     * Returns the title of the cell
     *
     * @return String    The title
     */
    public String getTitle();

    /**
     * Flags whether the cell carries a title, separately from the title text.
     */
    public void setHasTitle(boolean hasTitle);

    public boolean hasTitle();
}
