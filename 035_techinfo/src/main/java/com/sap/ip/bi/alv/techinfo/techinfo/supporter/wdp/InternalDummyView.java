/*
 * Web Dynpro view controller for a placeholder view that wraps the framework view object held in
 * wdAlterEgo and forwards its hooks to a DummyView. The lifecycle hooks, the onPlugViewIn event,
 * view modification, context menus and before-action validation all go to that DummyView. It owns
 * a root context node with no attributes or children. It builds its own UI tree of one text view
 * inside a flow-layout container, and it leaves through the "ViewOut" outbound plug.
 */
package com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp;

import com.sap.ip.bi.alv.techinfo.techinfo.supporter.DummyView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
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

import java.util.Collections;
import java.util.Map;

public class InternalDummyView
    extends
      GCIViewController
    implements
      IPrivateDummyView,
      IGCIViewDelegate
{
  private static final long serialVersionUID = -4736055386729848195L;

  private final IGCIView wdAlterEgo;
  private final DummyView delegate;

  /**
   * Metadata for the root context node: a value node named "Context" with cardinality and
   * selection both exactly one, and no implementation class, attributes or children. As a field
   * initializer it is set before the constructor body runs, so wdInitContextNode can use it.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true,  
      null, // name of impl class (semantic provider)
      (IGCIAttributeInfo[]) null, // attributes
      (IGCINodeInfo[]) null); // children      


  private void wdInitContextNode()
  {
    // The node is created with no parent node, which makes it the root returned by wdGetRootNode
    // and wdGetContext.
    contextNode = new IPrivateDummyView.IContextNode(this, infoContext, (Node) null);
  }

  private IPrivateDummyView.IContextNode contextNode;
  /**
   * Returns the root context node.
   */
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  } 

  public IPrivateDummyView.IContextNode wdGetContext()
  {
    return contextNode;
  }
    
  /**
   * Passes a null action name, so only wdCreateNamedAction gives the action an explicit name; both
   * pass a null final argument.
   */
  public IWDAction wdCreateAction(IPrivateDummyView.WDActionEventHandler eventHandler, String text)
  {
    return this.wdAlterEgo.createAction((String)null, eventHandler, text, (String)null);
  }  

  public IWDAction wdCreateNamedAction(IPrivateDummyView.WDActionEventHandler eventHandler, String name, String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, (String)null);
  }
      
  
  /**
   * The order is needed because DummyView receives this. The alter ego and the context node are
   * set first, so both exist while DummyView's constructor runs.
   */
  public InternalDummyView(IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();         
    delegate = new DummyView(this);
 }

  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  } 


  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    delegate.wdDoExit();
  }

  /**
   * Dispatches by handler name, and only "onPlugViewIn" is known. That handler returns null, while
   * any other name throws NoSuchMethodException naming both the handler and the event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException
  {
    if ("onPlugViewIn".equals(handlerName))
    {
      delegate.onPlugViewIn(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName
        + " not found for event " + event.getName());
  }  // end of 'wdInvokeEventHandler(String, IWDCustomEvent)'

  public void onPlugViewIn(IWDCustomEvent wdEvent)
  {
    delegate.onPlugViewIn(wdEvent);
  }
  
  public IWDViewElement wdCreateUITree()
  {
    // The container and the text view come from the alter ego, and the text is read from the
    // localized key of the DummyView text view. The flow layout and flow layout data are created
    // for their effect on the elements and are not used further.
    IWDTransparentContainer _RootElement = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement");
    IWDFlowLayout _RootElement__Layout = (IWDFlowLayout)_RootElement.createLayout(IWDFlowLayout.class);
    IWDTextView _DefaultTextView = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "DefaultTextView");
    _DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.DummyView.DefaultTextView.text"));
    IWDFlowData _DefaultTextView__LayoutData = (IWDFlowData)_DefaultTextView.createLayoutData(IWDFlowData.class);
    _RootElement.addChild(_DefaultTextView);
    return _RootElement;
  }  

  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    delegate.wdDoModifyView(this,this.wdGetContext(),view,firstTime);
  }
  
  public final void wdOnContextMenu(Object contextMenuManager,
                                    IWDContextMenuEvent event)
  {
    // The manager arrives as Object and is cast, so an argument of another type throws
    // ClassCastException.
    delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    delegate.wdDoBeforeAction(validation);
  }

   public void wdFirePlugViewOut()
   {
      // Collections.emptyMap gives an immutable map, so the plug is fired with no parameters.
      Map<String, Object> parameters = Collections.emptyMap();
      wdAlterEgo.navigate("ViewOut", parameters);
   }

}
