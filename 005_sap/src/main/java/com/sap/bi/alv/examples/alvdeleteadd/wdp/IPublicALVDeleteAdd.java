/*
 * Declares the component controller's public API and the typed wrappers for its context: a root
 * Context node and a child Data node holding a list of person records with nine attributes. Node
 * and element classes keep a reference to InternalALVDeleteAdd. In the factory overrides they
 * compare metadata with its infoContext and infoData by identity, so the framework builds these
 * typed classes. Each IDataElement getter and setter reaches one attribute by position, and those
 * positions must match the attribute order declared in infoData.
 */
package com.sap.bi.alv.examples.alvdeleteadd.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVDeleteAdd {
  IWDComponent wdGetAPI();

  IContextNode wdGetContext();

  //
  // Definition of data model bindabled context nodes, elements and attributes
  //

  public class IContextNode extends DataNode {
    private static final long serialVersionUID = -3652683242597715277L;
    /**
     * Supplies the infoContext and infoData metadata used for the identity checks and the child
     * lookup.
     */
    private InternalALVDeleteAdd gen_delegate;
    IContextNode(InternalALVDeleteAdd generated, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      gen_delegate = generated;
    }

    /**
     * The framework calls this factory when building child nodes. Metadata identity picks
     * IContextNode for the root, IDataNode for the Data child, and the DataNode default for
     * anything else.
     */
    protected Node createNode(IGCINodeInfo childInfo, Node parentNode, NodeElement parentElement) {
      if (childInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, childInfo, parentNode);
      }
      if (childInfo == gen_delegate.infoData) {
        return new IDataNode(gen_delegate, childInfo, parentNode);
      }
      return super.createNode(childInfo, parentNode, parentElement);
    }

    /**
     * Matching element factory; without these branches, the casts in currentDataElement and the
     * other typed accessors would throw ClassCastException.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object gciElement) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoData) {
        return new IDataElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, gciElement);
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
     * A null element is turned into an empty list, so the node is left without elements.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }

    /**
     * Finds the child by the infoData metadata; the cast relies on createNode returning IDataNode
     * for it.
     */
    public IDataNode nodeData() {
      return (IDataNode) getChildNode(gen_delegate.infoData);    }

    /**
     * Reads the current element of the Data child, not of this root node.
     */
    public IDataElement currentDataElement() {
      return (IDataElement) nodeData().getCurrentElement();
    }

    /**
     * Calls doCreateElement directly with infoData and no backing object, so the record is built
     * but not added to the Data node here. createAndAddDataElement goes through the child node
     * instead.
     */
    public IDataElement createDataElement() {
      return (IDataElement) doCreateElement(gen_delegate.infoData, null);
    }

    /**
     * Creates the record and adds it to the Data child in one step.
     */
    public IDataElement createAndAddDataElement() {
      return (IDataElement) nodeData().createAndAddElement();
    }
  }

  public class IContextElement extends DataNodeElement {
    private static final long serialVersionUID = 2480571546100512324L;
    private InternalALVDeleteAdd gen_delegate;
    IContextElement(InternalALVDeleteAdd generated, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      gen_delegate = generated;
    }
  }

  /**
   * Typed wrapper for the list of person records under the root node.
   */
  public class IDataNode extends DataNode {
    private static final long serialVersionUID = 6063860693115135018L;
    private InternalALVDeleteAdd gen_delegate;
    IDataNode(InternalALVDeleteAdd generated, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      gen_delegate = generated;
    }

    public IDataElement createDataElement() {
      return (IDataElement) createElement();
    }

    public IDataElement createAndAddDataElement() {
      return (IDataElement) createAndAddElement();
    }

    /**
     * Binding one element leaves the list holding that single record; null leaves it empty.
     */
    public void bind(IDataElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDataElement currentDataElement() {
      return (IDataElement) getCurrentElement();
    }

    /**
     * Returns the record at the given position in the node's element list, cast to the typed
     * element.
     */
    public IDataElement getDataElementAt(int index) {
      return (IDataElement) getElementAt(index);    }
  }

  public class IDataElement extends DataNodeElement {
    private static final long serialVersionUID = 1733001377981607960L;
    private InternalALVDeleteAdd gen_delegate;
    /**
     * Attribute names as declared in infoData, for access by name to the same values the typed
     * methods reach by position.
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
    IDataElement(InternalALVDeleteAdd generated, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      gen_delegate = generated;
    }

    /**
     * Positions 0 to 8 follow the declaration order Name, FirstName, Birthday, Salary, Currency,
     * Residence, Gender, Married, Weight, so reordering infoData means changing every index here.
     */
    public String getName() {
      return gciGetString(0);
    }

    public void setName(String value) {
      gciSetString(0, value);
    }

    public String getFirstName() {
      return gciGetString(1);    }

    public void setFirstName(String value) {
      gciSetString(1, value);
    }

    /**
     * Birthday is a dictionary date attribute, read back as java.sql.Date; the cast throws if
     * another type was stored.
     */
    public java.sql.Date getBirthday() {
      return (java.sql.Date) gciGetObject(2);
    }

    public void setBirthday(java.sql.Date value) {
      gciSetObject(2, value);
    }

    /**
     * Decimal dictionary attributes, Salary here and Weight below, are carried as BigDecimal.
     */
    public java.math.BigDecimal getSalary() {
      return (java.math.BigDecimal) gciGetObject(3);
    }

    public void setSalary(java.math.BigDecimal value) {
      gciSetObject(3, value);
    }

    /**
     * Currency is its own string attribute at position 4, kept apart from the Salary amount.
     */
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
     * Uses the primitive boolean accessor, so callers get a boolean and not an object.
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

  }


}
