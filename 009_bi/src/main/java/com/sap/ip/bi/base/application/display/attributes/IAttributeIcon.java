package com.sap.ip.bi.base.application.display.attributes;

/**
 * Icon attributes of an element.
 */
public interface IAttributeIcon {

    /**
     * Method returns <code>true</code> if element has to show an icon.
     *
     * @return <code>true</code> if the element has an icon.
     */
    public boolean hasIcon();

    /**
     * Sets the flag for an icon. If an icon should be displayed
     * for the element or not depends on the state of the flag
     *
     * @param aHasIconFlag sets the visibility of an icon.
     */
    public void setHasIcon(boolean aHasIconFlag);

    /**
     * This method provides the path of the icon of the uielement.
     *
     * @return Returns the path of the icon.
     */
    public String getIconSrc();

    /**
     * Sets the path of the icon which will be used for the uielement.
     *
     * @param aPath
     *          The path of the new icon.
     */
    public void setIconSrc(String aPath);

    /**
     * This method provides the path of the disabled icon of the uielement.
     *
     * @return Returns the path of the disabled icon.
     */
    public String getDisabledIconSrc();

    /**
     * Sets the path of the icon for the disabled state which will be used for the
     * uielement.
     *
     * @param aPath
     *          The path of the new disabled icon.
     */
    public void setDisabledIconSrc(String aPath);

    /**
     * This method provides the path of the hover icon of the uielement.
     *
     * @return Returns the path of the hover icon.
     */
    public String getHoverIconSrc();

    /**
     * Sets the path of the icon for the hover state which will be used for the
     * uielement.
     *
     * @param aPath
     *          The path of the new hover icon.
     */
    public void setHoverIconSrc(String aPath);

    /**
     * This method provides the path of the down icon of the uielement.
     *
     * @return Returns the path of the down icon.
     */
    public String getDownIconSrc();

    /**
     * Sets the path of the icon for the down state which will be used for the
     * uielement.
     *
     * @param aPath
     *          The path of the new down icon.
     */
    public void setDownIconSrc(String aPath);
}
