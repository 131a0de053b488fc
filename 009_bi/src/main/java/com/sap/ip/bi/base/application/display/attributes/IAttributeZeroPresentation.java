package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - no value presentation ("-", "n/a" or "").
 *
 * XLS only
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributeZeroPresentation {

    /**
     * See {@link #getZeroPresentation()}.
     *
     * @param zeroPresentation    string to be displayed for zero/null values
     * @return true if the presentation was accepted, false if not
     */
    public boolean setZeroPresentation(String zeroPresentation);


    /**
     * The String should be used to set and get a text (usually "-" or "n/a") which is used
     * to replace zero values that would otherwise be shown as "0" (no formatting options). 
     * 
     * @return String which is shown in the cell for "no value"
     */
    public String getZeroPresentation();
}
