/*
 * Typed contract between the view controller and the framework. It names the GroupBy action
 * handler and gives access to the view's API, context, GroupBy action and component controller.
 * IContextNode checks each node info it is asked for by identity against the delegate's
 * infoContext: on a match it builds IContextNode or IContextElement, and for any other info it
 * falls back to the DataNode defaults. IContextElement keeps GroupBy in string slot 0.
 */
package com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivateWDGroupingTableView {
	/**
	 * Points at onActionGroupBy of WDGroupingTableView inside the component; GROUP_BY below
	 * carries the same method name.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_GROUP_BY = new GCIEventHandlerId("onActionGroupBy", "WDGroupingTableView",
			"com.sap.ip.bi.alv.testapps.wdgroupingtable.WDGroupingTable");

	/** eventHandler Action Enum */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = -185017879942039873L;
		/**
		 * The view's only action handler constant; true marks it as validating, and it declares no
		 * parameters.
		 */
		public static final WDActionEventHandler GROUP_BY = new WDActionEventHandler("onActionGroupBy", true, NO_PARAMETERS);

		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}
	}

	/**
	 * Provides access to the view controller's own API.
	 * 
	 * @return Typed API of your Web Dynpro Controller
	 */
	public IWDViewController wdGetAPI();

	/**
	 * Typed access to the view controller's context.
	 * 
	 * @return IContextNode - typed access of your controller's root node
	 */
	public IContextNode wdGetContext();

	public void onActionGroupBy(IWDCustomEvent wdEvent);

	public IPublicWDGroupingTable wdGetWDGroupingTableController();

	public IWDAction wdGetGroupByAction();

	public static class IContextNode extends DataNode {
		private static final long serialVersionUID = -8691068987066759455L;
		private InternalWDGroupingTableView gen_delegate;

		IContextNode(InternalWDGroupingTableView delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}

		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			// Compared by identity with the delegate's root info, so only the root gets the typed
			// class; every other info, including mapped children added at runtime, goes to the
			// DataNode defaults.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object element) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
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
			// A null element binds an empty list, which empties the node; otherwise the node ends
			// up with exactly that one element.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement() {
			return (IContextElement) super.getCurrentElement();
		}

	}

	public static class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = 5087368084167039330L;
		private InternalWDGroupingTableView gen_delegate;
		public static final String GROUP_BY = "GroupBy";

		IContextElement(InternalWDGroupingTableView delegate, IGCINodeInfo info) {
			super(info);
			this.gen_delegate = delegate;
		}

		/** Getter for GroupBy. 
		 */
		public String getGroupBy() {
			// GroupBy is stored in slot 0; the getter and the setter must use the same index.
			return gciGetString(0);
		}

		/** Setter for GroupBy. 
		 */
		public void setGroupBy(String groupBy) {
			gciSetString(0, groupBy);
		}

	}

	public IWDAction wdCreateAction(WDActionEventHandler actionHandler, String actionId);

	public IWDAction wdCreateNamedAction(WDActionEventHandler actionHandler, String actionId, String alias);

}
