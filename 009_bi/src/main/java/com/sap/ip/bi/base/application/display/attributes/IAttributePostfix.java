package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - Postfix.
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributePostfix {

     /**
     * Sets postfix
     * XLS only
     */
    public boolean setPostfix(String postfix);


    /**
     * Get postfix
     */
    public String getPostfix();

}
