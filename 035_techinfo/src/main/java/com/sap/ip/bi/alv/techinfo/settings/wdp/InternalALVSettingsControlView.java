/*
 * Backs the view ALVSettingsControlView. Its context maps App, User, timerLifetime and the
 * Functions node onto the component controller's context by path. The constructor builds the
 * context, then the delegate, then registers the controlFunction action, whose events reach the
 * delegate through wdInvokeEventHandler. wdCreateUITree builds a fixed tree: a root grid holding
 * one captioned group with a read-only user field, a lifetime drop-down and an empty two-column
 * area. Lifecycle, modify-view, context-menu and before-action hooks are forwarded to the
 * delegate.
 */
package com.sap.ip.bi.alv.techinfo.settings.wdp;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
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

public class InternalALVSettingsControlView extends GCIViewController implements
		IPrivateALVSettingsControlView, IGCIViewDelegate {

	/**
	 * UID For Serialization
	 */
	private static final long serialVersionUID = 8899019515134082782L;

	private final IGCIView wdAlterEgo;
	private final com.sap.ip.bi.alv.techinfo.settings.ALVSettingsControlView delegate;
	/**
	 * Mapped to the component's Functions node by the path .ALVSettingsControl.Functions. It must
	 * stay declared before infoContext, which reads this.infoFunctions and would otherwise get
	 * null.
	 */
	IGCINodeInfo infoFunctions = GCIContext.createMappedNode(
			"Functions",
			null,
			CMICardinality.ZERO_TO_ONE,
			".ALVSettingsControl.Functions",
			true,
			true,
			(IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
	/**
	 * Root node: each of its three attributes is mapped by path to the component attribute of the
	 * same name, and Functions is its only child node.
	 */
	IGCINodeInfo infoContext = GCIContext
			.createValueNode(
					"Context",
					true,
					CMICardinality.ONE,
					CMICardinality.ONE,
					true,
					null,
					new IGCIAttributeInfo[] {
							GCIContext.createMappedAttribute("App",
									".ALVSettingsControl.App", false),
							GCIContext.createMappedAttribute("User",
									".ALVSettingsControl.User", false),
							GCIContext.createMappedAttribute("timerLifetime",
									".ALVSettingsControl.timerLifetime", false), },
					new IGCINodeInfo[] { this.infoFunctions });
	private IPrivateALVSettingsControlView.IContextNode contextNode;

	public InternalALVSettingsControlView(final IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		this.wdInitContextNode();
		this.delegate = new com.sap.ip.bi.alv.techinfo.settings.ALVSettingsControlView(
				this);
		// The name controlFunction is the one wdGetControlFunctionAction looks up, so both strings
		// must stay equal. The last two arguments are empty strings.
		this.wdAlterEgo.createAction("controlFunction",
				WDActionEventHandler.CONTROL_FUNCTION,
				"",
				"");
	}

	@Override
	public IWDAction wdGetControlFunctionAction() {
		// Looks the action up by the name registered in the constructor.
		return this.wdAlterEgo.getAction("controlFunction");
	}

	public void onActionControlFunction(final IWDCustomEvent wdEvent,
			final String _fCode) {
		this.delegate.onActionControlFunction(wdEvent, _fCode);
	}

	public IWDAction wdCreateAction(final WDActionEventHandler eventHandler,
			final String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
			final WDActionEventHandler eventHandler, final String name,
			final String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	@Override
	public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
	}

	@Override
	public IContextNode wdGetContext() {
		return this.contextNode;
	}

	@Override
	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	private void wdInitContextNode() {
		this.contextNode = new IPrivateALVSettingsControlView.IContextNode(
				this, this.infoContext, (Node) null);
	}

	public Object wdInvokeEventHandler(final String handlerName,
			final IWDCustomEvent event) throws NoSuchMethodException {
		if ("onActionControlFunction".equals(handlerName)) {
			// Reads the fCode event parameter as a String and passes it on. For example, an event
			// carrying fCode "ABC" leads to onActionControlFunction(event, "ABC"). Any other
			// handler name falls through to the exception.
			this.delegate.onActionControlFunction(event, event.getString("fCode"));
			return null;
		}
		throw new NoSuchMethodException("Eventhandler " + handlerName
				+ " not found for event " + event.getName());
	}

	@Override
	public void wdDoInit() {
		this.delegate.wdDoInit();
	}

	@Override
	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	/**
	 * Get ALVSettingsControl
	 */
	public IPublicALVSettingsControl wdGetALVSettingsControlController() {
		// Reaches the component controller through the public interface registered as
		// ALVSettingsControl, the same name used in the context mapping paths. The cast throws
		// ClassCastException if that interface does not implement IPublicALVSettingsControl.
		return (IPublicALVSettingsControl) this.wdAlterEgo
				.getComponentGCI()
				.getPublicInterface(
						"ALVSettingsControl");
	}

	@Override
	public IWDViewElement wdCreateUITree() {
		// Transparent container RootUIElementContainer
		final IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) this.wdAlterEgo
				.createElement(
						IWDTransparentContainer.class,
						"RootUIElementContainer");
		// The root spans the full width, and its grid layout holds the single group built below.
		_RootUIElementContainer.setWidth("100%");
		final IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer
				.createLayout(IWDGridLayout.class);

		_RootUIElementContainer.addChild(this.wdCreateUITreeForGroup());
		return _RootUIElementContainer;
	}

	private IWDUIElement wdCreateUITreeForGroup() {
		// Group Group
		final IWDGroup _Group = (IWDGroup) this.wdAlterEgo.createElement(
				IWDGroup.class, "Group");
		final IWDGridData _Group__LayoutData = (IWDGridData) _Group
				.createLayoutData(IWDGridData.class);
		// Left-aligns the group inside its cell of the root grid.
		_Group__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		final IWDGridLayout _Group__Layout = (IWDGridLayout) _Group
				.createLayout(IWDGridLayout.class);

		// The order of these three calls sets the on-screen order: user row, lifetime row, then
		// function area.
		_Group.addChild(this.wdCreateUITreeForUserContainer());
		_Group.addChild(this.wdCreateUITreeForLifetimeContainer());
		_Group.addChild(this.wdCreateUITreeForFunctionOverview());
		final IWDCaption _Group_Header = (IWDCaption) this.wdAlterEgo
				.createElement(IWDCaption.class, "Group_Header");
		// The caption text is looked up as a localized text under this key, not written as a
		// literal.
		_Group_Header.setText(this.wdAlterEgo
				.getLocalizedText("view.ALVSettingsControlView.Group.Header.text"));
		_Group.setHeader(_Group_Header);
		return _Group;
	}

	private IWDUIElement wdCreateUITreeForUserContainer() {
		// Transparent container UserContainer
		final IWDTransparentContainer _UserContainer = (IWDTransparentContainer) this.wdAlterEgo
				.createElement(
						IWDTransparentContainer.class,
						"UserContainer");
		_UserContainer.setWidth("100%");
		final IWDGridData _UserContainer__LayoutData = (IWDGridData) _UserContainer
				.createLayoutData(IWDGridData.class);
		_UserContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		// A flow layout places the label and field next to each other instead of in grid cells.
		final IWDFlowLayout _UserContainer__Layout = (IWDFlowLayout) (Object) _UserContainer
				.createLayout(IWDFlowLayout.class);

		final IWDLabel _UserLabel = (IWDLabel) this.wdAlterEgo.createElement(
				IWDLabel.class, "UserLabel");
		_UserLabel.setLabelFor("InputField1");
		_UserLabel
				.setText(this.wdAlterEgo
						.getLocalizedText("view.ALVSettingsControlView.Group.UserContainer.UserLabel.text"));
		final IWDFlowData _UserLabel__LayoutData = (IWDFlowData) (Object) _UserLabel
				.createLayoutData(IWDFlowData.class);
		_UserContainer.addChild(_UserLabel);
		final IWDInputField _UserInputField = (IWDInputField) this.wdAlterEgo
				.createElement(IWDInputField.class, "UserInputField");
		// Disabled, so the user name shown through the mapped User attribute cannot be edited in
		// this view.
		_UserInputField.setEnabled(false);
		// The path is relative to the view's context root, so the field shows the mapped User
		// attribute.
		_UserInputField.bindValue("User");
		final IWDFlowData _UserInputField__LayoutData = (IWDFlowData) (Object) _UserInputField
				.createLayoutData(IWDFlowData.class);
		_UserContainer.addChild(_UserInputField);
		return _UserContainer;
	}

	private IWDUIElement wdCreateUITreeForLifetimeContainer() {
		// Transparent container LifetimeContainer
		final IWDTransparentContainer _LifetimeContainer = (IWDTransparentContainer) this.wdAlterEgo
				.createElement(
						IWDTransparentContainer.class,
						"LifetimeContainer");
		_LifetimeContainer.setWidth("100%");
		final IWDGridData _LifetimeContainer__LayoutData = (IWDGridData) _LifetimeContainer
				.createLayoutData(IWDGridData.class);
		_LifetimeContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		final IWDFlowLayout _LifetimeContainer__Layout = (IWDFlowLayout) (Object) _LifetimeContainer
				.createLayout(IWDFlowLayout.class);

		final IWDLabel _LifetimeLabel = (IWDLabel) this.wdAlterEgo
				.createElement(IWDLabel.class, "LifetimeLabel");
		_LifetimeLabel.setLabelFor("DropDownByKey1");
		_LifetimeLabel
				.setText(this.wdAlterEgo
						.getLocalizedText("view.ALVSettingsControlView.Group.LifetimeContainer.LifetimeLabel.text"));
		_LifetimeLabel
				.setTooltip(this.wdAlterEgo
						.getLocalizedText("view.ALVSettingsControlView.Group.LifetimeContainer.LifetimeLabel.tooltip"));
		final IWDFlowData _LifetimeLabel__LayoutData = (IWDFlowData) (Object) _LifetimeLabel
				.createLayoutData(IWDFlowData.class);
		_LifetimeContainer.addChild(_LifetimeLabel);
		final IWDDropDownByKey _LifetimeDropDown = (IWDDropDownByKey) this.wdAlterEgo
				.createElement(
						IWDDropDownByKey.class,
						"LifetimeDropDown");
		// The selected key is read from and written back to timerLifetime, which is mapped to the
		// component's long attribute, so choosing an entry changes the component context.
		_LifetimeDropDown.bindSelectedKey("timerLifetime");
		final IWDFlowData _LifetimeDropDown__LayoutData = (IWDFlowData) (Object) _LifetimeDropDown
				.createLayoutData(IWDFlowData.class);
		_LifetimeContainer.addChild(_LifetimeDropDown);
		return _LifetimeContainer;
	}

	private IWDUIElement wdCreateUITreeForFunctionOverview() {
		// Transparent container FunctionOverview
		final IWDTransparentContainer _FunctionOverview = (IWDTransparentContainer) this.wdAlterEgo
				.createElement(
						IWDTransparentContainer.class,
						"FunctionOverview");
		_FunctionOverview.setWidth("100%");
		final IWDGridData _FunctionOverview__LayoutData = (IWDGridData) _FunctionOverview
				.createLayoutData(IWDGridData.class);
		_FunctionOverview__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		final IWDGridLayout _FunctionOverview__Layout = (IWDGridLayout) _FunctionOverview
				.createLayout(IWDGridLayout.class);
		// With two columns, children fill the first and second cell of a row before wrapping. This
		// method itself adds no children.
		_FunctionOverview__Layout.setColCount(2);
		return _FunctionOverview;
	}

	@Override
	public void wdDoModifyView(final IWDView view, final boolean firstTime) {
		// Passes the view controller and its context along with the framework arguments, so the
		// delegate can change the UI tree. firstTime tells it whether this is the first call for
		// the view.
		this.delegate.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
	}

	@Override
	public final void wdOnContextMenu(final Object contextMenuManager,
			final IWDContextMenuEvent event) {
		// The framework hands over the manager as Object, and the cast assumes it is an
		// IWDContextMenuManager.
		this.delegate
				.wdOnContextMenu((IWDContextMenuManager) contextMenuManager,
						event);
	}

	@Override
	public void wdDoBeforeAction(final IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
	}
}
