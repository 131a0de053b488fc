package com.sap.ip.bi.base.application.display.attributes;

/**
 *  Specifies how many columns are dedicated for the child nodes of the current element.
 */
public interface IAttributeColumnCount {
    
    /**
     * Number of columns given to the child nodes of this element.
     */
    public int getColumnCount();
    
    public void setColumnCount(int counter);
}
