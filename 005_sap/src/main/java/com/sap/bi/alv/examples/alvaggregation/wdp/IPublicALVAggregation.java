/*
 * Public API of the component controller, built on a two-level context: a single root Context node
 * whose child Data node holds many person records. The root node's factory overrides turn node
 * infos matching the controller's infoContext and infoData into the typed node and element classes
 * below. Each typed accessor casts on that basis. IDataElement reads and writes its nine
 * attributes by position, so those positions have to follow the attribute order the controller
 * declares for infoData.
 */
package com.sap.bi.alv.examples.alvaggregation.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVAggregation {
    public IWDComponent wdGetAPI();

    public IContextNode wdGetContext();

    /**
     * Root node typed against the controller it was built for; that controller's info fields
     * decide which nodes and elements get typed subclasses.
     */
    public static class IContextNode extends DataNode {
        private static final long serialVersionUID = 2664045504931372836L;
        private InternalALVAggregation gen_delegate;

        IContextNode(InternalALVAggregation gen_controller, IGCINodeInfo nodeInfo, Node parentNode) {
            super(nodeInfo, parentNode);
            gen_delegate = gen_controller;
        }

        /**
         * The checks run in order and compare by reference. The root info yields IContextNode and
         * the Data info yields IDataNode; any other node info, for example one from another
         * controller, gets the default node.
         */
        protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextNode(gen_delegate, nodeInfo, parentNode);
            } else if (nodeInfo == gen_delegate.infoData) {
                return new IDataNode(gen_delegate, nodeInfo, parentNode);
            } else {
                return super.createNode(nodeInfo, parentNode, parentElement);
            }
        }

        /**
         * Mirrors createNode for elements, so elements of Data are IDataElement and the casts in
         * the data accessors below hold.
         */
        protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object impl) {
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextElement(gen_delegate, nodeInfo);
            } else if (nodeInfo == gen_delegate.infoData) {
                return new IDataElement(gen_delegate, nodeInfo);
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
         * A null element is mapped to an empty list and any other to a one-element list before the
         * collection form of bind.
         */
        public void bind(IContextElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IContextElement currentContextElement() {
            return (IContextElement) getCurrentElement();
        }
        /**
         * Looks up the child built for infoData; the cast holds because createNode makes that
         * child an IDataNode.
         */
        public IDataNode nodeData() {
            return (IDataNode) getChildNode(gen_delegate.infoData);
        }

        public IDataElement currentDataElement() {
            return (IDataElement) nodeData().getCurrentElement();
        }

        /**
         * Builds an element straight from the factory for Data, without going through the Data
         * node or adding it there. By contrast, createAndAddDataElement goes through nodeData and
         * adds the element to it.
         */
        public IDataElement createDataElement() {
            return (IDataElement) doCreateElement(gen_delegate.infoData, null);
        }

        public IDataElement createAndAddDataElement() {
            return (IDataElement) nodeData().createAndAddElement();
        }

    }

    public static class IContextElement extends DataNodeElement {
        private static final long serialVersionUID = 8910383792482424286L;
        private InternalALVAggregation gen_delegate;

        IContextElement(InternalALVAggregation gen_controller, IGCINodeInfo info) {
            super(info);
            gen_delegate = gen_controller;
        }
    }

    /**
     * Typed view of the Data node, whose cardinality allows many elements.
     */
    public static class IDataNode extends DataNode {
        private static final long serialVersionUID = -1380632183344927945L;
        private InternalALVAggregation gen_delegate;

        IDataNode(InternalALVAggregation gen_controller, IGCINodeInfo nodeInfo, Node parentNode) {
            super(nodeInfo, parentNode);
            gen_delegate = gen_controller;
        }

        public IDataElement createDataElement() {
            return (IDataElement) createElement();
        }

        public IDataElement createAndAddDataElement() {
            return (IDataElement) createAndAddElement();
        }

        public void bind(IDataElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IDataElement currentDataElement() {
            return (IDataElement) getCurrentElement();
        }

        public IDataElement getDataElementAt(int i) {
            return (IDataElement) getElementAt(i);
        }
    }

    /**
     * One person record. Getters and setters address attributes by position: 0 Name, 1 FirstName,
     * 2 Birthday, 3 Salary, 4 Currency, 5 Residence, 6 Gender, 7 Married, 8 Weight. This is the
     * same order as the attribute array of infoData in the controller.
     */
    public static class IDataElement extends DataNodeElement {
        private static final long serialVersionUID = 8049730125686009334L;
        private InternalALVAggregation gen_delegate;

        IDataElement(InternalALVAggregation gen_controller, IGCINodeInfo info) {
            super(info);
            gen_delegate = gen_controller;
        }

        public java.lang.String getName() {
            return gciGetString(0);
        }

        public void setName(java.lang.String value) {
            gciSetString(0, value);
        }

        public java.lang.String getFirstName() {
            return gciGetString(1);
        }

        public void setFirstName(java.lang.String value) {
            gciSetString(1, value);
        }

        /**
         * Date and decimal attributes are stored as objects and cast on read, so Birthday comes
         * back as java.sql.Date and Salary and Weight as BigDecimal.
         */
        public java.sql.Date getBirthday() {
            return (java.sql.Date) gciGetObject(2);
        }

        public void setBirthday(java.sql.Date value) {
            gciSetObject(2, value);
        }

        /**
         * Salary holds only the amount; its currency code is the separate string at position 4.
         */
        public java.math.BigDecimal getSalary() {
            return (java.math.BigDecimal) gciGetObject(3);
        }

        public void setSalary(java.math.BigDecimal value) {
            gciSetObject(3, value);
        }

        public java.lang.String getCurrency() {
            return gciGetString(4);
        }

        public void setCurrency(java.lang.String value) {
            gciSetString(4, value);
        }

        public java.lang.String getResidence() {
            return gciGetString(5);
        }

        public void setResidence(java.lang.String value) {
            gciSetString(5, value);
        }

        public java.lang.String getGender() {
            return gciGetString(6);
        }

        public void setGender(java.lang.String value) {
            gciSetString(6, value);
        }

        /**
         * Married is the only boolean attribute and uses the primitive boolean accessors instead
         * of object storage.
         */
        public boolean getMarried() {
            return gciGetBoolean(7);
        }

        public void setMarried(boolean value) {
            gciSetBoolean(7, value);
        }

        public java.math.BigDecimal getWeight() {
            return (java.math.BigDecimal) gciGetObject(8);
        }

        public void setWeight(java.math.BigDecimal value) {
            gciSetObject(8, value);
        }

        /**
         * Attribute names as strings, matching the names passed to GCIContext.createAttribute for
         * infoData.
         */
        public static final java.lang.String NAME = "Name";

        public static final java.lang.String FIRST_NAME = "FirstName";

        public static final java.lang.String BIRTHDAY = "Birthday";

        public static final java.lang.String SALARY = "Salary";

        public static final java.lang.String CURRENCY = "Currency";

        public static final java.lang.String RESIDENCE = "Residence";

        public static final java.lang.String GENDER = "Gender";

        public static final java.lang.String MARRIED = "Married";

        public static final java.lang.String WEIGHT = "Weight";

    }

}
