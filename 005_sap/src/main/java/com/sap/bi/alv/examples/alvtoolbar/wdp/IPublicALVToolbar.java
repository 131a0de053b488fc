/*
 * Defines the public controller interface of the ALVToolbar component and the typed classes of its
 * context. The context is a root node with two child nodes, Data and FunctionsElements, plus a
 * MetaData node under each Data element. The root node's createNode and doCreateElement compare
 * each node info against the infos held by the shared InternalALVToolbar delegate, then build the
 * matching typed node or element. The casts in the typed accessors rely on that. Elements store
 * attributes by position, so getters and setters read and write through fixed indices rather than
 * names.
 */
package com.sap.bi.alv.examples.alvtoolbar.wdp;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;

public interface IPublicALVToolbar
{
  public IWDComponent wdGetAPI();

  public IContextNode wdGetContext();



  //context node classes

  public static class IContextNode extends DataNode
  {
    /**
     * Fixed serialization id; each context class in this interface declares its own.
     */
    private static final long serialVersionUID = -6870500938767342331L;

    /**
     * Every typed node and element stores the same InternalALVToolbar delegate, whose info fields
     * are what the factory methods compare against.
     */
    IContextNode(InternalALVToolbar delegate, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      gen_delegate = delegate;
    }

    private InternalALVToolbar gen_delegate;

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Each branch compares by identity against one info of the delegate. MetaData gets
      // parentElement instead of parentNode because it hangs under a Data element, not under a
      // node. Any other info falls through to DataNode.
      if (nodeInfo == gen_delegate.infoContext) return new IContextNode(gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoData) return new IDataNode(gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoMetaData) return new IMetaDataNode(gen_delegate, nodeInfo, parentElement);
      else if (nodeInfo == gen_delegate.infoFunctionsElements) return new IFunctionsElementsNode(gen_delegate, nodeInfo, parentNode);
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object initialValue) {
      // Mirrors createNode so that each of the four node infos gets its own typed element class;
      // initialValue is dropped for those four and used only on the superclass path.
      if (nodeInfo == gen_delegate.infoContext) return new IContextElement(gen_delegate, nodeInfo);
      else if (nodeInfo == gen_delegate.infoData) return new IDataElement(gen_delegate, nodeInfo);
      else if (nodeInfo == gen_delegate.infoMetaData) return new IMetaDataElement(gen_delegate, nodeInfo);
      else if (nodeInfo == gen_delegate.infoFunctionsElements) return new IFunctionsElementsElement(gen_delegate, nodeInfo);
      return super.doCreateElement(nodeInfo, initialValue);
    }

    public IWDContext wdGetAPI() {return getContext();}

    public IContextElement createContextElement() { return (IContextElement) createElement(); }
    public IContextElement createAndAddContextElement() { return (IContextElement) createAndAddElement(); }
    /**
     * Null binds an empty list; otherwise the node holds exactly that one element.
     */
    public void bind(IContextElement element) { bind(element == null ? Collections.EMPTY_LIST : java.util.Collections.singletonList(element)); }
    public IContextElement currentContextElement() {return (IContextElement) getCurrentElement(); }

    /**
     * The child is looked up by the delegate's infoData; the casts in the Data accessors below
     * depend on createNode having built it as an IDataNode.
     */
    public IDataNode nodeData() { return (IDataNode) getChildNode(gen_delegate.infoData); }
    public IDataElement currentDataElement() { return (IDataElement) nodeData().getCurrentElement(); }
    /**
     * Builds the element through this root node's own doCreateElement, which only constructs an
     * IDataElement; it is not added to the Data node, so add or bind it there to place it.
     */
    public IDataElement createDataElement() { return (IDataElement) doCreateElement(gen_delegate.infoData, null); }
    /**
     * Unlike createDataElement, this goes through the Data node and adds the new element to it.
     */
    public IDataElement createAndAddDataElement() { return (IDataElement) nodeData().createAndAddElement(); }
    /**
     * MetaData exists per Data element, so it is reached through the Data node's current element.
     * A missing Data node or no current element gives null here instead of an exception.
     */
    public IMetaDataNode nodeMetaData() { IDataNode node = nodeData(); return node != null ? node.nodeMetaData() : null; }
    public IMetaDataElement currentMetaDataElement() { IMetaDataNode node = nodeMetaData(); return node != null ? node.currentMetaDataElement() : null; }
    /**
     * Where nodeMetaData() is null, this and the next method throw ContextException naming this
     * node and MetaData instead of returning null. For example, a Data node with no current
     * element makes both throw.
     */
    public IMetaDataElement createMetaDataElement() { IMetaDataNode node = nodeMetaData(); if (node==null) throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData"); return (IMetaDataElement) node.createElement(); }
    public IMetaDataElement createAndAddMetaDataElement() { IMetaDataNode node = nodeMetaData(); if (node==null) throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData"); return (IMetaDataElement) node.createAndAddElement(); }
    public IFunctionsElementsNode nodeFunctionsElements() { return (IFunctionsElementsNode) getChildNode(gen_delegate.infoFunctionsElements); }
    public IFunctionsElementsElement currentFunctionsElementsElement() { return (IFunctionsElementsElement) nodeFunctionsElements().getCurrentElement(); }
    /**
     * Like createDataElement, this builds a FunctionsElements element without adding it to its
     * node.
     */
    public IFunctionsElementsElement createFunctionsElementsElement() { return (IFunctionsElementsElement) doCreateElement(gen_delegate.infoFunctionsElements, null); }
    public IFunctionsElementsElement createAndAddFunctionsElementsElement() { return (IFunctionsElementsElement) nodeFunctionsElements().createAndAddElement(); }
  }

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 8202582084292094862L;



    IContextElement(InternalALVToolbar delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    private InternalALVToolbar gen_delegate;

  }

  public static class IDataNode extends DataNode
  {
    private static final long serialVersionUID = 6978938064380123910L;

    /**
     * A child of the root node; its elements are IDataElement rows, each owning its own MetaData
     * child.
     */
    IDataNode(InternalALVToolbar delegate, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      gen_delegate = delegate;
    }

    private InternalALVToolbar gen_delegate;


    public IDataElement createDataElement() { return (IDataElement) createElement(); }
    public IDataElement createAndAddDataElement() { return (IDataElement) createAndAddElement(); }
    public void bind(IDataElement element) { bind(element == null ? Collections.EMPTY_LIST : java.util.Collections.singletonList(element)); }
    public IDataElement currentDataElement() {return (IDataElement) getCurrentElement(); }
    /**
     * Typed access to a row by position; the cast assumes the row was created as an IDataElement.
     */
    public IDataElement getDataElementAt(int index) {return (IDataElement) getElementAt(index); }

    /**
     * Both overloads return the MetaData node of one Data row: the current row here, or the row at
     * index i below. Where that lookup yields no element they return null.
     */
    public IMetaDataNode nodeMetaData() { IDataElement element = currentDataElement(); return element != null ? element.nodeMetaData() : null; }
    public IMetaDataNode nodeMetaData(int i) { IDataElement element = (IDataElement) getElementAt(i); return element != null ? element.nodeMetaData() : null; }
  }

  public static class IDataElement extends DataNodeElement
  {
    private static final long serialVersionUID = -1484816314811078953L;


    /**
     * Attribute names, listed in the same order as the positions the accessors below use: Name is
     * 0 and Weight is 8.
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

    IDataElement(InternalALVToolbar delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    private InternalALVToolbar gen_delegate;


    /**
     * The MetaData child is looked up on this element, not on the node, so each row has its own
     * MetaData.
     */
    public IMetaDataNode nodeMetaData() { return (IMetaDataNode) wdGetChildNode(gen_delegate.infoMetaData); }
    /**
     * Goes through nodeMetaData() with no null check, so callers need the MetaData child to exist.
     */
    public IMetaDataElement currentMetaDataElement() { return (IMetaDataElement) nodeMetaData().getCurrentElement(); }

    /**
     * Each attribute is read and written by its position, so a getter and its setter share one
     * index. For example, getSalary and setSalary both use 3 and cast to BigDecimal. Strings go
     * through gciGetString; the date and the decimals go through gciGetObject.
     */
    public java.lang.String getName() { return (java.lang.String) gciGetString(0); }
    public void setName(java.lang.String value) { gciSetString(0, value); }
    public java.lang.String getFirstName() { return (java.lang.String) gciGetString(1); }
    public void setFirstName(java.lang.String value) { gciSetString(1, value); }
    public java.sql.Date getBirthday() { return (java.sql.Date) gciGetObject(2); }
    public void setBirthday(java.sql.Date value) { gciSetObject(2, value); }
    public java.math.BigDecimal getSalary() { return (java.math.BigDecimal) gciGetObject(3); }
    public void setSalary(java.math.BigDecimal value) { gciSetObject(3, value); }
    public java.lang.String getCurrency() { return (java.lang.String) gciGetString(4); }
    public void setCurrency(java.lang.String value) { gciSetString(4, value); }
    public java.lang.String getResidence() { return (java.lang.String) gciGetString(5); }
    public void setResidence(java.lang.String value) { gciSetString(5, value); }
    public java.lang.String getGender() { return (java.lang.String) gciGetString(6); }
    public void setGender(java.lang.String value) { gciSetString(6, value); }
    /**
     * Married is a primitive boolean, so unlike the object-typed attributes it has no null state.
     */
    public boolean getMarried() { return gciGetBoolean(7); }
    public void setMarried(boolean value) { gciSetBoolean(7, value); }
    public java.math.BigDecimal getWeight() { return (java.math.BigDecimal) gciGetObject(8); }
    public void setWeight(java.math.BigDecimal value) { gciSetObject(8, value); }
  }

  public static class IMetaDataNode extends DataNode
  {
    private static final long serialVersionUID = -8851801056923347807L;

    /**
     * Built on a parent element rather than a parent node, matching the MetaData branch in the
     * root's createNode.
     */
    IMetaDataNode(InternalALVToolbar delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
      super(nodeInfo, parentElement);
      gen_delegate = delegate;
    }

    private InternalALVToolbar gen_delegate;


    public IMetaDataElement createMetaDataElement() { return (IMetaDataElement) createElement(); }
    public IMetaDataElement createAndAddMetaDataElement() { return (IMetaDataElement) createAndAddElement(); }
    public void bind(IMetaDataElement element) { bind(element == null ? Collections.EMPTY_LIST : java.util.Collections.singletonList(element)); }
    public IMetaDataElement currentMetaDataElement() {return (IMetaDataElement) getCurrentElement(); }

  }

  public static class IMetaDataElement extends DataNodeElement
  {
    private static final long serialVersionUID = -5574974030677703347L;


    /**
     * Positions 0 to 4 in the accessors below follow this order, RowSelectable first and
     * SemanticColor last.
     */
    public static final String ROW_SELECTABLE = "RowSelectable";
    public static final String READ_ONLY = "ReadOnly";
    public static final String VISIBLE = "Visible";
    public static final String CELL_DESIGN = "CellDesign";
    public static final String SEMANTIC_COLOR = "SemanticColor";

    IMetaDataElement(InternalALVToolbar delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    private InternalALVToolbar gen_delegate;


    /**
     * The two flags are primitive booleans; the other three hold WDVisibility, WDTableCellDesign
     * and WDTextViewSemanticColor values, read through gciGetObject and cast.
     */
    public boolean getRowSelectable() { return gciGetBoolean(0); }
    public void setRowSelectable(boolean value) { gciSetBoolean(0, value); }
    public boolean getReadOnly() { return gciGetBoolean(1); }
    public void setReadOnly(boolean value) { gciSetBoolean(1, value); }
    public WDVisibility getVisible() { return ((WDVisibility) gciGetObject(2)); }
    public void setVisible(WDVisibility value) { gciSetObject(2, value); }
    public WDTableCellDesign getCellDesign() { return ((WDTableCellDesign) gciGetObject(3)); }
    public void setCellDesign(WDTableCellDesign value) { gciSetObject(3, value); }
    public WDTextViewSemanticColor getSemanticColor() { return ((WDTextViewSemanticColor) gciGetObject(4)); }
    public void setSemanticColor(WDTextViewSemanticColor value) { gciSetObject(4, value); }
  }

  /**
   * A child of the root node beside Data; each of its elements carries one Visibility value.
   */
  public static class IFunctionsElementsNode extends DataNode
  {
    private static final long serialVersionUID = 4701380397199883394L;

    IFunctionsElementsNode(InternalALVToolbar delegate, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      gen_delegate = delegate;
    }

    private InternalALVToolbar gen_delegate;


    public IFunctionsElementsElement createFunctionsElementsElement() { return (IFunctionsElementsElement) createElement(); }
    public IFunctionsElementsElement createAndAddFunctionsElementsElement() { return (IFunctionsElementsElement) createAndAddElement(); }
    public void bind(IFunctionsElementsElement element) { bind(element == null ? Collections.EMPTY_LIST : java.util.Collections.singletonList(element)); }
    public IFunctionsElementsElement currentFunctionsElementsElement() {return (IFunctionsElementsElement) getCurrentElement(); }

  }

  public static class IFunctionsElementsElement extends DataNodeElement
  {
    private static final long serialVersionUID = -5080626284787155299L;


    public static final String VISIBILITY = "Visibility";

    IFunctionsElementsElement(InternalALVToolbar delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    private InternalALVToolbar gen_delegate;


    /**
     * Visibility is the only attribute, at position 0.
     */
    public WDVisibility getVisibility() { return ((WDVisibility) gciGetObject(0)); }
    public void setVisibility(WDVisibility value) { gciSetObject(0, value); }
  }


}
