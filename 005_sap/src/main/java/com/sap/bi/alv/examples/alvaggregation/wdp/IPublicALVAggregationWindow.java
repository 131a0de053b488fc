/*
 * Public API of the window controller, with a context made of a single root node and no child
 * nodes or attributes. The root node's factories return the typed IContextNode and IContextElement
 * only for the window controller's own infoContext, which the typed accessors rely on when they
 * cast.
 */
package com.sap.bi.alv.examples.alvaggregation.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVAggregationWindow {
    public IWDWindowController wdGetAPI();

    public IContextNode wdGetContext();

    /**
     * Keeps the window controller whose infoContext is compared by reference in both factory
     * methods.
     */
    public static class IContextNode extends DataNode {
        private static final long serialVersionUID = 738891560775090768L;
        private InternalALVAggregationWindow gen_delegate;

        IContextNode(InternalALVAggregationWindow gen_controller, IGCINodeInfo nodeInfo, Node parentNode) {
            super(nodeInfo, parentNode);
            gen_delegate = gen_controller;
        }

        /**
         * Any node info other than that controller's infoContext falls through to the default
         * DataNode factory.
         */
        protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextNode(gen_delegate, nodeInfo, parentNode);
            } else {
                return super.createNode(nodeInfo, parentNode, parentElement);
            }
        }

        protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object impl) {
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextElement(gen_delegate, nodeInfo);
            } else {
                return super.doCreateElement(nodeInfo, impl);
            }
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
         * Null becomes an empty list; any other element is wrapped in a one-element list for the
         * inherited bind.
         */
        public void bind(IContextElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IContextElement currentContextElement() {
            return (IContextElement) getCurrentElement();
        }
    }

    /**
     * Root element of the window context; it has no attribute accessors.
     */
    public static class IContextElement extends DataNodeElement {
        private static final long serialVersionUID = 7576552286655784086L;
        private InternalALVAggregationWindow gen_delegate;

        IContextElement(InternalALVAggregationWindow gen_controller, IGCINodeInfo info) {
            super(info);
            gen_delegate = gen_controller;
        }
    }

}
