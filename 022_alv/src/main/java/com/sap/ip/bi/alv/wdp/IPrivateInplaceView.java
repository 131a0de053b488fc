/*
 * Declares the private controller interface of the InplaceView. It holds typed context classes,
 * handler ids, action accessors and the action handler enum. The root IContextNode builds each
 * child node and element by comparing the node info it is given, by reference, with the info
 * objects held by a shared InternalInplaceView delegate, and falls back to the base class for
 * anything else. Every typed element reads and writes its attributes through fixed positional
 * indices. The mapped nodes also hand out the matching IPublicALV elements, and the one calculated
 * attribute, InplaceToolbarVisible, is computed by the delegate.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;

import java.util.Collections;

/**
 * Combines the view's context API, its event handler ids, its action handlers and its action
 * accessors in one contract, so the view code and the context classes share a single set of names.
 */
public interface IPrivateInplaceView
{
  public IWDViewController wdGetAPI();
  /**
   * Returns the typed root node; all child nodes and elements below are reached through it, so
   * callers need no casts.
   */
  public IContextNode wdGetContext();

  /**
   * Each id pairs a handler name with the view name and the component name. The handler names are
   * the same strings used by the onAction methods and by the WDActionEventHandler constants below,
   * so renaming a handler means changing all three places.
   */
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FUNCTION_SELECT =
      new GCIEventHandlerId("onActionFunctionSelect", "InplaceView", "com.sap.ip.bi.alv.ALV");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FUNCTION_ENTER =
      new GCIEventHandlerId("onActionFunctionEnter", "InplaceView", "com.sap.ip.bi.alv.ALV");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FUNCTION_CLICK =
      new GCIEventHandlerId("onActionFunctionClick", "InplaceView", "com.sap.ip.bi.alv.ALV");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CLOSE =
      new GCIEventHandlerId("onActionClose", "InplaceView", "com.sap.ip.bi.alv.ALV");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SAVE =
      new GCIEventHandlerId("onActionSave", "InplaceView", "com.sap.ip.bi.alv.ALV");
//*****************************************************************************
// Context Class
//*****************************************************************************

public static class IContextNode extends DataNode
{
  private static final long serialVersionUID = -8045428767546992119L;

  /**
   * Package-private, so only code in this package creates root nodes. The delegate passed here is
   * the one whose info fields createNode and doCreateElement compare against.
   */
  IContextNode(InternalInplaceView delegate, IGCINodeInfo nodeInfo, Node parent)
  {
    super(nodeInfo, parent);
    this.gen_delegate = delegate;
  }

  //*****************************************************************************
  // Node Result
  //*****************************************************************************

  @Override
  protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
  {
    // Node infos are compared with ==, not equals, so only the exact info instances held by
    // gen_delegate select a typed node. An equal but distinct info object falls through to the
    // base class and yields an untyped node, which would make the casts in nodeInplace and the
    // other accessors fail.
    if (nodeInfo == this.gen_delegate.infoContext)
    {
      return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
    }
    if (nodeInfo == this.gen_delegate.infoInplace)
    {
      return new IInplaceNode(this.gen_delegate, nodeInfo, parentNode);
    }
    if (nodeInfo == this.gen_delegate.infoFunctionElements)
    {
      return new IFunctionElementsNode(this.gen_delegate, nodeInfo, parentNode);
    }
    if (nodeInfo == this.gen_delegate.infoViewList)
    {
      return new IViewListNode(this.gen_delegate, nodeInfo, parentNode);
    }
    else
    {
      // Reached only when none of the four infos matched. The else belongs to the last if alone,
      // but every earlier branch returns, so the effect is the same as a single chain.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
  }

  /**
   * Shared with every node and element this root creates, so the whole tree compares against one
   * set of info objects and calls one delegate.
   */
  private InternalInplaceView gen_delegate;

  @Override
  protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo, Object reference)
  {
    // Chooses the element class by the same identity checks as createNode. The root's
    // IContextElement is built without the reference, while the three mapped element classes pass
    // it on to MappedNodeElement.
    if (nodeInfo == this.gen_delegate.infoContext)
    {
      return new IContextElement(this.gen_delegate, nodeInfo);
    }
    if (nodeInfo == this.gen_delegate.infoInplace)
    {
      return new IInplaceElement(this.gen_delegate, nodeInfo, reference);
    }
    if (nodeInfo == this.gen_delegate.infoFunctionElements)
    {
      return new IFunctionElementsElement(this.gen_delegate, nodeInfo, reference);
    }
    if (nodeInfo == this.gen_delegate.infoViewList)
    {
      return new IViewListElement(this.gen_delegate, nodeInfo, reference);
    }
    else
    {
      return super.doCreateElement(nodeInfo, reference);
    }
  }

  //*****************************************************************************
  // Own Node Methods
  //*****************************************************************************

  public IWDContext wdGetAPI()
  {
    // Hands out the Web Dynpro context that owns this node, the same object the view API works
    // with.
    return this.getContext();
  }


  /**
   * Create a new element for this node; This element is only created, it is
   * neither bound to this node nor added to this node.
   * @return The new element.
   */
  public IContextElement createContextElement()
  {
    // The cast holds only while doCreateElement above maps infoContext to IContextElement.
    // Changing that mapping turns this into a ClassCastException.
    return (IContextElement)this.createElement();
  }

  /**
   * Create a new element for this node and add the element to this node; The new
   * element is added at last position.
   * @return The created and added element.
   */
  public IContextElement createAndAddContextElement()
  {
    return (IContextElement)this.createAndAddElement();
  }

  /**
   * Bind <code>element</code> to the context. The context keeps an internal
   * reference to <code>element</code>. This element becomes the current element
   * of this node.
   * <p>
   * The datatypes (interface of the element) must have matching structure.
   * <p>
   * Usage: By binding data elements, a data provider is enabled to update this
   * data from the backend system.
   * @param element the element to bind
   */
  public void bind(IContextElement element)
  {
    // A null element is turned into an empty list, so bind(null) binds no elements rather than
    // failing. Any other element is wrapped in a one-item list.
    this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  }

  /**
   * @return The current element of this node.
   */
  public IContextElement currentContextElement()
  {
    return (IContextElement)this.getCurrentElement();
  }

  public IInplaceNode nodeInplace()
  {
    // Looks up the child by its info object, the same one createNode compares against, which is
    // why the cast to IInplaceNode holds.
    return (IInplaceNode)this.getChildNode(this.gen_delegate.infoInplace);
  }
  public IInplaceElement currentInplaceElement()
  {
    return (IInplaceElement)this.nodeInplace().getCurrentElement();
  }
  public IInplaceElement createInplaceElement()
  {
    // Builds the element through this root's doCreateElement with a null reference instead of
    // through the child node. The element is therefore not added to nodeInplace and carries no
    // reference, unlike createAndAddInplaceElement just below.
    return (IInplaceElement)this.doCreateElement(this.gen_delegate.infoInplace, null);
  }
  public IInplaceElement createAndAddInplaceElement()
  {
    // Goes through the child node, so the element ends up in nodeInplace at the last position, not
    // in the root node.
    return (IInplaceElement)this.nodeInplace().createAndAddElement();
  }
  public IFunctionElementsNode nodeFunctionElements()
  {
    return (IFunctionElementsNode)this.getChildNode(this.gen_delegate.infoFunctionElements);
  }
  public IFunctionElementsElement currentFunctionElementsElement()
  {
    return (IFunctionElementsElement)this.nodeFunctionElements().getCurrentElement();
  }
  public IFunctionElementsElement createFunctionElementsElement()
  {
    // Same pattern as createInplaceElement: a detached element with a null reference, built by the
    // root rather than by nodeFunctionElements.
    return (IFunctionElementsElement)this.doCreateElement(this.gen_delegate.infoFunctionElements, null);
  }
  public IFunctionElementsElement createAndAddFunctionElementsElement()
  {
    return (IFunctionElementsElement)this.nodeFunctionElements().createAndAddElement();
  }
  public IViewListNode nodeViewList()
  {
    return (IViewListNode)this.getChildNode(this.gen_delegate.infoViewList);
  }
  public IViewListElement currentViewListElement()
  {
    return (IViewListElement)this.nodeViewList().getCurrentElement();
  }
  public IViewListElement createViewListElement()
  {
    // Same pattern again: a detached element with a null reference, built for infoViewList.
    return (IViewListElement)this.doCreateElement(this.gen_delegate.infoViewList, null);
  }
  public IViewListElement createAndAddViewListElement()
  {
    return (IViewListElement)this.nodeViewList().createAndAddElement();
  }

}

/**
 * The root's single element type. Its eight attributes occupy fixed slots 0 to 7, and each getter
 * and setter pair uses the same slot number.
 */
public static class IContextElement extends DataNodeElement
{
  private static final long serialVersionUID = -598905677238104593L;

  IContextElement(InternalInplaceView delegate, IGCINodeInfo info)
  {
    super(info);
    this.gen_delegate = delegate;
  }

  //*****************************************************************************
  // Attributes in Element
  //*****************************************************************************

  // Attribute: InplaceVisible
  public static final String INPLACE_VISIBLE = "InplaceVisible";
  public WDVisibility getInplaceVisible()
  {
    // Slot 0 must be the InplaceVisible attribute in the node info. Any change to the attribute
    // order means renumbering these accessors, or values land in the wrong attribute.
    return (WDVisibility)this.gciGetObject(0);
  }
  public void setInplaceVisible(WDVisibility InplaceVisible)
  {
    this.gciSetObject(0, InplaceVisible);
  }
  // Attribute: ToggleSettings
  public static final String TOGGLE_SETTINGS = "ToggleSettings";
  public boolean getToggleSettings()
  {
    // Slots 1, 2, 3 and 5 are booleans read through gciGetBoolean. Slot 4 is the only String, and
    // slots 0, 6 and 7 are WDVisibility objects.
    return this.gciGetBoolean(1);
  }
  public void setToggleSettings(boolean ToggleSettings)
  {
    this.gciSetBoolean(1, ToggleSettings);
  }
  // Attribute: FilterOn
  public static final String FILTER_ON = "FilterOn";
  public boolean getFilterOn()
  {
    return this.gciGetBoolean(2);
  }
  public void setFilterOn(boolean FilterOn)
  {
    this.gciSetBoolean(2, FilterOn);
  }
  // Attribute: PopinContentVisibility
  public static final String POPIN_CONTENT_VISIBILITY = "PopinContentVisibility";
  public boolean getPopinContentVisibility()
  {
    return this.gciGetBoolean(3);
  }
  public void setPopinContentVisibility(boolean PopinContentVisibility)
  {
    this.gciSetBoolean(3, PopinContentVisibility);
  }
  // Attribute: DisplayType
  public static final String DISPLAY_TYPE = "DisplayType";
  public String getDisplayType()
  {
    // DisplayType is kept as free text. Nothing here limits which values it may hold.
    return this.gciGetString(4);
  }
  public void setDisplayType(String DisplayType)
  {
    this.gciSetString(4, DisplayType);
  }
  // Attribute: TogglePopin
  public static final String TOGGLE_POPIN = "TogglePopin";
  public boolean getTogglePopin()
  {
    return this.gciGetBoolean(5);
  }
  public void setTogglePopin(boolean TogglePopin)
  {
    this.gciSetBoolean(5, TogglePopin);
  }
  // Attribute: DialogVisible
  public static final String DIALOG_VISIBLE = "DialogVisible";
  public WDVisibility getDialogVisible()
  {
    // Read as Object and cast, so a non-WDVisibility value stored in slot 6 fails here rather than
    // at the time it is set.
    return (WDVisibility)this.gciGetObject(6);
  }
  public void setDialogVisible(WDVisibility DialogVisible)
  {
    this.gciSetObject(6, DialogVisible);
  }
  // Attribute: truncationVisible
  public static final String TRUNCATION_VISIBLE = "truncationVisible";
  public WDVisibility getTruncationVisible()
  {
    // The constant keeps the lower-case name truncationVisible, and that string must match the
    // attribute name exactly when it is used to look the attribute up.
    return (WDVisibility)this.gciGetObject(7);
  }
  public void setTruncationVisible(WDVisibility truncationVisible)
  {
    this.gciSetObject(7, truncationVisible);
  }
  private InternalInplaceView gen_delegate;
}

/**
 * A mapped node for the Inplace child. Its elements are IInplaceElement instances because the
 * root's doCreateElement chooses that class for infoInplace.
 */
public static class IInplaceNode extends MappedNode
{
  private static final long serialVersionUID = 768155090926212432L;


  IInplaceNode(InternalInplaceView delegate, IGCINodeInfo nodeInfo, Node parent)
  {
    super(nodeInfo, parent);
    this.gen_delegate = delegate;
  }

  private InternalInplaceView gen_delegate;
  /**
   * Create a new element for this node; This element is only created, it is
   * neither bound to this node nor added to this node.
   * @return The new element.
   */
  public IInplaceElement createInplaceElement()
  {
    return (IInplaceElement)this.createElement();
  }

  /**
   * Create a new element for this node and add the element to this node; The new
   * element is added at last position.
   * @return The created and added element.
   */
  public IInplaceElement createAndAddInplaceElement()
  {
    return (IInplaceElement)this.createAndAddElement();
  }

  /**
   * Bind <code>element</code> to the context. The context keeps an internal
   * reference to <code>element</code>. This element becomes the current element
   * of this node.
   * <p>
   * The datatypes (interface of the element) must have matching structure.
   * <p>
   * Usage: By binding data elements, a data provider is enabled to update this
   * data from the backend system.
   * @param element the element to bind
   */
  public void bind(IInplaceElement element)
  {
    // Same null handling as the root's bind: null binds an empty list, and any other element is
    // wrapped as a one-item list.
    this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  }

  /**
   * @return The current element of this node.
   */
  public IInplaceElement currentInplaceElement()
  {
    return (IInplaceElement)this.getCurrentElement();
  }

}

public static class IInplaceElement extends MappedNodeElement
{
  private static final long serialVersionUID = -6077280307825568299L;

  IInplaceElement(InternalInplaceView delegate, IGCINodeInfo info, Object reference)
  {
    super(info, reference);
    this.gen_delegate = delegate;
  }

  /**
   * Returns the element this one is mapped to, cast to the ALV controller's public
   * IInplaceElement. The cast relies on the mapping pointing into that controller's context.
   */
  public IPublicALV.IInplaceElement mappedInplaceElement()
  {
    return (IPublicALV.IInplaceElement)this.wdGetMappedElement();
  }

  //*****************************************************************************
  // Attributes in Element
  //*****************************************************************************

  @Override 
  protected int wdGetStaticAttributeCount()
  {
    // Reports a count of 1 to the base class. This goes with wdGetCalculated below, which handles
    // exactly one index, 0.
    return 1;
  }

  // Attribute: InplaceToolbarVisible
  public static final String INPLACE_TOOLBAR_VISIBLE = "InplaceToolbarVisible";
  public WDVisibility getInplaceToolbarVisible()
  {
    // Index 0 is the index that wdGetCalculated answers, by asking the delegate's
    // getInplaceInplaceToolbarVisible with this element.
    return (WDVisibility)this.gciGetObject(0);
  }
  public void setInplaceToolbarVisible(WDVisibility InplaceToolbarVisible)
  {
    this.gciSetObject(0, InplaceToolbarVisible);
  }
  // Attribute: ExcelResource
  public static final String EXCEL_RESOURCE = "ExcelResource";
  public IWDResource getExcelResource()
  {
    // Slots 1 to 10 hold the export and inplace data: resources at 1, 2 and 8, an input stream at
    // 3, error texts at 4 to 7 and 10, and a flag at 9.
    return (IWDResource)this.gciGetObject(1);
  }
  public void setExcelResource(IWDResource ExcelResource)
  {
    this.gciSetObject(1, ExcelResource);
  }
  // Attribute: ALVTemplate
  public static final String ALV_TEMPLATE = "ALVTemplate";
  public IWDResource getALVTemplate()
  {
    return (IWDResource)this.gciGetObject(2);
  }
  public void setALVTemplate(IWDResource ALVTemplate)
  {
    this.gciSetObject(2, ALVTemplate);
  }
  // Attribute: ExcelStream
  public static final String EXCEL_STREAM = "ExcelStream";
  public IWDInputStream getExcelStream()
  {
    // The stream is stored and returned as the same object reference. No reading, copying or
    // closing happens in these accessors.
    return (IWDInputStream)this.gciGetObject(3);
  }
  public void setExcelStream(IWDInputStream ExcelStream)
  {
    this.gciSetObject(3, ExcelStream);
  }
  // Attribute: errorCreateDocument
  public static final String ERROR_CREATE_DOCUMENT = "errorCreateDocument";
  public String getErrorCreateDocument()
  {
    // Slots 4, 5, 6, 7 and 10 each hold the error text for one document step, all read with
    // gciGetString.
    return this.gciGetString(4);
  }
  public void setErrorCreateDocument(String errorCreateDocument)
  {
    this.gciSetString(4, errorCreateDocument);
  }
  // Attribute: errorOpenDocument
  public static final String ERROR_OPEN_DOCUMENT = "errorOpenDocument";
  public String getErrorOpenDocument()
  {
    return this.gciGetString(5);
  }
  public void setErrorOpenDocument(String errorOpenDocument)
  {
    this.gciSetString(5, errorOpenDocument);
  }
  // Attribute: errorActivateXMLSource
  public static final String ERROR_ACTIVATE_XML_SOURCE = "errorActivateXMLSource";
  public String getErrorActivateXMLSource()
  {
    return this.gciGetString(6);
  }
  public void setErrorActivateXMLSource(String errorActivateXMLSource)
  {
    this.gciSetString(6, errorActivateXMLSource);
  }
  // Attribute: errorSupportedApplications
  public static final String ERROR_SUPPORTED_APPLICATIONS = "errorSupportedApplications";
  public String getErrorSupportedApplications()
  {
    return this.gciGetString(7);
  }
  public void setErrorSupportedApplications(String errorSupportedApplications)
  {
    this.gciSetString(7, errorSupportedApplications);
  }
  // Attribute: supportedApplications
  public static final String SUPPORTED_APPLICATIONS = "supportedApplications";
  public IWDResource getSupportedApplications()
  {
    // Despite the error text at slot 7 sharing its topic, this value is an IWDResource, not a
    // String.
    return (IWDResource)this.gciGetObject(8);
  }
  public void setSupportedApplications(IWDResource supportedApplications)
  {
    this.gciSetObject(8, supportedApplications);
  }
  // Attribute: activateInplace
  public static final String ACTIVATE_INPLACE = "activateInplace";
  public boolean getActivateInplace()
  {
    // The only boolean among the eleven slots.
    return this.gciGetBoolean(9);
  }
  public void setActivateInplace(boolean activateInplace)
  {
    this.gciSetBoolean(9, activateInplace);
  }
  // Attribute: errorCloseDocument
  public static final String ERROR_CLOSE_DOCUMENT = "errorCloseDocument";
  public String getErrorCloseDocument()
  {
    return this.gciGetString(10);
  }
  public void setErrorCloseDocument(String errorCloseDocument)
  {
    this.gciSetString(10, errorCloseDocument);
  }
  /**
   * Read only in wdGetCalculated, where it supplies the value for index 0.
   */
  private InternalInplaceView gen_delegate;

  //*****************************************************************************
  // Calculated attributes
  //*****************************************************************************

  @Override
  protected Object wdGetCalculated(IGCIAttributeInfo info)
  {
    // Switches on the attribute's index. For example, index 0 returns the delegate's value for
    // this element, while any other index, such as 3 for ExcelStream, yields null.
    switch (info.getIndex())
    {
      case 0: return this.gen_delegate.getInplaceInplaceToolbarVisible(this);
      default: return null;
    }
  }
}

/**
 * A mapped node for the FunctionElements child. Its elements carry no attributes of their own.
 */
public static class IFunctionElementsNode extends MappedNode
{
  private static final long serialVersionUID = -5383972292960054611L;


  IFunctionElementsNode(InternalInplaceView delegate, IGCINodeInfo nodeInfo, Node parent)
  {
    super(nodeInfo, parent);
    this.gen_delegate = delegate;
  }

  private InternalInplaceView gen_delegate;
  /**
   * Create a new element for this node; This element is only created, it is
   * neither bound to this node nor added to this node.
   * @return The new element.
   */
  public IFunctionElementsElement createFunctionElementsElement()
  {
    return (IFunctionElementsElement)this.createElement();
  }

  /**
   * Create a new element for this node and add the element to this node; The new
   * element is added at last position.
   * @return The created and added element.
   */
  public IFunctionElementsElement createAndAddFunctionElementsElement()
  {
    return (IFunctionElementsElement)this.createAndAddElement();
  }

  /**
   * Bind <code>element</code> to the context. The context keeps an internal
   * reference to <code>element</code>. This element becomes the current element
   * of this node.
   * <p>
   * The datatypes (interface of the element) must have matching structure.
   * <p>
   * Usage: By binding data elements, a data provider is enabled to update this
   * data from the backend system.
   * @param element the element to bind
   */
  public void bind(IFunctionElementsElement element)
  {
    // Null binds an empty list; any other element is wrapped as a one-item list.
    this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  }

  /**
   * @return The current element of this node.
   */
  public IFunctionElementsElement currentFunctionElementsElement()
  {
    return (IFunctionElementsElement)this.getCurrentElement();
  }

}

/**
 * Has no own attribute slots. Data is reached only through mappedFunctionElementsElement.
 */
public static class IFunctionElementsElement extends MappedNodeElement
{
  private static final long serialVersionUID = 2744895481221736548L;

  IFunctionElementsElement(InternalInplaceView delegate, IGCINodeInfo info, Object reference)
  {
    super(info, reference);
    this.gen_delegate = delegate;
  }

  public IPublicALV.IFunctionElementsElement mappedFunctionElementsElement()
  {
    // The cast assumes the mapping points into the ALV controller's FunctionElements node.
    return (IPublicALV.IFunctionElementsElement)this.wdGetMappedElement();
  }

  private InternalInplaceView gen_delegate;
}

/**
 * A mapped node for the ViewList child, and the only node here that also offers lookup by
 * position.
 */
public static class IViewListNode extends MappedNode
{
  private static final long serialVersionUID = 8622171919494944238L;


  IViewListNode(InternalInplaceView delegate, IGCINodeInfo nodeInfo, Node parent)
  {
    super(nodeInfo, parent);
    this.gen_delegate = delegate;
  }

  private InternalInplaceView gen_delegate;
  /**
   * Create a new element for this node; This element is only created, it is
   * neither bound to this node nor added to this node.
   * @return The new element.
   */
  public IViewListElement createViewListElement()
  {
    return (IViewListElement)this.createElement();
  }

  /**
   * Create a new element for this node and add the element to this node; The new
   * element is added at last position.
   * @return The created and added element.
   */
  public IViewListElement createAndAddViewListElement()
  {
    return (IViewListElement)this.createAndAddElement();
  }

  /**
   * Bind <code>element</code> to the context. The context keeps an internal
   * reference to <code>element</code>. This element becomes the current element
   * of this node.
   * <p>
   * The datatypes (interface of the element) must have matching structure.
   * <p>
   * Usage: By binding data elements, a data provider is enabled to update this
   * data from the backend system.
   * @param element the element to bind
   */
  public void bind(IViewListElement element)
  {
    // Null binds an empty list; any other element is wrapped as a one-item list.
    this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  }

  /**
   * @return The current element of this node.
   */
  public IViewListElement currentViewListElement()
  {
    return (IViewListElement)this.getCurrentElement();
  }

  public IViewListElement getViewListElementAt(int index)
  {
    // Passes the index straight to getElementAt and casts the result. Range checks are left to the
    // base class.
    return (IViewListElement)this.getElementAt(index);
  }

}

/**
 * Each element exposes its mapped ALV view list element plus one String slot.
 */
public static class IViewListElement extends MappedNodeElement
{
  private static final long serialVersionUID = -5563830714518826163L;

  IViewListElement(InternalInplaceView delegate, IGCINodeInfo info, Object reference)
  {
    super(info, reference);
    this.gen_delegate = delegate;
  }

  public IPublicALV.IViewListElement mappedViewListElement()
  {
    // The cast assumes the mapping points into the ALV controller's ViewList node.
    return (IPublicALV.IViewListElement)this.wdGetMappedElement();
  }

  //*****************************************************************************
  // Attributes in Element
  //*****************************************************************************

  // Attribute: description
  public static final String DESCRIPTION = "description";
  public String getDescription()
  {
    // Slot 0 holds the description, the only attribute this element declares.
    return this.gciGetString(0);
  }
  public void setDescription(String description)
  {
    this.gciSetString(0, description);
  }
  private InternalInplaceView gen_delegate;
}

  /**
   * Called to render the view; firstTime tells the implementation whether this is the first call
   * for this view.
   */
  public void render(IWDView view, boolean firstTime);
  /**
   * The three function handlers receive the functionId string, matching the functionId parameter
   * declared for them in WDActionEventHandler.
   */
  public void onActionFunctionSelect(final IWDCustomEvent wdEvent, final String p_functionId);
  public void onActionFunctionEnter(final IWDCustomEvent wdEvent, final String p_functionId);
  public void onActionFunctionClick(final IWDCustomEvent wdEvent, final String p_functionId);
  /**
   * Close and save take only the event, matching the NO_PARAMETERS declarations in
   * WDActionEventHandler.
   */
  public void onActionClose(final IWDCustomEvent wdEvent);
  public void onActionSave(final IWDCustomEvent wdEvent);
/**
 * Give the view access to the used ALV component and to its public controller, the same IPublicALV
 * type the mapped elements cast to.
 */
public IWDComponentUsage wdGetALVComponentUsage();
public IPublicALV wdGetALVController();
/**
 * One accessor per action. The _NV accessors pair with the __NV handler constants, which declare
 * isValidating as false.
 */
public IWDAction wdGetFunctionClickAction();
public IWDAction wdGetFunctionEnterAction();
public IWDAction wdGetFunctionSelectAction();
public IWDAction wdGetCloseAction();
public IWDAction wdGetSaveAction();
public IWDAction wdGetFunctionClick_NVAction();
public IWDAction wdGetFunctionEnter_NVAction();
public IWDAction wdGetFunctionSelect_NVAction();
/**
 * Creates an action for a given handler under p_name. The named variant also takes p_key.
 */
public IWDAction wdCreateAction(final WDActionEventHandler p_handler, final String p_name);
public IWDAction wdCreateNamedAction(final WDActionEventHandler p_handler, final String p_name, final String p_key);

//*****************************************************************************
// Action Handler
//*****************************************************************************

final static class WDActionEventHandler extends GCIActionEventHandlerEnum
{
  /**
   * The enum class is final and its constructor is private, so the eight constants below are the
   * only handler values.
   */
  private static final long serialVersionUID = -7375747811777174119L;

  /**
   * The parameter list is an Object array whose entries are String pairs of a name and a type
   * name. Here that is functionId with java.lang.String, the same parameter the handler methods
   * take.
   */
  public static final WDActionEventHandler FUNCTION_CLICK =
        new WDActionEventHandler("onActionFunctionClick", true, new Object[]{new String[]{"functionId","java.lang.String"}});
  public static final WDActionEventHandler FUNCTION_ENTER =
        new WDActionEventHandler("onActionFunctionEnter", true, new Object[]{new String[]{"functionId","java.lang.String"}});
  public static final WDActionEventHandler FUNCTION_SELECT =
        new WDActionEventHandler("onActionFunctionSelect", true, new Object[]{new String[]{"functionId","java.lang.String"}});
  /**
   * Close and save declare no parameters, which is why their handler methods take only the event.
   */
  public static final WDActionEventHandler CLOSE =
        new WDActionEventHandler("onActionClose", true, WDActionEventHandler.NO_PARAMETERS);
  public static final WDActionEventHandler SAVE =
        new WDActionEventHandler("onActionSave", true, WDActionEventHandler.NO_PARAMETERS);
  /**
   * Each __NV constant reuses a function handler name with isValidating set to false. That gives
   * two constants per function handler, one per setting.
   */
  public static final WDActionEventHandler FUNCTION_CLICK__NV =
        new WDActionEventHandler("onActionFunctionClick", false, new Object[]{new String[]{"functionId","java.lang.String"}});
  public static final WDActionEventHandler FUNCTION_ENTER__NV =
        new WDActionEventHandler("onActionFunctionEnter", false, new Object[]{new String[]{"functionId","java.lang.String"}});
  public static final WDActionEventHandler FUNCTION_SELECT__NV =
        new WDActionEventHandler("onActionFunctionSelect", false, new Object[]{new String[]{"functionId","java.lang.String"}});

  /**
   * Passes the handler name, the validating flag and the declared parameters unchanged to
   * GCIActionEventHandlerEnum.
   */
  private WDActionEventHandler(final String eventHandlerId, final boolean isValidating,
                               final Object[] declaredParameters)
  {
    super(eventHandlerId, isValidating, declaredParameters);
  }
}
}
