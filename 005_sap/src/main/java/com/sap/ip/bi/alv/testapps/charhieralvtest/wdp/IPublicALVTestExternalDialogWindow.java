/*
 * Declares the public contract of a window controller that exposes its API and a root context node
 * with no typed attributes or child accessors. IContextNode's two overrides check node info
 * against the InternalALVTestExternalDialogWindow delegate's infoContext. A match builds the typed
 * node or element declared in this file, and any other info is passed to DataNode.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVTestExternalDialogWindow
{

  public IWDWindowController wdGetAPI();

  public IContextNode wdGetContext();


  public static class IContextNode
    extends DataNode
  {
    private static final long serialVersionUID = -501021816232333153L;
    private InternalALVTestExternalDialogWindow  gen_delegate;

    protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
    {
      // Matches by reference identity; a node built here receives the same delegate, so its own
      // overrides keep working for nested nodes.
      if ( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
    {
      if ( nodeInfo == gen_delegate.infoContext )
      {
        // The typed element ignores the reference argument; only DataNode's fallback receives it.
        return new IContextElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    IContextNode( InternalALVTestExternalDialogWindow delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }

    /**
     * An empty list for null clears the node; otherwise the single element becomes its only
     * content.
     */
    public void bind( IContextElement element )
    {
      bind(element == null ? Collections.EMPTY_LIST
            : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }

  }


  /**
   * Holds nothing but the delegate passed in by doCreateElement; it adds no typed attribute
   * accessors.
   */
  public static class IContextElement
      extends DataNodeElement
  {
    private static final long serialVersionUID = -301144215524979745L;
    private InternalALVTestExternalDialogWindow  gen_delegate;

    IContextElement( InternalALVTestExternalDialogWindow delegate, IGCINodeInfo info )
    {
      super(info);
      this.gen_delegate = delegate;
    }

  }

}
