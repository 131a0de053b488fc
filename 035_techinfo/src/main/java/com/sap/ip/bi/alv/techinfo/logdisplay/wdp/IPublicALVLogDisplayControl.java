/*
 * Defines the typed public view of the log display controller: the operations it exposes, and a
 * set of context node and element classes. The root IContextNode acts as the factory for the whole
 * tree. It compares each requested node info by identity with the controller's info fields and
 * creates the matching typed node or element, so the casts in the typed accessors hold. Element
 * classes read and write attributes by position, and those positions follow the attribute order
 * the controller declares for each node. Each node and element constructor receives the controller
 * and keeps it.
 */
package com.sap.ip.bi.alv.techinfo.logdisplay.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;

import java.sql.Time;
import java.util.Collections;

public interface IPublicALVLogDisplayControl {
    /**
     * Identifies the Close event of this component; the event and component names match the ones
     * the controller passes in wdFireEventClose.
     */
    public static final IWDEventId WD_EVENT_CLOSE = new GCIEventId("Close", "ALVLogDisplayControl", "com.sap.ip.bi.alv.techinfo.logdisplay.ALVLogDisplayControl");

    public IWDComponent wdGetAPI();

    /**
     * Returns the root context node with its own type, so callers reach the child node accessors
     * below without casting.
     */
    public IContextNode wdGetContext();

    /**
     * Each of these four operations can also be called by name through the controller's method
     * map, where they are numbered 0 to 3 in this order.
     */
    public void display();

    public void onLogSelection();

    public void close();

    public void export();

    /**
     * Root node of the context. Besides typed access to its four children, it overrides the
     * framework's node and element factories so that children are built as the typed classes of
     * this interface.
     */
    static class IContextNode extends DataNode {

        private static final long serialVersionUID = -4491476514847009405L;

        /**
         * Controller whose info fields the factory methods compare against; set once in the
         * constructor.
         */
        private InternalALVLogDisplayControl gen_delegate;

        IContextNode(InternalALVLogDisplayControl controller, IGCINodeInfo nodeInfo, Node parentNode) {
            super(nodeInfo, parentNode);
            gen_delegate = controller;
        }

        /**
         * Chooses the node class by reference equality with the controller's info objects, not by
         * name. Any info that is not listed here falls through to the superclass factory.
         */
        protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextNode(gen_delegate, nodeInfo, parentNode);
            }
            if (nodeInfo == gen_delegate.infoLogTable) {
                return new ILogTableNode(gen_delegate, nodeInfo, parentNode);
            }
            if (nodeInfo == gen_delegate.infoMsgs) {
                return new IMsgsNode(gen_delegate, nodeInfo, parentNode);
            }
            if (nodeInfo == gen_delegate.infoLogInfo) {
                return new ILogInfoNode(gen_delegate, nodeInfo, parentNode);
            }
            if (nodeInfo == gen_delegate.infoExportXML) {
                return new IExportXMLNode(gen_delegate, nodeInfo, parentNode);
            }
            return super.createNode(nodeInfo, parentNode, parentElement);
        }

        /**
         * Uses the same identity dispatch for elements. Only the LogInfo branch passes ref on,
         * because its element class is built around a reference, while the value element
         * constructors take none.
         */
        protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object ref) {
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextElement(gen_delegate, nodeInfo);
            }
            if (nodeInfo == gen_delegate.infoLogTable) {
                return new ILogTableElement(gen_delegate, nodeInfo);
            }
            if (nodeInfo == gen_delegate.infoMsgs) {
                return new IMsgsElement(gen_delegate, nodeInfo);
            }
            if (nodeInfo == gen_delegate.infoLogInfo) {
                return new ILogInfoElement(gen_delegate, nodeInfo, ref);
            }
            if (nodeInfo == gen_delegate.infoExportXML) {
                return new IExportXMLElement(gen_delegate, nodeInfo);
            }
            return super.doCreateElement(nodeInfo, ref);
        }

        public IWDContext wdGetAPI() {
            return getContext();
        }

        /**
         * Creates an element of the root node's type; createAndAddContextElement below creates one
         * and also adds it to the node in the same step.
         */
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

        /**
         * Returns the root's current element; the Context info declares cardinality ONE for this
         * node.
         */
        public IContextElement currentContextElement() {
            return (IContextElement)getCurrentElement();
        }

        /**
         * Looks the child node up by its info object; the cast holds because createNode built that
         * child as an ILogTableNode.
         */
        public ILogTableNode nodeLogTable() {
            return (ILogTableNode)getChildNode(gen_delegate.infoLogTable);
        }

        public ILogTableElement currentLogTableElement() {
            return (ILogTableElement)nodeLogTable().getCurrentElement();
        }

        /**
         * Builds a logTable element directly through this root node's factory with a null
         * reference. Unlike createAndAddLogTableElement, it does not go through the child node and
         * adds nothing to it.
         */
        public ILogTableElement createLogTableElement() {
            return (ILogTableElement)doCreateElement(gen_delegate.infoLogTable, null);
        }

        /**
         * Creates the element through the child node and adds it there in one step.
         */
        public ILogTableElement createAndAddLogTableElement() {
            return (ILogTableElement)nodeLogTable().createAndAddElement();
        }

        public IMsgsNode nodeMsgs() {
            return (IMsgsNode)getChildNode(gen_delegate.infoMsgs);
        }

        public IMsgsElement currentMsgsElement() {
            return (IMsgsElement)nodeMsgs().getCurrentElement();
        }

        /**
         * Like createLogTableElement, this builds a Msgs element through the root's own factory
         * instead of through the child node.
         */
        public IMsgsElement createMsgsElement() {
            return (IMsgsElement)doCreateElement(gen_delegate.infoMsgs, null);
        }

        public IMsgsElement createAndAddMsgsElement() {
            return (IMsgsElement)nodeMsgs().createAndAddElement();
        }

        /**
         * LogInfo is the one child that the controller declares as a mapped node, so its data
         * comes from the node it maps to.
         */
        public ILogInfoNode nodeLogInfo() {
            return (ILogInfoNode)getChildNode(gen_delegate.infoLogInfo);
        }

        public ILogInfoElement currentLogInfoElement() {
            return (ILogInfoElement)nodeLogInfo().getCurrentElement();
        }

        public ILogInfoElement createLogInfoElement() {
            return (ILogInfoElement)doCreateElement(gen_delegate.infoLogInfo, null);
        }

        public ILogInfoElement createAndAddLogInfoElement() {
            return (ILogInfoElement)nodeLogInfo().createAndAddElement();
        }

        public IExportXMLNode nodeExportXML() {
            return (IExportXMLNode)getChildNode(gen_delegate.infoExportXML);
        }

        public IExportXMLElement currentExportXMLElement() {
            return (IExportXMLElement)nodeExportXML().getCurrentElement();
        }

        public IExportXMLElement createExportXMLElement() {
            return (IExportXMLElement)doCreateElement(gen_delegate.infoExportXML, null);
        }

        public IExportXMLElement createAndAddExportXMLElement() {
            return (IExportXMLElement)nodeExportXML().createAndAddElement();
        }
    }

    /**
     * Element of the root node; it has no attribute accessors because the Context info declares no
     * attributes.
     */
    static class IContextElement extends DataNodeElement {

        private static final long serialVersionUID = -9118266050665337215L;

        private InternalALVLogDisplayControl gen_delegate;

        IContextElement(InternalALVLogDisplayControl controller, IGCINodeInfo info) {
            super(info);
            gen_delegate = controller;
        }
    }

    /**
     * Typed node for the logTable rows, declared with MANY cardinality and a zero-to-one
     * selection.
     */
    static class ILogTableNode extends DataNode {

        private static final long serialVersionUID = 5379190582526436690L;

        private InternalALVLogDisplayControl gen_delegate;

        ILogTableNode(InternalALVLogDisplayControl controller, IGCINodeInfo nodeInfo, Node parentNode) {
            super(nodeInfo, parentNode);
            gen_delegate = controller;
        }

        public ILogTableElement createLogTableElement() {
            return (ILogTableElement)createElement();
        }

        public ILogTableElement createAndAddLogTableElement() {
            return (ILogTableElement)createAndAddElement();
        }

        public void bind(ILogTableElement referencedElement) {
            bind(referencedElement == null ? Collections.EMPTY_LIST : Collections.singletonList(referencedElement));
        }

        public ILogTableElement currentLogTableElement() {
            return (ILogTableElement)getCurrentElement();
        }

        /**
         * Returns the element at the given position in the node's list; range handling is left to
         * getElementAt.
         */
        public ILogTableElement getLogTableElementAt(int index) {
            return (ILogTableElement)getElementAt(index);
        }
    }

    static class ILogTableElement extends DataNodeElement {

        private static final long serialVersionUID = 6824623359879785850L;

        private InternalALVLogDisplayControl gen_delegate;

        /**
         * These strings equal the attribute names declared for logTable in the controller's
         * initializer.
         */
        @SuppressWarnings("hiding")
        public static final String TYPE = "type";

        @SuppressWarnings("hiding")
        public static final String MSG = "msg";

        @SuppressWarnings("hiding")
        public static final String TIME_STAMP = "timeStamp";

        ILogTableElement(InternalALVLogDisplayControl controller, IGCINodeInfo info) {
            super(info);
            gen_delegate = controller;
        }

        /**
         * Position 0 is type, 1 is msg and 2 is timeStamp, following the declaration order in the
         * controller's logTable info. Reordering those declarations without changing these indexes
         * would make each accessor read a different attribute.
         */
        public String getType() {
            return gciGetString(0);
        }

        public void setType(String value) {
            gciSetString(0, value);
        }

        public String getMsg() {
            return gciGetString(1);
        }

        public void setMsg(String value) {
            gciSetString(1, value);
        }

        /**
         * timeStamp is declared with the long dictionary type, so it is read and written as a
         * primitive long, not as an object.
         */
        public long getTimeStamp() {
            return gciGetLong(2);
        }

        public void setTimeStamp(long value) {
            gciSetLong(2, value);
        }
    }

    /**
     * Typed node for message entries, also declared with MANY cardinality.
     */
    static class IMsgsNode extends DataNode {

        private static final long serialVersionUID = -26555414499457537L;

        private InternalALVLogDisplayControl gen_delegate;

        IMsgsNode(InternalALVLogDisplayControl controller, IGCINodeInfo nodeInfo, Node parentNode) {
            super(nodeInfo, parentNode);
            gen_delegate = controller;
        }

        public IMsgsElement createMsgsElement() {
            return (IMsgsElement)createElement();
        }

        public IMsgsElement createAndAddMsgsElement() {
            return (IMsgsElement)createAndAddElement();
        }

        public void bind(IMsgsElement referencedElement) {
            bind(referencedElement == null ? Collections.EMPTY_LIST : Collections.singletonList(referencedElement));
        }

        public IMsgsElement currentMsgsElement() {
            return (IMsgsElement)getCurrentElement();
        }

        public IMsgsElement getMsgsElementAt(int index) {
            return (IMsgsElement)getElementAt(index);
        }
    }

    static class IMsgsElement extends DataNodeElement {

        private static final long serialVersionUID = 4321378808775647196L;

        private InternalALVLogDisplayControl gen_delegate;

        /**
         * These strings equal the Msgs attribute names declared in the controller.
         */
        @SuppressWarnings("hiding")
        public static final String DATE = "date";

        @SuppressWarnings("hiding")
        public static final String MESSAGES = "messages";

        @SuppressWarnings("hiding")
        public static final String TIME = "time";

        IMsgsElement(InternalALVLogDisplayControl controller, IGCINodeInfo info) {
            super(info);
            gen_delegate = controller;
        }

        /**
         * date, messages and time are at positions 0, 1 and 2. The date and time values are object
         * attributes cast to the java.sql types. messages holds an ALVLogMsgs object, declared
         * there with a java: type.
         */
        public java.sql.Date getDate() {
            return (java.sql.Date)gciGetObject(0);
        }

        public void setDate(java.sql.Date value) {
            gciSetObject(0, value);
        }

        public com.sap.ip.bi.alv.common.logging.ALVLogMsgs getMessages() {
            return (com.sap.ip.bi.alv.common.logging.ALVLogMsgs)gciGetObject(1);
        }

        public void setMessages(com.sap.ip.bi.alv.common.logging.ALVLogMsgs value) {
            gciSetObject(1, value);
        }

        public Time getTime() {
            return (Time)gciGetObject(2);
        }

        public void setTime(Time value) {
            gciSetObject(2, value);
        }
    }

    /**
     * Extends MappedNode rather than DataNode, matching the createMappedNode call in the
     * controller; its zero-to-one cardinality allows at most one element.
     */
    static class ILogInfoNode extends MappedNode {

        private static final long serialVersionUID = 4187833957434554460L;

        private InternalALVLogDisplayControl gen_delegate;

        ILogInfoNode(InternalALVLogDisplayControl controller, IGCINodeInfo nodeInfo, Node parentNode) {
            super(nodeInfo, parentNode);
            gen_delegate = controller;
        }

        public ILogInfoElement createLogInfoElement() {
            return (ILogInfoElement)createElement();
        }

        public ILogInfoElement createAndAddLogInfoElement() {
            return (ILogInfoElement)createAndAddElement();
        }

        public void bind(ILogInfoElement referencedElement) {
            bind(referencedElement == null ? Collections.EMPTY_LIST : Collections.singletonList(referencedElement));
        }

        public ILogInfoElement currentLogInfoElement() {
            return (ILogInfoElement)getCurrentElement();
        }
    }

    /**
     * Element of the mapped LogInfo node. Its constructor hands ref to MappedNodeElement, which is
     * why doCreateElement forwards ref only for this type.
     */
    static class ILogInfoElement extends MappedNodeElement {

        private static final long serialVersionUID = 6654982778351573562L;

        private InternalALVLogDisplayControl gen_delegate;

        @SuppressWarnings("hiding")
        public static final String LOG_ID = "LogID";

        ILogInfoElement(InternalALVLogDisplayControl controller, IGCINodeInfo info, Object ref) {
            super(info, ref);
            gen_delegate = controller;
        }

        /**
         * LogID is the only attribute, at position 0; the controller maps it to an attribute that
         * is also named LogID.
         */
        public String getLogID() {
            return gciGetString(0);
        }

        public void setLogID(String value) {
            gciSetString(0, value);
        }
    }

    /**
     * Typed node for export data, declared with zero-to-one cardinality, so it holds at most one
     * element.
     */
    static class IExportXMLNode extends DataNode {

        private static final long serialVersionUID = -6564035780602501339L;

        private InternalALVLogDisplayControl gen_delegate;

        IExportXMLNode(InternalALVLogDisplayControl controller, IGCINodeInfo nodeInfo, Node parentNode) {
            super(nodeInfo, parentNode);
            gen_delegate = controller;
        }

        public IExportXMLElement createExportXMLElement() {
            return (IExportXMLElement)createElement();
        }

        public IExportXMLElement createAndAddExportXMLElement() {
            return (IExportXMLElement)createAndAddElement();
        }

        public void bind(IExportXMLElement referencedElement) {
            bind(referencedElement == null ? Collections.EMPTY_LIST : Collections.singletonList(referencedElement));
        }

        public IExportXMLElement currentExportXMLElement() {
            return (IExportXMLElement)getCurrentElement();
        }
    }

    static class IExportXMLElement extends DataNodeElement {

        private static final long serialVersionUID = 6967788263590415622L;

        private InternalALVLogDisplayControl gen_delegate;

        @SuppressWarnings("hiding")
        public static final String INPUT_STREAM = "InputStream";

        @SuppressWarnings("hiding")
        public static final String XML_RESOURCE = "XMLResource";

        IExportXMLElement(InternalALVLogDisplayControl controller, IGCINodeInfo info) {
            super(info);
            gen_delegate = controller;
        }

        /**
         * Position 0 holds the input stream and position 1 the XML resource, in the order the
         * controller declares them.
         */
        public IWDInputStream getInputStream() {
            return (IWDInputStream)gciGetObject(0);
        }

        public void setInputStream(IWDInputStream value) {
            gciSetObject(0, value);
        }

        /**
         * XMLResource is declared with a dictionary Resource type and is read back through an
         * IWDResource cast.
         */
        public IWDResource getXMLResource() {
            return (IWDResource)gciGetObject(1);
        }

        public void setXMLResource(IWDResource value) {
            gciSetObject(1, value);
        }
    }
}
