package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.Node;

/**
 * This is the view's private API. It declares the action handler ids, the event handler methods,
 * the action accessors, and typed wrappers for every node and element of the view context. Node
 * and element classes exist in pairs, one pair per context node, and all hold the same view
 * delegate.
 */
public interface IPrivateALVAnalyzerView {

  /**
   * Event handler id of the close action.
   */
  public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CLOSE = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionClose",
            "ALVAnalyzerView",
            "com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVAnalyzer");
  
  /**
   * The handler name must equal the method onActionGoToEditor, which also receives the node
   * element the action was fired for.
   */
  public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_GO_TO_EDITOR = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionGoToEditor",
            "ALVAnalyzerView",
            "com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVAnalyzer");
  
  /**
   * The handler name must equal the method onActionGoToFunctionEditor. The view and component
   * names are the same as for the other two ids.
   */
  public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_GO_TO_FUNCTION_EDITOR = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionGoToFunctionEditor",
            "ALVAnalyzerView",
            "com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVAnalyzer");
  

  /**
   * Returns the public API delegate object representing the view controller of this view.
   * @return the controller's public API delegate
   */
  IWDViewController wdGetAPI();

  /**
   * Retrieves the context node associated with this view.
   * @return the context node
   */
  IPrivateALVAnalyzerView.IContextNode wdGetContext();

  /**
   * Callback to render the view.
   */
  void render(IWDView view);

  /**
   * Event handler method for the close action.
   */
  void onActionClose(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
  
  /**
   * Event handler method for the go-to-editor action.
   */
  void onActionGoToEditor(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent,com.sap.tc.webdynpro.progmodel.api.IWDNodeElement nodeElement);
  
  /**
   * Event handler method for the go-to-function-editor action.
   */
  void onActionGoToFunctionEditor(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent,com.sap.tc.webdynpro.progmodel.api.IWDNodeElement nodeElement);
  

  /**
   * Returns the ALVAnalyzer component controller object.
   * @return the ALVAnalyzer
   */
  IPublicALVAnalyzer wdGetALVAnalyzerController();

  /**
   * Gets the action bound to the 'close analyzer' event.
   * @return the action for the 'close analyzer' event
   */
  IWDAction wdGetCloseAction();
  /**
   * This returns the action bound to the GO_TO_EDITOR handler, whose handler takes the node
   * element as its parameter.
   */
  public IWDAction wdGetGoToEditorAction();
  /**
   * This returns the action bound to the GO_TO_FUNCTION_EDITOR handler, whose handler takes the
   * node element as its parameter.
   */
  public IWDAction wdGetGoToFunctionEditorAction();
  

  /**
   * Creates an unnamed action corresponding to the event.
   * @param event the WD action event handler
   * @param eventCaption the text for the action
   * @return the new action
   */
  IWDAction wdCreateAction(WDActionEventHandler event, String eventCaption);

  /**
   * Creates a named action corresponding to the event.
   * @param event the WD action event handler
   * @param eventName the name of the action
   * @param eventCaption the text for the action
   * @return the new action
   */
  IWDAction wdCreateNamedAction(WDActionEventHandler event, String eventName, String eventCaption);

  /**
   * WD action event handler for this view.
   * @see com.sap.tc.webdynpro.progmodel.api.IWDAction
   */
  public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {

    /** 
     * Constructor for initializing enums.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
      // The constructor is private, so the three constants below are the only handler declarations
      // of this type. Each value string is the name of an event handler method declared in this
      // interface, and the two must stay equal.
      super(value, isValidating, declaredParameters);
    }

    /**
     * This stays fixed so that serialized handler constants remain compatible across builds of
     * this class.
     */
    private static final long serialVersionUID = 4159967409529478556L;

    /** Event handler declaration of the close action. */
    public static final WDActionEventHandler CLOSE = new WDActionEventHandler("onActionClose", true, NO_PARAMETERS);
    
    /** Event handler declaration of the go-to-editor action. */
    public static final WDActionEventHandler GO_TO_EDITOR = new WDActionEventHandler("onActionGoToEditor", true, 
            new Object[] { new String[] { "nodeElement", "com.sap.tc.webdynpro.progmodel.api.IWDNodeElement"}});

    /** Event handler declaration of the go-to-function-editor action. */
    public static final WDActionEventHandler GO_TO_FUNCTION_EDITOR = new WDActionEventHandler("onActionGoToFunctionEditor", true, 
            new Object[] { new String[] { "nodeElement", "com.sap.tc.webdynpro.progmodel.api.IWDNodeElement"}});
    
    
  }

  /**
   * This is the root node of the view context. Besides its own element methods, it creates every
   * child node and element type, and it offers shortcuts that reach each child node from the root.
   */
  class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private static final long serialVersionUID = 7603698613583323542L;
    
    /**
     * The delegate supplies the info objects that createNode and doCreateElement compare against.
     * It must be set before either method runs.
     */
    private InternalALVAnalyzerView gen_delegate;
  
    IContextNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    protected Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement) {
      // Children are picked by identity against the info objects held by gen_delegate, not by
      // name, so those fields must be the very instances the context passes in here. The first
      // matching branch wins, and an info object that matches none falls through to the generic
      // DataNode factory in the superclass. The typed accessors further down would then fail their
      // casts with a ClassCastException. When adding a child node, add a branch here and a
      // matching one in doCreateElement.
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoColumns)
        return new IColumnsNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoFields)
        return new IFieldsNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoALVSettings)
        return new IALVSettingsNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoApplicationFunctions)
        return new IApplicationFunctionsNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoStandardFunctions)
        return new IStandardFunctionsNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoSortRule)
        return new ISortRuleNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoFilterRule)
        return new IFilterRuleNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoAggregationRule)
        return new IAggregationRuleNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoColumnCellEditor)
        return new IColumnCellEditorNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoSettings)
        return new ISettingsNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoChart)
        return new IChartNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoPrint)
        return new IPrintNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoFormattingOptions)
        return new IFormattingOptionsNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoFunctionEditor)
        return new IFunctionEditorNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoTechInfoEmbedded)
        return new ITechInfoEmbeddedNode(gen_delegate, nodeInfo, parentNode);
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
  
    /**
     * This mirrors createNode with element types. Only the two mapped nodes, ALVSettings and
     * TechInfoEmbedded, pass the reference on to their element. Every data-node branch drops it,
     * so a non-null reference given for one of those nodes has no effect. An unmatched info object
     * goes to the superclass, and the typed create methods below would then fail their casts.
     */
    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoColumns)
        return new IColumnsElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoFields)
        return new IFieldsElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoALVSettings)
        return new IALVSettingsElement(gen_delegate, nodeInfo, reference);
      if (nodeInfo == gen_delegate.infoApplicationFunctions)
        return new IApplicationFunctionsElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoStandardFunctions)
        return new IStandardFunctionsElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoSortRule)
        return new ISortRuleElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoFilterRule)
        return new IFilterRuleElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoAggregationRule)
        return new IAggregationRuleElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoColumnCellEditor)
        return new IColumnCellEditorElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoSettings)
        return new ISettingsElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoChart)
        return new IChartElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoPrint)
        return new IPrintElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoFormattingOptions)
        return new IFormattingOptionsElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoFunctionEditor)
        return new IFunctionEditorElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoTechInfoEmbedded)
        return new ITechInfoEmbeddedElement(gen_delegate, nodeInfo, reference);
      return super.doCreateElement(nodeInfo, reference);
    }
  
    /**
     * Returns the public API delegate object representing the "view context".
     * @return the view context's public API delegate
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI() {
      // The root node hands out the context that owns it, so this is the entry point to the whole
      // view context.
      return getContext();
    }
  
    /**
     * Creates an unbound element of the {@code Context} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IContextElement createContextElement() {
      // The cast holds because doCreateElement maps infoContext to IContextElement. The element is
      // created but not added.
      return (IPrivateALVAnalyzerView.IContextElement) createElement();
    }
  
    /**
     * Creates an element of the {@code Context} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IContextElement createAndAddContextElement() {
      return (IPrivateALVAnalyzerView.IContextElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.IContextElement element) {
      // A null element binds an empty list, which leaves the node with zero elements rather than
      // passing null through. A non-null element binds a one-element list, so afterwards the node
      // holds exactly that element.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code Context} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.IContextElement currentContextElement() {
      return (IPrivateALVAnalyzerView.IContextElement) getCurrentElement();
    }
  
    /**
     * Returns the node {@code Columns}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.IColumnsNode nodeColumns() {
      // The cast relies on createNode having built an IColumnsNode for infoColumns. The same
      // pattern holds for every node accessor on the root.
      return (IPrivateALVAnalyzerView.IColumnsNode) getChildNode(gen_delegate.infoColumns);
    }
  
    /**
     * Returns the current element of the node {@code Columns}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.IColumnsElement currentColumnsElement() {
      // This delegates to the child node, so the result is that node's current element, not one of
      // the root's elements.
      return (IPrivateALVAnalyzerView.IColumnsElement) nodeColumns().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code Columns} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IColumnsElement createColumnsElement() {
      // This calls this node's own doCreateElement with the child's info object. The result
      // therefore has the Columns element type but is not added to any node. To append, use
      // createAndAddColumnsElement, which goes through the child node instead.
      return (IPrivateALVAnalyzerView.IColumnsElement) doCreateElement(gen_delegate.infoColumns, null);
    }
  
    /**
     * Creates an element of the {@code Columns} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IColumnsElement createAndAddColumnsElement() {
      // Unlike createColumnsElement above, this goes through the child node, so the new element is
      // appended to the Columns node.
      return (IPrivateALVAnalyzerView.IColumnsElement) nodeColumns().createAndAddElement();
    }
  
    /**
     * Returns the node {@code Fields}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.IFieldsNode nodeFields() {
      return (IPrivateALVAnalyzerView.IFieldsNode) getChildNode(gen_delegate.infoFields);
    }
  
    /**
     * Returns the current element of the node {@code Fields}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.IFieldsElement currentFieldsElement() {
      return (IPrivateALVAnalyzerView.IFieldsElement) nodeFields().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code Fields} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFieldsElement createFieldsElement() {
      return (IPrivateALVAnalyzerView.IFieldsElement) doCreateElement(gen_delegate.infoFields, null);
    }
  
    /**
     * Creates an element of the {@code Fields} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFieldsElement createAndAddFieldsElement() {
      return (IPrivateALVAnalyzerView.IFieldsElement) nodeFields().createAndAddElement();
    }
  
    /**
     * Returns the node {@code ALVSettings}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.IALVSettingsNode nodeALVSettings() {
      // ALVSettings is a mapped node, unlike most of its siblings, so its elements carry a model
      // object.
      return (IPrivateALVAnalyzerView.IALVSettingsNode) getChildNode(gen_delegate.infoALVSettings);
    }
  
    /**
     * Returns the current element of the node {@code ALVSettings}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.IALVSettingsElement currentALVSettingsElement() {
      return (IPrivateALVAnalyzerView.IALVSettingsElement) nodeALVSettings().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code ALVSettings} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IALVSettingsElement createALVSettingsElement(com.sap.ip.bi.alv.common.model.ALVSettings model) {
      // The model object travels as the reference argument to doCreateElement, which hands it to
      // the IALVSettingsElement constructor. Creating the element does not add it to the
      // ALVSettings node.
      return (IPrivateALVAnalyzerView.IALVSettingsElement) doCreateElement(gen_delegate.infoALVSettings, model);
    }
  
    /**
     * Creates an element of the {@code ALVSettings} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IALVSettingsElement createAndAddALVSettingsElement() {
      return (IPrivateALVAnalyzerView.IALVSettingsElement) nodeALVSettings().createAndAddElement();
    }
  
    /**
     * Returns the node {@code ApplicationFunctions}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.IApplicationFunctionsNode nodeApplicationFunctions() {
      return (IPrivateALVAnalyzerView.IApplicationFunctionsNode) getChildNode(gen_delegate.infoApplicationFunctions);
    }
  
    /**
     * Returns the current element of the node {@code ApplicationFunctions}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.IApplicationFunctionsElement currentApplicationFunctionsElement() {
      return (IPrivateALVAnalyzerView.IApplicationFunctionsElement) nodeApplicationFunctions().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code ApplicationFunctions} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IApplicationFunctionsElement createApplicationFunctionsElement() {
      return (IPrivateALVAnalyzerView.IApplicationFunctionsElement) doCreateElement(gen_delegate.infoApplicationFunctions, null);
    }
  
    /**
     * Creates an element of the {@code ApplicationFunctions} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IApplicationFunctionsElement createAndAddApplicationFunctionsElement() {
      return (IPrivateALVAnalyzerView.IApplicationFunctionsElement) nodeApplicationFunctions().createAndAddElement();
    }
  
    /**
     * Returns the node {@code StandardFunctions}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.IStandardFunctionsNode nodeStandardFunctions() {
      return (IPrivateALVAnalyzerView.IStandardFunctionsNode) getChildNode(gen_delegate.infoStandardFunctions);
    }
  
    /**
     * Returns the current element of the node {@code StandardFunctions}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.IStandardFunctionsElement currentStandardFunctionsElement() {
      return (IPrivateALVAnalyzerView.IStandardFunctionsElement) nodeStandardFunctions().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code StandardFunctions} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IStandardFunctionsElement createStandardFunctionsElement() {
      return (IPrivateALVAnalyzerView.IStandardFunctionsElement) doCreateElement(gen_delegate.infoStandardFunctions, null);
    }
  
    /**
     * Creates an element of the {@code StandardFunctions} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IStandardFunctionsElement createAndAddStandardFunctionsElement() {
      return (IPrivateALVAnalyzerView.IStandardFunctionsElement) nodeStandardFunctions().createAndAddElement();
    }
  
    /**
     * Returns the node {@code SortRule}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.ISortRuleNode nodeSortRule() {
      return (IPrivateALVAnalyzerView.ISortRuleNode) getChildNode(gen_delegate.infoSortRule);
    }
  
    /**
     * Returns the current element of the node {@code SortRule}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.ISortRuleElement currentSortRuleElement() {
      return (IPrivateALVAnalyzerView.ISortRuleElement) nodeSortRule().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code SortRule} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.ISortRuleElement createSortRuleElement() {
      return (IPrivateALVAnalyzerView.ISortRuleElement) doCreateElement(gen_delegate.infoSortRule, null);
    }
  
    /**
     * Creates an element of the {@code SortRule} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.ISortRuleElement createAndAddSortRuleElement() {
      return (IPrivateALVAnalyzerView.ISortRuleElement) nodeSortRule().createAndAddElement();
    }
  
    /**
     * Returns the node {@code FilterRule}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.IFilterRuleNode nodeFilterRule() {
      return (IPrivateALVAnalyzerView.IFilterRuleNode) getChildNode(gen_delegate.infoFilterRule);
    }
  
    /**
     * Returns the current element of the node {@code FilterRule}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.IFilterRuleElement currentFilterRuleElement() {
      return (IPrivateALVAnalyzerView.IFilterRuleElement) nodeFilterRule().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code FilterRule} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFilterRuleElement createFilterRuleElement() {
      return (IPrivateALVAnalyzerView.IFilterRuleElement) doCreateElement(gen_delegate.infoFilterRule, null);
    }
  
    /**
     * Creates an element of the {@code FilterRule} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFilterRuleElement createAndAddFilterRuleElement() {
      return (IPrivateALVAnalyzerView.IFilterRuleElement) nodeFilterRule().createAndAddElement();
    }
  
    /**
     * Returns the node {@code AggregationRule}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.IAggregationRuleNode nodeAggregationRule() {
      return (IPrivateALVAnalyzerView.IAggregationRuleNode) getChildNode(gen_delegate.infoAggregationRule);
    }
  
    /**
     * Returns the current element of the node {@code AggregationRule}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.IAggregationRuleElement currentAggregationRuleElement() {
      return (IPrivateALVAnalyzerView.IAggregationRuleElement) nodeAggregationRule().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code AggregationRule} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IAggregationRuleElement createAggregationRuleElement() {
      return (IPrivateALVAnalyzerView.IAggregationRuleElement) doCreateElement(gen_delegate.infoAggregationRule, null);
    }
  
    /**
     * Creates an element of the {@code AggregationRule} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IAggregationRuleElement createAndAddAggregationRuleElement() {
      return (IPrivateALVAnalyzerView.IAggregationRuleElement) nodeAggregationRule().createAndAddElement();
    }
  
    /**
     * Returns the node {@code ColumnCellEditor}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.IColumnCellEditorNode nodeColumnCellEditor() {
      return (IPrivateALVAnalyzerView.IColumnCellEditorNode) getChildNode(gen_delegate.infoColumnCellEditor);
    }
  
    /**
     * Returns the current element of the node {@code ColumnCellEditor}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.IColumnCellEditorElement currentColumnCellEditorElement() {
      return (IPrivateALVAnalyzerView.IColumnCellEditorElement) nodeColumnCellEditor().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code ColumnCellEditor} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IColumnCellEditorElement createColumnCellEditorElement() {
      return (IPrivateALVAnalyzerView.IColumnCellEditorElement) doCreateElement(gen_delegate.infoColumnCellEditor, null);
    }
  
    /**
     * Creates an element of the {@code ColumnCellEditor} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IColumnCellEditorElement createAndAddColumnCellEditorElement() {
      return (IPrivateALVAnalyzerView.IColumnCellEditorElement) nodeColumnCellEditor().createAndAddElement();
    }
  
    /**
     * Returns the node {@code Settings}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.ISettingsNode nodeSettings() {
      return (IPrivateALVAnalyzerView.ISettingsNode) getChildNode(gen_delegate.infoSettings);
    }
  
    /**
     * Returns the current element of the node {@code Settings}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.ISettingsElement currentSettingsElement() {
      return (IPrivateALVAnalyzerView.ISettingsElement) nodeSettings().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code Settings} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.ISettingsElement createSettingsElement() {
      return (IPrivateALVAnalyzerView.ISettingsElement) doCreateElement(gen_delegate.infoSettings, null);
    }
  
    /**
     * Creates an element of the {@code Settings} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.ISettingsElement createAndAddSettingsElement() {
      return (IPrivateALVAnalyzerView.ISettingsElement) nodeSettings().createAndAddElement();
    }
  
    /**
     * Returns the node {@code Chart}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.IChartNode nodeChart() {
      return (IPrivateALVAnalyzerView.IChartNode) getChildNode(gen_delegate.infoChart);
    }
  
    /**
     * Returns the current element of the node {@code Chart}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.IChartElement currentChartElement() {
      return (IPrivateALVAnalyzerView.IChartElement) nodeChart().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code Chart} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IChartElement createChartElement() {
      return (IPrivateALVAnalyzerView.IChartElement) doCreateElement(gen_delegate.infoChart, null);
    }
  
    /**
     * Creates an element of the {@code Chart} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IChartElement createAndAddChartElement() {
      return (IPrivateALVAnalyzerView.IChartElement) nodeChart().createAndAddElement();
    }
  
    /**
     * Returns the node {@code Print}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.IPrintNode nodePrint() {
      return (IPrivateALVAnalyzerView.IPrintNode) getChildNode(gen_delegate.infoPrint);
    }
  
    /**
     * Returns the current element of the node {@code Print}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.IPrintElement currentPrintElement() {
      return (IPrivateALVAnalyzerView.IPrintElement) nodePrint().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code Print} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IPrintElement createPrintElement() {
      return (IPrivateALVAnalyzerView.IPrintElement) doCreateElement(gen_delegate.infoPrint, null);
    }
  
    /**
     * Creates an element of the {@code Print} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IPrintElement createAndAddPrintElement() {
      return (IPrivateALVAnalyzerView.IPrintElement) nodePrint().createAndAddElement();
    }
  
    /**
     * Returns the node {@code FormattingOptions}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.IFormattingOptionsNode nodeFormattingOptions() {
      return (IPrivateALVAnalyzerView.IFormattingOptionsNode) getChildNode(gen_delegate.infoFormattingOptions);
    }
  
    /**
     * Returns the current element of the node {@code FormattingOptions}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.IFormattingOptionsElement currentFormattingOptionsElement() {
      return (IPrivateALVAnalyzerView.IFormattingOptionsElement) nodeFormattingOptions().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code FormattingOptions} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFormattingOptionsElement createFormattingOptionsElement() {
      return (IPrivateALVAnalyzerView.IFormattingOptionsElement) doCreateElement(gen_delegate.infoFormattingOptions, null);
    }
  
    /**
     * Creates an element of the {@code FormattingOptions} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFormattingOptionsElement createAndAddFormattingOptionsElement() {
      return (IPrivateALVAnalyzerView.IFormattingOptionsElement) nodeFormattingOptions().createAndAddElement();
    }
  
    /**
     * Returns the node {@code FunctionEditor}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.IFunctionEditorNode nodeFunctionEditor() {
      return (IPrivateALVAnalyzerView.IFunctionEditorNode) getChildNode(gen_delegate.infoFunctionEditor);
    }
  
    /**
     * Returns the current element of the node {@code FunctionEditor}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.IFunctionEditorElement currentFunctionEditorElement() {
      return (IPrivateALVAnalyzerView.IFunctionEditorElement) nodeFunctionEditor().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code FunctionEditor} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFunctionEditorElement createFunctionEditorElement() {
      return (IPrivateALVAnalyzerView.IFunctionEditorElement) doCreateElement(gen_delegate.infoFunctionEditor, null);
    }
  
    /**
     * Creates an element of the {@code FunctionEditor} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFunctionEditorElement createAndAddFunctionEditorElement() {
      return (IPrivateALVAnalyzerView.IFunctionEditorElement) nodeFunctionEditor().createAndAddElement();
    }
  
    /**
     * Returns the node {@code TechInfoEmbedded}.
     * @return the node
     */
    public IPrivateALVAnalyzerView.ITechInfoEmbeddedNode nodeTechInfoEmbedded() {
      // TechInfoEmbedded is the other mapped child. Its element exposes the isEmbedded attribute.
      return (IPrivateALVAnalyzerView.ITechInfoEmbeddedNode) getChildNode(gen_delegate.infoTechInfoEmbedded);
    }
  
    /**
     * Returns the current element of the node {@code TechInfoEmbedded}.
     * @return the current element
     */
    public IPrivateALVAnalyzerView.ITechInfoEmbeddedElement currentTechInfoEmbeddedElement() {
      return (IPrivateALVAnalyzerView.ITechInfoEmbeddedElement) nodeTechInfoEmbedded().getCurrentElement();
    }
  
    /**
     * Creates an unbound element of the {@code TechInfoEmbedded} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.ITechInfoEmbeddedElement createTechInfoEmbeddedElement() {
      // The reference passed is always null here, even though TechInfoEmbedded is a mapped node
      // whose element constructor accepts one. The element is created unattached.
      return (IPrivateALVAnalyzerView.ITechInfoEmbeddedElement) doCreateElement(gen_delegate.infoTechInfoEmbedded, null);
    }
  
    /**
     * Creates an element of the {@code TechInfoEmbedded} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.ITechInfoEmbeddedElement createAndAddTechInfoEmbeddedElement() {
      return (IPrivateALVAnalyzerView.ITechInfoEmbeddedElement) nodeTechInfoEmbedded().createAndAddElement();
    }
    
  }

  /**
   * This root element declares no attributes of its own. It only carries the delegate.
   */
  class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  
    private static final long serialVersionUID = -2008039854692088793L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IContextElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  
  }
  
  /**
   * This is a plain data node with an indexed accessor. The Settings, Chart and Print nodes have
   * no indexed accessor.
   */
  class IColumnsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private static final long serialVersionUID = 4535510513152069500L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IColumnsNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code Columns} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IColumnsElement createColumnsElement() {
      return (IPrivateALVAnalyzerView.IColumnsElement) createElement();
    }
  
    /**
     * Creates an element of the {@code Columns} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IColumnsElement createAndAddColumnsElement() {
      return (IPrivateALVAnalyzerView.IColumnsElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.IColumnsElement element) {
      // A null element empties the node, and a non-null element becomes its only entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code Columns} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.IColumnsElement currentColumnsElement() {
      return (IPrivateALVAnalyzerView.IColumnsElement) getCurrentElement();
    }
  
    /**
     * Returns the {@code Columns} node element at the specified position.
     * @param index the position of the element
     * @return the element at the specified index
     */
    public IPrivateALVAnalyzerView.IColumnsElement getColumnsElementAt(int index) {
      // The index is passed straight to getElementAt, with no range check here. The cast assumes
      // the element was produced by this view's doCreateElement.
      return (IPrivateALVAnalyzerView.IColumnsElement) getElementAt(index);
    }
    
  }
  
  class IColumnsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  
    private static final long serialVersionUID = -2782819440783358309L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IColumnsElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  
  }
  
  class IFieldsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private static final long serialVersionUID = -6709321166549563579L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IFieldsNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code Fields} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFieldsElement createFieldsElement() {
      return (IPrivateALVAnalyzerView.IFieldsElement) createElement();
    }
  
    /**
     * Creates an element of the {@code Fields} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFieldsElement createAndAddFieldsElement() {
      return (IPrivateALVAnalyzerView.IFieldsElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.IFieldsElement element) {
      // A null element empties the node, and a non-null element becomes its only entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code Fields} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.IFieldsElement currentFieldsElement() {
      return (IPrivateALVAnalyzerView.IFieldsElement) getCurrentElement();
    }
  
    /**
     * Returns the {@code Fields} node element at the specified position.
     * @param index the position of the element
     * @return the element at the specified index
     */
    public IPrivateALVAnalyzerView.IFieldsElement getFieldsElementAt(int index) {
      // The index is not checked here. The cast assumes a Fields element at that position.
      return (IPrivateALVAnalyzerView.IFieldsElement) getElementAt(index);
    }
    
  }
  
  class IFieldsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  
    private static final long serialVersionUID = -4691041018780817539L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IFieldsElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  
  }
  
  /**
   * This node is a MappedNode, not a DataNode. Its elements are created from ALVSettings model
   * objects, which is why the create and add methods take one.
   */
  class IALVSettingsNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {
  
    private static final long serialVersionUID = -1663300673470245097L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IALVSettingsNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code ALVSettings} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IALVSettingsElement createALVSettingsElement(com.sap.ip.bi.alv.common.model.ALVSettings model) {
      // The element wraps the given model object but is not added to the node. Use
      // addElement(model) or bind to place it in the node.
      return (IPrivateALVAnalyzerView.IALVSettingsElement) createElement(model);
    }
  
    /**
     * Creates an element of the {@code ALVSettings} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IALVSettingsElement createAndAddALVSettingsElement() {
      return (IPrivateALVAnalyzerView.IALVSettingsElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.IALVSettingsElement element) {
      // The element overload clears the node on null and otherwise binds the single element.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Binds the data source model object.
     * @param model the data source model object
     */
    public void bind(com.sap.ip.bi.alv.common.model.ALVSettings model) {
      // This model-object overload also clears the node on null and binds a single entry
      // otherwise. Here the entry is the ALVSettings object itself, not an element that wraps it.
      bind(model == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(model));
    }
  
    /**
     * Adds a new element to the node and adds the model object as value
     * representation.
     * @param model the model object to be added
     */
    public void addElement(com.sap.ip.bi.alv.common.model.ALVSettings model) {
      // The model is first wrapped in a new element through createElement(model), and that element
      // is then appended. Each call therefore adds one element, even when the same model object is
      // passed twice.
      addElement(createElement(model));
    }
  
    /**
     * Returns the current selected element of the {@code ALVSettings} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.IALVSettingsElement currentALVSettingsElement() {
      return (IPrivateALVAnalyzerView.IALVSettingsElement) getCurrentElement();
    }
    
  }
  
  /**
   * Each element wraps one model object, the reference given at construction. It also exposes the
   * element it is mapped to in the controller.
   */
  class IALVSettingsElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {
  
    private static final long serialVersionUID = -1212026002824203017L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IALVSettingsElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object reference) {
      super(info, reference);
      gen_delegate = delegate;
    }
  
    /**
     * Returns the mapped element inside the ALVAnalyzer controller's {@code ALVSettings} node.
     * @return the mapped element
     */
    public IPublicALVAnalyzer.IALVSettingsElement mappedALVSettingsElement() {
      // The cast assumes this node is mapped to the ALVAnalyzer controller's ALVSettings node. A
      // different mapping fails with a ClassCastException.
      return (IPublicALVAnalyzer.IALVSettingsElement) wdGetMappedElement();
    }
  
    /**
     * Returns the model object of the {@code ALVSettings} node element.
     * @return the model object
     */
    public com.sap.ip.bi.alv.common.model.ALVSettings modelObject() {
      // The cast holds only when the element was created or bound with an ALVSettings object. Any
      // other model type fails here with a ClassCastException.
      return (com.sap.ip.bi.alv.common.model.ALVSettings) model();
    }
    
  }
  
  class IApplicationFunctionsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private static final long serialVersionUID = 1286820185863216008L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IApplicationFunctionsNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code ApplicationFunctions} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IApplicationFunctionsElement createApplicationFunctionsElement() {
      return (IPrivateALVAnalyzerView.IApplicationFunctionsElement) createElement();
    }
  
    /**
     * Creates an element of the {@code ApplicationFunctions} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IApplicationFunctionsElement createAndAddApplicationFunctionsElement() {
      return (IPrivateALVAnalyzerView.IApplicationFunctionsElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.IApplicationFunctionsElement element) {
      // A null element empties the node, and a non-null element becomes its only entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code ApplicationFunctions} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.IApplicationFunctionsElement currentApplicationFunctionsElement() {
      return (IPrivateALVAnalyzerView.IApplicationFunctionsElement) getCurrentElement();
    }
  
    /**
     * Returns the {@code ApplicationFunctions} node element at the specified position.
     * @param index the position of the element
     * @return the element at the specified index
     */
    public IPrivateALVAnalyzerView.IApplicationFunctionsElement getApplicationFunctionsElementAt(int index) {
      // The index is not checked here. The cast assumes an ApplicationFunctions element at that
      // position.
      return (IPrivateALVAnalyzerView.IApplicationFunctionsElement) getElementAt(index);
    }
    
  }
  
  class IApplicationFunctionsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  
    private static final long serialVersionUID = 5549786703640862898L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IApplicationFunctionsElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  
  }
  
  class IStandardFunctionsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private static final long serialVersionUID = -5702502117405279475L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IStandardFunctionsNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code StandardFunctions} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IStandardFunctionsElement createStandardFunctionsElement() {
      return (IPrivateALVAnalyzerView.IStandardFunctionsElement) createElement();
    }
  
    /**
     * Creates an element of the {@code StandardFunctions} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IStandardFunctionsElement createAndAddStandardFunctionsElement() {
      return (IPrivateALVAnalyzerView.IStandardFunctionsElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.IStandardFunctionsElement element) {
      // A null element empties the node, and a non-null element becomes its only entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code StandardFunctions} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.IStandardFunctionsElement currentStandardFunctionsElement() {
      return (IPrivateALVAnalyzerView.IStandardFunctionsElement) getCurrentElement();
    }
  
    /**
     * Returns the {@code StandardFunctions} node element at the specified position.
     * @param index the position of the element
     * @return the element at the specified index
     */
    public IPrivateALVAnalyzerView.IStandardFunctionsElement getStandardFunctionsElementAt(int index) {
      return (IPrivateALVAnalyzerView.IStandardFunctionsElement) getElementAt(index);
    }
    
  }
  
  class IStandardFunctionsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  
    private static final long serialVersionUID = -4950644469521984803L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IStandardFunctionsElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  
  }
  
  class ISortRuleNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private static final long serialVersionUID = -5577632599466960563L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    ISortRuleNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code SortRule} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.ISortRuleElement createSortRuleElement() {
      return (IPrivateALVAnalyzerView.ISortRuleElement) createElement();
    }
  
    /**
     * Creates an element of the {@code SortRule} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.ISortRuleElement createAndAddSortRuleElement() {
      return (IPrivateALVAnalyzerView.ISortRuleElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.ISortRuleElement element) {
      // A null element empties the node, and a non-null element becomes its only entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code SortRule} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.ISortRuleElement currentSortRuleElement() {
      return (IPrivateALVAnalyzerView.ISortRuleElement) getCurrentElement();
    }
  
    /**
     * Returns the {@code SortRule} node element at the specified position.
     * @param index the position of the element
     * @return the element at the specified index
     */
    public IPrivateALVAnalyzerView.ISortRuleElement getSortRuleElementAt(int index) {
      return (IPrivateALVAnalyzerView.ISortRuleElement) getElementAt(index);
    }
    
  }
  
  class ISortRuleElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  
    private static final long serialVersionUID = 7241575633577115174L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    ISortRuleElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  
  }
  
  class IFilterRuleNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private static final long serialVersionUID = -8583712671732267247L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IFilterRuleNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code FilterRule} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFilterRuleElement createFilterRuleElement() {
      return (IPrivateALVAnalyzerView.IFilterRuleElement) createElement();
    }
  
    /**
     * Creates an element of the {@code FilterRule} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFilterRuleElement createAndAddFilterRuleElement() {
      return (IPrivateALVAnalyzerView.IFilterRuleElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.IFilterRuleElement element) {
      // A null element empties the node, and a non-null element becomes its only entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code FilterRule} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.IFilterRuleElement currentFilterRuleElement() {
      return (IPrivateALVAnalyzerView.IFilterRuleElement) getCurrentElement();
    }
  
    /**
     * Returns the {@code FilterRule} node element at the specified position.
     * @param index the position of the element
     * @return the element at the specified index
     */
    public IPrivateALVAnalyzerView.IFilterRuleElement getFilterRuleElementAt(int index) {
      return (IPrivateALVAnalyzerView.IFilterRuleElement) getElementAt(index);
    }
    
  }
  
  class IFilterRuleElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  
    private static final long serialVersionUID = -6394110565069765915L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IFilterRuleElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  
  }
  
  class IAggregationRuleNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private static final long serialVersionUID = -8572489287018868591L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IAggregationRuleNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code AggregationRule} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IAggregationRuleElement createAggregationRuleElement() {
      return (IPrivateALVAnalyzerView.IAggregationRuleElement) createElement();
    }
  
    /**
     * Creates an element of the {@code AggregationRule} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IAggregationRuleElement createAndAddAggregationRuleElement() {
      return (IPrivateALVAnalyzerView.IAggregationRuleElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.IAggregationRuleElement element) {
      // A null element empties the node, and a non-null element becomes its only entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code AggregationRule} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.IAggregationRuleElement currentAggregationRuleElement() {
      return (IPrivateALVAnalyzerView.IAggregationRuleElement) getCurrentElement();
    }
  
    /**
     * Returns the {@code AggregationRule} node element at the specified position.
     * @param index the position of the element
     * @return the element at the specified index
     */
    public IPrivateALVAnalyzerView.IAggregationRuleElement getAggregationRuleElementAt(int index) {
      return (IPrivateALVAnalyzerView.IAggregationRuleElement) getElementAt(index);
    }
    
  }
  
  class IAggregationRuleElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  
    private static final long serialVersionUID = -4079635409752275229L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IAggregationRuleElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  
  }
  
  class IColumnCellEditorNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private static final long serialVersionUID = 3344538305884870260L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IColumnCellEditorNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code ColumnCellEditor} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IColumnCellEditorElement createColumnCellEditorElement() {
      return (IPrivateALVAnalyzerView.IColumnCellEditorElement) createElement();
    }
  
    /**
     * Creates an element of the {@code ColumnCellEditor} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IColumnCellEditorElement createAndAddColumnCellEditorElement() {
      return (IPrivateALVAnalyzerView.IColumnCellEditorElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.IColumnCellEditorElement element) {
      // A null element empties the node, and a non-null element becomes its only entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code ColumnCellEditor} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.IColumnCellEditorElement currentColumnCellEditorElement() {
      return (IPrivateALVAnalyzerView.IColumnCellEditorElement) getCurrentElement();
    }
  
    /**
     * Returns the {@code ColumnCellEditor} node element at the specified position.
     * @param index the position of the element
     * @return the element at the specified index
     */
    public IPrivateALVAnalyzerView.IColumnCellEditorElement getColumnCellEditorElementAt(int index) {
      return (IPrivateALVAnalyzerView.IColumnCellEditorElement) getElementAt(index);
    }
    
  }
  
  class IColumnCellEditorElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  
    private static final long serialVersionUID = 8499699459515428782L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IColumnCellEditorElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  
  }
  
  /**
   * Unlike Columns or Fields, this node offers no indexed accessor, only the current element.
   */
  class ISettingsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private static final long serialVersionUID = -6527788868014106971L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    ISettingsNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code Settings} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.ISettingsElement createSettingsElement() {
      return (IPrivateALVAnalyzerView.ISettingsElement) createElement();
    }
  
    /**
     * Creates an element of the {@code Settings} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.ISettingsElement createAndAddSettingsElement() {
      return (IPrivateALVAnalyzerView.ISettingsElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.ISettingsElement element) {
      // A null element empties the node, and a non-null element becomes its only entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code Settings} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.ISettingsElement currentSettingsElement() {
      return (IPrivateALVAnalyzerView.ISettingsElement) getCurrentElement();
    }
    
  }
  
  class ISettingsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  
    private static final long serialVersionUID = -1558337682873648553L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    ISettingsElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  
  }
  
  /**
   * This node offers no indexed accessor, only the current element.
   */
  class IChartNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private static final long serialVersionUID = 1731621453430775832L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IChartNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code Chart} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IChartElement createChartElement() {
      return (IPrivateALVAnalyzerView.IChartElement) createElement();
    }
  
    /**
     * Creates an element of the {@code Chart} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IChartElement createAndAddChartElement() {
      return (IPrivateALVAnalyzerView.IChartElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.IChartElement element) {
      // A null element empties the node, and a non-null element becomes its only entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code Chart} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.IChartElement currentChartElement() {
      return (IPrivateALVAnalyzerView.IChartElement) getCurrentElement();
    }
    
  }
  
  class IChartElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  
    private static final long serialVersionUID = -6584694670256867035L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IChartElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  
  }
  
  /**
   * This node offers no indexed accessor, only the current element.
   */
  class IPrintNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private static final long serialVersionUID = 5668853083064751474L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IPrintNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code Print} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IPrintElement createPrintElement() {
      return (IPrivateALVAnalyzerView.IPrintElement) createElement();
    }
  
    /**
     * Creates an element of the {@code Print} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IPrintElement createAndAddPrintElement() {
      return (IPrivateALVAnalyzerView.IPrintElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.IPrintElement element) {
      // A null element empties the node, and a non-null element becomes its only entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code Print} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.IPrintElement currentPrintElement() {
      return (IPrivateALVAnalyzerView.IPrintElement) getCurrentElement();
    }
    
  }
  
  class IPrintElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  
    private static final long serialVersionUID = 3084021704069296980L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IPrintElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  
  }
  
  class IFormattingOptionsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private static final long serialVersionUID = -8333263342865851855L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IFormattingOptionsNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code FormattingOptions} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFormattingOptionsElement createFormattingOptionsElement() {
      return (IPrivateALVAnalyzerView.IFormattingOptionsElement) createElement();
    }
  
    /**
     * Creates an element of the {@code FormattingOptions} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFormattingOptionsElement createAndAddFormattingOptionsElement() {
      return (IPrivateALVAnalyzerView.IFormattingOptionsElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.IFormattingOptionsElement element) {
      // A null element empties the node, and a non-null element becomes its only entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code FormattingOptions} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.IFormattingOptionsElement currentFormattingOptionsElement() {
      return (IPrivateALVAnalyzerView.IFormattingOptionsElement) getCurrentElement();
    }
  
    /**
     * Returns the {@code FormattingOptions} node element at the specified position.
     * @param index the position of the element
     * @return the element at the specified index
     */
    public IPrivateALVAnalyzerView.IFormattingOptionsElement getFormattingOptionsElementAt(int index) {
      return (IPrivateALVAnalyzerView.IFormattingOptionsElement) getElementAt(index);
    }
    
  }
  
  class IFormattingOptionsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  
    private static final long serialVersionUID = 2257311228884536056L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IFormattingOptionsElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  
  }
  
  class IFunctionEditorNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  
    private static final long serialVersionUID = 264788369386321344L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IFunctionEditorNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code FunctionEditor} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFunctionEditorElement createFunctionEditorElement() {
      return (IPrivateALVAnalyzerView.IFunctionEditorElement) createElement();
    }
  
    /**
     * Creates an element of the {@code FunctionEditor} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.IFunctionEditorElement createAndAddFunctionEditorElement() {
      return (IPrivateALVAnalyzerView.IFunctionEditorElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.IFunctionEditorElement element) {
      // A null element empties the node, and a non-null element becomes its only entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code FunctionEditor} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.IFunctionEditorElement currentFunctionEditorElement() {
      return (IPrivateALVAnalyzerView.IFunctionEditorElement) getCurrentElement();
    }
  
    /**
     * Returns the {@code FunctionEditor} node element at the specified position.
     * @param index the position of the element
     * @return the element at the specified index
     */
    public IPrivateALVAnalyzerView.IFunctionEditorElement getFunctionEditorElementAt(int index) {
      return (IPrivateALVAnalyzerView.IFunctionEditorElement) getElementAt(index);
    }
    
  }
  
  class IFunctionEditorElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  
    private static final long serialVersionUID = -4672379197585746691L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    IFunctionEditorElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  
  }
  
  /**
   * This is a mapped node, but its create methods take no model, so elements made here carry a
   * null reference.
   */
  class ITechInfoEmbeddedNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {
  
    private static final long serialVersionUID = 4717921965249568386L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    ITechInfoEmbeddedNode(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  
    /**
     * Creates an unbound element of the {@code TechInfoEmbedded} node.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.ITechInfoEmbeddedElement createTechInfoEmbeddedElement() {
      // The element is created without a model object and without being added to the node.
      return (IPrivateALVAnalyzerView.ITechInfoEmbeddedElement) createElement();
    }
  
    /**
     * Creates an element of the {@code TechInfoEmbedded} node and adds it to the end.
     * @return the new element
     */
    public IPrivateALVAnalyzerView.ITechInfoEmbeddedElement createAndAddTechInfoEmbeddedElement() {
      return (IPrivateALVAnalyzerView.ITechInfoEmbeddedElement) createAndAddElement();
    }
  
    /**
     * Binds the node to the data source element.
     * @param element the data source element
     */
    public void bind(IPrivateALVAnalyzerView.ITechInfoEmbeddedElement element) {
      // A null element empties the node, and a non-null element becomes its only entry.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
  
    /**
     * Returns the current selected element of the {@code TechInfoEmbedded} node.
     * @return the current selected element
     */
    public IPrivateALVAnalyzerView.ITechInfoEmbeddedElement currentTechInfoEmbeddedElement() {
      return (IPrivateALVAnalyzerView.ITechInfoEmbeddedElement) getCurrentElement();
    }
    
  }
  
  /**
   * This element's only attribute, isEmbedded, sits at position 0, the index the getter and setter
   * below use.
   */
  class ITechInfoEmbeddedElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {
  
    private static final long serialVersionUID = 8093889748988512782L;
    
    private InternalALVAnalyzerView gen_delegate;
  
    /**
     * The reference comes from doCreateElement. It is null whenever the element was created
     * through createTechInfoEmbeddedElement.
     */
    ITechInfoEmbeddedElement(InternalALVAnalyzerView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object reference) {
      super(info, reference);
      gen_delegate = delegate;
    }
  
    /**
     * Returns the mapped element inside the ALVAnalyzer controller's {@code TechInfoEmbedded} node.
     * @return the mapped element
     */
    public IPublicALVAnalyzer.ITechInfoEmbeddedElement mappedTechInfoEmbeddedElement() {
      // The cast assumes this node is mapped to the ALVAnalyzer controller's TechInfoEmbedded
      // node.
      return (IPublicALVAnalyzer.ITechInfoEmbeddedElement) wdGetMappedElement();
    }
  
    /**
     * Attribute {@value}.
     */
    public static final String IS_EMBEDDED = "isEmbedded";
    
    /**
     * Method for reading the attribute {@value #IS_EMBEDDED}.
     * @return the current value
     */
    public boolean getIsEmbedded() {
      // Attributes are read by position, not by name. Index 0 is isEmbedded, the only attribute
      // this element declares. The getter and the setter must keep using the same index. If
      // attributes are ever added or reordered in the node info, these indices have to follow.
      return gciGetBoolean(0);
    }
  
    /**
     * Method for writing the attribute {@value #IS_EMBEDDED}.
     * @param value the new value to set
     */
    public void setIsEmbedded(boolean value) {
      // This uses the same position 0 as getIsEmbedded. If the two indices differ, a value written
      // here is read back from a different attribute.
      gciSetBoolean(0, value);
    }
    
  }

}
