/*
 * Wraps the subtotals window controller's context in typed classes: wdGetContext yields the root
 * IContextNode and wdGetAPI the framework controller. Whenever the framework asks the node to
 * create a child node or element for the delegate's infoContext, the overrides return IContextNode
 * or IContextElement bound to the same InternalSubtotalsWindow delegate; any other info goes to
 * the superclass. The casting helpers on the node depend on that substitution having happened.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicSubtotalsWindow {
  
  public IPublicSubtotalsWindow.IContextNode wdGetContext();
  
  public IWDWindowController wdGetAPI();
  
  public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {
    IContextNode( InternalSubtotalsWindow delegate, IGCINodeInfo nodeInfo, Node parent ) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    } 
    private InternalSubtotalsWindow gen_delegate;   
    protected com.sap.tc.webdynpro.progmodel.context.Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {   
      if (nodeInfo == gen_delegate.infoContext) {   
        return new IContextNode(gen_delegate, nodeInfo, parentNode);   
      } else { 
        return super.createNode(nodeInfo, parentNode, parentElement);
      }   
    }   
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {   
      // Same identity check as for nodes, so elements of this info are always typed
      // IContextElement instances.
      if (nodeInfo == gen_delegate.infoContext) {   
        return new IContextElement(gen_delegate, nodeInfo);   
      } else { 
        return super.doCreateElement(nodeInfo, reference);
      }   
    }    
    private static final long serialVersionUID = 3528041655770312460L; 
    public IWDContext wdGetAPI() { return getContext(); }    
    public IContextElement createContextElement() { return (IContextElement) createElement(); }   
    public IContextElement createAndAddContextElement() { return (IContextElement) createAndAddElement(); }   
    /**
     * Binding null empties the node through an empty list; any other element is bound as a
     * one-element list.
     */
    public void bind(IContextElement element) { bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); }   
    public IContextElement currentContextElement() { return (IContextElement) getCurrentElement(); }  
  }
  
  /**
   * Adds no attributes of its own; it only keeps the delegate that created its node.
   */
  public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    IContextElement(  InternalSubtotalsWindow delegate, IGCINodeInfo info ) {
      super(info);
      gen_delegate = delegate;
    }
    private InternalSubtotalsWindow gen_delegate;   
    private static final long serialVersionUID = -3435002496813749749L; 
    
  }
}
