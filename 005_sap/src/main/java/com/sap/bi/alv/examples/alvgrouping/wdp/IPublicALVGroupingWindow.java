package com.sap.bi.alv.examples.alvgrouping.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Public interface of the window controller ALVGroupingWindow.
 */
public interface IPublicALVGroupingWindow
{

    /**
     * Access to the windowcontroller API.
     * 
     * @return the instance of the controller
     */

    public IWDWindowController wdGetAPI();

    /**
     * Accesses the context of the controller
     * 
     * @return the instance of the context
     */

    public IContextNode wdGetContext();

    /**
     * Root node of the window context. Its factory overrides map infoContext to IContextNode and
     * IContextElement. The casts in the methods below rely on this.
     */
    static public class IContextNode extends DataNode
    {
        private InternalALVGroupingWindow gen_delegate;
        private static final long         serialVersionUID = 2063878374278440248L;

        IContextNode(InternalALVGroupingWindow delegate, IGCINodeInfo nodeinfo, Node parentNode)
        {
            super(nodeinfo, parentNode);
            gen_delegate = delegate;
        }

        protected Node createNode(IGCINodeInfo nodeinfo, Node parent, NodeElement parentElement)
        {
            // Compares by identity. Any node info other than infoContext falls back to the
            // DataNode default.
            if (nodeinfo == gen_delegate.infoContext)
            {
                // The new node shares this node's delegate, so it keeps the same mapping.
                return new IContextNode(gen_delegate, nodeinfo, parent);
            }

            return super.createNode(nodeinfo, parent, parentElement);
        }

        protected NodeElement doCreateElement(IGCINodeInfo nodeinfo, Object reference)
        {
            if (nodeinfo == gen_delegate.infoContext)
            {
                // Without this branch, the casts in createContextElement and currentContextElement
                // would throw ClassCastException.
                return new IContextElement(gen_delegate, nodeinfo);
            }

            return super.doCreateElement(nodeinfo, reference);
        }

        /**
         * Returns the context API of this node.
         */
        public IWDContext wdGetAPI()
        {
            return getContext();
        }
        /**
         * Creates a new element that is not yet added to the node.
         * 
         * @return the created element
         */
        public IContextElement createContextElement()
        {
            // The cast holds only because doCreateElement returns IContextElement for infoContext.
            return (IContextElement) createElement();
        }
        /**
         * Creates a new element and adds it to the node.
         * 
         * @return the created element
         */
        public IContextElement createAndAddContextElement()
        {
            return (IContextElement) createAndAddElement();
        }
        /**
         * Binds the node to the supplied element, or to no element if it is null.
         * 
         * @param element the element to bind
         */
        public void bind(IContextElement element)
        {
            // A null element binds an empty list and leaves the node without elements. Otherwise
            // the node holds exactly this one element.
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }
        /**
         * Gets the current element
         * 
         * @return the current element
         */
        public IContextElement currentContextElement()
        {
            return (IContextElement) getCurrentElement();
        }
    }

    /**
     * Element type of the window context root. It declares no attributes, so it carries no typed
     * values.
     */
    static public class IContextElement extends DataNodeElement
    {
        private InternalALVGroupingWindow gen_delegate;
        private static final long         serialVersionUID = 4226444134453011804L;

        IContextElement(InternalALVGroupingWindow delegate, IGCINodeInfo nodeinfo)
        {
            super(nodeinfo);
            gen_delegate = delegate;
        }

    }

}
