/*
 * Acts as the view controller for a print-settings dialog and hands all real behaviour to a
 * PrintCompView delegate. Construction builds a context whose root holds two nodes mapped to the
 * PrintComp component's PrintSettings and PrintView data. It then creates the delegate with this
 * controller as its owner and registers eight named actions. wdCreateUITree builds a
 * matrix-laid-out tree of radio buttons, check boxes, drop-downs and input fields; their values
 * are bound to PrintSettings attributes and their enabled states to PrintView flags. User events
 * reach the delegate either through the name dispatch in wdInvokeEventHandler or through the
 * public onAction methods, and lifecycle hooks are forwarded unchanged.
 */
package com.sap.ip.bi.alv.ui.print.wdp;

import com.sap.ip.bi.alv.ui.print.PrintCompView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDHorizontalGutterRuleType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLabelDesign;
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
 * PrintCompView Internal 
 */
public class InternalPrintCompView extends GCIViewController implements IPrivatePrintCompView, IGCIViewDelegate {

	/**
	 * The serial Version ID.
	 */
	private static final long serialVersionUID = -8553582012994563439L;
	/**
	 * Framework view object behind this controller. Element creation, action lookup, localized
	 * texts and the component lookup all go through it, so it must be assigned before the context,
	 * the actions or the UI tree are built.
	 */
	private final IGCIView wdAlterEgo;
	/**
	 * Receives every lifecycle call, event handler and view modification. It is built once in the
	 * constructor, after the context exists, and is never replaced.
	 */
	private final PrintCompView delegate;

	/**
	 * Describes the PrintSettings child node, mapped to the ".PrintComp.PrintSettings" path with
	 * cardinality zero to one. Each attribute has the same name locally and in the mapped node.
	 * The UI bindings below address them by strings such as "PrintSettings.marginTop", so renaming
	 * an attribute here detaches the control that uses it.
	 */
	IGCINodeInfo infoPrintSettings = GCIContext.createMappedNode(
			"PrintSettings", 
			null,
			CMICardinality.ZERO_TO_ONE,
			".PrintComp.PrintSettings",
			true,
			true,
			new IGCIAttributeInfo[]{
					GCIContext.createMappedAttribute("pageLayout", "pageLayout", false),
					GCIContext.createMappedAttribute("pageRepeatHeadersFitH", "pageRepeatHeadersFitH", false),
					GCIContext.createMappedAttribute("pageRepeatHeadersPoster", "pageRepeatHeadersPoster", false),
					GCIContext.createMappedAttribute("marginsUnit", "marginsUnit", false),
					GCIContext.createMappedAttribute("marginTop", "marginTop", false),
					GCIContext.createMappedAttribute("marginBottom", "marginBottom", false),
					GCIContext.createMappedAttribute("marginLeft", "marginLeft", false),
					GCIContext.createMappedAttribute("marginRight", "marginRight", false),
					GCIContext.createMappedAttribute("pageSize", "pageSize", false),
					GCIContext.createMappedAttribute("orientation", "orientation", false),
					GCIContext.createMappedAttribute("headerLeft", "headerLeft", false),
					GCIContext.createMappedAttribute("headerCenter", "headerCenter", false),
					GCIContext.createMappedAttribute("headerRight", "headerRight", false),
					GCIContext.createMappedAttribute("footerLeft", "footerLeft", false),
					GCIContext.createMappedAttribute("footerCenter", "footerCenter", false),
					GCIContext.createMappedAttribute("footerRight", "footerRight", false),
					GCIContext.createMappedAttribute("headerLeftFreetext", "headerLeftFreetext", false),
					GCIContext.createMappedAttribute("headerCenterFreetext", "headerCenterFreetext", false),
					GCIContext.createMappedAttribute("headerRightFreetext", "headerRightFreetext", false),
					GCIContext.createMappedAttribute("footerLeftFreetext", "footerLeftFreetext", false),
					GCIContext.createMappedAttribute("footerCenterFreetext", "footerCenterFreetext", false),
					GCIContext.createMappedAttribute("footerRightFreetext", "footerRightFreetext", false),
			},
			(IGCINodeInfo[]) null);

	/**
	 * Describes the PrintView child node, mapped to ".PrintComp.PrintView" with cardinality zero
	 * to one. Its eight attributes are bound only to enabled states: the two repeat-header check
	 * boxes and the six header and footer free-text inputs.
	 */
	IGCINodeInfo infoPrintView = GCIContext.createMappedNode(
			"PrintView", 
			null,
			CMICardinality.ZERO_TO_ONE,
			".PrintComp.PrintView",
			true,
			true,
			new IGCIAttributeInfo[]{
					GCIContext.createMappedAttribute("headerLeftEnabled", "headerLeftEnabled", false),
					GCIContext.createMappedAttribute("headerCenterEnabled", "headerCenterEnabled", false),
					GCIContext.createMappedAttribute("headerRightEnabled", "headerRightEnabled", false),
					GCIContext.createMappedAttribute("footerLeftEnabled", "footerLeftEnabled", false),
					GCIContext.createMappedAttribute("footerCenterEnabled", "footerCenterEnabled", false),
					GCIContext.createMappedAttribute("footerRightEnabled", "footerRightEnabled", false),
					GCIContext.createMappedAttribute("pageRepeatHeadersFitHEnabled", "pageRepeatHeadersFitHEnabled", false),
					GCIContext.createMappedAttribute("pageRepeatHeadersPosterEnabled", "pageRepeatHeadersPosterEnabled", false),
			},
			(IGCINodeInfo[]) null);

	/**
	 * Builds the root node description with both mapped node descriptions as children and
	 * cardinality ONE given twice. Instance initializers run in textual order, so
	 * infoPrintSettings and infoPrintView must stay declared above this field, or the child array
	 * would hold nulls.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode(
			"Context", 
			true, 
			CMICardinality.ONE, 
			CMICardinality.ONE, 
			true,
			null, 
			(IGCIAttributeInfo[]) null,
			new IGCINodeInfo[] {infoPrintSettings, infoPrintView});

	/**
	 * Root context node. It is null until wdInitContextNode runs in the constructor, and
	 * afterwards it is the single object returned by both wdGetRootNode and wdGetContext.
	 */
	private IContextNode contextNode;

	/**
	 * Wraps infoContext in an IContextNode owned by this controller, with no parent node. Field
	 * initializers have already run when the constructor calls this, so infoContext is complete
	 * here.
	 */
	private void wdInitContextNode() {
		contextNode = new IContextNode(this, infoContext, (Node) null);
	}
	
	/**
	 * Returns the same node as wdGetContext, typed as the generic IWDNode.
	 */
	@Override
	public IWDNode wdGetRootNode() {
		return contextNode;
	}
	
	@Override
	public IContextNode wdGetContext() {
		return contextNode;
	}
	
	/**
	 * Each of these eight getters looks up an action by the exact name registered in the
	 * constructor, for example "Scaling" for WDActionEventHandler.SCALING. If a name is changed in
	 * only one place, the lookup no longer finds the registered action.
	 */
	@Override
	public IWDAction wdGetScalingAction() {
		return wdAlterEgo.getAction("Scaling");
	}
	
	@Override
	public IWDAction wdGetHeaderLeftAction() {
		return wdAlterEgo.getAction("HeaderLeft");
	}
	
	@Override
	public IWDAction wdGetHeaderCenterAction() {
		return wdAlterEgo.getAction("HeaderCenter");
	}
	
	@Override
	public IWDAction wdGetHeaderRightAction() {
		return wdAlterEgo.getAction("HeaderRight");
	}
	
	@Override
	public IWDAction wdGetFooterLeftAction() {
		return wdAlterEgo.getAction("FooterLeft");
	}
	
	@Override
	public IWDAction wdGetFooterCenterAction() {
		return wdAlterEgo.getAction("FooterCenter");
	}
	
	@Override
	public IWDAction wdGetFooterRightAction() {
		return wdAlterEgo.getAction("FooterRight");
	}
	
	@Override
	public IWDAction wdGetMarginAction() {
		return wdAlterEgo.getAction("Margin");
	}
	
	/**
	 * Creates an action with null for both the name and the last argument. Unlike the eight named
	 * actions, none of the getters here can reach it.
	 */
	@Override
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	/**
	 * Same as wdCreateAction, but passes the caller's name, which is the string a later getAction
	 * lookup would have to match.
	 */
	@Override
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * View Controller Constructor
	 * 
	 * @param alterEgo the GCIView to delegate to
	 */
	public InternalPrintCompView(final IGCIView alterEgo) {
		// The superclass receives the same view object that is kept in wdAlterEgo.
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// The context node is created before the delegate, so a call to wdGetContext from the
		// PrintCompView constructor already sees a non-null node.
		wdInitContextNode();

		// The delegate is given this controller, so it works through the getters, context and
		// actions defined here.
		delegate = new PrintCompView(this);

		// The eight actions are registered only after the delegate is built, so the PrintCompView
		// constructor runs before any of them exists. These name strings are what the getters and
		// wdCreateUITree pass to getAction, and they must stay identical there.
		wdAlterEgo.createAction("Scaling", WDActionEventHandler.SCALING, "", "");
		wdAlterEgo.createAction("HeaderLeft", WDActionEventHandler.HEADER_LEFT, "", "");
		wdAlterEgo.createAction("HeaderCenter", WDActionEventHandler.HEADER_CENTER, "", "");
		wdAlterEgo.createAction("HeaderRight", WDActionEventHandler.HEADER_RIGHT, "", "");
		wdAlterEgo.createAction("FooterLeft", WDActionEventHandler.FOOTER_LEFT, "", "");
		wdAlterEgo.createAction("FooterCenter", WDActionEventHandler.FOOTER_CENTER, "", "");
		wdAlterEgo.createAction("FooterRight", WDActionEventHandler.FOOTER_RIGHT, "", "");
		wdAlterEgo.createAction("Margin", WDActionEventHandler.MARGIN, "", "");

	}

	/**
	 * Exposes the framework view object as this controller's API.
	 */
	public IWDViewController wdGetAPI(){
		return wdAlterEgo;
	}

	/**
	 * Init and exit are forwarded unchanged; nothing runs here before or after the delegate.
	 */
	public void wdDoInit(){
		delegate.wdDoInit();
	}

	public void wdDoExit(){
		delegate.wdDoExit();
	}

	/**
	 * Dispatches by exact, case-sensitive comparison of the handler name against eight fixed
	 * strings, calls the matching delegate method and returns null. For example, "onActionMargin"
	 * reaches delegate.onActionMargin, while "onactionmargin" or any other unknown name falls
	 * through to the exception.
	 */
	public Object wdInvokeEventHandler(String handlerName,
			IWDCustomEvent event) throws NoSuchMethodException {
		if("onActionScaling".equals(handlerName)) {
			delegate.onActionScaling(event);
			return null;
		}
		if("onActionHeaderLeft".equals(handlerName)) {
			delegate.onActionHeaderLeft(event);
			return null;
		}
		if("onActionHeaderCenter".equals(handlerName)) {
			delegate.onActionHeaderCenter(event);
			return null;
		}
		if("onActionHeaderRight".equals(handlerName)) {
			delegate.onActionHeaderRight(event);
			return null;
		}
		if("onActionFooterLeft".equals(handlerName)) {
			delegate.onActionFooterLeft(event);
			return null;
		}
		if("onActionFooterCenter".equals(handlerName)) {
			delegate.onActionFooterCenter(event);
			return null;
		}
		if("onActionFooterRight".equals(handlerName)) {
			delegate.onActionFooterRight(event);
			return null;
		}
		if("onActionMargin".equals(handlerName)) {
			delegate.onActionMargin(event);
			return null;
		}
		// Reached only when no branch matched. The message names both the handler and the event,
		// and it reads event.getName() to build it.
		throw new NoSuchMethodException(
				"Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * These public handlers are a second route to the same delegate methods that
	 * wdInvokeEventHandler calls, so the behaviour is the same whichever route the framework uses.
	 */
	@Override
	public void onActionScaling(IWDCustomEvent wdEvent) {
		delegate.onActionScaling(wdEvent);
	}

	@Override
	public void onActionHeaderLeft(IWDCustomEvent wdEvent) {
		delegate.onActionHeaderLeft(wdEvent);
	}

	@Override
	public void onActionHeaderCenter(IWDCustomEvent wdEvent) {
		delegate.onActionHeaderCenter(wdEvent);
	}

	@Override
	public void onActionHeaderRight(IWDCustomEvent wdEvent) {
		delegate.onActionHeaderRight(wdEvent);
	}

	@Override
	public void onActionFooterLeft(IWDCustomEvent wdEvent) {
		delegate.onActionFooterLeft(wdEvent);
	}

	@Override
	public void onActionFooterCenter(IWDCustomEvent wdEvent) {
		delegate.onActionFooterCenter(wdEvent);
	}

	@Override
	public void onActionFooterRight(IWDCustomEvent wdEvent) {
		delegate.onActionFooterRight(wdEvent);
	}

	@Override
	public void onActionMargin(IWDCustomEvent wdEvent) {
		delegate.onActionMargin(wdEvent);
	}

	/**
	 * Fetches the public interface registered under "PrintComp" from the component and casts it.
	 * The cast throws ClassCastException if that interface is of another type.
	 */
	@Override
	public IPublicPrintComp wdGetPrintCompController() {
		return (IPublicPrintComp) wdAlterEgo.getComponentGCI().getPublicInterface(
			"PrintComp");
	}
	
	/**
	 * Builds the whole element tree. The IDs passed to createElement are the names that
	 * setLabelFor refers to, so a label and its control must keep matching IDs.
	 */
	public IWDViewElement wdCreateUITree() {
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
		// In a Web Dynpro matrix layout, a child with IWDMatrixHeadData starts a new row and a
		// child with IWDMatrixData continues the current row. The helper methods below use this to
		// place labels and controls side by side.
		IWDMatrixLayout _RootUIElementContainer__Layout = (IWDMatrixLayout)_RootUIElementContainer.createLayout(IWDMatrixLayout.class);
		_RootUIElementContainer__Layout.setStretchedHorizontally(false);
		_RootUIElementContainer__Layout.setStretchedVertically(false);
		// The left container starts the row. The right container carries matrix data and so sits
		// beside it, and the two halves appear as two columns.
		_RootUIElementContainer.addChild(wdCreateUITreeForContainerLeft());
		_RootUIElementContainer.addChild(wdCreateUITreeForContainerRight());
		return _RootUIElementContainer;
	}

	/**
	 * Builds the scaling choices and the margin fields in two columns. Full-width rows span both
	 * columns with colSpan 2, and each unit or margin row is a label in the first column with its
	 * control in the second.
	 */
	private IWDUIElement wdCreateUITreeForContainerLeft() {
		IWDTransparentContainer _containerLeft = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "containerLeft");
		// Head data makes this container start the root's first row.
		IWDMatrixHeadData _containerLeft__LayoutData = (IWDMatrixHeadData)_containerLeft.createLayoutData(IWDMatrixHeadData.class);
		IWDMatrixLayout _containerLeft__Layout = (IWDMatrixLayout)_containerLeft.createLayout(IWDMatrixLayout.class);
		_containerLeft__Layout.setStretchedHorizontally(false);
		_containerLeft__Layout.setStretchedVertically(false);
		// Emphasized caption spanning both columns, so it occupies a row of its own.
		IWDTextView _captionScaling = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "captionScaling");
		_captionScaling.setDesign(WDTextViewDesign.valueOf("emphasized"));
		_captionScaling.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.captionScaling.text"));
		_captionScaling.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.captionScaling.tooltip"));
		IWDMatrixHeadData _captionScaling__LayoutData = (IWDMatrixHeadData)_captionScaling.createLayoutData(IWDMatrixHeadData.class);
		_captionScaling__LayoutData.setColSpan(2);
		_containerLeft.addChild(_captionScaling);
		// The three radio buttons all bind their selected key to PrintSettings.pageLayout, which
		// groups them. Choosing one writes its key ("fithorizontal", "fittopage" or "poster") into
		// that attribute, and the button whose key equals the current value shows as selected.
		// Each button also fires the Scaling action on select.
		IWDRadioButton _rbFitHorizontal = (IWDRadioButton)wdAlterEgo.createElement(IWDRadioButton.class, "rbFitHorizontal");
		_rbFitHorizontal.setActivateAccessKey(true);
		_rbFitHorizontal.setKeyToSelect("fithorizontal");
	    _rbFitHorizontal.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.rbFitHorizontal.text"));
	    _rbFitHorizontal.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.rbFitHorizontal.tooltip"));
	    _rbFitHorizontal.bindSelectedKey("PrintSettings.pageLayout");
		_rbFitHorizontal.setOnSelect(wdAlterEgo.getAction("Scaling"));
		IWDMatrixHeadData _rbFitHorizontal__LayoutData = (IWDMatrixHeadData)_rbFitHorizontal.createLayoutData(IWDMatrixHeadData.class);
		_rbFitHorizontal__LayoutData.setColSpan(2);
		_containerLeft.addChild(_rbFitHorizontal);
		// Repeat-headers option for the fit-horizontal layout. Its checked state is
		// PrintSettings.pageRepeatHeadersFitH, and whether it can be clicked is read from
		// PrintView.pageRepeatHeadersFitHEnabled, so whatever writes that flag controls its
		// availability.
		IWDCheckBox _cbRepeatHeaders = (IWDCheckBox)wdAlterEgo.createElement(IWDCheckBox.class, "cbRepeatHeaders");
		_cbRepeatHeaders.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.cbRepeatHeaders.text"));
		_cbRepeatHeaders.setActivateAccessKey(true);
	    _cbRepeatHeaders.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.cbRepeatHeaders.tooltip"));
	    _cbRepeatHeaders.bindChecked("PrintSettings.pageRepeatHeadersFitH");
	    _cbRepeatHeaders.bindEnabled("PrintView.pageRepeatHeadersFitHEnabled");
		IWDMatrixHeadData _cbRepeatHeaders__LayoutData = (IWDMatrixHeadData)_cbRepeatHeaders.createLayoutData(IWDMatrixHeadData.class);
		_cbRepeatHeaders__LayoutData.setColSpan(2);
		// A medium vertical gutter separates this check box from the rows around it.
		_cbRepeatHeaders__LayoutData.setVGutter(WDLayoutCellSeparator.valueOf("medium"));
		_containerLeft.addChild(_cbRepeatHeaders);
		IWDRadioButton _rbFitToPage = (IWDRadioButton)wdAlterEgo.createElement(IWDRadioButton.class, "rbFitToPage");
		_rbFitToPage.setActivateAccessKey(true);
		_rbFitToPage.setKeyToSelect("fittopage");
	    _rbFitToPage.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.rbFitToPage.text"));
	    _rbFitToPage.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.rbFitToPage.tooltip"));
	    _rbFitToPage.bindSelectedKey("PrintSettings.pageLayout");
		_rbFitToPage.setOnSelect(wdAlterEgo.getAction("Scaling"));
		IWDMatrixHeadData _rbFitToPage__LayoutData = (IWDMatrixHeadData)_rbFitToPage.createLayoutData(IWDMatrixHeadData.class);
		_rbFitToPage__LayoutData.setColSpan(2);
		_containerLeft.addChild(_rbFitToPage);
		IWDRadioButton _rbPoster = (IWDRadioButton)wdAlterEgo.createElement(IWDRadioButton.class, "rbPoster");
		_rbPoster.setActivateAccessKey(true);
		_rbPoster.setKeyToSelect("poster");
	    _rbPoster.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.rbPoster.text"));
	    _rbPoster.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.rbPoster.tooltip"));
	    // Same binding and same Scaling action as the other two radio buttons; only the key
	    // differs.
	    _rbPoster.bindSelectedKey("PrintSettings.pageLayout");
		_rbPoster.setOnSelect(wdAlterEgo.getAction("Scaling"));
		IWDMatrixHeadData _rbPoster__LayoutData = (IWDMatrixHeadData)_rbPoster.createLayoutData(IWDMatrixHeadData.class);
		_rbPoster__LayoutData.setColSpan(2);
		_containerLeft.addChild(_rbPoster);
		// Counterpart of cbRepeatHeaders for the poster layout. It uses pageRepeatHeadersPoster
		// for its checked state and PrintView.pageRepeatHeadersPosterEnabled for its enabled
		// state.
		IWDCheckBox _cbRepeatHeaders2 = (IWDCheckBox)wdAlterEgo.createElement(IWDCheckBox.class, "cbRepeatHeaders2");
		_cbRepeatHeaders2.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.cbRepeatHeaders2.text"));
		_cbRepeatHeaders2.setActivateAccessKey(true);
	    _cbRepeatHeaders2.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.cbRepeatHeaders2.tooltip"));
	    _cbRepeatHeaders2.bindChecked("PrintSettings.pageRepeatHeadersPoster");
	    _cbRepeatHeaders2.bindEnabled("PrintView.pageRepeatHeadersPosterEnabled");
		IWDMatrixHeadData _cbRepeatHeaders2__LayoutData = (IWDMatrixHeadData)_cbRepeatHeaders2.createLayoutData(IWDMatrixHeadData.class);
		_cbRepeatHeaders2__LayoutData.setColSpan(2);
		_cbRepeatHeaders2__LayoutData.setVGutter(WDLayoutCellSeparator.valueOf("medium"));
		_containerLeft.addChild(_cbRepeatHeaders2);
		// Invisible spacer, 1ex high with no rule line, spanning both columns between the scaling
		// options and the unit and margin rows.
		IWDHorizontalGutter _HorizontalGutter1 = (IWDHorizontalGutter)wdAlterEgo.createElement(IWDHorizontalGutter.class, "HorizontalGutter1");
		_HorizontalGutter1.setRuleType(WDHorizontalGutterRuleType.valueOf("none"));
		IWDMatrixHeadData _HorizontalGutter1__LayoutData = (IWDMatrixHeadData)_HorizontalGutter1.createLayoutData(IWDMatrixHeadData.class);
		_HorizontalGutter1__LayoutData.setColSpan(2);
		_HorizontalGutter1__LayoutData.setHeight("1ex");
		_containerLeft.addChild(_HorizontalGutter1);
		// Starts the unit row. The label points at DropDownUnit by its element ID, and that string
		// must match the ID used for the drop-down below.
		IWDLabel _labelUnit = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "labelUnit");
		_labelUnit.setDesign(WDLabelDesign.valueOf("emphasized"));
		_labelUnit.setLabelFor("DropDownUnit");
	    _labelUnit.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.labelUnit.text"));
	     _labelUnit.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.labelUnit.tooltip"));
		IWDMatrixHeadData _labelUnit__LayoutData = (IWDMatrixHeadData)_labelUnit.createLayoutData(IWDMatrixHeadData.class);
		_containerLeft.addChild(_labelUnit);
		// A DropDownByKey takes its entries from the value set of its bound attribute, here
		// PrintSettings.marginsUnit. This class does not fill that value set, and no select action
		// is set on this drop-down.
		IWDDropDownByKey _DropDownUnit = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class, "DropDownUnit");
		_DropDownUnit.setActivateAccessKey(true);
		_DropDownUnit.setWidth("8ex");
	     _DropDownUnit.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.DropDownUnit.tooltip"));
	    _DropDownUnit.bindSelectedKey("PrintSettings.marginsUnit");
	     IWDMatrixData _DropDownUnit__LayoutData = (IWDMatrixData)_DropDownUnit.createLayoutData(IWDMatrixData.class);
		_containerLeft.addChild(_DropDownUnit);
		IWDLabel _LabelTop = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "LabelTop");
		_LabelTop.setLabelFor("InputTop");
	    _LabelTop.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.LabelTop.text"));
	     _LabelTop.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.LabelTop.tooltip"));
		IWDMatrixHeadData _LabelTop__LayoutData = (IWDMatrixHeadData)_LabelTop.createLayoutData(IWDMatrixHeadData.class);
		_containerLeft.addChild(_LabelTop);
		// Each margin field follows a head-data label, so every margin gets its own two-column
		// row. The field has length 10, is 10ex wide and holds the matching PrintSettings margin
		// attribute.
		IWDInputField _InputTop = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "InputTop");
		_InputTop.setActivateAccessKey(true);
		_InputTop.setLength(10);
		_InputTop.setWidth("10ex");
	     _InputTop.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.InputTop.tooltip"));
	    _InputTop.bindValue("PrintSettings.marginTop");
		// Pressing Enter in this field fires the Margin action, as it also does in the bottom and
		// left fields.
		_InputTop.setOnEnter(wdAlterEgo.getAction("Margin"));
	     IWDMatrixData _InputTop__LayoutData = (IWDMatrixData)_InputTop.createLayoutData(IWDMatrixData.class);
		_containerLeft.addChild(_InputTop);
		IWDLabel _LabelBottom = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "LabelBottom");
		_LabelBottom.setLabelFor("InputBottom");
	    _LabelBottom.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.LabelBottom.text"));
	     _LabelBottom.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.LabelBottom.tooltip"));
		IWDMatrixHeadData _LabelBottom__LayoutData = (IWDMatrixHeadData)_LabelBottom.createLayoutData(IWDMatrixHeadData.class);
		_containerLeft.addChild(_LabelBottom);
		IWDInputField _InputBottom = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "InputBottom");
		_InputBottom.setActivateAccessKey(true);
		_InputBottom.setLength(10);
		_InputBottom.setWidth("10ex");
	     _InputBottom.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.InputBottom.tooltip"));
	    _InputBottom.bindValue("PrintSettings.marginBottom");
		_InputBottom.setOnEnter(wdAlterEgo.getAction("Margin"));
	     IWDMatrixData _InputBottom__LayoutData = (IWDMatrixData)_InputBottom.createLayoutData(IWDMatrixData.class);
		_containerLeft.addChild(_InputBottom);
		IWDLabel _LabelLeft = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "LabelLeft");
		_LabelLeft.setLabelFor("InputLeft");
	    _LabelLeft.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.LabelLeft.text"));
	     _LabelLeft.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.LabelLeft.tooltip"));
		IWDMatrixHeadData _LabelLeft__LayoutData = (IWDMatrixHeadData)_LabelLeft.createLayoutData(IWDMatrixHeadData.class);
		_containerLeft.addChild(_LabelLeft);
		IWDInputField _InputLeft = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "InputLeft");
		_InputLeft.setActivateAccessKey(true);
		_InputLeft.setLength(10);
		_InputLeft.setWidth("10ex");
	     _InputLeft.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.InputLeft.tooltip"));
	    _InputLeft.bindValue("PrintSettings.marginLeft");
		_InputLeft.setOnEnter(wdAlterEgo.getAction("Margin"));
	     IWDMatrixData _InputLeft__LayoutData = (IWDMatrixData)_InputLeft.createLayoutData(IWDMatrixData.class);
		_containerLeft.addChild(_InputLeft);
		IWDLabel _LabelRight = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "LabelRight");
		_LabelRight.setLabelFor("InputRight");
	    _LabelRight.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.LabelRight.text"));
	     _LabelRight.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.LabelRight.tooltip"));
		IWDMatrixHeadData _LabelRight__LayoutData = (IWDMatrixHeadData)_LabelRight.createLayoutData(IWDMatrixHeadData.class);
		_containerLeft.addChild(_LabelRight);
		IWDInputField _InputRight = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "InputRight");
		_InputRight.setActivateAccessKey(true);
		_InputRight.setLength(10);
		_InputRight.setWidth("10ex");
	     _InputRight.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerLeft.InputRight.tooltip"));
	    _InputRight.bindValue("PrintSettings.marginRight");
	     IWDMatrixData _InputRight__LayoutData = (IWDMatrixData)_InputRight.createLayoutData(IWDMatrixData.class);
		_containerLeft.addChild(_InputRight);
		return _containerLeft;
	}

	/**
	 * Stacks three rows: the page settings, a 1ex spacer and the header and footer settings. Each
	 * child carries head data, so each one starts its own row.
	 */
	private IWDUIElement wdCreateUITreeForContainerRight() {
		IWDTransparentContainer _containerRight = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "containerRight");
		// Matrix data keeps this container in the same row as containerLeft, with a large vertical
		// gutter separating the two halves.
		IWDMatrixData _containerRight__LayoutData = (IWDMatrixData)_containerRight.createLayoutData(IWDMatrixData.class);
		_containerRight__LayoutData.setVGutter(WDLayoutCellSeparator.valueOf("large"));
		IWDMatrixLayout _containerRight__Layout = (IWDMatrixLayout)_containerRight.createLayout(IWDMatrixLayout.class);
		_containerRight__Layout.setStretchedHorizontally(false);
		_containerRight__Layout.setStretchedVertically(false);
		_containerRight.addChild(wdCreateUITreeForContainerPage());
		IWDHorizontalGutter _horizontalGutter2 = (IWDHorizontalGutter)wdAlterEgo.createElement(IWDHorizontalGutter.class, "horizontalGutter2");
		_horizontalGutter2.setRuleType(WDHorizontalGutterRuleType.valueOf("none"));
		IWDMatrixHeadData _horizontalGutter2__LayoutData = (IWDMatrixHeadData)_horizontalGutter2.createLayoutData(IWDMatrixHeadData.class);
		_horizontalGutter2__LayoutData.setHeight("1ex");
		_containerRight.addChild(_horizontalGutter2);
		_containerRight.addChild(wdCreateUITreeForContainerHeadersFooters());
		return _containerRight;
	}

	/**
	 * Builds the page section as three rows: a caption, then paper size and then orientation. The
	 * last two rows each hold a label followed by a drop-down bound to PrintSettings.pageSize or
	 * PrintSettings.orientation.
	 */
	private IWDUIElement wdCreateUITreeForContainerPage() {
		IWDTransparentContainer _containerPage = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "containerPage");
		IWDMatrixHeadData _containerPage__LayoutData = (IWDMatrixHeadData)_containerPage.createLayoutData(IWDMatrixHeadData.class);
		IWDMatrixLayout _containerPage__Layout = (IWDMatrixLayout)_containerPage.createLayout(IWDMatrixLayout.class);
		_containerPage__Layout.setStretchedHorizontally(false);
		_containerPage__Layout.setStretchedVertically(false);
		IWDTextView _captionPage = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "captionPage");
		_captionPage.setDesign(WDTextViewDesign.valueOf("emphasized"));
	    _captionPage.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerPage.captionPage.text"));
	     IWDMatrixHeadData _captionPage__LayoutData = (IWDMatrixHeadData)_captionPage.createLayoutData(IWDMatrixHeadData.class);
		_containerPage.addChild(_captionPage);
		IWDLabel _labelPaper = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "labelPaper");
		_labelPaper.setLabelFor("dropDownPaper");
	    _labelPaper.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerPage.labelPaper.text"));
	    _labelPaper.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerPage.labelPaper.tooltip"));
		IWDMatrixHeadData _labelPaper__LayoutData = (IWDMatrixHeadData)_labelPaper.createLayoutData(IWDMatrixHeadData.class);
		_containerPage.addChild(_labelPaper);
		IWDDropDownByKey _dropDownPaper = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class, "dropDownPaper");
		_dropDownPaper.setActivateAccessKey(true);
	    _dropDownPaper.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerPage.dropDownPaper.tooltip"));
	    // Paper size is bound without a select action. As with the unit drop-down, its entries
	    // come from the bound attribute's value set.
	    _dropDownPaper.bindSelectedKey("PrintSettings.pageSize");
	     IWDMatrixData _dropDownPaper__LayoutData = (IWDMatrixData)_dropDownPaper.createLayoutData(IWDMatrixData.class);
		_containerPage.addChild(_dropDownPaper);
		IWDLabel _labelOrientation = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "labelOrientation");
		_labelOrientation.setLabelFor("dropdownOrientation");
	    _labelOrientation.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerPage.labelOrientation.text"));
	     _labelOrientation.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerPage.labelOrientation.tooltip"));
		IWDMatrixHeadData _labelOrientation__LayoutData = (IWDMatrixHeadData)_labelOrientation.createLayoutData(IWDMatrixHeadData.class);
		_containerPage.addChild(_labelOrientation);
		IWDDropDownByKey _dropdownOrientation = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class, "dropdownOrientation");
		_dropdownOrientation.setActivateAccessKey(true);
	     _dropdownOrientation.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerPage.dropdownOrientation.tooltip"));
	    // Orientation is also bound without a select action, so picking a value only updates the
	    // context attribute.
	    _dropdownOrientation.bindSelectedKey("PrintSettings.orientation");
	     IWDMatrixData _dropdownOrientation__LayoutData = (IWDMatrixData)_dropdownOrientation.createLayoutData(IWDMatrixData.class);
		_containerPage.addChild(_dropdownOrientation);
		return _containerPage;
	}

	/**
	 * Builds the header and footer section. Each of the six positions is one row of three cells: a
	 * label, a drop-down and a free-text input. The drop-down writes its selection to the position
	 * attribute and fires that position's action; the input holds the matching Freetext attribute,
	 * and its enabled state comes from the matching PrintView flag.
	 */
	private IWDUIElement wdCreateUITreeForContainerHeadersFooters() {
		IWDTransparentContainer _containerHeadersFooters = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "containerHeadersFooters");
		IWDMatrixHeadData _containerHeadersFooters__LayoutData = (IWDMatrixHeadData)_containerHeadersFooters.createLayoutData(IWDMatrixHeadData.class);
		IWDMatrixLayout _containerHeadersFooters__Layout = (IWDMatrixLayout)_containerHeadersFooters.createLayout(IWDMatrixLayout.class);
		_containerHeadersFooters__Layout.setStretchedHorizontally(false);
		_containerHeadersFooters__Layout.setStretchedVertically(false);
		IWDTextView _captionHeaders = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "captionHeaders");
		_captionHeaders.setDesign(WDTextViewDesign.valueOf("emphasized"));
	    _captionHeaders.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.captionHeaders.text"));
	    _captionHeaders.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.captionHeaders.tooltip"));
	     // This caption uses matrix data, but as the first child it still opens the first row.
	     IWDMatrixData _captionHeaders__LayoutData = (IWDMatrixData)_captionHeaders.createLayoutData(IWDMatrixData.class);
		_containerHeadersFooters.addChild(_captionHeaders);
		IWDLabel _labelHeaderLeft = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "labelHeaderLeft");
		_labelHeaderLeft.setLabelFor("dropDownHeaderLeft");
	    _labelHeaderLeft.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.labelHeaderLeft.text"));
	    _labelHeaderLeft.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.labelHeaderLeft.tooltip"));
		IWDMatrixHeadData _labelHeaderLeft__LayoutData = (IWDMatrixHeadData)_labelHeaderLeft.createLayoutData(IWDMatrixHeadData.class);
		_containerHeadersFooters.addChild(_labelHeaderLeft);
		IWDDropDownByKey _dropDownHeaderLeft = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class, "dropDownHeaderLeft");
		_dropDownHeaderLeft.setActivateAccessKey(true);
	    _dropDownHeaderLeft.setTooltip("");
	    _dropDownHeaderLeft.bindSelectedKey("PrintSettings.headerLeft");
		// Selecting in this drop-down fires HeaderLeft, looked up by the name registered in the
		// constructor. The other five drop-downs fire HeaderCenter, HeaderRight, FooterLeft,
		// FooterCenter and FooterRight in the same way.
		_dropDownHeaderLeft.setOnSelect(wdAlterEgo.getAction("HeaderLeft"));
	     IWDMatrixData _dropDownHeaderLeft__LayoutData = (IWDMatrixData)_dropDownHeaderLeft.createLayoutData(IWDMatrixData.class);
		_containerHeadersFooters.addChild(_dropDownHeaderLeft);
		// The free-text input has no action. Its text is kept in headerLeftFreetext, and whether
		// it is enabled follows PrintView.headerLeftEnabled.
		IWDInputField _inputHeaderLeft = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "inputHeaderLeft");
	    _inputHeaderLeft.bindEnabled("PrintView.headerLeftEnabled");
	    _inputHeaderLeft.bindValue("PrintSettings.headerLeftFreetext");
	     IWDMatrixData _inputHeaderLeft__LayoutData = (IWDMatrixData)_inputHeaderLeft.createLayoutData(IWDMatrixData.class);
		_containerHeadersFooters.addChild(_inputHeaderLeft);
		IWDLabel _labelHeaderCenter = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "labelHeaderCenter");
		_labelHeaderCenter.setLabelFor("dropDownHeaderCenter");
	    _labelHeaderCenter.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.labelHeaderCenter.text"));
	    _labelHeaderCenter.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.labelHeaderCenter.tooltip"));
		IWDMatrixHeadData _labelHeaderCenter__LayoutData = (IWDMatrixHeadData)_labelHeaderCenter.createLayoutData(IWDMatrixHeadData.class);
		_containerHeadersFooters.addChild(_labelHeaderCenter);
		IWDDropDownByKey _dropDownHeaderCenter = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class, "dropDownHeaderCenter");
		_dropDownHeaderCenter.setActivateAccessKey(true);
	    _dropDownHeaderCenter.bindSelectedKey("PrintSettings.headerCenter");
		_dropDownHeaderCenter.setOnSelect(wdAlterEgo.getAction("HeaderCenter"));
	     IWDMatrixData _dropDownHeaderCenter__LayoutData = (IWDMatrixData)_dropDownHeaderCenter.createLayoutData(IWDMatrixData.class);
		_containerHeadersFooters.addChild(_dropDownHeaderCenter);
		IWDInputField _inputHeaderCenter = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "inputHeaderCenter");
	    _inputHeaderCenter.bindEnabled("PrintView.headerCenterEnabled");
	     _inputHeaderCenter.bindValue("PrintSettings.headerCenterFreetext");
	    IWDMatrixData _inputHeaderCenter__LayoutData = (IWDMatrixData)_inputHeaderCenter.createLayoutData(IWDMatrixData.class);
		_containerHeadersFooters.addChild(_inputHeaderCenter);
		IWDLabel _labelHeaderRight = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "labelHeaderRight");
		_labelHeaderRight.setLabelFor("dropDownHeaderRight");
	    _labelHeaderRight.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.labelHeaderRight.text"));
	     _labelHeaderRight.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.labelHeaderRight.tooltip"));
		IWDMatrixHeadData _labelHeaderRight__LayoutData = (IWDMatrixHeadData)_labelHeaderRight.createLayoutData(IWDMatrixHeadData.class);
		_containerHeadersFooters.addChild(_labelHeaderRight);
		IWDDropDownByKey _dropDownHeaderRight = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class, "dropDownHeaderRight");
		_dropDownHeaderRight.setActivateAccessKey(true);
		_dropDownHeaderRight.bindSelectedKey("PrintSettings.headerRight");
	     _dropDownHeaderRight.setOnSelect(wdAlterEgo.getAction("HeaderRight"));
	     IWDMatrixData _dropDownHeaderRight__LayoutData = (IWDMatrixData)_dropDownHeaderRight.createLayoutData(IWDMatrixData.class);
		_containerHeadersFooters.addChild(_dropDownHeaderRight);
		IWDInputField _inputHeaderRight = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "inputHeaderRight");
	    _inputHeaderRight.bindEnabled("PrintView.headerRightEnabled");
	   	_inputHeaderRight.bindValue("PrintSettings.headerRightFreetext");
	     IWDMatrixData _inputHeaderRight__LayoutData = (IWDMatrixData)_inputHeaderRight.createLayoutData(IWDMatrixData.class);
		_containerHeadersFooters.addChild(_inputHeaderRight);
		// A 1ex spacer with no rule separates the header rows from the footer caption.
		IWDHorizontalGutter _horizontalGutter3 = (IWDHorizontalGutter)wdAlterEgo.createElement(IWDHorizontalGutter.class, "horizontalGutter3");
		_horizontalGutter3.setRuleType(WDHorizontalGutterRuleType.valueOf("none"));
		IWDMatrixHeadData _horizontalGutter3__LayoutData = (IWDMatrixHeadData)_horizontalGutter3.createLayoutData(IWDMatrixHeadData.class);
		_horizontalGutter3__LayoutData.setHeight("1ex");
		_containerHeadersFooters.addChild(_horizontalGutter3);
		// The footer caption uses head data, so it starts a new row after the spacer.
		IWDTextView _captionFooters = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "captionFooters");
		_captionFooters.setDesign(WDTextViewDesign.valueOf("emphasized"));
	    _captionFooters.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.captionFooters.text"));
	    _captionFooters.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.captionFooters.tooltip"));
	     IWDMatrixHeadData _captionFooters__LayoutData = (IWDMatrixHeadData)_captionFooters.createLayoutData(IWDMatrixHeadData.class);
		_containerHeadersFooters.addChild(_captionFooters);
		IWDLabel _labelFooterLeft = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "labelFooterLeft");
		_labelFooterLeft.setLabelFor("dropDownFooterLeft");
	    _labelFooterLeft.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.labelFooterLeft.text"));
	    _labelFooterLeft.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.labelFooterLeft.tooltip"));
		IWDMatrixHeadData _labelFooterLeft__LayoutData = (IWDMatrixHeadData)_labelFooterLeft.createLayoutData(IWDMatrixHeadData.class);
		_containerHeadersFooters.addChild(_labelFooterLeft);
		IWDDropDownByKey _dropDownFooterLeft = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class, "dropDownFooterLeft");
		_dropDownFooterLeft.setActivateAccessKey(true);
	    _dropDownFooterLeft.bindSelectedKey("PrintSettings.footerLeft");
		_dropDownFooterLeft.setOnSelect(wdAlterEgo.getAction("FooterLeft"));
	     IWDMatrixData _dropDownFooterLeft__LayoutData = (IWDMatrixData)_dropDownFooterLeft.createLayoutData(IWDMatrixData.class);
		_containerHeadersFooters.addChild(_dropDownFooterLeft);
		IWDInputField _inputFooterLeft = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "inputFooterLeft");
	    _inputFooterLeft.bindEnabled("PrintView.footerLeftEnabled");
	   	_inputFooterLeft.bindValue("PrintSettings.footerLeftFreetext");
	    IWDMatrixData _inputFooterLeft__LayoutData = (IWDMatrixData)_inputFooterLeft.createLayoutData(IWDMatrixData.class);
		_containerHeadersFooters.addChild(_inputFooterLeft);
		IWDLabel _labelFooterCenter = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "labelFooterCenter");
		_labelFooterCenter.setLabelFor("dropDownFooterCenter");
	    _labelFooterCenter.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.labelFooterCenter.text"));
	    _labelFooterCenter.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.labelFooterCenter.tooltip"));
		IWDMatrixHeadData _labelFooterCenter__LayoutData = (IWDMatrixHeadData)_labelFooterCenter.createLayoutData(IWDMatrixHeadData.class);
		_containerHeadersFooters.addChild(_labelFooterCenter);
		IWDDropDownByKey _dropDownFooterCenter = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class, "dropDownFooterCenter");
		_dropDownFooterCenter.setActivateAccessKey(true);
	    _dropDownFooterCenter.bindSelectedKey("PrintSettings.footerCenter");
		_dropDownFooterCenter.setOnSelect(wdAlterEgo.getAction("FooterCenter"));
	     IWDMatrixData _dropDownFooterCenter__LayoutData = (IWDMatrixData)_dropDownFooterCenter.createLayoutData(IWDMatrixData.class);
		_containerHeadersFooters.addChild(_dropDownFooterCenter);
		IWDInputField _inputFooterCenter = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "inputFooterCenter");
	    _inputFooterCenter.bindEnabled("PrintView.footerCenterEnabled");
	   	_inputFooterCenter.bindValue("PrintSettings.footerCenterFreetext");
	    IWDMatrixData _inputFooterCenter__LayoutData = (IWDMatrixData)_inputFooterCenter.createLayoutData(IWDMatrixData.class);
		_containerHeadersFooters.addChild(_inputFooterCenter);
		IWDLabel _labelFooterRight = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "labelFooterRight");
		_labelFooterRight.setLabelFor("dropDownFooterRight");
	    _labelFooterRight.setText(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.labelFooterRight.text"));
	    _labelFooterRight.setTooltip(wdAlterEgo.getLocalizedText("view.PrintCompView.containerRight.containerHeadersFooters.labelFooterRight.tooltip"));
		IWDMatrixHeadData _labelFooterRight__LayoutData = (IWDMatrixHeadData)_labelFooterRight.createLayoutData(IWDMatrixHeadData.class);
		_containerHeadersFooters.addChild(_labelFooterRight);
		IWDDropDownByKey _dropDownFooterRight = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class, "dropDownFooterRight");
		_dropDownFooterRight.setActivateAccessKey(true);
	    _dropDownFooterRight.bindSelectedKey("PrintSettings.footerRight");
		_dropDownFooterRight.setOnSelect(wdAlterEgo.getAction("FooterRight"));
	     IWDMatrixData _dropDownFooterRight__LayoutData = (IWDMatrixData)_dropDownFooterRight.createLayoutData(IWDMatrixData.class);
		_containerHeadersFooters.addChild(_dropDownFooterRight);
		// Last free-text input; the pattern here matches the other five positions, with
		// footerRightEnabled controlling whether it can be edited.
		IWDInputField _inputFooterRight = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "inputFooterRight");
	    _inputFooterRight.bindEnabled("PrintView.footerRightEnabled");
	   	_inputFooterRight.bindValue("PrintSettings.footerRightFreetext");
	    IWDMatrixData _inputFooterRight__LayoutData = (IWDMatrixData)_inputFooterRight.createLayoutData(IWDMatrixData.class);
		_containerHeadersFooters.addChild(_inputFooterRight);
		return _containerHeadersFooters;
	}

	/**
	 * Passes this controller, its context, the view and the first-time flag to the delegate. Any
	 * change to the view after construction therefore happens in PrintCompView, not here.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {		
		delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	/**
	 * Declared final, so subclasses cannot change the forwarding. The manager arrives as Object
	 * and is cast to IWDContextMenuManager, which throws ClassCastException for any other type.
	 */
	public final void wdOnContextMenu(Object contextMenuManager,
			IWDContextMenuEvent event) {
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager,event);
	}

	/**
	 * Forwards the before-action validation hook to the delegate unchanged.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}

}
