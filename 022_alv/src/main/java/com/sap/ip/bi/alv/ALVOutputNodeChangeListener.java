/*
 * Forwards selection events from one output node to the refresh manager. add registers the
 * listener on the first node given and ignores later calls until remove or onExit unregisters it.
 * disable and enable nest as a counter, and events pass only while the count is zero and the
 * event's node has the registered node's name.
 */
package com.sap.ip.bi.alv;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.INodeChangeListener;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeChangeListener;

public final class ALVOutputNodeChangeListener implements INodeChangeListener {

	private static final long serialVersionUID = 2714034457596417320L;
	protected ALVRefreshManager mRefreshManager = null;
	protected IWDNode mNode = null; 
	protected String mNodeName = null;
	
	private int mDisableCount = 0;
	
	public ALVOutputNodeChangeListener(ALVRefreshManager iRefreshManager)
	{
		mRefreshManager = iRefreshManager;
	}
	
	public void remove(){
		if (mNode != null) {
			NodeChangeListener.removeNodeChangeListener(mNode, this);
		}
		mNode = null;
	}

	public void add(IWDNode node) {

		if (mNode == null) {
			mNode = node;
			mNodeName = node.getNodeInfo().getName();
			NodeChangeListener.addNodeChangeListener(node, this);
		}
	}

	public void onExit(Node arg0) {
		this.remove();		
	}

	public void onNodeRebound(Node arg0) {
		
	}

	public void onNodeInvalidating(Node iNode) {

	}

	/**
	 * Each disable needs a matching enable; an enable without one throws IllegalStateException.
	 */
	public void disable()
	{
		mDisableCount++;
	}
	
	public void enable()
	{
		if(--mDisableCount < 0)
			throw new IllegalStateException();
	}

	public void onListChange(Node iNode, int type, int info1, int info2) {
		if(iNode.getNodeInfo().getName().equals(mNodeName) && mDisableCount == 0)
		{
			if(type == 9)
			{
				mRefreshManager.log(0,"ALVOutputNodeChangeListener(): onListChange(SELECTION_LOST)" + info1 + " " + info2,2000);
				mRefreshManager.handleSelectionChanged(-1);
			}
			else if(type == 10)
			{
				mRefreshManager.log(0,"ALVOutputNodeChangeListener(): onListChange(SELECTION_CHANGED)" + info1 + " " + info2,2000);
				// Indexes below -1 are not forwarded.
				if(info2 >= -1)
					mRefreshManager.handleSelectionChangedFromOutput(info2);
			}
			else if(type == 11)
			{
				mRefreshManager.log(0,"ALVOutputNodeChangeListener(): onListChange(MULTISELECTION_CHANGED)" + info1 + " " + info2,2000);
				mRefreshManager.handleMultiSelectionChangedFromOutput(info1, info2);
			}
		}
	}
}
