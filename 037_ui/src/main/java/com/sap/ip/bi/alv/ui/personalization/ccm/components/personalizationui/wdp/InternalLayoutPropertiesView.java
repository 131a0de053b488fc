/*
 * Wires a Web Dynpro view controller for editing the properties of a layout. The constructor
 * builds the context tree, creates the hand-written LayoutPropertiesView delegate and registers
 * the OK and Cancel actions, and each lifecycle or event hook then forwards to that delegate. The
 * context root holds mapped nodes for ALV settings, the layout list and the personalization UI
 * flags, plus a local LayoutProperties value node. wdCreateUITree builds a matrix-laid-out form
 * whose input field, check box and drop-down are bound to LayoutProperties attributes, with a
 * button row that fires the OK and Cancel actions. The actions are looked up by name, so that name
 * ties the constructor, the getters and the buttons together.
 */
package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.LayoutPropertiesView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButtonRow;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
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

@SuppressWarnings("all")
public class InternalLayoutPropertiesView extends GCIViewController implements IPrivateLayoutPropertiesView, IGCIViewDelegate
{
    private static final long serialVersionUID = -710098075844303761L;
    /**
     * Framework-side view object; every action, localized text and UI element this class uses is
     * created or fetched through it.
     */
    private final IGCIView wdAlterEgo;

    /**
     * Created in the constructor after wdInitContextNode, so a context node already exists when
     * this controller is handed to the delegate.
     */
    private final com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.LayoutPropertiesView delegate;

    /**
     * Zero-to-one cardinality typed by ALVSettings, so this mapped node may hold no element at
     * all; it maps to the path .PersonalizationUI.ALVSettings.
     */
    IGCINodeInfo infoALVSettings = GCIContext.createMappedNode("ALVSettings", com.sap.ip.bi.alv.common.model.ALVSettings.class, CMICardinality.ZERO_TO_ONE, ".PersonalizationUI.ALVSettings", true, true, null, null);
    /**
     * Mapped node with exactly one element; its four attributes carry the same names as the first
     * four attributes of LayoutProperties.
     */
    IGCINodeInfo infoLayouts = GCIContext.createMappedNode("Layouts", null, CMICardinality.ONE, ".PersonalizationUI.Layouts", true, true, new IGCIAttributeInfo[] {
        GCIContext.createMappedAttribute("id", "id", false),
        GCIContext.createMappedAttribute("description", "description", false),
        GCIContext.createMappedAttribute("isDefault", "isDefault", false),
        GCIContext.createMappedAttribute("scopeDescription", "scopeDescription", false),
    }, null);
    /**
     * Local value node, not mapped, with exactly one element; the form fields bind here, so edits
     * are written to this node and not to the mapped Layouts node directly. readOnly controls the
     * read-only state of the input field and the check box.
     */
    IGCINodeInfo infoLayoutProperties = GCIContext.createValueNode("LayoutProperties", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[] {
        GCIContext.createAttribute("id", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute("description", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute("isDefault", "ddic:com.sap.dictionary.boolean", null, null, false, null),
        GCIContext.createAttribute("scopeDescription", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute("readOnly", "ddic:com.sap.dictionary.boolean", null, null, false, null),
    }, null);
    /**
     * Child of PersonalizationUI, mapped to its nested Layout node; it carries the create, delete
     * and save permission flags.
     */
    IGCINodeInfo infoLayout = GCIContext.createMappedNode("Layout", null, CMICardinality.ONE, ".PersonalizationUI.PersonalizationUI.Layout", true, true, new IGCIAttributeInfo[] {
        GCIContext.createMappedAttribute("createAllowed", "createAllowed", false),
        GCIContext.createMappedAttribute("deleteAllowed", "deleteAllowed", false),
        GCIContext.createMappedAttribute("saveAllowed", "saveAllowed", false),
    }, null);
    /**
     * Names infoLayout as its child, so infoLayout must be declared above: instance initializers
     * run in text order, and a later declaration would pass null here.
     */
    IGCINodeInfo infoPersonalizationUI = GCIContext.createMappedNode("PersonalizationUI", null, CMICardinality.ONE, ".PersonalizationUI.PersonalizationUI", true, true, new IGCIAttributeInfo[] {
        GCIContext.createMappedAttribute("visibility", "visibility", false),
    }, new IGCINodeInfo[] {
        infoLayout,
    });
    /**
     * Declared last for the same reason, since it references all four nodes above as children.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, null, new IGCINodeInfo[] {
        infoALVSettings,
        infoLayouts,
        infoLayoutProperties,
        infoPersonalizationUI,
    });
    /**
     * Built once in the constructor from infoContext; wdGetRootNode and wdGetContext both return
     * this same instance.
     */
    private IContextNode contextNode;

    private final void wdInitContextNode()
    {
        this.contextNode =  new IContextNode(this,infoContext ,null);
    }

    public IWDNode wdGetRootNode() 
    {
        return this.contextNode;
    }

    public IContextNode wdGetContext()
    {
        return this.contextNode;
    }

    /**
     * Returns the action registered under the name Cancel in the constructor; the two names must
     * match.
     */
    public IWDAction wdGetCancelAction()
    {
        return this.wdAlterEgo.getAction("Cancel");
    }

    public IWDAction wdGetOKAction()
    {
        return this.wdAlterEgo.getAction("OK");
    }

    /**
     * Passes a null name to createAction; wdCreateNamedAction differs only in supplying the name.
     */
    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
    {
        return this.wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
    {
        return this.wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * Order matters: wdAlterEgo is stored first because the context setup and action creation read
     * it, and the context node is built before the delegate.
     */
    public InternalLayoutPropertiesView(IGCIView alterEgo)
    {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        wdInitContextNode();
        this.delegate = new com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.LayoutPropertiesView((IPrivateLayoutPropertiesView) this);
        // Registers Cancel and OK with localized labels; the action getters and the buttons in
        // wdCreateUITree fetch them by these names.
        this.wdAlterEgo.createAction("Cancel", WDActionEventHandler.CANCEL, this.wdAlterEgo.getLocalizedText("action.LayoutPropertiesView.Cancel"), "");
        this.wdAlterEgo.createAction("OK", WDActionEventHandler.OK, this.wdAlterEgo.getLocalizedText("action.LayoutPropertiesView.OK"), "");
    }

    public IWDViewController wdGetAPI()
    {
        return this.wdAlterEgo;
    }

    public void wdDoInit()
    {
        this.delegate.wdDoInit();
    }

    public void wdDoExit()
    {
        this.delegate.wdDoExit();
    }

    /**
     * Dispatches by handler name. Only onActionOK and onActionCancel are known, and each is
     * forwarded to the delegate and returns null; any other name raises NoSuchMethodException
     * naming both the handler and the event.
     */
    public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event) throws java.lang.NoSuchMethodException
    {
        if ("onActionOK".equals(handlerName))
        {
            this.delegate.onActionOK(event);
            return null;
        }
        if ("onActionCancel".equals(handlerName))
        {
            this.delegate.onActionCancel(event);
            return null;
        }
        throw new /* SAPJavaCodingGuideViolationEx */ NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    /**
     * Direct entry point matching the name-based dispatch above; both routes reach the same
     * delegate method.
     */
    public void onActionOK(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
    {
        this.delegate.onActionOK(wdEvent);
    }

    public void onActionCancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
    {
        this.delegate.onActionCancel(wdEvent);
    }

    

    /**
     * Looks up the component's public interface registered as PersonalizationUI and casts it, so
     * an object of another type there fails with ClassCastException.
     */
    public IPublicPersonalizationUI wdGetPersonalizationUIController() 
    { 
      return (IPublicPersonalizationUI)this.wdAlterEgo.getComponentGCI().getPublicInterface("PersonalizationUI");
    }

    /**
     * Builds the form top-down: each element is created through the alter ego with a fixed id,
     * given matrix layout data and then added to the root container in display order.
     */
    public IWDViewElement wdCreateUITree()
    {
        IWDTransparentContainer _RootUIElementContainer;
        _RootUIElementContainer = (IWDTransparentContainer) this.wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
        
        IWDMatrixLayout _RootUIElementContainer__Layout;
        _RootUIElementContainer__Layout = (IWDMatrixLayout) _RootUIElementContainer.createLayout(IWDMatrixLayout.class);
        // Keeps the matrix at its natural width rather than stretching it across the container.
        _RootUIElementContainer__Layout.setStretchedHorizontally(false);
        
        IWDLabel _LayoutLabel;
        _LayoutLabel = (IWDLabel) this.wdAlterEgo.createElement(IWDLabel.class, "LayoutLabel");
        // setLabelFor takes an element id, so this string must match the id given to the input
        // field below.
        _LayoutLabel.setLabelFor("LayoutInputField");
        _LayoutLabel.setText(this.wdAlterEgo.getLocalizedText("view.LayoutPropertiesView.LayoutLabel.text"));
        _LayoutLabel.setTooltip(this.wdAlterEgo.getLocalizedText("view.LayoutPropertiesView.LayoutLabel.tooltip"));
        
        IWDMatrixData _LayoutLabel__LayoutData;
        _LayoutLabel__LayoutData = (IWDMatrixData) _LayoutLabel.createLayoutData(IWDMatrixData.class);
        _RootUIElementContainer.addChild(_LayoutLabel);
        
        IWDInputField _LayoutInputField;
        _LayoutInputField = (IWDInputField) this.wdAlterEgo.createElement(IWDInputField.class, "LayoutInputField");
        _LayoutInputField.setTooltip(this.wdAlterEgo.getLocalizedText("view.LayoutPropertiesView.LayoutInputField.tooltip"));
        // Binding to LayoutProperties.readOnly lets one context attribute lock the description;
        // the check box below shares the same binding.
        _LayoutInputField.bindReadOnly("LayoutProperties.readOnly");
        _LayoutInputField.bindValue("LayoutProperties.description");
        
        IWDMatrixData _LayoutInputField__LayoutData;
        _LayoutInputField__LayoutData = (IWDMatrixData) _LayoutInputField.createLayoutData(IWDMatrixData.class);
        _RootUIElementContainer.addChild(_LayoutInputField);
        
        IWDLabel _IsDefaultLabel;
        _IsDefaultLabel = (IWDLabel) this.wdAlterEgo.createElement(IWDLabel.class, "IsDefaultLabel");
        _IsDefaultLabel.setLabelFor("IsDefaultCheckBox");
        _IsDefaultLabel.setText(this.wdAlterEgo.getLocalizedText("view.LayoutPropertiesView.IsDefaultLabel.text"));
        
        // Head data starts a new matrix row, so each label given IWDMatrixHeadData opens the row
        // that its control then fills.
        IWDMatrixHeadData _IsDefaultLabel__LayoutData;
        _IsDefaultLabel__LayoutData = (IWDMatrixHeadData) _IsDefaultLabel.createLayoutData(IWDMatrixHeadData.class);
        _RootUIElementContainer.addChild(_IsDefaultLabel);
        
        IWDCheckBox _IsDefaultCheckBox;
        _IsDefaultCheckBox = (IWDCheckBox) this.wdAlterEgo.createElement(IWDCheckBox.class, "IsDefaultCheckBox");
        _IsDefaultCheckBox.setTooltip(this.wdAlterEgo.getLocalizedText("view.LayoutPropertiesView.IsDefaultCheckBox.tooltip"));
        _IsDefaultCheckBox.bindChecked("LayoutProperties.isDefault");
        _IsDefaultCheckBox.bindReadOnly("LayoutProperties.readOnly");
        
        IWDMatrixData _IsDefaultCheckBox__LayoutData;
        _IsDefaultCheckBox__LayoutData = (IWDMatrixData) _IsDefaultCheckBox.createLayoutData(IWDMatrixData.class);
        _RootUIElementContainer.addChild(_IsDefaultCheckBox);
        
        IWDLabel _ScopeLabel;
        _ScopeLabel = (IWDLabel) this.wdAlterEgo.createElement(IWDLabel.class, "ScopeLabel");
        _ScopeLabel.setLabelFor("ScopeDropDownByKey");
        _ScopeLabel.setText(this.wdAlterEgo.getLocalizedText("view.LayoutPropertiesView.ScopeLabel.text"));
        _ScopeLabel.setTooltip(this.wdAlterEgo.getLocalizedText("view.LayoutPropertiesView.ScopeLabel.tooltip"));
        
        IWDMatrixHeadData _ScopeLabel__LayoutData;
        _ScopeLabel__LayoutData = (IWDMatrixHeadData) _ScopeLabel.createLayoutData(IWDMatrixHeadData.class);
        _RootUIElementContainer.addChild(_ScopeLabel);
        
        IWDDropDownByKey _ScopeDropDownByKey;
        _ScopeDropDownByKey = (IWDDropDownByKey) this.wdAlterEgo.createElement(IWDDropDownByKey.class, "ScopeDropDownByKey");
        // Fixed as read-only regardless of LayoutProperties.readOnly; scopeDescription is shown
        // only as the selected key.
        _ScopeDropDownByKey.setReadOnly(true);
        _ScopeDropDownByKey.setWidth("100px");
        _ScopeDropDownByKey.setTooltip(this.wdAlterEgo.getLocalizedText("view.LayoutPropertiesView.ScopeDropDownByKey.tooltip"));
        _ScopeDropDownByKey.bindSelectedKey("LayoutProperties.scopeDescription");
        
        IWDMatrixData _ScopeDropDownByKey__LayoutData;
        _ScopeDropDownByKey__LayoutData = (IWDMatrixData) _ScopeDropDownByKey.createLayoutData(IWDMatrixData.class);
        _RootUIElementContainer.addChild(_ScopeDropDownByKey);
        
        IWDButtonRow _LayoutPropertiesButtonRow;
        _LayoutPropertiesButtonRow = (IWDButtonRow) this.wdAlterEgo.createElement(IWDButtonRow.class, "LayoutPropertiesButtonRow");
        
        // Head data places the button row on its own row below the scope controls.
        IWDMatrixHeadData _LayoutPropertiesButtonRow__LayoutData;
        _LayoutPropertiesButtonRow__LayoutData = (IWDMatrixHeadData) _LayoutPropertiesButtonRow.createLayoutData(IWDMatrixHeadData.class);
        
        IWDButton _LayoutPropertiesButtonOK;
        _LayoutPropertiesButtonOK = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "LayoutPropertiesButtonOK");
        _LayoutPropertiesButtonOK.setText(this.wdAlterEgo.getLocalizedText("view.LayoutPropertiesView.LayoutPropertiesButtonRow.OutgoingAggregation.Buttons.AggregatedObject.LayoutPropertiesButtonOK.text"));
        _LayoutPropertiesButtonOK.setTooltip(this.wdAlterEgo.getLocalizedText("view.LayoutPropertiesView.LayoutPropertiesButtonRow.OutgoingAggregation.Buttons.AggregatedObject.LayoutPropertiesButtonOK.tooltip"));
        // Reuses the action registered in the constructor by name; the same holds for Cancel
        // below.
        _LayoutPropertiesButtonOK.setOnAction(this.wdAlterEgo.getAction("OK"));
        _LayoutPropertiesButtonRow.addButton(_LayoutPropertiesButtonOK);
        
        IWDButton _LayoutPropertiesButtonCancel;
        _LayoutPropertiesButtonCancel = (IWDButton) this.wdAlterEgo.createElement(IWDButton.class, "LayoutPropertiesButtonCancel");
        _LayoutPropertiesButtonCancel.setText(this.wdAlterEgo.getLocalizedText("view.LayoutPropertiesView.LayoutPropertiesButtonRow.OutgoingAggregation.Buttons.AggregatedObject.LayoutPropertiesButtonCancel.text"));
        _LayoutPropertiesButtonCancel.setTooltip(this.wdAlterEgo.getLocalizedText("view.LayoutPropertiesView.LayoutPropertiesButtonRow.OutgoingAggregation.Buttons.AggregatedObject.LayoutPropertiesButtonCancel.tooltip"));
        _LayoutPropertiesButtonCancel.setOnAction(this.wdAlterEgo.getAction("Cancel"));
        _LayoutPropertiesButtonRow.addButton(_LayoutPropertiesButtonCancel);
        // Added after both buttons are attached, as the last child, so it ends the form.
        _RootUIElementContainer.addChild(_LayoutPropertiesButtonRow);
        return _RootUIElementContainer;
    }

    /**
     * Passes this controller and its context together with the view, whereas the window class
     * passes only the view and the flag.
     */
    public void wdDoModifyView(IWDView view, boolean firstTime)
    {
        this.delegate.wdDoModifyView(this,wdGetContext(), view, firstTime);
    }

    /**
     * The manager arrives as Object and is cast to IWDContextMenuManager before it is forwarded.
     */
    public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
    {
        this.delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
    }

    public void wdDoBeforeAction(IWDBeforeAction validation)
    {
        this.delegate.wdDoBeforeAction(validation);
    }

}
