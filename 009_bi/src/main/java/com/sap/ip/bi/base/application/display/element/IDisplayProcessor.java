package com.sap.ip.bi.base.application.display.element;

/**
 *  Interface that needs to be implemented to process display elements.
 *  <br/>
 */

public interface IDisplayProcessor {

    /**
     *  Processes a given element and returns <code>true</code> to continue with its sub-elements or
     *  <code>false</code> to skip them. 
     *  @param element 
     *   Element to be processed in the current context
     *  @return
     *   <code>true</code> to continue or <code>false</code> to prevent the iteration from
     *   processing the entire sub-tree of the current element.
     */
    boolean process(IDisplayElement element);

}
