/*
 * Declares the component's operations and a family of typed wrappers over a tree of context nodes
 * and elements. IContextNode is the root: its createNode and doCreateElement compare each
 * requested node info by reference with the info fields of a shared InternalALVTest2 delegate and
 * build the matching wrapper class, falling back to the DataNode base otherwise. Each node wrapper
 * offers typed create, bind and current-element calls, and the root adds shortcuts that walk down
 * through current elements to reach deeper nodes. Element wrappers read and write attributes by
 * fixed position through the gci accessors, and ICalculatedElement forwards value requests for its
 * eight attributes to the delegate.
 */
package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * The Public API of the Component "ALVTest2".
 */
public interface IPublicALVTest2 {

    /**
     * Returns the root typed as IContextNode; from there nodeData(), nodeFunctionElements(),
     * nodeTableElements() and nodeSelectionScreen() reach the rest of the tree.
     */
    public IContextNode wdGetContext();

    /**
     * Returns the framework-side component handle, as opposed to the typed context node returned
     * by wdGetContext.
     */
    public IWDComponent wdGetAPI();

    public void setData(boolean filter, boolean append);

    public void visible();

    public void sort();

    public void clearData();

    public void changeRowArrangement(String filter);

    public void createHierarchy(String filter, boolean append);

    public void filter();

    /**
     * Root node wrapper: it builds the typed child nodes and elements for the whole tree and
     * offers shortcut accessors that reach descendants through current elements.
     */
    public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

        /**
         * Fixed serial version, so serialized instances of this class keep a stable identity as
         * long as their fields stay compatible.
         */
        private static final long serialVersionUID = 7074141023884424262L;

        /**
         * Shared delegate whose info fields are the keys compared in createNode and
         * doCreateElement; every child wrapper built here receives this same instance.
         */
        private InternalALVTest2 gen_delegate;
        /**
         * Package-private, so only code in this package builds root nodes; the delegate must
         * already hold the info objects used by the identity checks below.
         */
        IContextNode(InternalALVTest2 delegate, IGCINodeInfo nodeInfo, Node parent) {
            super(nodeInfo, parent);
            this.gen_delegate = delegate;
        }
        /**
         * Picks the wrapper class by comparing nodeInfo by reference (==), not equals, against
         * each info field of the delegate; the first match wins and unknown infos go to the
         * DataNode base. Nodes that hang under an element (MetaData, Calculated, DropDown2, Menu)
         * are built with parentElement, the others with parentNode, matching how their accessors
         * look them up later: wdGetChildNode on an element versus getChildNode on a node.
         */
        protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
            // The root's own info also maps to IContextNode, so a node created for infoContext
            // gets the root type.
            if( nodeInfo == gen_delegate.infoContext ) {
                return new IContextNode(gen_delegate, nodeInfo, parentNode);
            }
            else if( nodeInfo == gen_delegate.infoData ) {
                return new IDataNode(gen_delegate, nodeInfo, parentNode);
            }
            else if( nodeInfo == gen_delegate.infoMetaData ) {
                // MetaData belongs to a single Data element, so its parent is that element, not
                // the Data node.
                return new IMetaDataNode(gen_delegate, nodeInfo, parentElement);
            }
            else if( nodeInfo == gen_delegate.infoCalculated ) {
                return new ICalculatedNode(gen_delegate, nodeInfo, parentElement);
            }
            else if( nodeInfo == gen_delegate.infoFunctionElements ) {
                return new IFunctionElementsNode(gen_delegate, nodeInfo, parentNode);
            }
            else if( nodeInfo == gen_delegate.infoDropDown2 ) {
                return new IDropDown2Node(gen_delegate, nodeInfo, parentElement);
            }
            else if( nodeInfo == gen_delegate.infoInput2 ) {
                // Input2 sits below the FunctionElements node itself rather than below one of its
                // elements, so it takes parentNode; IFunctionElementsNode.nodeInput2 reads it with
                // getChildNode accordingly.
                return new IInput2Node(gen_delegate, nodeInfo, parentNode);
            }
            else if( nodeInfo == gen_delegate.infoTableElements ) {
                return new ITableElementsNode(gen_delegate, nodeInfo, parentNode);
            }
            else if( nodeInfo == gen_delegate.infoMenu ) {
                return new IMenuNode(gen_delegate, nodeInfo, parentElement);
            }
            else if( nodeInfo == gen_delegate.infoSelectionScreen ) {
                return new ISelectionScreenNode(gen_delegate, nodeInfo, parentNode);
            }
            else {
                // Any info not owned by this delegate is handled by the DataNode base.
                return super.createNode(nodeInfo, parentNode, parentElement);
            }

        }
        /**
         * Same identity dispatch as createNode, but for elements; the reference argument is
         * ignored by every typed branch and reaches only the base call. A new node type needs a
         * branch in both methods, otherwise its node gets the typed wrapper while its elements
         * fall back to the base type and the casts in the typed accessors throw
         * ClassCastException.
         */
        protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
            if( nodeInfo == gen_delegate.infoContext ) {
                return new IContextElement(gen_delegate, nodeInfo);
            }
            else if( nodeInfo == gen_delegate.infoData ) {
                return new IDataElement(gen_delegate, nodeInfo);
            }
            else if( nodeInfo == gen_delegate.infoMetaData ) {
                return new IMetaDataElement(gen_delegate, nodeInfo);
            }
            else if( nodeInfo == gen_delegate.infoCalculated ) {
                return new ICalculatedElement(gen_delegate, nodeInfo);
            }
            else if( nodeInfo == gen_delegate.infoFunctionElements ) {
                return new IFunctionElementsElement(gen_delegate, nodeInfo);
            }
            else if( nodeInfo == gen_delegate.infoDropDown2 ) {
                return new IDropDown2Element(gen_delegate, nodeInfo);
            }
            else if( nodeInfo == gen_delegate.infoInput2 ) {
                return new IInput2Element(gen_delegate, nodeInfo);
            }
            else if( nodeInfo == gen_delegate.infoTableElements ) {
                return new ITableElementsElement(gen_delegate, nodeInfo);
            }
            else if( nodeInfo == gen_delegate.infoMenu ) {
                return new IMenuElement(gen_delegate, nodeInfo);
            }
            else if( nodeInfo == gen_delegate.infoSelectionScreen ) {
                return new ISelectionScreenElement(gen_delegate, nodeInfo);
            }
            else {
                return super.doCreateElement(nodeInfo, reference);
            }

        }
        /**
         * The cast assumes getContext() returns an IWDContext.
         */
        public IWDContext wdGetAPI() {
            return (IWDContext) getContext();
        }
        /**
         * Typed wrappers around the base create calls; the casts assume the base calls return the
         * element class built for this node's info.
         */
        public IContextElement createContextElement() {
            return (IContextElement) createElement();
        }
        public IContextElement createAndAddContextElement() {
            return (IContextElement) createAndAddElement();
        }
        /**
         * Null becomes an empty list and a non-null element a one-entry list, so bind(null) binds
         * an empty collection instead of passing null on.
         */
        public void bind(IContextElement element) {
            bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }
        public IContextElement currentContextElement() {
            return (IContextElement) getCurrentElement();
        }
        /**
         * Looks up the Data child by its info object; the cast assumes the child was built as
         * IDataNode, as createNode does for infoData.
         */
        public IDataNode nodeData() {
            return (IDataNode) getChildNode(gen_delegate.infoData );
        }
        /**
         * Requires nodeData() to return a node, since the result is dereferenced without a null
         * check.
         */
        public IDataElement currentDataElement() {
            return (IDataElement) nodeData().getCurrentElement();
        }
        /**
         * Calls doCreateElement directly with a null reference, so it yields an IDataElement
         * without consulting nodeData(); createAndAddDataElement, by contrast, goes through the
         * node.
         */
        public IDataElement createDataElement() {
            return (IDataElement) doCreateElement(gen_delegate.infoData, null);
        }
        /**
         * Adds through the Data node, so unlike createDataElement it needs nodeData() to return a
         * node.
         */
        public IDataElement createAndAddDataElement() {
            return (IDataElement) nodeData().createAndAddElement();
        }
        /**
         * Two-step walk: the Data node, then the MetaData node of its current element. Null at
         * either step yields null, so a Data node with no current element returns null instead of
         * throwing.
         */
        public IMetaDataNode nodeMetaData() {
            IDataNode node = nodeData();
            return (node != null) ? node.nodeMetaData() : null;
        }
        /**
         * Null when nodeMetaData() is null; otherwise the MetaData node's current element.
         */
        public IMetaDataElement currentMetaDataElement() {
            IMetaDataNode node = nodeMetaData();
            return (node != null) ? node.currentMetaDataElement() : null;
        }
        /**
         * Unlike the lookups, creation never returns null: when the MetaData node cannot be
         * reached it throws ContextException, passing this node and the literal "MetaData" to the
         * {0} and {1} placeholders. The element is built by the MetaData node itself, so it
         * belongs to whichever Data element is current at the time of the call.
         */
        public IMetaDataElement createMetaDataElement() {
            IMetaDataNode node = nodeMetaData();
            if( node == null ) {
                throw new ContextException( "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData" );
            }
            return (IMetaDataElement) node.createElement();
        }
        /**
         * Same precondition and exception as createMetaDataElement, using the add variant of the
         * base call on that same MetaData node.
         */
        public IMetaDataElement createAndAddMetaDataElement() {
            IMetaDataNode node = nodeMetaData();
            if( node == null ) {
                throw new ContextException( "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData" );
            }
            return (IMetaDataElement) node.createAndAddElement();
        }
        /**
         * Calculated hangs beside MetaData under each Data element, so the same two-step walk and
         * null handling apply.
         */
        public ICalculatedNode nodeCalculated() {
            IDataNode node = nodeData();
            return (node != null) ? node.nodeCalculated() : null;
        }
        public ICalculatedElement currentCalculatedElement() {
            ICalculatedNode node = nodeCalculated();
            return (node != null) ? node.currentCalculatedElement() : null;
        }
        /**
         * Throws with "Calculated" as the node name in the message when the walk ends in null.
         */
        public ICalculatedElement createCalculatedElement() {
            ICalculatedNode node = nodeCalculated();
            if( node == null ) {
                throw new ContextException( "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Calculated" );
            }
            return (ICalculatedElement) node.createElement();
        }
        public ICalculatedElement createAndAddCalculatedElement() {
            ICalculatedNode node = nodeCalculated();
            if( node == null ) {
                throw new ContextException( "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Calculated" );
            }
            return (ICalculatedElement) node.createAndAddElement();
        }
        /**
         * FunctionElements is a direct child of the root, fetched by its info; the cast assumes
         * the infoFunctionElements branch of createNode built it.
         */
        public IFunctionElementsNode nodeFunctionElements() {
            return (IFunctionElementsNode) getChildNode(gen_delegate.infoFunctionElements );
        }
        /**
         * Requires nodeFunctionElements() to return a node; getCurrentElement is called without a
         * null check.
         */
        public IFunctionElementsElement currentFunctionElementsElement() {
            return (IFunctionElementsElement) nodeFunctionElements().getCurrentElement();
        }
        /**
         * Like createDataElement, builds the element through doCreateElement with a null reference
         * without consulting the node.
         */
        public IFunctionElementsElement createFunctionElementsElement() {
            return (IFunctionElementsElement) doCreateElement(gen_delegate.infoFunctionElements, null);
        }
        public IFunctionElementsElement createAndAddFunctionElementsElement() {
            return (IFunctionElementsElement) nodeFunctionElements().createAndAddElement();
        }
        /**
         * Walks FunctionElements, then its current element, then DropDown2; null from the node or
         * from its current element gives null.
         */
        public IDropDown2Node nodeDropDown2() {
            IFunctionElementsNode node = nodeFunctionElements();
            return (node != null) ? node.nodeDropDown2() : null;
        }
        public IDropDown2Element currentDropDown2Element() {
            IDropDown2Node node = nodeDropDown2();
            return (node != null) ? node.currentDropDown2Element() : null;
        }
        /**
         * Throws ContextException naming "DropDown2" when no DropDown2 node is reachable.
         */
        public IDropDown2Element createDropDown2Element() {
            IDropDown2Node node = nodeDropDown2();
            if( node == null ) {
                throw new ContextException( "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "DropDown2" );
            }
            return (IDropDown2Element) node.createElement();
        }
        public IDropDown2Element createAndAddDropDown2Element() {
            IDropDown2Node node = nodeDropDown2();
            if( node == null ) {
                throw new ContextException( "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "DropDown2" );
            }
            return (IDropDown2Element) node.createAndAddElement();
        }
        /**
         * Input2 is fetched from the FunctionElements node itself, not from its current element,
         * so the result does not depend on which function element is current; only a null
         * FunctionElements node gives null.
         */
        public IInput2Node nodeInput2() {
            IFunctionElementsNode node = nodeFunctionElements();
            return (node != null) ? node.nodeInput2() : null;
        }
        public IInput2Element currentInput2Element() {
            IInput2Node node = nodeInput2();
            return (node != null) ? node.currentInput2Element() : null;
        }
        /**
         * Throws with "Input2" in the message when nodeInput2() is null; otherwise the Input2 node
         * builds the element.
         */
        public IInput2Element createInput2Element() {
            IInput2Node node = nodeInput2();
            if( node == null ) {
                throw new ContextException( "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Input2" );
            }
            return (IInput2Element) node.createElement();
        }
        public IInput2Element createAndAddInput2Element() {
            IInput2Node node = nodeInput2();
            if( node == null ) {
                throw new ContextException( "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Input2" );
            }
            return (IInput2Element) node.createAndAddElement();
        }
        /**
         * TableElements is another direct child of the root, found by infoTableElements.
         */
        public ITableElementsNode nodeTableElements() {
            return (ITableElementsNode) getChildNode(gen_delegate.infoTableElements );
        }
        /**
         * No null check: nodeTableElements() must return a node.
         */
        public ITableElementsElement currentTableElementsElement() {
            return (ITableElementsElement) nodeTableElements().getCurrentElement();
        }
        public ITableElementsElement createTableElementsElement() {
            return (ITableElementsElement) doCreateElement(gen_delegate.infoTableElements, null);
        }
        public ITableElementsElement createAndAddTableElementsElement() {
            return (ITableElementsElement) nodeTableElements().createAndAddElement();
        }
        /**
         * Menu hangs under the current TableElements element, so the result changes when a
         * different table element becomes current; null at either step gives null.
         */
        public IMenuNode nodeMenu() {
            ITableElementsNode node = nodeTableElements();
            return (node != null) ? node.nodeMenu() : null;
        }
        public IMenuElement currentMenuElement() {
            IMenuNode node = nodeMenu();
            return (node != null) ? node.currentMenuElement() : null;
        }
        /**
         * Throws with "Menu" as the node name when the Menu node cannot be reached.
         */
        public IMenuElement createMenuElement() {
            IMenuNode node = nodeMenu();
            if( node == null ) {
                throw new ContextException( "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Menu" );
            }
            return (IMenuElement) node.createElement();
        }
        public IMenuElement createAndAddMenuElement() {
            IMenuNode node = nodeMenu();
            if( node == null ) {
                throw new ContextException( "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Menu" );
            }
            return (IMenuElement) node.createAndAddElement();
        }
        /**
         * SelectionScreen is the last direct child of the root, fetched by its info object.
         */
        public ISelectionScreenNode nodeSelectionScreen() {
            return (ISelectionScreenNode) getChildNode(gen_delegate.infoSelectionScreen );
        }
        /**
         * Like the other direct children, expects nodeSelectionScreen() to return a node.
         */
        public ISelectionScreenElement currentSelectionScreenElement() {
            return (ISelectionScreenElement) nodeSelectionScreen().getCurrentElement();
        }
        /**
         * Builds the element through doCreateElement without going through the SelectionScreen
         * node.
         */
        public ISelectionScreenElement createSelectionScreenElement() {
            return (ISelectionScreenElement) doCreateElement(gen_delegate.infoSelectionScreen, null);
        }
        public ISelectionScreenElement createAndAddSelectionScreenElement() {
            return (ISelectionScreenElement) nodeSelectionScreen().createAndAddElement();
        }
    }

    /**
     * Root element, carrying a single string attribute at position 0.
     */
    public static class IContextElement extends DataNodeElement {

        private static final long serialVersionUID = -6092080466005250347L;

        /**
         * Stored from the constructor; the accessors of this class use only the index-based gci
         * calls.
         */
        private InternalALVTest2 gen_delegate;
        IContextElement(InternalALVTest2 delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }
        /**
         * Reads and writes position 0 of this element's attribute values.
         */
        public String getHeaderText1() {
            return gciGetString(0);
        }
        public void setHeaderText1(String value) {
            gciSetString(0, value);
        }
        public static final String HEADER_TEXT1 = "HeaderText1";

    }

    /**
     * Node holding the Data elements; each of its elements owns its own MetaData and Calculated
     * child nodes.
     */
    public static class IDataNode extends DataNode {

        private static final long serialVersionUID = -1553861621962901929L;

        private InternalALVTest2 gen_delegate;
        /**
         * Built by IContextNode.createNode with a parent node, since Data is a direct child of the
         * root.
         */
        IDataNode(InternalALVTest2 delegate, IGCINodeInfo nodeInfo, Node parent) {
            super(nodeInfo, parent);
            this.gen_delegate = delegate;
        }
        public IDataElement createDataElement() {
            return (IDataElement) createElement();
        }
        public IDataElement createAndAddDataElement() {
            return (IDataElement) createAndAddElement();
        }
        public void bind(IDataElement element) {
            bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }
        public IDataElement currentDataElement() {
            return (IDataElement) getCurrentElement();
        }
        /**
         * Positional access cast to IDataElement; range behaviour is that of getElementAt.
         */
        public IDataElement getDataElementAt( int index ) {
            return (IDataElement) getElementAt( index );
        }
        /**
         * Uses the current element, whereas the overload below picks element i regardless of which
         * one is current; the two agree only when i is the current element's position.
         */
        public IMetaDataNode nodeMetaData() {
            IDataElement element = currentDataElement();
            return (element != null) ? element.nodeMetaData() : null;
        }
        /**
         * Null when getElementAt(i) yields null; otherwise the MetaData node owned by that
         * element.
         */
        public IMetaDataNode nodeMetaData( int i ) {
            IDataElement element = (IDataElement) getElementAt( i );
            return (element != null) ? element.nodeMetaData() : null;
        }
        /**
         * Same current-element versus indexed pairing as nodeMetaData, for the Calculated child.
         */
        public ICalculatedNode nodeCalculated() {
            IDataElement element = currentDataElement();
            return (element != null) ? element.nodeCalculated() : null;
        }
        public ICalculatedNode nodeCalculated( int i ) {
            IDataElement element = (IDataElement) getElementAt( i );
            return (element != null) ? element.nodeCalculated() : null;
        }

    }

    /**
     * One row of data: ten stored attributes at positions 0 to 9, plus per-row MetaData and
     * Calculated child nodes.
     */
    public static class IDataElement extends DataNodeElement {

        private static final long serialVersionUID = -5986918431510997195L;

        private InternalALVTest2 gen_delegate;
        IDataElement(InternalALVTest2 delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }
        /**
         * Looked up through wdGetChildNode on this element, so each row has its own MetaData node;
         * the cast assumes createNode's infoMetaData branch built it.
         */
        public IMetaDataNode nodeMetaData() {
            return (IMetaDataNode) wdGetChildNode(gen_delegate.infoMetaData );
        }
        /**
         * Requires the MetaData child to exist; getCurrentElement is called without a null check.
         */
        public IMetaDataElement currentMetaDataElement() {
            return (IMetaDataElement) nodeMetaData().getCurrentElement();
        }
        /**
         * Per-row Calculated node, found the same way as MetaData.
         */
        public ICalculatedNode nodeCalculated() {
            return (ICalculatedNode) wdGetChildNode(gen_delegate.infoCalculated );
        }
        public ICalculatedElement currentCalculatedElement() {
            return (ICalculatedElement) nodeCalculated().getCurrentElement();
        }
        /**
         * Values are addressed by position, BIRTHDAY at 0 through ENTRYDATE at 9, so changing an
         * index changes which stored value a getter reads. Object slots are cast on read, so a
         * value of another type stored at 0 makes this getter throw ClassCastException.
         */
        public java.sql.Date getBIRTHDAY() {
            return (java.sql.Date) gciGetObject(0);
        }
        public void setBIRTHDAY(java.sql.Date value) {
            gciSetObject(0, value);
        }
        /**
         * Strings occupy positions 1 to 5: FIRSTNAME, NAME, CURRENCY, RESIDENCE and SEX.
         */
        public String getFIRSTNAME() {
            return gciGetString(1);
        }
        public void setFIRSTNAME(String value) {
            gciSetString(1, value);
        }
        public String getNAME() {
            return gciGetString(2);
        }
        public void setNAME(String value) {
            gciSetString(2, value);
        }
        public String getCURRENCY() {
            return gciGetString(3);
        }
        public void setCURRENCY(String value) {
            gciSetString(3, value);
        }
        public String getRESIDENCE() {
            return gciGetString(4);
        }
        public void setRESIDENCE(String value) {
            gciSetString(4, value);
        }
        public String getSEX() {
            return gciGetString(5);
        }
        public void setSEX(String value) {
            gciSetString(5, value);
        }
        /**
         * Position 6 is the only boolean of the row, read and written as a primitive.
         */
        public boolean getMARRIED() {
            return gciGetBoolean(6);
        }
        public void setMARRIED(boolean value) {
            gciSetBoolean(6, value);
        }
        /**
         * Two BigDecimal slots, WEIGHT at 7 and SALARY at 8, both stored as objects and cast on
         * read.
         */
        public java.math.BigDecimal getWEIGHT() {
            return (java.math.BigDecimal) gciGetObject(7);
        }
        public void setWEIGHT(java.math.BigDecimal value) {
            gciSetObject(7, value);
        }
        public java.math.BigDecimal getSALARY() {
            return (java.math.BigDecimal) gciGetObject(8);
        }
        public void setSALARY(java.math.BigDecimal value) {
            gciSetObject(8, value);
        }
        /**
         * Position 9, the second java.sql.Date slot, is the last attribute of the row.
         */
        public java.sql.Date getENTRYDATE() {
            return (java.sql.Date) gciGetObject(9);
        }
        public void setENTRYDATE(java.sql.Date value) {
            gciSetObject(9, value);
        }
        /**
         * Attribute names as strings, all upper case here and spelled exactly like the accessor
         * suffixes.
         */
        public static final String BIRTHDAY = "BIRTHDAY";
        public static final String FIRSTNAME = "FIRSTNAME";
        public static final String NAME = "NAME";
        public static final String CURRENCY = "CURRENCY";
        public static final String RESIDENCE = "RESIDENCE";
        public static final String SEX = "SEX";
        public static final String MARRIED = "MARRIED";
        public static final String WEIGHT = "WEIGHT";
        public static final String SALARY = "SALARY";
        public static final String ENTRYDATE = "ENTRYDATE";

    }

    /**
     * Node of per-row display settings, created under a Data element rather than under a node.
     */
    public static class IMetaDataNode extends DataNode {

        private static final long serialVersionUID = -843013999606844881L;

        private InternalALVTest2 gen_delegate;
        /**
         * Takes the owning element as parent, matching the parentElement argument passed in
         * IContextNode.createNode.
         */
        IMetaDataNode(InternalALVTest2 delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
            super(nodeInfo, parentElement);
            this.gen_delegate = delegate;
        }
        public IMetaDataElement createMetaDataElement() {
            return (IMetaDataElement) createElement();
        }
        public IMetaDataElement createAndAddMetaDataElement() {
            return (IMetaDataElement) createAndAddElement();
        }
        /**
         * As elsewhere, null binds an empty list and a single element binds a one-entry list.
         */
        public void bind(IMetaDataElement element) {
            bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }
        public IMetaDataElement currentMetaDataElement() {
            return (IMetaDataElement) getCurrentElement();
        }

    }

    /**
     * Display settings for one row: eight attributes at positions 0 to 7, mixing framework enum
     * objects and booleans.
     */
    public static class IMetaDataElement extends DataNodeElement {

        private static final long serialVersionUID = -5987655397731080395L;

        private InternalALVTest2 gen_delegate;
        IMetaDataElement(InternalALVTest2 delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }
        /**
         * Position 0 holds a WDVisibility object cast on read; a stored value of another type
         * throws ClassCastException.
         */
        public WDVisibility getVisible() {
            return (WDVisibility) gciGetObject(0);
        }
        public void setVisible(WDVisibility value) {
            gciSetObject(0, value);
        }
        /**
         * Positions 1 to 5 are booleans read as primitives: ReadOnly, RowSelectable, IsLeaf,
         * ChildrenLoaded and Expanded.
         */
        public boolean getReadOnly() {
            return gciGetBoolean(1);
        }
        public void setReadOnly(boolean value) {
            gciSetBoolean(1, value);
        }
        public boolean getRowSelectable() {
            return gciGetBoolean(2);
        }
        public void setRowSelectable(boolean value) {
            gciSetBoolean(2, value);
        }
        public boolean getIsLeaf() {
            return gciGetBoolean(3);
        }
        public void setIsLeaf(boolean value) {
            gciSetBoolean(3, value);
        }
        public boolean getChildrenLoaded() {
            return gciGetBoolean(4);
        }
        public void setChildrenLoaded(boolean value) {
            gciSetBoolean(4, value);
        }
        public boolean getExpanded() {
            return gciGetBoolean(5);
        }
        public void setExpanded(boolean value) {
            gciSetBoolean(5, value);
        }
        /**
         * Position 6 holds a WDTableCellDesign object here, while ISelectionScreenElement keeps a
         * boolean under the getCellDesign name; the two are separate attributes of different
         * element types.
         */
        public WDTableCellDesign getCellDesign() {
            return (WDTableCellDesign) gciGetObject(6);
        }
        public void setCellDesign(WDTableCellDesign value) {
            gciSetObject(6, value);
        }
        /**
         * Position 7 is a WDTextViewSemanticColor object, whereas ISelectionScreenElement's
         * getSemanticColor returns a boolean.
         */
        public WDTextViewSemanticColor getSemanticColor() {
            return (WDTextViewSemanticColor) gciGetObject(7);
        }
        public void setSemanticColor(WDTextViewSemanticColor value) {
            gciSetObject(7, value);
        }
        /**
         * Names keep the upper-camel spelling ("ReadOnly", "IsLeaf"), unlike most lower-camel keys
         * of ISelectionScreenElement.
         */
        public static final String VISIBLE = "Visible";
        public static final String READ_ONLY = "ReadOnly";
        public static final String ROW_SELECTABLE = "RowSelectable";
        public static final String IS_LEAF = "IsLeaf";
        public static final String CHILDREN_LOADED = "ChildrenLoaded";
        public static final String EXPANDED = "Expanded";
        public static final String CELL_DESIGN = "CellDesign";
        public static final String SEMANTIC_COLOR = "SemanticColor";

    }

    /**
     * Node for derived per-row values; like MetaData it is created under a Data element.
     */
    public static class ICalculatedNode extends DataNode {

        private static final long serialVersionUID = -893538283449902641L;

        private InternalALVTest2 gen_delegate;
        ICalculatedNode(InternalALVTest2 delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
            super(nodeInfo, parentElement);
            this.gen_delegate = delegate;
        }
        public ICalculatedElement createCalculatedElement() {
            return (ICalculatedElement) createElement();
        }
        public ICalculatedElement createAndAddCalculatedElement() {
            return (ICalculatedElement) createAndAddElement();
        }
        public void bind(ICalculatedElement element) {
            bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }
        public ICalculatedElement currentCalculatedElement() {
            return (ICalculatedElement) getCurrentElement();
        }

    }

    /**
     * Element whose eight attributes at positions 0 to 7 are answered by the delegate through
     * wdGetCalculated.
     */
    public static class ICalculatedElement extends DataNodeElement {

        private static final long serialVersionUID = 1476486147911826984L;

        /**
         * Read in wdGetCalculated, where each attribute index maps to one getCalculated method on
         * this delegate.
         */
        private InternalALVTest2 gen_delegate;
        ICalculatedElement(InternalALVTest2 delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }
        /**
         * Returns 8, the same count as positions 0 to 7 used by the accessors and the switch
         * below; adding an attribute means keeping this count, the accessors and the switch in
         * step.
         */
        protected int wdGetStaticAttributeCount() {
            return 8;
        }
        /**
         * The int attributes are Age at 0 and Percentage at 3, read as primitives.
         */
        public int getAge() {
            return gciGetInt(0);
        }
        public void setAge(int value) {
            gciSetInt(0, value);
        }
        /**
         * Strings sit at positions 1, 2, 5 and 7: LinkURL, Image, Wrapping and AgeCategory.
         */
        public String getLinkURL() {
            return gciGetString(1);
        }
        public void setLinkURL(String value) {
            gciSetString(1, value);
        }
        public String getImage() {
            return gciGetString(2);
        }
        public void setImage(String value) {
            gciSetString(2, value);
        }
        public int getPercentage() {
            return gciGetInt(3);
        }
        public void setPercentage(int value) {
            gciSetInt(3, value);
        }
        /**
         * Position 4 is a WDTriState object, cast on read.
         */
        public WDTriState getTriState() {
            return (WDTriState) gciGetObject(4);
        }
        public void setTriState(WDTriState value) {
            gciSetObject(4, value);
        }
        public String getWrapping() {
            return gciGetString(5);
        }
        public void setWrapping(String value) {
            gciSetString(5, value);
        }
        /**
         * Position 6 is the only double attribute.
         */
        public double getValueComparison() {
            return gciGetDouble(6);
        }
        public void setValueComparison(double value) {
            gciSetDouble(6, value);
        }
        public String getAgeCategory() {
            return gciGetString(7);
        }
        public void setAgeCategory(String value) {
            gciSetString(7, value);
        }
        /**
         * Dispatches on the attribute's index and passes this element, so the delegate knows which
         * element it answers for. Primitive results are boxed: an int 42 from getCalculatedAge
         * comes back as Integer 42, and the double from getCalculatedValueComparison as a Double;
         * object results pass through unchanged.
         */
        protected Object wdGetCalculated(IGCIAttributeInfo info) {
            switch( info.getIndex() ) {
                case 0:
                    return new Integer(gen_delegate.getCalculatedAge(this));
                case 1:
                    return gen_delegate.getCalculatedLinkURL(this);
                case 2:
                    return gen_delegate.getCalculatedImage(this);
                case 3:
                    return new Integer(gen_delegate.getCalculatedPercentage(this));
                case 4:
                    return gen_delegate.getCalculatedTriState(this);
                case 5:
                    return gen_delegate.getCalculatedWrapping(this);
                case 6:
                    return new Double(gen_delegate.getCalculatedValueComparison(this));
                case 7:
                    return gen_delegate.getCalculatedAgeCategory(this);
                default:
                    // Any index outside 0 to 7 yields null rather than an exception.
                    return null;
            }
        }
        /**
         * Upper-camel names ("Age", "LinkURL") matching the accessor suffixes.
         */
        public static final String AGE = "Age";
        public static final String LINK_URL = "LinkURL";
        public static final String IMAGE = "Image";
        public static final String PERCENTAGE = "Percentage";
        public static final String TRI_STATE = "TriState";
        public static final String WRAPPING = "Wrapping";
        public static final String VALUE_COMPARISON = "ValueComparison";
        public static final String AGE_CATEGORY = "AgeCategory";

    }

    /**
     * Node whose elements each own a DropDown2 node, while a single Input2 node hangs off the node
     * itself.
     */
    public static class IFunctionElementsNode extends DataNode {

        private static final long serialVersionUID = -4703839541719917187L;

        private InternalALVTest2 gen_delegate;
        IFunctionElementsNode(InternalALVTest2 delegate, IGCINodeInfo nodeInfo, Node parent) {
            super(nodeInfo, parent);
            this.gen_delegate = delegate;
        }
        public IFunctionElementsElement createFunctionElementsElement() {
            return (IFunctionElementsElement) createElement();
        }
        public IFunctionElementsElement createAndAddFunctionElementsElement() {
            return (IFunctionElementsElement) createAndAddElement();
        }
        public void bind(IFunctionElementsElement element) {
            bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }
        public IFunctionElementsElement currentFunctionElementsElement() {
            return (IFunctionElementsElement) getCurrentElement();
        }
        /**
         * Current-element variant: null when there is no current element; the indexed overload
         * below picks element i instead.
         */
        public IDropDown2Node nodeDropDown2() {
            IFunctionElementsElement element = currentFunctionElementsElement();
            return (element != null) ? element.nodeDropDown2() : null;
        }
        public IDropDown2Node nodeDropDown2( int i ) {
            IFunctionElementsElement element = (IFunctionElementsElement) getElementAt( i );
            return (element != null) ? element.nodeDropDown2() : null;
        }
        /**
         * Unlike nodeDropDown2, this reads a child of the node itself, so the result does not vary
         * with the current element.
         */
        public IInput2Node nodeInput2() {
            return (IInput2Node) getChildNode(gen_delegate.infoInput2 );
        }

    }

    /**
     * Element with one int at position 0 and its own DropDown2 child node.
     */
    public static class IFunctionElementsElement extends DataNodeElement {

        private static final long serialVersionUID = -8392080207222500911L;

        private InternalALVTest2 gen_delegate;
        IFunctionElementsElement(InternalALVTest2 delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }
        /**
         * Per-element DropDown2 node via wdGetChildNode; the cast assumes the infoDropDown2 branch
         * of createNode built it.
         */
        public IDropDown2Node nodeDropDown2() {
            return (IDropDown2Node) wdGetChildNode(gen_delegate.infoDropDown2 );
        }
        /**
         * Requires the DropDown2 child to exist; no null check before getCurrentElement.
         */
        public IDropDown2Element currentDropDown2Element() {
            return (IDropDown2Element) nodeDropDown2().getCurrentElement();
        }
        /**
         * Single int attribute at position 0, read as a primitive.
         */
        public int getRowAppend() {
            return gciGetInt(0);
        }
        public void setRowAppend(int value) {
            gciSetInt(0, value);
        }
        public static final String ROW_APPEND = "RowAppend";

    }

    /**
     * Created under a FunctionElements element, so each function element has its own DropDown2
     * list.
     */
    public static class IDropDown2Node extends DataNode {

        private static final long serialVersionUID = 6930036769626141702L;

        private InternalALVTest2 gen_delegate;
        IDropDown2Node(InternalALVTest2 delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
            super(nodeInfo, parentElement);
            this.gen_delegate = delegate;
        }
        public IDropDown2Element createDropDown2Element() {
            return (IDropDown2Element) createElement();
        }
        public IDropDown2Element createAndAddDropDown2Element() {
            return (IDropDown2Element) createAndAddElement();
        }
        public void bind(IDropDown2Element element) {
            bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }
        public IDropDown2Element currentDropDown2Element() {
            return (IDropDown2Element) getCurrentElement();
        }

    }

    /**
     * Holds one string at position 0.
     */
    public static class IDropDown2Element extends DataNodeElement {

        private static final long serialVersionUID = -1010515070750842993L;

        private InternalALVTest2 gen_delegate;
        IDropDown2Element(InternalALVTest2 delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }
        public String getDropDownValue() {
            return gciGetString(0);
        }
        public void setDropDownValue(String value) {
            gciSetString(0, value);
        }
        public static final String DROP_DOWN_VALUE = "DropDownValue";

    }

    /**
     * Child of the FunctionElements node itself, built with a parent node rather than a parent
     * element.
     */
    public static class IInput2Node extends DataNode {

        private static final long serialVersionUID = 1849479249834366360L;

        private InternalALVTest2 gen_delegate;
        IInput2Node(InternalALVTest2 delegate, IGCINodeInfo nodeInfo, Node parent) {
            super(nodeInfo, parent);
            this.gen_delegate = delegate;
        }
        public IInput2Element createInput2Element() {
            return (IInput2Element) createElement();
        }
        public IInput2Element createAndAddInput2Element() {
            return (IInput2Element) createAndAddElement();
        }
        public void bind(IInput2Element element) {
            bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }
        public IInput2Element currentInput2Element() {
            return (IInput2Element) getCurrentElement();
        }

    }

    /**
     * Holds one string at position 0.
     */
    public static class IInput2Element extends DataNodeElement {

        private static final long serialVersionUID = -364404359925690529L;

        private InternalALVTest2 gen_delegate;
        IInput2Element(InternalALVTest2 delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }
        public String getValue() {
            return gciGetString(0);
        }
        public void setValue(String value) {
            gciSetString(0, value);
        }
        public static final String VALUE = "Value";

    }

    /**
     * Node whose elements each own a Menu child node.
     */
    public static class ITableElementsNode extends DataNode {

        private static final long serialVersionUID = 8108422706386919694L;

        private InternalALVTest2 gen_delegate;
        ITableElementsNode(InternalALVTest2 delegate, IGCINodeInfo nodeInfo, Node parent) {
            super(nodeInfo, parent);
            this.gen_delegate = delegate;
        }
        public ITableElementsElement createTableElementsElement() {
            return (ITableElementsElement) createElement();
        }
        public ITableElementsElement createAndAddTableElementsElement() {
            return (ITableElementsElement) createAndAddElement();
        }
        public void bind(ITableElementsElement element) {
            bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }
        public ITableElementsElement currentTableElementsElement() {
            return (ITableElementsElement) getCurrentElement();
        }
        /**
         * The current element's Menu node, or null with no current element; the indexed overload
         * chooses element i.
         */
        public IMenuNode nodeMenu() {
            ITableElementsElement element = currentTableElementsElement();
            return (element != null) ? element.nodeMenu() : null;
        }
        public IMenuNode nodeMenu( int i ) {
            ITableElementsElement element = (ITableElementsElement) getElementAt( i );
            return (element != null) ? element.nodeMenu() : null;
        }

    }

    /**
     * Element with two WDVisibility slots, one string and a per-element Menu node.
     */
    public static class ITableElementsElement extends DataNodeElement {

        private static final long serialVersionUID = 130938234954091392L;

        private InternalALVTest2 gen_delegate;
        ITableElementsElement(InternalALVTest2 delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }
        /**
         * Per-element Menu node through wdGetChildNode; the cast assumes the infoMenu branch of
         * createNode built it.
         */
        public IMenuNode nodeMenu() {
            return (IMenuNode) wdGetChildNode(gen_delegate.infoMenu );
        }
        public IMenuElement currentMenuElement() {
            return (IMenuElement) nodeMenu().getCurrentElement();
        }
        /**
         * Positions 0 and 1 are WDVisibility objects cast on read; position 2 is a string.
         */
        public WDVisibility getVisibleSex() {
            return (WDVisibility) gciGetObject(0);
        }
        public void setVisibleSex(WDVisibility value) {
            gciSetObject(0, value);
        }
        public WDVisibility getVisibleResidence() {
            return (WDVisibility) gciGetObject(1);
        }
        public void setVisibleResidence(WDVisibility value) {
            gciSetObject(1, value);
        }
        public String getHeaderText() {
            return gciGetString(2);
        }
        public void setHeaderText(String value) {
            gciSetString(2, value);
        }
        /**
         * Mixed spelling: "visibleSex" and "visibleResidence" start in lower case while
         * "HeaderText" starts in upper case, so lookups by name must use these strings as written.
         */
        public static final String VISIBLE_SEX = "visibleSex";
        public static final String VISIBLE_RESIDENCE = "visibleResidence";
        public static final String HEADER_TEXT = "HeaderText";

    }

    /**
     * Built under a TableElements element, with that element as parent.
     */
    public static class IMenuNode extends DataNode {

        private static final long serialVersionUID = 6615741998771729370L;

        private InternalALVTest2 gen_delegate;
        IMenuNode(InternalALVTest2 delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
            super(nodeInfo, parentElement);
            this.gen_delegate = delegate;
        }
        public IMenuElement createMenuElement() {
            return (IMenuElement) createElement();
        }
        public IMenuElement createAndAddMenuElement() {
            return (IMenuElement) createAndAddElement();
        }
        public void bind(IMenuElement element) {
            bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }
        public IMenuElement currentMenuElement() {
            return (IMenuElement) getCurrentElement();
        }

    }

    /**
     * Holds one boolean at position 0.
     */
    public static class IMenuElement extends DataNodeElement {

        private static final long serialVersionUID = 6779929630437861498L;

        private InternalALVTest2 gen_delegate;
        IMenuElement(InternalALVTest2 delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }
        public boolean getChecked() {
            return gciGetBoolean(0);
        }
        public void setChecked(boolean value) {
            gciSetBoolean(0, value);
        }
        /**
         * The name starts in lower case: "checked".
         */
        public static final String CHECKED = "checked";

    }

    /**
     * Direct child of the root, built with the root as parent node.
     */
    public static class ISelectionScreenNode extends DataNode {

        private static final long serialVersionUID = 7759212531910079958L;

        private InternalALVTest2 gen_delegate;
        ISelectionScreenNode(InternalALVTest2 delegate, IGCINodeInfo nodeInfo, Node parent) {
            super(nodeInfo, parent);
            this.gen_delegate = delegate;
        }
        public ISelectionScreenElement createSelectionScreenElement() {
            return (ISelectionScreenElement) createElement();
        }
        public ISelectionScreenElement createAndAddSelectionScreenElement() {
            return (ISelectionScreenElement) createAndAddElement();
        }
        public void bind(ISelectionScreenElement element) {
            bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }
        public ISelectionScreenElement currentSelectionScreenElement() {
            return (ISelectionScreenElement) getCurrentElement();
        }

    }

    /**
     * Settings element with 104 attributes at positions 0 to 103, mostly primitive booleans with a
     * few ints, strings and enum objects.
     */
    public static class ISelectionScreenElement extends DataNodeElement {

        private static final long serialVersionUID = 774376755632078160L;

        private InternalALVTest2 gen_delegate;
        ISelectionScreenElement(InternalALVTest2 delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }
        /**
         * Each getter and setter pair shares one fixed position, ReadOnly at 0 both ways; a pair
         * whose indices differed would write one attribute and read another.
         */
        public boolean getReadOnly() {
            return gciGetBoolean(0);
        }
        public void setReadOnly(boolean value) {
            gciSetBoolean(0, value);
        }
        public boolean getColumnSelectionAllowed() {
            return gciGetBoolean(1);
        }
        public void setColumnSelectionAllowed(boolean value) {
            gciSetBoolean(1, value);
        }
        public boolean getGlobalSettingsAllowed() {
            return gciGetBoolean(2);
        }
        public void setGlobalSettingsAllowed(boolean value) {
            gciSetBoolean(2, value);
        }
        public boolean getSortAllowed() {
            return gciGetBoolean(3);
        }
        public void setSortAllowed(boolean value) {
            gciSetBoolean(3, value);
        }
        public boolean getAggregationAllowed() {
            return gciGetBoolean(4);
        }
        public void setAggregationAllowed(boolean value) {
            gciSetBoolean(4, value);
        }
        public boolean getSubtotalsAllowed() {
            return gciGetBoolean(5);
        }
        public void setSubtotalsAllowed(boolean value) {
            gciSetBoolean(5, value);
        }
        public boolean getPopupDialogSettings() {
            return gciGetBoolean(6);
        }
        public void setPopupDialogSettings(boolean value) {
            gciSetBoolean(6, value);
        }
        public boolean getFixedTableLayout() {
            return gciGetBoolean(7);
        }
        public void setFixedTableLayout(boolean value) {
            gciSetBoolean(7, value);
        }
        /**
         * The int attributes are at positions 8, 10, 54 and 55 (scrollableColCount, dataCheck,
         * rightFixedColumns, leftFixedColumns), read as primitives.
         */
        public int getScrollableColCount() {
            return gciGetInt(8);
        }
        public void setScrollableColCount(int value) {
            gciSetInt(8, value);
        }
        public boolean getCellWiseReadonly() {
            return gciGetBoolean(9);
        }
        public void setCellWiseReadonly(boolean value) {
            gciSetBoolean(9, value);
        }
        public int getDataCheck() {
            return gciGetInt(10);
        }
        public void setDataCheck(int value) {
            gciSetInt(10, value);
        }
        public boolean getApplFuncButton() {
            return gciGetBoolean(11);
        }
        public void setApplFuncButton(boolean value) {
            gciSetBoolean(11, value);
        }
        public boolean getColumnButton() {
            return gciGetBoolean(12);
        }
        public void setColumnButton(boolean value) {
            gciSetBoolean(12, value);
        }
        public boolean getToolbarInsert() {
            return gciGetBoolean(13);
        }
        public void setToolbarInsert(boolean value) {
            gciSetBoolean(13, value);
        }
        public boolean getGroupingAllowed() {
            return gciGetBoolean(14);
        }
        public void setGroupingAllowed(boolean value) {
            gciSetBoolean(14, value);
        }
        public boolean getApplFuncInput() {
            return gciGetBoolean(15);
        }
        public void setApplFuncInput(boolean value) {
            gciSetBoolean(15, value);
        }
        public boolean getApplFuncDD() {
            return gciGetBoolean(16);
        }
        public void setApplFuncDD(boolean value) {
            gciSetBoolean(16, value);
        }
        public boolean getApplFuncLink() {
            return gciGetBoolean(17);
        }
        public void setApplFuncLink(boolean value) {
            gciSetBoolean(17, value);
        }
        public boolean getEndOfList() {
            return gciGetBoolean(18);
        }
        public void setEndOfList(boolean value) {
            gciSetBoolean(18, value);
        }
        public boolean getTopOfList() {
            return gciGetBoolean(19);
        }
        public void setTopOfList(boolean value) {
            gciSetBoolean(19, value);
        }
        public boolean getEventEnter() {
            return gciGetBoolean(20);
        }
        public void setEventEnter(boolean value) {
            gciSetBoolean(20, value);
        }
        public boolean getEventAfterStd() {
            return gciGetBoolean(21);
        }
        public void setEventAfterStd(boolean value) {
            gciSetBoolean(21, value);
        }
        public boolean getEventBeforeStd() {
            return gciGetBoolean(22);
        }
        public void setEventBeforeStd(boolean value) {
            gciSetBoolean(22, value);
        }
        public boolean getEventLeadSelection() {
            return gciGetBoolean(23);
        }
        public void setEventLeadSelection(boolean value) {
            gciSetBoolean(23, value);
        }
        public boolean getEventDataCheck() {
            return gciGetBoolean(24);
        }
        public void setEventDataCheck(boolean value) {
            gciSetBoolean(24, value);
        }
        public boolean getEventClick() {
            return gciGetBoolean(25);
        }
        public void setEventClick(boolean value) {
            gciSetBoolean(25, value);
        }
        public boolean getEventApplFunction() {
            return gciGetBoolean(26);
        }
        public void setEventApplFunction(boolean value) {
            gciSetBoolean(26, value);
        }
        public boolean getColumnProgressBar() {
            return gciGetBoolean(27);
        }
        public void setColumnProgressBar(boolean value) {
            gciSetBoolean(27, value);
        }
        public boolean getColumnImage() {
            return gciGetBoolean(28);
        }
        public void setColumnImage(boolean value) {
            gciSetBoolean(28, value);
        }
        public boolean getColumnLinkAction() {
            return gciGetBoolean(29);
        }
        public void setColumnLinkAction(boolean value) {
            gciSetBoolean(29, value);
        }
        public boolean getColumnLinkURL() {
            return gciGetBoolean(30);
        }
        public void setColumnLinkURL(boolean value) {
            gciSetBoolean(30, value);
        }
        /**
         * Position 31 is the first object slot, a WDVisibility cast on read; the other object
         * slots are 37 (WDTableSelectionMode), 39 (WDVisibility) and 96 (WDTableColumnHAlign).
         */
        public WDVisibility getVisibleOriginalData() {
            return (WDVisibility) gciGetObject(31);
        }
        public void setVisibleOriginalData(WDVisibility value) {
            gciSetObject(31, value);
        }
        /**
         * A boolean here, unlike the WDTableCellDesign object kept under the same name in
         * IMetaDataElement.
         */
        public boolean getCellDesign() {
            return gciGetBoolean(32);
        }
        public void setCellDesign(boolean value) {
            gciSetBoolean(32, value);
        }
        public boolean getCellWiseVisible() {
            return gciGetBoolean(33);
        }
        public void setCellWiseVisible(boolean value) {
            gciSetBoolean(33, value);
        }
        public boolean getExplanation() {
            return gciGetBoolean(34);
        }
        public void setExplanation(boolean value) {
            gciSetBoolean(34, value);
        }
        public boolean getColumnTriStateCheckbox() {
            return gciGetBoolean(35);
        }
        public void setColumnTriStateCheckbox(boolean value) {
            gciSetBoolean(35, value);
        }
        public boolean getColumnValueComparison() {
            return gciGetBoolean(36);
        }
        public void setColumnValueComparison(boolean value) {
            gciSetBoolean(36, value);
        }
        /**
         * Object slot 37 is cast to WDTableSelectionMode; a value of another type stored there
         * makes this getter throw ClassCastException.
         */
        public WDTableSelectionMode getSelectionMode() {
            return (WDTableSelectionMode) gciGetObject(37);
        }
        public void setSelectionMode(WDTableSelectionMode value) {
            gciSetObject(37, value);
        }
        public boolean getRandomToolbar() {
            return gciGetBoolean(38);
        }
        public void setRandomToolbar(boolean value) {
            gciSetBoolean(38, value);
        }
        public WDVisibility getNextPrevButtons() {
            return (WDVisibility) gciGetObject(39);
        }
        public void setNextPrevButtons(WDVisibility value) {
            gciSetObject(39, value);
        }
        public boolean getEnableWrapping() {
            return gciGetBoolean(40);
        }
        public void setEnableWrapping(boolean value) {
            gciSetBoolean(40, value);
        }
        public boolean getColumnCaption() {
            return gciGetBoolean(41);
        }
        public void setColumnCaption(boolean value) {
            gciSetBoolean(41, value);
        }
        public boolean getEnabled() {
            return gciGetBoolean(42);
        }
        public void setEnabled(boolean value) {
            gciSetBoolean(42, value);
        }
        public boolean getColumnOrder() {
            return gciGetBoolean(43);
        }
        public void setColumnOrder(boolean value) {
            gciSetBoolean(43, value);
        }
        public boolean getColumnSelection() {
            return gciGetBoolean(44);
        }
        public void setColumnSelection(boolean value) {
            gciSetBoolean(44, value);
        }
        public boolean getEventHeaderClick() {
            return gciGetBoolean(45);
        }
        public void setEventHeaderClick(boolean value) {
            gciSetBoolean(45, value);
        }
        public boolean getSapicons() {
            return gciGetBoolean(46);
        }
        public void setSapicons(boolean value) {
            gciSetBoolean(46, value);
        }
        public boolean getGraphicsAllowed() {
            return gciGetBoolean(47);
        }
        public void setGraphicsAllowed(boolean value) {
            gciSetBoolean(47, value);
        }
        public boolean getInplaceAllowed() {
            return gciGetBoolean(48);
        }
        public void setInplaceAllowed(boolean value) {
            gciSetBoolean(48, value);
        }
        public boolean getPersonalizationAllowed() {
            return gciGetBoolean(49);
        }
        public void setPersonalizationAllowed(boolean value) {
            gciSetBoolean(49, value);
        }
        /**
         * The string attributes are at positions 50, 53, 64, 72, 92, 99 and 103, read with
         * gciGetString and not parsed here.
         */
        public String getInitialDisplayType() {
            return gciGetString(50);
        }
        public void setInitialDisplayType(String value) {
            gciSetString(50, value);
        }
        public boolean getExportAllowed() {
            return gciGetBoolean(51);
        }
        public void setExportAllowed(boolean value) {
            gciSetBoolean(51, value);
        }
        public boolean getFilterAllowed() {
            return gciGetBoolean(52);
        }
        public void setFilterAllowed(boolean value) {
            gciSetBoolean(52, value);
        }
        public String getFirstScrollableCol() {
            return gciGetString(53);
        }
        public void setFirstScrollableCol(String value) {
            gciSetString(53, value);
        }
        /**
         * Right comes first at 54, then left at 55.
         */
        public int getRightFixedColumns() {
            return gciGetInt(54);
        }
        public void setRightFixedColumns(int value) {
            gciSetInt(54, value);
        }
        public int getLeftFixedColumns() {
            return gciGetInt(55);
        }
        public void setLeftFixedColumns(int value) {
            gciSetInt(55, value);
        }
        public boolean getBroadcastingAllowed() {
            return gciGetBoolean(56);
        }
        public void setBroadcastingAllowed(boolean value) {
            gciSetBoolean(56, value);
        }
        public boolean getToolbarPopin() {
            return gciGetBoolean(57);
        }
        public void setToolbarPopin(boolean value) {
            gciSetBoolean(57, value);
        }
        public boolean getEmptyData() {
            return gciGetBoolean(58);
        }
        public void setEmptyData(boolean value) {
            gciSetBoolean(58, value);
        }
        public boolean getGroupingTableAllowed() {
            return gciGetBoolean(59);
        }
        public void setGroupingTableAllowed(boolean value) {
            gciSetBoolean(59, value);
        }
        public boolean getColumnWiseReadOnly() {
            return gciGetBoolean(60);
        }
        public void setColumnWiseReadOnly(boolean value) {
            gciSetBoolean(60, value);
        }
        public boolean getShowTitle() {
            return gciGetBoolean(61);
        }
        public void setShowTitle(boolean value) {
            gciSetBoolean(61, value);
        }
        public boolean getGroupingTableEnableCounter() {
            return gciGetBoolean(62);
        }
        public void setGroupingTableEnableCounter(boolean value) {
            gciSetBoolean(62, value);
        }
        public boolean getDisplayEmptyRows() {
            return gciGetBoolean(63);
        }
        public void setDisplayEmptyRows(boolean value) {
            gciSetBoolean(63, value);
        }
        public String getWidthMode() {
            return gciGetString(64);
        }
        public void setWidthMode(String value) {
            gciSetString(64, value);
        }
        public boolean getRowSelectable() {
            return gciGetBoolean(65);
        }
        public void setRowSelectable(boolean value) {
            gciSetBoolean(65, value);
        }
        public boolean getEnableTable() {
            return gciGetBoolean(66);
        }
        public void setEnableTable(boolean value) {
            gciSetBoolean(66, value);
        }
        public boolean getEnableToolbar() {
            return gciGetBoolean(67);
        }
        public void setEnableToolbar(boolean value) {
            gciSetBoolean(67, value);
        }
        public boolean getToolbarVisible() {
            return gciGetBoolean(68);
        }
        public void setToolbarVisible(boolean value) {
            gciSetBoolean(68, value);
        }
        public boolean getCellAction() {
            return gciGetBoolean(69);
        }
        public void setCellAction(boolean value) {
            gciSetBoolean(69, value);
        }
        public boolean getEventCellAction() {
            return gciGetBoolean(70);
        }
        public void setEventCellAction(boolean value) {
            gciSetBoolean(70, value);
        }
        public boolean getHierarchy() {
            return gciGetBoolean(71);
        }
        public void setHierarchy(boolean value) {
            gciSetBoolean(71, value);
        }
        public String getMasterColumn() {
            return gciGetString(72);
        }
        public void setMasterColumn(String value) {
            gciSetString(72, value);
        }
        /**
         * A boolean, unlike the WDTextViewSemanticColor object stored under this name in
         * IMetaDataElement.
         */
        public boolean getSemanticColor() {
            return gciGetBoolean(73);
        }
        public void setSemanticColor(boolean value) {
            gciSetBoolean(73, value);
        }
        public boolean getEventChildrenLoad() {
            return gciGetBoolean(74);
        }
        public void setEventChildrenLoad(boolean value) {
            gciSetBoolean(74, value);
        }
        public boolean getChildrenLoad() {
            return gciGetBoolean(75);
        }
        public void setChildrenLoad(boolean value) {
            gciSetBoolean(75, value);
        }
        public boolean getAppendAllowed() {
            return gciGetBoolean(76);
        }
        public void setAppendAllowed(boolean value) {
            gciSetBoolean(76, value);
        }
        public boolean getDeleteAllowed() {
            return gciGetBoolean(77);
        }
        public void setDeleteAllowed(boolean value) {
            gciSetBoolean(77, value);
        }
        /**
         * Used as spelled, at position 78.
         */
        public boolean getUndowAllowed() {
            return gciGetBoolean(78);
        }
        public void setUndowAllowed(boolean value) {
            gciSetBoolean(78, value);
        }
        public boolean getInsertAllowed() {
            return gciGetBoolean(79);
        }
        public void setInsertAllowed(boolean value) {
            gciSetBoolean(79, value);
        }
        public boolean getCheckAllowed() {
            return gciGetBoolean(80);
        }
        public void setCheckAllowed(boolean value) {
            gciSetBoolean(80, value);
        }
        public boolean getSettingsAllowed() {
            return gciGetBoolean(81);
        }
        public void setSettingsAllowed(boolean value) {
            gciSetBoolean(81, value);
        }
        public boolean getPrintAllowed() {
            return gciGetBoolean(82);
        }
        public void setPrintAllowed(boolean value) {
            gciSetBoolean(82, value);
        }
        public boolean getApplFuncChoice() {
            return gciGetBoolean(83);
        }
        public void setApplFuncChoice(boolean value) {
            gciSetBoolean(83, value);
        }
        public boolean getMenu() {
            return gciGetBoolean(84);
        }
        public void setMenu(boolean value) {
            gciSetBoolean(84, value);
        }
        public boolean getEventMenu() {
            return gciGetBoolean(85);
        }
        public void setEventMenu(boolean value) {
            gciSetBoolean(85, value);
        }
        public boolean getOutplace() {
            return gciGetBoolean(86);
        }
        public void setOutplace(boolean value) {
            gciSetBoolean(86, value);
        }
        public boolean getDisplayOnlyList() {
            return gciGetBoolean(87);
        }
        public void setDisplayOnlyList(boolean value) {
            gciSetBoolean(87, value);
        }
        public boolean getColumnGrouping() {
            return gciGetBoolean(88);
        }
        public void setColumnGrouping(boolean value) {
            gciSetBoolean(88, value);
        }
        public boolean getBexAnalyzerAllowed() {
            return gciGetBoolean(89);
        }
        public void setBexAnalyzerAllowed(boolean value) {
            gciSetBoolean(89, value);
        }
        public boolean getEmptyIcons() {
            return gciGetBoolean(90);
        }
        public void setEmptyIcons(boolean value) {
            gciSetBoolean(90, value);
        }
        public boolean getTitleBinding() {
            return gciGetBoolean(91);
        }
        public void setTitleBinding(boolean value) {
            gciSetBoolean(91, value);
        }
        public String getPersonalizationMode() {
            return gciGetString(92);
        }
        public void setPersonalizationMode(String value) {
            gciSetString(92, value);
        }
        public boolean getColumnToggle() {
            return gciGetBoolean(93);
        }
        public void setColumnToggle(boolean value) {
            gciSetBoolean(93, value);
        }
        public boolean getEventBeforeService() {
            return gciGetBoolean(94);
        }
        public void setEventBeforeService(boolean value) {
            gciSetBoolean(94, value);
        }
        public boolean getCreateRowEnabled() {
            return gciGetBoolean(95);
        }
        public void setCreateRowEnabled(boolean value) {
            gciSetBoolean(95, value);
        }
        /**
         * Object slot 96 is cast to WDTableColumnHAlign.
         */
        public WDTableColumnHAlign getColumnHAlign() {
            return (WDTableColumnHAlign) gciGetObject(96);
        }
        public void setColumnHAlign(WDTableColumnHAlign value) {
            gciSetObject(96, value);
        }
        public boolean getValidatingAction() {
            return gciGetBoolean(97);
        }
        public void setValidatingAction(boolean value) {
            gciSetBoolean(97, value);
        }
        public boolean getColumnDropDownByKey() {
            return gciGetBoolean(98);
        }
        public void setColumnDropDownByKey(boolean value) {
            gciSetBoolean(98, value);
        }
        public String getGraphicsType() {
            return gciGetString(99);
        }
        public void setGraphicsType(String value) {
            gciSetString(99, value);
        }
        public boolean getColumnWiseCellAction() {
            return gciGetBoolean(100);
        }
        public void setColumnWiseCellAction(boolean value) {
            gciSetBoolean(100, value);
        }
        public boolean getInputPrompt() {
            return gciGetBoolean(101);
        }
        public void setInputPrompt(boolean value) {
            gciSetBoolean(101, value);
        }
        public boolean getDisplayAsText() {
            return gciGetBoolean(102);
        }
        public void setDisplayAsText(boolean value) {
            gciSetBoolean(102, value);
        }
        /**
         * Position 103 is the last slot, consistent with the count of 104 attributes.
         */
        public String getRowArrangement() {
            return gciGetString(103);
        }
        public void setRowArrangement(String value) {
            gciSetString(103, value);
        }
        /**
         * Name keys for the settings; most are lower camel, but "ReadOnly", "WidthMode" and
         * "RowArrangement" start with a capital, so callers must copy the strings exactly.
         */
        public static final String READ_ONLY = "ReadOnly";
        public static final String COLUMN_SELECTION_ALLOWED = "columnSelectionAllowed";
        public static final String GLOBAL_SETTINGS_ALLOWED = "globalSettingsAllowed";
        public static final String SORT_ALLOWED = "sortAllowed";
        public static final String AGGREGATION_ALLOWED = "aggregationAllowed";
        public static final String SUBTOTALS_ALLOWED = "subtotalsAllowed";
        public static final String POPUP_DIALOG_SETTINGS = "popupDialogSettings";
        public static final String FIXED_TABLE_LAYOUT = "fixedTableLayout";
        public static final String SCROLLABLE_COL_COUNT = "scrollableColCount";
        public static final String CELL_WISE_READONLY = "cellWiseReadonly";
        public static final String DATA_CHECK = "dataCheck";
        public static final String APPL_FUNC_BUTTON = "applFuncButton";
        public static final String COLUMN_BUTTON = "columnButton";
        public static final String TOOLBAR_INSERT = "toolbarInsert";
        public static final String GROUPING_ALLOWED = "groupingAllowed";
        public static final String APPL_FUNC_INPUT = "applFuncInput";
        public static final String APPL_FUNC_DD = "applFuncDD";
        public static final String APPL_FUNC_LINK = "applFuncLink";
        public static final String END_OF_LIST = "endOfList";
        public static final String TOP_OF_LIST = "topOfList";
        public static final String EVENT_ENTER = "eventEnter";
        public static final String EVENT_AFTER_STD = "eventAfterStd";
        public static final String EVENT_BEFORE_STD = "eventBeforeStd";
        public static final String EVENT_LEAD_SELECTION = "eventLeadSelection";
        public static final String EVENT_DATA_CHECK = "eventDataCheck";
        public static final String EVENT_CLICK = "eventClick";
        public static final String EVENT_APPL_FUNCTION = "eventApplFunction";
        public static final String COLUMN_PROGRESS_BAR = "columnProgressBar";
        public static final String COLUMN_IMAGE = "columnImage";
        public static final String COLUMN_LINK_ACTION = "columnLinkAction";
        public static final String COLUMN_LINK_URL = "columnLinkURL";
        public static final String VISIBLE_ORIGINAL_DATA = "visibleOriginalData";
        public static final String CELL_DESIGN = "cellDesign";
        public static final String CELL_WISE_VISIBLE = "cellWiseVisible";
        public static final String EXPLANATION = "explanation";
        public static final String COLUMN_TRI_STATE_CHECKBOX = "columnTriStateCheckbox";
        public static final String COLUMN_VALUE_COMPARISON = "columnValueComparison";
        public static final String SELECTION_MODE = "selectionMode";
        public static final String RANDOM_TOOLBAR = "randomToolbar";
        public static final String NEXT_PREV_BUTTONS = "nextPrevButtons";
        public static final String ENABLE_WRAPPING = "enableWrapping";
        public static final String COLUMN_CAPTION = "columnCaption";
        public static final String ENABLED = "enabled";
        public static final String COLUMN_ORDER = "columnOrder";
        public static final String COLUMN_SELECTION = "columnSelection";
        public static final String EVENT_HEADER_CLICK = "eventHeaderClick";
        public static final String SAPICONS = "sapicons";
        public static final String GRAPHICS_ALLOWED = "graphicsAllowed";
        public static final String INPLACE_ALLOWED = "inplaceAllowed";
        public static final String PERSONALIZATION_ALLOWED = "personalizationAllowed";
        public static final String INITIAL_DISPLAY_TYPE = "initialDisplayType";
        public static final String EXPORT_ALLOWED = "exportAllowed";
        public static final String FILTER_ALLOWED = "filterAllowed";
        public static final String FIRST_SCROLLABLE_COL = "firstScrollableCol";
        public static final String RIGHT_FIXED_COLUMNS = "rightFixedColumns";
        public static final String LEFT_FIXED_COLUMNS = "leftFixedColumns";
        public static final String BROADCASTING_ALLOWED = "broadcastingAllowed";
        public static final String TOOLBAR_POPIN = "toolbarPopin";
        public static final String EMPTY_DATA = "emptyData";
        public static final String GROUPING_TABLE_ALLOWED = "groupingTableAllowed";
        public static final String COLUMN_WISE_READ_ONLY = "columnWiseReadOnly";
        public static final String SHOW_TITLE = "showTitle";
        public static final String GROUPING_TABLE_ENABLE_COUNTER = "groupingTableEnableCounter";
        public static final String DISPLAY_EMPTY_ROWS = "displayEmptyRows";
        /**
         * Starts with a capital, like "ReadOnly" and "RowArrangement".
         */
        public static final String WIDTH_MODE = "WidthMode";
        public static final String ROW_SELECTABLE = "rowSelectable";
        public static final String ENABLE_TABLE = "enableTable";
        public static final String ENABLE_TOOLBAR = "enableToolbar";
        public static final String TOOLBAR_VISIBLE = "toolbarVisible";
        public static final String CELL_ACTION = "cellAction";
        public static final String EVENT_CELL_ACTION = "eventCellAction";
        public static final String HIERARCHY = "hierarchy";
        public static final String MASTER_COLUMN = "masterColumn";
        public static final String SEMANTIC_COLOR = "semanticColor";
        public static final String EVENT_CHILDREN_LOAD = "eventChildrenLoad";
        public static final String CHILDREN_LOAD = "childrenLoad";
        public static final String APPEND_ALLOWED = "appendAllowed";
        public static final String DELETE_ALLOWED = "deleteAllowed";
        public static final String UNDOW_ALLOWED = "undowAllowed";
        public static final String INSERT_ALLOWED = "insertAllowed";
        public static final String CHECK_ALLOWED = "checkAllowed";
        public static final String SETTINGS_ALLOWED = "settingsAllowed";
        public static final String PRINT_ALLOWED = "printAllowed";
        public static final String APPL_FUNC_CHOICE = "applFuncChoice";
        public static final String MENU = "menu";
        public static final String EVENT_MENU = "eventMenu";
        public static final String OUTPLACE = "outplace";
        public static final String DISPLAY_ONLY_LIST = "displayOnlyList";
        public static final String COLUMN_GROUPING = "columnGrouping";
        public static final String BEX_ANALYZER_ALLOWED = "bexAnalyzerAllowed";
        public static final String EMPTY_ICONS = "emptyIcons";
        public static final String TITLE_BINDING = "titleBinding";
        public static final String PERSONALIZATION_MODE = "personalizationMode";
        public static final String COLUMN_TOGGLE = "columnToggle";
        public static final String EVENT_BEFORE_SERVICE = "eventBeforeService";
        public static final String CREATE_ROW_ENABLED = "createRowEnabled";
        public static final String COLUMN_H_ALIGN = "columnHAlign";
        public static final String VALIDATING_ACTION = "validatingAction";
        public static final String COLUMN_DROP_DOWN_BY_KEY = "columnDropDownByKey";
        public static final String GRAPHICS_TYPE = "graphicsType";
        public static final String COLUMN_WISE_CELL_ACTION = "columnWiseCellAction";
        public static final String INPUT_PROMPT = "inputPrompt";
        public static final String DISPLAY_AS_TEXT = "displayAsText";
        public static final String ROW_ARRANGEMENT = "RowArrangement";

    }


}
