/*
 * Private API of the view controller, whose root context node and element are typed subclasses of
 * the framework's data node classes, tied to the view controller they were built for. The node
 * overrides the framework's node and element factories. Whatever is created for that controller's
 * context info comes back as these typed classes, which keeps the casts in the accessors valid.
 */
package com.sap.bi.alv.examples.alvaggregation.wdp;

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

public interface IPrivateALVAggregationView {
    public IWDViewController wdGetAPI();

    public IContextNode wdGetContext();

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

    public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
        private static final long serialVersionUID = -6779843423691827323L;

        private WDActionEventHandler(String id, boolean restoreFlag, Object[] params) {
            super(id, restoreFlag, params);
        }

    }

    /**
     * Each instance keeps the controller whose infoContext decides which node info gets the typed
     * classes.
     */
    public static class IContextNode extends DataNode {
        private static final long serialVersionUID = -4406120087471629501L;
        private InternalALVAggregationView gen_delegate;

        IContextNode(InternalALVAggregationView gen_controller, IGCINodeInfo nodeInfo, Node parentNode) {
            super(nodeInfo, parentNode);
            gen_delegate = gen_controller;
        }

        /**
         * The comparison is by reference against this controller's own info object; any other info
         * falls through to the default factory.
         */
        protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextNode(gen_delegate, nodeInfo, parentNode);
            } else {
                return super.createNode(nodeInfo, parentNode, parentElement);
            }
        }

        /**
         * Elements follow the same rule: only elements of the context info become IContextElement,
         * which createContextElement and currentContextElement rely on when they cast.
         */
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
         * A null element becomes an empty list and any other element a one-element list, so the
         * collection form of bind never receives a null entry.
         */
        public void bind(IContextElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IContextElement currentContextElement() {
            return (IContextElement) getCurrentElement();
        }
    }

    /**
     * Element of the view's root context; it declares no typed attribute accessors.
     */
    public static class IContextElement extends DataNodeElement {
        private static final long serialVersionUID = 6531133284728751450L;
        private InternalALVAggregationView gen_delegate;

        IContextElement(InternalALVAggregationView gen_controller, IGCINodeInfo info) {
            super(info);
            gen_delegate = gen_controller;
        }
    }

}
