package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * Private interface of the view 'ALVTestExternalDialogView' of component
 * 'CharHierALVTest': context, used controllers, plugs and actions.
 */
public interface IPrivateALVTestExternalDialogView
{

	/** Returns the API of this view controller. */
	public IWDViewController wdGetAPI();

	
	/** Returns the root node of the controller's context. */
	public IContextNode wdGetContext();
	
	
	/** Fires the outbound plug <code>BackToSelection</code>. */
	public void wdFirePlugBackToSelection();

	
	/** Id of the event handler for the action <code>Back</code>. */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_BACK =
		new GCIEventHandlerId("onActionBack", "ALVTestExternalDialogView", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");

	/** Event handler for the action <code>Back</code>. */
	public void onActionBack(final IWDCustomEvent wdEvent);

	
	/**
	 * Returns the usage of the ALV component declared for this controller.
	 */
	public IWDComponentUsage wdGetALVComponentUsage();

	
	/** Returns the interface controller of the used ALV component. */
	public IExternalALVInterface wdGetALVInterface();

	
	/** Returns the component controller <code>CharHierALVTest</code>. */
	public IPublicCharHierALVTest wdGetCharHierALVTestController();
	
	
	/**
	 * Getter for view controller's action <code>BACK</code>.
	 */
	public IWDAction wdGetBackAction();
	
	
	/**
	 * Creates an instance of the given action.
	 *
	 * @param eventHandler
	 *      one of the action references of this controller
	 * @param id
	 *      the id of the action
	 */
	public IWDAction wdCreateAction(
		IPrivateALVTestExternalDialogView.WDActionEventHandler eventHandler,
		String id);

	/**
	 * Creates an instance of the given action with a name.
	 *
	 * @param eventHandler
	 *      one of the action references of this controller
	 * @param id
	 *      the id of the action
	 * @param name	
	 *      the name of the action
	 */
	public IWDAction wdCreateNamedAction(
		IPrivateALVTestExternalDialogView.WDActionEventHandler eventHandler,
		String id,
		String name);


	/**
	 * Typed wrapper of the context root node 'context'.
	 * Its elements are of type <code>IContextElement</code>.
	 * @see #createContextElement() createContextElement()!
	 */
	public static class IContextNode extends DataNode
	{
		/** Serialization id. */
		private static final long serialVersionUID = -4983271213486052515L;

		// back reference to generated owner object
		private InternalALVTestExternalDialogView gen_delegate;
		
		/**
		 * Package-private, so only the generated controller in this package builds the typed root
		 * node. It passes itself so the node can compare node info against the controller's
		 * infoContext.
		 */
		IContextNode (InternalALVTestExternalDialogView delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		@Override
		protected Node createNode(IGCINodeInfo nodeInfo,
				Node parentNode, NodeElement parentElement) {
			// This is a reference comparison. Only the exact info object held by the controller
			// yields a typed node; every other info, such as a child's, falls back to the
			// superclass node.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			} else {
				return super.createNode(nodeInfo, parentNode, parentElement);
			}
		}

		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			// The same identity test applies to elements. The casts in createContextElement,
			// createAndAddContextElement and currentContextElement hold only because root elements
			// are built here as IContextElement.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			} else {
				return super.doCreateElement(nodeInfo, reference);
			}
		}

		/**
		 * Returns the controller's context to which the node belongs.
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}
		
		/**
		 * Create a transient node element based on the node information. 
		 * Does not add the new element to the node. 
		 *
		 * @see #createAndAddContextElement() createAndAddContextElement()!
		 */
		public IContextElement createContextElement() {
			// This throws ClassCastException if this node's info is not the controller's
			// infoContext, since the superclass then builds the element.
			return (IContextElement) createElement();
		}

		/**
		 * Create a new node element based on the node information and add it to
		 * the node. 
		 */
		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}

		/**
		 * Bind the given element to this node; <i>null</i> binds an empty list.
		 */
		public void bind(IContextElement element) {
			// Null clears the node through an empty list rather than binding a null entry. Any
			// other argument leaves exactly one element in the node.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		
		/**
		 * @return the current node element as <code>IContextElement</code>.
		 */
		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}
		
	}


	/**
	 * Typed element of the context root node 'context'.
	 */
	public static class IContextElement extends DataNodeElement
	{
		/** Serialization id. */
		private static final long serialVersionUID = 4987306831888936098L;

		// back reference to generated owner object
		private InternalALVTestExternalDialogView gen_delegate;

		/**
		 * Package-private; instances come only from doCreateElement above.
		 */
		IContextElement (InternalALVTestExternalDialogView delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
		
		/**
		 * Name of the attribute <code>DialogVisible</code>.
		 */
		public final static String DIALOG_VISIBLE = "DialogVisible";
		
		/**
		 * Returns the value for attribute <code>DialogVisible</code> of type <code>com.sap.tc.webdynpro.progmodel.api.WDVisibility</code>.
		 */
		public WDVisibility getDialogVisible() {
			// Slot 0 is DialogVisible's position in the node info, and the getter and setter must
			// use the same index. The cast fails if anything other than a WDVisibility sits in
			// that slot.
			return (WDVisibility) gciGetObject(0);
		}
		
		/**
		 * Sets the value for attribute <code>DialogVisible</code> of type <code>com.sap.tc.webdynpro.progmodel.api.WDVisibility</code>.
		 */
		public void setDialogVisible(WDVisibility value) {
			// This writes the slot the getter reads. Through this method the parameter type keeps
			// anything but a WDVisibility out of slot 0.
			gciSetObject(0, value);
		}
		
	}

	/**
	 * Enumeration type for the actions of controller <code>ALVTestExternalDialogView</code>.
	 */
	public final static class WDActionEventHandler
		extends GCIActionEventHandlerEnum
	{
		/** Serialization id. */
		private static final long serialVersionUID = 8478550260128126382L;

		/**
		 * The private constructor makes BACK below the only instance. Its value onActionBack
		 * matches the handler method and WD_EVENTHANDLER_ON_ACTION_BACK, so renaming one of them
		 * alone separates the action from its handler.
		 */
		private WDActionEventHandler(
			final String value,
			final boolean isValidating,
			final Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}

		/** Action <code>BACK</code> of controller <code>ALVTestExternalDialogView</code>. */
		public final static WDActionEventHandler BACK =
			new WDActionEventHandler("onActionBack", true, WDActionEventHandler.NO_PARAMETERS);
		
	}
	
}
