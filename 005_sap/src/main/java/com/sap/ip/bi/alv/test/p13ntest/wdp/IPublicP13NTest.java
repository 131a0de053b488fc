/*
 * Typed context classes for the P13NTest component: a root Context node with two child nodes, Data
 * and P13NColumn, each with its own node and element subclass. The root node's createNode and
 * doCreateElement overrides choose a subclass by matching the given node info against the
 * infoContext, infoData and infoP13NColumn fields of InternalP13NTest, and otherwise fall back to
 * the base DataNode factory. The typed accessors on each node only cast what the base class
 * returns, so they depend on those factories having built the matching subclass. The P13NColumn
 * element reads and writes its three attributes by position.
 */
package com.sap.ip.bi.alv.test.p13ntest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Public component context: the P13NColumn node describes one column per element, the Data node
 * declares no attributes of its own; the controller adds one per column at run time.
 */
public interface IPublicP13NTest
{
    IWDComponent wdGetAPI();

    IContextNode wdGetContext();

    /**
     * Root node type; its two factory overrides decide which typed subclass is built for each node
     * info.
     */
    public static class IContextNode extends DataNode
    {
        private static final long serialVersionUID = 3371620968441937154L;
        /**
         * The controller whose infoContext, infoData and infoP13NColumn fields the factory methods
         * compare against; only the constructor assigns it.
         */
        private InternalP13NTest gen_delegate;

        /**
         * Package-private, so only code in this package, such as InternalP13NTest, can build the
         * root node.
         */
        IContextNode(final InternalP13NTest gen_controller, final IGCINodeInfo nodeInfo, final Node parentNode)
        {
            super(nodeInfo, parentNode);
            gen_delegate = gen_controller;
        }

        protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement)
        {
            // Infos are compared with ==, not equals, so only the exact objects held by the
            // controller match; an equal copy falls through to the base factory.
            if (nodeInfo == gen_delegate.infoContext)
            {
                return new IContextNode(gen_delegate, nodeInfo, parentNode);
            }
            else if (nodeInfo == gen_delegate.infoData)
            {
                return new IDataNode(gen_delegate, nodeInfo, parentNode);
            }
            else if (nodeInfo == gen_delegate.infoP13NColumn)
            {
                return new IP13NColumnNode(gen_delegate, nodeInfo, parentNode);
            }
            // Any other info gets whatever the base DataNode creates, without the typed accessors
            // of this interface.
            return super.createNode(nodeInfo, parentNode, parentElement);
        }

        /**
         * Mirrors createNode for elements, with the same identity checks in the same order.
         */
        protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo, final Object impl)
        {
            if (nodeInfo == gen_delegate.infoContext)
            {
                return new IContextElement(gen_delegate, nodeInfo);
            }
            else if (nodeInfo == gen_delegate.infoData)
            {
                return new IDataElement(gen_delegate, nodeInfo);
            }
            else if (nodeInfo == gen_delegate.infoP13NColumn)
            {
                return new IP13NColumnElement(gen_delegate, nodeInfo);
            }
            return super.doCreateElement(nodeInfo, impl);
        }

        public IWDContext wdGetAPI()
        {
            return getContext();
        }

        public IContextElement currentContextElement()
        {
            // The cast relies on doCreateElement producing IContextElement for infoContext; a null
            // current element is returned as null, since casting null never throws.
            return (IContextElement) getCurrentElement();
        }

        public IDataNode nodeData()
        {
            // Looks the child up by the controller's own infoData object; the cast relies on
            // createNode having built an IDataNode for that exact info.
            return (IDataNode) getChildNode(gen_delegate.infoData);
        }

        public IP13NColumnNode nodeP13NColumn()
        {
            return (IP13NColumnNode) getChildNode(gen_delegate.infoP13NColumn);
        }
    }

    public static class IContextElement extends DataNodeElement
    {
        private static final long serialVersionUID = -6413019957320377802L;
        private InternalP13NTest gen_delegate;

        IContextElement(final InternalP13NTest gen_controller, final IGCINodeInfo info)
        {
            super(info);
            gen_delegate = gen_controller;
        }
    }

    public static class IDataNode extends DataNode
    {
        private static final long serialVersionUID = 2295508406217790263L;
        private InternalP13NTest gen_delegate;

        IDataNode(final InternalP13NTest gen_controller, final IGCINodeInfo nodeInfo, final Node parentNode)
        {
            super(nodeInfo, parentNode);
            gen_delegate = gen_controller;
        }

        /**
         * createElement only builds the element, while createAndAddDataElement below also adds it
         * to this node.
         */
        public IDataElement createDataElement()
        {
            return (IDataElement) createElement();
        }

        public IDataElement createAndAddDataElement()
        {
            return (IDataElement) createAndAddElement();
        }

        public void bind(final IDataElement element)
        {
            // A null element binds an empty list, leaving the node with no elements; otherwise the
            // node holds exactly that one element.
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IDataElement currentDataElement()
        {
            return (IDataElement) getCurrentElement();
        }

        public IDataElement getDataElementAt(final int i)
        {
            return (IDataElement) getElementAt(i);
        }
    }

    /**
     * The Data element has no generated accessors: its attributes are added at run time and read
     * and written by name.
     */
    public static class IDataElement extends DataNodeElement
    {
        private static final long serialVersionUID = -4926118371507004466L;
        private InternalP13NTest gen_delegate;

        IDataElement(final InternalP13NTest gen_controller, final IGCINodeInfo info)
        {
            super(info);
            gen_delegate = gen_controller;
        }
    }

    public static class IP13NColumnNode extends DataNode
    {
        private static final long serialVersionUID = 8730184716934205211L;
        private InternalP13NTest gen_delegate;

        IP13NColumnNode(final InternalP13NTest gen_controller, final IGCINodeInfo nodeInfo, final Node parentNode)
        {
            super(nodeInfo, parentNode);
            gen_delegate = gen_controller;
        }

        public IP13NColumnElement createP13NColumnElement()
        {
            return (IP13NColumnElement) createElement();
        }

        public IP13NColumnElement createAndAddP13NColumnElement()
        {
            return (IP13NColumnElement) createAndAddElement();
        }

        public void bind(final IP13NColumnElement element)
        {
            // Same null rule as IDataNode.bind: null empties the column node, and any other
            // element becomes its only element.
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IP13NColumnElement currentP13NColumnElement()
        {
            return (IP13NColumnElement) getCurrentElement();
        }

        public IP13NColumnElement getP13NColumnElementAt(final int i)
        {
            return (IP13NColumnElement) getElementAt(i);
        }
    }

    /**
     * Attributes by their position in infoP13NColumn: Id 0, Visible 1, Personalizable 2.
     */
    public static class IP13NColumnElement extends DataNodeElement
    {
        private static final long serialVersionUID = 5128342799204873150L;
        private InternalP13NTest gen_delegate;

        IP13NColumnElement(final InternalP13NTest gen_controller, final IGCINodeInfo info)
        {
            super(info);
            gen_delegate = gen_controller;
        }

        public java.lang.String getId()
        {
            // Index 0 must match the position of Id in infoP13NColumn; reordering the attributes
            // there without changing these indexes makes every getter and setter read the wrong
            // attribute.
            return gciGetString(0);
        }

        public void setId(final java.lang.String value)
        {
            gciSetString(0, value);
        }

        public boolean getVisible()
        {
            // gciGetBoolean returns a primitive, so Visible and Personalizable never come back as
            // null here.
            return gciGetBoolean(1);
        }

        public void setVisible(final boolean value)
        {
            gciSetBoolean(1, value);
        }

        public boolean getPersonalizable()
        {
            return gciGetBoolean(2);
        }

        public void setPersonalizable(final boolean value)
        {
            gciSetBoolean(2, value);
        }

        /**
         * Names for access by attribute name; they must match the names declared in
         * infoP13NColumn, while the getters above go by index.
         */
        public static final java.lang.String ID = "Id";

        public static final java.lang.String VISIBLE = "Visible";

        public static final java.lang.String PERSONALIZABLE = "Personalizable";
    }
}
