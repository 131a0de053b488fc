/*
 * Defines the private view controller interface: a typed root context node and element for the
 * view, plus action factories. The node class compares each node info with the infoContext held by
 * its InternalALVCharHierarchyView delegate and builds the typed subclasses only for that info.
 * This is what lets typed accessors such as currentContextElement cast what the base DataNode
 * returns. The delegate is set once at construction and is handed on to every node and element
 * this node creates.
 */
package com.sap.bi.alv.examples.alvcharhierarchy.wdp;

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

// Private interface for view controller
public interface IPrivateALVCharHierarchyView {
   IWDViewController wdGetAPI();

   public static class IContextElement
      extends DataNodeElement{
      private static final long serialVersionUID = 9150618983976779646L;
      private InternalALVCharHierarchyView gen_delegate;

      IContextElement(
         final InternalALVCharHierarchyView delegate,
         final IGCINodeInfo nodeInfo){
         super(nodeInfo);
         gen_delegate = delegate;
      }
   }// IContextElement

   /**
    * Root context node of the view; it keeps the delegate so the nodes and elements it creates can
    * be matched against the delegate's node infos.
    */
   public static class IContextNode
      extends DataNode{
      private static final long serialVersionUID = 205808664306834240L;
      private InternalALVCharHierarchyView gen_delegate;

      IContextNode(
         final InternalALVCharHierarchyView delegate,
         final IGCINodeInfo nodeInfo, final Node parent){
         super( nodeInfo, parent);
         gen_delegate = delegate;
      }

      /**
       * Matching uses identity, not the node name, so only the exact infoContext object yields an
       * IContextNode; any other info falls through to the base DataNode behaviour.
       */
      protected Node createNode( final IGCINodeInfo nodeInfo, final Node parent, final NodeElement element){
         if( nodeInfo == gen_delegate.infoContext){
            return new IContextNode( gen_delegate, nodeInfo, parent);
         }
         return super.createNode( nodeInfo, parent, element);
      }

      protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo,final Object reference){
         if( nodeInfo == gen_delegate.infoContext){
            return new IContextElement( gen_delegate, nodeInfo);
         }
         return super.doCreateElement( nodeInfo, reference);
      }

      public IWDContext wdGetAPI(){
         return getContext();
      }

      /**
       * The cast relies on this node's elements being IContextElement, which doCreateElement
       * returns for infoContext.
       */
      public IContextElement createContextElement(){
         return (IContextElement) createElement();
      }

      public IContextElement createAndAddContextElement(){
         return (IContextElement) createAndAddElement();
      }

      /**
       * A null argument binds an empty list rather than a list holding null; otherwise a singleton
       * list with just this element is bound.
       */
      public void bind(IContextElement element){
         bind( (element == null)? Collections.EMPTY_LIST : Collections.singletonList(element));
      }

      public IContextElement currentContextElement(){
         return (IContextElement) getCurrentElement();
      }
   }
   IContextNode wdGetContext();

   /**
    * The constructor is private, so no code outside this class can create handler values.
    */
   final class WDActionEventHandler
      extends GCIActionEventHandlerEnum {
      private static final long serialVersionUID = -610043875590073873L;

      private
         WDActionEventHandler( final String gciName,
                               final boolean onActionEvent,
                               final Object[] gciReferencedAsMessages
                             ) {
         super( gciName,
                onActionEvent,
                gciReferencedAsMessages
              );
      }
   }

   IWDAction wdCreateAction( final IPrivateALVCharHierarchyView.WDActionEventHandler eventHandler,
                             final String text
                           );

   IWDAction wdCreateNamedAction( final IPrivateALVCharHierarchyView.WDActionEventHandler eventHandler,
                                  final String name,
                                  final String text
                                );
}
