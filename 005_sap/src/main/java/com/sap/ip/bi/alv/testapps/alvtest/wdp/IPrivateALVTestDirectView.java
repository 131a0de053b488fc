package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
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
 * View controller for DirectView.
 */
public interface IPrivateALVTestDirectView
{

	/**
	 * Controller API and root context node for DirectView.
	 */
	public IWDViewController wdGetAPI();

    public IContextNode wdGetContext();

	/**************************************************************************
	 * ALV Help
	 **************************************************************************/
	public IExternalALVInterface wdGetALVInterface();

	/**************************************************************************
	 * ALVTest - parent view controller
	 **************************************************************************/
	public IPublicALVTest wdGetALVTestController();

	/**
	 * This helper method creates a IWDAction instance with a name that is
	 * generated from the values provided to this method.
	 * 
	 * @param eventHandler
	 *          a non-null enumaration value
	 * @param text
	 *          the text (labeltext) for which an IWDAction instance shall be
	 *          created
	 */
	public IWDAction wdCreateAction(final WDActionEventHandler eventHandler, final String text);

	/**
	 * This helper method creates a IWDAction instance.
	 * 
	 * @param eventHandler
	 *          a non-null enumartion value
	 * @param name
	 *          explicit name of the action (shall be unique, if following the
	 *          naming conventions for actions)
	 * @param text
	 *          the text (labeltext) for which an IWDAction instance shall be
	 *          created
	 */
	public IWDAction wdCreateNamedAction(final WDActionEventHandler eventHandler, final String name, final String text);

	/**
	 * Generated data container.
	 */
	public static class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = 3955717491221702508L;
		/**
		 * Back reference to the view's internal part, used to compare node info when creating
		 * nodes and elements.
		 */
		private InternalALVTestDirectView gen_delegate;

		/**
		 * Package-private, so elements are created only inside this package, normally through the
		 * node.
		 */
		IContextElement(final InternalALVTestDirectView delegate, final IGCINodeInfo info) {super (info);gen_delegate=delegate;}
    }

	/**
	 * Generated context node.
	 */
	public static class IContextNode extends DataNode {

		private static final long serialVersionUID = 1201935558113522952L;
		/**
		 * Package-private. Nodes come from the node factory below or from code in this package.
		 */
		IContextNode(final InternalALVTestDirectView delegate, final IGCINodeInfo nodeInfo, final Node parent) {
			super(nodeInfo, parent); gen_delegate=delegate;
		}
		private InternalALVTestDirectView gen_delegate;

		@Override
		protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement) {
      // Node info is compared by identity. Only the root context info yields a typed node, and any
      // other info falls back to the generic node.
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate,  nodeInfo, parentNode);
      }
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		@Override
		protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo, final Object reference) {
			// Same identity test for elements. The casts below to IContextElement rely on it.
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextElement (gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}


		public IWDContext wdGetAPI() {
			return this.getContext();
		}

		public IContextElement createContextElement() {
			return (IContextElement) this.createElement();
		}

		public IContextElement createAndAddContextElement() {
			return (IContextElement) this.createAndAddElement();
		}

		public void bind(final IContextElement element) {
			// Null binds an empty list and leaves the node without elements. Otherwise the node
			// holds exactly this one element.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement() {
			// A null current element passes through as null. Any other element must be an
			// IContextElement, or the cast fails.
			return (IContextElement) this.getCurrentElement();
		}

	}

	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = -5583308432098188979L;

		private WDActionEventHandler(final String value, final boolean isValidating, final Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}
	};

}
