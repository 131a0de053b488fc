/*
 * Defines the typed public view of the log display window controller, whose context consists of a
 * root node with no attributes and no typed children. The root node's factory overrides recognize
 * only the window controller's infoContext, compared by identity, and hand every other request to
 * the framework.
 */
package com.sap.ip.bi.alv.techinfo.logdisplay.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVLogDisplayWindow {
    public IWDWindowController wdGetAPI();

    public IContextNode wdGetContext();

    static class IContextNode extends DataNode {

        private static final long serialVersionUID = -4554855595560692989L;

        private InternalALVLogDisplayWindow gen_delegate;

        IContextNode(InternalALVLogDisplayWindow controller, IGCINodeInfo nodeInfo, Node parentNode) {
            super(nodeInfo, parentNode);
            gen_delegate = controller;
        }

        /**
         * Only the root info is matched by identity here; for any other info this override defers
         * to the superclass factory.
         */
        protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextNode(gen_delegate, nodeInfo, parentNode);
            }
            return super.createNode(nodeInfo, parentNode, parentElement);
        }

        protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object ref) {
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextElement(gen_delegate, nodeInfo);
            }
            return super.doCreateElement(nodeInfo, ref);
        }

        public IWDContext wdGetAPI() {
            return getContext();
        }

        public IContextElement createContextElement() {
            return (IContextElement)createElement();
        }

        public IContextElement createAndAddContextElement() {
            return (IContextElement)createAndAddElement();
        }

        /**
         * A null element binds an empty list; any other element is bound as a list holding just
         * that element.
         */
        public void bind(IContextElement referencedElement) {
            bind(referencedElement == null ? Collections.EMPTY_LIST : Collections.singletonList(referencedElement));
        }

        public IContextElement currentContextElement() {
            return (IContextElement)getCurrentElement();
        }
    }

    /**
     * Root element of the window context; it has no attribute accessors.
     */
    static class IContextElement extends DataNodeElement {

        private static final long serialVersionUID = 2770072108135517796L;

        private InternalALVLogDisplayWindow gen_delegate;

        IContextElement(InternalALVLogDisplayWindow controller, IGCINodeInfo info) {
            super(info);
            gen_delegate = controller;
        }
    }
}
