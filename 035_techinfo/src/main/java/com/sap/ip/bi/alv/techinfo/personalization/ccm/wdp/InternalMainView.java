/*
 * Connects a view to the Web Dynpro runtime and passes nearly all of its behaviour to a MainView
 * delegate. The constructor builds the root context node from the node infos declared as fields,
 * creates the delegate and registers four named actions. The lifecycle callbacks, action handlers,
 * context-menu calls and wdDoBeforeAction are all forwarded to that delegate. The context's child
 * nodes are mapped to nodes under the P13nInspector controller, so the UI built in wdCreateUITree
 * only binds to context paths such as Statistic.quantAll or Item.text. Action names registered in
 * the constructor must match the names that the getters and UI elements look up.
 */
package com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp;

import com.sap.ip.bi.alv.techinfo.personalization.ccm.MainView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByIndex;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTree;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTreeNodeType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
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

import java.util.Collections;
import java.util.Map;

public class InternalMainView extends GCIViewController implements IPrivateMainView, IGCIViewDelegate {

    private final static long serialVersionUID = -5127161258791593187L;



    /**
     * Root context node, created once by wdInitContextNode in the constructor; wdGetRootNode and
     * wdGetContext both return this same instance, one typed generically and one typed for the
     * generated context API.
     */
    private IContextNode contextNode;

    /**
     * Builds the root from infoContext with no parent node. This works only because Java runs the
     * field initializers after super(alterEgo) returns and before the constructor body, so
     * infoContext is already set here.
     */
    private void wdInitContextNode() {
        contextNode = new IContextNode(this, infoContext, (Node) null);
        
    }
    
    
    /**
     * Returns the same object as wdGetContext, but typed as a plain IWDNode for callers that only
     * know the generic node interface.
     */
    public IWDNode wdGetRootNode() {
        return contextNode;
    }

    
    
    public IContextNode wdGetContext() {
        return contextNode;
    }


    
    /**
     * Looks up the action by the exact name registered in the constructor; the names are
     * case-sensitive, so "Close" and "Export" are capitalised while "invalidateLayout" is not.
     */
    public IWDAction wdGetCloseAction() {
        return wdAlterEgo.getAction("Close");
    }

    
    
    public IWDAction wdGetExportAction() {
        return wdAlterEgo.getAction("Export");
    }

    
    
    /**
     * Bound to the layout drop-down's onSelect in wdCreateUITreeForLayoutContainer, so it is the
     * action fired when another layout is chosen.
     */
    public IWDAction wdGetInvalidateLayoutAction() {
        return wdAlterEgo.getAction("invalidateLayout");
    }

    
    
    /**
     * Bound to the onAction of the top-level tree node type built in
     * wdCreateUITreeForTreeContainer.
     */
    public IWDAction wdGetInvalidateSelectionAttributeNodeAction() {
        return wdAlterEgo.getAction("invalidateSelectionAttributeNode");
    }

    
    
    /**
     * Creates an unnamed action, since null is passed as the name, so it cannot be fetched later
     * with getAction; the caller must keep the returned reference.
     */
    public IWDAction wdCreateAction(IPrivateMainView.WDActionEventHandler eventHandler, String text) {
        return wdAlterEgo.createAction(null,eventHandler, text, null);
    }

    
    
    /**
     * Same as wdCreateAction but with a name, so the action can also be looked up through
     * wdAlterEgo.getAction afterwards.
     */
    public IWDAction wdCreateNamedAction(IPrivateMainView.WDActionEventHandler eventHandler, String name, String text) {
        return wdAlterEgo.createAction(name,eventHandler, text, null);
    }

    /**
     * Receives every lifecycle call and event handler; it is created in the constructor with this
     * controller as its argument.
     */
    private final MainView delegate;
    /**
     * Runtime-side view object that this class wraps; it creates UI elements, actions and
     * localized texts, and looks up the component's public interfaces.
     */
    private final IGCIView wdAlterEgo;

    /**
     * The order matters: the context node must exist before the delegate is built, so MainView can
     * reach wdGetContext. The four actions are registered only after the delegate is constructed,
     * so they do not yet exist while MainView's constructor runs.
     */
    public InternalMainView(IGCIView alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;
        wdInitContextNode();
    
        delegate = new MainView(this);
      // These names are the keys used by the wdGet...Action getters and by the getAction calls in
      // the UI-tree builders; each is paired with its handler constant from IPrivateMainView.
      wdAlterEgo.createAction("Close",IPrivateMainView.WDActionEventHandler.CLOSE, "", "");
      wdAlterEgo.createAction("Export",IPrivateMainView.WDActionEventHandler.EXPORT, "", "");
      wdAlterEgo.createAction("invalidateLayout",IPrivateMainView.WDActionEventHandler.INVALIDATE_LAYOUT, "", "");
      wdAlterEgo.createAction("invalidateSelectionAttributeNode",IPrivateMainView.WDActionEventHandler.INVALIDATE_SELECTION_ATTRIBUTE_NODE, "", "");
    }

    

    
    
    /**
     * Casts the wrapped view to the controller API; this relies on the runtime object implementing
     * IWDViewController, otherwise a ClassCastException is thrown.
     */
    public IWDViewController wdGetAPI() {
        return (IWDViewController) wdAlterEgo;
    }
    

    
    
    public void wdDoInit() {
        delegate.wdDoInit();
    }

    
    
    public void wdDoExit() {
        delegate.wdDoExit();
    }

    
   
    /**
     * Dispatches an event by handler name. For example, "onActionExport" calls
     * delegate.onActionExport and returns null; every handler here is void, so the result is
     * always null. The string literal sits on the left of equals, so a null name matches nothing
     * and reaches the exception rather than failing on the comparison.
     */
    public Object wdInvokeEventHandler(String eventHandlerName, IWDCustomEvent event) throws NoSuchMethodException {
        if("onActionClose".equals(eventHandlerName)) 
        {
             delegate.onActionClose(event);
             return null;
        }
        else
        
        if("onActionInvalidateSelectionAttributeNode".equals(eventHandlerName)) 
        {
             delegate.onActionInvalidateSelectionAttributeNode(event);
             return null;
        }
        else
        
        if("onActionInvalidateLayout".equals(eventHandlerName)) 
        {
             delegate.onActionInvalidateLayout(event);
             return null;
        }
        else
        
        if("onActionExport".equals(eventHandlerName)) 
        {
             delegate.onActionExport(event);
             return null;
        }
        else
        
        throw new NoSuchMethodException("Eventhandler "+eventHandlerName+" not found for event "+event.getName());
    }


    
    
    /**
     * Typed entry point for the Close action; it calls the same delegate method as the
     * "onActionClose" branch of wdInvokeEventHandler.
     */
    public void onActionClose(IWDCustomEvent wdEvent) {
        delegate.onActionClose(wdEvent);
    }


    
    
    /**
     * Typed entry point reached from the tree's top-level node action; it forwards to the same
     * delegate method as the name-based dispatch.
     */
    public void onActionInvalidateSelectionAttributeNode(IWDCustomEvent wdEvent) {
        delegate.onActionInvalidateSelectionAttributeNode(wdEvent);
    }


    
    
    /**
     * Typed entry point for the layout drop-down's selection action; it forwards to the delegate
     * unchanged.
     */
    public void onActionInvalidateLayout(IWDCustomEvent wdEvent) {
        delegate.onActionInvalidateLayout(wdEvent);
    }


    
    
    /**
     * Typed entry point for the Export button's action; the outbound navigation itself lives in
     * wdFirePlugExport.
     */
    public void onActionExport(IWDCustomEvent wdEvent) {
        delegate.onActionExport(wdEvent);
    }


    
    
    /**
     * Fetches the component's public interface registered under "P13nInspector" and casts it; the
     * mapping paths of the context nodes below start with the same ".P13nInspector" prefix.
     */
    public IPublicP13nInspector wdGetP13nInspectorController() {
        return (IPublicP13nInspector)wdAlterEgo.getComponentGCI().getPublicInterface("P13nInspector");
    }
    
      
    /**
     * Mapped to .P13nInspector.Item.AttributeDescriptor with cardinality 0..1. Each of its four
     * attributes maps to the attribute of the same name. It must be declared before infoItem,
     * because Java rejects a forward reference by simple name in a field initializer.
     */
    IGCINodeInfo infoAttributeDescriptor = GCIContext.createMappedNode("AttributeDescriptor",null,CMICardinality.ZERO_TO_ONE, ".P13nInspector.Item.AttributeDescriptor", true, false, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("type", "type", false), GCIContext.createMappedAttribute("name", "name", false), GCIContext.createMappedAttribute("value", "value", false), GCIContext.createMappedAttribute("valueSource", "valueSource", false) }, null);    
    /**
     * Recursive node that repeats the Item structure under each Item. It is what lets the tree's
     * "Element" node type, bound to Item.ChildItems, nest to any depth. Like
     * infoAttributeDescriptor, it must be declared before infoItem.
     */
    IGCINodeInfo infoChildItems = GCIContext.createMappedRecursiveNode("ChildItems", "Item", ".P13nInspector.Item.ChildItems", true);
    /**
     * Source node of the tree: 0..1 element, with text shown as each tree node's label, plus a
     * modelObject attribute. Its two child infos are passed in the array, which is why both were
     * declared first.
     */
    IGCINodeInfo infoItem = GCIContext.createMappedNode("Item",null,CMICardinality.ZERO_TO_ONE, ".P13nInspector.Item", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("text", "text", false), GCIContext.createMappedAttribute("modelObject", "modelObject", false) }, new IGCINodeInfo[] { infoAttributeDescriptor, infoChildItems });    
    /**
     * Feeds the attribute table. name, value, type and valueSource fill the four columns, style
     * drives the cell design of every column, and path supplies the table header text.
     */
    IGCINodeInfo infoSelectionAttributeDescriptor = GCIContext.createMappedNode("SelectionAttributeDescriptor",null,CMICardinality.ZERO_TO_ONE, ".P13nInspector.SelectionAttributeDescriptor", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("name", "name", false), GCIContext.createMappedAttribute("value", "value", false), GCIContext.createMappedAttribute("type", "type", false), GCIContext.createMappedAttribute("valueSource", "valueSource", false), GCIContext.createMappedAttribute("path", "path", false), GCIContext.createMappedAttribute("style", "style", false) }, null);    
    /**
     * The only mapped child with cardinality exactly ONE; the layout drop-down takes its entry
     * texts from Layout.name.
     */
    IGCINodeInfo infoLayout = GCIContext.createMappedNode("Layout",null,CMICardinality.ONE, ".P13nInspector.Layout", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("name", "name", false) }, null);    
    /**
     * Supplies the single visible row of the statistics table. The table shows the columns in the
     * order all, default, local, inherited, which differs from the attribute order declared here;
     * column order is set by addGroupedColumn, not by this list.
     */
    IGCINodeInfo infoStatistic = GCIContext.createMappedNode("Statistic",null,CMICardinality.ZERO_TO_ONE, ".P13nInspector.Statistic", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("quantAll", "quantAll", false), GCIContext.createMappedAttribute("quantLocal", "quantLocal", false), GCIContext.createMappedAttribute("quantDefault", "quantDefault", false), GCIContext.createMappedAttribute("quantInherited", "quantInherited", false) }, null);    
    /**
     * Holds the isEmbedded flag; no UI element built in this class binds to it.
     */
    IGCINodeInfo infoTechInfoEmbedded = GCIContext.createMappedNode("TechInfoEmbedded",null,CMICardinality.ZERO_TO_ONE, ".P13nInspector.TechInfoEmbedded", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("isEmbedded", "isEmbedded", false) }, null);    
    /**
     * Root value node with cardinality exactly one. It has no attributes of its own and carries
     * the five mapped nodes above as children; wdInitContextNode builds contextNode from it.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context",true, CMICardinality.ONE, CMICardinality.ONE, true, null, null, new IGCINodeInfo[] { infoItem, infoSelectionAttributeDescriptor, infoLayout, infoStatistic, infoTechInfoEmbedded });    


    
    /**
     * Children of the root grid are added top to bottom in this order: layout row, gutter, item
     * tree, gutter, attribute table, Close button. Changing the order of the addChild calls moves
     * the sections on screen. The root grid's column count is left at the library default.
     */
    public IWDViewElement wdCreateUITree() {
        IWDTransparentContainer _RootElement = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"RootElement");
        IWDGridLayout _RootElement__Layout = (IWDGridLayout)_RootElement.createLayout(IWDGridLayout.class);
        _RootElement.addChild(wdCreateUITreeForLayoutContainer());
        IWDHorizontalGutter _HorizontalLine1 = (IWDHorizontalGutter)wdAlterEgo.createElement(IWDHorizontalGutter.class,"HorizontalLine1");
        IWDGridData _HorizontalLine1__LayoutData = (IWDGridData)_HorizontalLine1.createLayoutData(IWDGridData.class);
        _HorizontalLine1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _RootElement.addChild(_HorizontalLine1);
        _RootElement.addChild(wdCreateUITreeForTreeContainer());
        IWDHorizontalGutter _HorizontalLine2 = (IWDHorizontalGutter)wdAlterEgo.createElement(IWDHorizontalGutter.class,"HorizontalLine2");
        IWDGridData _HorizontalLine2__LayoutData = (IWDGridData)_HorizontalLine2.createLayoutData(IWDGridData.class);
        _HorizontalLine2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _RootElement.addChild(_HorizontalLine2);
        _RootElement.addChild(wdCreateUITreeForTableContainer());
        // Bound to the "Close" action, which the constructor has already registered by the time
        // the runtime asks for the UI tree. Its text and tooltip come from localized text keys,
        // not literals.
        IWDButton _CloseButton = (IWDButton)wdAlterEgo.createElement(IWDButton.class,"CloseButton");
        _CloseButton.setText(wdAlterEgo.getLocalizedText("view.MainView.CloseButton.text"));
        _CloseButton.setTooltip(wdAlterEgo.getLocalizedText("view.MainView.CloseButton.tooltip"));
        _CloseButton.setOnAction(wdAlterEgo.getAction("Close"));
        IWDGridData _CloseButton__LayoutData = (IWDGridData)_CloseButton.createLayoutData(IWDGridData.class);
        _CloseButton__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        // The 20px top padding separates the button from the attribute table above it.
        _CloseButton__LayoutData.setPaddingTop("20px");
        _RootElement.addChild(_CloseButton);
        return _RootElement;
    }
    
    /**
     * The grid has four columns and this container gets exactly four children (label, drop-down,
     * Export button, statistics table), so they fill one row of four cells. Because the grid is
     * not stretched horizontally, the cells keep their natural widths even though the container
     * itself is 100% wide.
     */
    private IWDUIElement wdCreateUITreeForLayoutContainer() {
        IWDTransparentContainer _LayoutContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"LayoutContainer");
        _LayoutContainer.setWidth("100%");
        IWDGridData _LayoutContainer__LayoutData = (IWDGridData)_LayoutContainer.createLayoutData(IWDGridData.class);
        _LayoutContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        IWDGridLayout _LayoutContainer__Layout = (IWDGridLayout)_LayoutContainer.createLayout(IWDGridLayout.class);
        _LayoutContainer__Layout.setColCount(4);
        _LayoutContainer__Layout.setStretchedHorizontally(false);
        IWDLabel _LayoutLabel = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class,"LayoutLabel");
        _LayoutLabel.setText(wdAlterEgo.getLocalizedText("view.MainView.LayoutContainer.LayoutLabel.text"));
        IWDGridData _LayoutLabel__LayoutData = (IWDGridData)_LayoutLabel.createLayoutData(IWDGridData.class);
        _LayoutLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _LayoutLabel__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
        _LayoutContainer.addChild(_LayoutLabel);
        IWDDropDownByIndex _DropDownForLayout = (IWDDropDownByIndex)wdAlterEgo.createElement(IWDDropDownByIndex.class,"DropDownForLayout");
        // The entry texts come from the Layout node, and choosing an entry fires the
        // invalidateLayout action.
        _DropDownForLayout.bindTexts("Layout.name");
        _DropDownForLayout.setOnSelect(wdAlterEgo.getAction("invalidateLayout"));
        IWDGridData _DropDownForLayout__LayoutData = (IWDGridData)_DropDownForLayout.createLayoutData(IWDGridData.class);
        _DropDownForLayout__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _DropDownForLayout__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
        _LayoutContainer.addChild(_DropDownForLayout);
        IWDButton _ExportButton = (IWDButton)wdAlterEgo.createElement(IWDButton.class,"ExportButton");
        _ExportButton.setText(wdAlterEgo.getLocalizedText("view.MainView.LayoutContainer.ExportButton.text"));
        // Fires the "Export" action; the 10px padding on both sides keeps the button apart from
        // the drop-down and the table.
        _ExportButton.setOnAction(wdAlterEgo.getAction("Export"));
        IWDGridData _ExportButton__LayoutData = (IWDGridData)_ExportButton.createLayoutData(IWDGridData.class);
        _ExportButton__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _ExportButton__LayoutData.setPaddingLeft("10px");
        _ExportButton__LayoutData.setPaddingRight("10px");
        _ExportButton__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
        _LayoutContainer.addChild(_ExportButton);
        // Read-only summary table: no footer, no row selection, and exactly one visible row from
        // the Statistic node, fixed at 300px and pushed to the right of its cell.
        IWDTable _Table = (IWDTable)wdAlterEgo.createElement(IWDTable.class,"Table");
        _Table.setFooterVisible(false);
        _Table.setRowSelectable(false);
        _Table.setSelectionMode(WDTableSelectionMode.valueOf("none"));
        _Table.setVisibleRowCount(1);
        _Table.setWidth("300px");
        _Table.bindDataSource("Statistic");
        IWDGridData _Table__LayoutData = (IWDGridData)_Table.createLayoutData(IWDGridData.class);
        _Table__LayoutData.setHAlign(WDCellHAlign.valueOf("right"));
        _Table__LayoutData.setPaddingRight("0px");
        // Each column below follows the same pattern: a localized header caption plus a cell
        // caption bound to one Statistic attribute. Captions make the cells display-only.
        IWDTableColumn _ColumnQuantAll = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class,"ColumnQuantAll");
        IWDCaption _HeaderAll = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"HeaderAll");
        _HeaderAll.setText(wdAlterEgo.getLocalizedText("view.MainView.LayoutContainer.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.ColumnQuantAll.Header.text"));
        _ColumnQuantAll.setHeader(_HeaderAll);
        IWDCaption _TextAll = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"TextAll");
        _TextAll.bindText("Statistic.quantAll");
        _ColumnQuantAll.setTableCellEditor(_TextAll);
        _Table.addGroupedColumn(_ColumnQuantAll);
        IWDTableColumn _ColumnDefault = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class,"ColumnDefault");
        IWDCaption _HeaderDefault = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"HeaderDefault");
        _HeaderDefault.setText(wdAlterEgo.getLocalizedText("view.MainView.LayoutContainer.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.ColumnDefault.Header.text"));
        _ColumnDefault.setHeader(_HeaderDefault);
        IWDCaption _TextDefault = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"TextDefault");
        _TextDefault.bindText("Statistic.quantDefault");
        _ColumnDefault.setTableCellEditor(_TextDefault);
        _Table.addGroupedColumn(_ColumnDefault);
        IWDTableColumn _ColumnLocal = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class,"ColumnLocal");
        IWDCaption _HeaderLocal = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"HeaderLocal");
        _HeaderLocal.setText(wdAlterEgo.getLocalizedText("view.MainView.LayoutContainer.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.ColumnLocal.Header.text"));
        _ColumnLocal.setHeader(_HeaderLocal);
        IWDCaption _TextLocal = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"TextLocal");
        _TextLocal.bindText("Statistic.quantLocal");
        _ColumnLocal.setTableCellEditor(_TextLocal);
        _Table.addGroupedColumn(_ColumnLocal);
        IWDTableColumn _ColumnInherited = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class,"ColumnInherited");
        IWDCaption _HeaderInherited = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"HeaderInherited");
        _HeaderInherited.setText(wdAlterEgo.getLocalizedText("view.MainView.LayoutContainer.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.ColumnInherited.Header.text"));
        _ColumnInherited.setHeader(_HeaderInherited);
        IWDCaption _TextInherited = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"TextInherited");
        _TextInherited.bindText("Statistic.quantInherited");
        _ColumnInherited.setTableCellEditor(_TextInherited);
        _Table.addGroupedColumn(_ColumnInherited);
        // Fixed localized title for the statistics table, unlike the attribute table, whose title
        // is data-bound.
        IWDCaption _Header2 = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"Header2");
        _Header2.setText(wdAlterEgo.getLocalizedText("view.MainView.LayoutContainer.Table.Header.text"));
        _Table.setHeader(_Header2);
        _LayoutContainer.addChild(_Table);
        return _LayoutContainer;
    }
    
    /**
     * Builds the item tree with its root hidden, so only the Item elements appear. "TreeNodeType"
     * renders the top-level Item and fires invalidateSelectionAttributeNode. "Element" renders the
     * recursive ChildItems levels using the same Item.text label.
     */
    private IWDUIElement wdCreateUITreeForTreeContainer() {
        IWDTransparentContainer _TreeContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"TreeContainer");
        IWDGridData _TreeContainer__LayoutData = (IWDGridData)_TreeContainer.createLayoutData(IWDGridData.class);
        _TreeContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        IWDGridLayout _TreeContainer__Layout = (IWDGridLayout)_TreeContainer.createLayout(IWDGridLayout.class);
        IWDTree _P13nTree = (IWDTree)wdAlterEgo.createElement(IWDTree.class,"P13nTree");
        _P13nTree.setRootText(wdAlterEgo.getLocalizedText("view.MainView.TreeContainer.P13nTree.rootText"));
        _P13nTree.setRootVisible(false);
        _P13nTree.setTitle(wdAlterEgo.getLocalizedText("view.MainView.TreeContainer.P13nTree.title"));
        _P13nTree.setWidth("100%");
        _P13nTree.bindDataSource("Item");
        IWDGridData _P13nTree__LayoutData = (IWDGridData)_P13nTree.createLayoutData(IWDGridData.class);
        _P13nTree__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        IWDTreeNodeType _TreeNodeType = (IWDTreeNodeType)wdAlterEgo.createElement(IWDTreeNodeType.class,"TreeNodeType");
        _TreeNodeType.bindDataSource("Item");
        _TreeNodeType.bindText("Item.text");
        _TreeNodeType.setOnAction(wdAlterEgo.getAction("invalidateSelectionAttributeNode"));
        _P13nTree.addNodeType(_TreeNodeType);
        IWDTreeNodeType _Element = (IWDTreeNodeType)wdAlterEgo.createElement(IWDTreeNodeType.class,"Element");
        _Element.bindDataSource("Item.ChildItems");
        _Element.bindText("Item.text");
        _P13nTree.addNodeType(_Element);
        _TreeContainer.addChild(_P13nTree);
        return _TreeContainer;
    }
    
    /**
     * Attribute table showing up to 15 rows. Empty rows are not drawn, so a short list does not
     * leave blank lines. No row can be selected.
     */
    private IWDUIElement wdCreateUITreeForTableContainer() {
        IWDTransparentContainer _TableContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"TableContainer");
        IWDGridData _TableContainer__LayoutData = (IWDGridData)_TableContainer.createLayoutData(IWDGridData.class);
        _TableContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        IWDGridLayout _TableContainer__Layout = (IWDGridLayout)_TableContainer.createLayout(IWDGridLayout.class);
        IWDTable _AttributeTable = (IWDTable)wdAlterEgo.createElement(IWDTable.class,"AttributeTable");
        _AttributeTable.setDisplayEmptyRows(false);
        _AttributeTable.setRowSelectable(false);
        _AttributeTable.setSelectionMode(WDTableSelectionMode.valueOf("none"));
        _AttributeTable.setVisibleRowCount(15);
        _AttributeTable.setWidth("100%");
        _AttributeTable.bindDataSource("SelectionAttributeDescriptor");
        _AttributeTable.bindSelectedPopin("Item.AttributeDescriptor.name");
        IWDGridData _AttributeTable__LayoutData = (IWDGridData)_AttributeTable.createLayoutData(IWDGridData.class);
        _AttributeTable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        // The column widths add up to the full table: 35% + 35% + 15% + 15% = 100%. Every column
        // binds its cell design to SelectionAttributeDescriptor.style, so one style value colours
        // all four cells of a row alike.
        IWDTableColumn _ColumnName = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class,"ColumnName");
        _ColumnName.setWidth("35%");
        _ColumnName.bindCellDesign("SelectionAttributeDescriptor.style");
        IWDCaption _HeaderName = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"HeaderName");
        _HeaderName.setText(wdAlterEgo.getLocalizedText("view.MainView.TableContainer.AttributeTable.OutgoingAggregation.GroupedColumns.AggregatedObject.ColumnName.Header.text"));
        _ColumnName.setHeader(_HeaderName);
        IWDCaption _TextName = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"TextName");
        _TextName.bindText("SelectionAttributeDescriptor.name");
        _ColumnName.setTableCellEditor(_TextName);
        _AttributeTable.addGroupedColumn(_ColumnName);
        IWDTableColumn _ColumnValue = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class,"ColumnValue");
        _ColumnValue.setWidth("35%");
        _ColumnValue.bindCellDesign("SelectionAttributeDescriptor.style");
        IWDCaption _HeaderValue = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"HeaderValue");
        _HeaderValue.setText(wdAlterEgo.getLocalizedText("view.MainView.TableContainer.AttributeTable.OutgoingAggregation.GroupedColumns.AggregatedObject.ColumnValue.Header.text"));
        _ColumnValue.setHeader(_HeaderValue);
        IWDCaption _TextValue = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"TextValue");
        _TextValue.bindText("SelectionAttributeDescriptor.value");
        _ColumnValue.setTableCellEditor(_TextValue);
        _AttributeTable.addGroupedColumn(_ColumnValue);
        IWDTableColumn _ColumnType = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class,"ColumnType");
        _ColumnType.setWidth("15%");
        _ColumnType.bindCellDesign("SelectionAttributeDescriptor.style");
        IWDCaption _HeaderType = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"HeaderType");
        _HeaderType.setText(wdAlterEgo.getLocalizedText("view.MainView.TableContainer.AttributeTable.OutgoingAggregation.GroupedColumns.AggregatedObject.ColumnType.Header.text"));
        _ColumnType.setHeader(_HeaderType);
        IWDCaption _TextType = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"TextType");
        _TextType.bindText("SelectionAttributeDescriptor.type");
        _ColumnType.setTableCellEditor(_TextType);
        _AttributeTable.addGroupedColumn(_ColumnType);
        // The fourth column is named TableValueSource even though it is a column; the name is an
        // element ID and other code may refer to it as it stands.
        IWDTableColumn _TableValueSource = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class,"TableValueSource");
        _TableValueSource.setWidth("15%");
        _TableValueSource.bindCellDesign("SelectionAttributeDescriptor.style");
        IWDCaption _Header1 = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"Header1");
        _Header1.setText(wdAlterEgo.getLocalizedText("view.MainView.TableContainer.AttributeTable.OutgoingAggregation.GroupedColumns.AggregatedObject.TableValueSource.Header.text"));
        _TableValueSource.setHeader(_Header1);
        IWDCaption _TextValueSource = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"TextValueSource");
        _TextValueSource.setImageSource("");
        _TextValueSource.bindText("SelectionAttributeDescriptor.valueSource");
        _TableValueSource.setTableCellEditor(_TextValueSource);
        _AttributeTable.addGroupedColumn(_TableValueSource);
        // The table header is bound to SelectionAttributeDescriptor.path, so the title follows the
        // node's data rather than a fixed localized text.
        IWDCaption _Header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class,"Header");
        _Header.bindText("SelectionAttributeDescriptor.path");
        _AttributeTable.setHeader(_Header);
        _TableContainer.addChild(_AttributeTable);
        return _TableContainer;
    }
        

    
    
    /**
     * Passes the controller, its context and the view to the delegate, so MainView can change the
     * UI tree directly; firstTime separates the first render from later ones.
     */
    public void wdDoModifyView(IWDView view, boolean firstTime) {
        delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
    }


    /**
     * The manager arrives as Object and is cast to IWDContextMenuManager; any other type would
     * throw a ClassCastException here.
     */
    final public void wdOnContextMenu(Object wdContextMenuManager , IWDContextMenuEvent wdEvent) {
        delegate.wdOnContextMenu((IWDContextMenuManager)wdContextMenuManager, wdEvent);
    }


    
    
    /**
     * Forwards the hook that runs before an action is handled, so the delegate can act before the
     * action's handler runs.
     */
    public void wdDoBeforeAction(IWDBeforeAction beforeAction) {
        delegate.wdDoBeforeAction(beforeAction);
    }



    
    
    
    /**
     * Navigates through the outbound plug "Export" with no parameters. Collections.emptyMap is
     * immutable, so anything that tried to add to it would get an UnsupportedOperationException.
     */
    public void wdFirePlugExport() {
        Map<String, Object> parameters = Collections.emptyMap();
        wdAlterEgo.navigate("Export",parameters);
    }
}
