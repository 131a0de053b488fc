/*
 * Connects the Web Dynpro window controller of the hierarchy test to the HierarchyTestWindow
 * class, following the same order as the view: store the alter ego, build an empty "Context" root
 * node, then create the delegate. The window builds no UI tree of its own. Its single event
 * handler, onPlugDefault, is dispatched by name to the delegate, and any other name raises
 * NoSuchMethodException. Init, exit, modify view and before-action callbacks are forwarded
 * unchanged.
 */
package com.sap.ip.bi.alv.testapps.hierarchy.wdp;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class InternalHierarchyTestWindow
   extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController
   implements com.sap.ip.bi.alv.testapps.hierarchy.wdp.IPrivateHierarchyTestWindow, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{
   private static final long serialVersionUID = -747201954141796945L;

   private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;
   private final com.sap.ip.bi.alv.testapps.hierarchy.HierarchyTestWindow delegate;

   // generated constructor
   public InternalHierarchyTestWindow(com.sap.tc.webdynpro.progmodel.gci.IGCIView aAlterEgo)
   {
      super(aAlterEgo);

      this.wdAlterEgo = aAlterEgo;
      // infoContext is set by its field initializer before this line, and the context must exist
      // before the delegate is created.
      this.wdInitContextNode();

      this.delegate = new com.sap.ip.bi.alv.testapps.hierarchy.HierarchyTestWindow(this);
   }

   @Override
   public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI()
   {
      // The alter ego is cast to the window API; an alter ego that is not a window controller
      // would raise ClassCastException.
      return (com.sap.tc.webdynpro.progmodel.api.IWDWindowController) this.wdAlterEgo;
   }

   // ********** implemented window callback methods **********

   @Override
   public void wdDoInit()
   {
      this.delegate.wdDoInit();
   }

   @Override
   public void wdDoExit()
   {
      this.delegate.wdDoExit();
   }

   @Override
   public Object wdInvokeEventHandler(String aEventHandlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent aCustomEvent) throws NoSuchMethodException
   {
      // The name must match exactly, including case; calling equals on the constant means a null
      // name falls through to the exception.
      if ("onPlugDefault".equals(aEventHandlerName))
      {
         this.delegate.onPlugDefault(aCustomEvent);
         // The handler returns nothing, so dispatch by name answers null.
         return null;
      }
      throw new NoSuchMethodException("Eventhandler " + aEventHandlerName + " not found for event " + aCustomEvent.getName());
   }

   // ********** eventhandler methods **********

   /**
    * Eventhandler method for event
    * <code>onPlugDefault</code>.
    * <br><br>
    * <b>DO NOT MODIFY!</b>
    */
   public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
   {
      // Calling this directly and dispatching by name reach the same delegate method.
      this.delegate.onPlugDefault(wdEvent);
   }

   // ********** end of event handler methods **********

   // **********end of implemented window callback methods **********

   // ********** UI Tree methods **********

   @Override
   public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree()
   {
      // A null result means the window contributes no UI elements of its own.
      return null;
   }

   @Override
   public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView aView, boolean aFirstTime)
   {
      // Unlike the view delegate, this delegate receives only the view and the first-time flag.
      this.delegate.wdDoModifyView(aView, aFirstTime);
   }

   // ********** end of UI Tree methods **********

   // ********** context/node methods **********

   private void wdInitContextNode()
   {
      // The root node is typed with the public window interface, and wdGetContext returns it as
      // that type.
      this.contextNode = new IPublicHierarchyTestWindow.IContextNode(this, infoContext, (Node) null);
   }

   private IPublicHierarchyTestWindow.IContextNode contextNode;

   @Override
   public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode()
   {
      return this.contextNode;
   }

   @Override
   public IPublicHierarchyTestWindow.IContextNode wdGetContext()
   {
      return this.contextNode;
   }

   /**
    * Same root metadata as the view: one "Context" value node with both cardinalities ONE and
    * neither attributes nor children.
    */
   IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Context",true,CMICardinality.ONE,CMICardinality.ONE,true,null,(IGCIAttributeInfo[])null,(IGCINodeInfo[]) null);

   // ********** end of context/node methods **********

   // ********** action methods **********

   public IWDAction wdCreateAction(WDActionEventHandler theEventHandler, java.lang.String theText)
   {
      // Creates an unnamed action bound to the given handler and text.
      return this.wdAlterEgo.createAction(null, theEventHandler, theText, null);
   }

   public IWDAction wdCreateNamedAction(WDActionEventHandler theEventHandler, java.lang.String theName, java.lang.String theText)
   {
      return this.wdAlterEgo.createAction(theName, theEventHandler, theText, null);
   }

   // ********** end of action methods **********

   @Override
   public void wdDoBeforeAction(final com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction aValidation)
   {
      // Validation before an action is left entirely to the delegate.
      this.delegate.wdDoBeforeAction(aValidation);
   }

}
