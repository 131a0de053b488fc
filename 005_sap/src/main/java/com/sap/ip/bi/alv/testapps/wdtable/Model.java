package com.sap.ip.bi.alv.testapps.wdtable;

import com.sap.tc.cmi.util.CMIAbstractObservableList;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
*  Observable list that exposes the elements of the input node as generic model objects.
*/ 
public class Model extends CMIAbstractObservableList {
   /**
    * Node containing input data.
    */
   protected IWDNode mInput = null;
   /**
    * Node containing output data.
    */
   protected IWDNode mOutput = null;


   /**
    * Model created by input and output node. 
    */
   public Model(IWDNode iNodeData, IWDNode iNodeDataTable) {
       mInput = iNodeData;
       mOutput = iNodeDataTable;
   }

   /**
    * {@inheritDoc}
    */
   public Object get(int i) {
	   // Builds a new wrapper on every call, so two calls for one index return objects that are
	   // not the same.
	   return new DataNodeElement(mInput.getElementAt(i));
   }

   /**
    * {@inheritDoc}
    */
   public int size() {
       // A null input node counts as an empty list.
       if (mInput != null) {
           return mInput.size();
       }
       return 0;
   }
}
