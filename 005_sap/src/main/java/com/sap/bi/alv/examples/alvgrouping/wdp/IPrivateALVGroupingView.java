package com.sap.bi.alv.examples.alvgrouping.wdp;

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
 * Private interface of the view controller ALVGroupingView.
 */
public interface IPrivateALVGroupingView
{

    /**
     * Access to the viewcontroller API.
     * 
     * @return the instance of the controller
     */

    public IWDViewController wdGetAPI();

    /**
     * Accesses the context of the controller
     * 
     * @return the instance of the context
     */

    public IContextNode wdGetContext();

    /**
     * Use this method to create new actions.
     * 
     * @param handler the event handler of the action
     * @param name the desired name or null (for default name)
     * @return a new instance of IWDAction
     * @see WDActionEventHandler
     */

    public IWDAction wdCreateAction(WDActionEventHandler handler, String name);
    /**
     * Use this method to create new actions with named parameters.
     * 
     * @param handler the event handler of the action
     * @param name the desired name or null (for default name)
     * @param namedParameterList list of named parameters
     * @return a new instance of IWDAction
     * @see WDActionEventHandler
     */

    public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String namedParameterList);

    /**
     * Enumeration class for event handlers.
     */

    public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
    {
        /**
         * Changing this value breaks deserialization of previously serialized handler values.
         */
        private static final long serialVersionUID = 5720057363723814642L;
        /**
         * The constructor is private and no handler constants are declared, so this view defines
         * no action handlers.
         */
        private WDActionEventHandler(String name, boolean validates, Object[] spec)
        {
            super(name, validates, spec);
        }
    }

    /**
     * Root node of the view context. Its two factory overrides make nodes and elements built for
     * infoContext come back as IContextNode and IContextElement. The casts in the methods below
     * rely on this.
     */
    static public class IContextNode extends DataNode
    {
        private InternalALVGroupingView gen_delegate;
        private static final long       serialVersionUID = 3580529781853719948L;

        IContextNode(InternalALVGroupingView delegate, IGCINodeInfo nodeinfo, Node parentNode)
        {
            super(nodeinfo, parentNode);
            gen_delegate = delegate;
        }

        protected Node createNode(IGCINodeInfo nodeinfo, Node parent, NodeElement parentElement)
        {
            // Compares by identity. Only the exact infoContext instance maps to the typed classes;
            // any other node info falls back to the DataNode default.
            if (nodeinfo == gen_delegate.infoContext)
            {
                // The new node shares this node's delegate, so its own factory methods make the
                // same mapping.
                return new IContextNode(gen_delegate, nodeinfo, parent);
            }

            return super.createNode(nodeinfo, parent, parentElement);
        }

        protected NodeElement doCreateElement(IGCINodeInfo nodeinfo, Object reference)
        {
            if (nodeinfo == gen_delegate.infoContext)
            {
                // Without this branch, createContextElement and currentContextElement would throw
                // ClassCastException on the default element type.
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
     * Element type of the root view context. It declares no attributes, so it carries no typed
     * values.
     */
    static public class IContextElement extends DataNodeElement
    {
        private InternalALVGroupingView gen_delegate;
        private static final long       serialVersionUID = -7734507667162294999L;

        IContextElement(InternalALVGroupingView delegate, IGCINodeInfo nodeinfo)
        {
            super(nodeinfo);
            gen_delegate = delegate;
        }

    }

}
