/*
 * Keeps a tree of hidden root, single project, peripherals and data items in step with the
 * emulator's active peripheral and active data. LoadProject rebuilds the tree from PEmulator's
 * peripherals and their data sets. Selecting a node pushes that choice into PEmulator, while add,
 * remove, rename and resetSelection carry changes the other way and reselect a node. Nodes are
 * matched to peripherals and data objects by identity, not equality, and only the root's first
 * child is treated as the current project.
 */
package pios.emulator.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import pios.emulator.PEmulator;
import pios.emulator.PProject;
import pios.emulator.api.IPData;
import pios.emulator.api.IPDataSet;
import pios.emulator.api.IPPeripheral;

/*
 * Project tree view shows a tree of projects.
 * And a specific project will have its tree of peripherals.
 */
public class ProjectTreeView extends JPanel implements TreeSelectionListener
{
	/**
	 * Hidden root; its first child is the loaded project.
	 */
	private DefaultMutableTreeNode top;
	private DefaultTreeModel model;
	/**
	 * Package-visible so the popup adapter can anchor its menu to the tree.
	 */
	JTree tree;

	public ProjectTreeView()
	{
		super(new BorderLayout());
		top = new DefaultMutableTreeNode("Projects");
		model = new DefaultTreeModel(top);
		tree = new JTree(model);		
		
		JScrollPane pane = new JScrollPane(tree);
		// Gives the tree pane a preferred width of 160 pixels.
		pane.setPreferredSize(new Dimension(160,-1));

		add(pane);
		tree.getSelectionModel().setSelectionMode
		              (TreeSelectionModel.SINGLE_TREE_SELECTION);
		// the root node is a dummy node with name "Projects"
		// and is not displayed.
		tree.setRootVisible(false);
		top.setAllowsChildren(true);
		// With this flag the tree decides leaf status from allowsChildren, so a peripheral with no
		// data still shows as a folder and only data nodes draw as leaves.
		model.setAsksAllowsChildren(true);
		tree.addTreeSelectionListener(this);
	}

	public DefaultMutableTreeNode getCurrentProjectNode()
	{
		if(0==top.getChildCount())
			return null;
		return (DefaultMutableTreeNode)top.getFirstChild();
	}
	
	public void LoadProject(PProject project)
	{
	    DefaultMutableTreeNode node1 = null;
	    	
	    // Any previous project is dropped and the tree notified before the new project node is
	    // inserted.
	    top.removeAllChildren();
	    model.nodeStructureChanged(top);

	    node1 = new DefaultMutableTreeNode(project);
	    node1.setAllowsChildren(true);
	    model.insertNodeInto(node1, top, top.getChildCount() );

		Enumeration peripherals = PEmulator.getPeripherals();    
		while(peripherals.hasMoreElements())
		{
		    DefaultMutableTreeNode node2 = null;
		    node2 = new DefaultMutableTreeNode( peripherals.nextElement() );
		    node2.setAllowsChildren(true);
		    node1.add(node2);
		    LoadPeripheralDataSet(node2);
		}
	    // Opens the project level, then selects the active peripheral's node; that fires
	    // valueChanged just like a user click.
	    tree.expandPath( new TreePath(node1.getPath()));
	    selectPeripheral(PEmulator.getActivePeripheral());
	}

	private void LoadPeripheralDataSet(DefaultMutableTreeNode peripheralNode)
	{
	    IPDataSet dataset = ( (IPPeripheral)peripheralNode.getUserObject())
	    						.getDataHandler()
	    						.getDataSet();
	    // A peripheral without a data set gets no data children.
	    if(null==dataset)
	    	return;

	    Enumeration datalist = dataset.getDataList().elements();
	    while(datalist.hasMoreElements())
	    {
	    	DefaultMutableTreeNode dataNode = null;
	    	dataNode = new DefaultMutableTreeNode(datalist.nextElement());
	   		dataNode.setAllowsChildren(false);
	    	peripheralNode.add(dataNode);
	    }
	}

	public void valueChanged(TreeSelectionEvent evt)
	{
	    DefaultMutableTreeNode node   	= null;	    
	    DefaultMutableTreeNode parentNode=null;
	    Object				   object	= null;
	    // Null when the selection is cleared, for example after a node is removed.
	    node = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
	    if(null==node)
	    	return;
	    object = node.getUserObject();
	    if(object instanceof IPData)
	    {
	    	// Data nodes sit directly under their peripheral node, so the parent names the
	    	// peripheral to activate.
	    	parentNode = (DefaultMutableTreeNode)node.getParent();
	    	PEmulator.setActivePeripheral( (IPPeripheral)parentNode.getUserObject() );
	    	PEmulator.getMainFrame().moveToCurrentActivePeripheral();
			tree.setSelectionPath(new TreePath(node.getPath()));
	    	PEmulator.getActivePeripheral().getDataHandler().setActiveData((IPData)object);
	    }
	    else if(object instanceof IPPeripheral)
	    {
	    	PEmulator.setActivePeripheral( (IPPeripheral)object );
	    	tree.expandPath( new TreePath(node.getPath()));
	    	PEmulator.getMainFrame().moveToCurrentActivePeripheral();
	    	// Selecting a peripheral, or a project below, clears the active data.
	    	PEmulator.getActivePeripheral().getDataHandler().setActiveData(null);
	    }
	    else
	    {
	    	// just selecting a project
	    	PEmulator.getActivePeripheral().getDataHandler().setActiveData(null);
	    }
	    // Runs for every non-null selection, so enabled states follow the new choice.
	    PEmulator.getMainFrame().enableDisableComponents();
	}

	private DefaultMutableTreeNode getPeripheralNode(IPPeripheral peripheral)
	{
	    DefaultMutableTreeNode project = getCurrentProjectNode();
	    
	    if(null==project)
	    	return null;
	    	
	    // Returns null when no project is loaded or the peripheral has no node.
	    for(int i = 0; i < project.getChildCount(); i++)
	    {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode)project.getChildAt(i);
			if(child.getUserObject()==peripheral)
				return child;
	    }
	    return null;
	}

    private void selectPeripheral(IPPeripheral peripheral)
    {
	    DefaultMutableTreeNode peripheralNode = getPeripheralNode(peripheral);

	    if(null==peripheralNode)
	    	return;
	    TreePath peripheralPath = new TreePath(peripheralNode.getPath());

 	    // setSelectionPath fires valueChanged, which makes this peripheral active and clears its
 	    // active data.
 	    tree.expandPath( peripheralPath );
	   	tree.setSelectionPath( peripheralPath );
    }

	public void resetSelection()
	{
	    IPPeripheral peripheral;
	    IPData       dataObj = (IPData)null;
	    DefaultMutableTreeNode node = null;
	    peripheral = PEmulator.getActivePeripheral();
	    node       = getPeripheralNode(peripheral);
	    // Prefers the node of the active data. It falls back to the peripheral node when the
	    // peripheral has no node, no data is active, or the data is not among the peripheral's
	    // children.
	    dataObj    = peripheral.getDataHandler().getActiveData();
	    if(null==node||null==dataObj)
	    {
			selectPeripheral(peripheral);
			return;
	    }
	    for(int i = 0; i < node.getChildCount(); i++)
	    {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode)node.getChildAt(i);
			if(child.getUserObject() == dataObj)
			{
				TreePath dataPath = new TreePath(child.getPath());
			    tree.expandPath( dataPath );
			    tree.setSelectionPath(dataPath);
			    return;
			}
	    }
	    selectPeripheral(peripheral);
	}

	public void add(IPPeripheral peripheral, IPData dataObject)
	{
		DefaultMutableTreeNode project = getCurrentProjectNode();
		if(null==project)
		    return;
		DefaultMutableTreeNode child = null;
		DefaultMutableTreeNode dataNode = null;
		for(int i = 0; i < project.getChildCount(); i++)
		{
		    child = (DefaultMutableTreeNode)project.getChildAt(i);
		    if(child.getUserObject()!=peripheral)
				continue;
		    dataNode = new DefaultMutableTreeNode(dataObject);
		    dataNode.setAllowsChildren(false);
		    // insertNodeInto notifies the model so the new leaf appears last. Selecting it then
		    // makes it the active data through valueChanged. If no node matches the peripheral,
		    // nothing happens.
		    model.insertNodeInto(dataNode, child, child.getChildCount() );

		    tree.setSelectionPath( new TreePath(dataNode.getPath()) );
		    break;
		}
    }
	
    public void remove(IPPeripheral peripheral, IPData dataObject)
    {
		DefaultMutableTreeNode project = getCurrentProjectNode();
		if(null==project)
		    return;
		DefaultMutableTreeNode child = null;
		DefaultMutableTreeNode dataNode = null;
		for(int i = 0; i < project.getChildCount(); i++)
		{
		    child = (DefaultMutableTreeNode)project.getChildAt(i);
		    if(child.getUserObject()!=peripheral)
				continue;
		    for(int j = 0; j < child.getChildCount(); j++)
			{
				dataNode = (DefaultMutableTreeNode)child.getChildAt(j);
				if(dataNode.getUserObject()==dataObject)
				{
					// After removal, the selection is rebuilt from whatever PEmulator now holds as
					// active.
					model.removeNodeFromParent(dataNode);
					resetSelection();
					break;
				}
			}
		    // Only the first matching peripheral node is searched, whether or not the data was
		    // found.
		    break;
		}
    }

	public void rename(IPPeripheral peripheral, IPData dataObject)
    {
		DefaultMutableTreeNode project = getCurrentProjectNode();
		if(null==project)
		    return;

		DefaultMutableTreeNode child = null;
		DefaultMutableTreeNode dataNode = null;
		for(int i = 0; i < project.getChildCount(); i++)
		{
		    child = (DefaultMutableTreeNode)project.getChildAt(i);
		    if(child.getUserObject() != peripheral)
				continue;
		    for(int j = 0; j < child.getChildCount(); j++)
			{
				dataNode = (DefaultMutableTreeNode)child.getChildAt(j);
				if(dataNode.getUserObject()==dataObject)
				{
					// Tells the tree to reread this node, so its text is taken again from the same
					// data object; it is then selected.
					model.nodeStructureChanged(dataNode);
					tree.setSelectionPath(new TreePath(dataNode.getPath()));
					break;
				}
			}
		    break;
		}
    }
    
    public void setPopupMenu(JPopupMenu popupMenu)
    {
		// The adapter shows the popup when the platform's popup trigger is pressed or released
		// over the tree.
		tree.addMouseListener(new ProjectTreeMouseAdapter(this,popupMenu));
    }

    public void setFocus()
	{ tree.requestFocus(); }
}
