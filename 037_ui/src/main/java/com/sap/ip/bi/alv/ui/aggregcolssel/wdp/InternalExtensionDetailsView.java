/*
 * Wires a dialog view for one extension column into the Web Dynpro runtime. The context root holds
 * an optional ExtensionColumn child mapped to the component path
 * .AggregColumnsSelComp.ExtensionColumn. The constructor builds that context, creates the
 * ExtensionDetailsView delegate with this instance, and registers the EditorChanged and
 * ReadOnlyChanged actions. wdCreateUITree then builds controls bound to ExtensionColumn attributes
 * and wires the dropdown and checkbox to those actions. Lifecycle hooks and named event handlers
 * are passed straight to the delegate, so any view behaviour beyond layout and binding lives
 * there.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.ip.bi.alv.ui.aggregcolssel.ExtensionDetailsView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDSectionHeader;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState;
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

public class InternalExtensionDetailsView extends GCIViewController implements com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPrivateExtensionDetailsView, IGCIViewDelegate {
    
    private static final long serialVersionUID = 1055397194387006832L;
    /**
     * Framework-side view object passed to the constructor; it supplies actions, UI elements,
     * localized texts and the component lookup used throughout.
     */
    private final IGCIView wdAlterEgo;
    /**
     * Receives every lifecycle call and action handler; it is created only after the context node
     * exists, so the node is already set when it is handed this controller.
     */
    private final com.sap.ip.bi.alv.ui.aggregcolssel.ExtensionDetailsView delegate;

    //GCI Info Field for node ExtensionColumn
    IGCINodeInfo infoExtensionColumn = GCIContext.createMappedNode( 
        "ExtensionColumn" , null, CMICardinality.ZERO_TO_ONE, ".AggregColumnsSelComp.ExtensionColumn", true, true, 
        new IGCIAttributeInfo[] {
            GCIContext.createMappedAttribute("BackendFieldName","BackendFieldName", false),
            GCIContext.createMappedAttribute("Editor","Editor", false),
            GCIContext.createMappedAttribute("ReadOnly","ReadOnly", false),
            GCIContext.createMappedAttribute("ReadOnlyEnabled","ReadOnlyEnabled", false),
            GCIContext.createMappedAttribute("Text","Text", false),
            GCIContext.createMappedAttribute("ColumnRef","ColumnRef", false)
            }
        , (IGCINodeInfo[]) null);
    
    //GCI Info Field for node Context
    IGCINodeInfo infoContext =  GCIContext.createValueNode( 
        "Context" , true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null
        , new IGCINodeInfo[] {
            infoExtensionColumn            }
        );

    
    //Context Node
    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPrivateExtensionDetailsView.IContextNode contextNode;
    
    /**
     * Builds the root node from infoContext, which already lists infoExtensionColumn as its only
     * child, so the mapped node comes with it; the null parent marks it as the root. Until this
     * runs, both context getters return null.
     */
    private void wdInitContextNode() {
        contextNode = new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPrivateExtensionDetailsView.IContextNode( this, infoContext, (Node) null);
    }
    
    //Context Getters
    public IWDNode wdGetRootNode() {
        // Returns the same object as wdGetContext, typed only as a generic node.
        return contextNode;
    }
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPrivateExtensionDetailsView.IContextNode wdGetContext() {
        return contextNode;
    }

    //Action Getters
    public IWDAction wdGetEditorChangedAction() {
        // Looks up by the exact name registered in the constructor; renaming one string without
        // the other breaks the lookup.
        return wdAlterEgo.getAction("EditorChanged");
    }
    
    public IWDAction wdGetReadOnlyChangedAction() {
        return wdAlterEgo.getAction("ReadOnlyChanged");
    }
    
    /**
     * Creates an unnamed action bound to one of the handler constants, carrying the given value.
     */
    public IWDAction wdCreateAction(IPrivateExtensionDetailsView.WDActionEventHandler handler, String value) {
        return wdAlterEgo.createAction(null, handler, value, null);
    }
        /**
         * Same as wdCreateAction, but under a caller-chosen name that can later be looked up by
         * name.
         */
        public IWDAction wdCreateNamedAction(IPrivateExtensionDetailsView.WDActionEventHandler handler, String name, String value) {
        return wdAlterEgo.createAction(name, handler, value, null);
    }
    /**
     * The order matters: the alter ego is stored first because the context setup and action
     * registration both use the framework object, and the context node is set before the delegate
     * is constructed.
     */
    public InternalExtensionDetailsView(IGCIView alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;
        wdInitContextNode();
        delegate = new com.sap.ip.bi.alv.ui.aggregcolssel.ExtensionDetailsView(this);
        // Both actions use empty strings for their remaining arguments. They must be registered
        // here, before wdCreateUITree runs, because the dropdown and checkbox fetch them by name
        // there.
        wdAlterEgo.createAction( "EditorChanged"
            , IPrivateExtensionDetailsView.WDActionEventHandler.EDITOR_CHANGED,"","");
        wdAlterEgo.createAction( "ReadOnlyChanged"
            , IPrivateExtensionDetailsView.WDActionEventHandler.READ_ONLY_CHANGED,"","");
    }
        
        
    public IWDViewController wdGetAPI() {
        return wdAlterEgo;
    }
    public void wdDoInit() {
        delegate.wdDoInit();
    }
    
    public void wdDoExit() {
        delegate.wdDoExit();
    }

    /**
     * Dispatches on the handler name string. Only onActionEditorChanged and
     * onActionReadOnlyChanged are known; each forwards to the delegate and returns null. Any other
     * name, for example "onActionOk", falls through to the NoSuchMethodException, whose message
     * includes the event's name.
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        if("onActionEditorChanged".equals(handlerName)) {
            delegate.onActionEditorChanged(event);
            return null;
        }
        if("onActionReadOnlyChanged".equals(handlerName)) {
            delegate.onActionReadOnlyChanged(event);
            return null;
        }
        
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }
    /**
     * Typed entry point that forwards to the same delegate method as the string dispatch.
     */
    public void onActionEditorChanged(IWDCustomEvent wdEvent) {
        delegate.onActionEditorChanged(wdEvent);
    }

    public void onActionReadOnlyChanged(IWDCustomEvent wdEvent) {
        delegate.onActionReadOnlyChanged(wdEvent);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp wdGetAggregColumnsSelCompController() {
        // Resolves the component controller through its public interface name; the cast assumes
        // the component registers that interface under exactly this name.
        return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp)wdAlterEgo.getComponentGCI().getPublicInterface("AggregColumnsSelComp");
    }

    /**
     * Builds a matrix-laid-out root with three children. In a matrix layout, head data starts a
     * new row, so the header comes first, and the gutter and options container, which use head
     * data, each begin a row of their own. The order of the addChild calls is the order on screen.
     */
    public IWDViewElement wdCreateUITree() {
        final IWDTransparentContainer _RootElement = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement");
        _RootElement.setIsLayoutContainer(false);
        _RootElement.setDefaultButtonId("OkButton");
        // The returned layout object is not used further; creating it is what gives the root its
        // matrix layout.
        final IWDMatrixLayout _RootElement__Layout = (IWDMatrixLayout)_RootElement.createLayout(IWDMatrixLayout.class);
        final IWDSectionHeader _ExtensibilityHeader = (IWDSectionHeader)wdAlterEgo.createElement(IWDSectionHeader.class, "ExtensibilityHeader");
        _ExtensibilityHeader.setText(wdAlterEgo.getLocalizedText("view.ExtensionDetailsView.ExtensibilityHeader.Property.text.value"));
        final IWDMatrixData _ExtensibilityHeader__LayoutData = (IWDMatrixData)_ExtensibilityHeader.createLayoutData(IWDMatrixData.class);
        // lrPad adds left and right padding to the header cell; the same design is used for the
        // gutter and options container so their edges line up.
        _ExtensibilityHeader__LayoutData.setCellDesign(WDLayoutCellDesign.valueOf("lrPad"));_RootElement.addChild(_ExtensibilityHeader);
        final IWDHorizontalGutter _ExtensibilityGutter = (IWDHorizontalGutter)wdAlterEgo.createElement(IWDHorizontalGutter.class, "ExtensibilityGutter");
        final IWDMatrixHeadData _ExtensibilityGutter__LayoutData = (IWDMatrixHeadData)_ExtensibilityGutter.createLayoutData(IWDMatrixHeadData.class);
        _ExtensibilityGutter__LayoutData.setCellDesign(WDLayoutCellDesign.valueOf("lrPad"));_RootElement.addChild(_ExtensibilityGutter);
        _RootElement.addChild(wdCreateUITreeForOptionsContainer());
        return _RootElement;
    }
    
    /**
     * Lays out three rows in a three-column grid. The column label (1 column) plus the header
     * input (span 2) fills row one. The backend field label (1) plus its text (span 2) fills row
     * two. The display-as label (1), dropdown (1) and checkbox (1) fill row three. Changing a
     * colSpan shifts every following cell.
     */
    private IWDUIElement wdCreateUITreeForOptionsContainer() {
        final IWDTransparentContainer _OptionsContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "OptionsContainer");
        final IWDMatrixHeadData _OptionsContainer__LayoutData = (IWDMatrixHeadData)_OptionsContainer.createLayoutData(IWDMatrixHeadData.class);
        _OptionsContainer__LayoutData.setCellDesign(WDLayoutCellDesign.valueOf("lrPad"));
        final IWDGridLayout _OptionsContainer__Layout = (IWDGridLayout)_OptionsContainer.createLayout(IWDGridLayout.class);
        // Three columns is what the spans below add up to per row; with another count the rows
        // would wrap differently.
        _OptionsContainer__Layout.setColCount(3);
        _OptionsContainer__Layout.setStretchedHorizontally(false);
        final IWDLabel _ColumnLabel = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "ColumnLabel");
        // Refers to the id of the input created next, which keeps label and field linked for
        // accessibility.
        _ColumnLabel.setLabelFor("ColumnHeaderInput");
        _ColumnLabel.setText(wdAlterEgo.getLocalizedText("view.ExtensionDetailsView.OptionsContainer.ColumnLabel.text"));
        final IWDGridData _ColumnLabel__LayoutData = (IWDGridData)_ColumnLabel.createLayoutData(IWDGridData.class);
        _ColumnLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));_ColumnLabel__LayoutData.setPaddingBottom("3px");_OptionsContainer.addChild(_ColumnLabel);
        final IWDInputField _ColumnHeaderInput = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "ColumnHeaderInput");
        _ColumnHeaderInput.setLength(45);
        // The header text is shown but cannot be edited here, even though it is bound to the Text
        // attribute.
        _ColumnHeaderInput.setReadOnly(true);
        // Paths are relative to the view context root, so the mapped ExtensionColumn node must
        // exist under that name. Because the node's cardinality is zero-to-one, it may have no
        // element to show.
        _ColumnHeaderInput.bindValue("ExtensionColumn.Text");
        final IWDGridData _ColumnHeaderInput__LayoutData = (IWDGridData)_ColumnHeaderInput.createLayoutData(IWDGridData.class);
        _ColumnHeaderInput__LayoutData.setColSpan(2);
        _ColumnHeaderInput__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));_ColumnHeaderInput__LayoutData.setPaddingBottom("3px");_OptionsContainer.addChild(_ColumnHeaderInput);
        final IWDLabel _BackendFieldNameLabel = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "BackendFieldNameLabel");
        _BackendFieldNameLabel.setLabelFor("BackendFieldNameText");
        _BackendFieldNameLabel.setText(wdAlterEgo.getLocalizedText("view.ExtensionDetailsView.OptionsContainer.BackendFieldNameLabel.text"));
        _BackendFieldNameLabel.setTooltip(wdAlterEgo.getLocalizedText("view.ExtensionDetailsView.OptionsContainer.BackendFieldNameLabel.tooltip"));
        final IWDGridData _BackendFieldNameLabel__LayoutData = (IWDGridData)_BackendFieldNameLabel.createLayoutData(IWDGridData.class);
        _BackendFieldNameLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));_OptionsContainer.addChild(_BackendFieldNameLabel);
        final IWDTextView _BackendFieldNameText = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "BackendFieldNameText");
        _BackendFieldNameText.setWrapping(true);
        // Wrapping lets long backend field names break over lines instead of widening the
        // two-column span.
        _BackendFieldNameText.bindText("ExtensionColumn.BackendFieldName");
        final IWDGridData _BackendFieldNameText__LayoutData = (IWDGridData)_BackendFieldNameText.createLayoutData(IWDGridData.class);
        _BackendFieldNameText__LayoutData.setColSpan(2);
        _BackendFieldNameText__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));_OptionsContainer.addChild(_BackendFieldNameText);
        final IWDLabel _DisplayAsLabel = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "DisplayAsLabel");
        _DisplayAsLabel.setLabelFor("ExtensibleColumnEditorDropDown");
        _DisplayAsLabel.setText(wdAlterEgo.getLocalizedText("view.ExtensionDetailsView.OptionsContainer.DisplayAsLabel.text"));
        final IWDGridData _DisplayAsLabel__LayoutData = (IWDGridData)_DisplayAsLabel.createLayoutData(IWDGridData.class);
        // The 7px top padding on this label, the dropdown and the checkbox keeps the third row's
        // cells vertically aligned.
        _DisplayAsLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));_DisplayAsLabel__LayoutData.setPaddingTop("7px");_OptionsContainer.addChild(_DisplayAsLabel);
        final IWDDropDownByKey _ExtensibleColumnEditorDropDown = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class, "ExtensibleColumnEditorDropDown");
        _ExtensibleColumnEditorDropDown.setActivateAccessKey(true);
        // Marks the dropdown as a required entry in the UI.
        _ExtensibleColumnEditorDropDown.setState(WDState.valueOf("required"));
        _ExtensibleColumnEditorDropDown.setTooltip(wdAlterEgo.getLocalizedText("view.ExtensionDetailsView.OptionsContainer.ExtensibleColumnEditorDropDown.tooltip"));
        // The selected key is stored in ExtensionColumn.Editor. Its possible keys come from that
        // attribute's value set, which is not defined here.
        _ExtensibleColumnEditorDropDown.bindSelectedKey("ExtensionColumn.Editor");
        // A new selection fires EditorChanged, whose handler constant EDITOR_CHANGED is attached
        // in the constructor.
        _ExtensibleColumnEditorDropDown.setOnSelect(wdAlterEgo.getAction("EditorChanged"));
        final IWDGridData _ExtensibleColumnEditorDropDown__LayoutData = (IWDGridData)_ExtensibleColumnEditorDropDown.createLayoutData(IWDGridData.class);
        _ExtensibleColumnEditorDropDown__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));_ExtensibleColumnEditorDropDown__LayoutData.setPaddingTop("7px");_OptionsContainer.addChild(_ExtensibleColumnEditorDropDown);
        final IWDCheckBox _ExtensibleColumnEditableCheckbox = (IWDCheckBox)wdAlterEgo.createElement(IWDCheckBox.class, "ExtensibleColumnEditableCheckbox");
        _ExtensibleColumnEditableCheckbox.setState(WDState.valueOf("required"));
        _ExtensibleColumnEditableCheckbox.setText(wdAlterEgo.getLocalizedText("view.ExtensionDetailsView.OptionsContainer.ExtensibleColumnEditableCheckbox.text"));
        _ExtensibleColumnEditableCheckbox.setActivateAccessKey(true);
        _ExtensibleColumnEditableCheckbox.setTooltip(wdAlterEgo.getLocalizedText("view.ExtensionDetailsView.OptionsContainer.ExtensibleColumnEditableCheckbox.tooltip"));
        // Checked state reads and writes ExtensionColumn.ReadOnly. The enabled flag comes from
        // ReadOnlyEnabled, so the delegate can lock the box by setting that attribute.
        _ExtensibleColumnEditableCheckbox.bindChecked("ExtensionColumn.ReadOnly");
        _ExtensibleColumnEditableCheckbox.bindEnabled("ExtensionColumn.ReadOnlyEnabled");
        // Toggling fires ReadOnlyChanged, the second action registered in the constructor.
        _ExtensibleColumnEditableCheckbox.setOnToggle(wdAlterEgo.getAction("ReadOnlyChanged"));
        final IWDGridData _ExtensibleColumnEditableCheckbox__LayoutData = (IWDGridData)_ExtensibleColumnEditableCheckbox.createLayoutData(IWDGridData.class);
        _ExtensibleColumnEditableCheckbox__LayoutData.setPaddingTop("7px");_OptionsContainer.addChild(_ExtensibleColumnEditableCheckbox);
        return _OptionsContainer;
    }
    

    /**
     * Passes this controller and its typed context as well as the view. firstTime lets the
     * delegate do one-time setup on the first render only.
     */
    public void wdDoModifyView(IWDView view, boolean firstTime ) {
        delegate.wdDoModifyView( this, wdGetContext(), view, firstTime );
    }
    
    /**
     * The manager arrives as Object and is cast here; an object of another type would raise
     * ClassCastException before the delegate is reached.
     */
    public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
        delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
    }
    
    /**
     * Runs before an action's handler, giving the delegate a chance to validate input first.
     */
    public void wdDoBeforeAction(IWDBeforeAction validationEvent) {
        delegate.wdDoBeforeAction(validationEvent);
    }

}
