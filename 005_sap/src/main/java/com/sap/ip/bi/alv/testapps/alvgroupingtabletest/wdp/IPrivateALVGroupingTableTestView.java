/*
 * Describes the private view controller interface: access to the view's API and its statically
 * typed context, plus factories for action wrappers. The nested IContextNode makes the generic
 * context tree produce typed nodes and elements by checking each node info against the delegate's
 * infoContext, so the casts in its accessors hold.
 */
package com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp;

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

public interface IPrivateALVGroupingTableTestView {
    /**
     * Returns a reference to the API (application programming interface) of the view.
     */
    public IWDViewController wdGetAPI();

    /**
     * Returns the static representation of this view's context.
     */
    public IContextNode wdGetContext();

    /**
     * Low-level representation of the supported eventhandlers
     */
    public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = -6646748254459378747L;

		/**
		 * The private constructor means only this class can create handler instances.
		 */
		private WDActionEventHandler(String name, boolean performServerEvent, Object[] localized) {
            super(name, performServerEvent, localized);
        }
    }

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String id);

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String id, String actionName);

    public static class IContextNode extends DataNode {
		private static final long serialVersionUID = -2644355264773704997L;

		IContextNode(InternalALVGroupingTableTestView delegate, IGCINodeInfo info, Node parent) {
            super(info, parent);
            gen_delegate = delegate;
        }

        /**
         * The node info is compared by reference, so only the exact infoContext object held by the
         * delegate yields an IContextNode; any other info falls back to the DataNode default.
         */
        protected Node createNode(IGCINodeInfo info, Node parent, NodeElement element) {
            Node result;
            if (info == gen_delegate.infoContext) {
                result = new IContextNode(gen_delegate, info, parent);
            } else {
                result = super.createNode(info, parent, element);
            }
            return result;
        }

        /**
         * Mirrors createNode for elements, so elements of the root context come back as
         * IContextElement.
         */
        protected NodeElement doCreateElement(IGCINodeInfo info, Object rep) {
            NodeElement result;
            if (info == gen_delegate.infoContext) {
                result = new IContextElement(gen_delegate, info);
            } else {
                result = super.doCreateElement(info, rep);
            }
            return result;
        }

        /**
         * Returns an API for the associated context node.
         * 
         * @return the API for this context node
         */
        public IWDContext wdGetAPI() {
            return this.getContext();
        }

        /**
         * The cast assumes the new element is an IContextElement, which doCreateElement builds for
         * the root context info.
         */
        public IContextElement createContextElement() {
            return (IContextElement) createElement();
        }

        public IContextElement createAndAddContextElement() {
            return (IContextElement) createAndAddElement();
        }

        /**
         * A null element binds an empty list, leaving the node with no elements; otherwise the
         * node is bound to a one-element list.
         */
        public void bind(IContextElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IContextElement currentContextElement() {
            return (IContextElement) getCurrentElement();
        }

        /**
         * Gives the factory methods the delegate whose infoContext identifies the root context.
         */
        private InternalALVGroupingTableTestView gen_delegate;
    }

    public static class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = -8166748811704167055L;

		IContextElement(InternalALVGroupingTableTestView delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }

        private InternalALVGroupingTableTestView gen_delegate;
    }
}
