/*
 * Fills the child node of a grouping row with a data model for that group. For a parent backed by
 * ALVGroupingNodeElement with a tree node, it reuses the root grouping model's child model for the
 * tree node or creates one. It merges, binds the model to the node and then copies the selection
 * to the output.
 */
package com.sap.ip.bi.alv.supplier;

import com.sap.ip.bi.alv.alvmodels.GroupingALVModel;
import com.sap.ip.bi.alv.alvmodels.GroupingDataALVModel;
import com.sap.ip.bi.alv.alvmodels.IGroupingALVModel;
import com.sap.ip.bi.alv.alvmodels.IGroupingDataALVModel;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.nodeelements.ALVGroupingNodeElement;
import com.sap.ip.bi.alv.wdp.IPrivateALV;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeCollectionSupplier;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

public class ALVGroupingSupplier implements IWDNodeCollectionSupplier
{
	protected IPrivateALV mAlvComp = null;
	protected IGroupingALVModel mAlvModel = null;

	public ALVGroupingSupplier(IPrivateALV iAlvComp, IGroupingALVModel iAlvModel)
	{
		mAlvComp = iAlvComp;
		mAlvModel = iAlvModel;
	}

	public void supplyElements(IWDNode node, IWDNodeElement parentElement)
	{
		// Other parent types, or a missing tree node, leave the node unbound.
		if (parentElement.model() instanceof ALVGroupingNodeElement)
		{
			ALVGroupingNodeElement el = (ALVGroupingNodeElement)parentElement.model();
			ISubTotalTreeNode treeNode = el.getTreeNode();

			if (treeNode != null)
			{
				IGroupingDataALVModel alvModel = mAlvModel.getChildModel(treeNode);
				if (alvModel == null)
				{
					alvModel = new GroupingDataALVModel((GroupingALVModel)mAlvModel, treeNode, node);
				}
				else
				{
					// A reused model is pointed at the node being filled now; a new one receives
					// the node through its constructor.
					alvModel.setOutput(node);
				}

				alvModel.setTreeNode(treeNode);
				// The child does not merge data of its own but the root model's whole collection
				// and subtotal tree.
				alvModel.merge(mAlvModel.getCollection(), mAlvModel.getSubTotalTree(), false);
				node.bind(null);
				node.bind(alvModel);

				alvModel.transferSelectionToOutput();
			}
		}
	}
}
