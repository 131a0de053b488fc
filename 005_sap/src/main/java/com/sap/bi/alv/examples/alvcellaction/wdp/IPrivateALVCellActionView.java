/*
 * Defines the typed view-side API of the ALVCellAction view: its controller accessors, the
 * onActionCell handler signature, and a tree of typed context node and element classes. The root
 * context node builds its children by comparing each requested node info, by identity, with the
 * info objects held by an InternalALVCellActionView. This gives Data and FunctionsElements nodes
 * under the root and a MetaData node under each Data element. Typed accessors cast the untyped
 * context API results and read or write attributes by position. Reaching MetaData from the root
 * goes through the lead-selected Data element, so without that selection it yields null or throws.
 */
package com.sap.bi.alv.examples.alvcellaction.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * <p>Generated interface representing the GCI for the Web Dynpro view.</p>
 */
public interface IPrivateALVCellActionView
{
  /**
   * Identifies the cell handler by handler name, view name and component name; it uses the same
   * handler name as onActionCell and WDActionEventHandler.CELL.
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CELL = new GCIEventHandlerId("onActionCell", "ALVCellActionView", "com.sap.bi.alv.examples.alvcellaction.ALVCellAction");

  public IWDViewController wdGetAPI();

  public IContextNode wdGetContext();

  /**
   * Handler for the cell action; columnName and nodeElement have the same order and types as the
   * parameters declared by WDActionEventHandler.CELL.
   */
  public void onActionCell(IWDCustomEvent wdEvent, java.lang.String columnName, IWDNodeElement nodeElement);

  public IExternalALVTable wdGetALVInterface();

  public IWDComponentUsage wdGetALVComponentUsage();

  public com.sap.bi.alv.examples.alvcellaction.wdp.IPublicALVCellAction wdGetALVCellActionController();

  public IWDAction wdGetCellAction();
  /**
   * Both action creators take a handler constant such as WDActionEventHandler.CELL; the named
   * variant also takes an explicit name.
   */
  public IWDAction wdCreateAction(WDActionEventHandler wdActionHandlerEnum, String defaultText);

  public IWDAction wdCreateNamedAction(WDActionEventHandler wdActionHandlerEnum, String name, String defaultText);

  /**
   * Root node of the view context and the factory for every typed node and element below it, with
   * shortcuts that walk down to Data, MetaData and FunctionsElements.
   */
  static public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {
    private static final long serialVersionUID = 9187576920704483838L;

    /**
     * Source of the node info objects compared in createNode and doCreateElement, and used by the
     * shortcuts to look up child nodes.
     */
    private InternalALVCellActionView gen_delegate;
    IContextNode(InternalALVCellActionView delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    /**
     * Picks the typed node class by comparing nodeInfo by identity with the delegate's info
     * fields, and any other info falls through to the DataNode default. MetaData is the one child
     * built with parentElement instead of parentNode, so it hangs off a single Data element: a
     * Data node with three elements has three separate MetaData nodes.
     */
    protected com.sap.tc.webdynpro.progmodel.context.Node createNode(IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
    {
      if ( nodeInfo == gen_delegate.infoContext )
      {
        return new IPrivateALVCellActionView.IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoData )
      {
        return new IPrivateALVCellActionView.IDataNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoMetaData )
      {
        return new IPrivateALVCellActionView.IMetaDataNode(gen_delegate, nodeInfo, parentElement);
      }
      if ( nodeInfo == gen_delegate.infoFunctionsElements )
      {
        return new IPrivateALVCellActionView.IFunctionsElementsNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
    
    /**
     * Same identity dispatch for elements. The mapped element classes receive reference, the root
     * element does not take it, and an unlisted info gets the default element.
     */
    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      if ( nodeInfo == gen_delegate.infoContext )
      {
        return new IPrivateALVCellActionView.IContextElement(gen_delegate, nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoData )
      {
        return new IPrivateALVCellActionView.IDataElement(gen_delegate, nodeInfo, reference);
      }
      if ( nodeInfo == gen_delegate.infoMetaData )
      {
        return new IPrivateALVCellActionView.IMetaDataElement(gen_delegate, nodeInfo, reference);
      }
      if ( nodeInfo == gen_delegate.infoFunctionsElements )
      {
        return new IPrivateALVCellActionView.IFunctionsElementsElement(gen_delegate, nodeInfo, reference);
      }
      return super.doCreateElement(nodeInfo, reference);
    }
    
    /**
     * Exposes this node's context through the public IWDContext type.
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
    {
      return getContext();
    }
    
    public IPrivateALVCellActionView.IContextElement createContextElement()
    {
      return (IPrivateALVCellActionView.IContextElement)createElement();
    }
    
    public IPrivateALVCellActionView.IContextElement createAndAddContextElement()
    {
      return (IPrivateALVCellActionView.IContextElement)createAndAddElement();
    }
    
    /**
     * A null element binds an empty list instead of a list that contains null; otherwise the bound
     * list holds exactly this one element.
     */
    public void bind(IPrivateALVCellActionView.IContextElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IPrivateALVCellActionView.IContextElement currentContextElement()
    {
      return (IPrivateALVCellActionView.IContextElement)getCurrentElement();
    }
    
    /**
     * Data is a direct child of the root, so it is found by its node info alone and needs no lead
     * selection.
     */
    public IPrivateALVCellActionView.IDataNode nodeData()
    {
      return (IPrivateALVCellActionView.IDataNode)getChildNode(gen_delegate.infoData);
    }
    
    /**
     * Returns the lead-selected element of Data, read as the node's current element.
     */
    public IPrivateALVCellActionView.IDataElement currentDataElement()
    {
      IPrivateALVCellActionView.IDataNode node = nodeData();
      return (IPrivateALVCellActionView.IDataElement)node.getCurrentElement();
    }
    
    /**
     * Builds a Data element through this root's doCreateElement with a null reference, so it is
     * not added to any node; createAndAddDataElement instead adds the new element to the Data
     * node.
     */
    public IPrivateALVCellActionView.IDataElement createDataElement()
    {
      return (IPrivateALVCellActionView.IDataElement)doCreateElement(gen_delegate.infoData, null);
    }
    
    public IPrivateALVCellActionView.IDataElement createAndAddDataElement()
    {
      IPrivateALVCellActionView.IDataNode node = nodeData();
      return (IPrivateALVCellActionView.IDataElement)node.createAndAddElement();
    }
    
    /**
     * MetaData sits below the current Data element, so the result is null when Data has no current
     * element.
     */
    public IPrivateALVCellActionView.IMetaDataNode nodeMetaData()
    {
      IPrivateALVCellActionView.IDataNode parentNode = nodeData();
      return parentNode != null ?  parentNode.nodeMetaData() : null;
    }
    
    /**
     * Null when no MetaData node is reachable; otherwise that node's current element.
     */
    public IPrivateALVCellActionView.IMetaDataElement currentMetaDataElement()
    {
      IPrivateALVCellActionView.IMetaDataNode node = nodeMetaData();
      return node != null ? node.currentMetaDataElement() : null;
    }
    
    /**
     * Unlike the lookups above, creation does not return null. A missing MetaData node, caused by
     * no lead-selected Data element, raises ContextException naming this node and MetaData.
     */
    public IPrivateALVCellActionView.IMetaDataElement createMetaDataElement()
    {
      IPrivateALVCellActionView.IMetaDataNode node = nodeMetaData();
      if ( node == null )
      {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData");
      }
      return (IPrivateALVCellActionView.IMetaDataElement)node.createElement();
    }
    
    /**
     * Same precondition as createMetaDataElement, but the new element is also added to the
     * reachable MetaData node.
     */
    public IPrivateALVCellActionView.IMetaDataElement createAndAddMetaDataElement()
    {
      IPrivateALVCellActionView.IMetaDataNode node = nodeMetaData();
      if ( node == null )
      {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData");
      }
      return (IPrivateALVCellActionView.IMetaDataElement)node.createAndAddElement();
    }
    
    /**
     * FunctionsElements is a direct child of the root and is reached by its node info, as Data is.
     */
    public IPrivateALVCellActionView.IFunctionsElementsNode nodeFunctionsElements()
    {
      return (IPrivateALVCellActionView.IFunctionsElementsNode)getChildNode(gen_delegate.infoFunctionsElements);
    }
    
    public IPrivateALVCellActionView.IFunctionsElementsElement currentFunctionsElementsElement()
    {
      IPrivateALVCellActionView.IFunctionsElementsNode node = nodeFunctionsElements();
      return (IPrivateALVCellActionView.IFunctionsElementsElement)node.getCurrentElement();
    }
    
    /**
     * Creates a FunctionsElements element that is not added to any node, in the same way
     * createDataElement does for Data.
     */
    public IPrivateALVCellActionView.IFunctionsElementsElement createFunctionsElementsElement()
    {
      return (IPrivateALVCellActionView.IFunctionsElementsElement)doCreateElement(gen_delegate.infoFunctionsElements, null);
    }
    
    public IPrivateALVCellActionView.IFunctionsElementsElement createAndAddFunctionsElementsElement()
    {
      IPrivateALVCellActionView.IFunctionsElementsNode node = nodeFunctionsElements();
      return (IPrivateALVCellActionView.IFunctionsElementsElement)node.createAndAddElement();
    }
  }
  
  /**
   * Element type of the root node; it keeps the delegate and declares no attributes.
   */
  static public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    private static final long serialVersionUID = -3460696671744909325L;

    private InternalALVCellActionView gen_delegate;
    IContextElement(InternalALVCellActionView delegate, IGCINodeInfo nodeInfo)
    {
      super(nodeInfo);
      this.gen_delegate = delegate;
    }
  }
  
  /**
   * Mapped node for the Data rows; its typed wrappers cast the untyped results of createElement,
   * getCurrentElement and getElementAt to IDataElement.
   */
  static public class IDataNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode
  {
    private static final long serialVersionUID = 4204818293342689884L;

    private InternalALVCellActionView gen_delegate;
    IDataNode(InternalALVCellActionView delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
    public IPrivateALVCellActionView.IDataElement createDataElement()
    {
      return (IPrivateALVCellActionView.IDataElement)createElement();
    }
    
    public IPrivateALVCellActionView.IDataElement createAndAddDataElement()
    {
      return (IPrivateALVCellActionView.IDataElement)createAndAddElement();
    }
    
    /**
     * Same null handling as the root bind: null becomes an empty list rather than a singleton
     * containing null.
     */
    public void bind(IPrivateALVCellActionView.IDataElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IPrivateALVCellActionView.IDataElement currentDataElement()
    {
      return (IPrivateALVCellActionView.IDataElement)getCurrentElement();
    }
    
    public IPrivateALVCellActionView.IDataElement getDataElementAt(int index)
    {
      return (IPrivateALVCellActionView.IDataElement)getElementAt(index);
    }
    
    /**
     * Follows the lead-selected row and returns null when there is none.
     */
    public IPrivateALVCellActionView.IMetaDataNode nodeMetaData()
    {
      IPrivateALVCellActionView.IDataElement parentElement = currentDataElement();
      return parentElement != null ?  parentElement.nodeMetaData() : null;
    }
    
    /**
     * Like nodeMetaData() but for the row at index, so any row's MetaData can be reached without
     * moving the lead selection; a null element at that index gives null.
     */
    public IPrivateALVCellActionView.IMetaDataNode nodeMetaData(int index)
    {
      IPrivateALVCellActionView.IDataElement parentElement = (IPrivateALVCellActionView.IDataElement)getElementAt(index);
      return parentElement != null ?  parentElement.nodeMetaData() : null;
    }
    
  }
  
  /**
   * One Data row, mapped to the Data element of the ALVCellAction controller.
   */
  static public class IDataElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
  {
    private static final long serialVersionUID = -3873482529054557101L;

    /**
     * Attribute names in positional order: the accessors below read Name at 0 through Weight at 8,
     * the same order in which these constants are declared.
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

    private InternalALVCellActionView gen_delegate;
    IDataElement(InternalALVCellActionView delegate, IGCINodeInfo nodeInfo, Object reference)
    {
      super(nodeInfo, reference);
      this.gen_delegate = delegate;
    }
    
    /**
     * Returns the controller-side element that this row is mapped to.
     */
    public com.sap.bi.alv.examples.alvcellaction.wdp.IPublicALVCellAction.IDataElement mappedDataElement()
    {
      return (com.sap.bi.alv.examples.alvcellaction.wdp.IPublicALVCellAction.IDataElement)wdGetMappedElement();
    }
    
    /**
     * Each row owns its own MetaData child, looked up with the delegate's MetaData node info.
     */
    public IPrivateALVCellActionView.IMetaDataNode nodeMetaData()
    {
      return (IPrivateALVCellActionView.IMetaDataNode)wdGetChildNode(gen_delegate.infoMetaData);
    }
    
    /**
     * Reads the current element of this row's own MetaData child, without going through any lead
     * selection on Data.
     */
    public IPrivateALVCellActionView.IMetaDataElement currentMetaDataElement()
    {
      com.sap.tc.webdynpro.progmodel.context.Node n = wdGetChildNode(gen_delegate.infoMetaData);
      return (IPrivateALVCellActionView.IMetaDataElement)n.getCurrentElement();
    }
    
    /**
     * String attributes go through gciGetString with the attribute's position.
     */
    public java.lang.String getName()
    {
      return (java.lang.String)gciGetString(0);
    }
    
    public void setName(java.lang.String value)
    {
      gciSetString(0, value);
    }
    
    public java.lang.String getFirstName()
    {
      return (java.lang.String)gciGetString(1);
    }
    
    public void setFirstName(java.lang.String value)
    {
      gciSetString(1, value);
    }
    
    /**
     * Birthday is read as a plain object and cast, so a value of any other type at position 2
     * throws ClassCastException here.
     */
    public java.sql.Date getBirthday()
    {
      return (java.sql.Date)gciGetObject(2);
    }
    
    public void setBirthday(java.sql.Date value)
    {
      gciSetObject(2, value);
    }
    
    /**
     * Salary and Weight are BigDecimal objects held at positions 3 and 8.
     */
    public java.math.BigDecimal getSalary()
    {
      return (java.math.BigDecimal)gciGetObject(3);
    }
    
    public void setSalary(java.math.BigDecimal value)
    {
      gciSetObject(3, value);
    }
    
    public java.lang.String getCurrency()
    {
      return (java.lang.String)gciGetString(4);
    }
    
    public void setCurrency(java.lang.String value)
    {
      gciSetString(4, value);
    }
    
    public java.lang.String getResidence()
    {
      return (java.lang.String)gciGetString(5);
    }
    
    public void setResidence(java.lang.String value)
    {
      gciSetString(5, value);
    }
    
    public java.lang.String getGender()
    {
      return (java.lang.String)gciGetString(6);
    }
    
    public void setGender(java.lang.String value)
    {
      gciSetString(6, value);
    }
    
    /**
     * Married is the only primitive attribute of a row, held at position 7.
     */
    public boolean getMarried()
    {
      return (boolean)gciGetBoolean(7);
    }
    
    public void setMarried(boolean value)
    {
      gciSetBoolean(7, value);
    }
    
    public java.math.BigDecimal getWeight()
    {
      return (java.math.BigDecimal)gciGetObject(8);
    }
    
    public void setWeight(java.math.BigDecimal value)
    {
      gciSetObject(8, value);
    }
    
  }
  
  /**
   * Mapped node holding per-row metadata; it is built with its parent Data element rather than a
   * parent node.
   */
  static public class IMetaDataNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode
  {
    private static final long serialVersionUID = -9113477385760120447L;

    private InternalALVCellActionView gen_delegate;
    IMetaDataNode(InternalALVCellActionView delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
    {
      super(nodeInfo, parentElement);
      this.gen_delegate = delegate;
    }
    
    public IPrivateALVCellActionView.IMetaDataElement createMetaDataElement()
    {
      return (IPrivateALVCellActionView.IMetaDataElement)createElement();
    }
    
    public IPrivateALVCellActionView.IMetaDataElement createAndAddMetaDataElement()
    {
      return (IPrivateALVCellActionView.IMetaDataElement)createAndAddElement();
    }
    
    public void bind(IPrivateALVCellActionView.IMetaDataElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IPrivateALVCellActionView.IMetaDataElement currentMetaDataElement()
    {
      return (IPrivateALVCellActionView.IMetaDataElement)getCurrentElement();
    }
    
  }
  
  /**
   * Per-row metadata element, mapped to the controller's MetaData element; its four constants name
   * the attributes at positions 0 to 3 in declaration order.
   */
  static public class IMetaDataElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
  {
    private static final long serialVersionUID = 1798265991023374104L;

    public static final java.lang.String READ_ONLY = "ReadOnly";
    public static final java.lang.String VISIBLE = "Visible";
    public static final java.lang.String CELL_DESIGN = "CellDesign";
    public static final java.lang.String SEMANTIC_COLOR = "SemanticColor";

    private InternalALVCellActionView gen_delegate;
    IMetaDataElement(InternalALVCellActionView delegate, IGCINodeInfo nodeInfo, Object reference)
    {
      super(nodeInfo, reference);
      this.gen_delegate = delegate;
    }
    
    public com.sap.bi.alv.examples.alvcellaction.wdp.IPublicALVCellAction.IMetaDataElement mappedMetaDataElement()
    {
      return (com.sap.bi.alv.examples.alvcellaction.wdp.IPublicALVCellAction.IMetaDataElement)wdGetMappedElement();
    }
    
    /**
     * ReadOnly is the one primitive attribute here; Visible, CellDesign and SemanticColor are
     * objects cast to their Web Dynpro types.
     */
    public boolean getReadOnly()
    {
      return (boolean)gciGetBoolean(0);
    }
    
    public void setReadOnly(boolean value)
    {
      gciSetBoolean(0, value);
    }
    
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisible()
    {
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility)gciGetObject(1);
    }
    
    public void setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
    {
      gciSetObject(1, value);
    }
    
    public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign getCellDesign()
    {
      return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign)gciGetObject(2);
    }
    
    public void setCellDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign value)
    {
      gciSetObject(2, value);
    }
    
    public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor getSemanticColor()
    {
      return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor)gciGetObject(3);
    }
    
    public void setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor value)
    {
      gciSetObject(3, value);
    }
    
  }
  
  /**
   * Mapped node directly below the root, typed like Data but with no child node.
   */
  static public class IFunctionsElementsNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode
  {
    private static final long serialVersionUID = 205949848652208960L;

    private InternalALVCellActionView gen_delegate;
    IFunctionsElementsNode(InternalALVCellActionView delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
    public IPrivateALVCellActionView.IFunctionsElementsElement createFunctionsElementsElement()
    {
      return (IPrivateALVCellActionView.IFunctionsElementsElement)createElement();
    }
    
    public IPrivateALVCellActionView.IFunctionsElementsElement createAndAddFunctionsElementsElement()
    {
      return (IPrivateALVCellActionView.IFunctionsElementsElement)createAndAddElement();
    }
    
    public void bind(IPrivateALVCellActionView.IFunctionsElementsElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IPrivateALVCellActionView.IFunctionsElementsElement currentFunctionsElementsElement()
    {
      return (IPrivateALVCellActionView.IFunctionsElementsElement)getCurrentElement();
    }
    
  }
  
  /**
   * Has the same four attribute kinds as IMetaDataElement in a different order. Visibility is at 0
   * and ReadOnly at 1, the reverse of IMetaDataElement, so positions cannot be copied between the
   * two classes.
   */
  static public class IFunctionsElementsElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
  {
    private static final long serialVersionUID = -5090107631961228643L;

    public static final java.lang.String VISIBILITY = "Visibility";
    public static final java.lang.String READ_ONLY = "ReadOnly";
    public static final java.lang.String CELL_DESIGN = "CellDesign";
    public static final java.lang.String SEMANTIC_COLOR = "SemanticColor";

    private InternalALVCellActionView gen_delegate;
    IFunctionsElementsElement(InternalALVCellActionView delegate, IGCINodeInfo nodeInfo, Object reference)
    {
      super(nodeInfo, reference);
      this.gen_delegate = delegate;
    }
    
    public com.sap.bi.alv.examples.alvcellaction.wdp.IPublicALVCellAction.IFunctionsElementsElement mappedFunctionsElementsElement()
    {
      return (com.sap.bi.alv.examples.alvcellaction.wdp.IPublicALVCellAction.IFunctionsElementsElement)wdGetMappedElement();
    }
    
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisibility()
    {
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility)gciGetObject(0);
    }
    
    public void setVisibility(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
    {
      gciSetObject(0, value);
    }
    
    public boolean getReadOnly()
    {
      return (boolean)gciGetBoolean(1);
    }
    
    public void setReadOnly(boolean value)
    {
      gciSetBoolean(1, value);
    }
    
    public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign getCellDesign()
    {
      return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign)gciGetObject(2);
    }
    
    public void setCellDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign value)
    {
      gciSetObject(2, value);
    }
    
    public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor getSemanticColor()
    {
      return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor)gciGetObject(3);
    }
    
    public void setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor value)
    {
      gciSetObject(3, value);
    }
    
  }
  
  /**
   * Enumeration of the view's action handlers; the private constructor limits its instances to the
   * constants declared here, which is only CELL.
   */
  public final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 395772868833083040L;
    /**
     * Names the onActionCell handler, marks it as validating, and declares its parameters as name
     * and type pairs in the order of the handler's signature.
     */
    public static final WDActionEventHandler CELL = new WDActionEventHandler("onActionCell", true, new Object[]{new String[]{"columnName", "java.lang.String"}, new String[]{"nodeElement", "com.sap.tc.webdynpro.progmodel.api.IWDNodeElement"}});

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }
}
