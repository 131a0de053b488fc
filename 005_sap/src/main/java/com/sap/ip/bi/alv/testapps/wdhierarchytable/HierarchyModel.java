/*
 * Presents a context node's elements as an observable list that wraps each element on access.
 */
package com.sap.ip.bi.alv.testapps.wdhierarchytable;

import com.sap.tc.cmi.util.CMIAbstractObservableList;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class HierarchyModel extends CMIAbstractObservableList {

   protected IWDNode mInput = null;

   public HierarchyModel(IWDNode iNodeData) {
      mInput = iNodeData;
   }

   /**
    * Each call builds a new wrapper, so two gets of one index return distinct objects around the
    * same element.
    */
   public Object get(int i) {
      return new DataNodeElement(mInput.getElementAt(i));

   }

   public int size() {
      // A null node counts as empty.
      if (mInput != null) {
         return mInput.size();
      }

      return 0;
   }

}
