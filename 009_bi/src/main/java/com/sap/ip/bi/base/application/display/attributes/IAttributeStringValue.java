package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - string value.
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributeStringValue {

    /**
     * Sets string value
     * XLS only
     */
    public boolean setValue(String value);


    /**
     * Get text
     */
    public String getValue();

}
