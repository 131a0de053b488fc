/*
 * Defines the component's public interface and the typed context classes behind it. The root
 * context node holds a Data child node whose elements carry nine person attributes. Each Data
 * element owns its own MetaData child node, which has a single row-selectable flag. The root's
 * factories compare node metadata by identity with the delegate's infoContext, infoData and
 * infoMetaData to build the matching typed node or element, and the typed accessors cast what the
 * base classes return. The root's MetaData shortcuts walk from the root to the Data node, its
 * current element and that element's MetaData node. They yield null when a step is missing, or
 * throw when an element must be created.
 */
package com.sap.bi.alv.examples.alvsimple.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;

public abstract interface IPublicALVSimple
{
  public abstract IWDComponent wdGetAPI();

  public abstract IContextNode wdGetContext();

  public static class IMetaDataElement extends DataNodeElement
  {
    private static final long serialVersionUID = -1826635916043721369L;
    private InternalALVSimple gen_delegate;
    /**
     * Attribute name of the flag that getRowSelectable and setRowSelectable store at position 0.
     */
    public static final String ROW_SELECTABLE = "RowSelectable";

    IMetaDataElement(InternalALVSimple delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }

    public boolean getRowSelectable()
    {
      return gciGetBoolean(0);
    }

    public void setRowSelectable(boolean value)
    {
      gciSetBoolean(0, value);
    }
  }

  public static class IMetaDataNode extends DataNode
  {
    private static final long serialVersionUID = -3603291400523645005L;
    private InternalALVSimple gen_delegate;

    IMetaDataNode(InternalALVSimple delegate, IGCINodeInfo nodeInfo, NodeElement parentElement)
    {
      super(nodeInfo, parentElement);
      this.gen_delegate = delegate;
    }

    /**
     * A MetaData node is built per Data element, so these create and bind calls act on the
     * MetaData of one row only.
     */
    public IPublicALVSimple.IMetaDataElement createMetaDataElement() {
      return (IPublicALVSimple.IMetaDataElement)createElement();
    }

    public IPublicALVSimple.IMetaDataElement createAndAddMetaDataElement() {
      return (IPublicALVSimple.IMetaDataElement)createAndAddElement();
    }

    public void bind(IPublicALVSimple.IMetaDataElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPublicALVSimple.IMetaDataElement currentMetaDataElement() {
      return (IPublicALVSimple.IMetaDataElement)getCurrentElement();
    }
  }

  public static class IDataElement extends DataNodeElement
  {
    private static final long serialVersionUID = 469659227171397984L;
    private InternalALVSimple gen_delegate;
    /**
     * Attribute names. The accessors below use positions 0 to 8 in the same order as these names
     * are listed, from Name at 0 through Weight at 8.
     */
    public static final String NAME = "Name";
    public static final String FIRST_NAME = "FirstName";
    public static final String BIRTHDAY = "Birthday";
    public static final String SALARY = "Salary";
    public static final String CURRENCY = "Currency";
    public static final String RESIDENCE = "Residence";
    public static final String GENDER = "Gender";
    public static final String MARRIED = "Married";
    public static final String WEIGHT = "Weight";

    IDataElement(InternalALVSimple delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }

    /**
     * Looks up this element's own MetaData child by the delegate's infoMetaData, so each Data
     * element has a separate MetaData node.
     */
    public IPublicALVSimple.IMetaDataNode nodeMetaData()
    {
      return (IPublicALVSimple.IMetaDataNode)wdGetChildNode(this.gen_delegate.infoMetaData);
    }

    /**
     * There is no null check here: if nodeMetaData returns null, calling getCurrentElement on it
     * throws NullPointerException.
     */
    public IPublicALVSimple.IMetaDataElement currentMetaDataElement() {
      return (IPublicALVSimple.IMetaDataElement)nodeMetaData().getCurrentElement();
    }

    public String getName() {
      return gciGetString(0);
    }

    public void setName(String value) {
      gciSetString(0, value);
    }

    public String getFirstName() {
      return gciGetString(1);
    }

    public void setFirstName(String value) {
      gciSetString(1, value);
    }

    /**
     * Read as a generic object and cast to java.sql.Date, so position 2 must hold a java.sql.Date
     * or null.
     */
    public Date getBirthday() {
      return (Date)gciGetObject(2);
    }

    public void setBirthday(Date value) {
      gciSetObject(2, value);
    }

    /**
     * Salary, like Weight at position 8, is a BigDecimal kept as a generic object and cast on
     * read.
     */
    public BigDecimal getSalary() {
      return (BigDecimal)gciGetObject(3);
    }

    public void setSalary(BigDecimal value) {
      gciSetObject(3, value);
    }

    public String getCurrency() {
      return gciGetString(4);
    }

    public void setCurrency(String value) {
      gciSetString(4, value);
    }

    public String getResidence() {
      return gciGetString(5);
    }

    public void setResidence(String value) {
      gciSetString(5, value);
    }

    public String getGender() {
      return gciGetString(6);
    }

    public void setGender(String value) {
      gciSetString(6, value);
    }

    /**
     * Married is stored as a primitive boolean at position 7, not as an object.
     */
    public boolean getMarried() {
      return gciGetBoolean(7);
    }

    public void setMarried(boolean value) {
      gciSetBoolean(7, value);
    }

    public BigDecimal getWeight() {
      return (BigDecimal)gciGetObject(8);
    }

    public void setWeight(BigDecimal value) {
      gciSetObject(8, value);
    }
  }

  public static class IDataNode extends DataNode
  {
    private static final long serialVersionUID = 3524457491767662348L;
    private InternalALVSimple gen_delegate;

    IDataNode(InternalALVSimple delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public IPublicALVSimple.IDataElement createDataElement() {
      return (IPublicALVSimple.IDataElement)createElement();
    }

    public IPublicALVSimple.IDataElement createAndAddDataElement() {
      return (IPublicALVSimple.IDataElement)createAndAddElement();
    }

    /**
     * A null element binds an empty list instead of a list holding null.
     */
    public void bind(IPublicALVSimple.IDataElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPublicALVSimple.IDataElement currentDataElement() {
      return (IPublicALVSimple.IDataElement)getCurrentElement();
    }

    public IPublicALVSimple.IDataElement getDataElementAt(int index) {
      return (IPublicALVSimple.IDataElement)getElementAt(index);
    }

    /**
     * Resolves the MetaData node of the current Data element, or returns null when the node has no
     * current element.
     */
    public IPublicALVSimple.IMetaDataNode nodeMetaData() {
      IPublicALVSimple.IDataElement element = currentDataElement();
      return element != null ? element.nodeMetaData() : null;
    }

    /**
     * Does the same lookup for the element at index i, and returns null when getElementAt yields
     * null for that index.
     */
    public IPublicALVSimple.IMetaDataNode nodeMetaData(int i) {
      IPublicALVSimple.IDataElement element = (IPublicALVSimple.IDataElement)getElementAt(i);
      return element != null ? element.nodeMetaData() : null;
    }
  }

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -2387516468789265541L;
    private InternalALVSimple gen_delegate;

    IContextElement(InternalALVSimple delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }
  }

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -4916025391797017635L;
    private InternalALVSimple gen_delegate;

    IContextNode(InternalALVSimple delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // Each branch compares metadata by identity. Context and Data nodes are built from
      // parentNode, while MetaData nodes are built from parentElement because each one belongs to
      // a single Data element.
      if (nodeInfo == this.gen_delegate.infoContext)
        return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == this.gen_delegate.infoData)
        return new IDataNode(this.gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == this.gen_delegate.infoMetaData) {
        return new IMetaDataNode(this.gen_delegate, nodeInfo, parentElement);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      // Picks the typed element class that matches the metadata; any other metadata falls through
      // to the base element factory.
      if (nodeInfo == this.gen_delegate.infoContext)
        return new IContextElement(this.gen_delegate, nodeInfo);
      if (nodeInfo == this.gen_delegate.infoData)
        return new IDataElement(this.gen_delegate, nodeInfo);
      if (nodeInfo == this.gen_delegate.infoMetaData) {
        return new IMetaDataElement(this.gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IPublicALVSimple.IContextElement createContextElement() {
      return (IPublicALVSimple.IContextElement)createElement();
    }

    public IPublicALVSimple.IContextElement createAndAddContextElement() {
      return (IPublicALVSimple.IContextElement)createAndAddElement();
    }

    public void bind(IPublicALVSimple.IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPublicALVSimple.IContextElement currentContextElement() {
      return (IPublicALVSimple.IContextElement)getCurrentElement();
    }

    public IPublicALVSimple.IDataNode nodeData() {
      // Data is a direct child of the root and is looked up by the delegate's infoData.
      return (IPublicALVSimple.IDataNode)getChildNode(this.gen_delegate.infoData);
    }

    public IPublicALVSimple.IDataElement currentDataElement() {
      // nodeData is called without a null check, so a missing Data node surfaces as a
      // NullPointerException.
      return (IPublicALVSimple.IDataElement)nodeData().getCurrentElement();
    }

    public IPublicALVSimple.IDataElement createDataElement() {
      // Builds the element straight from the factory, using infoData and a null reference. Unlike
      // createAndAddDataElement, this code does not add the element to the Data node.
      return (IPublicALVSimple.IDataElement)doCreateElement(this.gen_delegate.infoData, null);
    }

    public IPublicALVSimple.IDataElement createAndAddDataElement() {
      return (IPublicALVSimple.IDataElement)nodeData().createAndAddElement();
    }

    /**
     * Walks from the root to the Data node and then to its current element's MetaData node. A
     * missing Data node or a missing current Data element both give null.
     */
    public IPublicALVSimple.IMetaDataNode nodeMetaData()
    {
      IPublicALVSimple.IDataNode node = nodeData();
      return node != null ? node.nodeMetaData() : null;
    }

    public IPublicALVSimple.IMetaDataElement currentMetaDataElement()
    {
      // Passes on null when there is no MetaData node instead of failing.
      IPublicALVSimple.IMetaDataNode node = nodeMetaData();
      return node != null ? node.currentMetaDataElement() : null;
    }

    public IPublicALVSimple.IMetaDataElement createMetaDataElement()
    {
      IPublicALVSimple.IMetaDataNode node = nodeMetaData();
      // Example: if there is a Data node but no current Data element, nodeMetaData returns null
      // and this throws ContextException. The message then shows the node as {0} and MetaData as
      // {1}.
      if (node == null) {
        throw new ContextException(
          "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, 
          "MetaData");
      }
      return (IPublicALVSimple.IMetaDataElement)node.createElement();
    }

    public IPublicALVSimple.IMetaDataElement createAndAddMetaDataElement()
    {
      IPublicALVSimple.IMetaDataNode node = nodeMetaData();
      // Uses the same guard as createMetaDataElement; a new element is created and added only when
      // a MetaData node exists.
      if (node == null) {
        throw new ContextException(
          "{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, 
          "MetaData");
      }
      return (IPublicALVSimple.IMetaDataElement)node.createAndAddElement();
    }
  }
}
