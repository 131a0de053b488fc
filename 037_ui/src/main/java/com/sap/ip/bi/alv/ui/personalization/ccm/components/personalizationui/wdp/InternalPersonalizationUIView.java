/*
 * Drives the layout selector view: a label, a drop-down listing layout descriptions and a row of
 * Save, Save As, Delete and Properties buttons. Its context nodes are mapped onto the component
 * controller's context, so the layouts, settings, visibility and permission flags that the
 * component maintains are the data this view shows and edits. The constructor builds the context,
 * creates the PersonalizationUIView delegate and then registers five named actions. wdCreateUITree
 * binds the buttons and the drop-down to those actions, and a fired action reaches the delegate
 * through wdInvokeEventHandler or the matching onAction method. The lifecycle, view modification,
 * context menu and before-action hooks are forwarded to the same delegate.
 */
package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUIView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButtonRow;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByIndex;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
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

public class InternalPersonalizationUIView extends GCIViewController
        implements IPrivatePersonalizationUIView, IGCIViewDelegate {

    private static final long serialVersionUID = -7755045932184304087L;
    /**
     * View-side framework object; actions, localized texts, UI elements and the component's public
     * interface are all obtained through it.
     */
    private final IGCIView wdAlterEgo;
    private final PersonalizationUIView delegate;
    /**
     * Each mapped path begins with PersonalizationUI, the same name used in
     * wdGetPersonalizationUIController, followed by the node's path in that context; the four
     * attributes map one to one by name.
     */
    IGCINodeInfo infoLayouts = GCIContext.createMappedNode("Layouts", null, CMICardinality.ONE, ".PersonalizationUI.Layouts", true, true, new IGCIAttributeInfo[]{GCIContext.createMappedAttribute("id", "id", false), GCIContext.createMappedAttribute("description", "description", false), GCIContext.createMappedAttribute("isDefault", "isDefault", false), GCIContext.createMappedAttribute("scopeDescription", "scopeDescription", false)}, (IGCINodeInfo[]) null);
    IGCINodeInfo infoALVSettings = GCIContext.createMappedNode("ALVSettings", ALVSettings.class, CMICardinality.ZERO_TO_ONE, ".PersonalizationUI.ALVSettings", true, true, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
    /**
     * Maps to the Layout child nested under the component's PersonalizationUI node, so the path
     * repeats PersonalizationUI. It is declared before infoPersonalizationUI because that
     * initializer lists it as a child.
     */
    IGCINodeInfo infoLayout = GCIContext.createMappedNode("Layout", null, CMICardinality.ONE, ".PersonalizationUI.PersonalizationUI.Layout", true, true, new IGCIAttributeInfo[]{GCIContext.createMappedAttribute("createAllowed", "createAllowed", false), GCIContext.createMappedAttribute("deleteAllowed", "deleteAllowed", false), GCIContext.createMappedAttribute("saveAllowed", "saveAllowed", false)}, (IGCINodeInfo[]) null);
    IGCINodeInfo infoPersonalizationUI = GCIContext.createMappedNode("PersonalizationUI", null, CMICardinality.ONE, ".PersonalizationUI.PersonalizationUI", true, true, new IGCIAttributeInfo[]{GCIContext.createMappedAttribute("visibility", "visibility", false)}, new IGCINodeInfo[]{infoLayout});
    /**
     * Root node info is declared last so that all three mapped children are already set when it is
     * built; child order here differs from the component's and does not affect the mapping.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[]{infoLayouts, infoALVSettings, infoPersonalizationUI});

    private void wdInitContextNode() {
        // Uses the private view context type, unlike the component, which uses the public context
        // type.
        contextNode = new IPrivatePersonalizationUIView.IContextNode(this, infoContext, (Node) null);
    }

    private IPrivatePersonalizationUIView.IContextNode contextNode;

    public IWDNode wdGetRootNode() {
        return contextNode;
    }

    public IPrivatePersonalizationUIView.IContextNode wdGetContext() {
        return contextNode;
    }

    public IWDAction wdGetLayoutDeleteAction() {
        // Looks actions up by the names registered in the constructor; a name spelled differently
        // here would not match the registered action.
        return wdAlterEgo.getAction("LayoutDelete");
    }

    public IWDAction wdGetLayoutPropertiesAction() {
        return wdAlterEgo.getAction("LayoutProperties");
    }

    public IWDAction wdGetLayoutSaveAction() {
        return wdAlterEgo.getAction("LayoutSave");
    }

    public IWDAction wdGetLayoutSaveAsAction() {
        return wdAlterEgo.getAction("LayoutSaveAs");
    }

    public IWDAction wdGetLayoutSelectAction() {
        return wdAlterEgo.getAction("LayoutSelect");
    }

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    public InternalPersonalizationUIView(IGCIView alterEgo) {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        wdInitContextNode();
        // The delegate is constructed before the actions below exist, so anything it does at
        // construction time cannot rely on them.
        this.delegate = new PersonalizationUIView(this);
        // The empty last argument is passed for every action; each text comes from a localized key
        // of the form action.PersonalizationUIView.<name>.
        wdAlterEgo.createAction("LayoutDelete", WDActionEventHandler.LAYOUT_DELETE, wdAlterEgo.getLocalizedText("action.PersonalizationUIView.LayoutDelete"), "");
        wdAlterEgo.createAction("LayoutProperties", WDActionEventHandler.LAYOUT_PROPERTIES, wdAlterEgo.getLocalizedText("action.PersonalizationUIView.LayoutProperties"), "");
        wdAlterEgo.createAction("LayoutSave", WDActionEventHandler.LAYOUT_SAVE, wdAlterEgo.getLocalizedText("action.PersonalizationUIView.LayoutSave"), "");
        wdAlterEgo.createAction("LayoutSaveAs", WDActionEventHandler.LAYOUT_SAVE_AS, wdAlterEgo.getLocalizedText("action.PersonalizationUIView.LayoutSaveAs"), "");
        wdAlterEgo.createAction("LayoutSelect", WDActionEventHandler.LAYOUT_SELECT, wdAlterEgo.getLocalizedText("action.PersonalizationUIView.LayoutSelect"), "");
    }

    public IWDViewController wdGetAPI() {
        return this.wdAlterEgo;
    }

    public void wdDoInit() {
        this.delegate.wdDoInit();
    }

    public void wdDoExit() {
        this.delegate.wdDoExit();
    }

    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        // Dispatches a fired action by handler name to the delegate method with the same name and
        // returns null, since the handlers produce no result.
        if ("onActionLayoutSave".equals(handlerName)) {
            this.delegate.onActionLayoutSave(event);
            return null;
        }
        if ("onActionLayoutSaveAs".equals(handlerName)) {
            this.delegate.onActionLayoutSaveAs(event);
            return null;
        }
        if ("onActionLayoutDelete".equals(handlerName)) {
            this.delegate.onActionLayoutDelete(event);
            return null;
        }
        if ("onActionLayoutProperties".equals(handlerName)) {
            this.delegate.onActionLayoutProperties(event);
            return null;
        }
        if ("onActionLayoutSelect".equals(handlerName)) {
            this.delegate.onActionLayoutSelect(event);
            return null;
        }
        // Any handler name other than the five above is rejected with a message naming the handler
        // and the event.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    /**
     * Typed entry points that do the same forwarding as the matching branches of
     * wdInvokeEventHandler.
     */
    public void onActionLayoutSave(IWDCustomEvent wdEvent) {
        this.delegate.onActionLayoutSave(wdEvent);
    }

    public void onActionLayoutSaveAs(IWDCustomEvent wdEvent) {
        this.delegate.onActionLayoutSaveAs(wdEvent);
    }

    public void onActionLayoutDelete(IWDCustomEvent wdEvent) {
        this.delegate.onActionLayoutDelete(wdEvent);
    }

    public void onActionLayoutProperties(IWDCustomEvent wdEvent) {
        this.delegate.onActionLayoutProperties(wdEvent);
    }

    public void onActionLayoutSelect(IWDCustomEvent wdEvent) {
        this.delegate.onActionLayoutSelect(wdEvent);
    }

    public IPublicPersonalizationUI wdGetPersonalizationUIController() {
        // Fetches the component controller's public interface by the component name and casts it;
        // the cast holds only if that name resolves to a PersonalizationUI component.
        return (IPublicPersonalizationUI) wdAlterEgo.getComponentGCI().getPublicInterface("PersonalizationUI");
    }

    public IWDViewElement wdCreateUITree() {
        IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) this.wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
        // The entire view is shown or hidden by the visibility attribute of the mapped
        // PersonalizationUI node.
        _RootUIElementContainer.bindVisible("PersonalizationUI.visibility");
        IWDMatrixLayout _RootUIElementContainer__Layout = (IWDMatrixLayout) _RootUIElementContainer.createLayout(IWDMatrixLayout.class);
        // A matrix layout that is not stretched, so the label, drop-down and button row take only
        // the width they need.
        _RootUIElementContainer__Layout.setStretchedHorizontally(false);
        IWDLabel _LayoutLabel = (IWDLabel) this.wdAlterEgo.createElement(IWDLabel.class, "LayoutLabel");
        _LayoutLabel.setLabelFor("LayoutDropDownByIndex");
        _LayoutLabel.setText(this.wdAlterEgo.getLocalizedText("view.PersonalizationUIView.LayoutLabel.text"));
        _LayoutLabel.setTooltip(this.wdAlterEgo.getLocalizedText("view.PersonalizationUIView.LayoutLabel.tooltip"));
        // Matrix head data starts a new row, so the label begins the row and the drop-down and
        // button row follow it in the same row as matrix data.
        IWDMatrixHeadData _LayoutLabel__LayoutData = (IWDMatrixHeadData) _LayoutLabel.createLayoutData(IWDMatrixHeadData.class);
        _RootUIElementContainer.addChild(_LayoutLabel);
        IWDDropDownByIndex _LayoutDropDownByIndex = (IWDDropDownByIndex) this.wdAlterEgo.createElement(IWDDropDownByIndex.class, "LayoutDropDownByIndex");
        _LayoutDropDownByIndex.setWidth("20ex");
        _LayoutDropDownByIndex.setTooltip(this.wdAlterEgo.getLocalizedText("view.PersonalizationUIView.LayoutDropDownByIndex.tooltip"));
        // The drop-down lists one entry per Layouts element using its description, and choosing an
        // entry moves the lead selection of Layouts before LayoutSelect fires.
        _LayoutDropDownByIndex.bindTexts("Layouts.description");
        _LayoutDropDownByIndex.setOnSelect(this.wdAlterEgo.getAction("LayoutSelect"));
        IWDMatrixData _LayoutDropDownByIndex__LayoutData = (IWDMatrixData) _LayoutDropDownByIndex.createLayoutData(IWDMatrixData.class);
        _RootUIElementContainer.addChild(_LayoutDropDownByIndex);
        IWDButtonRow _LayoutButtonRow = (IWDButtonRow) this.wdAlterEgo.createElement(IWDButtonRow.class, "LayoutButtonRow");
        IWDMatrixData _LayoutButtonRow__LayoutData = (IWDMatrixData) _LayoutButtonRow.createLayoutData(IWDMatrixData.class);
        IWDButton _LayoutButtonSave = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "LayoutButtonSave");
        _LayoutButtonSave.setText(this.wdAlterEgo.getLocalizedText("view.PersonalizationUIView.LayoutButtonRow.OutgoingAggregation.Buttons.AggregatedObject.LayoutButtonSave.text"));
        _LayoutButtonSave.setTooltip(this.wdAlterEgo.getLocalizedText("view.PersonalizationUIView.LayoutButtonRow.OutgoingAggregation.Buttons.AggregatedObject.LayoutButtonSave.tooltip"));
        // Save is enabled only while the mapped saveAllowed flag is true.
        _LayoutButtonSave.bindEnabled("PersonalizationUI.Layout.saveAllowed");
        _LayoutButtonSave.setOnAction(this.wdAlterEgo.getAction("LayoutSave"));
        _LayoutButtonRow.addButton(_LayoutButtonSave);
        IWDButton _LayoutButtonSaveAs = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "LayoutButtonSaveAs");
        _LayoutButtonSaveAs.setText(this.wdAlterEgo.getLocalizedText("view.PersonalizationUIView.LayoutButtonRow.OutgoingAggregation.Buttons.AggregatedObject.LayoutButtonSaveAs.text"));
        _LayoutButtonSaveAs.setTooltip(this.wdAlterEgo.getLocalizedText("view.PersonalizationUIView.LayoutButtonRow.OutgoingAggregation.Buttons.AggregatedObject.LayoutButtonSaveAs.tooltip"));
        // Save As depends on createAllowed rather than saveAllowed, because it creates a new
        // layout.
        _LayoutButtonSaveAs.bindEnabled("PersonalizationUI.Layout.createAllowed");
        _LayoutButtonSaveAs.setOnAction(this.wdAlterEgo.getAction("LayoutSaveAs"));
        _LayoutButtonRow.addButton(_LayoutButtonSaveAs);
        IWDButton _LayoutButtonDelete = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "LayoutButtonDelete");
        _LayoutButtonDelete.setText(this.wdAlterEgo.getLocalizedText("view.PersonalizationUIView.LayoutButtonRow.OutgoingAggregation.Buttons.AggregatedObject.LayoutButtonDelete.text"));
        _LayoutButtonDelete.setTooltip(this.wdAlterEgo.getLocalizedText("view.PersonalizationUIView.LayoutButtonRow.OutgoingAggregation.Buttons.AggregatedObject.LayoutButtonDelete.tooltip"));
        // Delete is enabled only while the mapped deleteAllowed flag is true.
        _LayoutButtonDelete.bindEnabled("PersonalizationUI.Layout.deleteAllowed");
        _LayoutButtonDelete.setOnAction(this.wdAlterEgo.getAction("LayoutDelete"));
        _LayoutButtonRow.addButton(_LayoutButtonDelete);
        IWDButton _LayoutButtonProperties = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "LayoutButtonProperties");
        _LayoutButtonProperties.setText(this.wdAlterEgo.getLocalizedText("view.PersonalizationUIView.LayoutButtonRow.OutgoingAggregation.Buttons.AggregatedObject.LayoutButtonProperties.text"));
        _LayoutButtonProperties.setTooltip(this.wdAlterEgo.getLocalizedText("view.PersonalizationUIView.LayoutButtonRow.OutgoingAggregation.Buttons.AggregatedObject.LayoutButtonProperties.tooltip"));
        // Properties has no enabled binding here, so it stays enabled regardless of the permission
        // flags.
        _LayoutButtonProperties.setOnAction(this.wdAlterEgo.getAction("LayoutProperties"));
        _LayoutButtonRow.addButton(_LayoutButtonProperties);
        _RootUIElementContainer.addChild(_LayoutButtonRow);
        return _RootUIElementContainer;
    }

    public void wdDoModifyView(IWDView view, boolean firstTime) {
        // Passes this controller and its context to the delegate together with the view, so the
        // delegate can adjust the elements built in wdCreateUITree; firstTime marks the first call
        // for this view.
        this.delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
    }

    public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
        // The framework passes the manager as Object, and it is cast to the context menu manager
        // type before it is forwarded.
        this.delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
    }

    public void wdDoBeforeAction(IWDBeforeAction validation) {
        this.delegate.wdDoBeforeAction(validation);
    }

}
