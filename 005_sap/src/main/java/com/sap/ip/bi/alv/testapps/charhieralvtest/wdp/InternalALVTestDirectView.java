/*
 * Runs the view controller for ALVTestDirectView. The constructor stores the alter ego, then
 * builds the root context node, and only then creates the delegate. After that, every framework
 * hook, the context menu event and the before-action check go straight to the delegate.
 * wdCreateUITree builds the view's fixed element tree here. The ALV usage and the component's
 * public interface are reached through the alter ego's component.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

/**
 * Generated controller that owns the context and UI tree and forwards every lifecycle hook and
 * event to the ALVTestDirectView delegate.
 */
public class InternalALVTestDirectView
   extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController
   implements com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestDirectView, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{
   /**
    * Fixed serialization id for this controller class.
    */
   private static final long serialVersionUID = 5515265516535828786L;
   /**
    * Framework-side view object, set once in the constructor. Actions, UI elements and component
    * lookups all go through it.
    */
   private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;
   /**
    * Receives every forwarded call. It is final and is assigned last in the constructor.
    */
   private final com.sap.ip.bi.alv.testapps.charhieralvtest.ALVTestDirectView delegate;
   /**
    * Root value node "Context" with cardinality ONE/ONE and no attributes or child nodes. Field
    * initializers run only after super(alterEgo) returns, so this field and contextNode are still
    * null during the superclass constructor.
    */
   com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE, true, null, (com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[])null, (com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null);
   /**
    * Typed root node built by wdInitContextNode. It stays null until the constructor calls that
    * method.
    */
   private com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestDirectView.IContextNode contextNode;
   
   private void wdInitContextNode()
   {
      // Built from infoContext with no parent, which makes it the root. infoContext is already
      // initialized here because this runs from the constructor body.
      contextNode = new com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestDirectView.IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node)null);
   }
   
   /**
    * Gives the framework the same root node that wdGetContext returns, typed as the generic
    * IWDNode.
    */
   public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode()
   {
      return contextNode;
   }
   
   public com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestDirectView.IContextNode wdGetContext()
   {
      return contextNode;
   }
   
   public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestDirectView.WDActionEventHandler eventHandler, String text)
   {
		// A null name creates an unnamed action. wdCreateNamedAction passes the caller's name
		// instead.
		return (com.sap.tc.webdynpro.progmodel.api.IWDAction)wdAlterEgo.createAction(null, eventHandler, text, null);
   }
   
   /**
    * Like wdCreateAction, except the caller supplies the action's name. The last argument is null
    * in both.
    */
   public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestDirectView.WDActionEventHandler eventHandler, String name, String text)
   {
		return (com.sap.tc.webdynpro.progmodel.api.IWDAction)wdAlterEgo.createAction(name, eventHandler, text, null);
   }
   
	/**
	*      This constructor instantiates the corresponding delegate object (i.e. the actual controller instance).
	*/
	public InternalALVTestDirectView(com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo)
	{
		super(alterEgo);
		// Stored right after super so that wdInitContextNode, the delegate's constructor and any
		// call it makes back into this controller can reach the alter ego.
		wdAlterEgo = alterEgo;
		// The context node must exist before the delegate is built, so that the delegate's
		// constructor can already reach wdGetContext().
		wdInitContextNode();
		this.delegate = new com.sap.ip.bi.alv.testapps.charhieralvtest.ALVTestDirectView(this);
	}
	
	/**
	*      Returns the view controller API for this controller.
	*/
	public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI()
	{
		// The alter ego is returned as IWDViewController with no cast, unlike the window
		// controllers, which cast theirs.
		return wdAlterEgo;
	}
	
	/**
	*      Hook method called when the controller is initialized.
	*/
	public void wdDoInit()
	{
		// Runs after construction, so the delegate's init code can rely on the context node and
		// alter ego being set.
		delegate.wdDoInit();
	}
	
	/**
	*      Hook method called when the controller exits.
	*/
	public void wdDoExit()
	{
		// Exit is forwarded with nothing done here before or after.
		delegate.wdDoExit();
	}
	
	/**
	*       This view has no custom event handlers.
	*/
	public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event)
	throws NoSuchMethodException
	{
		// This always throws. If event is null, a NullPointerException from event.getName() is
		// thrown instead of NoSuchMethodException.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event "+ event.getName());
	}
	
	
	public com.sap.ip.bi.alv.wdp.IExternalALVInterface wdGetALVInterface()
	{
		// "ALV" must match the component usage name declared for this component. The cast fails if
		// that usage's interface controller is not an IExternalALVInterface.
		return (com.sap.ip.bi.alv.wdp.IExternalALVInterface) wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
	}
	
	/**
	 *      Returns the public interface of the ALVTest component controller.
	 */
	public com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPublicCharHierALVTest wdGetCharHierALVTestController()
	{
		// "CharHierALVTest" must match the name of the component's public interface, or the cast fails.
		return (com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPublicCharHierALVTest) wdAlterEgo.getComponentGCI().getPublicInterface("CharHierALVTest");
	}
	
	public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree()
	{
		// Root container at 100% width with a flow layout, holding a single view container. That
		// child's layout data is created as FlowData to match the parent's FlowLayout.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)
				wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "RootUIElementContainer");
		// Width "100%" lets the root container span the full available width.
		_RootUIElementContainer.setWidth("100%");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _RootUIElementContainer__Layout =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout)
				_RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
		// The only child of the root container, named ViewContainerUIElement.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _ViewContainerUIElement =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement)
				wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, "ViewContainerUIElement");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _ViewContainerUIElement__LayoutData =
			(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)
				_ViewContainerUIElement.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
		// Without this call the view container would exist but would not be part of the returned
		// tree.
		_RootUIElementContainer.addChild(_ViewContainerUIElement);
		// The framework takes this container as the view's root element.
		return _RootUIElementContainer;
	}
	
	/**
	*		Do not call this method manually. It will be executed automatically
	*/
	public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime)
	{
		// Besides the view, the delegate also receives this controller and its context.
		delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}
	
	/**
	 * 		Callback event handler '<code>contextmenu</code>'.
	 */
	public final void wdOnContextMenu(Object contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event)
	{
		// The framework passes the manager as Object. The cast throws ClassCastException if it is
		// not an IWDContextMenuManager.
		delegate.wdOnContextMenu((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager) contextMenuManager, event);
		
		
	}
	
	/**
	*			Hook method called before the action event is executed. It may be used to influence
	*		processing of the event based on the data passed with the event.
	*/
	public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation)
	{
		// Forwarded as is. This controller does no validation of its own.
		delegate.wdDoBeforeAction(validation);
		
		
	}
	
}
