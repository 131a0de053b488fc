/*
 * Adapts one Web Dynpro context element to the generic model-class interface, passing attribute
 * reads and writes by name straight to that element.
 */
package com.sap.ip.bi.alv.testapps.wdhierarchytable;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.Collection;
import java.util.Collections;

public class DataNodeElement extends NodeElement {
   protected IWDNodeElement mNodeElement = null;

   public DataNodeElement(IWDNodeElement iNodeElement) {
      mNodeElement = iNodeElement;
   }

   public IWDNodeElement getNodeElement() {
      return mNodeElement;
   }

   public Object getAttributeValue(String name) {
      return mNodeElement.getAttributeValue(name);
   }

   public void setAttributeValue(String name, Object iValue) {
      mNodeElement.setAttributeValue(name, iValue);

   }

   /**
    * Child nodes are held per element of the parent node, so passing this element's index returns
    * this element's own child and not a sibling's.
    */
   public IWDNode getChildNode(String childName) {
      return mNodeElement.node().getChildNode(childName, mNodeElement.index());
   }

   public Collection getRelatedModelObjects(String targetRoleName) {
      return Collections.EMPTY_LIST;
   }
}
