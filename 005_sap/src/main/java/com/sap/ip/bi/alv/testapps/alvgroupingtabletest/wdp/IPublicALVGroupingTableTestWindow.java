package com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * The public window interface. The window context is one root node whose element declares no
 * attributes.
 */
public interface IPublicALVGroupingTableTestWindow {
    // region Programming API

    /**
     * Returns a reference to the controller's framework specific API giving programmatic access to WebDynpro windows
     * 
     * @return the wrapper reference for WebDynpro windows
     */
    public IWDWindowController wdGetAPI();

    // endregion

    // region static context representation and accessor methods

    /**
     * Returns the static representation of this window's context.
     */
    public IContextNode wdGetContext();

    // endregion

    // region static context representation classes

    public static class IContextNode extends DataNode {
		private static final long serialVersionUID = -3305571232182565813L;

		IContextNode(InternalALVGroupingTableTestWindow delegate, IGCINodeInfo info, Node parent) {
            super(info, parent);
            gen_delegate = delegate;
        }

        protected Node createNode(IGCINodeInfo info, Node parent, NodeElement element) {
            Node result;
            // Only the delegate's infoContext instance, compared by identity, yields IContextNode.
            // Every other info gets DataNode's default node.
            if (info == gen_delegate.infoContext) {
                result = new IContextNode(gen_delegate, info, parent);
            } else {
                result = super.createNode(info, parent, element);
            }
            return result;
        }

        /**
         * Kept parallel to createNode so that the casts in createContextElement and
         * currentContextElement receive IContextElement.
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
            // Returns the context this node belongs to, not an object specific to this node.
            return this.getContext();
        }

        public IContextElement createContextElement() {
            return (IContextElement) createElement();
        }

        public IContextElement createAndAddContextElement() {
            return (IContextElement) createAndAddElement();
        }

        /**
         * Null clears the node via an empty list. A non-null element becomes the node's only
         * element.
         */
        public void bind(IContextElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IContextElement currentContextElement() {
            return (IContextElement) getCurrentElement();
        }

        private InternalALVGroupingTableTestWindow gen_delegate;
    }

    public static class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = -5328926572540080019L;

		IContextElement(InternalALVGroupingTableTestWindow delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }

        private InternalALVGroupingTableTestWindow gen_delegate;
    }

    // endregion
}
