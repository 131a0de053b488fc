/*
 * Describes the public component controller interface and the typed context tree behind it: a root
 * context node with a child Data node whose elements each hold six attributes. The factory methods
 * in IContextNode compare a node info by reference with the delegate's infoContext and infoData to
 * create the matching typed node or element, and the typed accessors cast on that basis. Attribute
 * values live in the base element by position, and the getters and setters fix that position for
 * each attribute.
 */
package com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVGroupingTableTest {
    // region Programming API

    /**
     * Returns a reference to the component API.
     * 
     * @return the component reference
     */
    public IWDComponent wdGetAPI();

    // endregion

    // region static context representation and accessor methods

    /**
     * Returns the static representation of the component controller's context.
     */
    public IContextNode wdGetContext();

    // endregion

    // region static context representation classes

    public static class IContextNode extends DataNode {
		private static final long serialVersionUID = -3068554939628104021L;

		IContextNode(InternalALVGroupingTableTest delegate, IGCINodeInfo info, Node parent) {
            super(info, parent);
            gen_delegate = delegate;
        }

        /**
         * Two infos are recognized, the root context and the Data child; an info object that is
         * neither, even if equal in content, is built by DataNode.
         */
        protected Node createNode(IGCINodeInfo info, Node parent, NodeElement element) {
            Node result;
            if (info == gen_delegate.infoContext) {
                result = new IContextNode(gen_delegate, info, parent);
            } else if (info == gen_delegate.infoData) {
                result = new IDataNode(gen_delegate, info, parent);
            } else {
                result = super.createNode(info, parent, element);
            }
            return result;
        }

        /**
         * Element creation follows the same identity checks, so Data node elements come back as
         * IDataElement.
         */
        protected NodeElement doCreateElement(IGCINodeInfo info, Object rep) {
            NodeElement result;
            if (info == gen_delegate.infoContext) {
                result = new IContextElement(gen_delegate, info);
            } else if (info == gen_delegate.infoData) {
                result = new IDataElement(gen_delegate, info);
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
            return this.getContext();
        }

        public IContextElement createContextElement() {
            return (IContextElement) createElement();
        }

        public IContextElement createAndAddContextElement() {
            return (IContextElement) createAndAddElement();
        }

        /**
         * Null binds an empty list, leaving the node with no elements; any other element becomes
         * the node's single element.
         */
        public void bind(IContextElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IContextElement currentContextElement() {
            return (IContextElement) getCurrentElement();
        }

        /**
         * Looks up the child node by the delegate's infoData, which createNode turned into an
         * IDataNode.
         */
        public IDataNode nodeData() {
            return (IDataNode) getChildNode(gen_delegate.infoData);
        }

        /**
         * Returns the current element of the Data child, going through nodeData on each call.
         */
        public IDataElement currentDataElement() {
            return (IDataElement) nodeData().getCurrentElement();
        }

        /**
         * Calls doCreateElement directly with infoData, so the new element is typed but not added
         * to the Data node; use createAndAddDataElement to add one.
         */
        public IDataElement createDataElement() {
            return (IDataElement) doCreateElement(gen_delegate.infoData, null);
        }

        public IDataElement createAndAddDataElement() {
            return (IDataElement) nodeData().createAndAddElement();
        }

        private InternalALVGroupingTableTest gen_delegate;
    }

    public static class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = 8967214913878462014L;

		IContextElement(InternalALVGroupingTableTest delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }

        private InternalALVGroupingTableTest gen_delegate;
    }

    /**
     * Typed view of the Data child node; its accessors cast the base node's elements to
     * IDataElement.
     */
    public static class IDataNode extends DataNode {
		private static final long serialVersionUID = -6439731629272431259L;

		IDataNode(InternalALVGroupingTableTest delegate, IGCINodeInfo info, Node parent) {
            super(info, parent);
            gen_delegate = delegate;
        }

        public IDataElement createDataElement() {
            return (IDataElement) createElement();
        }

        public IDataElement createAndAddDataElement() {
            return (IDataElement) createAndAddElement();
        }

        /**
         * As in the root node, null binds an empty list, otherwise a single-element list.
         */
        public void bind(IDataElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IDataElement currentDataElement() {
            return (IDataElement) getCurrentElement();
        }

        public IDataElement getDataElementAt(int index) {
            return (IDataElement) getElementAt(index);
        }

        private InternalALVGroupingTableTest gen_delegate;
    }

    public static class IDataElement extends DataNodeElement {
		private static final long serialVersionUID = 2317129684323144708L;

		IDataElement(InternalALVGroupingTableTest delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }

        /**
         * Each attribute is stored by position: first name 0, last name 1, age 2, position 3,
         * image 4, rating 5, in the order of the name constants below; changing one index without
         * the others mixes up attributes.
         */
        public String getFirstName() {
            return this.gciGetString(0);
        }

        public void setFirstName(String firstName) {
            this.gciSetString(0, firstName);
        }

        public String getLastName() {
            return this.gciGetString(1);
        }

        public void setLastName(String lastName) {
            this.gciSetString(1, lastName);
        }

        /**
         * Age and rating use the int accessors, so they hold primitive values rather than strings.
         */
        public int getAge() {
            return this.gciGetInt(2);
        }

        public void setAge(int age) {
            this.gciSetInt(2, age);
        }

        public String getPosition() {
            return this.gciGetString(3);
        }

        public void setPosition(String position) {
            this.gciSetString(3, position);
        }

        public String getImage() {
            return this.gciGetString(4);
        }

        public void setImage(String image) {
            this.gciSetString(4, image);
        }

        public int getRating() {
            return this.gciGetInt(5);
        }

        public void setRating(int rating) {
            this.gciSetInt(5, rating);
        }

        private InternalALVGroupingTableTest gen_delegate;

        /**
         * The constants list the attribute names in the same order as the positions used above.
         */
        public final static String FIRST_NAME = "FirstName";

        public final static String LAST_NAME = "LastName";

        public final static String AGE = "Age";

        public final static String POSITION = "Position";

        public final static String IMAGE = "Image";

        public final static String RATING = "Rating";
    }

    // endregion
}
