package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - wrapping.
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributeWrapping {

    /**
     * <br>XLS only
     *
     * Set whether the text inside of the cell is automatically wrapped or not
     * 
     */
    public void setWrapping(boolean wrapping);


    /**
     * <br>XLS only
     * <br>See also {@link #setWrapping(boolean)}.
     * 
     * Get whether the text inside of the cell is automatically wrapped or not
     * 
     * @return Whether the text inside of the cell is automatically wrapped or not
     */
    boolean getWrapping();
}
