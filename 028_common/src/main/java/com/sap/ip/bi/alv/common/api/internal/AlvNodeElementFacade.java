/*
 * Adapts one Web Dynpro node element to the ALV facade interface by forwarding each read to the
 * wrapped element. The constructor refuses null, so the delegating methods can use the element
 * without null checks. getDataType is the one method that makes more than one call: it reaches the
 * attribute's dictionary type through the element's node, then the node info, then the attribute
 * info.
 */
package com.sap.ip.bi.alv.common.api.internal;

import com.sap.dictionary.runtime.IDataType;
import com.sap.ip.bi.alv.common.api.IAlvNodeElementFacade;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

public class AlvNodeElementFacade implements IAlvNodeElementFacade {

	protected IWDNodeElement element;

	public AlvNodeElementFacade (IWDNodeElement element) {
		// Rejecting null here is what lets every other method call the element directly.
		if (element == null) {
			throw new IllegalArgumentException("ALVNodeElementFacade may not wrap a null element.");
		}
		this.element = element;
	}
	
    /**
     * @see com.sap.ip.bi.alv.common.api.IAlvNodeElementFacade#getAttributeAsText(java.lang.String)
     */
    public String getAttributeAsText(String name) {
        return element.getAttributeAsText(name);
    }

    /**
     * @see com.sap.ip.bi.alv.common.api.IAlvNodeElementFacade#getAttributeValue(java.lang.String)
     */
    public Object getAttributeValue(String name) {
        return element.getAttributeValue(name);
    }
    
    /**
     * @see com.sap.ip.bi.alv.common.api.IAlvNodeElementFacade#getDataType(java.lang.String)
     */
    public IDataType getDataType(String name){
    	
    	IDataType dataType = null;
        IWDNode node = element.node();
        
        // An element that is not attached to a node has no metadata to look up, so the method
        // returns null instead of a type.
        if (node!=null) {
        	IWDNodeInfo nodeInfo = node.getNodeInfo();
        	IWDAttributeInfo attrInfo = nodeInfo.getAttribute(name);
        	dataType = attrInfo.getDataType();
        }	

    	return dataType;
    }

    /**
     * @see com.sap.ip.bi.alv.common.api.IAlvNodeElementFacade#getIndex()
     */
    public int getIndex() {
        return element.index();
    }

    /**
     * @see com.sap.ip.bi.alv.common.api.IAlvNodeElementFacade#hasModel()
     */
    public boolean hasModel() {
        return element.hasModel();
    }

    /**
     * @see com.sap.ip.bi.alv.common.api.IAlvNodeElementFacade#isValid()
     */
    public boolean isValid() {
    	// The constructor rejects null, so this is false only if a subclass later sets the
    	// protected field to null.
    	return element != null;
    }
    
    /**
     * @see com.sap.ip.bi.alv.common.api.IAlvNodeElementFacade#model()
     */
    public Object model() {
        return element.model();
    }
}
