package com.sap.ip.bi.alv.testapps.alvtest.wdp;

/**
 * Generated window controller that forwards lifecycle hooks, the default plug and actions to the
 * ALVTestDirectWindow delegate.
 */
public class InternalALVTestDirectWindow
   extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController
   implements com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateALVTestDirectWindow, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{
   private static final long serialVersionUID = 6078661372646644266L;
   private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;
   private final com.sap.ip.bi.alv.testapps.alvtest.ALVTestDirectWindow delegate;
   /**
    * SelectionScreen is mapped to ".ALVTest.SelectionScreen" with cardinality 0..1 and one mapped
    * attribute, exportAllowed, defaulting to false. It is declared before infoContext because
    * field initializers run in textual order, and swapping them would put null in infoContext's
    * child array.
    */
   com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoSelectionScreen = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedNode("SelectionScreen", null, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, ".ALVTest.SelectionScreen", true, true, new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] { com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("exportAllowed", "exportAllowed", false) }, (com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null);
   com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE, true, null, (com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[])null, new com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[] { infoSelectionScreen });
   private com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicALVTestDirectWindow.IContextNode contextNode;
   
   private void wdInitContextNode()
   {
      // The root node is the public IContextNode type, unlike the view, which uses its private
      // one.
      contextNode = new com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicALVTestDirectWindow.IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node)null);
   }
   
   public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode()
   {
      return contextNode;
   }
   
   public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicALVTestDirectWindow.IContextNode wdGetContext()
   {
      return contextNode;
   }
   
   public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateALVTestDirectWindow.WDActionEventHandler eventHandler, String text)
   {
		return (com.sap.tc.webdynpro.progmodel.api.IWDAction)wdAlterEgo.createAction(null, eventHandler, text, null);
   }
   
   public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateALVTestDirectWindow.WDActionEventHandler eventHandler, String name, String text)
   {
		return (com.sap.tc.webdynpro.progmodel.api.IWDAction)wdAlterEgo.createAction(name, eventHandler, text, null);
   }
   
	/**
	*      This constructor instantiates the corresponding delegate object (i.e. the actual controller instance).
	*/
	public InternalALVTestDirectWindow(com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		// The context node is built first, so the delegate's constructor can already use
		// wdGetContext().
		this.delegate = new com.sap.ip.bi.alv.testapps.alvtest.ALVTestDirectWindow(this);
	}
	
	/**
	*      Returns the window controller API for this controller.
	*/
	public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI()
	{
		// This cast holds only if the alter ego handed to the constructor is a window controller.
		return (com.sap.tc.webdynpro.progmodel.api.IWDWindowController)wdAlterEgo;
	}
	
	/**
	*      Hook method called when the controller is initialized.
	*/
	public void wdDoInit()
	{
		delegate.wdDoInit();
	}
	
	/**
	*      Hook method called when the controller exits.
	*/
	public void wdDoExit()
	{
		delegate.wdDoExit();
	}
	
	/*
	 *       Dispatches custom events to the matching event handler of the delegate.
	 */
	public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event)
	throws NoSuchMethodException
	{
		// Only "onPlugDefault" is dispatched, matched exactly and case-sensitively. The literal
		// comes first, so a null handlerName skips to the throw without failing here.
		if (("onPlugDefault").equals(handlerName))
		{
			delegate.onPlugDefault(event);
			return null;
		}
		// Any other name throws. A null event raises NullPointerException from getName() instead.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event "+ event.getName());
	}
	
	
	public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
	{
		delegate.onPlugDefault(wdEvent);
	}
	
	
	/**
	 *      Returns the public interface of the ALVTest component controller.
	 */
	public com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicALVTest wdGetALVTestController()
	{
		return (com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicALVTest) wdAlterEgo.getComponentGCI().getPublicInterface("ALVTest");
	}
	
	public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree()
	{
		// A window builds no UI tree of its own, so this always returns null.
		return null;
	}
	
	/**
	*		Do not call this method manually. It will be executed automatically
	*/
	public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime)
	{
		delegate.wdDoModifyView(view, firstTime);
	}
	
	
	/**
	*			Hook method called before the action event is executed. It may be used to influence
	*		processing of the event based on the data passed with the event.
	*/
	public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation)
	{
		delegate.wdDoBeforeAction(validation);
		
		
	}
	
}
