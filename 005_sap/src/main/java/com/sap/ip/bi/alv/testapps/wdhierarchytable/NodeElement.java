/*
 * Gives the generic model-class interface a base implementation in which most members return a
 * fixed default: null for the model, the class info and a single related object, and an empty list
 * for related collections. Subclasses that hold real data override the attribute and child-node
 * methods.
 */
package com.sap.ip.bi.alv.testapps.wdhierarchytable;

import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

public abstract class NodeElement implements ICMIGenericModelClass {

   /**
    * Holds attribute values by name for getAttributeValue; a name that is not present yields null.
    */
   protected HashMap mObjectList = new HashMap();

   public ICMIModel associatedModel() {

      return null;
   }

   /**
    * Returns null here; DataNodeElement returns its wrapped element instead, and
    * HierarchyDataSupplier depends on that.
    */
   public IWDNodeElement getNodeElement() {
      return null;
   }

   public ICMIModelClassInfo associatedModelClassInfo() {
      return null;
   }

   public boolean addRelatedModelObject(String targetRoleName, ICMIModelClass o) {
      // Adding or setting related objects throws UnsupportedOperationException, while removing one
      // only returns false.
      throw new UnsupportedOperationException();
   }

   public Object getAttributeValue(String name) {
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

   public boolean removeRelatedModelObject(String targetRoleName, ICMIModelClass o) {
      return false;
   }

   /**
    * Writes do nothing here; subclasses that hold real data override this method.
    */
   public void setAttributeValue(String name, Object value) {
   }

   public void setRelatedModelObject(String targetRoleName, ICMIModelClass o) {
      throw new UnsupportedOperationException();
   }

   public void setRelatedModelObjects(String targetRoleName, Collection col) {
      throw new UnsupportedOperationException();
   }

}
