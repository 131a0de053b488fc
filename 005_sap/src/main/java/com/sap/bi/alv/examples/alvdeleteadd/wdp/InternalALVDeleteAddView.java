package com.sap.bi.alv.examples.alvdeleteadd.wdp;

import com.sap.bi.alv.examples.alvdeleteadd.ALVDeleteAddView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * Controller shell that builds its own root context and UI tree and forwards lifecycle, context
 * menu and before-action calls to ALVDeleteAddView.
 */
public class InternalALVDeleteAddView extends GCIViewController implements IPrivateALVDeleteAddView, IGCIViewDelegate {

  private static final long serialVersionUID = -4879832818674638275L;
  
  /**
   * generated code (based on model) - don't touch!!
   */
  private final IGCIView wdAlterEgo;
  
  /**
   * generated code (based on model) - don't touch !!
   */
  private final ALVDeleteAddView delegate;
  
  /**
   * generated code (based on model) - don't touch!!
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode( "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null );
  
  /**
   * wdGetRootNode and wdGetContext both return this same node. It stays null until
   * wdInitContextNode runs in the constructor.
   */
  private IPrivateALVDeleteAddView.IContextNode contextNode;
  
  /**
   * generated code (based on model) - init helper - don't touch !!
   */
  private void wdInitContextNode()
  {
    // infoContext is set by its field initializer, which runs after super(alterEgo) returns and
    // before the constructor body, so it is ready here. It describes a 1..1 node named "Context"
    // with no attributes and no child nodes. The parent is null because this is the root node.
    contextNode = new IPrivateALVDeleteAddView.IContextNode(this, infoContext, (Node) null);

  }
  
  /**
   * generated code (based on model) - available via RootInterface - don't touch !!
   */
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  /**
   * generated code (based on model) - available via ViewControllerInterface - don't touch !!
   */
  public IPrivateALVDeleteAddView.IContextNode wdGetContext()
  {
    return contextNode;
  }
  
  /**
   * generated code (based on model) - facory method - don't touch !!
   */
  public IWDAction wdCreateAction(IPrivateALVDeleteAddView.WDActionEventHandler eventHandler, String text)
  {
    // A null name gives an unnamed action. wdCreateNamedAction differs only in passing the name
    // through.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  /**
   * generated code (based on model) - factory method - don't touch !!
   */
  public IWDAction wdCreateNamedAction(IPrivateALVDeleteAddView.WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * generated code (based on model) - constructor of controller class - don't touch !!
   */
  public InternalALVDeleteAddView(IGCIView alterEgo)
  {
    super(alterEgo);
    wdAlterEgo  = alterEgo;
    // The context node and wdAlterEgo are set before the delegate is built. If the delegate's
    // constructor calls wdGetContext or wdGetAPI, it gets non-null values.
    wdInitContextNode();
    delegate  = new ALVDeleteAddView(this);
  }
  
  /**
   * generated code (based on model) - available via ViewControllerInterface- don't touch
   */
  public IWDViewController wdGetAPI() 
  {
    return wdAlterEgo;
  }

  /**
   * generated code (based on model) - delegates to implementation class - don't touch
   */
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  /**
   * generated code (based on model) - delegates to implementation class - don't touch
   */
  public void wdDoExit()
  {
    delegate.wdDoExit();
  }
  
  /**
   * generated code (based on model) - delegates to implementation class - don't touch
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    // This view registers no handlers, so every call throws. The event must be non-null, or
    // getName() throws NullPointerException first.
    throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
  }

  /**
   * generated code (based on model) - create the root view UI tree ( view designer ) - don't touch
   */
  public IWDViewElement wdCreateUITree()
  {
    // The root is a transparent container with a flow layout. Its single child gets flow layout
    // data to match that layout.
    IWDTransparentContainer _RootElement = (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "RootElement");
    IWDFlowLayout _RootElement__Layout = (IWDFlowLayout) _RootElement.createLayout(IWDFlowLayout.class);
    
    IWDViewContainerUIElement _ViewContainerUIElement = (IWDViewContainerUIElement)wdAlterEgo.createElement( IWDViewContainerUIElement.class, "ViewContainerUIElement");
    IWDFlowData _ViewContainerUIElement__LayoutData = (IWDFlowData) _ViewContainerUIElement.createLayoutData(IWDFlowData.class);
    
    // The view container is the only child of the root element.
    _RootElement.addChild(_ViewContainerUIElement);
    
    return _RootElement;
  }  
 
  /**
   * generated code (based on model) - delegates to implementation class - don't touch
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    delegate.wdDoModifyView(view, firstTime);
  }

  /**
   * generated code (based on model) - delegates to implementation class - don't touch
   */
  public final void wdOnContextMenu( Object contextMenuManager, IWDContextMenuEvent event )
  {
    // The cast throws ClassCastException for anything other than an IWDContextMenuManager. Because
    // the method is final, a subclass cannot skip the delegate.
    delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }
  
  /**
   * generated code (based on model) - delegates to implementation class - don't touch
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    delegate.wdDoBeforeAction(validation);
  }
}
