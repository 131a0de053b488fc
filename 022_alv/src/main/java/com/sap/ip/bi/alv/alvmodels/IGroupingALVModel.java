/*
 * Gives access to the shared element collection and to the child data model of a subtotal tree
 * node.
 */
package com.sap.ip.bi.alv.alvmodels;

import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.common.NodeElementList;

public interface IGroupingALVModel extends IALVModel {
	
	public NodeElementList getCollection();
	
	public IGroupingDataALVModel getChildModel(ISubTotalTreeNode iNode);

}
