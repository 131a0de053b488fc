package com.sap.bi.alv.examples.alvsimpleext.wdp;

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
 * Interface to the private local context and other local members of view <code>ALVSimpleExtView</code> 
 * of Web Dynpro component <code>ALVSimpleExt</code>.
 */
public interface IPrivateALVSimpleExtView {

   // interfaces needed to access nodes in the GCI

   public static class IContextNode extends DataNode {

      private static final long serialVersionUID = 1302689092095977544L;

      /**
       * Holds the node infos. createNode and doCreateElement compare against them to decide which
       * typed class to build.
       */
      private InternalALVSimpleExtView gen_delegate;

      IContextNode(InternalALVSimpleExtView delegate, IGCINodeInfo info, Node parent) {
         super(info, parent);
         gen_delegate = delegate;
      }
      /** 
       * Creates a typed node for the given node info.
       */
      protected Node createNode(IGCINodeInfo nodeinfo, Node parent, NodeElement element) {
         // This compares by identity, so only the exact infoContext object yields an IContextNode.
         // Any other info falls through to the untyped base node.
         if (nodeinfo == gen_delegate.infoContext) {
            return new IContextNode(gen_delegate, nodeinfo, parent);
         }
         return super.createNode(nodeinfo, parent, element);
      }
      /**
       * Creates a new typed element
       */
      protected NodeElement doCreateElement(IGCINodeInfo nodeinfo, Object data) {
         // Only infoContext gets an IContextElement. The casts in createContextElement,
         // createAndAddContextElement and currentContextElement rely on this.
         if (nodeinfo == gen_delegate.infoContext) {
            return new IContextElement(gen_delegate, nodeinfo);
         }
         return super.doCreateElement(nodeinfo, data);
      }
      /**
       * Strongly typed API for context management
       */
      public IWDContext wdGetAPI() {
         return getContext();
      }
      public IContextElement createContextElement() {
         return (IContextElement) createElement();
      }
      public IContextElement createAndAddContextElement() {
         return (IContextElement) createAndAddElement();
      }
      public void bind(IContextElement element) {
         // A null element binds an empty list, so the node is left with no elements. Otherwise the
         // node holds exactly this one element.
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
      }
      public IContextElement currentContextElement() {
         return (IContextElement) getCurrentElement();
      }
   }

   public static class IContextElement extends DataNodeElement {

      private static final long serialVersionUID = -1315057087748768329L;

      private InternalALVSimpleExtView gen_delegate;

      IContextElement(InternalALVSimpleExtView delegate, IGCINodeInfo info ) {
         super(info);
         gen_delegate = delegate;
      }
   }

   // interface needed to access the action enums in the GCI.
   public static final class                WDActionEventHandler extends GCIActionEventHandlerEnum {
      private static final long serialVersionUID = 8248011574666292814L;
      /**
       * The constructor is private, so handler constants can only be declared inside this class.
       */
      private WDActionEventHandler(String actionName, boolean isExitEventHandler, Object[] interfaceParameterList) {
         super(actionName, isExitEventHandler, interfaceParameterList);
      }
   }

   public abstract IWDViewController                      wdGetAPI();
    
   public abstract IContextNode                           wdGetContext();
      
   /**
    * Factory method to create an action. When the action is fired, the given handler is 
    * invoked by the Web Dynpro framework.
    *
    * @param  	eventHandler identifies the handler that is called when the action is fired.
    * @param	  text the text of the action. Use <code>null</code> to determine the text declaratively.
    * @return		the newly created action.
    */
   public abstract IWDAction                     wdCreateAction(WDActionEventHandler eventHandler,	String text);

   /**
    * Factory method to create a named action. When the action is fired, the given handler is 
    * invoked by the Web Dynpro framework.
    *
    * @param	  id sets the name of the action.
    * @param  eventHandler identifies the handler that is called when the action is fired.
    * @param	  text the text of the action. Use <code>null</code> to determine the text declaratively.
    * @return		the newly created action.
    */
   public abstract IWDAction                     wdCreateNamedAction(WDActionEventHandler eventHandler, String id, String text);

}
