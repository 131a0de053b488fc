/*
 * Types the context of the WDTable view: a root value node Context and a child node Data whose
 * elements map to elements of the component controller's Data node, as the cast in
 * mappedDataElement expects. The root IContextNode turns the framework's generic node and element
 * creation into these typed classes by comparing infos with those held by the view's delegate, and
 * the casts in the typed accessors rely on that. wdGetWDTableController gives the view the
 * component controller's public interface.
 */
package com.sap.ip.bi.alv.testapps.wdtable.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.Collections;

/**
 * Private Interface
 */
public interface IPrivateWDTableView {

	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
	
		private static final long serialVersionUID = -5027510245634778019L;
		/**
		 * Private, so no code outside this class can create handler values for wdCreateAction.
		 */
		private WDActionEventHandler(final String handlerName, final boolean inbound, final Object[] actionParams) {
			super(handlerName, inbound, actionParams);
		}
	}

	/**
	 * Class is used for representing context elements of node Data.
	 */
	public class IDataElement extends MappedNodeElement {
	
		private static final long serialVersionUID = 6374190564123192858L;
		private final InternalWDTableView gen_delegate;
	
		public static final String FROM = "From";
		public static final String SELECTABLE = "Selectable";
		public static final String TO = "To";
	
		/**
		 * The mapping data handed over by the root's doCreateElement is passed on to
		 * MappedNodeElement unchanged.
		 */
		IDataElement(final InternalWDTableView delegate, final IGCINodeInfo inInfo, final  Object inMappingData) {
			super(inInfo, inMappingData);
			this.gen_delegate = delegate;
		}
	
		/**
		 * Gets the mapped element which is bound to this element.
		 */
		public IPublicWDTable.IDataElement mappedDataElement() {
			// The cast expects the mapping target to be the component controller's Data element;
			// any other target type raises ClassCastException.
			return (IPublicWDTable.IDataElement)wdGetMappedElement();
		}
	
		/**
		 * Attribute From
		 */
		public String getFrom() {
			// From, Selectable and To sit at attribute indexes 0, 1 and 2, the same slots the
			// component's Data element uses; a getter and its setter must use the same index.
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
	 * Class is used for representing mapped elements of node Data.
	 */
	public class IDataNode extends MappedNode {
	
		private static final long serialVersionUID = 4650990070722318594L;
		private final InternalWDTableView gen_delegate;
	
		/**
		 * Extends MappedNode to match the mapped elements it holds; the root's createNode builds
		 * it for the Data info.
		 */
		IDataNode(final InternalWDTableView delegate, final IGCINodeInfo inInfo, final Node inParent) {
			super(inInfo, inParent);
			this.gen_delegate = delegate;
		}
	
		public IDataElement createDataElement() {
			return (IDataElement )createElement();
		}
	
		public IDataElement createAndAddDataElement() {
			return (IDataElement )createAndAddElement();
		}
	
		public void bind(final IDataElement element) {
			// A null element binds an empty list instead of a list holding null.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		public IDataElement currentDataElement() {
			return (IDataElement )getCurrentElement();
		}
	
		public IDataElement getDataElementAt(final int index) {
			return (IDataElement )getElementAt(index);
		}
	
	}


	/**
	 * Class is used for representing context elements of node Context.
	 */
	public class IContextElement extends DataNodeElement {
	
		private static final long serialVersionUID = -8646028290130919407L;
		private final InternalWDTableView gen_delegate;
	
		IContextElement(final InternalWDTableView delegate, final IGCINodeInfo inInfo) {
			super(inInfo);
			this.gen_delegate = delegate;
		}
	
	}


	/**
	 * Class is used for representing data nodes of node Context.
	 */
	public class IContextNode extends DataNode {
	
		private static final long serialVersionUID = 988505940318219696L;
		private final InternalWDTableView gen_delegate;
	
		IContextNode(final InternalWDTableView delegate, final IGCINodeInfo inInfo, final Node inParent) {
			super(inInfo, inParent);
			this.gen_delegate = delegate;
		}
	
		protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement) {
			// Compares by reference with the delegate's info objects; any other info falls back to
			// the default node, which the typed casts do not expect.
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
				// Only Data elements receive the mapping data; Context elements are plain and
				// ignore it.
				return new IDataElement(gen_delegate, nodeInfo, mappedElement);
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
	
		public void bind(final IContextElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		public IContextElement currentContextElement() {
			return (IContextElement )getCurrentElement();
		}
	
		public IDataNode nodeData() {
			// The cast relies on createNode having returned an IDataNode for the Data info.
			return (IDataNode )getChildNode(gen_delegate.infoData);
		}
	
		public IDataElement currentDataElement() {
			return (IDataElement )nodeData().getCurrentElement();
		}
	
		public IDataElement createDataElement() {
			// Creates a Data element with no mapping data and does not add it to the Data node,
			// unlike createAndAddDataElement, which goes through nodeData.
			return (IDataElement )doCreateElement(gen_delegate.infoData, null);
		}
	
		public IDataElement createAndAddDataElement() {
			return (IDataElement )nodeData().createAndAddElement();
		}
	
	}

//$$begin IContextNode - getter$$
	IPrivateWDTableView.IContextNode wdGetContext();
//$$end IContextNode - getter$$

	IWDViewController wdGetAPI();

	IWDAction wdCreateAction(WDActionEventHandler handler, String text);

	IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String text);

	/**
	 * Gives the view typed access to the component controller, including the Data node that this
	 * view's Data elements map to.
	 */
	IPublicWDTable wdGetWDTableController();

}
