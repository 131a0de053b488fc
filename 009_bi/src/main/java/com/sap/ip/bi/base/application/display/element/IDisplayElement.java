package com.sap.ip.bi.base.application.display.element;

/**
 *  Interface implemented by any type of display element (e.g. controls) that allows to traverse through elements.
 *  <br/>
 */
public interface IDisplayElement {

    /**
     * Traverses over all logical children of the element.
     * 
     * @param displayProcessor
     *  Element processor to perform processing on each child
     */
    public void iterateOverChildren(IDisplayProcessor displayProcessor);

    /**
     * Allows associating a generic object 
     * @param attachedObject the associated object
     */
    public void setAttachedObject(Object attachedObject);
    
    /**
     * Gets the generic object associated with this element
     * @return the generic object
     */
    public Object getAttachedObject();

    /**
     * Sets the parent display element.
     * 
     * @param displayElement to be set as parent
     */
    void setRoot(IDisplayElement displayElement);
}
