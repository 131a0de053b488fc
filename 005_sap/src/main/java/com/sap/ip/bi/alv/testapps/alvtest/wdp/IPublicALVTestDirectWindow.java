/*
 * Declares the public, typed context API of the ALVTestDirectWindow window controller. The root
 * IContextNode is the factory the context framework calls. It compares node info by reference and
 * picks the root types for the delegate's infoContext and the selection screen types for
 * infoSelectionScreen. The selection screen node is mapped, so each of its elements wraps an
 * element of the ALVTest controller's selection screen and exposes one boolean attribute,
 * exportAllowed.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVTestDirectWindow {

	IWDWindowController wdGetAPI();

	IContextNode wdGetContext();

	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

		private static final long serialVersionUID = 3631094932707223116L;
		private InternalALVTestDirectWindow gen_delegate;
		IContextNode(InternalALVTestDirectWindow delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Unmatched node infos fall back to untyped nodes from the superclass.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoSelectionScreen) {
				return new ISelectionScreenNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			}
			// Only the mapped selection screen element receives the reference argument.
			if (nodeInfo == gen_delegate.infoSelectionScreen) {
				return new ISelectionScreenElement(gen_delegate, nodeInfo, reference); 
			}
			return super.doCreateElement(nodeInfo, reference);
		}

		public IWDContext wdGetAPI() {
			return getContext();
		}

		public IContextElement createContextElement() {
			return (IContextElement) createElement();
		}

		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}

		/**
		 * Null clears the root node by binding an empty list; otherwise the given element is the
		 * node's only element.
		 */
		public void bind(IContextElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}

		public ISelectionScreenNode nodeSelectionScreen() {
			// The cast relies on createNode having built the child for infoSelectionScreen as an
			// ISelectionScreenNode.
			return (ISelectionScreenNode) getChildNode(gen_delegate.infoSelectionScreen);
		}

		public ISelectionScreenElement currentSelectionScreenElement() {
			return (ISelectionScreenElement) nodeSelectionScreen().getCurrentElement();
		}

		/**
		 * Created through the factory with a null reference and not inserted into
		 * nodeSelectionScreen(), unlike createAndAddSelectionScreenElement.
		 */
		public ISelectionScreenElement createSelectionScreenElement() {
			return (ISelectionScreenElement)doCreateElement(gen_delegate.infoSelectionScreen, null);
		}
		public ISelectionScreenElement createAndAddSelectionScreenElement() {
			return (ISelectionScreenElement) nodeSelectionScreen().createAndAddElement();
		}

	}

	/**
	 * The root element adds no attributes; it only keeps the delegate.
	 */
	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

		private static final long serialVersionUID = 4465680100487241660L;
		private InternalALVTestDirectWindow gen_delegate;
		IContextElement (InternalALVTestDirectWindow delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

	}

	public static class ISelectionScreenNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {

		private static final long serialVersionUID = -4429686591322496701L;
		private InternalALVTestDirectWindow gen_delegate;
		ISelectionScreenNode(InternalALVTestDirectWindow delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public ISelectionScreenElement createSelectionScreenElement() {
			return (ISelectionScreenElement) createElement();
		}

		public ISelectionScreenElement createAndAddSelectionScreenElement() {
			return (ISelectionScreenElement) createAndAddElement();
		}

		public void bind(ISelectionScreenElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public ISelectionScreenElement currentSelectionScreenElement() {
			return (ISelectionScreenElement) getCurrentElement();
		}

	}

	public static class ISelectionScreenElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {

		private static final long serialVersionUID = 5437597216541535954L;
		private InternalALVTestDirectWindow gen_delegate;
		ISelectionScreenElement (InternalALVTestDirectWindow delegate, IGCINodeInfo info, Object reference) {
			super(info, reference);
			gen_delegate = delegate;
		}

		/**
		 * Returns the ALVTest controller's selection screen element that this element is mapped
		 * to.
		 */
		public IPublicALVTest.ISelectionScreenElement mappedSelectionScreenElement() {
			return (IPublicALVTest.ISelectionScreenElement)wdGetMappedElement();
		}
		public static final String EXPORT_ALLOWED = "exportAllowed";

		/**
		 * exportAllowed is attribute position 0, the element's only attribute.
		 */
		public boolean getExportAllowed() {
			return gciGetBoolean(0);
		}
		public void setExportAllowed(boolean value) {
			gciSetBoolean(0, value);
		}

	}
}
