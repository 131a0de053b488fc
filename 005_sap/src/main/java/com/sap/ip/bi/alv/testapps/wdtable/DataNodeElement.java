/*
 * Presents one Web Dynpro context element as a generic CMI model object. This lets a model node
 * such as TableData in WDTable be bound to elements of an ordinary value node. Attribute reads and
 * writes pass straight through to the wrapped element, and child nodes are resolved through that
 * element's node and index. No relations, model or class info are supported: the lookups give
 * empty results, and every method that adds or sets a relation throws
 * UnsupportedOperationException.
 */
package com.sap.ip.bi.alv.testapps.wdtable;

import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.Collection;
import java.util.Collections;

public class DataNodeElement implements ICMIGenericModelClass {
    /**
     * Model Node Element: A generic data object.
     */
    protected IWDNodeElement mNodeElement = null;
    
    /**
     * Create data object based on given node element.
     * @param iNodeElement input node element
     */
    public DataNodeElement(IWDNodeElement iNodeElement) {
        // No null check is done, so a null element only fails later with a NullPointerException on
        // first use.
        mNodeElement = iNodeElement;
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelClass#getAttributeValue(java.lang.String)
     */
    public Object getAttributeValue(String name) {
        // The name is passed unchanged, so it must match an attribute of the wrapped element's
        // node.
        return mNodeElement.getAttributeValue(name);
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelClass#setAttributeValue(java.lang.String, java.lang.Object)
     */
    public void setAttributeValue(String name, Object iValue) {
        // Writes go into the wrapped element itself, so a change made through this object shows up
        // in the source node too.
        mNodeElement.setAttributeValue(name, iValue);
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelClass#getChildNode(java.lang.String)
     */
    public IWDNode getChildNode(String childName) {
        // Child node instances belong to a specific parent element, so the element's own index
        // picks the right one. For example, the wrapper of element 3 gets the child node instance
        // of element 3, not that of the lead selection.
        return mNodeElement.node().getChildNode(childName, mNodeElement.index());
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelClass#getRelatedModelObjects(java.lang.String)
     */
    public Collection getRelatedModelObjects(String targetRoleName) {
        // Returns the shared immutable empty list, so callers cannot add to it.
        return Collections.EMPTY_LIST;
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelClass#associatedModel()
     */
    public ICMIModel associatedModel() {
        // No model is associated, so callers must handle null.
        return null;
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelClass#associatedModelClassInfo()
     */
    public ICMIModelClassInfo associatedModelClassInfo() {
        return null;
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelClass#addRelatedModelObject(java.lang.String, com.sap.tc.cmi.model.ICMIModelClass)
     */
    public boolean addRelatedModelObject(String targetRoleName, ICMIModelClass o) {
        // Adding relations is rejected outright, while removeRelatedModelObject below reports
        // false instead of throwing.
        throw new UnsupportedOperationException();
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelClass#getRelatedModelObject(java.lang.String)
     */
    public ICMIModelClass getRelatedModelObject(String targetRoleName) {
        // A single related object is never available, so null is returned for any role.
        return null;
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelClass#removeRelatedModelObject(java.lang.String, com.sap.tc.cmi.model.ICMIModelClass)
     */
    public boolean removeRelatedModelObject(String targetRoleName, ICMIModelClass o) {
        return false;
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelClass#setRelatedModelObject(java.lang.String, com.sap.tc.cmi.model.ICMIModelClass)
     */
    public void setRelatedModelObject(String targetRoleName, ICMIModelClass o) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see com.sap.tc.cmi.model.ICMIModelClass#setRelatedModelObjects(java.lang.String, java.util.Collection)
     */
    public void setRelatedModelObjects(String targetRoleName, Collection col) {
        throw new UnsupportedOperationException();
    }

}
