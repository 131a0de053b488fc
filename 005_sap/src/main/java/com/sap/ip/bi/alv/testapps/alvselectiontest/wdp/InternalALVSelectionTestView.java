/*
 * Connects a generic view controller to the hand-written ALVSelectionTestView delegate. The
 * constructor builds the root context node, creates the delegate, and then registers the "Add" and
 * "Delete" actions on the wdAlterEgo view. Lifecycle calls (init, exit, modify, before-action,
 * context menu) and named event handlers are passed through to the delegate. wdCreateUITree builds
 * one row, left to right: a 45% container holding view container ALVView1, an 8% column holding
 * the Add and Delete buttons, and a 45% container holding ALVView2. The buttons find their actions
 * by name through getAction, so they bind only to actions the constructor already registered.
 */
package com.sap.ip.bi.alv.testapps.alvselectiontest.wdp;

import com.sap.ip.bi.alv.testapps.alvselectiontest.ALVSelectionTestView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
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
 * Both a Web Dynpro view controller, through GCIViewController, and the generated private view
 * interface, which it serves by forwarding to the delegate.
 */
public class InternalALVSelectionTestView extends GCIViewController implements IPrivateALVSelectionTestView, IGCIViewDelegate {

	private static final long serialVersionUID = -5736796829355129331L;
	private final IGCIView wdAlterEgo;
	private final ALVSelectionTestView delegate;
	
	/**
	 * Set in the instance initializer below, which runs after super(alterEgo) returns and before
	 * the rest of the constructor, so wdInitContextNode already sees a non-null value.
	 */
	IGCINodeInfo infoContext;
	{
		 // A value node named "Context" with cardinality ONE..ONE and no attributes or child
		 // nodes, because both arrays are null.
		 infoContext = GCIContext.createValueNode("Context", true,
	      CMICardinality.ONE, CMICardinality.ONE, true, (String) null, (IGCIAttributeInfo[])
	      null, (IGCINodeInfo[]) null);


	}
	
	
	/**
	 * Wraps infoContext in the typed root node with a null parent; until this runs, wdGetRootNode
	 * and wdGetContext return null.
	 */
	private void wdInitContextNode() {
	     contextNode = new IPrivateALVSelectionTestView.IContextNode(
	      this,
	      infoContext,
	      (Node) null);
	}
	
	 /**
	  * Returns the same object as wdGetContext, typed as the plain IWDNode.
	  */
	 public IWDNode wdGetRootNode() {
		    return contextNode;
		  }


	private IPrivateALVSelectionTestView.IContextNode contextNode;

	  public IPrivateALVSelectionTestView.IContextNode wdGetContext() {
	    return this.contextNode;
	  }

	/**
	 * Looks up by name the action the constructor registered with WDActionEventHandler.ADD.
	 */
	public IWDAction wdGetAddAction() {
		return wdAlterEgo.getAction("Add");
	}

	public IWDAction wdGetDeleteAction() {
		return wdAlterEgo.getAction("Delete");
	}

	/**
	 * Passes a null name, unlike wdCreateNamedAction, which forwards the caller's name.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalALVSelectionTestView(IGCIView alterEgo) {
		super(alterEgo);

		this.wdAlterEgo = alterEgo;
		// The context node is built before the delegate, so the delegate sees a non-null context
		// from the moment it is created.
		wdInitContextNode();
		this.delegate = new ALVSelectionTestView(this);
		// Registered with empty text; the visible button labels come from localized texts in
		// wdCreateUITreeForButtons.
		wdAlterEgo.createAction("Add", WDActionEventHandler.ADD, "", "");
		wdAlterEgo.createAction("Delete", WDActionEventHandler.DELETE, "", "");
	}
	
	public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
	}

	public void wdDoInit(){
		this.delegate.wdDoInit();
	}

	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	/**
	 * Maps a handler name to a delegate call, for example "onActionAdd" to
	 * delegate.onActionAdd(event), and returns null for both known names. Any other name throws
	 * NoSuchMethodException naming the handler and the event.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		if ("onActionAdd".equals(handlerName)) {
			this.delegate.onActionAdd(event);
			return null;
		}
		else if ("onActionDelete".equals(handlerName)) {
			this.delegate.onActionDelete(event);
			return null;
		}
		else {
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
		}
	}

	public void onActionAdd(IWDCustomEvent wdEvent) {
		this.delegate.onActionAdd(wdEvent);
	}
	public void onActionDelete(IWDCustomEvent wdEvent) {
		this.delegate.onActionDelete(wdEvent);
	}

	/**
	 * Fetches the component's public interface registered as "ALVSelectionTest" and casts it, so a
	 * differently typed interface fails with ClassCastException.
	 */
	public IPublicALVSelectionTest wdGetALVSelectionTestController() {
		return (IPublicALVSelectionTest)this.wdAlterEgo.getComponentGCI().getPublicInterface("ALVSelectionTest");
	}

	/**
	 * The root flow layout has wrapping off, so the three children stay on one line; their widths
	 * add up to 45% + 8% + 45% = 98% of the full-width root.
	 */
	public IWDViewElement wdCreateUITree() {
    IWDTransparentContainer _RootElement = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement");
    _RootElement.setWidth("100%");
    IWDFlowLayout _RootElement__Layout = (IWDFlowLayout)_RootElement.createLayout(IWDFlowLayout.class);
    _RootElement__Layout.setWrapping(false);
    _RootElement.addChild(wdCreateUITreeForTransparentContainer1());
    _RootElement.addChild(wdCreateUITreeForButtons());
    _RootElement.addChild(wdCreateUITreeForTransparentContainer());
    return _RootElement;
  }

  /**
   * The ALVView1 view container is added with default flow layout data and nothing else is set on
   * it here.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer1() {
    IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer1");
    _TransparentContainer1.setWidth("45%");
    IWDFlowData _TransparentContainer1__LayoutData = (IWDFlowData)_TransparentContainer1.createLayoutData(IWDFlowData.class);
    IWDFlowLayout _TransparentContainer1__Layout = (IWDFlowLayout)_TransparentContainer1.createLayout(IWDFlowLayout.class);
    _TransparentContainer1__Layout.setWrapping(false);
    IWDViewContainerUIElement _ALVView1 = (IWDViewContainerUIElement)this.wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ALVView1");
    IWDFlowData _ALVView1__LayoutData = (IWDFlowData)_ALVView1.createLayoutData(IWDFlowData.class);
    _TransparentContainer1.addChild(_ALVView1);
    return _TransparentContainer1;
  }

  /**
   * The matrix layout is not stretched horizontally. Each button gets IWDMatrixHeadData, which
   * starts a new matrix row, so Delete sits below Add.
   */
  private IWDUIElement wdCreateUITreeForButtons() {
    IWDTransparentContainer _Buttons = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "Buttons");
    _Buttons.setWidth("8%");
    IWDFlowData _Buttons__LayoutData = (IWDFlowData)_Buttons.createLayoutData(IWDFlowData.class);
    IWDMatrixLayout _Buttons__Layout = (IWDMatrixLayout)_Buttons.createLayout(IWDMatrixLayout.class);
    _Buttons__Layout.setStretchedHorizontally(false);
    IWDButton _Add = (IWDButton)this.wdAlterEgo.createElement(IWDButton.class, "Add");
    // The label is read from the localized text key rather than from the empty text given when the
    // action was created.
    _Add.setText( this.wdAlterEgo.getLocalizedText("view.ALVSelectionTestView.Buttons.Add.text"));
    _Add.setOnAction( this.wdAlterEgo.getAction("Add"));
    IWDMatrixHeadData _Add__LayoutData = (IWDMatrixHeadData)_Add.createLayoutData(IWDMatrixHeadData.class);
    _Buttons.addChild(_Add);
    IWDButton _Delete = (IWDButton)this.wdAlterEgo.createElement(IWDButton.class, "Delete");
    _Delete.setText( this.wdAlterEgo.getLocalizedText("view.ALVSelectionTestView.Buttons.Delete.text"));
    _Delete.setOnAction( this.wdAlterEgo.getAction("Delete"));
    IWDMatrixHeadData _Delete__LayoutData = (IWDMatrixHeadData)_Delete.createLayoutData(IWDMatrixHeadData.class);
    _Buttons.addChild(_Delete);
    return _Buttons;
  }

  /**
   * Mirrors wdCreateUITreeForTransparentContainer1 with the second view container, ALVView2.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer() {
    IWDTransparentContainer _TransparentContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer");
    _TransparentContainer.setWidth("45%");
    IWDFlowData _TransparentContainer__LayoutData = (IWDFlowData)_TransparentContainer.createLayoutData(IWDFlowData.class);
    IWDFlowLayout _TransparentContainer__Layout = (IWDFlowLayout)_TransparentContainer.createLayout(IWDFlowLayout.class);
    _TransparentContainer__Layout.setWrapping(false);
    IWDViewContainerUIElement _ALVView2 = (IWDViewContainerUIElement)this.wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ALVView2");
    IWDFlowData _ALVView2__LayoutData = (IWDFlowData)_ALVView2.createLayoutData(IWDFlowData.class);
    _TransparentContainer.addChild(_ALVView2);
    return _TransparentContainer;
  }

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Unlike the other forwards, also hands the delegate this controller and its context node.
		delegate.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
	}

	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		// The untyped manager is cast to IWDContextMenuManager, so passing any other type throws
		// ClassCastException.
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}
}
