package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - cell tooltip.
 *
 */
public interface IAttributeToolTip {

    /**
     * Sets the tooltip of the cell
     *
     * @param toolTip The tooltip to set
     */
    public void setTooltip(String toolTip);

    /**
     * Returns the tooltip of the cell
     *
     * @return String    The tooltip
     */
    public String getTooltip();

}
