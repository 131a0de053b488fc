/*
 * Supplies a recursive node's elements for one parent row, taking them from the HierarchyData
 * child of the context element that the row wraps.
 */
package com.sap.ip.bi.alv.testapps.wdhierarchytable;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeCollectionSupplier;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.Collections;

class HierarchyDataSupplier implements IWDNodeCollectionSupplier {
   public void supplyElements(IWDNode node, IWDNodeElement parentElement) {
      // The cast expects the row's model object to be a DataNodeElement, which is what
      // HierarchyModel.get returns.
      DataNodeElement dataNodeElement = (DataNodeElement) parentElement.model();
      IWDNodeElement nodeElement = dataNodeElement.getNodeElement();
      IWDNode dataNode = nodeElement.node().getChildNode("HierarchyData", nodeElement.index());
      // A missing or empty child node binds an empty list, so the row has no children.
      if (dataNode != null && dataNode.size() > 0) {
         HierarchyModel model = new HierarchyModel(dataNode);
         node.bind(model);
      } else {
         node.bind(Collections.EMPTY_LIST);
      }
   }
}
