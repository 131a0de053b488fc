package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - Prefix.
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributePrefix {

    /**
     * Sets prefix
     * XLS only
     */
    public boolean setPrefix(String prefix);


    /**
     * Get prefix
     */
    public String getPrefix();

}
