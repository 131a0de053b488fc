/*
 * Connects a Web Dynpro view controller to the HierarchyTestView class, which receives the
 * controller itself as its constructor argument. The constructor stores the IGCIView alter ego,
 * builds the root context node and only then creates the delegate, so the context already exists
 * while the delegate is being built. The view's own UI tree and context metadata are built here.
 * The lifecycle, modify-view, before-action and context-menu callbacks are forwarded to the
 * delegate. The UI is a root container with a flow layout holding one group, and that group wraps
 * a view container named ALVContainer.
 */
package com.sap.ip.bi.alv.testapps.hierarchy.wdp;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class InternalHierarchyTestView
   extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController
   implements com.sap.ip.bi.alv.testapps.hierarchy.wdp.IPrivateHierarchyTestView, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{
   private static final long serialVersionUID = 4030119674187069420L;

   /**
    * Framework-side view object; wdGetAPI, element creation, localized texts and action creation
    * all go through it.
    */
   private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;
   private final com.sap.ip.bi.alv.testapps.hierarchy.HierarchyTestView delegate;

   // generated constructor
   public InternalHierarchyTestView(com.sap.tc.webdynpro.progmodel.gci.IGCIView aAlterEgo)
   {
      super(aAlterEgo);

      this.wdAlterEgo = aAlterEgo;
      // This runs after super() and after the field initializers, so infoContext is already built
      // when wdInitContextNode reads it; moving it after the delegate line would hand the delegate
      // a controller without a context.
      this.wdInitContextNode();

      this.delegate = new com.sap.ip.bi.alv.testapps.hierarchy.HierarchyTestView(this);
   }

   @Override
   public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI()
   {
      // No cast is needed here, unlike in the window controller, because the declared alter-ego
      // type already fits the return type.
      return this.wdAlterEgo;
   }

   // ********** implemented view callback methods **********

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
      // The view declares no event handlers, so every name lands here; aCustomEvent must not be
      // null because its name is read for the message.
      throw new NoSuchMethodException("Eventhandler " + aEventHandlerName + " not found for event " + aCustomEvent.getName());
   }

   // **********end of implemented view callback methods **********

   // ********** UI Tree methods **********

   @Override
   public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree()
   {
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "RootUIElementContainer");
      // createLayout gives the root container a flow layout; the returned object needs no further
      // settings.
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _RootUIElementContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) _RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
      // The ALV group is the only child of the root container.
      _RootUIElementContainer.addChild(this.wdCreateUITreeForALVGroup());
      return _RootUIElementContainer;
   }

   /**
    * Generated method for special element
    * <code>ALVGroup</code>.
    * <br><br>
    * <b>DO NOT MODIFY!</b>
    * 
    * @return root of UIElement tree
    */
   private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForALVGroup()
   {
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _ALVGroup = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup) this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class, "ALVGroup");
      // The group uses the "secondarybox" design and spans the full width of its parent.
      _ALVGroup.setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDGroupDesign.valueOf("secondarybox"));
      _ALVGroup.setWidth("100%");
      // Flow data is the layout-data type that matches the parent's flow layout.
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _ALVGroup__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _ALVGroup.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);

      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _ALVGroup__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) _ALVGroup.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
         // View container that other views can be embedded into; this code places no view in it
         // and only adds it to the group.
         com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _ALVContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement) this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, "ALVContainer");
         com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _ALVContainer__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _ALVContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);

         _ALVGroup.addChild(_ALVContainer);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _ALVGroupHeader = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption) this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class, "ALVGroupHeader");
      // The caption text is read through a localized text key, and the caption becomes the group
      // header instead of an ordinary child.
      _ALVGroupHeader.setText(this.wdAlterEgo.getLocalizedText("view.HierarchyTestView.ALVGroup.Header.text"));
      _ALVGroup.setHeader(_ALVGroupHeader);

      return _ALVGroup;
   }

   @Override
   public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView aView, boolean aFirstTime)
   {
      // The delegate gets this controller, its context, the view and the first-time flag, so it
      // can change elements on the first render or on later ones.
      this.delegate.wdDoModifyView(this, this.wdGetContext(), aView, aFirstTime);
   }

   // ********** end of UI Tree methods **********

   // ********** context/node methods **********

   private void wdInitContextNode()
   {
      // The root node has no parent element and takes its structure from infoContext.
      this.contextNode = new IPrivateHierarchyTestView.IContextNode(this, infoContext, (Node) null);
   }

   private IPrivateHierarchyTestView.IContextNode contextNode;

   @Override
   public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode()
   {
      return this.contextNode;
   }

   @Override
   @SuppressWarnings("all")
   public IPrivateHierarchyTestView.IContextNode wdGetContext()
   {
      return this.contextNode;
   }

   /**
    * Metadata for the root "Context" value node, with both cardinalities ONE and no attribute or
    * child infos. As an instance field initializer it is evaluated before the constructor body
    * runs.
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
      // Same as wdCreateAction, but passes a name for the action.
      return this.wdAlterEgo.createAction(theName, theEventHandler, theText, null);
   }

   // ********** end of action methods **********

   // ********** view specific context menu methods **********

   @Override
   public final void wdOnContextMenu(final Object aContextMenuManager, final com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent aEvent)
   {
      // The manager arrives as Object and is cast here; any other type fails with
      // ClassCastException before the delegate runs.
      this.delegate.wdOnContextMenu((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager) aContextMenuManager, aEvent);
   }

   // ********** end of view specific context menu methods **********

   @Override
   public void wdDoBeforeAction(final com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction aValidation)
   {
      this.delegate.wdDoBeforeAction(aValidation);
   }

}
