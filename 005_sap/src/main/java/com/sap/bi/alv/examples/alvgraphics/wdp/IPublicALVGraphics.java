/*
 * Types the component context as a single root Context element holding a Data node of many rows.
 * Each row has eight attributes: name, first name, birthday, salary, currency, residence, gender
 * and married. IContextNode and IDataNode wrap DataNode with casts to the typed element classes.
 * IContextNode's overrides make the framework build these subclasses whenever it creates a node or
 * element for InternalALVGraphics' infoContext or infoData. IDataElement reads and writes
 * attributes by position, so each index must stay equal to that attribute's place in the infoData
 * attribute array.
 */
package com.sap.bi.alv.examples.alvgraphics.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.math.BigDecimal;
import java.sql.Date;

public interface IPublicALVGraphics {
  IWDComponent wdGetAPI();

  IContextNode wdGetContext();

  public static class IContextNode extends DataNode {

    private static final long serialVersionUID = 250078398006566592L;
    private InternalALVGraphics gen_delegate;

    IContextNode(InternalALVGraphics delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Node info is matched by identity against the delegate's two info objects: Context yields
     * IContextNode, Data yields IDataNode, and anything else gets the base DataNode, which would
     * break the cast in nodeData.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parent, NodeElement parentElement) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parent);
      }
      if (nodeInfo == gen_delegate.infoData) {
        return new IDataNode(gen_delegate, nodeInfo, parent);
      }
      return super.createNode(nodeInfo, parent, parentElement);
    }

    /**
     * Uses the same identity dispatch for elements, so elements of Data are IDataElement and the
     * accessors below can cast them.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object value) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoData) {
        return new IDataElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, value);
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
     * Null binds an empty list, clearing the node; a non-null element becomes the node's only
     * element.
     */
    public void bind(IContextElement newElement) {
      bind(newElement == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(newElement));
    }

    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }

    /**
     * Casting the child node works because createNode built it as an IDataNode for infoData.
     */
    public IDataNode nodeData() {
      return (IDataNode) getChildNode(gen_delegate.infoData);
    }

    public IDataElement currentDataElement() {
      return (IDataElement) nodeData().getCurrentElement();
    }

    /**
     * Builds a Data element directly through doCreateElement without adding it to any node, unlike
     * createAndAddDataElement, which appends it to nodeData().
     */
    public IDataElement createDataElement() {
      return (IDataElement) doCreateElement(gen_delegate.infoData, null);
    }

    public IDataElement createAndAddDataElement() {
      return (IDataElement) nodeData().createAndAddElement();
    }

  }

  public static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = -175265434274461249L;
    private InternalALVGraphics gen_delegate;

    IContextElement(InternalALVGraphics delegate, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      gen_delegate = delegate;
    }

  }

  public static class IDataNode extends DataNode {

    private static final long serialVersionUID = -4512034239787547005L;
    private InternalALVGraphics gen_delegate;

    IDataNode(InternalALVGraphics delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IDataElement createDataElement() {
      return (IDataElement) createElement();
    }

    public IDataElement createAndAddDataElement() {
      return (IDataElement) createAndAddElement();
    }

    public void bind(IDataElement newElement) {
      bind(newElement == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(newElement));
    }

    public IDataElement currentDataElement() {
      return (IDataElement) getCurrentElement();
    }

    /**
     * The index is the element's position in this node; the cast holds because doCreateElement
     * builds IDataElement for Data.
     */
    public IDataElement getDataElementAt(int index) {
      return (IDataElement) getElementAt(index);
    }

  }

  public static class IDataElement extends DataNodeElement {

    private static final long serialVersionUID = 5635763021805677682L;
    private InternalALVGraphics gen_delegate;
    public static final String NAME = "Name";

    IDataElement(InternalALVGraphics delegate, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      gen_delegate = delegate;
    }

    /**
     * Index 0 is Name, the first attribute in infoData; FirstName is 1, Birthday 2, Salary 3,
     * Currency 4, Residence 5, Gender 6 and Married 7, in the same order as that array.
     */
    public String getName() {
      Object value = gciGetString(0);
      return (String) value;
    }

    public void setName(String value) {
      gciSetString(0, value);
    }
    public static final String FIRST_NAME = "FirstName";

    public String getFirstName() {
      Object value = gciGetString(1);
      return (String) value;
    }

    public void setFirstName(String value) {
      gciSetString(1, value);
    }
    public static final String BIRTHDAY = "Birthday";

    /**
     * Birthday and Salary go through the object accessors, with casts to java.sql.Date and
     * BigDecimal that match the date and decimal types declared for them.
     */
    public Date getBirthday() {
      Object value = gciGetObject(2);
      return (Date) value;
    }

    public void setBirthday(Date value) {
      gciSetObject(2, value);
    }
    public static final String SALARY = "Salary";

    public BigDecimal getSalary() {
      Object value = gciGetObject(3);
      return (BigDecimal) value;
    }

    public void setSalary(BigDecimal value) {
      gciSetObject(3, value);
    }
    public static final String CURRENCY = "Currency";

    public String getCurrency() {
      Object value = gciGetString(4);
      return (String) value;
    }

    public void setCurrency(String value) {
      gciSetString(4, value);
    }
    public static final String RESIDENCE = "Residence";

    public String getResidence() {
      Object value = gciGetString(5);
      return (String) value;
    }

    public void setResidence(String value) {
      gciSetString(5, value);
    }
    public static final String GENDER = "Gender";

    public String getGender() {
      Object value = gciGetString(6);
      return (String) value;
    }

    public void setGender(String value) {
      gciSetString(6, value);
    }
    public static final String MARRIED = "Married";

    /**
     * Married is the one boolean attribute and uses the primitive accessors, so it yields a plain
     * boolean rather than a cast object.
     */
    public boolean getMarried() {
      return gciGetBoolean(7);
    }

    public void setMarried(boolean value) {
      gciSetBoolean(7, value);
    }

  }
}
