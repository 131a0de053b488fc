package com.sap.ip.bi.alv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;

import java.util.Collections;

/**
 * This is the typed view of the GraphicsView controller. The handler names in the event handler
 * ids and in WDActionEventHandler match the handler method names declared here. The context
 * classes address their attributes by fixed positional index.
 */
public interface IPrivateGraphicsView
{


  /**
   * The onActionFunctionClick multi event handler.
   * This event is thrown if one of the function in the toolbar is clicked
   * which is contained in the toolbar definition of the displayed output.
   * @param wdEvent The event object containing information about the event
   * @param functionId The function Id
   */
  public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
    WD_EVENTHANDLER_ON_ACTION_FUNCTION_CLICK
      = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionFunctionClick", "GraphicsView", "com.sap.ip.bi.alv.ALV");

  /**
   * The onActionFunctionEnter multi event handler.
   * This event is thrown if the function in the toolbar
   *         'ENTER' is executed
   * @param wdEvent The event object containing information about the event
   * @param functionId The function Id
   */
  public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
    WD_EVENTHANDLER_ON_ACTION_FUNCTION_ENTER
      = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionFunctionEnter", "GraphicsView", "com.sap.ip.bi.alv.ALV");

  /**
   * The onActionFunctionSelect multi event handler.
   * This event is thrown if one of the function in the toolbar is
   *         selected
   * @param wdEvent The event object containing information about the event
   * @param functionId The function Id
   */
  public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
    WD_EVENTHANDLER_ON_ACTION_FUNCTION_SELECT
      = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionFunctionSelect", "GraphicsView", "com.sap.ip.bi.alv.ALV");



  /**
   * Get the controller and context for the current view.
   * @return  The view controller for the current view.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();


  /**
   * Get the view context.
   *
   */
  public IContextNode wdGetContext();


  /**
   * Render the view.
   * @param view The view to render.
   * @param firstTime Whether the view is rendered for the first time.
   */
  public void render(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime);


  /**
   * Handles multi event onActionFunctionClick
   */
  public void onActionFunctionClick(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, java.lang.String functionId );


  /**
   * Handles multi event onActionFunctionEnter
   */
  public void onActionFunctionEnter(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, java.lang.String functionId );


  /**
   * Handles multi event onActionFunctionSelect
   */
  public void onActionFunctionSelect(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, java.lang.String functionId );


  /**
   * Returns an instance of the controller of the used component of type 'ALV'.
   * @return the controller object
   */
  public com.sap.ip.bi.alv.wdp.IPublicALV wdGetALVController();


  /**
   * Get the onActionFunctionClick action.
   *
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetFunctionClickAction();


  /**
   * Get the onActionFunctionEnter action.
   *
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetFunctionEnterAction();


  /**
   * Get the onActionFunctionSelect action.
   *
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetFunctionSelectAction();


  /**
   * Get an non-validating reference to the onActionFunctionClick action.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetFunctionClick_NVAction();


  /**
   * Get an non-validating reference to the onActionFunctionEnter action.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetFunctionEnter_NVAction();


  /**
   * Get an non-validating reference to the onActionFunctionSelect action.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetFunctionSelect_NVAction();


  /**
   * Create a generic action.
   * @param actionEventHandler The action event handler identifier.
   * @param action The action text.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(com.sap.ip.bi.alv.wdp.IPrivateGraphicsView.WDActionEventHandler actionEventHandler, java.lang.String action);
  
  /**
   * Creates a named parameter enabled action.
   * @param actionEventHandler the event handler the action is linked to
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(com.sap.ip.bi.alv.wdp.IPrivateGraphicsView.WDActionEventHandler actionEventHandler, String parameters, java.lang.String action);
  
  final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum{

    /**
     * Standard Java serialization compares this value. Changing it makes instances serialized with
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = -2824574563212807397L;
  
    /**
     * The constructor is private, so the six constants below are the only instances. Each handler
     * name is used twice: once with validation and once without. The non-validating pair differs
     * only in the second argument.
     */
    private WDActionEventHandler(
      String wdEventHandler,
      boolean isValidating,
      Object[] declaredParameters)
    {
      // Each declared parameter is a name and type pair. For all six handlers it is functionId as
      // java.lang.String, which mirrors the functionId parameter of the handler methods declared
      // above.
      super(wdEventHandler, isValidating, declaredParameters);
    }

    /**
     * The onActionFunctionClick multi event handler.
     * This event is thrown if one of the function in the toolbar is clicked
     * which is contained in the toolbar definition of the displayed output.
     */
    public static final WDActionEventHandler FUNCTION_CLICK
      = new WDActionEventHandler("onActionFunctionClick", true, new Object[]{new String[]{"functionId","java.lang.String"}});

    /**
     * The onActionFunctionEnter multi event handler.
     * This event is thrown if the function in the toolbar
     *         'ENTER' is executed
     */
    public static final WDActionEventHandler FUNCTION_ENTER
      = new WDActionEventHandler("onActionFunctionEnter", true, new Object[]{new String[]{"functionId","java.lang.String"}});

    /**
     * The onActionFunctionSelect multi event handler.
     * This event is thrown if one of the function in the toolbar is
     *         selected
     */
    public static final WDActionEventHandler FUNCTION_SELECT
      = new WDActionEventHandler("onActionFunctionSelect", true, new Object[]{new String[]{"functionId","java.lang.String"}});



    /**
     * Non-validating handler for the onActionFunctionClick action.
     */
    public static final WDActionEventHandler FUNCTION_CLICK__NV
      = new WDActionEventHandler("onActionFunctionClick", false, new Object[]{new String[]{"functionId","java.lang.String"}});


    /**
     * Non-validating handler for the onActionFunctionEnter action.
     */
    public static final WDActionEventHandler FUNCTION_ENTER__NV
      = new WDActionEventHandler("onActionFunctionEnter", false, new Object[]{new String[]{"functionId","java.lang.String"}});


    /**
     * Non-validating handler for the onActionFunctionSelect action.
     */
    public static final WDActionEventHandler FUNCTION_SELECT__NV
      = new WDActionEventHandler("onActionFunctionSelect", false, new Object[]{new String[]{"functionId","java.lang.String"}});



  }


  /**
   * Class for the root node of the context.
   * Holds signatures of root node elements and binding methods.
   */
  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {
    private static final long serialVersionUID = 5688184645363830642L;

    /**
     * Every node and element keeps the same delegate. That way, nodes created through createNode
     * go on comparing against the same info objects.
     */
    private InternalGraphicsView delegate;
    IContextNode(InternalGraphicsView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo  info, com.sap.tc.webdynpro.progmodel.context.Node  parent)
    {
      super(info, parent);
      this.delegate = delegate;
    }

    protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo  info, com.sap.tc.webdynpro.progmodel.context.Node  parent, com.sap.tc.webdynpro.progmodel.context.NodeElement  element)
    {
      // Child node classes are chosen by comparing against the info objects held by the delegate,
      // by identity rather than by name. Any other info, even one shaped the same, falls through
      // to the generic node of the superclass. The first matching check wins.
      if (info == delegate.infoContext)
        return new IContextNode(delegate, info, parent);
      if (info == delegate.infoFunctionElements)
        return new IFunctionElementsNode(delegate, info, parent);
      if (info == delegate.infoViewList)
        return new IViewListNode(delegate, info, parent);
      return super.createNode(info,parent,element);
    }

    /**
     * Elements use the same identity dispatch as createNode. For the root type the element
     * argument is ignored. For the two child types it is passed on as the mapped element.
     */
    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo  info, Object element )
    {
      if (info == delegate.infoContext)
        return new IContextElement(delegate,info);
      if (info == delegate.infoFunctionElements)
        return new IFunctionElementsElement(delegate,info,element);
      if (info == delegate.infoViewList)
        return new IViewListElement(delegate,info,element);
      return super.doCreateElement(info, element);
    }



    /**
     * Returns an instance of the context object of this class.
     * @return  The root node of the view context object.
     */
    public IWDContext wdGetAPI()
    {
      // Returns the IWDContext that this root node belongs to.
      return getContext();
    }


    /**
     * Create an element of type "Context".
     * @return  The context element instance.
     */
    public IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }


    /**
     * Create an element of type "Context" and add it to the node.
     * @return  The context element instance.
     */
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }


    /**
     * Bind the node to the supplied structure.
     *
     * @param structure The structure to bind to this root node.
     */
    public void bind(IContextElement  structure )
    {
      // A null structure binds an empty list, which leaves the node with no elements. Any other
      // structure becomes the only element of the node.
      super.bind(structure == null ? Collections.EMPTY_LIST : Collections.singletonList (structure));
    }


    /**
     * Return the current element of this node.
     * @return  The current element of the root node if it exists, otherwise  <code>null</code>.
     */
    public IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }



    /**
     * Return a child node of type "IFunctionElementsNode".
     * @return  The context node instance.
     */
    public IFunctionElementsNode nodeFunctionElements()
    {
      // The node is looked up by the delegate's info object. The cast holds because createNode
      // builds an IFunctionElementsNode for exactly that info.
      return (IFunctionElementsNode) getChildNode(delegate.infoFunctionElements);
    }


    /**
     * Shortcut to return the current element of the child node of type "FunctionElements".
     * As the return value reflects the current element of a child node of a root node,
     * the value may well be <code>null</code>.
     * @return  The current element if the child node exists, otherwise  <code>null</code>.
     */
    public IFunctionElementsElement currentFunctionElementsElement()
    {
      // The child node is looked up again on each call, so the result reflects its current element
      // at the moment of the call.
      return (IFunctionElementsElement) nodeFunctionElements().getCurrentElement();
    }


    /**
     * Create an element of the child node type "IFunctionElementsNode".
     * Note that the element is not added to the node.
     * @return  The element of the child node.
     */
    public IFunctionElementsElement createFunctionElementsElement()
    {
      // This passes null as the mapped element and goes around the child node. The returned
      // element is therefore neither added nor tied to a mapped element. Use
      // createAndAddFunctionElementsElement for one that belongs to the node.
      return (IFunctionElementsElement) doCreateElement(delegate.infoFunctionElements,null);
    }


    /**
     * Create an element of the child node type "IFunctionElementsNode".
     * Note that the element is added to the node.
     * @return  The element of the child node.
     */
    public IFunctionElementsElement createAndAddFunctionElementsElement()
    {
      // This goes through the child node itself, so the element is created by that node and added
      // to it.
      return (IFunctionElementsElement) nodeFunctionElements().createAndAddElement();
    }



    /**
     * Return a child node of type "IViewListNode".
     * @return  The context node instance.
     */
    public IViewListNode nodeViewList()
    {
      // The node is looked up by the delegate's info object. The cast holds because createNode
      // builds an IViewListNode for exactly that info.
      return (IViewListNode) getChildNode(delegate.infoViewList);
    }


    /**
     * Shortcut to return the current element of the child node of type "ViewList".
     * As the return value reflects the current element of a child node of a root node,
     * the value may well be <code>null</code>.
     * @return  The current element if the child node exists, otherwise  <code>null</code>.
     */
    public IViewListElement currentViewListElement()
    {
      // The child node is looked up again on each call, so the result reflects its current element
      // at the moment of the call.
      return (IViewListElement) nodeViewList().getCurrentElement();
    }


    /**
     * Create an element of the child node type "IViewListNode".
     * Note that the element is not added to the node.
     * @return  The element of the child node.
     */
    public IViewListElement createViewListElement()
    {
      // This passes null as the mapped element and goes around the child node, so the element is
      // neither added nor mapped. Use createAndAddViewListElement for one that belongs to the
      // node.
      return (IViewListElement) doCreateElement(delegate.infoViewList,null);
    }


    /**
     * Create an element of the child node type "IViewListNode".
     * Note that the element is added to the node.
     * @return  The element of the child node.
     */
    public IViewListElement createAndAddViewListElement()
    {
      // This goes through the child node itself, so the element is created by that node and added
      // to it.
      return (IViewListElement) nodeViewList().createAndAddElement();
    }

  }


  /**
   * Class for the elements of the root node of the context.
   * Holds getters and setters of the element attributes.
   */
  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    private static final long serialVersionUID = 7141515980093774022L;

    private InternalGraphicsView delegate;
    /**
     * The root element takes no mapped element, unlike the two mapped child element types.
     */
    IContextElement (InternalGraphicsView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
    {
      super (info);
      this.delegate = delegate;
    }

    /** Attribute constant for the node attribute 'ToolbarVisible'. */
    public static final String TOOLBAR_VISIBLE = "ToolbarVisible";
    /** Attribute constant for the node attribute 'GraphicsVisible'. */
    public static final String GRAPHICS_VISIBLE = "GraphicsVisible";
    /** Attribute constant for the node attribute 'TableVisible'. */
    public static final String TABLE_VISIBLE = "TableVisible";
    /** Attribute constant for the node attribute 'DisplayType'. */
    public static final String DISPLAY_TYPE = "DisplayType";
    /** Attribute constant for the node attribute 'ToggleSettings'. */
    public static final String TOGGLE_SETTINGS = "ToggleSettings";
    /** Attribute constant for the node attribute 'FilterOn'. */
    public static final String FILTER_ON = "FilterOn";
    /** Attribute constant for the node attribute 'PopinContentVisibility'. */
    public static final String POPIN_CONTENT_VISIBILITY = "PopinContentVisibility";
    /** Attribute constant for the node attribute 'NoIGSError'. */
    public static final String NO_IGS_ERROR = "NoIGSError";
    /** Attribute constant for the node attribute 'TogglePopin'. */
    public static final String TOGGLE_POPIN = "TogglePopin";
    /** Attribute constant for the node attribute 'DialogVisible'. */
    public static final String DIALOG_VISIBLE = "DialogVisible";
    /** Attribute constant for the node attribute 'truncationVisible'. */
    public static final String TRUNCATION_VISIBLE = "truncationVisible";

    /**
     * Fixed at 1 for this element class. The accessors below address attributes 0 to 10 purely by
     * position, so the order of slots must stay as declared.
     */
    protected int wdGetStaticAttributeCount()
    {
      return 1;
    }



    /**
     * Getter for context attribute 'ToolbarVisible'.
     *             The toolbar can be hidden.
     * @return the attribute's value
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getToolbarVisible()
    {
      // Index 0 must stay in step with case 0 in wdGetCalculated, which is where this value is
      // supplied from the delegate.
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(0);
    }


    /**
     * Setter for context attribute 'ToolbarVisible'.
     *             The toolbar can be hidden.
     * @param WDVisibility value
     */
    public void setToolbarVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
    {
        gciSetObject(0, value);
    }


    /**
     * Getter for context attribute 'GraphicsVisible'.
     *             Flag to indicate the visibilty of graphics
     * @return the attribute's value
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getGraphicsVisible()
    {
      // Indices 0, 1, 2, 9 and 10 all hold WDVisibility values. Reading any of them through the
      // wrong getter returns a different attribute without raising an error.
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(1);
    }


    /**
     * Setter for context attribute 'GraphicsVisible'.
     *             Flag to indicate the visibilty of graphics
     * @param WDVisibility value
     */
    public void setGraphicsVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
    {
        gciSetObject(1, value);
    }


    /**
     * Getter for context attribute 'TableVisible'.
     *             Flag to indicate the visibilty of table
     * @return the attribute's value
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getTableVisible()
    {
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(2);
    }


    /**
     * Setter for context attribute 'TableVisible'.
     *             Flag to indicate the visibilty of table
     * @param WDVisibility value
     */
    public void setTableVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
    {
        gciSetObject(2, value);
    }


    /**
     * Getter for context attribute 'DisplayType'.
     *             Selection of a output type.
     * @return the attribute's value
     */
    public java.lang.String getDisplayType()
    {
      // DisplayType is the only String attribute of the root element and sits at index 3.
      return gciGetString(3);
    }


    /**
     * Setter for context attribute 'DisplayType'.
     *             Selection of a output type.
     * @param java.lang.String value
     */
    public void setDisplayType(java.lang.String value)
    {
        gciSetString(3, value);
    }


    /**
     * Getter for context attribute 'ToggleSettings'.
     *             Flag to toggle the settings dialog
     * @return the attribute's value
     */
    public boolean getToggleSettings()
    {
      // Indices 4 to 8 are the boolean attributes. The getter and setter of each pair must use the
      // same index, or one attribute is read while another is written.
      return gciGetBoolean(4);
    }


    /**
     * Setter for context attribute 'ToggleSettings'.
     *             Flag to toggle the settings dialog
     * @param boolean value
     */
    public void setToggleSettings(boolean value)
    {
        gciSetBoolean(4, value);
    }


    /**
     * Getter for context attribute 'FilterOn'.
     *             Flag to toggle filter mode
     * @return the attribute's value
     */
    public boolean getFilterOn()
    {
      return gciGetBoolean(5);
    }


    /**
     * Setter for context attribute 'FilterOn'.
     *             Flag to toggle filter mode
     * @param boolean value
     */
    public void setFilterOn(boolean value)
    {
        gciSetBoolean(5, value);
    }


    /**
     * Getter for context attribute 'PopinContentVisibility'.
     *             Indicates the visibility of Popin Content
     * @return the attribute's value
     */
    public boolean getPopinContentVisibility()
    {
      return gciGetBoolean(6);
    }


    /**
     * Setter for context attribute 'PopinContentVisibility'.
     *             Indicates the visibility of Popin Content
     * @param boolean value
     */
    public void setPopinContentVisibility(boolean value)
    {
        gciSetBoolean(6, value);
    }


    /**
     * Getter for context attribute 'NoIGSError'.
     *             Signaler for error message: no IGS available
     * @return the attribute's value
     */
    public boolean getNoIGSError()
    {
      return gciGetBoolean(7);
    }


    /**
     * Setter for context attribute 'NoIGSError'.
     *             Signaler for error message: no IGS available
     * @param boolean value
     */
    public void setNoIGSError(boolean value)
    {
        gciSetBoolean(7, value);
    }


    /**
     * Getter for context attribute 'TogglePopin'.
     *             Flag to toggle popin
     * @return the attribute's value
     */
    public boolean getTogglePopin()
    {
      return gciGetBoolean(8);
    }


    /**
     * Setter for context attribute 'TogglePopin'.
     *             Flag to toggle popin
     * @param boolean value
     */
    public void setTogglePopin(boolean value)
    {
        gciSetBoolean(8, value);
    }


    /**
     * Getter for context attribute 'DialogVisible'.
     *             Flag to indicate the visibilty of the dialog
     * @return the attribute's value
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getDialogVisible()
    {
      // Indices 9 and 10 hold WDVisibility objects. The getter casts what it reads, so these slots
      // must only be written through the typed setters.
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(9);
    }


    /**
     * Setter for context attribute 'DialogVisible'.
     *             Flag to indicate the visibilty of the dialog
     * @param WDVisibility value
     */
    public void setDialogVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
    {
        gciSetObject(9, value);
    }


    /**
     * Getter for context attribute 'truncationVisible'.
     *             Flag to indicate the visibility of the truncation button
     * @return the attribute's value
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getTruncationVisible()
    {
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(10);
    }


    /**
     * Setter for context attribute 'truncationVisible'.
     *             Flag to indicate the visibility of the truncation button
     * @param WDVisibility value
     */
    public void setTruncationVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
    {
        gciSetObject(10, value);
    }



    /**
     * Supplies the values of calculated attributes by attribute index. Index 0 is the
     * ToolbarVisible slot that getToolbarVisible reads through gciGetObject(0), so its value comes
     * from the delegate, with this element passed in. Every other index yields null here.
     */
    protected Object wdGetCalculated(com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo  ainfo)
    {
      switch (ainfo.getIndex())
      {
        // This case and the accessors for index 0 must name the same attribute. If ToolbarVisible
        // moves to another slot and this case does not, the delegate's value lands on a different
        // attribute.
        case 0 : return delegate.getToolbarVisible(this);
        default : return null;
      }
    }



  }


  /**
   * Class for the node 'IFunctionElements' of the supplied context.
   * Holds the element creation and binding methods of the node.
   */
  public static class IFunctionElementsNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode
  {
    private static final long serialVersionUID = -7602436302161740183L;

    private InternalGraphicsView delegate;
    IFunctionElementsNode( InternalGraphicsView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, com.sap.tc.webdynpro.progmodel.context.Node parent)
    {
      super (info, parent);
      this.delegate = delegate;
    }



    /**
     * Create an element of type "FunctionElements".
     * @return  The context element instance.
     */
    public IFunctionElementsElement createFunctionElementsElement()
    {
      return (IFunctionElementsElement) createElement();
    }


    /**
     * Create an element of type "FunctionElements" and add it to the node.
     * @return  The context element instance.
     */
    public IFunctionElementsElement createAndAddFunctionElementsElement()
    {
      return (IFunctionElementsElement) createAndAddElement();
    }


    /**
     * Bind the node to the supplied structure.
     *
     * @param structure The structure to bind to this node.
     */
    public void bind(IFunctionElementsElement  structure )
    {
      // A null structure binds an empty list and clears the node. Otherwise the given element
      // becomes its single element.
      super.bind(structure == null ? Collections.EMPTY_LIST : Collections.singletonList (structure));
    }


    /**
     * Return the current element of this node.
     * @return  The current element of the node if it exists, otherwise  <code>null</code>.
     */
    public IFunctionElementsElement currentFunctionElementsElement()
    {
      return (IFunctionElementsElement) getCurrentElement();
    }



  }


  /**
   * Class for the elements of the node 'IFunctionElements' of the supplied context.
   * Gives access to the mapped element.
   */
  public static class IFunctionElementsElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
  {
    private static final long serialVersionUID = 7167637171263315654L;

    private InternalGraphicsView delegate;
    IFunctionElementsElement(InternalGraphicsView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object mappedElement)
    {
      super(info, mappedElement);
      this.delegate = delegate;
    }


    /**
     * Getter for kernel interface of ALV.
     *              This inferface holds all data for the kernel
     * @return the mapped data object to access the method wdGetXXX and wdSetXXX
     */
    public com.sap.ip.bi.alv.wdp.IPublicALV.IFunctionElementsElement mappedFunctionElementsElement()
    {
      // Returns the element of the used ALV component that this element maps to. The cast assumes
      // the mapping targets an IFunctionElementsElement.
      return (com.sap.ip.bi.alv.wdp.IPublicALV.IFunctionElementsElement) wdGetMappedElement();
    }

  }


  /**
   * Class for the node 'IViewList' of the supplied context.
   * Holds the element creation, access and binding methods of the node.
   */
  public static class IViewListNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode
  {
    private static final long serialVersionUID = -8357670000489021391L;

    private InternalGraphicsView delegate;
    IViewListNode( InternalGraphicsView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, com.sap.tc.webdynpro.progmodel.context.Node parent)
    {
      super (info, parent);
      this.delegate = delegate;
    }



    /**
     * Create an element of type "ViewList".
     * @return  The context element instance.
     */
    public IViewListElement createViewListElement()
    {
      return (IViewListElement) createElement();
    }


    /**
     * Create an element of type "ViewList" and add it to the node.
     * @return  The context element instance.
     */
    public IViewListElement createAndAddViewListElement()
    {
      return (IViewListElement) createAndAddElement();
    }


    /**
     * Bind the node to the supplied structure.
     *
     * @param structure The structure to bind to this node.
     */
    public void bind(IViewListElement  structure )
    {
      // A null structure binds an empty list and clears the node. Otherwise the given element
      // becomes its single element, so getViewListElementAt then has only index 0.
      super.bind(structure == null ? Collections.EMPTY_LIST : Collections.singletonList (structure));
    }


    /**
     * Return the current element of this node.
     * @return  The current element of the node if it exists, otherwise  <code>null</code>.
     */
    public IViewListElement currentViewListElement()
    {
      return (IViewListElement) getCurrentElement();
    }



    /**
     * Get element at specified position.
     * @param index The position of the desired node element
     * @return  The context element instance at the given position
     */
    public IViewListElement getViewListElementAt(int index)
    {
      // The index is a position in this node's element list. With a singly bound structure, only 0
      // is in range.
      return (IViewListElement) getElementAt(index);
    }

  }


  /**
   * Class for the elements of the node 'IViewList' of the supplied context.
   * Holds getters and setters of the element attributes.
   */
  public static class IViewListElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
  {
    private static final long serialVersionUID = -5418432247751789779L;

    private InternalGraphicsView delegate;
    IViewListElement(InternalGraphicsView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object mappedElement)
    {
      super(info, mappedElement);
      this.delegate = delegate;
    }


    /**
     * Getter for List of the available IGS views.
     *             This represents a table of the available views
     * @return the mapped data object to access the method wdGetXXX and wdSetXXX
     */
    public com.sap.ip.bi.alv.wdp.IPublicALV.IViewListElement mappedViewListElement()
    {
      // Returns the element of the used ALV component that this element maps to. The cast assumes
      // the mapping targets an IViewListElement.
      return (com.sap.ip.bi.alv.wdp.IPublicALV.IViewListElement) wdGetMappedElement();
    }


    /** Attribute constant for attribute description */
    public static final String DESCRIPTION = "description";

    /**
     * Getter for context attribute 'description'.
     *             Description/Text/Name of this view.
     * @return the attribute's value
     */
    public java.lang.String getDescription()
    {
      // Index 0 here counts within this element's own attributes. It has nothing to do with index
      // 0 of IContextElement.
      return gciGetString(0);
    }


    /**
     * Setter for context attribute 'description'.
     *             Description/Text/Name of this view.
     * @param java.lang.String value
     */
    public void setDescription(java.lang.String value)
    {
        gciSetString(0, value);
    }

  }


}
