/*
 * Adds to the model contract a set of child models keyed by subtotal tree node, which can be
 * looked up, created for an output node, and flagged as used.
 */
package com.sap.ip.bi.alv.alvmodels;

import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public interface ICharHierarchyALVModel extends IALVModel {

	void addChildModel(ISubTotalTreeNode iNode, ICharHierarchyALVModel iModel);
	  
	ICharHierarchyALVModel getChildModelForNode(ISubTotalTreeNode iNode);
	  	
	ICharHierarchyALVModel createChildModel(ISubTotalTreeNode iTreeNode, IWDNode iOutputNode);
	
	void setTreeNode(ISubTotalTreeNode iNode);
	
	void setUsed(boolean iIsUsed);
}
