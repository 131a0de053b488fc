/*
 * Typed root context for the window controller. IContextNode creates IContextNode and
 * IContextElement instances only for the exact infoContext object of its
 * InternalALVCharHierarchyWindow delegate. This is what lets its accessors cast the results of the
 * base DataNode to the typed element class.
 */
package com.sap.bi.alv.examples.alvcharhierarchy.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

// Public interface of window controller
public interface IPublicALVCharHierarchyWindow {

   public static class IContextElement
   extends DataNodeElement{
	private static final long serialVersionUID = -2301630477860114425L;
	private InternalALVCharHierarchyWindow gen_delegate;

	IContextElement(
	   final InternalALVCharHierarchyWindow delegate,
	   final IGCINodeInfo nodeInfo){
		super(nodeInfo);
		gen_delegate = delegate;
	}
   }// IContextElement

   /**
    * Root node; the delegate reference is set once in the constructor and is used for every node
    * info check.
    */
   public static class IContextNode
   extends DataNode{
	private static final long serialVersionUID = 5583841180528131762L;
	private InternalALVCharHierarchyWindow gen_delegate;

	IContextNode(
	   final InternalALVCharHierarchyWindow delegate,
	   final IGCINodeInfo nodeInfo, final Node parent){
		super( nodeInfo, parent);
		gen_delegate = delegate;
	}

   /**
    * The comparison is by identity, so a different info object, even one with the same name, still
    * gets the superclass node.
    */
   protected Node createNode(
      final IGCINodeInfo nodeInfo, final Node parent, final NodeElement element){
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
    * The cast holds because doCreateElement returns IContextElement for infoContext.
    */
   public IContextElement createContextElement(){
      return (IContextElement) createElement();
   }

   public IContextElement createAndAddContextElement(){
      return (IContextElement) createAndAddElement();
   }

   /**
    * Null maps to an empty list instead of a singleton list holding null.
    */
   public void bind(IContextElement element){
      bind( (element == null)? Collections.EMPTY_LIST : Collections.singletonList(element));
   }

   /**
    * Casts whatever element the base node reports as current.
    */
   public IContextElement currentContextElement(){
      return (IContextElement) getCurrentElement();
   }
   }
   IContextNode wdGetContext();

   IWDWindowController wdGetAPI();

}
