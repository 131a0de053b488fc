/*
 * Acts as a view controller that owns a tree of context nodes, registers three named actions,
 * builds a tab-strip screen, and passes every lifecycle call and event to an ALVAnalyzerView
 * created in the constructor. Construction runs in a fixed order: keep the framework view object
 * in wdAlterEgo, build the root context node, create the delegate, then register the Close,
 * GoToEditor and GoToFunctionEditor actions. Later calls (init, exit, render, UI-tree creation,
 * view modification, context menu, before-action validation and the event handlers) are forwarded
 * to the delegate. UI-tree creation and action lookup both use wdAlterEgo. The delegate receives
 * this controller, so it can reach the context node and the actions.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVAnalyzerView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTabStrip;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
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
 * Controller side of the view: GCIViewController supplies the base behaviour,
 * IPrivateALVAnalyzerView supplies the typed context and action handler constants, and
 * IGCIViewDelegate is the contract the framework calls back through.
 */
public class InternalALVAnalyzerView
  extends GCIViewController
  implements IPrivateALVAnalyzerView, IGCIViewDelegate
{

  /**
   * Fixed serialization identifier. Changing it makes instances serialized under the old value
   * fail to deserialize.
   */
  final private static long serialVersionUID = 4992903895850832546L;


  /**
   * Table-style value node with no attributes or child nodes of its own, since both arrays are
   * null. Like the other MANY nodes below, it pairs CMICardinality.MANY with ZERO_TO_ONE.
   */
  IGCINodeInfo infoColumns = GCIContext.createValueNode(
  "Columns", true, CMICardinality.MANY,
  CMICardinality.ZERO_TO_ONE, true,
  null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  IGCINodeInfo infoFields = GCIContext.createValueNode(
  "Fields", true, CMICardinality.MANY,
  CMICardinality.ZERO_TO_ONE, true,
  null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  /**
   * Mapped node typed by ALVSettings.class and tied to the path ".ALVAnalyzer.ALVSettings". Its
   * content therefore comes from that mapped source and is not filled in by this controller.
   */
  IGCINodeInfo infoALVSettings = GCIContext.createMappedNode(
  "ALVSettings", ALVSettings.class,
  CMICardinality.ZERO_TO_ONE,
  ".ALVAnalyzer.ALVSettings", true,
  true, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  /**
   * ApplicationFunctions and StandardFunctions are kept as separate MANY nodes. This matches the
   * separate AFunctions and SFunctions tabs, each of which has its own table.
   */
  IGCINodeInfo infoApplicationFunctions = GCIContext.createValueNode(
  "ApplicationFunctions", true, CMICardinality.MANY,
  CMICardinality.ZERO_TO_ONE, true,
  null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  IGCINodeInfo infoStandardFunctions = GCIContext.createValueNode(
  "StandardFunctions", true, CMICardinality.MANY,
  CMICardinality.ZERO_TO_ONE, true,
  null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  IGCINodeInfo infoSortRule = GCIContext.createValueNode(
  "SortRule", true, CMICardinality.MANY,
  CMICardinality.ZERO_TO_ONE, true,
  null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  IGCINodeInfo infoFilterRule = GCIContext.createValueNode(
  "FilterRule", true, CMICardinality.MANY,
  CMICardinality.ZERO_TO_ONE, true,
  null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  IGCINodeInfo infoAggregationRule = GCIContext.createValueNode(
  "AggregationRule", true, CMICardinality.MANY,
  CMICardinality.ZERO_TO_ONE, true,
  null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  IGCINodeInfo infoColumnCellEditor = GCIContext.createValueNode(
  "ColumnCellEditor", true, CMICardinality.MANY,
  CMICardinality.ZERO_TO_ONE, true,
  null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  /**
   * Settings, Chart and Print are the only value nodes declared with CMICardinality.ONE. They line
   * up with the Settings, Chart and Print tabs, the only tabs whose content is a six-column grid
   * form and not a table.
   */
  IGCINodeInfo infoSettings = GCIContext.createValueNode(
  "Settings", true, CMICardinality.ONE,
  CMICardinality.ZERO_TO_ONE, true,
  null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  IGCINodeInfo infoChart = GCIContext.createValueNode(
  "Chart", true, CMICardinality.ONE,
  CMICardinality.ZERO_TO_ONE, true,
  null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  IGCINodeInfo infoPrint = GCIContext.createValueNode(
  "Print", true, CMICardinality.ONE,
  CMICardinality.ZERO_TO_ONE, true,
  null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  IGCINodeInfo infoFormattingOptions = GCIContext.createValueNode(
  "FormattingOptions", true, CMICardinality.MANY,
  CMICardinality.ZERO_TO_ONE, true,
  null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  IGCINodeInfo infoFunctionEditor = GCIContext.createValueNode(
  "FunctionEditor", true, CMICardinality.MANY,
  CMICardinality.ZERO_TO_ONE, true,
  null, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  /**
   * The second mapped node, with no typing class, mapped to ".ALVAnalyzer.TechInfoEmbedded". It
   * declares exactly one attribute, isEmbedded, mapped to the source attribute of the same name.
   */
  IGCINodeInfo infoTechInfoEmbedded = GCIContext.createMappedNode(
  "TechInfoEmbedded", null,
  CMICardinality.ZERO_TO_ONE,
  ".ALVAnalyzer.TechInfoEmbedded", true,
  true, new IGCIAttributeInfo[]{
  GCIContext.createMappedAttribute("isEmbedded", "isEmbedded", false)}, (IGCINodeInfo[])null);

  /**
   * Root node info that lists all 15 child node infos. The Java compiler rejects a simple-name
   * forward reference in a field initializer, so every child info must be declared above this
   * field. Field initializers run right after super(alterEgo) returns, so this info is ready when
   * the constructor calls wdInitContextNode.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
  "Context", true, CMICardinality.ONE,
  CMICardinality.ONE, true,
  null, (IGCIAttributeInfo[])null,
  new IGCINodeInfo[] {infoColumns,infoFields,infoALVSettings,infoApplicationFunctions,infoStandardFunctions,infoSortRule, infoFilterRule, infoAggregationRule, infoColumnCellEditor, infoSettings, infoChart, infoPrint, infoFormattingOptions, infoFunctionEditor, infoTechInfoEmbedded});

  /**
   * Typed root context node. It is null until wdInitContextNode runs in the constructor, and after
   * that it is the same single object returned by wdGetRootNode and wdGetContext.
   */
  private IPrivateALVAnalyzerView.IContextNode contextNode;

  private void wdInitContextNode() {
    // Passing a null parent node makes this the root of the tree described by infoContext.
    contextNode = new IPrivateALVAnalyzerView.IContextNode(this, infoContext, (Node)null);
  }

  /**
   * Returns the same instance as wdGetContext, but typed as the generic IWDNode that the framework
   * expects.
   */
  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPrivateALVAnalyzerView.IContextNode wdGetContext()
  {
    return contextNode;
  }

  /* Action Handling */

  public IWDAction wdGetCloseAction()
  {
    // Looks up the action by the name it was registered under in the constructor. The string here,
    // the registration and the Close button wiring must all use the same name, "Close".
    return wdAlterEgo.getAction("Close");
  }

  public IWDAction wdGetGoToEditorAction()
  {
    // Uses the name "GoToEditor", the same name the constructor registers with GO_TO_EDITOR.
    return wdAlterEgo.getAction("GoToEditor");
  }

  public IWDAction wdGetGoToFunctionEditorAction()
  {
    return wdAlterEgo.getAction("GoToFunctionEditor");
  }

  /**
   * Creates an unnamed action, since the first argument is null, at any time after construction.
   * The last argument here is null, while the constructor's registrations pass "".
   */
  public IWDAction wdCreateAction(final IPrivateALVAnalyzerView.WDActionEventHandler eventHandler, final String text)
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  /**
   * Same as wdCreateAction except that the caller supplies the name. That name is what
   * wdAlterEgo.getAction would then use to find the action.
   */
  public IWDAction wdCreateNamedAction(final IPrivateALVAnalyzerView.WDActionEventHandler eventHandler, final String name, final String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * Framework view object set once in the constructor. Every element creation, action lookup and
   * localized text lookup in this class goes through it.
   */
  private final IGCIView wdAlterEgo;

  /**
   * Object that does the real work. It is built with this controller as its argument, and every
   * lifecycle method and handler below forwards to it.
   */
  private final ALVAnalyzerView delegate;


  public InternalALVAnalyzerView(IGCIView alterEgo)
  {
    super(alterEgo);
    // The root context node is built before the delegate is constructed. Any context read through
    // this controller during ALVAnalyzerView's constructor therefore sees a built node and not
    // null.
    wdAlterEgo = alterEgo;wdInitContextNode();
    delegate = new ALVAnalyzerView(this);
    // Registers the three named actions, each with its handler constant and empty strings for the
    // two text arguments. This runs after the delegate is built, so looking up these actions
    // during the delegate's construction would come too early.
    wdAlterEgo.createAction("Close", IPrivateALVAnalyzerView.WDActionEventHandler.CLOSE, "", "");wdAlterEgo.createAction("GoToEditor", IPrivateALVAnalyzerView.WDActionEventHandler.GO_TO_EDITOR, "", "");wdAlterEgo.createAction("GoToFunctionEditor", IPrivateALVAnalyzerView.WDActionEventHandler.GO_TO_FUNCTION_EDITOR, "", "");
  }

  /**
   * Exposes the framework view object as the public controller API.
   */
  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }

  /**
   * Initialization is done entirely by the delegate.
   */
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    delegate.wdDoExit();
  }

  /**
   * Rendering is forwarded unchanged to the delegate.
   */
  public void render(IWDView _iView)
  {
    delegate.render(_iView);
  }

  /**
   * Finds the handler by exact, case-sensitive comparison of its name. For example,
   * "onActionGoToEditor" pulls the "nodeElement" parameter out of the event as an IWDNodeElement,
   * passes it to the delegate, and returns null. Each of the three known names returns null. Any
   * other name, including a different letter case, ends in NoSuchMethodException.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    if ("onActionClose".equals(handlerName))
    {
      // The Close handler takes only the event and reads no node element parameter.
      delegate.onActionClose(event);
      return null;
    }
    if ("onActionGoToEditor".equals(handlerName))
    {
      delegate.onActionGoToEditor(event, (IWDNodeElement)event.getObject("nodeElement",IWDNodeElement.class));
      return null;
    }
    if ("onActionGoToFunctionEditor".equals(handlerName))
    {
      // The function editor handler reads the same "nodeElement" parameter as the editor handler.
      delegate.onActionGoToFunctionEditor(event, (IWDNodeElement)event.getObject("nodeElement",IWDNodeElement.class));
      return null;
    }
    // The message holds both the requested handler name and the event's name, to help find which
    // event had no matching handler.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Typed entry point that reaches the same delegate method as the name-based dispatch above. Both
   * paths must be kept in step when a handler's signature changes.
   */
  public void onActionClose(IWDCustomEvent wdEvent)
  {
    delegate.onActionClose(wdEvent);
  }
  /**
   * The node element comes in as a typed argument here, whereas the dispatch path reads it from
   * the event.
   */
  public void onActionGoToEditor(IWDCustomEvent wdEvent,IWDNodeElement _nodeElement)
  {
    delegate.onActionGoToEditor(wdEvent,_nodeElement);
  }
  public void onActionGoToFunctionEditor(IWDCustomEvent wdEvent,IWDNodeElement _nodeElement)
  {
    delegate.onActionGoToFunctionEditor(wdEvent,_nodeElement);
  }

  /* Methods for interface used components*/
  public IPublicALVAnalyzer wdGetALVAnalyzerController()
  {
    // Fetches the used component's public interface by the name "ALVAnalyzer" and casts it. If the
    // returned object has another type, the cast throws ClassCastException.
    return (IPublicALVAnalyzer) wdAlterEgo.getComponentGCI().getPublicInterface ("ALVAnalyzer");
  }

  /* Create/Modify UI tree */

  public IWDViewElement wdCreateUITree(){
      // Builds the whole screen: a flow-layout root holding one tab strip with 16 tabs, followed
      // by a Close button. Each tab repeats the same steps: create the tab and a content
      // container, give the container a layout, add the inner element, set the content, create a
      // localized caption, set it as the header, then add the tab. Tabs appear in the order of
      // their addTab calls.
      IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
      IWDFlowLayout _RootUIElementContainer__Layout = (IWDFlowLayout)_RootUIElementContainer.createLayout(IWDFlowLayout.class);
        IWDTabStrip _TabStrip = (IWDTabStrip)wdAlterEgo.createElement(IWDTabStrip.class, "TabStrip");
          // Full width lets the tab strip stretch across the root flow layout and not shrink to
          // fit its content.
          _TabStrip.setWidth("100%");
        // Creates flow layout data for the tab strip to match the root's flow layout. The returned
        // object is not configured further.
        IWDFlowData _TabStrip__LayoutData = (IWDFlowData)_TabStrip.createLayoutData(IWDFlowData.class);
          IWDTab _SettingsTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "SettingsTab");
                  IWDTransparentContainer _FormSettings = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "FormSettings");
            _FormSettings.setWidth("100%");
            // The Settings form uses a six-column grid with 4 of cell padding and 4 of spacing.
            // The Print and Chart forms use the same values. No children are added to the form
            // here, so it starts empty.
            IWDGridLayout _FormSettings__Layout = (IWDGridLayout)_FormSettings.createLayout(IWDGridLayout.class);
              _FormSettings__Layout.setCellPadding(4);
              _FormSettings__Layout.setCellSpacing(4);
              _FormSettings__Layout.setColCount(6);
          _SettingsTab.setContent(_FormSettings);
          IWDCaption _Settings_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Settings_header");
        // Header texts come from keys of the form view.ALVAnalyzerView.TabStrip.Tab.<tab
        // name>.Header.text. Renaming a tab element calls for a matching resource key, or the
        // caption lookup no longer matches.
        _Settings_header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.SettingsTab.Header.text"));
        _SettingsTab.setHeader(_Settings_header);
        _TabStrip.addTab(_SettingsTab);
        IWDTab _FieldsTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "FieldsTab");
                  IWDTransparentContainer _Fields_Content = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "Fields_Content");
            IWDFlowLayout _Fields_Content__Layout = (IWDFlowLayout)_Fields_Content.createLayout(IWDFlowLayout.class);
              // The table is only created and sized here. No columns or data source are bound to
              // it in this method.
              IWDTable _TableFields = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "TableFields");
          _TableFields.setWidth("100%");
        IWDFlowData _TableFields__LayoutData = (IWDFlowData)_TableFields.createLayoutData(IWDFlowData.class);
              _Fields_Content.addChild(_TableFields);
          _FieldsTab.setContent(_Fields_Content);
          IWDCaption _Fields_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Fields_header");
        _Fields_header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.FieldsTab.Header.text"));
        _FieldsTab.setHeader(_Fields_header);
        _TabStrip.addTab(_FieldsTab);
        IWDTab _SortRuleTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "SortRuleTab");
                  IWDTransparentContainer _SortRule_Content = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "SortRule_Content");
            IWDFlowLayout _SortRule_Content__Layout = (IWDFlowLayout)_SortRule_Content.createLayout(IWDFlowLayout.class);
              IWDTable _TableSortRule = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "TableSortRule");
          _TableSortRule.setWidth("100%");
        IWDFlowData _TableSortRule__LayoutData = (IWDFlowData)_TableSortRule.createLayoutData(IWDFlowData.class);
              _SortRule_Content.addChild(_TableSortRule);
          _SortRuleTab.setContent(_SortRule_Content);
          IWDCaption _SortRule_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "SortRule_header");
        _SortRule_header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.SortRuleTab.Header.text"));
        _SortRuleTab.setHeader(_SortRule_header);
        _TabStrip.addTab(_SortRuleTab);
        // The element names differ inside this tab: the tab is AggrRuleTab, but its container and
        // table use AggregationRule. Search for both spellings when changing it.
        IWDTab _AggrRuleTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "AggrRuleTab");
                  IWDTransparentContainer _AggregationRule_Content = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "AggregationRule_Content");
            IWDFlowLayout _AggregationRule_Content__Layout = (IWDFlowLayout)_AggregationRule_Content.createLayout(IWDFlowLayout.class);
              IWDTable _TableAggregationRule = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "TableAggregationRule");
          _TableAggregationRule.setWidth("100%");
        IWDFlowData _TableAggregationRule__LayoutData = (IWDFlowData)_TableAggregationRule.createLayoutData(IWDFlowData.class);
              _AggregationRule_Content.addChild(_TableAggregationRule);
          _AggrRuleTab.setContent(_AggregationRule_Content);
          IWDCaption _AggrRule_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "AggrRule_header");
        _AggrRule_header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.AggrRuleTab.Header.text"));
        _AggrRuleTab.setHeader(_AggrRule_header);
        _TabStrip.addTab(_AggrRuleTab);
        IWDTab _FilterRuleTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "FilterRuleTab");
                  IWDTransparentContainer _FilterRule_Content = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "FilterRule_Content");
            IWDFlowLayout _FilterRule_Content__Layout = (IWDFlowLayout)_FilterRule_Content.createLayout(IWDFlowLayout.class);
              IWDTable _TableFilterRule = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "TableFilterRule");
          _TableFilterRule.setWidth("100%");
        IWDFlowData _TableFilterRule__LayoutData = (IWDFlowData)_TableFilterRule.createLayoutData(IWDFlowData.class);
              _FilterRule_Content.addChild(_TableFilterRule);
          _FilterRuleTab.setContent(_FilterRule_Content);
          IWDCaption _FilterRule_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "FilterRule_header");
        _FilterRule_header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.FilterRuleTab.Header.text"));
        _FilterRuleTab.setHeader(_FilterRule_header);
        _TabStrip.addTab(_FilterRuleTab);
        IWDTab _ColumnsTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "ColumnsTab");
                  IWDTransparentContainer _Columns_Content = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "Columns_Content");
            IWDFlowLayout _Columns_Content__Layout = (IWDFlowLayout)_Columns_Content.createLayout(IWDFlowLayout.class);
              IWDTable _TableColumns = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "TableColumns");
          _TableColumns.setWidth("100%");
        IWDFlowData _TableColumns__LayoutData = (IWDFlowData)_TableColumns.createLayoutData(IWDFlowData.class);
              _Columns_Content.addChild(_TableColumns);
          _ColumnsTab.setContent(_Columns_Content);
          IWDCaption _Columns_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Columns_header");
        _Columns_header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.ColumnsTab.Header.text"));
        _ColumnsTab.setHeader(_Columns_header);
        _TabStrip.addTab(_ColumnsTab);
        // The ColumnEditor tab holds the table named TableColumnCellEditor, which shares its name
        // with the ColumnCellEditor context node.
        IWDTab _ColumnEditorTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "ColumnEditorTab");
                  IWDTransparentContainer _ColumnEditor_Content = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "ColumnEditor_Content");
            IWDFlowLayout _ColumnEditor_Content__Layout = (IWDFlowLayout)_ColumnEditor_Content.createLayout(IWDFlowLayout.class);
              IWDTable _TableColumnCellEditor = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "TableColumnCellEditor");
          _TableColumnCellEditor.setWidth("100%");
        IWDFlowData _TableColumnCellEditor__LayoutData = (IWDFlowData)_TableColumnCellEditor.createLayoutData(IWDFlowData.class);
              _ColumnEditor_Content.addChild(_TableColumnCellEditor);
          _ColumnEditorTab.setContent(_ColumnEditor_Content);
          IWDCaption _ColumnEditor_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "ColumnEditor_header");
        _ColumnEditor_header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.ColumnEditorTab.Header.text"));
        _ColumnEditorTab.setHeader(_ColumnEditor_header);
        _TabStrip.addTab(_ColumnEditorTab);
        IWDTab _FormattingOptionsTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "FormattingOptionsTab");
                  IWDTransparentContainer _FormattingOptions_Content = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "FormattingOptions_Content");
            IWDFlowLayout _FormattingOptions_Content__Layout = (IWDFlowLayout)_FormattingOptions_Content.createLayout(IWDFlowLayout.class);
              IWDTable _TableFormattingOptions = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "TableFormattingOptions");
          _TableFormattingOptions.setWidth("100%");
        IWDFlowData _TableFormattingOptions__LayoutData = (IWDFlowData)_TableFormattingOptions.createLayoutData(IWDFlowData.class);
              _FormattingOptions_Content.addChild(_TableFormattingOptions);
          _FormattingOptionsTab.setContent(_FormattingOptions_Content);
          IWDCaption _FormattingOptions_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "FormattingOptions_header");
        _FormattingOptions_header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.FormattingOptionsTab.Header.text"));
        _FormattingOptionsTab.setHeader(_FormattingOptions_header);
        _TabStrip.addTab(_FormattingOptionsTab);
        // The SFunctions tab holds TableStandardFunctions, and the AFunctions tab below holds
        // TableApplicationFunctions.
        IWDTab _SFunctionsTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "SFunctionsTab");
                  IWDTransparentContainer _SFunctions_Content = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "SFunctions_Content");
            IWDFlowLayout _SFunctions_Content__Layout = (IWDFlowLayout)_SFunctions_Content.createLayout(IWDFlowLayout.class);
              IWDTable _TableStandardFunctions = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "TableStandardFunctions");
          _TableStandardFunctions.setWidth("100%");
        IWDFlowData _TableStandardFunctions__LayoutData = (IWDFlowData)_TableStandardFunctions.createLayoutData(IWDFlowData.class);
              _SFunctions_Content.addChild(_TableStandardFunctions);
          _SFunctionsTab.setContent(_SFunctions_Content);
          IWDCaption _SFunctions_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "SFunctions_header");
        _SFunctions_header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.SFunctionsTab.Header.text"));
        _SFunctionsTab.setHeader(_SFunctions_header);
        _TabStrip.addTab(_SFunctionsTab);
        IWDTab _AFunctionsTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "AFunctionsTab");
                  IWDTransparentContainer _AFunctions_Content = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "AFunctions_Content");
            IWDFlowLayout _AFunctions_Content__Layout = (IWDFlowLayout)_AFunctions_Content.createLayout(IWDFlowLayout.class);
              IWDTable _TableApplicationFunctions = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "TableApplicationFunctions");
          _TableApplicationFunctions.setWidth("100%");
        IWDFlowData _TableApplicationFunctions__LayoutData = (IWDFlowData)_TableApplicationFunctions.createLayoutData(IWDFlowData.class);
              _AFunctions_Content.addChild(_TableApplicationFunctions);
          _AFunctionsTab.setContent(_AFunctions_Content);
          IWDCaption _AFunctions_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "AFunctions_header");
        _AFunctions_header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.AFunctionsTab.Header.text"));
        _AFunctionsTab.setHeader(_AFunctions_header);
        _TabStrip.addTab(_AFunctionsTab);
        // The FunctionEditor tab's table shares its name with the FunctionEditor context node.
        IWDTab _FunctionEditorTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "FunctionEditorTab");
                  IWDTransparentContainer _FunctionEditor_Content = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "FunctionEditor_Content");
            IWDFlowLayout _FunctionEditor_Content__Layout = (IWDFlowLayout)_FunctionEditor_Content.createLayout(IWDFlowLayout.class);
              IWDTable _TableFunctionEditor = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "TableFunctionEditor");
          _TableFunctionEditor.setWidth("100%");
        IWDFlowData _TableFunctionEditor__LayoutData = (IWDFlowData)_TableFunctionEditor.createLayoutData(IWDFlowData.class);
              _FunctionEditor_Content.addChild(_TableFunctionEditor);
          _FunctionEditorTab.setContent(_FunctionEditor_Content);
          IWDCaption _FunctionEditor_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "FunctionEditor_header");
        _FunctionEditor_header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.FunctionEditorTab.Header.text"));
        _FunctionEditorTab.setHeader(_FunctionEditor_header);
        _TabStrip.addTab(_FunctionEditorTab);
        // Print is a grid form like Settings (six columns, padding and spacing 4) and has no
        // table.
        IWDTab _PrintTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "PrintTab");
                  IWDTransparentContainer _FormPrint = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "FormPrint");
            _FormPrint.setWidth("100%");
            IWDGridLayout _FormPrint__Layout = (IWDGridLayout)_FormPrint.createLayout(IWDGridLayout.class);
              _FormPrint__Layout.setCellPadding(4);
              _FormPrint__Layout.setCellSpacing(4);
              _FormPrint__Layout.setColCount(6);
          _PrintTab.setContent(_FormPrint);
          IWDCaption _Print_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Print_header");
        _Print_header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.PrintTab.Header.text"));
        _PrintTab.setHeader(_Print_header);
        _TabStrip.addTab(_PrintTab);
        // Chart is the third grid-form tab, set up with the same values as Settings and Print.
        IWDTab _ChartTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "ChartTab");
                  IWDTransparentContainer _FormChart = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "FormChart");
            _FormChart.setWidth("100%");
            IWDGridLayout _FormChart__Layout = (IWDGridLayout)_FormChart.createLayout(IWDGridLayout.class);
              _FormChart__Layout.setCellPadding(4);
              _FormChart__Layout.setCellSpacing(4);
              _FormChart__Layout.setColCount(6);
          _ChartTab.setContent(_FormChart);
          IWDCaption _Chart_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Chart_header");
        _Chart_header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.ChartTab.Header.text"));
        _ChartTab.setHeader(_Chart_header);
        _TabStrip.addTab(_ChartTab);
        // This tab holds a view container element in place of a table, so what it shows is another
        // view and not a node of this controller's context.
        IWDTab _OriginalData = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "OriginalData");
                  IWDTransparentContainer _Data = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "Data");
            IWDFlowLayout _Data__Layout = (IWDFlowLayout)_Data.createLayout(IWDFlowLayout.class);
              IWDViewContainerUIElement _ViewContainerUIElement = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement");
        IWDFlowData _ViewContainerUIElement__LayoutData = (IWDFlowData)_ViewContainerUIElement.createLayoutData(IWDFlowData.class);
              _Data.addChild(_ViewContainerUIElement);
          _OriginalData.setContent(_Data);
          IWDCaption _Data_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Data_header");
        _Data_header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.OriginalData.Header.text"));
        _OriginalData.setHeader(_Data_header);
        _TabStrip.addTab(_OriginalData);
        // Another view container tab, built the same way as OriginalData.
        IWDTab _TableElementsTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "TableElementsTab");
                  IWDTransparentContainer _TableElements = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "TableElements");
            IWDFlowLayout _TableElements__Layout = (IWDFlowLayout)_TableElements.createLayout(IWDFlowLayout.class);
              IWDViewContainerUIElement _TableElementsContainer = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "TableElementsContainer");
        IWDFlowData _TableElementsContainer__LayoutData = (IWDFlowData)_TableElementsContainer.createLayoutData(IWDFlowData.class);
              _TableElements.addChild(_TableElementsContainer);
          _TableElementsTab.setContent(_TableElements);
          IWDCaption _TableElements_Header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "TableElements_Header");
        _TableElements_Header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.TableElementsTab.Header.text"));
        _TableElementsTab.setHeader(_TableElements_Header);
        _TabStrip.addTab(_TableElementsTab);
        // The last tab, also a view container; its caption key follows the same pattern as the
        // others.
        IWDTab _FunctionElementsTab = (IWDTab)wdAlterEgo.createElement(IWDTab.class, "FunctionElementsTab");
                  IWDTransparentContainer _FunctionElements = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "FunctionElements");
            IWDFlowLayout _FunctionElements__Layout = (IWDFlowLayout)_FunctionElements.createLayout(IWDFlowLayout.class);
              IWDViewContainerUIElement _FunctionElementsContainer = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "FunctionElementsContainer");
        IWDFlowData _FunctionElementsContainer__LayoutData = (IWDFlowData)_FunctionElementsContainer.createLayoutData(IWDFlowData.class);
              _FunctionElements.addChild(_FunctionElementsContainer);
          _FunctionElementsTab.setContent(_FunctionElements);
          IWDCaption _FunctionElements_Header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "FunctionElements_Header");
        _FunctionElements_Header.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.TabStrip.Tab.FunctionElementsTab.Header.text"));
        _FunctionElementsTab.setHeader(_FunctionElements_Header);
        _TabStrip.addTab(_FunctionElementsTab);
        // The tab strip is added to the root before the Close button, so in the flow layout the
        // button comes after the tabs.
        _RootUIElementContainer.addChild(_TabStrip);
        IWDButton _Close = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Close");
          _Close.setText(wdAlterEgo.getLocalizedText("view.ALVAnalyzerView.Close.text"));
          // Binds the button to the action registered under "Close" in the constructor. A name
          // that differs from the registered one would make the lookup miss.
          _Close.setOnAction(wdAlterEgo.getAction("Close"));
        IWDFlowData _Close__LayoutData = (IWDFlowData)_Close.createLayoutData(IWDFlowData.class);
        _RootUIElementContainer.addChild(_Close);
                // Returns the finished root container for the framework to use as the view's
                // element tree.
                return _RootUIElementContainer;
  }

  /**
   * Passes the delegate this controller, the typed root context, the view and the firstTime flag,
   * so it can tell the first build from later updates.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime) {
    delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  /**
   * Declared final so subclasses cannot change the forwarding. The manager arrives as Object and
   * is cast to IWDContextMenuManager, so any other type throws ClassCastException.
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }
  /**
   * Pre-action validation is decided by the delegate alone; this method adds no checks of its own.
   */
  public void wdDoBeforeAction(IWDBeforeAction validation) {
    delegate.wdDoBeforeAction(validation);
  }
}
