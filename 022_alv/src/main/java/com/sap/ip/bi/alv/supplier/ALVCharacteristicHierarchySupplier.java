/*
 * Fills a characteristic hierarchy's child context node with the model for one subtotal tree node.
 * It looks up the model of the tree node's parent under the root model and falls back to the root.
 * It then finds or creates the child model for the tree node, merges that model's own list and
 * tree into it, and binds it to the node. A parent element without a tree node gets an empty list.
 */
package com.sap.ip.bi.alv.supplier;

import com.sap.ip.bi.alv.alvmodels.CharHierarchyALVModel;
import com.sap.ip.bi.alv.alvmodels.ICharHierarchyALVModel;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.nodeelements.ALVHierarchyNodeElement;
import com.sap.ip.bi.alv.wdp.IPrivateALV;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeCollectionSupplier;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.Collections;

public class ALVCharacteristicHierarchySupplier implements IWDNodeCollectionSupplier 
{
	protected IPrivateALV mAlvComp;
	protected ICharHierarchyALVModel mAlvModel = null;
	
	public ALVCharacteristicHierarchySupplier(IPrivateALV iAlvComp, ICharHierarchyALVModel iAlvModel)
	{
		mAlvComp = iAlvComp;
		mAlvModel = iAlvModel;
	}
	
	public void supplyElements(IWDNode node, IWDNodeElement parentElement)
	{
		// Parent elements of any other model type are left untouched, so nothing is bound, not
		// even an empty list.
		if (parentElement.model() instanceof ALVHierarchyNodeElement)
		{
			ALVHierarchyNodeElement el = (ALVHierarchyNodeElement)parentElement.model();
			ISubTotalTreeNode treeNode = el.getTreeNode();
			
			if (treeNode != null)
			{
				mAlvComp.getALVSettings();
				
				ICharHierarchyALVModel parentModel = this.mAlvModel.getChildModelForNode(treeNode.getParent());
				if (parentModel == null)
				{
					parentModel = this.mAlvModel;
				}

				ICharHierarchyALVModel alvModel = parentModel.getChildModelForNode(treeNode);
				if (alvModel == null)
				{
					alvModel = parentModel.createChildModel(treeNode, node);
				}

				alvModel.setTreeNode(treeNode);
				alvModel.merge(((CharHierarchyALVModel)alvModel).getList(), ((CharHierarchyALVModel)alvModel).getTree(), false);
				
				node.bind(null);
				node.bind(alvModel);
			}
			else
			{
				node.bind(Collections.EMPTY_LIST);
			}
		}
	}
}
