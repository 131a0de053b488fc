/*
 * Public contract of the grouping table component controller: its API, its typed context, and
 * changeGrouping, which is what the view calls with the selected key. The typed context has a root
 * node and a Data child. IContextNode compares each node info by identity with the delegate's
 * infoContext and infoData and builds the matching typed node or element; for any other info it
 * falls back to the DataNode defaults. IDataElement keeps From, Selectable and To in slots 0, 1
 * and 2.
 */
package com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicWDGroupingTable {
	/**
	 * Provides access to the component's own API.
	 * 
	 * @return Typed API of your Web Dynpro Component
	 */
	public IWDComponent wdGetAPI();

	/**
	 * Typed access to the component's context.
	 * 
	 * @return IContextNode - typed access of your component's root node
	 */
	public IContextNode wdGetContext();

	/**
	 * Changes the grouping of the table.
	 * 
	 * @param groupingDescription the attribute the table shall be grouped by
	 */
	public void changeGrouping(String groupingDescription);

	public static class IContextNode extends DataNode {
		private static final long serialVersionUID = 3548066239664536716L;
		private InternalWDGroupingTable gen_delegate;

		IContextNode(InternalWDGroupingTable delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}

		/**
		 * Identity checks against the delegate's infos pick the typed class; any other info
		 * becomes a plain DataNode.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoData) {
				return new IDataNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object element) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoData) {
				return new IDataElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, element);
		}

		public IWDContext wdGetAPI() {
			return this.getContext();
		}

		public IContextElement createContextElement() {
			return (IContextElement) super.createElement();
		}

		public IContextElement createAndAddContextElement() {
			return (IContextElement) super.createAndAddElement();
		}

		public void bind(IContextElement element) {
			// A null element binds an empty list, which clears the root; otherwise the root holds
			// exactly that element.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement() {
			return (IContextElement) super.getCurrentElement();
		}

		public IDataNode nodeData() {
			// Looked up by the delegate's infoData, so the cast holds: createNode builds an
			// IDataNode for exactly that info.
			return (IDataNode) super.getChildNode(gen_delegate.infoData);
		}

		public IDataElement currentDataElement() {
			// Reads the current element of the Data child, so it depends on which root element is
			// current when called.
			return (IDataElement) this.nodeData().getCurrentElement();
		}

		public IDataElement createDataElement() {
			// Unlike createAndAddDataElement, this only builds the element through
			// doCreateElement; the element is not in Data until it is bound or added.
			return (IDataElement) this.doCreateElement(gen_delegate.infoData, null);
		}

		public IDataElement createAndAddDataElement() {
			return (IDataElement) this.nodeData().createAndAddElement();
		}

	}

	/** Element of the context root node. */
	public static class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = 2821597028143469796L;
		private InternalWDGroupingTable gen_delegate;

		IContextElement(InternalWDGroupingTable delegate, IGCINodeInfo info) {
			super(info);
			this.gen_delegate = delegate;
		}

	}

	public static class IDataNode extends DataNode {
		private static final long serialVersionUID = -5936714851984262731L;
		private InternalWDGroupingTable gen_delegate;

		IDataNode(InternalWDGroupingTable delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}

		public IDataElement createDataElement() {
			return (IDataElement) super.createElement();
		}

		public IDataElement createAndAddDataElement() {
			return (IDataElement) super.createAndAddElement();
		}

		public void bind(IDataElement element) {
			// A null element binds an empty list, which clears Data; otherwise Data holds exactly
			// that one element.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IDataElement currentDataElement() {
			return (IDataElement) super.getCurrentElement();
		}

		public IDataElement getDataElementAt(int index) {
			// The element at that position within this Data node, cast to the typed element class.
			return (IDataElement) super.getElementAt(index);
		}

	}

	/** Node <code>Data</code>. */
	public static class IDataElement extends DataNodeElement {
		private static final long serialVersionUID = 8933750863469535198L;
		private InternalWDGroupingTable gen_delegate;
		/**
		 * Attribute names as strings, for name-based lookups such as getAttribute or
		 * getAttributeValue.
		 */
		public static final String FROM = "From";
		public static final String SELECTABLE = "Selectable";
		public static final String TO = "To";

		IDataElement(InternalWDGroupingTable delegate, IGCINodeInfo info) {
			super(info);
			this.gen_delegate = delegate;
		}

		/** Getter for From. 
		 */
		public String getFrom() {
			// From, Selectable and To have fixed storage slots 0, 1 and 2; each getter uses the
			// same number as its setter.
			return gciGetString(0);
		}

		/** Setter for From. 
		 */
		public void setFrom(String from) {
			gciSetString(0, from);
		}

		/** Getter for Selectable. 
		 */
		public boolean getSelectable() {
			// Slot 1 is read and written as a boolean, unlike the string slots 0 and 2.
			return gciGetBoolean(1);
		}

		/** Setter for Selectable. 
		 */
		public void setSelectable(boolean selectable) {
			gciSetBoolean(1, selectable);
		}

		/** Getter for To. 
		 */
		public String getTo() {
			return gciGetString(2);
		}

		/** Setter for To. 
		 */
		public void setTo(String to) {
			gciSetString(2, to);
		}

	}

}
