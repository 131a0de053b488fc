/*
 * A Web Dynpro view controller for a settings form with three sections: a display-type chooser,
 * table options and chart options. The constructor builds one context node whose attributes are
 * mapped to the GlobalsComp controller, creates a GlobalsCompView delegate with itself as
 * argument, and registers three named actions. wdCreateUITree builds the element tree, binding
 * each field to an attribute of that node by name and wiring Enter and select events to those
 * actions. Framework callbacks, whether they arrive by event-handler name or as direct method
 * calls, all end in the delegate. This class only holds the context, the actions and the UI
 * layout.
 */
package com.sap.ip.bi.alv.ui.globals.wdp;

import com.sap.ip.bi.alv.ui.globals.GlobalsCompView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellSeparator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * Acts both as the private view interface handed to the delegate (context and action accessors)
 * and as the IGCIViewDelegate the framework view calls back into. Apart from building the context
 * and UI tree, every call is passed on unchanged to the delegate.
 */
public class InternalGlobalsCompView  extends GCIViewController implements IPrivateGlobalsCompView, IGCIViewDelegate
 {
  
  private static final long serialVersionUID = 861761204893888464L;

  /**
   * Framework view that backs this controller; all element creation, action registration and
   * lookup, and localized text retrieval go through it. Set once in the constructor.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Holds the view's behaviour. It is constructed after wdInitContextNode, so if its constructor
   * calls wdGetContext it already gets the node, not null.
   */
  private final GlobalsCompView delegate;
  
  /**
   * Root node metadata: a value node named "Context" with cardinality exactly one and no child
   * nodes. It has fifteen attributes, each mapped to an attribute of the GlobalsComp controller
   * context, so values are held there and shared rather than stored here. Local names can differ
   * from their targets, e.g. visibleRows maps to noVisRows and designVis to designVisibility; the
   * UI tree binds to the local names. As an instance initializer it runs before the constructor
   * body, so it is ready when wdInitContextNode reads it.
   */
  IGCINodeInfo infoContext =  GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo [] {
    GCIContext.createMappedAttribute("design", ".GlobalsComp.design", false),
    GCIContext.createMappedAttribute("visibleRows", ".GlobalsComp.noVisRows", false),
    GCIContext.createMappedAttribute("designVis", ".GlobalsComp.designVisibility", false),
    GCIContext.createMappedAttribute("graphicsDimension", ".GlobalsComp.graphicsDimension", false),
    GCIContext.createMappedAttribute("graphicsType", ".GlobalsComp.graphicsType", false),
    GCIContext.createMappedAttribute("displayType", ".GlobalsComp.displayType", false),
    GCIContext.createMappedAttribute("graphicsHeight", ".GlobalsComp.graphicsHeight", false),
    GCIContext.createMappedAttribute("graphicsWidth", ".GlobalsComp.graphicsWidth", false),
    GCIContext.createMappedAttribute("gridMode", ".GlobalsComp.gridMode", false),
    GCIContext.createMappedAttribute("graphicsVisibility", ".GlobalsComp.graphicsVisibility", false),
    GCIContext.createMappedAttribute("displayTypeVisibility", ".GlobalsComp.displayTypeVisibility", false),
    GCIContext.createMappedAttribute("scrollableColCount", ".GlobalsComp.scrollableColCount", false),
    GCIContext.createMappedAttribute("scrollableColCountEnabled", ".GlobalsComp.scrollableColCountEnabled", false),
    GCIContext.createMappedAttribute("scrollableColCountInput", ".GlobalsComp.scrollableColCountInput", false),
    GCIContext.createMappedAttribute("dimensionVisibility", ".GlobalsComp.dimensionVisibility", false)
    },(IGCINodeInfo[])null);
  

  
  
  /**
   * Root context node; stays null until wdInitContextNode runs in the constructor and is not
   * replaced afterwards.
   */
  private IPrivateGlobalsCompView.IContextNode contextNode;
  
  
  /**
   * Builds the root node from infoContext with no parent node. It must run before anything calls
   * wdGetContext or wdGetRootNode, which is why the constructor calls it before creating the
   * delegate.
   */
  private void wdInitContextNode(){
    contextNode = new IPrivateGlobalsCompView.IContextNode(this, infoContext, (Node)null);
  }
  
  
  /**
   * Returns the same node as wdGetContext, typed as the generic node the framework expects.
   */
  public IWDNode wdGetRootNode(){
    return contextNode;
  }

  public IPrivateGlobalsCompView.IContextNode wdGetContext(){
    return contextNode;
  }

  
  /**
   * Looks actions up by the exact names registered in the constructor. Note that
   * "scrollableColCount" starts lower case, unlike "Enter" and "GraphicSize"; a mismatch in
   * spelling or case would look up a different name.
   */
  public IWDAction wdGetEnterAction(){
    return wdAlterEgo.getAction("Enter");
  }
  public IWDAction wdGetGraphicSizeAction(){
    return wdAlterEgo.getAction("GraphicSize");
  }
  public IWDAction wdGetScrollableColCountAction(){
    return wdAlterEgo.getAction("scrollableColCount");
  }
  /**
   * Creates an action at runtime with no name, so it cannot later be fetched through getAction;
   * wdCreateNamedAction below passes a name instead.
   */
  public IWDAction wdCreateAction(IPrivateGlobalsCompView.WDActionEventHandler eventHandler, String text){
    return wdAlterEgo.createAction(null, eventHandler, text, null); 
  }
  public IWDAction wdCreateNamedAction(IPrivateGlobalsCompView.WDActionEventHandler eventHandler, String name, String text){
    return wdAlterEgo.createAction(name, eventHandler, text, null); 
  }
  
  /**
   * Order matters: store the alter ego, build the context node, create the delegate, then register
   * the actions. Because the delegate is constructed before the three actions are registered, its
   * constructor cannot rely on them existing.
   */
  public InternalGlobalsCompView(IGCIView alterEgo){
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new GlobalsCompView(this);
    // Each call binds a name to a handler constant and gives it empty texts. The UI tree fetches
    // these actions by the same strings, so a rename has to be made in both places.
    wdAlterEgo.createAction("Enter",IPrivateGlobalsCompView.WDActionEventHandler.ENTER,"","" );
    wdAlterEgo.createAction("GraphicSize",IPrivateGlobalsCompView.WDActionEventHandler.GRAPHIC_SIZE,"","" );
    wdAlterEgo.createAction("scrollableColCount",IPrivateGlobalsCompView.WDActionEventHandler.SCROLLABLE_COL_COUNT,"","" );
  
  }

  /**
   * Exposes the framework view as this controller's public API object.
   */
  public IWDViewController wdGetAPI(){
    return wdAlterEgo;
  }

  /**
   * Lifecycle hooks are forwarded without any work here.
   */
  public void wdDoInit() {
    delegate.wdDoInit();
  }

  public void wdDoExit() {
    delegate.wdDoExit();
  }
  
  /**
   * Dispatches by handler name with exact, case-sensitive string matches. For example
   * "onActionEnter" calls delegate.onActionEnter and returns null. Each of the three known names
   * returns null. Any other name throws NoSuchMethodException, whose message includes both the
   * handler name and the event name.
   */
  public Object wdInvokeEventHandler( String eventHandler, IWDCustomEvent wdEvent ) throws NoSuchMethodException{
    if( "onActionGraphicSize".equals(eventHandler) ){
      delegate.onActionGraphicSize(wdEvent);
      return null;
    }
    if( "onActionScrollableColCount".equals(eventHandler) ){
      delegate.onActionScrollableColCount(wdEvent);
      return null;
    }
    if( "onActionEnter".equals(eventHandler) ){
      delegate.onActionEnter(wdEvent);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + eventHandler + " not found for event " + wdEvent.getName());
  }
  
  
  /**
   * Direct entry points that reach the same delegate methods as the name-based dispatch above.
   */
  public void onActionGraphicSize(IWDCustomEvent wdEvent){
      delegate.onActionGraphicSize(wdEvent);
  }

  public void onActionScrollableColCount(IWDCustomEvent wdEvent){
      delegate.onActionScrollableColCount(wdEvent);
  }

  public void onActionEnter(IWDCustomEvent wdEvent){
      delegate.onActionEnter(wdEvent);
  }

  /**
   * Fetches the component's public interface registered under "GlobalsComp" and casts it. A
   * different type registered under that name would cause a ClassCastException here.
   */
  public IPublicGlobalsComp wdGetGlobalsCompController(){ 
     return (IPublicGlobalsComp) wdAlterEgo.getComponentGCI().getPublicInterface("GlobalsComp");
  }
   
  /**
   * Builds the root container and adds the three sections in order: top, table, graphic. That
   * order, together with each section's head or plain matrix data, decides how they are arranged
   * in the root matrix layout.
   */
  public IWDViewElement wdCreateUITree()
  {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) (wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer"));
    IWDMatrixLayout _RootUIElementContainer__Layout = (IWDMatrixLayout) (_RootUIElementContainer.createLayout(IWDMatrixLayout.class));
    // With both stretch flags false, the root layout keeps its content's natural size instead of
    // filling the available space.
    _RootUIElementContainer__Layout.setStretchedHorizontally(false);
    _RootUIElementContainer__Layout.setStretchedVertically(false);

    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainerTop());
    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainerTable());
    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainerGraphic());
    return _RootUIElementContainer;
  }

  /**
   * Top section: its visibility is bound to displayTypeVisibility, so the whole chooser hides as
   * one. It holds a label and a dropdown bound to displayType, followed by an invisible spacer.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainerTop()
  {
    IWDTransparentContainer _TransparentContainerTop = (IWDTransparentContainer) (wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainerTop"));
    _TransparentContainerTop.bindVisible("displayTypeVisibility");

    // Head data makes this section start a new row of the root matrix layout, with a medium gutter
    // above it.
    IWDMatrixHeadData _TransparentContainerTop__LayoutData = (IWDMatrixHeadData) (_TransparentContainerTop.createLayoutData(IWDMatrixHeadData.class));
    _TransparentContainerTop__LayoutData.setVGutter(WDLayoutCellSeparator.valueOf("medium"));

    IWDMatrixLayout _TransparentContainerTop__Layout = (IWDMatrixLayout) (_TransparentContainerTop.createLayout(IWDMatrixLayout.class));
    _TransparentContainerTop__Layout.setStretchedHorizontally(false);
    _TransparentContainerTop__Layout.setStretchedVertically(false);

    IWDLabel _displayType_label = (IWDLabel) (wdAlterEgo.createElement(IWDLabel.class, "displayType_label"));
    // setLabelFor refers to the element id "displayType" created below; that it equals the context
    // attribute name is a coincidence of naming, not a binding.
    _displayType_label.setLabelFor("displayType");
    _displayType_label.setText(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTop.displayType_label.text"));
    _displayType_label.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTop.displayType_label.tooltip"));

    // Plain matrix data keeps the dropdown that follows in the same row as this label.
    IWDMatrixData _displayType_label__LayoutData = (IWDMatrixData) (_displayType_label.createLayoutData(IWDMatrixData.class));

    _TransparentContainerTop.addChild(_displayType_label);

    IWDDropDownByKey _displayType = (IWDDropDownByKey) (wdAlterEgo.createElement(IWDDropDownByKey.class, "displayType"));
    _displayType.setActivateAccessKey(true);
    _displayType.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTop.displayType.tooltip"));
    _displayType.bindSelectedKey("displayType");

    IWDMatrixData _displayType__LayoutData = (IWDMatrixData) (_displayType.createLayoutData(IWDMatrixData.class));

    _TransparentContainerTop.addChild(_displayType);

    // The invisible element starts its own row through head data, and its 2ex height with lrPad
    // adds vertical space below the chooser.
    IWDInvisibleElement _InvisibleElement1 = (IWDInvisibleElement) (wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement1"));

    IWDMatrixHeadData _InvisibleElement1__LayoutData = (IWDMatrixHeadData) (_InvisibleElement1.createLayoutData(IWDMatrixHeadData.class));
    _InvisibleElement1__LayoutData.setCellDesign(WDLayoutCellDesign.valueOf("lrPad"));
    _InvisibleElement1__LayoutData.setHeight("2ex");

    _TransparentContainerTop.addChild(_InvisibleElement1);
    return _TransparentContainerTop;
  }

  /**
   * Table section, which has no visibility binding and so is always shown. Rows: a heading,
   * visible-row count, scrollable column count (dropdown plus input), table design and grid mode.
   * Each label uses head data to start a row and its field uses plain data to sit beside it.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainerTable()
  {
    IWDTransparentContainer _TransparentContainerTable = (IWDTransparentContainer) (wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainerTable"));

    IWDMatrixHeadData _TransparentContainerTable__LayoutData = (IWDMatrixHeadData) (_TransparentContainerTable.createLayoutData(IWDMatrixHeadData.class));
    _TransparentContainerTable__LayoutData.setVGutter(WDLayoutCellSeparator.valueOf("medium"));

    IWDMatrixLayout _TransparentContainerTable__Layout = (IWDMatrixLayout) (_TransparentContainerTable.createLayout(IWDMatrixLayout.class));
    _TransparentContainerTable__Layout.setStretchedHorizontally(false);
    _TransparentContainerTable__Layout.setStretchedVertically(false);

    IWDTextView _TextViewTable = (IWDTextView) (wdAlterEgo.createElement(IWDTextView.class, "TextViewTable"));
    _TextViewTable.setDesign(WDTextViewDesign.valueOf("emphasized"));
    _TextViewTable.setText(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTable.TextViewTable.text"));

    IWDMatrixHeadData _TextViewTable__LayoutData = (IWDMatrixHeadData) (_TextViewTable.createLayoutData(IWDMatrixHeadData.class));

    _TransparentContainerTable.addChild(_TextViewTable);

    IWDLabel _VisRow_label = (IWDLabel) (wdAlterEgo.createElement(IWDLabel.class, "VisRow_label"));
    // The label targets element id "noVisRows1", while the field binds attribute visibleRows,
    // which in turn maps to the controller's noVisRows.
    _VisRow_label.setLabelFor("noVisRows1");
    _VisRow_label.setText(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTable.VisRow_label.text"));
    _VisRow_label.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTable.VisRow_label.tooltip"));

    IWDMatrixHeadData _VisRow_label__LayoutData = (IWDMatrixHeadData) (_VisRow_label.createLayoutData(IWDMatrixHeadData.class));

    _TransparentContainerTable.addChild(_VisRow_label);

    IWDInputField _noVisRows1 = (IWDInputField) (wdAlterEgo.createElement(IWDInputField.class, "noVisRows1"));
    _noVisRows1.setActivateAccessKey(true);
    _noVisRows1.setWidth("25px");
    _noVisRows1.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTable.noVisRows1.tooltip"));
    _noVisRows1.bindValue("visibleRows");
    // Pressing Enter in this field fires the "Enter" action, which reaches onActionEnter.
    _noVisRows1.setOnEnter(wdAlterEgo.getAction("Enter"));

    IWDMatrixData _noVisRows1__LayoutData = (IWDMatrixData) (_noVisRows1.createLayoutData(IWDMatrixData.class));

    _TransparentContainerTable.addChild(_noVisRows1);

    IWDLabel _scrollableColCount_label = (IWDLabel) (wdAlterEgo.createElement(IWDLabel.class, "scrollableColCount_label"));
    _scrollableColCount_label.setLabelFor("scrollableColCount");
    _scrollableColCount_label.setText(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTable.scrollableColCount_label.text"));
    _scrollableColCount_label.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTable.scrollableColCount_label.tooltip"));

    IWDMatrixHeadData _scrollableColCount_label__LayoutData = (IWDMatrixHeadData) (_scrollableColCount_label.createLayoutData(IWDMatrixHeadData.class));

    _TransparentContainerTable.addChild(_scrollableColCount_label);

    IWDDropDownByKey _scrollableColCount = (IWDDropDownByKey) (wdAlterEgo.createElement(IWDDropDownByKey.class, "scrollableColCount"));
    _scrollableColCount.setActivateAccessKey(true);
    _scrollableColCount.setLabelFor("scrollableColCount_input");
    _scrollableColCount.setWidth("16ex");
    _scrollableColCount.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTable.scrollableColCount.tooltip"));
    _scrollableColCount.bindSelectedKey("scrollableColCount");
    // Changing the selection fires the "scrollableColCount" action, which reaches
    // onActionScrollableColCount.
    _scrollableColCount.setOnSelect(wdAlterEgo.getAction("scrollableColCount"));

    IWDMatrixData _scrollableColCount__LayoutData = (IWDMatrixData) (_scrollableColCount.createLayoutData(IWDMatrixData.class));

    _TransparentContainerTable.addChild(_scrollableColCount);

    // The free-entry count is enabled only while scrollableColCountEnabled is true. Its value
    // lives in a separate attribute from the dropdown's key, and it has no Enter action of its
    // own.
    IWDInputField _scrollableColCount_input = (IWDInputField) (wdAlterEgo.createElement(IWDInputField.class, "scrollableColCount_input"));
    _scrollableColCount_input.setWidth("3em");
    _scrollableColCount_input.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTable.scrollableColCount_input.tooltip"));
    _scrollableColCount_input.bindEnabled("scrollableColCountEnabled");
    _scrollableColCount_input.bindValue("scrollableColCountInput");

    IWDMatrixData _scrollableColCount_input__LayoutData = (IWDMatrixData) (_scrollableColCount_input.createLayoutData(IWDMatrixData.class));

    _TransparentContainerTable.addChild(_scrollableColCount_input);

    IWDLabel _tableDesign_label = (IWDLabel) (wdAlterEgo.createElement(IWDLabel.class, "tableDesign_label"));
    _tableDesign_label.setLabelFor("tableDesign");
    _tableDesign_label.setText(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTable.tableDesign_label.text"));
    _tableDesign_label.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTable.tableDesign_label.tooltip"));
    // The label and the tableDesign dropdown are both bound to designVis, so they appear and hide
    // together.
    _tableDesign_label.bindVisible("designVis");

    IWDMatrixHeadData _tableDesign_label__LayoutData = (IWDMatrixHeadData) (_tableDesign_label.createLayoutData(IWDMatrixHeadData.class));

    _TransparentContainerTable.addChild(_tableDesign_label);

    IWDDropDownByKey _tableDesign = (IWDDropDownByKey) (wdAlterEgo.createElement(IWDDropDownByKey.class, "tableDesign"));
    _tableDesign.setActivateAccessKey(true);
    _tableDesign.setWidth("16ex");
    _tableDesign.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTable.tableDesign.tooltip"));
    _tableDesign.bindSelectedKey("design");
    _tableDesign.bindVisible("designVis");

    IWDMatrixData _tableDesign__LayoutData = (IWDMatrixData) (_tableDesign.createLayoutData(IWDMatrixData.class));

    _TransparentContainerTable.addChild(_tableDesign);

    IWDLabel _gridMode_label = (IWDLabel) (wdAlterEgo.createElement(IWDLabel.class, "gridMode_label"));
    _gridMode_label.setLabelFor("gridMode");
    _gridMode_label.setText(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTable.gridMode_label.text"));
    _gridMode_label.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTable.gridMode_label.tooltip"));

    IWDMatrixHeadData _gridMode_label__LayoutData = (IWDMatrixHeadData) (_gridMode_label.createLayoutData(IWDMatrixHeadData.class));

    _TransparentContainerTable.addChild(_gridMode_label);

    IWDDropDownByKey _gridMode = (IWDDropDownByKey) (wdAlterEgo.createElement(IWDDropDownByKey.class, "gridMode"));
    _gridMode.setActivateAccessKey(true);
    _gridMode.setWidth("16ex");
    _gridMode.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerTable.gridMode.tooltip"));
    _gridMode.bindSelectedKey("gridMode");

    IWDMatrixData _gridMode__LayoutData = (IWDMatrixData) (_gridMode.createLayoutData(IWDMatrixData.class));

    _TransparentContainerTable.addChild(_gridMode);
    return _TransparentContainerTable;
  }

  /**
   * Chart section: its visibility is bound to graphicsVisibility. It holds a heading, a chart-type
   * dropdown, a dimension dropdown with its own visibility, and width and height inputs.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainerGraphic()
  {
    IWDTransparentContainer _TransparentContainerGraphic = (IWDTransparentContainer) (wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainerGraphic"));
    _TransparentContainerGraphic.bindVisible("graphicsVisibility");

    // Plain matrix data, unlike the other two sections' head data, places this section in the same
    // row as the table section, separated by lrPad and a large gutter.
    IWDMatrixData _TransparentContainerGraphic__LayoutData = (IWDMatrixData) (_TransparentContainerGraphic.createLayoutData(IWDMatrixData.class));
    _TransparentContainerGraphic__LayoutData.setCellDesign(WDLayoutCellDesign.valueOf("lrPad"));
    _TransparentContainerGraphic__LayoutData.setVGutter(WDLayoutCellSeparator.valueOf("large"));

    IWDMatrixLayout _TransparentContainerGraphic__Layout = (IWDMatrixLayout) (_TransparentContainerGraphic.createLayout(IWDMatrixLayout.class));
    _TransparentContainerGraphic__Layout.setStretchedHorizontally(false);
    _TransparentContainerGraphic__Layout.setStretchedVertically(false);

    IWDTextView _TextViewGraphic = (IWDTextView) (wdAlterEgo.createElement(IWDTextView.class, "TextViewGraphic"));
    _TextViewGraphic.setDesign(WDTextViewDesign.valueOf("emphasized"));
    _TextViewGraphic.setText(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerGraphic.TextViewGraphic.text"));

    IWDMatrixHeadData _TextViewGraphic__LayoutData = (IWDMatrixHeadData) (_TextViewGraphic.createLayoutData(IWDMatrixHeadData.class));

    _TransparentContainerGraphic.addChild(_TextViewGraphic);

    IWDLabel _graphicsType_label = (IWDLabel) (wdAlterEgo.createElement(IWDLabel.class, "graphicsType_label"));
    _graphicsType_label.setLabelFor("GraphicsType");
    _graphicsType_label.setText(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerGraphic.graphicsType_label.text"));
    _graphicsType_label.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerGraphic.graphicsType_label.tooltip"));

    IWDMatrixHeadData _graphicsType_label__LayoutData = (IWDMatrixHeadData) (_graphicsType_label.createLayoutData(IWDMatrixHeadData.class));

    _TransparentContainerGraphic.addChild(_graphicsType_label);

    IWDDropDownByKey _GraphicsType = (IWDDropDownByKey) (wdAlterEgo.createElement(IWDDropDownByKey.class, "GraphicsType"));
    _GraphicsType.setActivateAccessKey(true);
    _GraphicsType.setWidth("30ex");
    _GraphicsType.bindSelectedKey("graphicsType");

    IWDMatrixData _GraphicsType__LayoutData = (IWDMatrixData) (_GraphicsType.createLayoutData(IWDMatrixData.class));

    _TransparentContainerGraphic.addChild(_GraphicsType);

    IWDLabel _graphicsDim_label = (IWDLabel) (wdAlterEgo.createElement(IWDLabel.class, "graphicsDim_label"));
    _graphicsDim_label.setLabelFor("GraphicsDim");
    _graphicsDim_label.setText(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerGraphic.graphicsDim_label.text"));
    _graphicsDim_label.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerGraphic.graphicsDim_label.tooltip"));
    // The dimension label and its dropdown share dimensionVisibility, so the pair can be hidden
    // without affecting the rest of the chart section.
    _graphicsDim_label.bindVisible("dimensionVisibility");

    IWDMatrixHeadData _graphicsDim_label__LayoutData = (IWDMatrixHeadData) (_graphicsDim_label.createLayoutData(IWDMatrixHeadData.class));

    _TransparentContainerGraphic.addChild(_graphicsDim_label);

    IWDDropDownByKey _GraphicsDim = (IWDDropDownByKey) (wdAlterEgo.createElement(IWDDropDownByKey.class, "GraphicsDim"));
    _GraphicsDim.setActivateAccessKey(true);
    _GraphicsDim.setWidth("15ex");
    _GraphicsDim.bindSelectedKey("graphicsDimension");
    _GraphicsDim.bindVisible("dimensionVisibility");

    IWDMatrixData _GraphicsDim__LayoutData = (IWDMatrixData) (_GraphicsDim.createLayoutData(IWDMatrixData.class));

    _TransparentContainerGraphic.addChild(_GraphicsDim);

    IWDLabel _graphicsWidth_label = (IWDLabel) (wdAlterEgo.createElement(IWDLabel.class, "graphicsWidth_label"));
    _graphicsWidth_label.setLabelFor("GraphicsWidth");
    _graphicsWidth_label.setText(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerGraphic.graphicsWidth_label.text"));
    _graphicsWidth_label.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerGraphic.graphicsWidth_label.tooltip"));

    IWDMatrixHeadData _graphicsWidth_label__LayoutData = (IWDMatrixHeadData) (_graphicsWidth_label.createLayoutData(IWDMatrixHeadData.class));

    _TransparentContainerGraphic.addChild(_graphicsWidth_label);

    IWDInputField _GraphicsWidth = (IWDInputField) (wdAlterEgo.createElement(IWDInputField.class, "GraphicsWidth"));
    _GraphicsWidth.setActivateAccessKey(true);
    _GraphicsWidth.setWidth("7ex");
    _GraphicsWidth.bindValue("graphicsWidth");
    // Width and height both fire "GraphicSize" on Enter, so pressing Enter in either field reaches
    // onActionGraphicSize.
    _GraphicsWidth.setOnEnter(wdAlterEgo.getAction("GraphicSize"));

    IWDMatrixData _GraphicsWidth__LayoutData = (IWDMatrixData) (_GraphicsWidth.createLayoutData(IWDMatrixData.class));

    _TransparentContainerGraphic.addChild(_GraphicsWidth);

    IWDLabel _GraphicsHeight_label = (IWDLabel) (wdAlterEgo.createElement(IWDLabel.class, "GraphicsHeight_label"));
    _GraphicsHeight_label.setLabelFor("GraphicsHeight");
    _GraphicsHeight_label.setText(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerGraphic.GraphicsHeight_label.text"));
    _GraphicsHeight_label.setTooltip(wdAlterEgo.getLocalizedText("view.GlobalsCompView.TransparentContainerGraphic.GraphicsHeight_label.tooltip"));

    IWDMatrixHeadData _GraphicsHeight_label__LayoutData = (IWDMatrixHeadData) (_GraphicsHeight_label.createLayoutData(IWDMatrixHeadData.class));

    _TransparentContainerGraphic.addChild(_GraphicsHeight_label);

    IWDInputField _GraphicsHeight = (IWDInputField) (wdAlterEgo.createElement(IWDInputField.class, "GraphicsHeight"));
    _GraphicsHeight.setActivateAccessKey(true);
    _GraphicsHeight.setWidth("7ex");
    _GraphicsHeight.bindValue("graphicsHeight");
    _GraphicsHeight.setOnEnter(wdAlterEgo.getAction("GraphicSize"));

    IWDMatrixData _GraphicsHeight__LayoutData = (IWDMatrixData) (_GraphicsHeight.createLayoutData(IWDMatrixData.class));

    _TransparentContainerGraphic.addChild(_GraphicsHeight);
    return _TransparentContainerGraphic;
  }

  

  /**
   * Passes this controller and its context node along with the view, so the delegate can change
   * the live element tree. onInitialization is true on the first call for this view.
   */
  public void wdDoModifyView(IWDView wdView, boolean onInitialization) {
    delegate.wdDoModifyView(this, wdGetContext(), wdView, onInitialization);
  }
  
  /**
   * Casts the untyped manager to IWDContextMenuManager before forwarding; any other type would
   * cause a ClassCastException. It is final, so subclasses cannot bypass the delegate.
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event )
  {
      delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
      
  }

  /**
   * Runs before action handlers and is forwarded unchanged, leaving any check or cancellation to
   * the delegate.
   */
  public void wdDoBeforeAction(IWDBeforeAction wdBeforeAction) {
      delegate.wdDoBeforeAction(wdBeforeAction);
  }
}
