/*
 * Window controller that builds an empty root context node and forwards init, exit, view
 * modification, before-action and the default plug's event to an ALVGroupingWindow built with this
 * controller. It supplies no UI tree of its own. The handler name "onPlugDefault" is the only one
 * dispatched by name; any other name throws NoSuchMethodException.
 */
package com.sap.bi.alv.examples.alvgrouping.wdp;

import com.sap.bi.alv.examples.alvgrouping.ALVGroupingWindow;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController;

public class InternalALVGroupingWindow
extends GCIWindowController
implements IPrivateALVGroupingWindow, IGCIViewDelegate{

	private static final long serialVersionUID = 7602176648655012246L;
   private final IGCIView wdAlterEgo;
   private final ALVGroupingWindow delegate;


   IGCINodeInfo infoContext =
      GCIContext.createValueNode(
         "Context",  true,
         CMICardinality.ONE, CMICardinality.ONE, true, null,

         (IGCIAttributeInfo[]) null,

         (IGCINodeInfo[]) null );

   private IPublicALVGroupingWindow.IContextNode contextNode;

   private void wdInitContextNode(){
      contextNode = new IPublicALVGroupingWindow.IContextNode(this, infoContext, (Node) null);
   }

   public IWDNode wdGetRootNode(){
      return contextNode;
   }

	public IPublicALVGroupingWindow.IContextNode wdGetContext(){
      return contextNode;
   }

   public IWDAction wdCreateAction(IPrivateALVGroupingWindow.WDActionEventHandler eventHandler,String text) {
      return wdAlterEgo.createAction(null, eventHandler, text, null);
   }

   public IWDAction wdCreateNamedAction(IPrivateALVGroupingWindow.WDActionEventHandler eventHandler, String name, String text) {
      return wdAlterEgo.createAction(name, eventHandler, text, null);
   }

   /**
    * The root node is created before the delegate, so it already exists when ALVGroupingWindow
    * receives this controller.
    */
   public InternalALVGroupingWindow(IGCIView alterEgo) {
      super(alterEgo);
      wdAlterEgo = alterEgo;
      wdInitContextNode();
      delegate = new ALVGroupingWindow(this);
   }

   /**
    * The alter ego is stored as IGCIView and cast here; an object that is not also an
    * IWDWindowController raises ClassCastException.
    */
   public IWDWindowController wdGetAPI() {
      return (IWDWindowController) wdAlterEgo;
   }

   public void wdDoInit(){
      delegate.wdDoInit();
   }
   public void wdDoExit() {
      delegate.wdDoExit();
   }



	/**
	 * Writing the comparison as "onPlugDefault".equals(handlerName) lets a null name fall through
	 * to the exception instead of failing in the comparison; a matching call returns null because
	 * the plug handler returns nothing.
	 */
	public Object wdInvokeEventHandler(final String handlerName,final IWDCustomEvent event) throws NoSuchMethodException {
      if("onPlugDefault".equals(handlerName)){
         delegate.onPlugDefault(event);
         return null;
      }
		throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
	}

   /**
    * Direct entry point that reaches the same delegate method as the name-based dispatch in
    * wdInvokeEventHandler.
    */
   public void onPlugDefault(final IWDCustomEvent wdEvent) {
      delegate.onPlugDefault(wdEvent);
   }

   /**
    * Returning null means this window creates no UI elements itself.
    */
   public IWDViewElement wdCreateUITree() {
      return null;
   }

   public void wdDoModifyView(IWDView view, boolean firstTime) {
      delegate.wdDoModifyView(view, firstTime);
   }





   public void wdDoBeforeAction(IWDBeforeAction validation) {
      delegate.wdDoBeforeAction(validation);
   }
}
