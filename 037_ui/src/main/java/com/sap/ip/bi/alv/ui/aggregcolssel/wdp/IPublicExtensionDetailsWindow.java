/*
 * Provides the typed context of the extension details window: wdGetContext returns the root
 * IContextNode, while wdGetAPI returns the framework window controller. IContextNode intercepts
 * node and element creation, returning its own typed classes, with the shared
 * InternalExtensionDetailsWindow delegate passed along, only when the node info is that delegate's
 * infoContext. The typed accessors then downcast the framework's results, which works only for
 * nodes built on that info.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicExtensionDetailsWindow {
  
  public IPublicExtensionDetailsWindow.IContextNode wdGetContext();
  
  public IWDWindowController wdGetAPI();
  
  public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {
    IContextNode( InternalExtensionDetailsWindow delegate, IGCINodeInfo nodeInfo, Node parent ) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    } 
    private InternalExtensionDetailsWindow gen_delegate;   
    protected com.sap.tc.webdynpro.progmodel.context.Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {   
      if (nodeInfo == gen_delegate.infoContext) {   
        // Recursion keeps the typed node class for nested nodes on the same info, each sharing one
        // delegate.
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
    private static final long serialVersionUID = -2065977771964486969L; 
    public IWDContext wdGetAPI() { return getContext(); }    
    /**
     * The cast succeeds only if this node's info is infoContext, so that doCreateElement produced
     * an IContextElement.
     */
    public IContextElement createContextElement() { return (IContextElement) createElement(); }   
    public IContextElement createAndAddContextElement() { return (IContextElement) createAndAddElement(); }   
    /**
     * Null becomes an empty list, leaving the node empty; otherwise a singleton list makes the
     * element the node's only entry.
     */
    public void bind(IContextElement element) { bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); }   
    public IContextElement currentContextElement() { return (IContextElement) getCurrentElement(); }  
  }
  
  public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    IContextElement(  InternalExtensionDetailsWindow delegate, IGCINodeInfo info ) {
      super(info);
      gen_delegate = delegate;
    }
    private InternalExtensionDetailsWindow gen_delegate;   
    private static final long serialVersionUID = -6981815867560830727L; 
    
  }
}
