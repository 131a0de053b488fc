package com.sap.ip.bi.alv.techinfo.alvanalyzer;

import com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IPrivateALVTableElementsView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Shows the current TableElements element as a tree. Each attribute becomes a leaf, and each
 * single-cardinality child node becomes an expanded entry whose contents are rendered recursively.
 */
public class ALVTableElementsView implements Serializable {

	private static final long serialVersionUID = 8397566555837452590L;

	private static final Location logger = Location.getLocation(ALVAnalyzer.class);

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	// use this field to access context instead of wdThis.wdGetContext()
	private final IPrivateALVTableElementsView.IContextNode wdContext;
	// use this field to access API instead of wdThis.wdGetAPI()
	private final IWDViewController wdControllerAPI;
	// use this field to access API instead of wdThis.wdGetAPI().getComponent()
	private final IWDComponent wdComponentAPI;

	/*
	 * constructor
	 */
	public ALVTableElementsView(final IPrivateALVTableElementsView wdThis) 
	{
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit()
	{
	}

	/**
	 * Hook method called from framework to cleanup controller.
	 */
	public void wdDoExit()
	{
	}

	/**
	 * Hook method called to modify view before rendering.
	 */
	public void wdDoModifyView(final IPrivateALVTableElementsView wdThis,
	                           final IPrivateALVTableElementsView.IContextNode wdContext,
	                           final IWDView view,
	                           final boolean firstTime)
	{
		IWDNodeInfo nodeInfo = wdContext.nodeTableElements().getNodeInfo();
		IWDNodeElement treeElement = null;

		IWDNodeElement tableElElement = wdContext.nodeTableElements().getCurrentElement();
		// Without a current element there is nothing to show, and the tree keeps its previous
		// rows.
		if (tableElElement == null) { return; }

		// Pulls the attributes of the mapped data node in, so the loop below iterates them.
		nodeInfo.addAttributesFromDataNode();

		// map the children of the data node that are not mapped yet
		copyChild(nodeInfo);
		
		// clear the existing data from tree
		for (int i = wdContext.nodeTreeData().size()-1; i >= 0; i--) {
			// Counting down keeps the indices still to be visited valid while elements are
			// removed.
			wdContext.nodeTreeData().removeElement(wdContext.nodeTreeData().getElementAt(i));
		}
		
		for (Iterator<? extends IWDAttributeInfo> attrIter = nodeInfo.iterateAttributes(); attrIter.hasNext();) {
			IWDAttributeInfo attr = attrIter.next();
			treeElement = wdContext.nodeTreeData().createAndAddElement();
			renderItem(tableElElement, treeElement, attr);
		}
		
		for (IWDNodeInfo child : nodeInfo.getChildren()) {
			// Children with multiple collection cardinality are skipped, so only nodes holding at
			// most one element appear in the tree.
			if (!child.getCollectionCardinality().isMultiple()) {
				treeElement = wdContext.nodeTreeData().createAndAddElement();
				treeElement.setAttributeValue("text", child.getName());
				treeElement.setAttributeValue("expanded", true);
				treeElement.setAttributeValue("value", "");
				treeElement.setAttributeValue("leaf", false);
				
				// Rows for the child go into the TreeDataHier node under this element, which makes
				// them appear nested below its title.
				IWDNode childNode = treeElement.node().getChildNode("TreeDataHier", treeElement.index());
				IWDNodeElement childElement = treeElement;
				// The child's data element is taken under the same index as the parent element.
				IWDNode childTableElNode = tableElElement.node().getChildNode(child.getName(),tableElElement.index());
				IWDNodeElement childTableElElement = childTableElNode.getCurrentElement();
				
				renderChild(childTableElElement, childElement, childNode, child);
			}
		}
	}

	/**
	 * Context menu callback. To provide context menu items in this view, 
	 * write your code within the body of this method.
	 */
	public final void wdOnContextMenu(final IWDContextMenuManager contextMenuManager,
	                                  final IWDContextMenuEvent event)
	{
	}

	/**
	 * Hook method called to validate context on the top controller hierarchy level.
	 */
	public void wdDoBeforeAction(final IWDBeforeAction validation)
	{
	}

	private final IPrivateALVTableElementsView wdThis;

	/**
	 * A null source element leaves the tree element without text or value. A null attribute value
	 * is shown as an empty string.
	 */
	private static void renderItem(IWDNodeElement tableElElement, IWDNodeElement treeElement, IWDAttributeInfo attr) {
		if (tableElElement != null) {
			Object value = tableElElement.getAttributeValue(attr.getName());
			treeElement.setAttributeValue("text", attr.getName());
			if (value != null) {
				treeElement.setAttributeValue("value", value.toString());
			} else {
				treeElement.setAttributeValue("value", "");
			}
			treeElement.setAttributeValue("expanded", true);
			treeElement.setAttributeValue("leaf", true);
		}
	}

	//  recursively render the title or attribute
	protected static void renderChild(IWDNodeElement tableElElement, IWDNodeElement treeElement, IWDNode treeNode, IWDNodeInfo nodeInfo) {
		// Same layout as the top level, but adds rows to the given tree node. Recursion depth
		// equals the nesting depth of single-cardinality children.
		for (Iterator<? extends IWDAttributeInfo> attrIter = nodeInfo.iterateAttributes(); attrIter.hasNext();) {
			IWDAttributeInfo attr = attrIter.next();
			treeElement = treeNode.createAndAddElement();
			renderItem(tableElElement, treeElement, attr);
		}

		for (IWDNodeInfo child : nodeInfo.getChildren()) {
			if (!child.getCollectionCardinality().isMultiple()) {
				treeElement = treeNode.createAndAddElement();
				treeElement.setAttributeValue("text", child.getName());
				treeElement.setAttributeValue("expanded", true);
				treeElement.setAttributeValue("value", "");
				treeElement.setAttributeValue("leaf", false);
				
				IWDNode childNode = treeElement.node().getChildNode("TreeDataHier", treeElement.index());
				IWDNodeElement childElement = treeElement;
				IWDNodeElement childTableElElement = null;
				if (tableElElement != null) {
					IWDNode childTableElNode = tableElElement.node().getChildNode(child.getName(),tableElElement.index());
					childTableElElement = childTableElNode.getCurrentElement();
				}
				
				renderChild(childTableElElement, childElement, childNode, child);
			}
		}
	}

	// recursively map all the mappable children of the node info
	private static void copyChild(IWDNodeInfo nodeInfo) {
		// Adds a mapped child for each data-node child not present yet, then descends into that
		// mapped child.
		for (IWDNodeInfo child : nodeInfo.getDataNode().getChildren()) {
			if (nodeInfo.getChild(child.getName()) == null) {
				// see the addMappedChild method to view meaning of parameters
				IWDNodeInfo mappedNode = nodeInfo.addMappedChild(child.getName(), null, child.getSelectionCardinality(), 
						null, true, false);
				mappedNode.setMapping(child, true);
				// Without these attributes, renderChild would find nothing to list for the mapped
				// child.
				mappedNode.addAttributesFromDataNode();
			}
			copyChild(nodeInfo.getChild(child.getName()));
		}
	}

	// removes all characters except letters, digits and underscores
	private static String escapeId(String id) {
		StringBuffer buf = new StringBuffer(id);
		int removed = 0;
		int n = buf.length();
		for (int i = 0; i < n; i++) {
			if (!Character.isLetterOrDigit(buf.charAt(i - removed)) &&
					buf.charAt(i - removed) != '_') {
				buf.deleteCharAt(i - removed);
				removed += 1;
			}
		}
		return buf.toString();
	}
}
