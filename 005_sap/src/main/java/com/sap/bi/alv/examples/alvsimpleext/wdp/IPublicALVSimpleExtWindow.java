/*
 * Gives the window controller of the component a typed root context node and element. IContextNode
 * builds an IContextNode or an IContextElement only when the node info is identically the
 * delegate's infoContext, and defers to DataNode otherwise. Its other methods wrap the base
 * element methods with casts to the typed element.
 */
package com.sap.bi.alv.examples.alvsimpleext.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Interface for the public access to Web Dynpro Windows of <code>ALVSimpleExt</code>.
 */
public interface IPublicALVSimpleExtWindow {

   // interfaces needed to access nodes in the GCI

   public static class IContextNode extends DataNode {

      private static final long serialVersionUID = 8221520028679084110L;

      /**
       * Holds the window controller whose infoContext identifies the root node info in createNode
       * and doCreateElement.
       */
      private InternalALVSimpleExtWindow gen_delegate;

      IContextNode(InternalALVSimpleExtWindow delegate, IGCINodeInfo info, Node parent) {
         super(info, parent);
         gen_delegate = delegate;
      }
      /** 
       * Creates a typed node for the given node info.
       */
      protected Node createNode(IGCINodeInfo nodeinfo, Node parent, NodeElement element) {
         // Identity match against the delegate's field. Any other node info falls through to the
         // base class.
         if (nodeinfo == gen_delegate.infoContext) {
            return new IContextNode(gen_delegate, nodeinfo, parent);
         }
         return super.createNode(nodeinfo, parent, element);
      }
      /**
       * Creates a new typed element
       */
      protected NodeElement doCreateElement(IGCINodeInfo nodeinfo, Object data) {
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
         // A null element becomes an empty list, and any other element a singleton list, before
         // the base bind is called.
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
      }
      public IContextElement currentContextElement() {
         return (IContextElement) getCurrentElement();
      }
   }

   public static class IContextElement extends DataNodeElement {

      private static final long serialVersionUID = -6340815016510947307L;

      private InternalALVSimpleExtWindow gen_delegate;

      IContextElement(InternalALVSimpleExtWindow delegate, IGCINodeInfo info ) {
         super(info);
         gen_delegate = delegate;
      }
   }

    
   public abstract IWDWindowController                    wdGetAPI();
    
   /**
    * Returns the root of the typed tree described above.
    */
   public abstract IContextNode                           wdGetContext();
      
}
