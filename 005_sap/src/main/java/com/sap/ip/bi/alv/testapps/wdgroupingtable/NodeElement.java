/*
 * Base for model objects placed in Web Dynpro model nodes. It implements ICMIGenericModelClass
 * with default behavior, so subclasses override only what they use. By default it reports no
 * model, no class info, no related objects and no child node. Attribute reads look in mObjectList
 * and attribute writes are ignored. Adding or setting relations throws
 * UnsupportedOperationException, while removing one returns false.
 */
package com.sap.ip.bi.alv.testapps.wdgroupingtable;

import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * 
 * Associates an application object with an attribute-value map.
 *  
 */

public abstract class NodeElement implements ICMIGenericModelClass {
    
    /**
     * The list of related object.
     */
    protected HashMap mObjectList = new HashMap();
    
    public ICMIModel associatedModel() {     
        return null;
    }

    public IWDNodeElement getNodeElement() {
        return null;
    }
    
    public ICMIModelClassInfo associatedModelClassInfo() {
        return null;
    }

    public boolean addRelatedModelObject(String targetRoleName, ICMIModelClass relatedObject) {
        // Relations cannot be added on this base class; subclasses must override this to support
        // them.
        throw new UnsupportedOperationException();
    }

    public Object getAttributeValue(String name) {
        // Nothing in this class puts entries into mObjectList, so reads return null unless a
        // subclass stores values.
        return mObjectList.get(name);
    }

    public ICMIModelClass getRelatedModelObject(String targetRoleName) {
        return null;
    }

    public Collection getRelatedModelObjects(String targetRoleName) {
        return Collections.EMPTY_LIST;
    }

    public IWDNode getChildNode(String childName) {
        return null;
    }

    public boolean removeRelatedModelObject(String targetRoleName, ICMIModelClass relatedObject) {
        // Removal reports false instead of throwing, unlike the add and set methods.
        return false;
    }

    /**
     * Writes are dropped without error; subclasses override this to keep values.
     */
    public void setAttributeValue(String name, Object value) {
        
    }

    public void setRelatedModelObject(String targetRoleName, ICMIModelClass relatedObject) {
        throw new UnsupportedOperationException();
    }
    
    public void setRelatedModelObjects(String targetRoleName, Collection relatedObjects) {
        throw new UnsupportedOperationException();
    }

}
