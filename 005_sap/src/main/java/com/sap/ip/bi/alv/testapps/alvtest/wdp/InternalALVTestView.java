/*
 * Ties a view controller to the ALVTestView delegate and builds the view's context and UI.
 * Construction runs in a fixed order: the superclass setup, then the field initializers (node
 * metadata), then the root context node, then the delegate, then six named actions. Lifecycle
 * hooks, the hasNext/hasPrev getters and all six action handlers only forward to the delegate. The
 * UI tree stacks an ALV table container, a row of navigation buttons and an original-data
 * container, and the buttons find their actions by the same names the constructor registers. First
 * and Prev are enabled by hasPrev, Next and Last by hasNext, and all four are shown or hidden by
 * nextPrevButtons.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.testapps.alvtest.ALVTestView;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDColumnLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDColumnLayoutHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDColumnLayoutColCount;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellSeparator;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDBufferMode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

import java.util.Collections;
import java.util.Map;

/**
 * Serves as the framework-facing controller: it implements the generated private interface and
 * hands all application logic to the ALVTestView instance held in delegate.
 */
public class InternalALVTestView extends GCIViewController implements IPrivateALVTestView , IGCIViewDelegate {
	/**
	 * Framework-side view that this class uses for action lookup and creation, UI element
	 * creation, localized texts, component lookups and navigation; assigned once in the
	 * constructor.
	 */
	private final IGCIView wdAlterEgo;
 
 	private static final long serialVersionUID = 2361678116062651140L;
    /**
     * Metadata for the Data child node: cardinality MANY, mapped to Data in the ALVTest
     * controller, with each of the nine attributes mapped to the attribute of the same name there.
     * It must stay declared above infoContext, because field initializers run in textual order and
     * infoContext takes it as a child; otherwise that array would hold null.
     */
    IGCINodeInfo infoData = GCIContext.createMappedNode("Data", null, CMICardinality.MANY, ".ALVTest.Data", true, true, new IGCIAttributeInfo[]
    {
    	GCIContext.createMappedAttribute("BIRTHDAY", "BIRTHDAY", false), 
    	GCIContext.createMappedAttribute("FIRSTNAME", "FIRSTNAME", false), 
    	GCIContext.createMappedAttribute("NAME", "NAME", false), 
    	GCIContext.createMappedAttribute("CURRENCY", "CURRENCY", false), 
    	GCIContext.createMappedAttribute("SALARY", "SALARY", false), 
    	GCIContext.createMappedAttribute("RESIDENCE", "RESIDENCE", false), 
    	GCIContext.createMappedAttribute("SEX", "SEX", false), 
    	GCIContext.createMappedAttribute("MARRIED", "MARRIED", false), 
    	GCIContext.createMappedAttribute("WEIGHT", "WEIGHT", false)
    }, (IGCINodeInfo[])null);
    	
    /**
     * Metadata for the root node, which has exactly one element. hasNext and hasPrev are
     * unbuffered booleans whose values come through getHasNext and getHasPrev. nextPrevButtons is
     * mapped to the SelectionScreen node of the ALVTest controller, and enableTruncation is a
     * plain boolean. Data is the only child node.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[]
    {
    	GCIContext.createAttribute("hasNext", "ddic:com.sap.dictionary.boolean", null, null, true, WDBufferMode.UNBUFFERED), 
    	GCIContext.createAttribute("hasPrev", "ddic:com.sap.dictionary.boolean", null, null, true, WDBufferMode.UNBUFFERED), 
    	GCIContext.createMappedAttribute("nextPrevButtons", ".ALVTest.SelectionScreen.nextPrevButtons", false), 
    	GCIContext.createAttribute("enableTruncation", "ddic:com.sap.dictionary.boolean", null, null, false, null)
    }, new IGCINodeInfo []{infoData});
    /**
     * Root context node; it stays null until the constructor calls wdInitContextNode.
     * wdGetRootNode and wdGetContext both return this same instance.
     */
    private IPrivateALVTestView.IContextNode contextNode;


    /**
     * Builds the root node from infoContext with no parent node, so it can only run after the
     * field initializers have filled in infoContext and infoData.
     */
    private void wdInitContextNode(){
    	contextNode = new IPrivateALVTestView.IContextNode(this, infoContext, (Node)null);
    }
    	
	public IWDNode wdGetRootNode(){
		return contextNode;
	}

    
	public IPrivateALVTestView.IContextNode wdGetContext(){
		return contextNode;
	}
	

	/**
	 * This getter and the five below fetch actions by name from the alter ego. They return the
	 * actions the constructor registered, so each name must match its createAction call exactly.
	 */
	public IWDAction wdGetBackAction(){
		return wdAlterEgo.getAction("Back"); //$NON-NLS-1$
	}
	

	public IWDAction wdGetFirstAction(){
		return wdAlterEgo.getAction("First"); //$NON-NLS-1$
	}
	

	public IWDAction wdGetLastAction(){
		return wdAlterEgo.getAction("Last"); //$NON-NLS-1$
	}
	

	public IWDAction wdGetNewDataAction(){
		return wdAlterEgo.getAction("NewData"); //$NON-NLS-1$
	}
	

	public IWDAction wdGetNextAction(){
		return wdAlterEgo.getAction("Next"); //$NON-NLS-1$
	}
	

	public IWDAction wdGetPrevAction(){
		return wdAlterEgo.getAction("Prev"); //$NON-NLS-1$
	}
	

	/**
	 * Creates an unnamed action for the given handler with a display text, for actions added at
	 * runtime rather than in the constructor.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);	
	}
	
 	
	/**
	 * Holds all application logic for this view. It is built only after the context node exists,
	 * so the delegate receives a controller whose context is already set up.
	 */
	private final ALVTestView delegate;

	
	
    /**
     * Constructor which is invoked with the alterEgo of the view by the framework. 
     * @param alterEgo Proxy to the actual view controller.
     *        Any client specific requests are delegated to the alterEgo.
     */
    public InternalALVTestView(IGCIView alterEgo){
		// Must come first so the superclass is initialized with the alter ego before this class's
		// field initializers build the node metadata.
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// Runs before the delegate is created, so any context access made through this controller
		// during delegate construction finds a node instead of null.
		wdInitContextNode();

		//init delegate
		this.delegate = new ALVTestView(this);
		
		// Registers each named action with its handler constant and empty text strings; the
		// buttons get their visible labels from localized texts instead. These registrations must
		// stay, because the action getters and wdCreateUITree look the actions up by these names.
		wdAlterEgo.createAction("Back", WDActionEventHandler.BACK, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
		wdAlterEgo.createAction("First", WDActionEventHandler.FIRST, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
		wdAlterEgo.createAction("Last", WDActionEventHandler.LAST, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
		wdAlterEgo.createAction("NewData", WDActionEventHandler.NEW_DATA, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
		wdAlterEgo.createAction("Next", WDActionEventHandler.NEXT, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
		wdAlterEgo.createAction("Prev", WDActionEventHandler.PREV, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
		
	}
	
	/**
	 * Exposes the alter ego itself as the view controller API.
	 */
	public IWDViewController wdGetAPI(){
		return wdAlterEgo;
	}
	
	/**
     * Initialization hook of the view; forwards to the delegate.
     */
    public void wdDoInit(){
    
		//start delegate part:
		delegate.wdDoInit();
    }


    /**
     * Exit hook of the view; forwards to the delegate.
     */
    public void wdDoExit(){
    	//start delegate part:
		delegate.wdDoExit();
	}

    
		
	/**
	 * Getter for the calculated attribute; forwards to the delegate.
	 */
	public boolean getHasNext(IContextElement element) {
	    // The delegate's answer decides whether the Next and Last buttons are enabled, through
	    // their binding to hasNext.
	    boolean result = delegate.getHasNext(element);
		return result;
	}
	
	

	/**
	 * Getter for the calculated attribute; forwards to the delegate.
	 */
	public boolean getHasPrev(IContextElement element) {
	    // The delegate's answer decides whether the First and Prev buttons are enabled, through
	    // their binding to hasPrev.
	    boolean result = delegate.getHasPrev(element);
		return result;
	}	
	
	
	
	/**
	 * Dispatches a handler by its exact, case-sensitive name to the matching delegate method and
	 * returns null in each case. Any other name, for example onActionFoo, falls through every
	 * check and raises NoSuchMethodException naming both the handler and the event.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {		
		if("onActionBack".equals(handlerName)) { //$NON-NLS-1$
			this.delegate.onActionBack(event);
			return null;
		}
		if("onActionLast".equals(handlerName)) { //$NON-NLS-1$
			this.delegate.onActionLast(event);
			return null;
		}
		if("onActionNext".equals(handlerName)) { //$NON-NLS-1$
			this.delegate.onActionNext(event);
			return null;
		}
		if("onActionPrev".equals(handlerName)) { //$NON-NLS-1$
			this.delegate.onActionPrev(event);
			return null;
		}
		if("onActionFirst".equals(handlerName)) { //$NON-NLS-1$
			this.delegate.onActionFirst(event);
			return null;
		}
		if("onActionNewData".equals(handlerName)) { //$NON-NLS-1$
			this.delegate.onActionNewData(event);
			return null;
		}
		throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());//$NON-NLS-1$ //$NON-NLS-2$
	}

	
	/**
	 * This handler and the five below give the same forwarding as wdInvokeEventHandler for direct
	 * calls, so a change to one path needs the same change in the other.
	 */
	public void onActionBack(IWDCustomEvent wdEvent) {
		this.delegate.onActionBack(wdEvent);

	}

	public void onActionLast(IWDCustomEvent wdEvent) {
		this.delegate.onActionLast(wdEvent);

	}

	public void onActionNext(IWDCustomEvent wdEvent) {
		this.delegate.onActionNext(wdEvent);

	}

	public void onActionPrev(IWDCustomEvent wdEvent) {
		this.delegate.onActionPrev(wdEvent);

	}

	public void onActionFirst(IWDCustomEvent wdEvent) {
		this.delegate.onActionFirst(wdEvent);

	}

	public void onActionNewData(IWDCustomEvent wdEvent) {
		this.delegate.onActionNewData(wdEvent);

	}
	
	
	
	/*
	 *  component usage and interface controller
	 */
	 
  

	public IExternalALVInterface wdGetALVInterface() {
		// Looks up the component usage named ALV on every call and casts its interface controller;
		// a controller of another type would throw ClassCastException here.
		return (IExternalALVInterface) this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController(); 		//$NON-NLS-1$
	}
	
	/**
	 * Returns the same ALV usage that wdGetALVInterface reads its interface controller from.
	 */
	public IWDComponentUsage wdGetALVComponentUsage(){
		return this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV"); //$NON-NLS-1$
	}
	/**
	 * Looks up the public interface of the ALVTest controller by name on every call and casts it
	 * to the generated type.
	 */
	public IPublicALVTest wdGetALVTestController() {
		return (IPublicALVTest) this.wdAlterEgo.getComponentGCI().getPublicInterface("ALVTest"); //$NON-NLS-1$
	}
	
	
	
	/*
	 * start UITree part
	 */

	public IWDViewElement wdCreateUITree(){
		// Root container with a one-column layout, so each child takes a full-width row in the
		// order it is added.
		final IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer"); //$NON-NLS-1$
    
		final IWDColumnLayout _RootUIElementContainer__Layout = (IWDColumnLayout)_RootUIElementContainer.createLayout(IWDColumnLayout.class);
		_RootUIElementContainer__Layout.setColCount( WDColumnLayoutColCount.valueOf("one")); //$NON-NLS-1$
    	
		final IWDViewContainerUIElement _ALVTableContainer = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ALVTableContainer"); //$NON-NLS-1$
    
		// Gives the child head data to match the parent's column layout; the cast goes through
		// Object because createLayoutData's declared return type is cast to the interface
		// indirectly.
		final IWDColumnLayoutHeadData _ALVTableContainer__LayoutData = (IWDColumnLayoutHeadData) (Object) _ALVTableContainer.createLayoutData(IWDColumnLayoutHeadData.class);
    	
		// The order of these addChild calls sets the on-screen order: ALV table container first,
		// then the button row, then the original-data container.
		_RootUIElementContainer.addChild(_ALVTableContainer);
		_RootUIElementContainer.addChild(this.wdCreateUITreeForTransparentContainer1());
    
		final IWDViewContainerUIElement _OrigDataContainer = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "OrigDataContainer"); //$NON-NLS-1$
    
		final IWDColumnLayoutHeadData _OrigDataContainer__LayoutData = (IWDColumnLayoutHeadData) (Object) _OrigDataContainer.createLayoutData(IWDColumnLayoutHeadData.class);
    	
		_RootUIElementContainer.addChild(_OrigDataContainer);
    
		return _RootUIElementContainer;
    }
    
	/**
	 * Builds the button row in a flow layout, in this order: Back, First, Prev, Next, Last and
	 * NewData. Each button reads its text from a localized key and takes its action by the name
	 * registered in the constructor.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer1(){
		final IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer1"); //$NON-NLS-1$
    
		final IWDColumnLayoutHeadData _TransparentContainer1__LayoutData = (IWDColumnLayoutHeadData) (Object) _TransparentContainer1.createLayoutData(IWDColumnLayoutHeadData.class);
    	
		final IWDFlowLayout _TransparentContainer1__Layout = (IWDFlowLayout)_TransparentContainer1.createLayout(IWDFlowLayout.class);
    
		final IWDButton _Back = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Back"); //$NON-NLS-1$
    	 
		_Back.setText(wdAlterEgo.getLocalizedText("view.ALVTestView.TransparentContainer1.Back.text")); //$NON-NLS-1$
    	
		_Back.setOnAction((IWDAction)wdAlterEgo.getAction("Back")); //$NON-NLS-1$
    
		final IWDFlowData _Back__LayoutData = (IWDFlowData) _Back.createLayoutData(IWDFlowData.class);

		// Only Back gets a non-default vertical gutter, xLargeWithRule; the other buttons keep
		// default flow data.
		_Back__LayoutData.setVGutter( WDLayoutCellSeparator.valueOf("xLargeWithRule")); //$NON-NLS-1$
        	
		_TransparentContainer1.addChild(_Back);
    
		final IWDButton _FirstButton = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "FirstButton"); //$NON-NLS-1$
    	 
		_FirstButton.setText(wdAlterEgo.getLocalizedText("view.ALVTestView.TransparentContainer1.FirstButton.text")); //$NON-NLS-1$
    	
		// Binds to the hasPrev attribute of the root node, so the button is enabled only while
		// getHasPrev returns true.
		_FirstButton.bindEnabled("hasPrev"); //$NON-NLS-1$

		// Visibility follows the mapped nextPrevButtons attribute, so all four navigation buttons
		// appear or disappear together.
		_FirstButton.bindVisible("nextPrevButtons"); //$NON-NLS-1$
    	
		_FirstButton.setOnAction((IWDAction)wdAlterEgo.getAction("First")); //$NON-NLS-1$


        
        	
                
    	final IWDFlowData _FirstButton__LayoutData = (IWDFlowData) _FirstButton.createLayoutData(IWDFlowData.class);
    	
		_TransparentContainer1.addChild(_FirstButton);
    
		final IWDButton _PrevButton = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "PrevButton"); //$NON-NLS-1$
    	 
		_PrevButton.setText(wdAlterEgo.getLocalizedText("view.ALVTestView.TransparentContainer1.PrevButton.text")); //$NON-NLS-1$
    	
		// Shares the hasPrev binding with First, so moving backward is disabled for both buttons
		// at once.
		_PrevButton.bindEnabled("hasPrev"); //$NON-NLS-1$

		_PrevButton.bindVisible("nextPrevButtons"); //$NON-NLS-1$
    	
		_PrevButton.setOnAction((IWDAction)wdAlterEgo.getAction("Prev")); //$NON-NLS-1$


        
        	
                
    	final IWDFlowData _PrevButton__LayoutData = (IWDFlowData) _PrevButton.createLayoutData(IWDFlowData.class);
    	
		_TransparentContainer1.addChild(_PrevButton);
    
		final IWDButton _NextButton = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "NextButton"); //$NON-NLS-1$
    	 
		_NextButton.setText(wdAlterEgo.getLocalizedText("view.ALVTestView.TransparentContainer1.NextButton.text")); //$NON-NLS-1$
    	
		// Next and Last share hasNext, so both are disabled together whenever the delegate reports
		// no further data.
		_NextButton.bindEnabled("hasNext"); //$NON-NLS-1$

		_NextButton.bindVisible("nextPrevButtons"); //$NON-NLS-1$
    	
		_NextButton.setOnAction((IWDAction)wdAlterEgo.getAction("Next")); //$NON-NLS-1$


        
        	
                
    	final IWDFlowData _NextButton__LayoutData = (IWDFlowData) _NextButton.createLayoutData(IWDFlowData.class);
    	
		_TransparentContainer1.addChild(_NextButton);
    
		final IWDButton _LastButton = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "LastButton"); //$NON-NLS-1$
    	 
		_LastButton.setText(wdAlterEgo.getLocalizedText("view.ALVTestView.TransparentContainer1.LastButton.text")); //$NON-NLS-1$
    	
		_LastButton.bindEnabled("hasNext"); //$NON-NLS-1$

		_LastButton.bindVisible("nextPrevButtons"); //$NON-NLS-1$
    	
		_LastButton.setOnAction((IWDAction)wdAlterEgo.getAction("Last")); //$NON-NLS-1$


        
        	
                
    	final IWDFlowData _LastButton__LayoutData = (IWDFlowData) _LastButton.createLayoutData(IWDFlowData.class);
    	
		_TransparentContainer1.addChild(_LastButton);
    
		final IWDButton _NewData = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "NewData"); //$NON-NLS-1$
    	 
		_NewData.setText(wdAlterEgo.getLocalizedText("view.ALVTestView.TransparentContainer1.NewData.text")); //$NON-NLS-1$
    	
		// NewData, like Back, has no enabled or visible binding and is therefore always shown and
		// enabled.
		_NewData.setOnAction((IWDAction)wdAlterEgo.getAction("NewData")); //$NON-NLS-1$
    
		final IWDFlowData _NewData__LayoutData = (IWDFlowData) _NewData.createLayoutData(IWDFlowData.class);
    	
		_TransparentContainer1.addChild(_NewData);
    
		return _TransparentContainer1;
    }
    
    
	/**
	 * Also passes this controller and its root context, which the delegate's signature needs
	 * beyond the framework's view and firstTime flag.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime){
	
		//start delegate part:
		delegate.wdDoModifyView(this,wdGetContext(), view,firstTime);
		
	}	

    /**
     * Context Menu handling
     */
    public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event){   
    	//start delegate part:
    	delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}


	/**
	 * Called before an action of this view is executed; forwards the validation to the delegate.
	 * 
	 * @param validation IWDBeforeAction
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation){
		
		//start delegate part:
		delegate.wdDoBeforeAction(validation);
	}
	
	
	
	/** 
	* Fires the outbound plug 'BackToSelection' without parameters. 
	*/ 
	public void wdFirePlugBackToSelection(){ 
		// Fires the BackToSelection outbound plug with an empty, immutable parameter map, since
		// the plug takes no parameters.
		Map<String, Object> parameters = Collections.emptyMap(); 
		wdAlterEgo.navigate("BackToSelection", parameters); //$NON-NLS-1$
	}
}
