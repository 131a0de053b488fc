/*
 * Covers one group's model: a replaceable tree node and output node, an expanded flag, and pushing
 * input selection to the output, which returns the lead element.
 */
package com.sap.ip.bi.alv.alvmodels;

import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

public interface IGroupingDataALVModel extends IALVModel {

	public void setTreeNode(ISubTotalTreeNode iTreeNode);
	
	public void setOutput(IWDNode iNodeDataTable);
	
	public IWDNode getOutput();
	
	public IWDNodeElement transferSelectionToOutputInternal();
	
	public void setExpanded(boolean iExpanded);
	
	public boolean isExpanded();
	
}
