/*
 * Keeps child models keyed by output node. A child can be created for an element under a parent
 * node and later removed, and children can be invalidated and then validated again.
 */
package com.sap.ip.bi.alv.alvmodels;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

public interface IHierarchyALVModel extends IALVModel {

		public void addChildModel(IWDNode iNode, IHierarchyALVModel iModel);
		  
		public IHierarchyALVModel getChildModelForNode(IWDNode iNode);
		  	
		public IHierarchyALVModel createChildModel(IWDNode iOutputNodeParent, IWDNode iOutputNode, IWDNodeElement iElement);
		
		public void removeChildModel(IHierarchyALVModel iChildModel);
		
		public void setNodeInvalidation(boolean iInvalidate);
		
		public void validateChildren();
}
