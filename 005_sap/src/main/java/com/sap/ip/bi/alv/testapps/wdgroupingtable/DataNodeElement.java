package com.sap.ip.bi.alv.testapps.wdgroupingtable;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.Collection;
import java.util.Collections;

/**
 * 
 * Model class element that delegates its attributes to a context node element.
 *  
 */
public class DataNodeElement extends NodeElement {
    // the element initially provided
    protected IWDNodeElement mNodeElement = null;
    
    /**
     * Sole constructor 
     * 
     * @param iNodeElement
     * 		the element to associate this object with
     *      
     */
    public DataNodeElement(IWDNodeElement iNodeElement) {
        // The element is wrapped, not copied, and every read and write goes straight to it; a null
        // element fails on first access.
        mNodeElement = iNodeElement;
    }
    
    /**
     * Returns the node element used at the creation of this object
     * 
     * @return mNodeElement 
     */
    public IWDNodeElement getNodeElement() {
        return mNodeElement;
    }
    
    public Object getAttributeValue(String attributeName) {
        return mNodeElement.getAttributeValue(attributeName);
    }
    
    public void setAttributeValue(String attributeName, Object iValue) {
        mNodeElement.setAttributeValue(attributeName, iValue);
    }
    
    public IWDNode getChildNode(String childName) {
        // The child node is looked up under the wrapped element's own index within its parent
        // node.
        return mNodeElement.node().getChildNode(childName, mNodeElement.index());
    }
    
    public Collection getRelatedModelObjects(String targetRoleName) {
        // There are no model relations, so this always returns an empty list.
        return Collections.EMPTY_LIST;
    }
}
