/*
 * Declares the context and action contract for the ALVTestPopinView view controller. The root node
 * and its element are typed like those of the other views but carry no attributes or child nodes,
 * so the context only produces its own root types. The action enum declares no constants, and
 * because its constructor is private, wdCreateAction has no handler it can be passed.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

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

public interface IPrivateALVTestPopinView
{
  public IWDViewController wdGetAPI(  );

  public IContextNode wdGetContext(  );

  public IWDAction wdCreateAction( WDActionEventHandler eventHandler, String dbgLabel );

  public IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler, String name, String dbgLabel );

  public static class IContextNode extends DataNode
  {
    IContextNode( InternalALVTestPopinView delegateFromParent, IGCINodeInfo myInfo, Node parentNode )
    {
      super( myInfo, parentNode );
      gen_delegate = delegateFromParent;
    }
    /**
     * Only the root info is recognised, by identity with the delegate's infoContext; any other
     * info falls back to the untyped DataNode behaviour.
     */
    protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement specifierElement )
    {
      if ( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextNode( gen_delegate, nodeInfo, parentNode );
      }
      return super.createNode( nodeInfo, parentNode, specifierElement );
    }
    /**
     * Builds the typed root element for infoContext; every other info gets the untyped default
     * element.
     */
    protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object specifier )
    {
      if ( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextElement( gen_delegate, nodeInfo );
      }
      return super.doCreateElement( nodeInfo, specifier );
    }
    public IWDContext wdGetAPI(  )
    {
      return getContext();
    }

    public IContextElement createContextElement(  )
    {
      return (IContextElement) createElement(  );
    }

    public IContextElement createAndAddContextElement(  )
    {
      return (IContextElement) createAndAddElement(  );
    }

    /**
     * A null argument binds an empty list and clears the node; otherwise the node holds just that
     * element.
     */
    public void bind( IContextElement newElement )
    {
      bind( newElement == null ? Collections.EMPTY_LIST : Collections.singletonList( newElement ) );
    }

    public IContextElement currentContextElement(  )
    {
      return (IContextElement) getCurrentElement(  );
    }

    private InternalALVTestPopinView gen_delegate;
    private static final long serialVersionUID = 1953747218797738200L;
  }

  /**
   * Has no attributes, so it serves only as the typed element type of the root node.
   */
  public static class IContextElement extends DataNodeElement
  {
    IContextElement( InternalALVTestPopinView delegateFromParent, IGCINodeInfo myInfo )
    {
      super( myInfo );
      gen_delegate = delegateFromParent;
    }

    private InternalALVTestPopinView gen_delegate;
    private static final long serialVersionUID = 6829612902569599866L;
  }

  /**
   * No constants exist and the constructor is private, so no instance of this type can be created.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters )
    {
      super( value, isValidating, declaredParameters );
    }
    private static final long serialVersionUID = -7971903548368061815L;
  }
}
