/*
 * Shows model elements as a left-to-right tree of qualified-name segments. createTree feeds each
 * element's qualified name into TreeNode.add under an unnamed root, which builds one node per
 * distinct path prefix. createGraphic(root) then walks that tree depth first, drawing one node per
 * TreeNode and a parent-to-child edge. Segments that carry no element get their id by resolving
 * their qualified name through the connection. That connection is stored by the public
 * createGraphic, so it must be set before any id is computed.
 */
package com.sap.ip.mmr.m2layer;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.graphics.Graphic;
import com.sap.ip.mmr.graphics.IEdge;
import com.sap.ip.mmr.graphics.IGraph;
import com.sap.ip.mmr.graphics.IGraphic;
import com.sap.ip.mmr.graphics.IGraphicBridge;
import com.sap.ip.mmr.graphics.ILabel;
import com.sap.ip.mmr.graphics.INode;
import com.sap.ip.mmr.graphics.IView;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import javax.jmi.model.ModelElement;

public class ModelElementQnGraphicBridge implements IGraphicBridge {

    protected static final Location location = Utilities.getUtilities().getLocation(ModelElementQnGraphicBridge.class);
    /**
     * Instance state overwritten by each public createGraphic call and read back by
     * TreeNode.getID; two calls on one instance at the same time would share it.
     */
    private IConnection connection = null;
    
    /**
     * One name segment. Its element is set only where some element's full qualified name ends;
     * intermediate segments keep null.
     */
    private class TreeNode{
    	
		private String name;
		private ModelElement me;
    	private TreeNode parent;
    	private List children = new ArrayList();
    	
    	public TreeNode(TreeNode parent, String name, ModelElement me){

    		this.parent = parent;
    		this.name = name;
    		this.me = me;
    	}
    	
    	public Iterator iterator(){
    		
    		return children.iterator();
    	}
    	
    	public String getName(){
    		
    		return name;
    	}
    	
    	/**
    	 * The id is taken in this order. First, the element's MOF id if the node carries an
    	 * element. Otherwise, the id of the instance the qualified name resolves to. Failing both,
    	 * a newly created MOF id.
    	 */
    	public String getID(){
    		
    		String id = null;
    		if (me != null){
    			id = me.refMofId();
    		}
    		else{
    			IMMRInstance me_ = getConnection().resolveQualifiedName(getQualifiedName());
    			if (me_ != null){
    				id = me_.getMmrId();
    			}
    			else{
    			    id = Utilities.getUtilities().createMofId();	
    			}
    		}
    		return id;
    	}
    	
    	public String[] getQualifiedName(){
    		
    		List l = new LinkedList();
    		getQualifiedName(l);
    		return Utilities.getUtilities().getArray(l);
    	}
    	
    	/**
    	 * Prepends each name while climbing to the root; the root's null name is skipped. So the
    	 * path root→P→Q→R fills the list as [P, Q, R].
    	 */
    	public void getQualifiedName(List l){
    		
    		if (getName() != null){
    		    l.add(0, getName());
    		}
    		if (parent != null){
    		   parent.getQualifiedName(l);
    		}
    	}

    	/**
    	 * Consumes the head of qn at each level and recurses on the rest; an empty list ends the
    	 * recursion. Children are matched by exact string comparison. Example: adding [P, Q] and
    	 * then [P, R] creates P without an element, Q with one, and then R under the existing P.
    	 */
    	public void add(List qn, ModelElement meToAdd){
    		
    		if (qn.isEmpty()){
    			
    			return;
    		}
    		
    		TreeNode nodeFound = null;
    		
    		for (Iterator i = children.iterator(); i.hasNext() && nodeFound == null;){
    			
    			TreeNode n = (TreeNode)i.next();
    			if (n.getName().compareTo((String)qn.get(0))==0){
    				
    				nodeFound = n;
    			}
    		}
    		
    		// If a name ends at a node already created as an intermediate segment, no new node is
    		// made. That node keeps its null element, and its id then comes from name resolution.
    		if (nodeFound == null){
    			
    			TreeNode node = null;
    			// Only the last segment receives the element.
    			if (qn.size()==1){
    				
        			node = new TreeNode(this, (String)qn.get(0), meToAdd);
    			}
    			else{
    				
        			node = new TreeNode(this, (String)qn.get(0), null);    				
    			}
    			
    			children.add(node);
    			// subList is a view on the caller's list; add only reads it, so the element's
    			// qualified-name list is left untouched.
    			node.add(qn.subList(1, qn.size()), meToAdd);
    		}
    		else{
    			
    			nodeFound.add(qn.subList(1, qn.size()), meToAdd);
    		}    		
    	}    	    	
    }

    /* (non-Javadoc)
     * @see com.sap.ip.mmr.graphics.IGraphicBridge#createGraphic(com.sap.ip.mmr.IConnection, java.util.Collection, java.util.Properties)
     */
    public IGraphic createGraphic(IConnection connection, Collection modelElements, Properties properties)  {
    	
    	// Stored even when modelElements is null, before returning.
    	this.connection = connection;
        if (modelElements == null){

            return null;
        }
        TreeNode root = createTree(modelElements);
        return createGraphic(root);
    }
    
    protected IConnection getConnection(){
    	
    	return connection;
    }
    
    private IGraphic createGraphic(TreeNode root) {

        String method = "createGraphic(IConnection connection, Collection refObjects, Properties properties)";

        IGraphic g = new Graphic(ModelElementQnGraphicBridge.class.getClassLoader());
        g.addTypeRepositoy("MMR_TR_QN", "com/sap/ip/mmr/m2layer/MMR_TR_QN.xml");
  
    	IGraph graph = g.createGraph("1.0");
        graph.setType("MMR_TR_QN_Graph_Tree_LR");

        graph.createLayouts().setOnLoad("TREE");
    	
    	IView view = graph.createView("GRID");
        view.createGrid(150, 20);

        try {
        	// The root itself is not drawn; its children become top-level nodes without an
        	// incoming edge.
        	for (Iterator i = root.iterator(); i.hasNext();) {
        		
        		TreeNode node = (TreeNode)i.next();
        		addNodeToGraphic(graph, null, node);
        	}
        	return g;
        }
        catch (Exception t) {

            connection.getRepository().writeThrowableToCategory(method, t);

            throw new RuntimeException(t);
        }
    }
    
    
    /**
     * Draws node before recursing so the children's edges can use its id; getID is evaluated once
     * per TreeNode here.
     */
    private void addNodeToGraphic(IGraph graph, INode g_parent, TreeNode node) {
    	
        INode g_node = graph.createNode(node.getID(), "MMR_TR_QN_Node_Hor");

   	    ILabel g_label = g_node.createLabel(null, node.getName());
   	    g_label.setIndex("0");
   	        
   	    if (g_parent != null){
   	    	
   	    	IEdge g_edge = graph.createEdge("MMR_TR_QN_EdgeBase");
   	    	g_edge.createFrom(g_parent.getId());
   	    	g_edge.createTo(g_node.getId());
   	    }
   	    for (Iterator i = node.iterator(); i.hasNext();){

   	    	TreeNode n = (TreeNode)i.next();
   	    	addNodeToGraphic(graph, g_node, n);
   	    }
    }

    private TreeNode createTree(Collection modelElements){
    	
    	// The root's null name adds nothing to any qualified name built from below it.
    	TreeNode root = new TreeNode(null, null, null);

    	for (Iterator i = modelElements.iterator(); i.hasNext();){
    		
    		ModelElement me = (ModelElement)i.next();
    		root.add(me.getQualifiedName(), me);
    	}
    	
    	return root;
    }

}
