/*
 * Gives the aggregation controller a typed view of its context: wdGetContext hands out the root
 * IContextNode, wdGetAPI the framework controller. The node hooks into the framework's factory
 * methods, and only for the delegate's infoContext does it produce an IContextNode or
 * IContextElement that keeps the same InternalAggregation delegate. The typed create, add and
 * current-element methods simply cast the framework's results, relying on those hooks having
 * produced the typed classes.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicAggregation {
  
  public IPublicAggregation.IContextNode wdGetContext();
  
  public IWDWindowController wdGetAPI();
  
  public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {
    IContextNode( InternalAggregation delegate, IGCINodeInfo nodeInfo, Node parent ) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    } 
    private InternalAggregation gen_delegate;   
    protected com.sap.tc.webdynpro.progmodel.context.Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {   
      // Identity comparison: the node info must be the very object held in infoContext, or a plain
      // framework node is built instead.
      if (nodeInfo == gen_delegate.infoContext) {   
        return new IContextNode(gen_delegate, nodeInfo, parentNode);   
      } else { 
        return super.createNode(nodeInfo, parentNode, parentElement);
      }   
    }   
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {   
      if (nodeInfo == gen_delegate.infoContext) {   
        return new IContextElement(gen_delegate, nodeInfo);   
      } else { 
        return super.doCreateElement(nodeInfo, reference);
      }   
    }    
    private static final long serialVersionUID = 174192253346731584L; 
    public IWDContext wdGetAPI() { return getContext(); }    
    public IContextElement createContextElement() { return (IContextElement) createElement(); }   
    public IContextElement createAndAddContextElement() { return (IContextElement) createAndAddElement(); }   
    /**
     * A null element clears the node by binding an empty list; a non-null one becomes the node's
     * single element.
     */
    public void bind(IContextElement element) { bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); }   
    public IContextElement currentContextElement() { return (IContextElement) getCurrentElement(); }  
  }
  
  public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    IContextElement(  InternalAggregation delegate, IGCINodeInfo info ) {
      super(info);
      gen_delegate = delegate;
    }
    private InternalAggregation gen_delegate;   
    private static final long serialVersionUID = 8050107986743258614L; 
    
  }
}
