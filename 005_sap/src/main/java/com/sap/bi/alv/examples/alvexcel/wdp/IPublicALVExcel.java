/*
 * Defines the component controller's context in typed form: a root node with a child Data node
 * whose elements are rows of eight attributes, from name and birthday to salary, currency and a
 * married flag. The root node's creation overrides choose the typed node and element classes by
 * comparing node info with the controller's infoContext and infoData. Each IDataElement accessor
 * reads or writes its attribute by a fixed position, so those positions must match the attribute
 * order in infoData.
 */
package com.sap.bi.alv.examples.alvexcel.wdp;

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

public abstract interface IPublicALVExcel
{
  public abstract IWDComponent wdGetAPI();

  public abstract IContextNode wdGetContext();

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -6232359216927194731L;
    /**
     * Supplies the node infos used to map node info to the typed classes and to find the Data
     * child.
     */
    private InternalALVExcel gen_delegate;

    IContextNode(InternalALVExcel controller, IGCINodeInfo info, Node parentNode) { super(info, parentNode);
      this.gen_delegate = controller;
    }

    protected Node createNode(IGCINodeInfo info, Node parentNode, NodeElement parentElement)
    {
      // These are identity comparisons: only the exact infoContext and infoData objects produce
      // typed nodes, and any other info gets the default DataNode.
      if (info == this.gen_delegate.infoContext) return new IContextNode(this.gen_delegate, info, parentNode);
      if (info == this.gen_delegate.infoData) return new IPublicALVExcel.IDataNode(this.gen_delegate, info, parentNode);
      return super.createNode(info, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo info, Object rowKey)
    {
      if (info == this.gen_delegate.infoContext) return new IPublicALVExcel.IContextElement(this.gen_delegate, info);
      // An element created for infoData is an IDataElement, which is the type the Data helpers
      // below cast to.
      if (info == this.gen_delegate.infoData) return new IPublicALVExcel.IDataElement(this.gen_delegate, info);
      return super.doCreateElement(info, rowKey);
    }

    public IWDContext wdGetAPI() {
      return getContext();
    }

    public IPublicALVExcel.IContextElement createContextElement()
    {
      return (IPublicALVExcel.IContextElement)createElement();
    }

    public IPublicALVExcel.IContextElement createAndAddContextElement()
    {
      return (IPublicALVExcel.IContextElement)createAndAddElement();
    }

    public void bind(IPublicALVExcel.IContextElement element)
    {
      // A null argument empties the root node; a non-null element becomes its only element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPublicALVExcel.IContextElement currentContextElement()
    {
      return (IPublicALVExcel.IContextElement)getCurrentElement();
    }

    public IPublicALVExcel.IDataNode nodeData()
    {
      // The cast holds because createNode above builds nodes for infoData as IDataNode.
      return (IPublicALVExcel.IDataNode)getChildNode(this.gen_delegate.infoData);
    }

    public IPublicALVExcel.IDataElement currentDataElement()
    {
      return (IPublicALVExcel.IDataElement)nodeData().getCurrentElement();
    }

    public IPublicALVExcel.IDataElement createDataElement()
    {
      // Builds an element for infoData with a null row key but does not add it, so it is not yet
      // in the Data node; createAndAddDataElement is the variant that adds it.
      return (IPublicALVExcel.IDataElement)doCreateElement(this.gen_delegate.infoData, null);
    }

    public IPublicALVExcel.IDataElement createAndAddDataElement()
    {
      // Creates the element through the Data child and appends it there in one step.
      return (IPublicALVExcel.IDataElement)nodeData().createAndAddElement();
    }
  }

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 489498103340127072L;
    private InternalALVExcel gen_delegate;

    IContextElement(InternalALVExcel controller, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = controller;
    }
  }

  public static class IDataNode extends DataNode
  {
    private static final long serialVersionUID = -3872612797625040301L;
    private InternalALVExcel gen_delegate;

    IDataNode(InternalALVExcel controller, IGCINodeInfo info, Node parentNode) { super(info, parentNode);
      this.gen_delegate = controller;
    }

    public IPublicALVExcel.IDataElement createDataElement() {
      return (IPublicALVExcel.IDataElement)createElement();
    }

    public IPublicALVExcel.IDataElement createAndAddDataElement()
    {
      return (IPublicALVExcel.IDataElement)createAndAddElement();
    }

    public void bind(IPublicALVExcel.IDataElement element)
    {
      // Follows the same rule as the root bind: null clears the Data node, otherwise the node
      // holds only this element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPublicALVExcel.IDataElement currentDataElement()
    {
      return (IPublicALVExcel.IDataElement)getCurrentElement();
    }

    public IPublicALVExcel.IDataElement getDataElementAt(int index)
    {
      // Reads the element at a zero-based position in the node's element list.
      return (IPublicALVExcel.IDataElement)getElementAt(index);
    }
  }

  public static class IDataElement extends DataNodeElement
  {
    private static final long serialVersionUID = -846674592939376081L;
    private InternalALVExcel gen_delegate;
    /**
     * Attribute names of the Data node, for access by name; the typed accessors below use
     * positions 0 to 7 in this same order.
     */
    public static final String NAME = "Name";
    public static final String FIRST_NAME = "FirstName";
    public static final String BIRTHDAY = "Birthday";
    public static final String SALARY = "Salary";
    public static final String CURRENCY = "Currency";
    public static final String RESIDENCE = "Residence";
    public static final String GENDER = "Gender";
    public static final String MARRIED = "Married";

    IDataElement(InternalALVExcel controller, IGCINodeInfo info) { super(info);
      this.gen_delegate = controller;
    }

    public String getName()
    {
      // Position 0 is Name, and the other attributes follow: 1 FirstName, 2 Birthday, 3 Salary, 4
      // Currency, 5 Residence, 6 Gender, 7 Married.
      return gciGetString(0);
    }

    public void setName(String value)
    {
      gciSetString(0, value);
    }

    public String getFirstName()
    {
      return gciGetString(1);
    }

    public void setFirstName(String value)
    {
      gciSetString(1, value);
    }

    public Date getBirthday()
    {
      // Birthday and Salary are stored as objects and cast when read, so a value of another type
      // at that position fails with a ClassCastException.
      return (Date)gciGetObject(2);
    }

    public void setBirthday(Date value)
    {
      gciSetObject(2, value);
    }

    public BigDecimal getSalary()
    {
      return (BigDecimal)gciGetObject(3);
    }

    public void setSalary(BigDecimal value)
    {
      gciSetObject(3, value);
    }

    public String getCurrency()
    {
      return gciGetString(4);
    }

    public void setCurrency(String value)
    {
      gciSetString(4, value);
    }

    public String getResidence()
    {
      return gciGetString(5);
    }

    public void setResidence(String value)
    {
      gciSetString(5, value);
    }

    public String getGender()
    {
      return gciGetString(6);
    }

    public void setGender(String value)
    {
      gciSetString(6, value);
    }

    public boolean getMarried()
    {
      // Married is a primitive boolean, so unlike the object-typed attributes it has no null
      // state.
      return gciGetBoolean(7);
    }

    public void setMarried(boolean value)
    {
      gciSetBoolean(7, value);
    }
  }
}
