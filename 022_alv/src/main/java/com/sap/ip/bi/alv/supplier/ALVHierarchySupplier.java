/*
 * Fills one level of a recursive hierarchy's output node from the matching child node of the input
 * data. For each parent element it takes the input child node under the recursive node name and
 * finds or creates a model for it under the parent's model. When rules exist and data is not
 * truncated, it runs the sort, aggregation and filter services on the child elements. It then
 * merges and binds the result and copies the tree selection when that selection lies at this
 * level. A missing or empty child node binds an empty list.
 */
package com.sap.ip.bi.alv.supplier;

import com.sap.ip.bi.alv.alvmodels.IHierarchyALVModel;
import com.sap.ip.bi.alv.api.internal.IAlvApiInternal2;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.nodeelements.ALVNodeElement;
import com.sap.ip.bi.alv.wdp.IPrivateALV;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeCollectionSupplier;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.WDContextException;

import java.util.Collections;

public class ALVHierarchySupplier implements IWDNodeCollectionSupplier
{
	protected IPrivateALV mAlvComp = null;
	protected IHierarchyALVModel mAlvModel = null;
	protected String mRecursiveNodeName = null;

	public ALVHierarchySupplier(IPrivateALV iAlvComp, IHierarchyALVModel iAlvModel, String iRecursiveNodeName)
	{
		mAlvComp = iAlvComp;
		mAlvModel = iAlvModel;
		mRecursiveNodeName = iRecursiveNodeName;
	}

	public void supplyElements(IWDNode node, IWDNodeElement parentElement)
	{
		// The cast requires every parent element's model to be an ALVNodeElement; any other type
		// throws ClassCastException.
		ALVNodeElement el = (ALVNodeElement)parentElement.model();
		IWDNodeElement inputParentElement = el.getNodeElement();
		IWDNode childNode = el.getChildNode(mRecursiveNodeName);
		IAlvApiInternal2 internalApi = mAlvComp.getController();

		if (childNode != null && childNode.size() > 0)
		{
			ALVSettings alvSettings = mAlvComp.getALVSettings();

			// The parent's model is looked up by the input node holding the parent element, so it
			// is found only once that level has been supplied; otherwise the root model is used.
			IHierarchyALVModel parentModel = mAlvModel.getChildModelForNode(inputParentElement.node());
			if (parentModel == null)
			{
				parentModel = mAlvModel;
			}

			IHierarchyALVModel alvModel = parentModel.getChildModelForNode(childNode);
			if (alvModel == null)
			{
				alvModel = parentModel.createChildModel(childNode, node, inputParentElement);
			}

			// Invalidation is off from the merge through the selection transfer and is switched
			// back on afterwards.
			alvModel.setNodeInvalidation(false);

			// get the frontendServices:
			boolean sortRules = FieldUtils.hasSortRules(alvSettings);
			boolean aggrRules = FieldUtils.hasAggregationRules(alvSettings);
			boolean filterRules = FieldUtils.hasFilterRules(alvSettings);

			NodeElementList list = null;
			ISubTotalTree tree = null;
			// With rules present but truncated data, list and tree stay null and the merge gets
			// nulls, as it does when no rules exist.
			if ((sortRules || aggrRules || filterRules) && (!internalApi.getIsTruncated()))
			{
				list = new NodeElementList();

				for (int i = 0; i < childNode.size(); i++)
				{
					list.add(childNode.getElementAt(i));
				}
				tree = internalApi.executeFrontendServices(list);
			}

			alvModel.merge(list, tree, false);
			node.bind(null);
			node.bind(alvModel);
			IWDNode inputNode = inputParentElement.node();

			try
			{
				// The selection is copied only when the tree selection's element lives in this
				// input node; a WDContextException is swallowed and just skips the copy.
				if (inputNode.getTreeSelection() != null)
				{
					IWDNodeElement leadSelection = inputNode.getTreeSelection();
					if (leadSelection.node() == inputNode)
					{
						alvModel.transferSelectionToOutput();
					}
				}
			}
			catch (WDContextException ex)
			{
				// nothing to do, ignore
				inputNode = null;
			}
			alvModel.setNodeInvalidation(true);
		}
		else
		{
			node.bind(Collections.EMPTY_LIST);
		}
	}
}
