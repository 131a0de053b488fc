package com.sap.bi.alv.examples.alvgrouping.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;

/**
 * Public view of component ALVGrouping. The context root has one typed child node, Data, whose
 * elements carry eight attributes.
 */
public interface IPublicALVGrouping
{

    /**
     * Access to the component API.
     * 
     * @return the instance of the component
     */

    public IWDComponent wdGetAPI();

    /**
     * Accesses the context of the controller
     * 
     * @return the instance of the context
     */

    public IContextNode wdGetContext();

    /**
     * Root node of the component context. Its factory overrides map two node infos, infoContext
     * and infoData, to typed classes. Every cast to IContextNode, IDataNode, IContextElement or
     * IDataElement below depends on this mapping.
     */
    static public class IContextNode extends DataNode
    {
        private InternalALVGrouping gen_delegate;
        private static final long   serialVersionUID = -1947167463135092953L;

        IContextNode(InternalALVGrouping delegate, IGCINodeInfo nodeinfo, Node parentNode)
        {
            super(nodeinfo, parentNode);
            gen_delegate = delegate;
        }

        protected Node createNode(IGCINodeInfo nodeinfo, Node parent, NodeElement parentElement)
        {
            // Both checks compare by identity. Only these exact info instances get the typed
            // classes, and any other info falls back to DataNode.
            if (nodeinfo == gen_delegate.infoContext)
            {
                return new IContextNode(gen_delegate, nodeinfo, parent);
            }
            if (nodeinfo == gen_delegate.infoData)
            {
                // Data child nodes are created as IDataNode here, which is what nodeData casts to.
                return new IDataNode(gen_delegate, nodeinfo, parent);
            }

            return super.createNode(nodeinfo, parent, parentElement);
        }

        protected NodeElement doCreateElement(IGCINodeInfo nodeinfo, Object reference)
        {
            if (nodeinfo == gen_delegate.infoContext)
            {
                return new IContextElement(gen_delegate, nodeinfo);
            }
            // Elements for infoData become IDataElement. createDataElement on this root calls this
            // method directly.
            if (nodeinfo == gen_delegate.infoData)
            {
                return new IDataElement(gen_delegate, nodeinfo);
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
        /**
         * Returns the child node Data.
         */
        public IDataNode nodeData()
        {
            // Looks up the child by the infoData instance. The cast holds because createNode
            // returns IDataNode for that info.
            return (IDataNode) getChildNode(gen_delegate.infoData);
        }

        /**
         * Direct access to the current data context element
         * 
         * @return interface to the element
         */
        public IDataElement currentDataElement()
        {
            // Calls nodeData on every call, so it always reads the Data node currently attached to
            // this root.
            return (IDataElement) nodeData().getCurrentElement();
        }
        /**
         * Dynamically creates a new data context element
         * 
         * @return interface to the element
         */
        public IDataElement createDataElement()
        {
            // Builds the element through this root's factory with a null reference. The element is
            // not added to the Data node; use createAndAddDataElement for that.
            return (IDataElement) doCreateElement(gen_delegate.infoData, null);
        }
        /**
         * Dynamically creates a new data context element and adds it to the node
         * 
         * @return interface to the element
         */
        public IDataElement createAndAddDataElement()
        {
            // The element is added to the Data child node, not to this root.
            return (IDataElement) nodeData().createAndAddElement();
        }
    }

    static public class IContextElement extends DataNodeElement
    {
        private InternalALVGrouping gen_delegate;
        private static final long   serialVersionUID = 9168017657585917182L;

        IContextElement(InternalALVGrouping delegate, IGCINodeInfo nodeinfo)
        {
            super(nodeinfo);
            gen_delegate = delegate;
        }

    }

    /**
     * Typed node for Data. It has no element factory of its own, so the casts below assume its
     * elements are IDataElement instances.
     */
    static public class IDataNode extends DataNode
    {
        private InternalALVGrouping gen_delegate;
        private static final long   serialVersionUID = 4719004107961187970L;

        IDataNode(InternalALVGrouping delegate, IGCINodeInfo nodeinfo, Node parentNode)
        {
            super(nodeinfo, parentNode);
            gen_delegate = delegate;
        }

        /**
         * Creates a new element that is not yet added to the node.
         * 
         * @return the created element
         */
        public IDataElement createDataElement()
        {
            return (IDataElement) createElement();
        }
        /**
         * Creates a new element and adds it to the node.
         * 
         * @return the created element
         */
        public IDataElement createAndAddDataElement()
        {
            return (IDataElement) createAndAddElement();
        }
        /**
         * Binds the node to the supplied element, or to no element if it is null.
         * 
         * @param element the element to bind
         */
        public void bind(IDataElement element)
        {
            // A null element binds an empty list and clears the node. Otherwise the node holds
            // exactly this one element.
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }
        /**
         * Gets the current element
         * 
         * @return the current element
         */
        public IDataElement currentDataElement()
        {
            return (IDataElement) getCurrentElement();
        }
        /**
         * Gets the element for the given index
         * 
         * @param index index of the requested element
         * @return the requested element
         */
        public IDataElement getDataElementAt(int index)
        {
            // The index is passed through unchecked. Range handling is left to getElementAt.
            return (IDataElement) getElementAt(index);
        }
    }

    /**
     * Each attribute is stored by position, from 0 (Name) to 7 (Married). Every getter and its
     * setter must use the same index, in the order of the name constants below. For example,
     * Salary is read and written at 3.
     */
    static public class IDataElement extends DataNodeElement
    {
        private InternalALVGrouping gen_delegate;
        private static final long   serialVersionUID = 3438517160816156148L;

        /**
         * Attribute names, declared in the same order as the positional indices used by the
         * accessors.
         */
        public static final String  NAME             = "Name";
        public static final String  FIRST_NAME       = "FirstName";
        public static final String  BIRTHDAY         = "Birthday";
        public static final String  SALARY           = "Salary";
        public static final String  CURRENCY         = "Currency";
        public static final String  RESIDENCE        = "Residence";
        public static final String  GENDER           = "Gender";
        public static final String  MARRIED          = "Married";

        IDataElement(InternalALVGrouping delegate, IGCINodeInfo nodeinfo)
        {
            super(nodeinfo);
            gen_delegate = delegate;
        }

        /**
         * Typical plain string attribute.
         * 
         * @return the current value of the attribute
         */
        public String getName()
        {
            // Index 0 holds Name; setName writes the same slot.
            return gciGetString(0);
        }
        /**
         * Sets the given value to the attribute Name.
         * 
         * @param value the new value of the attribute
         */
        public void setName(String value)
        {
            gciSetString(0, value);
        }
        /**
         * Typical plain string attribute.
         * 
         * @return the current value of the attribute
         */
        public String getFirstName()
        {
            // Index 1 holds FirstName.
            return gciGetString(1);
        }
        /**
         * Sets the given value to the attribute FirstName.
         * 
         * @param value the new value of the attribute
         */
        public void setFirstName(String value)
        {
            gciSetString(1, value);
        }
        /**
         * Typical attribute with signature java.sql.Date.
         * 
         * @return the current value of the attribute
         */
        public Date getBirthday()
        {
            // Index 2 holds Birthday. The cast throws ClassCastException if that slot holds
            // anything other than java.sql.Date.
            return (Date) gciGetObject(2);
        }
        /**
         * Sets the given value to the attribute Birthday.
         * 
         * @param value the new value of the attribute
         */
        public void setBirthday(Date value)
        {
            gciSetObject(2, value);
        }
        /**
         * Typical attribute with signature java.math.BigDecimal.
         * 
         * @return the current value of the attribute
         */
        public BigDecimal getSalary()
        {
            // Index 3 holds Salary as BigDecimal. Its currency is kept separately as a String at
            // index 4, and nothing here ties the two together.
            return (BigDecimal) gciGetObject(3);
        }
        /**
         * Sets the given value to the attribute Salary.
         * 
         * @param value the new value of the attribute
         */
        public void setSalary(BigDecimal value)
        {
            gciSetObject(3, value);
        }
        /**
         * Typical plain string attribute.
         * 
         * @return the current value of the attribute
         */
        public String getCurrency()
        {
            // Index 4 holds Currency.
            return gciGetString(4);
        }
        /**
         * Sets the given value to the attribute Currency.
         * 
         * @param value the new value of the attribute
         */
        public void setCurrency(String value)
        {
            gciSetString(4, value);
        }
        /**
         * Typical plain string attribute.
         * 
         * @return the current value of the attribute
         */
        public String getResidence()
        {
            // Index 5 holds Residence.
            return gciGetString(5);
        }
        /**
         * Sets the given value to the attribute Residence.
         * 
         * @param value the new value of the attribute
         */
        public void setResidence(String value)
        {
            gciSetString(5, value);
        }
        /**
         * Typical plain string attribute.
         * 
         * @return the current value of the attribute
         */
        public String getGender()
        {
            // Index 6 holds Gender as a plain String; no set of allowed values is checked here.
            return gciGetString(6);
        }
        /**
         * Sets the given value to the attribute Gender.
         * 
         * @param value the new value of the attribute
         */
        public void setGender(String value)
        {
            gciSetString(6, value);
        }
        /**
         * Typical attribute with boolean signature.
         * 
         * @return the current value of the attribute
         */
        public boolean getMarried()
        {
            // Index 7 holds Married as a primitive boolean, so this attribute cannot be set to
            // null through setMarried.
            return gciGetBoolean(7);
        }
        /**
         * Sets the given value to the attribute Married.
         * 
         * @param value the new value of the attribute
         */
        public void setMarried(boolean value)
        {
            gciSetBoolean(7, value);
        }
    }

}
