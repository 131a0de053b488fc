/*
 * Builds a bottom-to-top inheritance graphic for a set of model elements. createGraphic sets up
 * the graphic, its type repository, a hierarchic layout and a grid view. It then hands each
 * element to addNodeToGraphic, which walks supertypes recursively. One registry of MOF ids, shared
 * across the whole call, keeps each element to a single node. Any failure is logged through the
 * connection's repository and rethrown unchecked.
 */
package com.sap.ip.mmr.m2layer;

import com.sap.ip.mmr.IConnection;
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

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.jmi.model.GeneralizableElement;
import javax.jmi.model.ModelElement;

public class ModelElementInheritanceGraphicBridge implements IGraphicBridge {

    protected static final Location location = Utilities.getUtilities().getLocation(ModelElementInheritanceGraphicBridge.class);

    /* (non-Javadoc)
     * @see com.sap.ip.mmr.graphics.IGraphicBridge#createGraphic(com.sap.ip.mmr.IConnection, java.util.Collection, java.util.Properties)
     */
    public IGraphic createGraphic(IConnection connection, Collection modelElements, Properties properties) {

        String method = "createGraphic(IConnection connection, Collection refObjects, Properties properties)";

        // A null collection yields null rather than a graphic; an empty collection yields a
        // graphic with no nodes.
        if (modelElements == null){

            return null;
        }

        IGraphic g = new Graphic(ModelElementInheritanceGraphicBridge.class.getClassLoader());
        // The graph, node and edge type names used below carry this repository's MMR_TR_INH
        // prefix; the descriptor is loaded through this class's class loader.
        g.addTypeRepositoy("MMR_TR_INH", "com/sap/ip/mmr/m2layer/MMR_TR_INH.xml");
  
    	IGraph graph = g.createGraph("1.0");
        graph.setType("MMR_TR_INH_Graph_Hierarchic_BT");
    	graph.setDirection("BOTTOM_TOP");

        graph.createLayouts().setOnLoad("MMR_TR_INH_Graph_Hierarchic_BT");
    	
    	IView view = graph.createView("GRID");
        view.createGrid(100, 50);

        try {
        	// Holds the MOF ids of elements already drawn, so an element reachable from several
        	// starting elements or several subtypes still becomes exactly one node.
        	Set registry = new HashSet();        	
        	for (Iterator i = modelElements.iterator(); i.hasNext();) {
        		ModelElement me = (ModelElement)i.next();        		
        		// Top-level elements are passed with a null child, so no incoming edge is drawn
        		// for them here.
        		addNodeToGraphic(graph, null, me, registry);
        	}
        	return g;
        }
        catch (Exception t) {

            // The exception is written to the repository log first, then wrapped so callers only
            // see a RuntimeException.
            connection.getRepository().writeThrowableToCategory(method, t);

            throw new RuntimeException(t);
        }
    }
    
    
    /**
     * Draws me once, recurses into its supertypes with me as their child, and then draws the edge
     * child to me. Example: A extends B, B extends C; starting at A gives nodes A, B, C, then edge
     * B→C, then edge A→B.
     */
    private void addNodeToGraphic(IGraph graph, ModelElement child, ModelElement me, Set registry) {
    	
    	if (!registry.contains(me.refMofId())){
    		
    		// Registering before recursing makes a supertype chain that leads back to an already
    		// drawn element stop there instead of looping.
    		registry.add(me.refMofId());
    	    INode g_node = graph.createNode(me.refMofId(), "MMR_TR_INH_Node_Ver");
       	    String qn = Utilities.getUtilities().encodeQualifiedName(me.getQualifiedName());
   	        
   	        ILabel g_label = g_node.createLabel(null, qn);
   	        g_label.setIndex("0");
   	        
    		// Only GeneralizableElement has supertypes; any other ModelElement becomes a leaf
    		// node.
    		if (me instanceof GeneralizableElement){

    			GeneralizableElement ge = (GeneralizableElement)me;
    			for (Iterator i = ge.getSupertypes().iterator(); i.hasNext();){
    				ModelElement m = (ModelElement)i.next();
    				addNodeToGraphic(graph, me, m, registry);
    			}
    		}
    	}
    	// This sits outside the registry check, so a supertype shared by several subtypes gets one
    	// edge from each of them.
    	if (child != null){
    	    IEdge g_edge = graph.createEdge("MMR_TR_INH_Edge_Inheritance");
    	    g_edge.createFrom(child.refMofId());
    	    g_edge.createTo(me.refMofId());    		
    	}
    }
    
}
