/*
 * Adapts a Web Dynpro view controller to a delegate that holds the view's behaviour, while
 * building the view's element tree itself. The constructor keeps the framework view handle,
 * creates a one-element root context, constructs the delegate and then registers the Back action.
 * The UI tree binds a Back button to that action, named dispatch routes onActionBack to the
 * delegate, and the delegate can leave the view through wdFirePlugBackToSelection. Accessors give
 * the delegate the embedded ALV component usage, its interface controller and the component's
 * public controller.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTestView;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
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

import java.util.Collections;
import java.util.Map;

public class InternalCctsALVTestView extends GCIViewController implements IPrivateCctsALVTestView, IGCIViewDelegate  
{
	private static final long serialVersionUID = 78070401036101760L;

	private final IGCIView wdAlterEgo;
	private final CctsALVTestView delegate;
	/**
	 * Root node metadata: a value node named Context with one-to-one cardinality; being a field
	 * initializer, it is assigned before the constructor calls wdInitContextNode.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
	private IPrivateCctsALVTestView.IContextNode contextNode;
	private void wdInitContextNode()
	{
		this.contextNode = new IPrivateCctsALVTestView.IContextNode(this, this.infoContext, (Node) null);
	}
	public IWDNode wdGetRootNode()
	{
		return this.contextNode;
	}

	public IPrivateCctsALVTestView.IContextNode wdGetContext()
	{
		return this.contextNode;
	}

	public IWDAction wdGetBackAction() {
		return this.wdAlterEgo.getAction("Back");	
	}

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler,
			String text) {
				return this.wdAlterEgo.createAction(null, eventHandler, text, null);				
	}


	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler,
			String name, String text) {
				return this.wdAlterEgo.createAction(name, eventHandler, text, null);				
	}

	public InternalCctsALVTestView(IGCIView alterEgo)
	{
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		this.wdInitContextNode();
		delegate = new CctsALVTestView(this) ;
		// Registers the action under the name Back with empty text; wdGetBackAction and the Back
		// button in wdCreateUITree both look it up by that exact name. It is created after the
		// delegate, so it exists once construction finishes.
		this.wdAlterEgo.createAction("Back", IPrivateCctsALVTestView.WDActionEventHandler.BACK, "", "");
		
	}
	public IWDViewController wdGetAPI()
	{
		return (IWDViewController)this.wdAlterEgo;
	}
    public void wdDoInit() 
	{
		delegate.wdDoInit();
	}

    public void wdDoExit() 
	{
		delegate.wdDoExit();
	}
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
	{
		if ("onActionBack".equals(handlerName)) {
			delegate.onActionBack(event);
			return null;
		}
		throw new NoSuchMethodException("Eventhandler "+handlerName+ " not found for event " + event.getName());
	}
	
    public void onActionBack(IWDCustomEvent wdEvent) 
	{
     	delegate.onActionBack(wdEvent);
	}

	public IExternalALVInterface wdGetALVInterface()
	{
		// Finds the component usage named ALV, as wdGetALVComponentUsage does, and casts its
		// interface controller; a controller of another type gives a ClassCastException.
		return ((IExternalALVInterface) wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController());
	}
	public IWDComponentUsage wdGetALVComponentUsage()
	{
		return this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
	}
	public IPublicCctsALVTest wdGetCctsALVTestController() {
		return (IPublicCctsALVTest)wdAlterEgo.getComponentGCI().getPublicInterface("CctsALVTest");
	}
     public IWDViewElement wdCreateUITree()		
     {
     	// Builds a transparent root container with a grid layout and adds three children in this
     	// order, which is their order in the grid: the ALVTableContainer view container, the Back
     	// button and the OrigDataTable view container. Each child is left aligned, and the last
     	// two get 15px of top padding so they sit below the element before them.
     	IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
     	IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
     	IWDViewContainerUIElement _ALVTableContainer = (IWDViewContainerUIElement)this.wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ALVTableContainer");
     	IWDGridData _ALVTableContainer__LayoutData = (IWDGridData)_ALVTableContainer.createLayoutData(IWDGridData.class);
     	_ALVTableContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
     	_RootUIElementContainer.addChild(_ALVTableContainer);
     	IWDButton _Back = (IWDButton)this.wdAlterEgo.createElement(IWDButton.class, "Back");
     	// The caption comes from a localized text key, and the click is bound to the action the
     	// constructor registered under Back.
     	_Back.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVTestView.Back.text"));
     	_Back.setOnAction(this.wdAlterEgo.getAction("Back"));
     	IWDGridData _Back__LayoutData = (IWDGridData)_Back.createLayoutData(IWDGridData.class);
     	_Back__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
     	_Back__LayoutData.setPaddingTop("15px");
     	_RootUIElementContainer.addChild(_Back);
     	IWDViewContainerUIElement _OrigDataTable = (IWDViewContainerUIElement)this.wdAlterEgo.createElement(IWDViewContainerUIElement.class, "OrigDataTable");
     	IWDGridData _OrigDataTable__LayoutData = (IWDGridData)_OrigDataTable.createLayoutData(IWDGridData.class);
     	_OrigDataTable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
     	_OrigDataTable__LayoutData.setPaddingTop("15px");
     	_RootUIElementContainer.addChild(_OrigDataTable);
     	
     	return _RootUIElementContainer;
     
     }
     public void wdDoModifyView(IWDView view, boolean firstTime) 
     {
     	// Passes this controller and its root context node to the delegate in addition to the
     	// framework's view and first-time flag.
     	delegate.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
     }
    
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		// The framework hands the menu manager over as a plain Object; it is cast here, so
		// anything that is not an IWDContextMenuManager fails with ClassCastException.
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}
    public void wdDoBeforeAction(IWDBeforeAction validation) 
     {
     delegate.wdDoBeforeAction(validation);
     }
    public void wdFirePlugBackToSelection()
    {
    	// Navigates through the BackToSelection outbound plug with no parameters, using an empty
    	// immutable map.
    	Map<String,Object> parameters = Collections.emptyMap();
		this.wdAlterEgo.navigate("BackToSelection", parameters);
    }

}
