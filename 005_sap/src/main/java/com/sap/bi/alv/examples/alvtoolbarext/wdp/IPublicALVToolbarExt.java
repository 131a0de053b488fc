/*
 * Typed access to a Web Dynpro context tree. A root node has two child lists, Data and
 * FunctionsElements, and each Data element owns its own MetaData child node. IContextNode's
 * createNode and doCreateElement compare the requested node info by identity with the infos held
 * by the delegate and build the matching typed node or element class, so the casts in every typed
 * accessor depend on that mapping. Element classes read and write attributes by fixed index
 * through the gci accessors. The root's MetaData accessors go through the lead-selected Data
 * element, so they find no MetaData node when Data has no current element.
 */
package com.sap.bi.alv.examples.alvtoolbarext.wdp;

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
import java.util.Collections;

public interface IPublicALVToolbarExt
{
  IWDComponent wdGetAPI();

  IContextNode wdGetContext();

  /**
   * Root node of the tree, which is also the factory for all four typed node and element classes
   * of this context.
   */
  public static class IContextNode extends DataNode
  {
    /**
     * Supplies the node infos compared in createNode and doCreateElement, and is passed to every
     * child node and element so they can look up their own children.
     */
    private InternalALVToolbarExt gen_delegate;
    
    IContextNode ( InternalALVToolbarExt delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    /**
     * The framework calls this when it needs a child node; identity (==) rather than equals is
     * used, and any info that matches none of the four falls back to an untyped DataNode, on which
     * the casts in the nodeX accessors would fail. MetaData is built against parentElement, not
     * parentNode, because it hangs below a single Data element.
     */
    protected Node createNode ( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
    {
      if ( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoData )
      {
        return new IDataNode(this.gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoMetaData )
      {
        return new IMetaDataNode(this.gen_delegate, nodeInfo, parentElement);
      }
      if ( nodeInfo == gen_delegate.infoFunctionsElements )
      {
        return new IFunctionsElementsNode(this.gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
    /**
     * Same identity dispatch as createNode but for elements; reference is only forwarded to the
     * untyped fallback and is ignored by the four typed branches.
     */
    protected NodeElement doCreateElement ( IGCINodeInfo nodeInfo, Object reference )
    {
      if ( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextElement(this.gen_delegate, nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoData )
      {
        return new IDataElement(this.gen_delegate, nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoMetaData )
      {
        return new IMetaDataElement(this.gen_delegate, nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoFunctionsElements )
      {
        return new IFunctionsElementsElement(this.gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }
    private static final long serialVersionUID = -5247323586061683475L;
	public IWDContext wdGetAPI ()
    {
      return getContext();
    }
    public IContextElement createContextElement ()
    {
      return (IContextElement) createElement();
    }
    
    public IContextElement createAndAddContextElement ()
    {
      return (IContextElement) createAndAddElement();
    }
    
    /**
     * Replaces the node's whole element list with exactly this element, or with no elements when
     * element is null.
     */
    public void bind ( IContextElement element )
    {
      bind((element == null) ? (Collections.EMPTY_LIST) : (Collections.singletonList(element)));
    }
    public IContextElement currentContextElement ()
    {
      return (IContextElement) getCurrentElement();
    }
    public IDataNode nodeData ()
    {
      return (IDataNode) getChildNode(gen_delegate.infoData);
    }
    /**
     * Returns the lead-selected element of the Data child, cast to the typed element.
     */
    public IDataElement currentDataElement ()
    {
      return (IDataElement) nodeData().getCurrentElement();
    }
    /**
     * Builds the element through doCreateElement directly with the Data info, so it is not added
     * to the Data node; createAndAddDataElement below is the variant that appends it.
     */
    public IDataElement createDataElement()
    {
      return (IDataElement) doCreateElement(gen_delegate.infoData, null);
    }
    public IDataElement createAndAddDataElement ()
    {
      return (IDataElement) nodeData().createAndAddElement();
    }
    /**
     * Resolves MetaData in two steps, Data node then its current element, returning null if either
     * step finds nothing; for example, with three Data elements and no lead selection the result
     * is null.
     */
    public IMetaDataNode nodeMetaData ()
    {
      IDataNode node = nodeData();
      return (node != null) ? node.nodeMetaData() : null;
    }
    public IMetaDataElement currentMetaDataElement ()
    {
      IMetaDataNode node = nodeMetaData();
      return (node != null) ? node.currentMetaDataElement() : null;
    }
    /**
     * Unlike nodeMetaData, this fails with a ContextException instead of returning null, because
     * there is no node to create the element in.
     */
    public IMetaDataElement createMetaDataElement ()
    {
      IMetaDataNode node = nodeMetaData();
      if ( node == null )
      {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData");
      }
      return (IMetaDataElement) node.createElement();
    }
    
    public IMetaDataElement createAndAddMetaDataElement ()
    {
      IMetaDataNode node = nodeMetaData();
      if ( node == null )
      {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData");
      }
      return (IMetaDataElement) node.createAndAddElement();
    }
    
    /**
     * FunctionsElements hangs directly under the root, so unlike MetaData it exists once and not
     * per Data element.
     */
    public IFunctionsElementsNode nodeFunctionsElements ()
    {
      return (IFunctionsElementsNode) getChildNode(gen_delegate.infoFunctionsElements);
    }
    public IFunctionsElementsElement currentFunctionsElementsElement ()
    {
      return (IFunctionsElementsElement) nodeFunctionsElements().getCurrentElement();
    }
    /**
     * Detached element, as with createDataElement: created through doCreateElement and not added
     * to the FunctionsElements node.
     */
    public IFunctionsElementsElement createFunctionsElementsElement()
    {
      return (IFunctionsElementsElement) doCreateElement(gen_delegate.infoFunctionsElements, null);
    }
    public IFunctionsElementsElement createAndAddFunctionsElementsElement ()
    {
      return (IFunctionsElementsElement) nodeFunctionsElements().createAndAddElement();
    }
  }

  /**
   * Root element type; it carries no attributes and only keeps the delegate.
   */
  public static class IContextElement extends DataNodeElement
  {
    
    private InternalALVToolbarExt gen_delegate;

    private static final long serialVersionUID = -3083966426198717269L;
	IContextElement ( InternalALVToolbarExt delegate, IGCINodeInfo info )
    {
      super(info);
      this.gen_delegate = delegate;
    }
  }

  /**
   * Typed list node of Data rows; each row owns a separate MetaData node.
   */
  public static class IDataNode extends DataNode
  {
    
    private InternalALVToolbarExt gen_delegate;

    IDataNode ( InternalALVToolbarExt delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    private static final long serialVersionUID = 3284813933759719860L;
	public IDataElement createDataElement ()
    {
      return (IDataElement) createElement();
    }
    
    public IDataElement createAndAddDataElement ()
    {
      return (IDataElement) createAndAddElement();
    }
    
    public void bind ( IDataElement element )
    {
      bind((element == null) ? (Collections.EMPTY_LIST) : (Collections.singletonList(element)));
    }
    public IDataElement currentDataElement ()
    {
      return (IDataElement) getCurrentElement();
    }
    public IDataElement getDataElementAt ( int index )
    {
      return (IDataElement) getElementAt(index);
    }
    /**
     * MetaData of the lead-selected row, or null when no row is current.
     */
    public IMetaDataNode nodeMetaData ()
    {
      IDataElement element = currentDataElement();
      return (element != null) ? element.nodeMetaData() : null;
    }
    /**
     * MetaData of the row at position i rather than of the lead selection, so callers can reach
     * any row's MetaData without moving the selection.
     */
    public IMetaDataNode nodeMetaData ( int i )
    {
      IDataElement element = (IDataElement) getElementAt(i);
      return (element != null) ? element.nodeMetaData() : null;
    }
  }

  /**
   * One Data row. The string constants name its attributes; the accessors below address them by
   * index, Name 0 up to Weight 8, in the same order as the constants.
   */
  public static class IDataElement extends DataNodeElement
  {
    
    private InternalALVToolbarExt gen_delegate;
    public static final String NAME = "Name";
    public static final String FIRST_NAME = "FirstName";
    public static final String BIRTHDAY = "Birthday";
    public static final String SALARY = "Salary";
    public static final String CURRENCY = "Currency";
    public static final String RESIDENCE = "Residence";
    public static final String GENDER = "Gender";
    public static final String MARRIED = "Married";
    public static final String WEIGHT = "Weight";

    private static final long serialVersionUID = 138361031502190464L;
	IDataElement ( InternalALVToolbarExt delegate, IGCINodeInfo info )
    {
      super(info);
      this.gen_delegate = delegate;
    }
    /**
     * Looks up this row's own MetaData child via wdGetChildNode, so two rows never share MetaData.
     */
    public IMetaDataNode nodeMetaData ()
    {
      return (IMetaDataNode) wdGetChildNode(gen_delegate.infoMetaData);
    }
    /**
     * Current element of this row's MetaData node; it relies on nodeMetaData returning a node.
     */
    public IMetaDataElement currentMetaDataElement ()
    {
      return (IMetaDataElement) nodeMetaData().getCurrentElement();
    }
    public String getName ()
    {
      return gciGetString(0);
    }
    public void setName ( String value )
    {
      gciSetString(0, value);
    }
    public String getFirstName ()
    {
      return gciGetString(1);
    }
    public void setFirstName ( String value )
    {
      gciSetString(1, value);
    }
    /**
     * The stored object is cast to java.sql.Date, so a value of any other type stored at index 2
     * throws ClassCastException here.
     */
    public java.sql.Date getBirthday ()
    {
      return (java.sql.Date) gciGetObject(2);
    }
    public void setBirthday ( java.sql.Date value )
    {
      gciSetObject(2, value);
    }
    /**
     * Salary sits at index 3 and Currency at index 4 is kept as a separate string attribute.
     */
    public BigDecimal getSalary ()
    {
      return (BigDecimal) gciGetObject(3);
    }
    public void setSalary ( BigDecimal value )
    {
      gciSetObject(3, value);
    }
    public String getCurrency ()
    {
      return gciGetString(4);
    }
    public void setCurrency ( String value )
    {
      gciSetString(4, value);
    }
    public String getResidence ()
    {
      return gciGetString(5);
    }
    public void setResidence ( String value )
    {
      gciSetString(5, value);
    }
    public String getGender ()
    {
      return gciGetString(6);
    }
    public void setGender ( String value )
    {
      gciSetString(6, value);
    }
    /**
     * Returns a primitive boolean through gciGetBoolean rather than an object, unlike the other
     * attributes.
     */
    public boolean getMarried ()
    {
      return gciGetBoolean(7);
    }
    public void setMarried ( boolean value )
    {
      gciSetBoolean(7, value);
    }
    public BigDecimal getWeight ()
    {
      return (BigDecimal) gciGetObject(8);
    }
    public void setWeight ( BigDecimal value )
    {
      gciSetObject(8, value);
    }
  }

  /**
   * Built with a parent element instead of a parent node, which makes it the MetaData child of one
   * Data row.
   */
  public static class IMetaDataNode extends DataNode
  {
    private InternalALVToolbarExt gen_delegate;
    
    IMetaDataNode ( InternalALVToolbarExt delegate, IGCINodeInfo nodeInfo, NodeElement parentElement )
    {
      super(nodeInfo, parentElement);
      this.gen_delegate = delegate;
    }
    private static final long serialVersionUID = 4573208625131220732L;
	public IMetaDataElement createMetaDataElement ()
    {
      return (IMetaDataElement) createElement();
    }
    
    public IMetaDataElement createAndAddMetaDataElement ()
    {
      return (IMetaDataElement) createAndAddElement();
    }
    
    public void bind ( IMetaDataElement element )
    {
      bind((element == null) ? (Collections.EMPTY_LIST) : (Collections.singletonList(element)));
    }
    public IMetaDataElement currentMetaDataElement ()
    {
      return (IMetaDataElement) getCurrentElement();
    }
  }

  /**
   * MetaData attributes by index: ReadOnly 0, Visible 1, CellDesign 2, SemanticColor 3.
   */
  public static class IMetaDataElement extends DataNodeElement
  {
    
    private InternalALVToolbarExt gen_delegate;
    public static final String READ_ONLY = "ReadOnly";
    public static final String VISIBLE = "Visible";
    public static final String CELL_DESIGN = "CellDesign";
    public static final String SEMANTIC_COLOR = "SemanticColor";
    private static final long serialVersionUID = -4969840541556940579L;
	  IMetaDataElement ( InternalALVToolbarExt delegate, IGCINodeInfo info )
	 {
	   super(info);
	   this.gen_delegate = delegate;
	 }
	 public boolean getReadOnly ()
	 {
	   return gciGetBoolean(0);
	 }
	 public void setReadOnly ( boolean value )
	 {
	   gciSetBoolean(0, value);
	 }
	 /**
	  * Visible is read as an object at index 1 and cast to WDVisibility.
	  */
	 public WDVisibility getVisible ()
	 {
	   return (WDVisibility) gciGetObject(1);
	 }
	 public void setVisible ( WDVisibility value )
	 {
	   gciSetObject(1, value);
	 }
	 public WDTableCellDesign getCellDesign ()
	 {
	   return (WDTableCellDesign) gciGetObject(2);
	 }
	 public void setCellDesign ( WDTableCellDesign value )
	 {
	   gciSetObject(2, value);
	 }
	 public WDTextViewSemanticColor getSemanticColor ()
	 {
	   return (WDTextViewSemanticColor) gciGetObject(3);
	 }
	 public void setSemanticColor ( WDTextViewSemanticColor value )
	 {
	   gciSetObject(3, value);
	 }
  }
  
  /**
   * Typed list node for FunctionsElements, created from the root through createNode.
   */
  public static class IFunctionsElementsNode extends DataNode
  {
    
    private InternalALVToolbarExt gen_delegate;

    IFunctionsElementsNode ( InternalALVToolbarExt delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
    private static final long serialVersionUID = 7495735814075998230L;
	public IFunctionsElementsElement createFunctionsElementsElement ()
    {
      return (IFunctionsElementsElement) createElement();
    }
    
    public IFunctionsElementsElement createAndAddFunctionsElementsElement ()
    {
      return (IFunctionsElementsElement) createAndAddElement();
    }
    
    public void bind ( IFunctionsElementsElement element )
    {
      bind((element == null) ? (Collections.EMPTY_LIST) : (Collections.singletonList(element)));
    }
    public IFunctionsElementsElement currentFunctionsElementsElement ()
    {
      return (IFunctionsElementsElement) getCurrentElement();
    }
  }

  /**
   * FunctionsElements attributes by index: Visibility 0, ReadOnly 1, CellDesign 2, SemanticColor
   * 3. The first two are in the reverse order of IMetaDataElement, so the indexes of the two
   * element types cannot be used in place of each other.
   */
  public static class IFunctionsElementsElement extends DataNodeElement
  {
    private InternalALVToolbarExt gen_delegate;
    public static final String VISIBILITY = "Visibility";
    public static final String READ_ONLY = "ReadOnly";
    public static final String CELL_DESIGN = "CellDesign";
    public static final String SEMANTIC_COLOR = "SemanticColor";

    private static final long serialVersionUID = -8594318360981054191L;
	IFunctionsElementsElement ( InternalALVToolbarExt delegate, IGCINodeInfo info )
    {
      super(info);
      this.gen_delegate = delegate;
    }
	 public WDVisibility getVisibility ()
	 {
	   return (WDVisibility) gciGetObject(0);
	 }
	 public void setVisibility ( WDVisibility value )
	 {
	   gciSetObject(0, value);
	 }
	 /**
	  * ReadOnly is at index 1 here but at index 0 in IMetaDataElement.
	  */
	 public boolean getReadOnly ()
	 {
	   return gciGetBoolean(1);
	 }
	 public void setReadOnly ( boolean value )
	 {
	   gciSetBoolean(1, value);
	 }
	 public WDTableCellDesign getCellDesign ()
	 {
	   return (WDTableCellDesign) gciGetObject(2);
	 }
	 public void setCellDesign ( WDTableCellDesign value )
	 {
	   gciSetObject(2, value);
	 }
	 public WDTextViewSemanticColor getSemanticColor ()
	 {
	   return (WDTextViewSemanticColor) gciGetObject(3);
	 }
	 public void setSemanticColor ( WDTextViewSemanticColor value )
	 {
	   gciSetObject(3, value);
	 }
  }
}
