/*
 * Exposes the typed context of a window controller: wdGetContext returns the root IContextNode and
 * wdGetAPI the framework controller. The node overrides the framework's node and element factories
 * so that, when the requested node info is the delegate's infoContext, it builds IContextNode and
 * IContextElement instances carrying the same delegate. The typed helpers below then cast what the
 * framework creates or selects, and those casts hold only because the factory overrides ran for
 * that node info.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicAggregColumnsSelCompWindow {
  
  public IPublicAggregColumnsSelCompWindow.IContextNode wdGetContext();
  
  public IWDWindowController wdGetAPI();
  
  public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {
    IContextNode( InternalAggregColumnsSelCompWindow delegate, IGCINodeInfo nodeInfo, Node parent ) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    } 
    private InternalAggregColumnsSelCompWindow gen_delegate;   
    protected com.sap.tc.webdynpro.progmodel.context.Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {   
      // Matched by reference identity, not equals; a child node with any other info falls back to
      // the generic framework node.
      if (nodeInfo == gen_delegate.infoContext) {   
        return new IContextNode(gen_delegate, nodeInfo, parentNode);   
      } else { 
        return super.createNode(nodeInfo, parentNode, parentElement);
      }   
    }   
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {   
      // The reference argument is not passed on for the matched info; it only reaches the
      // superclass for other infos.
      if (nodeInfo == gen_delegate.infoContext) {   
        return new IContextElement(gen_delegate, nodeInfo);   
      } else { 
        return super.doCreateElement(nodeInfo, reference);
      }   
    }    
    private static final long serialVersionUID = -480277752651601249L; 
    public IWDContext wdGetAPI() { return getContext(); }    
    public IContextElement createContextElement() { return (IContextElement) createElement(); }   
    public IContextElement createAndAddContextElement() { return (IContextElement) createAndAddElement(); }   
    /**
     * Null binds an empty list, so the node is left with no elements; otherwise the node holds
     * exactly that one element.
     */
    public void bind(IContextElement element) { bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); }   
    public IContextElement currentContextElement() { return (IContextElement) getCurrentElement(); }  
  }
  
  public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    IContextElement(  InternalAggregColumnsSelCompWindow delegate, IGCINodeInfo info ) {
      super(info);
      gen_delegate = delegate;
    }
    private InternalAggregColumnsSelCompWindow gen_delegate;   
    private static final long serialVersionUID = 8942613055029729342L; 
    
  }
}
