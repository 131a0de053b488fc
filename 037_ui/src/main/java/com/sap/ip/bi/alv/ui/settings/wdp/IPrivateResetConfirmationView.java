package com.sap.ip.bi.alv.ui.settings.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.Collections;

/**
 * Private interface of view ResetConfirmationView.
 */
public interface IPrivateResetConfirmationView
{
  
  /** 
   * Get type-safe API of the corresponding controller.
   *
   * @return the type-safe API of the corresponding controller
   */
  public IWDViewController wdGetAPI();

  /** 
   * Context node ResetConfirmationView.context.
   * 
   */
  public static class IContextNode extends DataNode {

    /**
     * serialVersionUID for Java Serializable.
     */
    private static final long serialVersionUID = 4327274005154869308L;

    /**
     * Holds the node info that identifies this view's root context node, for the checks in
     * createNode and doCreateElement.
     */
    private InternalResetConfirmationView gen_delegate;
    IContextNode(InternalResetConfirmationView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Node info is compared by identity. Only the exact info instance of this context gets the
     * typed IContextNode; every other info falls back to the generic DataNode behaviour.
     */
    protected Node createNode(IGCINodeInfo tmpNodeInfo, Node aParentNode, NodeElement parentElement) {
      if (tmpNodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, tmpNodeInfo, aParentNode);
      }
      return super.createNode(tmpNodeInfo, aParentNode, parentElement);
    }

    /**
     * Gives elements of this context the typed IContextElement, which the casts in
     * createContextElement and currentContextElement depend on.
     */
    protected NodeElement doCreateElement(IGCINodeInfo tmpNodeInfo, Object reference) {
      if (tmpNodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, tmpNodeInfo);
      }
      return super.doCreateElement(tmpNodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    // typed child access methods
    
    /**
     * Creates a new element of this node.
     * 
     * @return  Created element.
     */
    public IContextElement createContextElement() {
      // The cast holds only while doCreateElement returns IContextElement for this node's info.
      return (IContextElement) createElement();
    }
    
    /**
     * Creates a new element of this node which is added as last element to this node.
     * 
     * @return  Created and added element.
     */
    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }
    
    public void bind(IContextElement element) {
      // A null element binds an empty list, which leaves the node without elements. Any other
      // element becomes the node's only element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }    
    
  }
  
  /** 
   * Context node element ResetConfirmationView.Context.
   * 
   */
  public static class IContextElement extends DataNodeElement {

    /**
     * serialVersionUID for Java Serializable.
     */
    private static final long serialVersionUID = -8250724157032890703L;

    /**
     * Kept for symmetry with the node; this element has no typed attributes that read it.
     */
    private InternalResetConfirmationView gen_delegate;
    IContextElement(InternalResetConfirmationView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
        
  }
  /**
   * <code>WDActionEventHandler</code> encapsulating all actions of <code>ResetConfirmationView</code>.
   */
  public final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
     
    /**
     * serialVersionUID for Java Serializable.
     */
    private static final long serialVersionUID = -8025970751345493751L;

    /**
     * The constructor is private and the class declares no constants, so this view has no actions
     * to pass to wdCreateAction.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }

  }

  /**
   * Returns the typed root node, so callers can reach its elements without casting.
   */
  public IContextNode wdGetContext();  
  public IWDAction wdCreateAction(
    WDActionEventHandler actionEventHandler
   ,String id
  );
  public IWDAction wdCreateNamedAction(
    WDActionEventHandler actionEventHandler
   ,String id
   ,String name
  );
}
