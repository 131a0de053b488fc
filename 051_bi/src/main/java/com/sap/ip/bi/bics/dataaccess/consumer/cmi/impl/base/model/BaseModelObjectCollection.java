/*
 * Backs one multi-valued target role of a BaseGenericModelClass with an ArrayList. The
 * CMIAbstractObservableList write hooks (addSilently, removeSilently, setSilently) run the owner's
 * writability check and, for adds and sets, its class check. They then change the list and raise
 * both this list's counter and the owner's, so a change made through the collection also shows in
 * the owner's modCount. The nested info class reports the element class for CMI metadata.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.model;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseAbstractInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelObjectCollectionInfo;
import com.sap.tc.cmi.metadata.ICMIRelationRoleInfo;
import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.cmi.model.ICMIModelObjectCollection;
import com.sap.tc.cmi.util.CMIAbstractObservableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Memory implementation of {@link ICMIModelObjectCollection}
 * 
 * 
 */

public class BaseModelObjectCollection extends CMIAbstractObservableList implements ICMIModelObjectCollection {
    /**
     * Owner whose checks and counter each write uses.
     */
    private final BaseGenericModelClass sourceModelObject;

    /**
     * Role whose read-only flag and element class limit every write.
     */
    private final ICMIRelationRoleInfo targetRoleInfo;

    private final BaseModelObjectCollectionInfo modelObjectCollectionInfo;

    private final List objList;

    /**
     * Metadata for the collection: unnamed, reporting the target role's class as the element
     * class.
     */
    static class BaseModelObjectCollectionInfo extends BaseAbstractInfo implements ICMIModelObjectCollectionInfo {

        private final ICMIModelClassInfo modelClassInfo;

        public BaseModelObjectCollectionInfo(String name, ICMIModelClassInfo modelClassInfo) {
            // The cast requires the element class info to be a BaseModelClassInfo; any other
            // implementation fails here.
            super(name, ((BaseModelClassInfo) modelClassInfo)._getModelInfo());
            this.modelClassInfo = modelClassInfo;
        }

        public ICMIModelClassInfo getElementModelClassInfo() {
            return this.modelClassInfo;
        }

    }

    // called by BaseGenericModelClass
    protected BaseModelObjectCollection(BaseGenericModelClass sourceModelObject, ICMIRelationRoleInfo targetRoleInfo) {
        this.sourceModelObject = sourceModelObject;
        this.targetRoleInfo = targetRoleInfo;
        this.objList = new ArrayList();
        // Built from the role's target class, so getElementModelClassInfo matches what
        // checkRoleCompatibleClass enforces.
        this.modelObjectCollectionInfo = new BaseModelObjectCollectionInfo("", targetRoleInfo.getModelClassInfo());
    }

    public ICMIModelObjectCollectionInfo associatedModelObjectCollectionInfo() {
        return this.modelObjectCollectionInfo;
    }

    /**
     * Raises the inherited list counter and the owner's counter together, keeping the two in step.
     */
    private void incrementModCount() {
        this.modCount++;
        this.sourceModelObject.incrementModCount();
    }

    public void addSilently(int index, Object o) {
        // Null elements are rejected; there is no multiplicity check here because the owner
        // creates this collection only for roles already checked as multiple.
        if (o == null) {
            throw new NullPointerException("Adding null to model object list is not allowed");
        }
        this.sourceModelObject.checkRoleForWritability(this.targetRoleInfo, "add");
        this.sourceModelObject.checkRoleCompatibleClass((ICMIModelClass) o,
            this.targetRoleInfo, "add");
        objList.add(index, o);
        incrementModCount();
    }

    public Object removeSilently(int index) {
        this.sourceModelObject.checkRoleForWritability(this.targetRoleInfo, "remove");
        // mandatory cardinality is not checked here
        incrementModCount();
        // Returns the element that was removed from the backing list.
        return objList.remove(index);
    }

    public Object setSilently(int index, Object o) {
        if (o == null) {
            throw new NullPointerException("Setting model object list element to null is not allowed");
        }
        this.sourceModelObject.checkRoleForWritability(this.targetRoleInfo, "set");
        this.sourceModelObject.checkRoleCompatibleClass((ICMIModelClass) o,
            this.targetRoleInfo, "set");
        // Returns the element that was replaced.
        Object oldObject = objList.set(index, o);
        incrementModCount();
        return oldObject;
    }

    public Object get(int index) {
        return objList.get(index);
    }

    public int size() {
        return objList.size();
    }
}
