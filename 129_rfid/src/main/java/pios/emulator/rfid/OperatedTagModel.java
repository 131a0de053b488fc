/*
 * Swing tree model that lists identified tags under one static root, one node per tag, each
 * optionally with a single leaf below it; reset empties the root and addTag appends.
 */
package pios.emulator.rfid;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class OperatedTagModel extends DefaultTreeModel
{
	//-----------------------------------------------
	// Static Fields
	//-----------------------------------------------
	private static OperatedTagModel instance;
	/**
	 * Static, so every instance of this model shares the same root node.
	 */
	private static DefaultMutableTreeNode top = new DefaultMutableTreeNode("Indentified Tag");

	//---------------------------------------------------------
	public OperatedTagModel()
	//---------------------------------------------------------
	{
		super(top);

		top.setAllowsChildren(true);
		// With this flag a node is drawn as a leaf when it does not allow children, not merely
		// when it has none.
		setAsksAllowsChildren(true);
	}

	//---------------------------------------------------------
	public static OperatedTagModel getInstance()
	//---------------------------------------------------------
	{
		if (null == instance)
		{
			instance = new OperatedTagModel();
		}

		return instance;
	}

	//---------------------------------------------------------
	public void reset()
	//---------------------------------------------------------
	{
		top.removeAllChildren();
		nodeStructureChanged(top);
	}

	//---------------------------------------------------------
	public void addTag(final TagInfo tagInfo, String child)
	//---------------------------------------------------------
	{
		if (null == tagInfo)
		{
			return;
		}

		final DefaultMutableTreeNode tagNode = new DefaultMutableTreeNode(tagInfo.getTagID());
		tagNode.setAllowsChildren(false);
		
		// Replaces the tag ID given to the constructor, so the node shows tagInfo's own string
		// form.
		tagNode.setUserObject(tagInfo);

		if (null != child)
		{
			// Only a tag given child text can be expanded; otherwise it stays a leaf.
			tagNode.setAllowsChildren(true);
			DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child);
			childNode.setAllowsChildren(false);
			tagNode.add(childNode);
		}

		insertNodeInto(tagNode, top, top.getChildCount());
		nodeStructureChanged(top);
	}
}
