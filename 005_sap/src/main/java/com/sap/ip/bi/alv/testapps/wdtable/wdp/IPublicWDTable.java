/*
 * Defines the typed context of the component controller: a root node Context with a child value
 * node Data whose elements carry the attributes From, Selectable and To. InternalWDTable builds
 * the node infos and creates the root IContextNode. The root's createNode and doCreateElement
 * overrides then turn the framework's generic creation into these typed classes, which the casts
 * in the typed accessors depend on.
 */
package com.sap.ip.bi.alv.testapps.wdtable.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Public Interface
 */
public interface IPublicWDTable {

	/**
	 * This class represents the elements of the context node 'Data'.
	 */
	public class IDataElement extends DataNodeElement {
	
		private static final long serialVersionUID = 5735166656324758002L;
		private final InternalWDTable gen_delegate;
	
		public static final String FROM = "From";
		public static final String SELECTABLE = "Selectable";
		public static final String TO = "To";
	
		IDataElement(final InternalWDTable gen_delegate, final IGCINodeInfo gen_info) {
			super(gen_info);
			this.gen_delegate = gen_delegate;
		}
	
		/**
		 * Attribute From
		 */
		public String getFrom() {
			// Attribute indexes follow the order in InternalWDTable's Data info: From is 0,
			// Selectable 1, To 2, so reordering those attributes means changing these indexes.
			return gciGetString(0);
		}
	
		public void setFrom(final String from) {
			gciSetString(0, from);
		}
	
		/**
		 * Attribute Selectable
		 */
		public boolean getSelectable() {
			return gciGetBoolean(1);
		}
	
		public void setSelectable(final boolean selectable) {
			gciSetBoolean(1, selectable);
		}
	
		/**
		 * Attribute To
		 */
		public String getTo() {
			return gciGetString(2);
		}
	
		public void setTo(final String to) {
			gciSetString(2, to);
		}
	
	}


	/**
	 * This class represents the elements of the context node 'Context'.
	 */
	public class IContextElement extends DataNodeElement {
	
		private static final long serialVersionUID = -8767283824903443871L;
		private final InternalWDTable gen_delegate;
	
		IContextElement(final InternalWDTable gen_delegate, final IGCINodeInfo gen_info) {
			super(gen_info);
			this.gen_delegate = gen_delegate;
		}
	
	}

	/**
	 * Typed Data value node; InternalWDTable declares it with cardinality MANY and selection
	 * ZERO_TO_ONE, so it may hold any number of elements with at most one selected.
	 */
	public class IDataNode extends DataNode {
	
		private static final long serialVersionUID = 5102369257791091554L;
		private final InternalWDTable gen_delegate;
	
		IDataNode(final InternalWDTable gen_delegate, final IGCINodeInfo gen_info, final Node gen_parent) {
			super(gen_info, gen_parent);
			this.gen_delegate = gen_delegate;
		}
	
		public IDataElement createDataElement() {
			return (IDataElement )createElement();
		}
	
		public IDataElement createAndAddDataElement() {
			return (IDataElement )createAndAddElement();
		}
	
		public void bind(final IDataElement dataElement) {
			// Passing null binds an empty list rather than a list holding null; any other element
			// is bound as a one-element list.
			bind(dataElement == null ? Collections.EMPTY_LIST : Collections.singletonList(dataElement));
		}
	
		public IDataElement currentDataElement() {
			return (IDataElement )getCurrentElement();
		}
	
		public IDataElement getDataElementAt(final int index) {
			return (IDataElement )getElementAt(index);
		}
	
	}


	/**
	 * Typed root node; InternalWDTable creates the single instance with a null parent and the
	 * Context info, declared with cardinality ONE.
	 */
	public class IContextNode extends DataNode {
	
		private static final long serialVersionUID = 349482038366673696L;
		private final InternalWDTable gen_delegate;
	
		IContextNode(final InternalWDTable gen_delegate, final IGCINodeInfo gen_info, final Node gen_parent) {
			super(gen_info, gen_parent);
			this.gen_delegate = gen_delegate;
		}
	
		protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement) {
			// Compares by reference against the controller's info objects, so only the exact infos
			// built in InternalWDTable select a typed class; others go to the default.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoData) {
				return new IDataNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}
	
		protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo, final  Object mappedElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoData) {
				// mappedElement is ignored here because Data is a plain value node in this
				// controller.
				return new IDataElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, mappedElement);
		}
	
		public IWDContext wdGetAPI() {
			return getContext();
		}
	
		public IContextElement createContextElement() {
			return (IContextElement )createElement();
		}
	
		public IContextElement createAndAddContextElement() {
			return (IContextElement )createAndAddElement();
		}
	
		public void bind(final IContextElement contextElement) {
			bind(contextElement == null ? Collections.EMPTY_LIST : Collections.singletonList(contextElement));
		}
	
		public IContextElement currentContextElement() {
			return (IContextElement )getCurrentElement();
		}
	
		public IDataNode nodeData() {
			// The cast relies on createNode having built an IDataNode for the Data info.
			return (IDataNode )getChildNode(gen_delegate.infoData);
		}
	
		public IDataElement currentDataElement() {
			return (IDataElement )nodeData().getCurrentElement();
		}
	
		public IDataElement createDataElement() {
			// Builds a Data element straight from the Data info, and this call does not add it to
			// the Data node; createAndAddDataElement adds the new element there instead.
			return (IDataElement )doCreateElement(gen_delegate.infoData, null);
		}
	
		public IDataElement createAndAddDataElement() {
			return (IDataElement )nodeData().createAndAddElement();
		}
	
	}

//$$begin IContextNode - getter$$
	IPublicWDTable.IContextNode wdGetContext();
//$$end IContextNode - getter$$

	IWDComponent wdGetAPI();

}
