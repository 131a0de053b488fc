package com.sap.ip.bi.alv.test.p13ntest.wdp;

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

/**
 * This is the interface for the private controller event/action and coding
 * access for the controller implementation.
 */

public interface IPrivateP13NWDALVView
{
    /**
     * Event handler id for the onPlugIn event.
     */
    IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_IN = new GCIEventHandlerId(
        "onPlugIn",
        "P13NWDALVView",
        "com.sap.ip.bi.alv.test.p13ntest.P13NTest");

    /**
     * Gets this view controller's API.
     */
    IWDViewController wdGetAPI();

    /**
     * Gets this view controller's context.
     * 
     * @return the current context
     */
    IContextNode wdGetContext();

    /**
     * Event handler for event onPlugIn raised via plug-mechanism.
     */
    void onPlugIn(IWDCustomEvent wdEvent);

    /**
     * Own Action for the Controller.
     * 
     * @param wdActionEventHandler
     *            the handler to use
     * @param wdActionLabel
     *            the action label to use
     */
    IWDAction wdCreateAction(
        final WDActionEventHandler wdActionEventHandler,
        final String wdActionLabel);

    /**
     * Own Action for the Controller.
     * 
     * @param wdActionEventHandler
     *            the handler to use
     * @param wdActionName
     *            the action name to use
     * @param wdActionLabel
     *            the action label to use
     */
    IWDAction wdCreateNamedAction(
        final WDActionEventHandler wdActionEventHandler,
        final String wdActionName,
        final String wdActionLabel);

    /**
     * Event handler enum.
     */
    static final class WDActionEventHandler extends GCIActionEventHandlerEnum
    {
        /**
         * Fixed serial id, so serialized handler values stay compatible while the class fields
         * stay the same.
         */
        private static final long serialVersionUID = -3124144686882413269L;

        /**
         * Constructor.
         *
         * @param eventHandler
         *            event handler name
         * @param validation
         *            true if validation
         * @param parameters
         *            array of parameter definitions
         */
        private WDActionEventHandler(
            final String eventHandler,
            final boolean validation,
            final Object[] parameters) {
            // Because the constructor is private, handler values can only be created inside this
            // interface.
            super(eventHandler, validation, parameters);
        }

    }

    /**
     * This view controller's context node.
     */
    class IContextNode extends DataNode
    {
        /**
         * Fixed serial id, so serialized context nodes stay compatible while the class fields stay
         * the same.
         */
        private static final long serialVersionUID = -3504384859433354509L;

        /**
         * Delegate implementation.
         */
        private InternalP13NWDALVView gen_delegate;

        /**
         * Context node implementation.
         * 
         * @param node
         *            the node to delegate to
         * @param info
         *            meta data info
         * @param parent
         *            parent node
         */
        IContextNode(
            final InternalP13NWDALVView node,
            final IGCINodeInfo info,
            final Node parent)
        {
            // The DataNode constructor must run first. The delegate is stored after it, and
            // createNode and doCreateElement read the delegate's infoContext.
            super(info, parent);
            gen_delegate = node;
        }

        /**
         * Dynamic node creation procedure.
         *
         * @param info
         *            meta data info
         * @param reference
         *            parent node
         * @param element
         *            parent node element
         */
        protected Node createNode(
            final IGCINodeInfo info,
            final Node reference,
            final NodeElement element)
        {
            // Compares by identity. Only the exact info object held by the delegate produces a
            // typed IContextNode; any other info falls back to DataNode. A null delegate makes
            // this line throw NullPointerException.
            if (info == gen_delegate.infoContext)
            {
                // The new node shares this node's delegate, so its own createNode and
                // doCreateElement recognise the same info.
                return new IContextNode(
                    gen_delegate,
                    info,
                    reference);
            }
            return super.createNode(info, reference, element);
        }

        /**
         * Static node element creation.
         *
         * @param info
         *            meta data info
         * @param reference
         *            element reference
         */
        protected NodeElement doCreateElement(
            final IGCINodeInfo info,
            final Object reference)
        {
            // Typed IContextElement instances exist only for the delegate's context info. The
            // casts in createContextElement and createAndAddContextElement depend on this.
            if (info == gen_delegate.infoContext)
            {
                return new IContextElement(gen_delegate, info);
            }
            return super.doCreateElement(info, reference);
        }

        /**
         * The context's public API.
         * 
         * @return the context's public API
         */
        public IWDContext wdGetAPI()
        {
            // Returns the context this node belongs to, typed as the public IWDContext.
            return this.getContext();
        }

        /**
         * Creates an <code>IContextElement</code> element
         * 
         * @return a new node element
         */
        public IContextElement createContextElement()
        {
            // The cast depends on doCreateElement returning an IContextElement for this node's
            // info.
            return (IContextElement) this.createElement();
        }

        /**
         * Creates an <code>IContextElement</code> element and adds it to
         * the node.
         * 
         * @return a new node element
         */
        public IContextElement createAndAddContextElement()
        {
            // Same cast assumption as createContextElement; the new element is also added to the
            // node.
            return (IContextElement) this.createAndAddElement();
        }

        /**
         * Binds an IContextElement element to the node; a null element binds
         * an empty list.
         */
        public void bind(final IContextElement element)
        {
            // A non-null element becomes the node's only element, passed as an immutable
            // one-element list.
            this.bind(element == null ? Collections.EMPTY_LIST
                : Collections.singletonList(element));
        }

        /**
         * Retrieves the current <code>IContextElement</code> element.
         * 
         * @return current element
         * @see #getCurrentElement()
         */
        public IContextElement currentContextElement()
        {
            // The cast assumes the current element was created through doCreateElement for this
            // node's info.
            return (IContextElement) this.getCurrentElement();
        }
    }

    /**
     * Element of the IContextNode.
     */
    class IContextElement extends DataNodeElement
    {
        /**
         * Fixed serial id, so serialized elements stay compatible while the class fields stay the
         * same.
         */
        private static final long serialVersionUID = -6780873932930111611L;

        /**
         * Delegate implementation.
         */
        private InternalP13NWDALVView gen_delegate;

        /**
         * IContextElement.
         * <p>
         * Corresponds to IContextNode.
         * 
         * @see IContextNode
         *
         * @param node
         *            the node to delegate to
         * @param info
         *            meta data info
         */
        IContextElement(final InternalP13NWDALVView node, final IGCINodeInfo info)
        {
            // The element is initialised from the node info first; the delegate is kept only for
            // later access.
            super(info);
            gen_delegate = node;
        }
    }

}
