/*
 * Queues list-change events from a context node named "Data" and later replays them as a batch
 * onto the refresh manager. onListChange records adds, removes, reorders and selection events
 * through addNodeChange, while clears, moves and swaps invalidate all data at once and drop the
 * queue. handleNodeChanges must be called afterwards to fold the queue into one refresh: mixed or
 * reordering changes become a single removed or reordered call, pure adds become per-row calls,
 * and selection events collapse to at most one call of each kind. Rebinding or invalidating the
 * node also empties the queue.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.common.IDataTable;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;

import java.util.ArrayList;

public class ALVNodeChangeListener implements IALVNodeChangeListener {

	private transient ALVController mALVController = null;
	private ALVRefreshManager mRefreshManager = null;
	
	/**
	 * Pending events in arrival order; handleNodeChanges expects every entry to refer to the same
	 * node and throws IllegalStateException otherwise.
	 */
	private ArrayList<ALVNodeChangeInfo> mNodeChanges = new ArrayList<ALVNodeChangeInfo>();

	/**
	 * When false, selection events are neither queued by onListChange nor replayed by
	 * handleNodeChanges.
	 */
	private boolean mSelectionHandlingAllowed = true;
	/**
	 * True only while handleNodeChanges runs, so events the refresh manager raises during replay
	 * are not queued again.
	 */
	private boolean mNodeChangeLock = false;
	/**
	 * Set on each queued event and reset at the start of handleNodeChanges; clearing the queue
	 * leaves it set, so a later replay may find an empty queue and then calls no handler.
	 */
	private boolean mDirty = false;
	/**
	 * When true, onNodeRebound skips restarting the controller but still clears the queue and
	 * refreshes services.
	 */
	private boolean mReboundLock = false;
	/**
	 * Held false while invalidateData runs so that events raised by the invalidation itself are
	 * ignored by both onListChange and onNodeInvalidating.
	 */
	private boolean mNodeInvalidation = true;

	/**
	 * One recorded event: its type code, the two integer arguments delivered with it, and the node
	 * that raised it.
	 */
	private class ALVNodeChangeInfo
	{
		private int type = 0;
		private int info1 = 0;
		private int info2 = 0;
		private IWDNode node = null;

		public ALVNodeChangeInfo(IWDNode iNode, int iType, int iInfo1, int iInfo2)
		{
			type = iType;
			info1 = iInfo1;
			info2 = iInfo2;
			node = iNode;
		}

		public int getType() {
			return type;
		}

		public int getInfo1() {
			return info1;
		}
		
		public int getInfo2() {
			return info2;
		}
		
		public IWDNode getNode()
		{
			return node;
		}
	}

	public ALVNodeChangeListener(ALVRefreshManager iRefreshManager, ALVController iALVController)
	{
		mALVController = iALVController;
		mRefreshManager = iRefreshManager;
	}

	/**
	 * Drops the event while a replay is running; otherwise marks the listener dirty so the next
	 * handleNodeChanges processes it.
	 */
	private void addNodeChange(IWDNode iNode, int type, int info1, int info2)
	{
		if(!mNodeChangeLock)
		{
			mDirty = true;
			mNodeChanges.add(new ALVNodeChangeInfo(iNode, type, info1, info2));
		}
	}
	
	private void log(String infoText)
	{
		mRefreshManager.log(0,infoText,2000);
	}

	private void log(String infoText, IWDNode iNode, IDataTable dataTable)
	{
		mRefreshManager.logAll(infoText,iNode,dataTable);
	}
	
	
	public void setSelectionHandlingAllowed(boolean iSelectionHandlingAllowed)
	{
		mSelectionHandlingAllowed = iSelectionHandlingAllowed;
	}
	
	public void setReboundLock(boolean lock) {
		mReboundLock = lock;
	}

	/**
	 * Handles the node change events except the node invalidation which is done in an extra event
	 * 
	 */
	public void onListChange(Node iNode, int type, int info1, int info2) {

		boolean doInvalidation = false;
		
		// Only events of the "Data" node are handled, and only when the controller asks for
		// refresh after node changes and no invalidation is in progress.
		boolean refreshAfterNodeChange = mALVController.getRefreshAfterNodeChange();
		
		IDataTable dataTable = null;
		if(mALVController.getModel() != null)
			dataTable = mALVController.getModel().getDataTable();

		String info = info1 + " " + info2;
			
		if(refreshAfterNodeChange && "Data".equals(iNode.getNodeInfo().getName()) && mNodeInvalidation)
		{
			if(type == 1)
			{
				log("ALVNodeChangeListener2(): onListChange(ELEMENTS_ADDED)" + info);
				log("Register ALVNodeChangeListener2(): onListChange(ELEMENTS_ADDED)" + info, iNode, dataTable);
				addNodeChange(iNode, type, info1, info2);
				// Remembers the newest row when the added range reaches the end, e.g. size 5 and
				// info2 4 passes element 4; a node holding a single element is skipped.
				if(iNode.size() > 1 && info2 >= iNode.size()-1 && mALVController.getDataProvider() != null)
				{
					mALVController.getDataProvider().setLastLineAdded(iNode.getElementAt(iNode.size()-1));
				}
			}
			else if(type == 2)
			{
				log("ALVNodeChangeListener2(): onListChange(ELEMENTS_REMOVED)" + info);
				log("Register ALVNodeChangeListener2(): onListChange(ELEMENTS_REMOVED)" + info, iNode, dataTable);
				addNodeChange(iNode, type, info1, info2);
			}
			else if(type == 4)
			{
				log("ALVNodeChangeListener2(): onListChange(LIST_CLEARED)" + info);
				// Clear, move and swap are not queued; they force a full invalidation after the
				// branches.
				doInvalidation = true;
			}
			else if(type == 6)
			{
				log("ALVNodeChangeListener2(): onListChange(ELEMENTS_SWAPPED)" + info);
				doInvalidation = true;
			}
			else if(type == 5)
			{
				log("ALVNodeChangeListener2): onListChange(ELEMENT_MOVED)" + info);
				doInvalidation = true;
			}
			else if(type == 7)
			{
				log("ALVNodeChangeListener2(): onListChange(ELEMENTS_REORDERED)" + info);

				log("Register ALVNodeChangeListener2(): onListChange(ELEMENTS_REORDERED)" + info, iNode, dataTable);

				addNodeChange(iNode, type, info1, info2);
			}
			
			// Selection codes 9, 10 and 11 are queued only while selection handling is allowed.
			if(mSelectionHandlingAllowed)
			{
				if(type == 9)
				{
					log("ALVNodeChangeListener2(): onListChange(SELECTION_LOST)" + info);
					log("Register ALVNodeChangeListener2(): onListChange(SELECTION_LOST)" + info, iNode, dataTable);
					addNodeChange(iNode, type, info1, info2);
				}
				else if(type == 10)
				{
					log("ALVNodeChangeListener2(): onListChange(SELECTION_CHANGED)" + info);
					log("Register ALVNodeChangeListener2(): onListChange(SELECTION_CHANGED)" + info, iNode, dataTable);
					addNodeChange(iNode, type, info1, info2);
				}
				else if(type == 11)
				{
					log("ALVNodeChangeListener2(): onListChange(MULTISELECTION_CHANGED)" + info);
					log("Register ALVNodeChangeListener2(): onListChange(MULTISELECTION_CHANGED)" + info, iNode, dataTable);
					addNodeChange(iNode, type, info1, info2);
				}
			}
		}
		
		if(doInvalidation)
		{
			// The flag is lowered around invalidateData so nested events from it are ignored, and
			// queued entries are dropped so handleNodeChanges cannot replay them; the data
			// provider also forgets its last added row.
			mNodeInvalidation = false;
			mRefreshManager.invalidateData();
			mNodeInvalidation = true;
			mNodeChanges.clear(); // pending changes are obsolete after the invalidation
			if(mALVController.getDataProvider() != null)
				mALVController.getDataProvider().setLastLineAdded(null);
		}
	
	}

	/**
	 * Handles all node change events in one go
	 * 
	 */
	public void handleNodeChanges()
	{
		// Returns at once if nothing was queued since the last replay; the lock taken next makes
		// addNodeChange ignore events until the queue is processed and cleared.
		if(!mDirty)
			return;	

		mDirty = false;

		mNodeChangeLock = true;

		int addCount = 0;
		int removeCount = 0;
		int reorderCount = 0;
		boolean multiSelectionChanged = false;
		boolean selectionChanged = false;
		boolean selectionLost = false;
		int selectionIndex = -1;
		
		IDataTable dataTable = null;
		if(mALVController.getModel() != null)
			dataTable = mALVController.getModel().getDataTable();

		IWDNode node = null;

		// First pass counts each kind of event; with several SELECTION_CHANGED entries, the index
		// of the last one wins.
		for(ALVNodeChangeInfo nodeChange : mNodeChanges)
		{
			if(nodeChange.getType() == 1)
				addCount++;
			else if(nodeChange.getType() == 2)
				removeCount++;
			else if(nodeChange.getType() == 7)
				reorderCount++;
			else if(nodeChange.getType() == 11)
				multiSelectionChanged = true;
			else if(nodeChange.getType() == 9)
				selectionLost = true;
			else if(nodeChange.getType() == 10)
			{
				selectionChanged = true;
				selectionIndex = nodeChange.getInfo2();
			}
			
			if(node == null)
				node = nodeChange.getNode();
			else if(node != nodeChange.getNode())
				throw new IllegalStateException("Node change list contains different nodes. This should not happen.");
		}

		// Reorders and mixed add/remove changes are handled as a whole before single adds or removes
		if((reorderCount > 0) || (addCount > 0 && removeCount > 0))
		{
			// Example: one add plus one remove with no selection change calls
			// handleElementsRemoved once, while a reorder together with a selection change calls
			// handleElementsReordered instead.
			log("ALVNodeChangeListener2(): handleListChange(ELEMENTS_REORDERED)");
			log("Before ALVNodeChangeListener2(): handleListChange(ELEMENTS_REORDERED)", node, dataTable);

			if(removeCount > 0 && !selectionChanged)
				mRefreshManager.handleElementsRemoved();
			else
				mRefreshManager.handleElementsReordered();

			log("After ALVNodeChangeListener2(): handleListChange(ELEMENTS_REORDERED)", node, dataTable);
		}
		else if(addCount > 0)
		{
			// Pure adds are replayed event by event in queue order, taking each element from the
			// node as it is now.
			for(ALVNodeChangeInfo nodeChange : mNodeChanges)
			{
				if(nodeChange.getType() == 1)
				{
					int end = nodeChange.getInfo2();
					int start = nodeChange.getInfo1();

					log("ALVNodeChangeListener2(): handleListChange(ELEMENTS_ADDED) " + start + " " + end);
					log("Before ALVNodeChangeListener2(): handleListChange(ELEMENTS_ADDED)", node, dataTable);

					// Both bounds are inclusive, so equal bounds are processed as the single element
					// at start. For example, 3,3 handles row 3 only.
					
					int size = node.size();
					for(int i=start; i <= end; i++)
					{
						IWDNodeElement elem = node.getElementAt(i);
						// A range touching the end is appended, otherwise inserted: with size 10,
						// an event 8..9 appends rows 8 and 9, while 3..4 inserts at indexes 3 and
						// 4; size is read once before the loop.
						if(end+1 >= size)
							mRefreshManager.handleAppendedRow(elem);
						else
							mRefreshManager.handleInsertedRow(i, elem);
					}

					log("After ALVNodeChangeListener2(): handleListChange(ELEMENTS_REMOVED)", node, dataTable);
				}
			}
		}
		else if(removeCount > 0)
		{
			log("ALVNodeChangeListener2(): handleListChange(ELEMENTS_REMOVED)");
			log("Before ALVNodeChangeListener2(): handleListChange(ELEMENTS_REMOVED)", node, dataTable);

			// Check, if selection has already been set
			if(!selectionChanged)
				mRefreshManager.handleElementsRemoved();
			else
				mRefreshManager.handleElementsReordered();

			log("After ALVNodeChangeListener2(): handleListChange(ELEMENTS_REMOVED)", node, dataTable);
		}
		
		if(mSelectionHandlingAllowed)
		{
			// A lost selection is reported as index -1 only when no selection change was queued in
			// the same batch, since that change supersedes it.
			if(selectionLost && !selectionChanged)
			{
				log("ALVNodeChangeListener2(): handleListChange(SELECTION_LOST)");
				log("Before ALVNodeChangeListener2(): handleListChange(SELECTION_LOST)", node, dataTable);
				mRefreshManager.handleSelectionChanged(-1);
				log("After ALVNodeChangeListener2(): handleListChange(SELECTION_LOST)", node, dataTable);
			}

			if(selectionChanged)
			{
				log("ALVNodeChangeListener2(): handleListChange(SELECTION_CHANGED)");
				log("Before ALVNodeChangeListener2(): handleListChange(SELECTION_CHANGED)", node, dataTable);
				mRefreshManager.handleSelectionChanged(selectionIndex);
				log("After ALVNodeChangeListener2(): handleListChange(SELECTION_CHANGED)", node, dataTable);
			}

			if(multiSelectionChanged)
			{
				log("ALVNodeChangeListener2(): handleListChange(MULTISELECTION_CHANGED)");
				log("Before ALVNodeChangeListener2(): handleListChange(MULTISELECTION_CHANGED)", node, dataTable);
				mRefreshManager.handleMultiSelectionChanged();
				log("After ALVNodeChangeListener2(): handleListChange(MULTISELECTION_CHANGED)", node, dataTable);
			}
		}
		
		mNodeChangeLock = false;
		
		mNodeChanges.clear();
	}

	/*
	 * Invalidates the data when the "Data" node is invalidated
	 */
	public void onNodeInvalidating(Node iNode) {

		boolean refreshAfterNodeChange = mALVController.getRefreshAfterNodeChange();
		
		log("ALVNodeChangeListener2.onNodeInvalidating()");

		// Same guard as in onListChange; the queue is emptied because invalidateData supersedes
		// every pending change.
		if(refreshAfterNodeChange && iNode.getNodeInfo().getName().equals("Data") && mNodeInvalidation)
		{
			mNodeInvalidation = false;
			mRefreshManager.invalidateData();
			mNodeInvalidation = true;
			mNodeChanges.clear();
		}
	}

	/**
	 * Rebinding always drops queued changes and refreshes controller services; restarting the
	 * initial phase is skipped while the rebound lock is set.
	 */
	public void onNodeRebound(Node arg0) {
		if(!mReboundLock)
		{
			log("ALVNodeChangeListener2.onNodeRebound()");
			mALVController.setInitialStarted();
		}
	
		mNodeChanges.clear();
		
		mALVController.refreshServices();
	}

	public void onExit(Node node) {
		log("ALVNodeChangeListener2.onExit()");
	}

	/**
	 * Discards queued events without resetting the dirty flag, so a following handleNodeChanges
	 * finds nothing to replay.
	 */
	public void clearNodeChanges()
	{
		if(mNodeChanges != null)
			mNodeChanges.clear();
	}
}
