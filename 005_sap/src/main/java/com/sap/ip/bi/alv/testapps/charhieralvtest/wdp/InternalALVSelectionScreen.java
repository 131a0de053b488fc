/*
 * Runs a Web Dynpro selection screen in which checkboxes, input fields and drop-downs each edit
 * one attribute of a mapped context node, and hands all behaviour to an ALVSelectionScreen
 * delegate. The constructor builds the context tree from node descriptions held in fields, then
 * creates the delegate, then registers the StartALV action, and later steps depend on that order.
 * wdCreateUITree and its private helpers nest titled groups inside two side-by-side columns, bind
 * every control to a "Selection.<attribute>" path, and finish with a Start button wired to the
 * StartALV action. Lifecycle hooks, event dispatch and plug navigation forward to the delegate or
 * to the wdAlterEgo view, which also looks up the embedded ALV component usage and the
 * CharHierALVTest interface by name.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.testapps.charhieralvtest.ALVSelectionScreen;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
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
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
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
 * Serves as the view controller, as a subclass of GCIViewController, and also as the
 * IGCIViewDelegate. It owns the context tree and the UI element tree, and leaves every application
 * decision to the delegate. The generic view object passed to the constructor does the framework
 * work, such as creating actions and elements, looking up texts and navigating.
 */
public class InternalALVSelectionScreen extends GCIViewController implements IPrivateALVSelectionScreen, IGCIViewDelegate {

    /**
     * An explicit value keeps Java serialization from computing a new identifier whenever the
     * class shape changes, so serialized controllers stay readable across compatible edits.
     */
    private static final long serialVersionUID = -8171854125458396815L;

    /**
     * The generic view this controller was built for. It is set once in the constructor, and every
     * element, action, text lookup, component lookup and navigation in this class goes through it.
     */
    private final IGCIView wdAlterEgo;

    /**
     * Receives every lifecycle callback and event that reaches this controller. It is final and is
     * created in the constructor only after the context node exists.
     */
    private final ALVSelectionScreen delegate;

	/**
	 * Describes the child node "Selection" with cardinality zero-to-one, mapped to the origin path
	 * ".CharHierALVTest.SelectionScreen". Each attribute here maps to an origin attribute of
	 * exactly the same name. Because the node is mapped, a value a control writes is shared with
	 * the origin node rather than kept in this view. The binding strings used in the UI tree must
	 * match these attribute names character for character, case included, as "ReadOnly" shows next
	 * to "enabled". With cardinality zero-to-one the node may hold no element, and then the
	 * bindings have nothing to read or write.
	 */
	IGCINodeInfo infoSelection = GCIContext.createMappedNode( "Selection", null, CMICardinality.ZERO_TO_ONE, ".CharHierALVTest.SelectionScreen", true, true,
			new IGCIAttributeInfo[] {
				GCIContext.createMappedAttribute( "ReadOnly", "ReadOnly" , false),
					GCIContext.createMappedAttribute( "columnSelectionAllowed", "columnSelectionAllowed" , false),
					GCIContext.createMappedAttribute( "globalSettingsAllowed", "globalSettingsAllowed" , false),
					GCIContext.createMappedAttribute( "sortAllowed", "sortAllowed" , false),
					GCIContext.createMappedAttribute( "aggregationAllowed", "aggregationAllowed" , false),
					GCIContext.createMappedAttribute( "subtotalsAllowed", "subtotalsAllowed" , false),
					GCIContext.createMappedAttribute( "popupDialogSettings", "popupDialogSettings" , false),
					GCIContext.createMappedAttribute( "fixedTableLayout", "fixedTableLayout" , false),
					GCIContext.createMappedAttribute( "scrollableColCount", "scrollableColCount" , false),
					GCIContext.createMappedAttribute( "cellWiseReadonly", "cellWiseReadonly" , false),
					GCIContext.createMappedAttribute( "dataCheck", "dataCheck" , false),
					GCIContext.createMappedAttribute( "applFuncButton", "applFuncButton" , false),
					GCIContext.createMappedAttribute( "toolbarInsert", "toolbarInsert" , false),
					GCIContext.createMappedAttribute( "groupingAllowed", "groupingAllowed" , false),
					GCIContext.createMappedAttribute( "applFuncInput", "applFuncInput" , false),
					GCIContext.createMappedAttribute( "applFuncDD", "applFuncDD" , false),
					GCIContext.createMappedAttribute( "applFuncLink", "applFuncLink" , false),
					GCIContext.createMappedAttribute( "endOfList", "endOfList" , false),
					GCIContext.createMappedAttribute( "topOfList", "topOfList" , false),
					GCIContext.createMappedAttribute( "eventEnter", "eventEnter" , false),
					GCIContext.createMappedAttribute( "eventAfterStd", "eventAfterStd" , false),
					GCIContext.createMappedAttribute( "eventBeforeStd", "eventBeforeStd" , false),
					GCIContext.createMappedAttribute( "eventLeadSelection", "eventLeadSelection" , false),
					GCIContext.createMappedAttribute( "eventDataCheck", "eventDataCheck" , false),
					GCIContext.createMappedAttribute( "eventClick", "eventClick" , false),
					GCIContext.createMappedAttribute( "eventApplFunction", "eventApplFunction" , false),
					GCIContext.createMappedAttribute( "columnProgressBar", "columnProgressBar" , false),
					GCIContext.createMappedAttribute( "columnImage", "columnImage" , false),
					GCIContext.createMappedAttribute( "columnLinkAction", "columnLinkAction" , false),
					GCIContext.createMappedAttribute( "columnLinkURL", "columnLinkURL" , false),
					GCIContext.createMappedAttribute( "columnButton", "columnButton" , false),
					GCIContext.createMappedAttribute( "visibleOriginalData", "visibleOriginalData" , false),
					GCIContext.createMappedAttribute( "cellDesign", "cellDesign" , false),
					GCIContext.createMappedAttribute( "cellWiseVisible", "cellWiseVisible" , false),
					GCIContext.createMappedAttribute( "columnTriStateCheckbox", "columnTriStateCheckbox" , false),
					GCIContext.createMappedAttribute( "columnValueComparison", "columnValueComparison" , false),
					GCIContext.createMappedAttribute( "selectionMode", "selectionMode" , false),
					GCIContext.createMappedAttribute( "randomToolbar", "randomToolbar" , false),
					GCIContext.createMappedAttribute( "nextPrevButtons", "nextPrevButtons" , false),
					GCIContext.createMappedAttribute( "enableWrapping", "enableWrapping" , false),
					GCIContext.createMappedAttribute( "columnCaption", "columnCaption" , false),
					GCIContext.createMappedAttribute( "enabled", "enabled" , false),
					GCIContext.createMappedAttribute( "columnOrder", "columnOrder" , false),
					GCIContext.createMappedAttribute( "columnSelection", "columnSelection" , false),
					GCIContext.createMappedAttribute( "eventHeaderClick", "eventHeaderClick" , false),
					GCIContext.createMappedAttribute( "sapicons", "sapicons" , false),
					GCIContext.createMappedAttribute( "graphicsAllowed", "graphicsAllowed" , false),
					GCIContext.createMappedAttribute( "inplaceAllowed", "inplaceAllowed" , false),
					GCIContext.createMappedAttribute( "personalizationAllowed", "personalizationAllowed" , false),
					GCIContext.createMappedAttribute( "initialDisplayType", "initialDisplayType" , false),
					GCIContext.createMappedAttribute( "exportAllowed", "exportAllowed" , false),
					GCIContext.createMappedAttribute( "filterAllowed", "filterAllowed" , false),
					GCIContext.createMappedAttribute( "firstScrollableCol", "firstScrollableCol" , false),
					GCIContext.createMappedAttribute( "rightFixedColumns", "rightFixedColumns" , false),
					GCIContext.createMappedAttribute( "leftFixedColumns", "leftFixedColumns" , false),
							},
			( IGCINodeInfo[] ) null);

		/**
		 * Describes the root value node "Context" with cardinality one, no attributes of its own,
		 * and infoSelection as its only child, so a binding path such as "Selection.sortAllowed"
		 * resolves from the root. Instance field initializers run in textual order after
		 * super(alterEgo) and before the rest of the constructor body. infoSelection is therefore
		 * already built when this line runs, and both are ready before wdInitContextNode reads
		 * infoContext. Moving this declaration above infoSelection would be an illegal forward
		 * reference.
		 */
		IGCINodeInfo infoContext = GCIContext.createValueNode( "Context", true,
				CMICardinality.ONE, CMICardinality.ONE,
				true, null,
				( IGCIAttributeInfo[] ) null,
				new IGCINodeInfo[] {
			infoSelection} );



	/**
	 * Root of this view's context. It stays null until wdInitContextNode runs in the constructor.
	 * After that, wdGetRootNode and wdGetContext both hand out this same object, each under a
	 * different static type.
	 */
	private IContextNode contextNode;

	/**
	 * Builds the context tree once from infoContext. It is called only from the constructor, and
	 * it must run after the field initializers have built the node descriptions.
	 */
	private void wdInitContextNode()
	{
		// A null parent node makes this the root, and passing this controller ties the node to
		// this view.
		contextNode = new IContextNode(this, infoContext, ( Node ) null);
	}

	/**
	 * Gives the framework the root through the generic IWDNode type. Until the constructor has run
	 * wdInitContextNode, this returns null.
	 */
	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}


	/**
	 * Returns the same root as wdGetRootNode, but typed as IContextNode so that callers such as
	 * wdDoModifyView get the typed accessors.
	 */
	public IContextNode wdGetContext()
	{
		return this.contextNode;
	}




	/**
	 * Looks the action up by name on every call instead of caching it. This works only because the
	 * constructor registered "StartALV" on wdAlterEgo first.
	 */
	public IWDAction wdGetStartALVAction()
	{
		return wdAlterEgo.getAction("StartALV");
	}







    /**
     * Creates an unnamed action, because the name argument is null, that calls the given handler
     * constant and shows the given text. The last argument is left null.
     */
    public IWDAction wdCreateAction( IPrivateALVSelectionScreen.WDActionEventHandler eventHandler, String text ) {
        return wdAlterEgo.createAction( null, eventHandler, text, null );
    }

    /**
     * Same as wdCreateAction, but passes a name, so the action can later be found by name through
     * getAction, as StartALV is.
     */
    public IWDAction wdCreateNamedAction( IPrivateALVSelectionScreen.WDActionEventHandler eventHandler, String name, String text ) {
        return wdAlterEgo.createAction( name, eventHandler, text, null );
    }



    /**
     * The order of steps matters. The context is built first, the delegate second, and the
     * StartALV action last. This way the delegate is created against a controller whose
     * wdGetContext already returns a real node, and the action exists before anything looks it up
     * by name.
     */
    public InternalALVSelectionScreen(IGCIView alterEgo) {
		// Java requires the superclass constructor to run first, and the field initializers for
		// infoSelection and infoContext run right after it returns.
		super( alterEgo );
        wdAlterEgo = alterEgo;
		// Needs infoContext, which the field initializers have set by now, and must come before
		// the delegate is created.
		wdInitContextNode();

        // Passes the partly constructed controller. At this point its context exists, but the
        // StartALV action has not been registered yet.
        delegate = new ALVSelectionScreen(this);

        // Registers the view's only action here, named "StartALV" and handled by the START_ALV
        // constant, with empty strings for its text and the last argument. wdGetStartALVAction and
        // the Start button in wdCreateUITree both fetch it by this exact name, so the strings must
        // stay in sync.
        wdAlterEgo.createAction("StartALV", IPrivateALVSelectionScreen.WDActionEventHandler.START_ALV, "", "");


	}

    /**
     * Exposes the generic view as the public controller API. The object returned is the same one
     * stored as wdAlterEgo.
     */
    public IWDViewController wdGetAPI()
    {
    	return wdAlterEgo;
    }
    // The view controller implementor object is always called by the Web
    // Dynpro kernel and it forwards the notifications to the application.

    /**
     * This method is called by the Web Dynpro runtime.
     */

    public void wdDoInit()
    {
        // Forwards initialisation to the delegate, which was created in the constructor and so is
        // never null here.
        delegate.wdDoInit();
    }

    /**
     * This method is called by the Web Dynpro runtime.
     */

    public void wdDoExit()
    {
        // Forwards the exit notification to the delegate. This controller keeps no state of its
        // own to release.
        delegate.wdDoExit();
    }

    /**
     * This method dispatches an event of the view controller to the correct
     * handler method.
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
        throws NoSuchMethodException
    {
        // Matches the handler name with exact, case-sensitive string comparison. Both known
        // handlers return null because the delegate methods return nothing.
        if ("onActionStartALV".equals(handlerName))
        {
            delegate.onActionStartALV(event);
            return null;
        }
        else if ("onPlugStartSelection".equals(handlerName))
        {
            delegate.onPlugStartSelection(event);
            return null;
        }
        // Any handler name other than the two above ends here. The message names both the
        // requested handler and the event that asked for it.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    /**
     * Handles the action 'StartALV'.
     *
     * @param wdEvent the Web Dynpro event object.
     */

    public void onActionStartALV(IWDCustomEvent wdEvent)
    {
        // Gives the same delegate call as the "onActionStartALV" branch of wdInvokeEventHandler,
        // so either route runs the delegate once per call.
        delegate.onActionStartALV(wdEvent);
    }

    /**
     * Handles the inbound plug 'StartSelection'.
     *
     * @param wdEvent the Web Dynpro event object.
     */

    public void onPlugStartSelection(IWDCustomEvent wdEvent)
    {
        // Mirrors the "onPlugStartSelection" branch of wdInvokeEventHandler.
        delegate.onPlugStartSelection(wdEvent);
    }



    /**
     * Gets the ALV controller as low-level ALV model interface.
     *
     * @return the corresponding controller
     */

    public IExternalALVInterface wdGetALVInterface()
    {
        // Looks up the component usage named "ALV" on each call and casts its interface
        // controller. If that controller does not implement IExternalALVInterface, the cast throws
        // ClassCastException. The usage name must match the one in wdGetALVComponentUsage.
        return (IExternalALVInterface) wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
	}




	/**
	 * The usage of the embedded component 'ALV'.
	 */


    public IWDComponentUsage wdGetALVComponentUsage()
	{
		 // Uses the same usage name, "ALV", as wdGetALVInterface, so both accessors refer to one
		 // embedded component.
		 return wdAlterEgo.getComponentGCI().getComponentUsage("ALV"); 
	}



    /**
     * @return public interface of component with name CharHierALVTest used in this component. 
     */
    public IPublicCharHierALVTest wdGetCharHierALVTestController()
    {

		// Fetches the public interface registered under "CharHierALVTest" and casts it. A missing
		// name or a different interface type fails at this point.
		return (IPublicCharHierALVTest) wdAlterEgo.getComponentGCI().getPublicInterface("CharHierALVTest");
	}

	
    /**
     * Creates a new element tree each time it is called. The root is a transparent container with
     * a matrix layout, and the order of addChild calls fixes the layout: the two column containers
     * come first, then the Start button.
     */
    public IWDViewElement wdCreateUITree()
    {
        IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer ) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
        	// In a matrix layout, a child whose layout data is matrix head data starts a new row,
        	// and a child with plain matrix data continues the current row. The helpers below rely
        	// on this rule.
        	IWDMatrixLayout _RootUIElementContainer__Layout = (IWDMatrixLayout ) _RootUIElementContainer.createLayout(IWDMatrixLayout.class);

        	// ColumnContainer1 carries head data and ColumnContainer2 carries plain matrix data,
        	// so the two share the first row. Each is 50% wide, so together they fill the root's
        	// width.
        	_RootUIElementContainer.addChild(wdCreateUITreeForColumnContainer1());
        	_RootUIElementContainer.addChild(wdCreateUITreeForColumnContainer2());

        	// The button's label comes from a localized text key, so changing its wording means
        	// editing the resource, not this line.
        	final IWDButton _StartButton = (IWDButton ) wdAlterEgo.createElement(IWDButton.class, "StartButton");
        		_StartButton.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.StartButton.text"));
        		// Connects the button to the action that the constructor registered under
        		// "StartALV". Pressing it raises that action, whose handler constant START_ALV was
        		// set at registration.
        		_StartButton.setOnAction(wdAlterEgo.getAction("StartALV"));

           	 // Head data moves the button onto a new matrix row below both columns. With plain
           	 // matrix data it would sit beside ColumnContainer2 instead.
           	 IWDMatrixHeadData _StartButton__LayoutData = (  IWDMatrixHeadData ) (Object) _StartButton.createLayoutData(IWDMatrixHeadData.class);

        	// Added last, so it is the final child and renders after both columns.
        	_RootUIElementContainer.addChild(_StartButton);

    	return _RootUIElementContainer;

    }

    /**
     * Builds the left column, a matrix-laid-out container holding five titled groups.
     */
    private IWDUIElement wdCreateUITreeForColumnContainer1()
    {
        final IWDTransparentContainer _ColumnContainer1 = (IWDTransparentContainer ) wdAlterEgo.createElement(IWDTransparentContainer.class, "ColumnContainer1");
        	// "50%" is relative to the root container, and it matches ColumnContainer2's width so
        	// the two halves split the row evenly.
        	_ColumnContainer1.setWidth( "50%");

           	 // Head data starts the root's first matrix row with this column.
           	 IWDMatrixHeadData _ColumnContainer1__LayoutData = (  IWDMatrixHeadData ) (Object) _ColumnContainer1.createLayoutData(IWDMatrixHeadData.class);

        	// Gives the column its own matrix layout, so that the head data on each group below
        	// stacks the groups vertically.
        	IWDMatrixLayout _ColumnContainer1__Layout = (IWDMatrixLayout ) _ColumnContainer1.createLayout(IWDMatrixLayout.class);

        	// Each group helper attaches matrix head data to its group, so the five groups appear
        	// one per row, top to bottom, in this call order: Services, Editability,
        	// SettingsDialog, TOLEOL, Events.
        	_ColumnContainer1.addChild(wdCreateUITreeForServices());
        	_ColumnContainer1.addChild(wdCreateUITreeForEditability());
        	_ColumnContainer1.addChild(wdCreateUITreeForSettingsDialog());
        	_ColumnContainer1.addChild(wdCreateUITreeForTOLEOL());
        	_ColumnContainer1.addChild(wdCreateUITreeForEvents());

    	return _ColumnContainer1;

    }

    /**
     * Builds the right column in the same way as ColumnContainer1, holding four stacked groups.
     */
    private IWDUIElement wdCreateUITreeForColumnContainer2()
    {
        final IWDTransparentContainer _ColumnContainer2 = (IWDTransparentContainer ) wdAlterEgo.createElement(IWDTransparentContainer.class, "ColumnContainer2");
        	_ColumnContainer2.setWidth( "50%");

           	 // Plain matrix data, not head data, keeps this column in the same root row, to the
           	 // right of ColumnContainer1.
           	 IWDMatrixData _ColumnContainer2__LayoutData = (  IWDMatrixData ) (Object) _ColumnContainer2.createLayoutData(IWDMatrixData.class);

        	IWDMatrixLayout _ColumnContainer2__Layout = (IWDMatrixLayout ) _ColumnContainer2.createLayout(IWDMatrixLayout.class);

        	// These four groups also use head data, so from top to bottom they read
        	// ScrollingGroup, ToolbarFunctions, Controls, Miscellaneous.
        	_ColumnContainer2.addChild(wdCreateUITreeForScrollingGroup());
        	_ColumnContainer2.addChild(wdCreateUITreeForToolbarFunctions());
        	_ColumnContainer2.addChild(wdCreateUITreeForControls());
        	_ColumnContainer2.addChild(wdCreateUITreeForMiscellaneous());

    	return _ColumnContainer2;

    }

    /**
     * Builds the "Services" group. Each of its checkboxes edits one attribute of the Selection
     * node.
     */
    private IWDUIElement wdCreateUITreeForServices()
    {
        final IWDGroup _Services = (IWDGroup ) wdAlterEgo.createElement(IWDGroup.class, "Services");
        	_Services.setWidth( "100%");

           	 IWDMatrixHeadData _Services__LayoutData = (  IWDMatrixHeadData ) (Object) _Services.createLayoutData(IWDMatrixHeadData.class);

        	// Uses a grid layout without setting a column count here, so the layout's own column
        	// count decides how the checkboxes wrap. Children fill cells in the order they are
        	// added.
        	final IWDGridLayout _Services__Layout = (IWDGridLayout ) _Services.createLayout(IWDGridLayout.class);
        		final IWDCheckBox _AggregationAllowed = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "AggregationAllowed");
        			_AggregationAllowed.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Services.AggregationAllowed.text"));
        			// The binding path is "<node>.<attribute>", resolved from the root context. A
        			// checkbox bound this way writes its state through the mapping into the origin
        			// node. A typo in the path matches no attribute in infoSelection.
        			_AggregationAllowed.bindChecked("Selection.aggregationAllowed");


           	 IWDGridData _AggregationAllowed__LayoutData = (  IWDGridData ) _AggregationAllowed.createLayoutData(IWDGridData.class);
            		// Each cell's alignment is set one by one by parsing "left". Every cell in
            		// this view uses the same value.
            		_AggregationAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Services.addChild(_AggregationAllowed);
        		final IWDCheckBox _SubtotalsAllowed = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "SubtotalsAllowed");
        			_SubtotalsAllowed.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Services.SubtotalsAllowed.text"));
        			_SubtotalsAllowed.bindChecked("Selection.subtotalsAllowed");


           	 IWDGridData _SubtotalsAllowed__LayoutData = (  IWDGridData ) _SubtotalsAllowed.createLayoutData(IWDGridData.class);
            		_SubtotalsAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Services.addChild(_SubtotalsAllowed);
        		final IWDCheckBox _ColumnSelectionAllowed = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "ColumnSelectionAllowed");
        			_ColumnSelectionAllowed.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Services.ColumnSelectionAllowed.text"));
        			_ColumnSelectionAllowed.bindChecked("Selection.columnSelectionAllowed");


           	 IWDGridData _ColumnSelectionAllowed__LayoutData = (  IWDGridData ) _ColumnSelectionAllowed.createLayoutData(IWDGridData.class);
            		_ColumnSelectionAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Services.addChild(_ColumnSelectionAllowed);
        		final IWDCheckBox _SortAllowed = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "SortAllowed");
        			_SortAllowed.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Services.SortAllowed.text"));
        			_SortAllowed.bindChecked("Selection.sortAllowed");


           	 IWDGridData _SortAllowed__LayoutData = (  IWDGridData ) _SortAllowed.createLayoutData(IWDGridData.class);
            		_SortAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Services.addChild(_SortAllowed);
        		final IWDCheckBox _GroupingAllowed = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "GroupingAllowed");
        			_GroupingAllowed.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Services.GroupingAllowed.text"));
        			_GroupingAllowed.bindChecked("Selection.groupingAllowed");


           	 IWDGridData _GroupingAllowed__LayoutData = (  IWDGridData ) _GroupingAllowed.createLayoutData(IWDGridData.class);
            		_GroupingAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Services.addChild(_GroupingAllowed);
        		final IWDCheckBox _GraphicsAllowed = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "GraphicsAllowed");
        			_GraphicsAllowed.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Services.GraphicsAllowed.text"));
        			_GraphicsAllowed.bindChecked("Selection.graphicsAllowed");


           	 IWDGridData _GraphicsAllowed__LayoutData = (  IWDGridData ) _GraphicsAllowed.createLayoutData(IWDGridData.class);
            		_GraphicsAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Services.addChild(_GraphicsAllowed);
        		final IWDCheckBox _InplaceAllowed = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "InplaceAllowed");
        			_InplaceAllowed.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Services.InplaceAllowed.text"));
        			_InplaceAllowed.bindChecked("Selection.inplaceAllowed");


           	 IWDGridData _InplaceAllowed__LayoutData = (  IWDGridData ) _InplaceAllowed.createLayoutData(IWDGridData.class);
            		_InplaceAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Services.addChild(_InplaceAllowed);
        		final IWDCheckBox _PersonalizationAllowed = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "PersonalizationAllowed");
        			_PersonalizationAllowed.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Services.PersonalizationAllowed.text"));
        			_PersonalizationAllowed.bindChecked("Selection.personalizationAllowed");


           	 IWDGridData _PersonalizationAllowed__LayoutData = (  IWDGridData ) _PersonalizationAllowed.createLayoutData(IWDGridData.class);
            		_PersonalizationAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Services.addChild(_PersonalizationAllowed);
        		final IWDCheckBox _ExportAllowed = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "ExportAllowed");
        			_ExportAllowed.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Services.ExportAllowed.text"));
        			_ExportAllowed.bindChecked("Selection.exportAllowed");


           	 IWDGridData _ExportAllowed__LayoutData = (  IWDGridData ) _ExportAllowed.createLayoutData(IWDGridData.class);
            		_ExportAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Services.addChild(_ExportAllowed);
        		final IWDCheckBox _FilterAllowed = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "FilterAllowed");
        			_FilterAllowed.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Services.FilterAllowed.text"));
        			_FilterAllowed.bindChecked("Selection.filterAllowed");


           	 IWDGridData _FilterAllowed__LayoutData = (  IWDGridData ) _FilterAllowed.createLayoutData(IWDGridData.class);
            		_FilterAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Services.addChild(_FilterAllowed);

        	// The caption is a separate element given to the group with setHeader, not with
        	// addChild, so it does not take up a grid cell.
        	final IWDCaption _Services_Header = (IWDCaption ) wdAlterEgo.createElement(IWDCaption.class, "Services_Header");
        		_Services_Header.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Services.Header.text"));

        	_Services.setHeader(_Services_Header);

    	return _Services;

    }

    /**
     * Builds the "Editability" group, which mixes a labelled drop-down with checkboxes on a
     * two-column grid.
     */
    private IWDUIElement wdCreateUITreeForEditability()
    {
        final IWDGroup _Editability = (IWDGroup ) wdAlterEgo.createElement(IWDGroup.class, "Editability");
        	_Editability.setWidth( "100%");

           	 IWDMatrixHeadData _Editability__LayoutData = (  IWDMatrixHeadData ) (Object) _Editability.createLayoutData(IWDMatrixHeadData.class);

        	final IWDGridLayout _Editability__Layout = (IWDGridLayout ) _Editability.createLayout(IWDGridLayout.class);
        	// With two columns the cells fill in this order: DataCheckLabel in column 1 and
        	// DataCheck in column 2 on row 1; CellWiseReadonly across both columns on row 2;
        	// ReadOnly across both columns on row 3; and Enabled alone in column 1 on row 4.
        	_Editability__Layout.setColCount( 2);
        		final IWDLabel _DataCheckLabel = (IWDLabel ) wdAlterEgo.createElement(IWDLabel.class, "DataCheckLabel");
        			// The string must equal the id given to the drop-down created just below. If
        			// that id is renamed without updating this string, the label no longer points
        			// to its field.
        			_DataCheckLabel.setLabelFor("DataCheck");
        			_DataCheckLabel.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Editability.DataCheckLabel.text"));


           	 IWDGridData _DataCheckLabel__LayoutData = (  IWDGridData ) _DataCheckLabel.createLayoutData(IWDGridData.class);
            		_DataCheckLabel__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Editability.addChild(_DataCheckLabel);
        		final IWDDropDownByKey _DataCheck = (IWDDropDownByKey ) wdAlterEgo.createElement(IWDDropDownByKey.class, "DataCheck");
        			// A drop-down by key offers the keys in the value set of the bound attribute's
        			// type, which is defined at the mapping origin, and writes the chosen key back
        			// to dataCheck.
        			_DataCheck.bindSelectedKey("Selection.dataCheck");


           	 IWDGridData _DataCheck__LayoutData = (  IWDGridData ) _DataCheck.createLayoutData(IWDGridData.class);
            		_DataCheck__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Editability.addChild(_DataCheck);
        		final IWDCheckBox _CellWiseReadonly = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "CellWiseReadonly");
        			_CellWiseReadonly.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Editability.CellWiseReadonly.text"));
        			_CellWiseReadonly.bindChecked("Selection.cellWiseReadonly");


           	 IWDGridData _CellWiseReadonly__LayoutData = (  IWDGridData ) _CellWiseReadonly.createLayoutData(IWDGridData.class);
            		// Spanning both columns gives this checkbox a full row, so the next child
            		// starts a new row rather than taking column 2.
            		_CellWiseReadonly__LayoutData.setColSpan( 2);
            		_CellWiseReadonly__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Editability.addChild(_CellWiseReadonly);
        		final IWDCheckBox _ReadOnly = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "ReadOnly");
        			_ReadOnly.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Editability.ReadOnly.text"));
        			// The path uses "ReadOnly" with a capital R because the attribute in
        			// infoSelection is spelled that way. Binding paths are case-sensitive.
        			_ReadOnly.bindChecked("Selection.ReadOnly");


           	 IWDGridData _ReadOnly__LayoutData = (  IWDGridData ) _ReadOnly.createLayoutData(IWDGridData.class);
            		_ReadOnly__LayoutData.setColSpan( 2);
            		_ReadOnly__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Editability.addChild(_ReadOnly);
        		final IWDCheckBox _Enabled = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "Enabled");
        			_Enabled.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Editability.Enabled.text"));
        			_Enabled.bindChecked("Selection.enabled");


           	 // Without a column span, Enabled fills only column 1 of the last row.
           	 IWDGridData _Enabled__LayoutData = (  IWDGridData ) _Enabled.createLayoutData(IWDGridData.class);
            		_Enabled__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Editability.addChild(_Enabled);

        	final IWDCaption _Editability_Header = (IWDCaption ) wdAlterEgo.createElement(IWDCaption.class, "Editability_Header");
        		_Editability_Header.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Editability.Header.text"));

        	_Editability.setHeader(_Editability_Header);

    	return _Editability;

    }

    /**
     * Builds the "SettingsDialog" group with two checkboxes.
     */
    private IWDUIElement wdCreateUITreeForSettingsDialog()
    {
        final IWDGroup _SettingsDialog = (IWDGroup ) wdAlterEgo.createElement(IWDGroup.class, "SettingsDialog");
        	_SettingsDialog.setWidth( "100%");

           	 IWDMatrixHeadData _SettingsDialog__LayoutData = (  IWDMatrixHeadData ) (Object) _SettingsDialog.createLayoutData(IWDMatrixHeadData.class);

        	final IWDGridLayout _SettingsDialog__Layout = (IWDGridLayout ) _SettingsDialog.createLayout(IWDGridLayout.class);
        		final IWDCheckBox _SettingsAllowed = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "SettingsAllowed");
        			_SettingsAllowed.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.SettingsDialog.SettingsAllowed.text"));
        			// The element id is SettingsAllowed, but the bound attribute is
        			// globalSettingsAllowed. Ids and attribute names are not derived from each
        			// other, so renaming one does not rename the other.
        			_SettingsAllowed.bindChecked("Selection.globalSettingsAllowed");


           	 IWDGridData _SettingsAllowed__LayoutData = (  IWDGridData ) _SettingsAllowed.createLayoutData(IWDGridData.class);
            		_SettingsAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_SettingsDialog.addChild(_SettingsAllowed);
        		final IWDCheckBox _PopupDialogSettings = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "PopupDialogSettings");
        			_PopupDialogSettings.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.SettingsDialog.PopupDialogSettings.text"));
        			_PopupDialogSettings.bindChecked("Selection.popupDialogSettings");


           	 IWDGridData _PopupDialogSettings__LayoutData = (  IWDGridData ) _PopupDialogSettings.createLayoutData(IWDGridData.class);
            		_PopupDialogSettings__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_SettingsDialog.addChild(_PopupDialogSettings);

        	final IWDCaption _SettingsDialog_Header = (IWDCaption ) wdAlterEgo.createElement(IWDCaption.class, "SettingsDialog_Header");
        		_SettingsDialog_Header.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.SettingsDialog.Header.text"));

        	_SettingsDialog.setHeader(_SettingsDialog_Header);

    	return _SettingsDialog;

    }

    /**
     * Builds the "TOLEOL" group with two checkboxes, bound to topOfList and endOfList in that
     * order.
     */
    private IWDUIElement wdCreateUITreeForTOLEOL()
    {
        final IWDGroup _TOLEOL = (IWDGroup ) wdAlterEgo.createElement(IWDGroup.class, "TOLEOL");
        	_TOLEOL.setWidth( "100%");

           	 IWDMatrixHeadData _TOLEOL__LayoutData = (  IWDMatrixHeadData ) (Object) _TOLEOL.createLayoutData(IWDMatrixHeadData.class);

        	final IWDGridLayout _TOLEOL__Layout = (IWDGridLayout ) _TOLEOL.createLayout(IWDGridLayout.class);
        		final IWDCheckBox _TopOfList = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "TopOfList");
        			_TopOfList.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.TOLEOL.TopOfList.text"));
        			_TopOfList.bindChecked("Selection.topOfList");


           	 IWDGridData _TopOfList__LayoutData = (  IWDGridData ) _TopOfList.createLayoutData(IWDGridData.class);
            		_TopOfList__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_TOLEOL.addChild(_TopOfList);
        		final IWDCheckBox _EndOfList = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "EndOfList");
        			_EndOfList.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.TOLEOL.EndOfList.text"));
        			_EndOfList.bindChecked("Selection.endOfList");


           	 IWDGridData _EndOfList__LayoutData = (  IWDGridData ) _EndOfList.createLayoutData(IWDGridData.class);
            		_EndOfList__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_TOLEOL.addChild(_EndOfList);

        	final IWDCaption _TOLEOL_Header = (IWDCaption ) wdAlterEgo.createElement(IWDCaption.class, "TOLEOL_Header");
        		_TOLEOL_Header.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.TOLEOL.Header.text"));

        	_TOLEOL.setHeader(_TOLEOL_Header);

    	return _TOLEOL;

    }

    /**
     * Builds the "Events" group. The checkboxes appear in addChild order, which is neither
     * alphabetical nor the order of the attributes in infoSelection. The header element is named
     * Event_Header, while its text key uses "Events".
     */
    private IWDUIElement wdCreateUITreeForEvents()
    {
        final IWDGroup _Events = (IWDGroup ) wdAlterEgo.createElement(IWDGroup.class, "Events");
        	_Events.setWidth( "100%");

           	 IWDMatrixHeadData _Events__LayoutData = (  IWDMatrixHeadData ) (Object) _Events.createLayoutData(IWDMatrixHeadData.class);

        	final IWDGridLayout _Events__Layout = (IWDGridLayout ) _Events.createLayout(IWDGridLayout.class);
        		final IWDCheckBox _EventBeforeStd = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "EventBeforeStd");
        			_EventBeforeStd.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Events.EventBeforeStd.text"));
        			_EventBeforeStd.bindChecked("Selection.eventBeforeStd");


           	 IWDGridData _EventBeforeStd__LayoutData = (  IWDGridData ) _EventBeforeStd.createLayoutData(IWDGridData.class);
            		_EventBeforeStd__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Events.addChild(_EventBeforeStd);
        		final IWDCheckBox _EventApplFunction = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "EventApplFunction");
        			_EventApplFunction.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Events.EventApplFunction.text"));
        			_EventApplFunction.bindChecked("Selection.eventApplFunction");


           	 IWDGridData _EventApplFunction__LayoutData = (  IWDGridData ) _EventApplFunction.createLayoutData(IWDGridData.class);
            		_EventApplFunction__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Events.addChild(_EventApplFunction);
        		final IWDCheckBox _EventAfterStd = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "EventAfterStd");
        			_EventAfterStd.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Events.EventAfterStd.text"));
        			_EventAfterStd.bindChecked("Selection.eventAfterStd");


           	 IWDGridData _EventAfterStd__LayoutData = (  IWDGridData ) _EventAfterStd.createLayoutData(IWDGridData.class);
            		_EventAfterStd__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Events.addChild(_EventAfterStd);
        		final IWDCheckBox _EventDataCheck = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "EventDataCheck");
        			_EventDataCheck.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Events.EventDataCheck.text"));
        			_EventDataCheck.bindChecked("Selection.eventDataCheck");


           	 IWDGridData _EventDataCheck__LayoutData = (  IWDGridData ) _EventDataCheck.createLayoutData(IWDGridData.class);
            		_EventDataCheck__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Events.addChild(_EventDataCheck);
        		final IWDCheckBox _EventLeadSelection = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "EventLeadSelection");
        			_EventLeadSelection.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Events.EventLeadSelection.text"));
        			_EventLeadSelection.bindChecked("Selection.eventLeadSelection");


           	 IWDGridData _EventLeadSelection__LayoutData = (  IWDGridData ) _EventLeadSelection.createLayoutData(IWDGridData.class);
            		_EventLeadSelection__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Events.addChild(_EventLeadSelection);
        		final IWDCheckBox _EventClick = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "EventClick");
        			_EventClick.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Events.EventClick.text"));
        			_EventClick.bindChecked("Selection.eventClick");


           	 IWDGridData _EventClick__LayoutData = (  IWDGridData ) _EventClick.createLayoutData(IWDGridData.class);
            		_EventClick__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Events.addChild(_EventClick);
        		final IWDCheckBox _EventHeaderClick = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "EventHeaderClick");
        			_EventHeaderClick.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Events.EventHeaderClick.text"));
        			_EventHeaderClick.bindChecked("Selection.eventHeaderClick");


           	 IWDGridData _EventHeaderClick__LayoutData = (  IWDGridData ) _EventHeaderClick.createLayoutData(IWDGridData.class);
            		_EventHeaderClick__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Events.addChild(_EventHeaderClick);

        	final IWDCaption _Event_Header = (IWDCaption ) wdAlterEgo.createElement(IWDCaption.class, "Event_Header");
        		_Event_Header.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer1.Events.Header.text"));

        	_Events.setHeader(_Event_Header);

    	return _Events;

    }

    /**
     * Builds the "ScrollingGroup", which holds numeric inputs paired with labels and one checkbox.
     */
    private IWDUIElement wdCreateUITreeForScrollingGroup()
    {
        final IWDGroup _ScrollingGroup = (IWDGroup ) wdAlterEgo.createElement(IWDGroup.class, "ScrollingGroup");
        	_ScrollingGroup.setWidth( "100%");

           	 IWDMatrixHeadData _ScrollingGroup__LayoutData = (  IWDMatrixHeadData ) (Object) _ScrollingGroup.createLayoutData(IWDMatrixHeadData.class);

        	final IWDGridLayout _ScrollingGroup__Layout = (IWDGridLayout ) _ScrollingGroup.createLayout(IWDGridLayout.class);
        	// With two columns, rows 1 to 4 are label and field pairs for scrollable column count,
        	// first visible column, left fixed columns and right fixed columns. FixedTableLayout
        	// then sits alone in column 1 of row 5.
        	_ScrollingGroup__Layout.setColCount( 2);
        		final IWDLabel _ScrollableColCountLabel = (IWDLabel ) wdAlterEgo.createElement(IWDLabel.class, "ScrollableColCountLabel");
        			// Points to the id "ScrollableColCount" of the input field created next, and
        			// must be kept in step with it.
        			_ScrollableColCountLabel.setLabelFor("ScrollableColCount");
        			_ScrollableColCountLabel.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.ScrollableColCountLabel.text"));


           	 IWDGridData _ScrollableColCountLabel__LayoutData = (  IWDGridData ) _ScrollableColCountLabel.createLayoutData(IWDGridData.class);
            		_ScrollableColCountLabel__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_ScrollingGroup.addChild(_ScrollableColCountLabel);
        		final IWDInputField _ScrollableColCount = (IWDInputField ) wdAlterEgo.createElement(IWDInputField.class, "ScrollableColCount");
        			// An input field bound with bindValue converts the typed text according to the
        			// attribute's type, which comes from the mapped origin.
        			_ScrollableColCount.bindValue("Selection.scrollableColCount");


           	 IWDGridData _ScrollableColCount__LayoutData = (  IWDGridData ) _ScrollableColCount.createLayoutData(IWDGridData.class);
            		_ScrollableColCount__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_ScrollingGroup.addChild(_ScrollableColCount);
        		final IWDLabel _FirstVisScrollColLabel = (IWDLabel ) wdAlterEgo.createElement(IWDLabel.class, "FirstVisScrollColLabel");
        			_FirstVisScrollColLabel.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.FirstVisScrollColLabel.text"));
        			// Visibility "none" hides this label. It is still added, as is its field
        			// below, so the two-column pairing of the labels and fields that follow stays
        			// aligned.
        			_FirstVisScrollColLabel.setVisible(WDVisibility.valueOf( "none"));


           	 IWDGridData _FirstVisScrollColLabel__LayoutData = (  IWDGridData ) _FirstVisScrollColLabel.createLayoutData(IWDGridData.class);
            		_FirstVisScrollColLabel__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_ScrollingGroup.addChild(_FirstVisScrollColLabel);
        		final IWDInputField _FirstVisScrollCol = (IWDInputField ) wdAlterEgo.createElement(IWDInputField.class, "FirstVisScrollCol");
        			_FirstVisScrollCol.setVisible(WDVisibility.valueOf( "none"));
        			// Hidden, but still bound, so firstScrollableCol keeps whatever value the
        			// origin node holds, and the user cannot edit it here.
        			_FirstVisScrollCol.bindValue("Selection.firstScrollableCol");


           	 IWDGridData _FirstVisScrollCol__LayoutData = (  IWDGridData ) _FirstVisScrollCol.createLayoutData(IWDGridData.class);
            		_FirstVisScrollCol__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_ScrollingGroup.addChild(_FirstVisScrollCol);
        		final IWDLabel _LeftFixedLabel = (IWDLabel ) wdAlterEgo.createElement(IWDLabel.class, "LeftFixedLabel");
        			// Refers to the id "LeftFixed" of the next input field. In the same way, the
        			// right-fixed label further down refers to "RightFixed".
        			_LeftFixedLabel.setLabelFor("LeftFixed");
        			_LeftFixedLabel.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.LeftFixedLabel.text"));


           	 IWDGridData _LeftFixedLabel__LayoutData = (  IWDGridData ) _LeftFixedLabel.createLayoutData(IWDGridData.class);
            		_LeftFixedLabel__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_ScrollingGroup.addChild(_LeftFixedLabel);
        		final IWDInputField _LeftFixed = (IWDInputField ) wdAlterEgo.createElement(IWDInputField.class, "LeftFixed");
        			_LeftFixed.bindValue("Selection.leftFixedColumns");


           	 IWDGridData _LeftFixed__LayoutData = (  IWDGridData ) _LeftFixed.createLayoutData(IWDGridData.class);
            		_LeftFixed__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_ScrollingGroup.addChild(_LeftFixed);
        		final IWDLabel _RightFixedLabel = (IWDLabel ) wdAlterEgo.createElement(IWDLabel.class, "RightFixedLabel");
        			_RightFixedLabel.setLabelFor("RightFixed");
        			_RightFixedLabel.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.RightFixedLabel.text"));


           	 IWDGridData _RightFixedLabel__LayoutData = (  IWDGridData ) _RightFixedLabel.createLayoutData(IWDGridData.class);
            		_RightFixedLabel__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_ScrollingGroup.addChild(_RightFixedLabel);
        		final IWDInputField _RightFixed = (IWDInputField ) wdAlterEgo.createElement(IWDInputField.class, "RightFixed");
        			_RightFixed.bindValue("Selection.rightFixedColumns");


           	 IWDGridData _RightFixed__LayoutData = (  IWDGridData ) _RightFixed.createLayoutData(IWDGridData.class);
            		_RightFixed__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_ScrollingGroup.addChild(_RightFixed);
        		// The ninth child of this group. In a two-column grid, an odd-numbered last child
        		// occupies column 1 of its own row.
        		final IWDCheckBox _FixedTableLayout = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "FixedTableLayout");
        			_FixedTableLayout.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.FixedTableLayout.text"));
        			_FixedTableLayout.bindChecked("Selection.fixedTableLayout");


           	 IWDGridData _FixedTableLayout__LayoutData = (  IWDGridData ) _FixedTableLayout.createLayoutData(IWDGridData.class);
            		_FixedTableLayout__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_ScrollingGroup.addChild(_FixedTableLayout);

        	final IWDCaption _Scrolling_Header = (IWDCaption ) wdAlterEgo.createElement(IWDCaption.class, "Scrolling_Header");
        		_Scrolling_Header.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.Header.text"));

        	_ScrollingGroup.setHeader(_Scrolling_Header);

    	return _ScrollingGroup;

    }

    /**
     * Builds the "ToolbarFunctions" group of checkboxes. Two of the ids differ from their
     * attributes: AppFuncInput binds applFuncInput and ApplFunctionDropDown binds applFuncDD.
     */
    private IWDUIElement wdCreateUITreeForToolbarFunctions()
    {
        final IWDGroup _ToolbarFunctions = (IWDGroup ) wdAlterEgo.createElement(IWDGroup.class, "ToolbarFunctions");
        	_ToolbarFunctions.setWidth( "100%");

           	 IWDMatrixHeadData _ToolbarFunctions__LayoutData = (  IWDMatrixHeadData ) (Object) _ToolbarFunctions.createLayoutData(IWDMatrixHeadData.class);

        	final IWDGridLayout _ToolbarFunctions__Layout = (IWDGridLayout ) _ToolbarFunctions.createLayout(IWDGridLayout.class);
        		final IWDCheckBox _ApplFuncButton = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "ApplFuncButton");
        			_ApplFuncButton.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ApplFuncButton.text"));
        			_ApplFuncButton.bindChecked("Selection.applFuncButton");


           	 IWDGridData _ApplFuncButton__LayoutData = (  IWDGridData ) _ApplFuncButton.createLayoutData(IWDGridData.class);
            		_ApplFuncButton__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_ToolbarFunctions.addChild(_ApplFuncButton);
        		final IWDCheckBox _AppFuncInput = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "AppFuncInput");
        			_AppFuncInput.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.AppFuncInput.text"));
        			_AppFuncInput.bindChecked("Selection.applFuncInput");


           	 IWDGridData _AppFuncInput__LayoutData = (  IWDGridData ) _AppFuncInput.createLayoutData(IWDGridData.class);
            		_AppFuncInput__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_ToolbarFunctions.addChild(_AppFuncInput);
        		final IWDCheckBox _ApplFuncLink = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "ApplFuncLink");
        			_ApplFuncLink.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ApplFuncLink.text"));
        			_ApplFuncLink.bindChecked("Selection.applFuncLink");


           	 IWDGridData _ApplFuncLink__LayoutData = (  IWDGridData ) _ApplFuncLink.createLayoutData(IWDGridData.class);
            		_ApplFuncLink__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_ToolbarFunctions.addChild(_ApplFuncLink);
        		final IWDCheckBox _ApplFunctionDropDown = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "ApplFunctionDropDown");
        			_ApplFunctionDropDown.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ApplFunctionDropDown.text"));
        			_ApplFunctionDropDown.bindChecked("Selection.applFuncDD");


           	 IWDGridData _ApplFunctionDropDown__LayoutData = (  IWDGridData ) _ApplFunctionDropDown.createLayoutData(IWDGridData.class);
            		_ApplFunctionDropDown__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_ToolbarFunctions.addChild(_ApplFunctionDropDown);
        		final IWDCheckBox _RandomToolbar = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "RandomToolbar");
        			_RandomToolbar.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.RandomToolbar.text"));
        			// The only element in the view with a tooltip. Its text comes from a separate
        			// ".tooltip" resource key next to the ".text" key.
        			_RandomToolbar.setTooltip(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.RandomToolbar.tooltip"));
        			_RandomToolbar.bindChecked("Selection.randomToolbar");


           	 IWDGridData _RandomToolbar__LayoutData = (  IWDGridData ) _RandomToolbar.createLayoutData(IWDGridData.class);
            		_RandomToolbar__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_ToolbarFunctions.addChild(_RandomToolbar);

        	final IWDCaption _ToolbarFunction_Header = (IWDCaption ) wdAlterEgo.createElement(IWDCaption.class, "ToolbarFunction_Header");
        		_ToolbarFunction_Header.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.Header.text"));

        	_ToolbarFunctions.setHeader(_ToolbarFunction_Header);

    	return _ToolbarFunctions;

    }

    /**
     * Builds the "Controls" group. Its element ids start in lower case, unlike the other groups,
     * and two of them differ from their attributes: columnProgress binds columnProgressBar and
     * columnTriState binds columnTriStateCheckbox.
     */
    private IWDUIElement wdCreateUITreeForControls()
    {
        final IWDGroup _Controls = (IWDGroup ) wdAlterEgo.createElement(IWDGroup.class, "Controls");
        	_Controls.setWidth( "100%");

           	 IWDMatrixHeadData _Controls__LayoutData = (  IWDMatrixHeadData ) (Object) _Controls.createLayoutData(IWDMatrixHeadData.class);

        	final IWDGridLayout _Controls__Layout = (IWDGridLayout ) _Controls.createLayout(IWDGridLayout.class);
        		final IWDCheckBox _columnButton = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "columnButton");
        			_columnButton.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Controls.columnButton.text"));
        			_columnButton.bindChecked("Selection.columnButton");


           	 IWDGridData _columnButton__LayoutData = (  IWDGridData ) _columnButton.createLayoutData(IWDGridData.class);
            		_columnButton__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Controls.addChild(_columnButton);
        		final IWDCheckBox _columnProgress = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "columnProgress");
        			_columnProgress.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Controls.columnProgress.text"));
        			// Bound to "columnProgressBar", not to the shorter element id, so a search by
        			// id will not find the attribute.
        			_columnProgress.bindChecked("Selection.columnProgressBar");


           	 IWDGridData _columnProgress__LayoutData = (  IWDGridData ) _columnProgress.createLayoutData(IWDGridData.class);
            		_columnProgress__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Controls.addChild(_columnProgress);
        		final IWDCheckBox _columnImage = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "columnImage");
        			_columnImage.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Controls.columnImage.text"));
        			_columnImage.bindChecked("Selection.columnImage");


           	 IWDGridData _columnImage__LayoutData = (  IWDGridData ) _columnImage.createLayoutData(IWDGridData.class);
            		_columnImage__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Controls.addChild(_columnImage);
        		final IWDCheckBox _columnLinkURL = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "columnLinkURL");
        			_columnLinkURL.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Controls.columnLinkURL.text"));
        			_columnLinkURL.bindChecked("Selection.columnLinkURL");


           	 IWDGridData _columnLinkURL__LayoutData = (  IWDGridData ) _columnLinkURL.createLayoutData(IWDGridData.class);
            		_columnLinkURL__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Controls.addChild(_columnLinkURL);
        		final IWDCheckBox _columnLinkAction = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "columnLinkAction");
        			_columnLinkAction.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Controls.columnLinkAction.text"));
        			_columnLinkAction.bindChecked("Selection.columnLinkAction");


           	 IWDGridData _columnLinkAction__LayoutData = (  IWDGridData ) _columnLinkAction.createLayoutData(IWDGridData.class);
            		_columnLinkAction__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Controls.addChild(_columnLinkAction);
        		final IWDCheckBox _columnTriState = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "columnTriState");
        			_columnTriState.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Controls.columnTriState.text"));
        			// Bound to "columnTriStateCheckbox". The checkbox itself is an ordinary
        			// two-state control, whatever the attribute name says.
        			_columnTriState.bindChecked("Selection.columnTriStateCheckbox");


           	 IWDGridData _columnTriState__LayoutData = (  IWDGridData ) _columnTriState.createLayoutData(IWDGridData.class);
            		_columnTriState__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Controls.addChild(_columnTriState);
        		final IWDCheckBox _columnValueComparison = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "columnValueComparison");
        			_columnValueComparison.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Controls.columnValueComparison.text"));
        			_columnValueComparison.bindChecked("Selection.columnValueComparison");


           	 IWDGridData _columnValueComparison__LayoutData = (  IWDGridData ) _columnValueComparison.createLayoutData(IWDGridData.class);
            		_columnValueComparison__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Controls.addChild(_columnValueComparison);
        		final IWDCheckBox _columnCaption = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "columnCaption");
        			_columnCaption.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Controls.columnCaption.text"));
        			_columnCaption.bindChecked("Selection.columnCaption");


           	 IWDGridData _columnCaption__LayoutData = (  IWDGridData ) _columnCaption.createLayoutData(IWDGridData.class);
            		_columnCaption__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Controls.addChild(_columnCaption);

        	final IWDCaption _Controls_Header = (IWDCaption ) wdAlterEgo.createElement(IWDCaption.class, "Controls_Header");
        		_Controls_Header.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Controls.Header.text"));

        	_Controls.setHeader(_Controls_Header);

    	return _Controls;

    }

    /**
     * Builds the "Miscellaneous" group: seven checkboxes followed by a nested two-column container
     * of labelled drop-downs.
     */
    private IWDUIElement wdCreateUITreeForMiscellaneous()
    {
        final IWDGroup _Miscellaneous = (IWDGroup ) wdAlterEgo.createElement(IWDGroup.class, "Miscellaneous");
        	_Miscellaneous.setWidth( "100%");

           	 IWDMatrixHeadData _Miscellaneous__LayoutData = (  IWDMatrixHeadData ) (Object) _Miscellaneous.createLayoutData(IWDMatrixHeadData.class);

        	final IWDGridLayout _Miscellaneous__Layout = (IWDGridLayout ) _Miscellaneous.createLayout(IWDGridLayout.class);
        		final IWDCheckBox _ApplOpFunction = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "ApplOpFunction");
        			_ApplOpFunction.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.ApplOpFunction.text"));
        			// The element id ApplOpFunction binds the attribute toolbarInsert. This is the
        			// largest gap between id and attribute name in the view.
        			_ApplOpFunction.bindChecked("Selection.toolbarInsert");


           	 IWDGridData _ApplOpFunction__LayoutData = (  IWDGridData ) _ApplOpFunction.createLayoutData(IWDGridData.class);
            		_ApplOpFunction__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Miscellaneous.addChild(_ApplOpFunction);
        		final IWDCheckBox _CellDesign = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "CellDesign");
        			_CellDesign.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.CellDesign.text"));
        			_CellDesign.bindChecked("Selection.cellDesign");


           	 IWDGridData _CellDesign__LayoutData = (  IWDGridData ) _CellDesign.createLayoutData(IWDGridData.class);
            		_CellDesign__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Miscellaneous.addChild(_CellDesign);
        		final IWDCheckBox _CellWiseVisible = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "CellWiseVisible");
        			_CellWiseVisible.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.CellWiseVisible.text"));
        			_CellWiseVisible.bindChecked("Selection.cellWiseVisible");


           	 IWDGridData _CellWiseVisible__LayoutData = (  IWDGridData ) _CellWiseVisible.createLayoutData(IWDGridData.class);
            		_CellWiseVisible__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Miscellaneous.addChild(_CellWiseVisible);
        		final IWDCheckBox _EnableWrapping = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "EnableWrapping");
        			_EnableWrapping.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.EnableWrapping.text"));
        			_EnableWrapping.bindChecked("Selection.enableWrapping");


           	 IWDGridData _EnableWrapping__LayoutData = (  IWDGridData ) _EnableWrapping.createLayoutData(IWDGridData.class);
            		_EnableWrapping__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Miscellaneous.addChild(_EnableWrapping);
        		final IWDCheckBox _SortColumns = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "SortColumns");
        			_SortColumns.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.SortColumns.text"));
        			// SortColumns binds columnOrder, so this checkbox edits the column-order
        			// attribute.
        			_SortColumns.bindChecked("Selection.columnOrder");


           	 IWDGridData _SortColumns__LayoutData = (  IWDGridData ) _SortColumns.createLayoutData(IWDGridData.class);
            		_SortColumns__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Miscellaneous.addChild(_SortColumns);
        		final IWDCheckBox _ColumnSelection = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "ColumnSelection");
        			_ColumnSelection.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.ColumnSelection.text"));
        			_ColumnSelection.bindChecked("Selection.columnSelection");


           	 IWDGridData _ColumnSelection__LayoutData = (  IWDGridData ) _ColumnSelection.createLayoutData(IWDGridData.class);
            		_ColumnSelection__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Miscellaneous.addChild(_ColumnSelection);
        		final IWDCheckBox _SapIcons = (IWDCheckBox ) wdAlterEgo.createElement(IWDCheckBox.class, "SapIcons");
        			_SapIcons.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.SapIcons.text"));
        			_SapIcons.bindChecked("Selection.sapicons");


           	 IWDGridData _SapIcons__LayoutData = (  IWDGridData ) _SapIcons.createLayoutData(IWDGridData.class);
            		_SapIcons__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_Miscellaneous.addChild(_SapIcons);
        		// Added as the group's last child, so the nested container fills the grid cell
        		// after SapIcons and brings its own layout inside that cell.
        		_Miscellaneous.addChild(wdCreateUITreeForGridContainer());

        	final IWDCaption _Miscellaneous_Header = (IWDCaption ) wdAlterEgo.createElement(IWDCaption.class, "Miscellaneous_Header");
        		_Miscellaneous_Header.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.Header.text"));

        	_Miscellaneous.setHeader(_Miscellaneous_Header);

    	return _Miscellaneous;

    }

    /**
     * Builds a nested container that lays out four label and drop-down pairs in its own two-column
     * grid.
     */
    private IWDUIElement wdCreateUITreeForGridContainer()
    {
        final IWDTransparentContainer _GridContainer = (IWDTransparentContainer ) wdAlterEgo.createElement(IWDTransparentContainer.class, "GridContainer");

           	 // Grid data, not matrix data, because this container's parent is the Miscellaneous
           	 // group, which uses a grid layout. Layout data has to match the parent's layout type.
           	 IWDGridData _GridContainer__LayoutData = (  IWDGridData ) _GridContainer.createLayoutData(IWDGridData.class);
            		_GridContainer__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        	IWDGridLayout _GridContainer__Layout = (IWDGridLayout ) _GridContainer.createLayout(IWDGridLayout.class);
        	// Two columns put each label in column 1 and its drop-down in column 2, giving four
        	// rows: original data, selection mode, next/previous buttons and initial display type.
        	_GridContainer__Layout.setColCount( 2);
        		final IWDLabel _OrigData_label = (IWDLabel ) wdAlterEgo.createElement(IWDLabel.class, "OrigData_label");
        			// Each label in this container names the id of the drop-down added right after
        			// it. The ids OrigDataDropDown, SelectionModeDropDown, NextPrevButtonsDropDown
        			// and InitialDisplayType must stay unchanged, or these references must be
        			// updated with them.
        			_OrigData_label.setLabelFor("OrigDataDropDown");
        			_OrigData_label.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.OrigData_label.text"));


           	 IWDGridData _OrigData_label__LayoutData = (  IWDGridData ) _OrigData_label.createLayoutData(IWDGridData.class);
            		_OrigData_label__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_GridContainer.addChild(_OrigData_label);
        		final IWDDropDownByKey _OrigDataDropDown = (IWDDropDownByKey ) wdAlterEgo.createElement(IWDDropDownByKey.class, "OrigDataDropDown");
        			// The drop-down's keys come from the value set of visibleOriginalData's type
        			// at the mapping origin. The selected key is written back to that attribute.
        			_OrigDataDropDown.bindSelectedKey("Selection.visibleOriginalData");


           	 IWDGridData _OrigDataDropDown__LayoutData = (  IWDGridData ) _OrigDataDropDown.createLayoutData(IWDGridData.class);
            		_OrigDataDropDown__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_GridContainer.addChild(_OrigDataDropDown);
        		final IWDLabel _SelectionMode_label = (IWDLabel ) wdAlterEgo.createElement(IWDLabel.class, "SelectionMode_label");
        			_SelectionMode_label.setLabelFor("SelectionModeDropDown");
        			_SelectionMode_label.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.SelectionMode_label.text"));


           	 IWDGridData _SelectionMode_label__LayoutData = (  IWDGridData ) _SelectionMode_label.createLayoutData(IWDGridData.class);
            		_SelectionMode_label__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_GridContainer.addChild(_SelectionMode_label);
        		final IWDDropDownByKey _SelectionModeDropDown = (IWDDropDownByKey ) wdAlterEgo.createElement(IWDDropDownByKey.class, "SelectionModeDropDown");
        			_SelectionModeDropDown.bindSelectedKey("Selection.selectionMode");


           	 IWDGridData _SelectionModeDropDown__LayoutData = (  IWDGridData ) _SelectionModeDropDown.createLayoutData(IWDGridData.class);
            		_SelectionModeDropDown__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_GridContainer.addChild(_SelectionModeDropDown);
        		// This label's id is NextPrevButtons, while the drop-down is
        		// NextPrevButtonsDropDown and the attribute is nextPrevButtons. Three different
        		// names cover one setting.
        		final IWDLabel _NextPrevButtons = (IWDLabel ) wdAlterEgo.createElement(IWDLabel.class, "NextPrevButtons");
        			_NextPrevButtons.setLabelFor("NextPrevButtonsDropDown");
        			_NextPrevButtons.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.NextPrevButtons.text"));


           	 IWDGridData _NextPrevButtons__LayoutData = (  IWDGridData ) _NextPrevButtons.createLayoutData(IWDGridData.class);
            		_NextPrevButtons__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_GridContainer.addChild(_NextPrevButtons);
        		final IWDDropDownByKey _NextPrevButtonsDropDown = (IWDDropDownByKey ) wdAlterEgo.createElement(IWDDropDownByKey.class, "NextPrevButtonsDropDown");
        			_NextPrevButtonsDropDown.bindSelectedKey("Selection.nextPrevButtons");


           	 IWDGridData _NextPrevButtonsDropDown__LayoutData = (  IWDGridData ) _NextPrevButtonsDropDown.createLayoutData(IWDGridData.class);
            		_NextPrevButtonsDropDown__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_GridContainer.addChild(_NextPrevButtonsDropDown);
        		final IWDLabel _DisplayTypeLabel = (IWDLabel ) wdAlterEgo.createElement(IWDLabel.class, "DisplayTypeLabel");
        			// The label is DisplayTypeLabel, but it points to a drop-down whose id,
        			// InitialDisplayType, matches the attribute initialDisplayType.
        			_DisplayTypeLabel.setLabelFor("InitialDisplayType");
        			_DisplayTypeLabel.setText(wdAlterEgo.getLocalizedText( "view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.DisplayTypeLabel.text"));


           	 IWDGridData _DisplayTypeLabel__LayoutData = (  IWDGridData ) _DisplayTypeLabel.createLayoutData(IWDGridData.class);
            		_DisplayTypeLabel__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_GridContainer.addChild(_DisplayTypeLabel);
        		final IWDDropDownByKey _InitialDisplayType = (IWDDropDownByKey ) wdAlterEgo.createElement(IWDDropDownByKey.class, "InitialDisplayType");
        			_InitialDisplayType.bindSelectedKey("Selection.initialDisplayType");


           	 IWDGridData _InitialDisplayType__LayoutData = (  IWDGridData ) _InitialDisplayType.createLayoutData(IWDGridData.class);
            		_InitialDisplayType__LayoutData.setHAlign(WDCellHAlign.valueOf( "left"));

        		_GridContainer.addChild(_InitialDisplayType);

    	return _GridContainer;

    }


    /**
     * This hook method is called by the Web Dynpro runtime when the
     * rendering of the layout starts.
     */

    public void wdDoModifyView(IWDView view, boolean firstTime)
    {
        // Gives the delegate this controller, the typed root context, the view and the first-time
        // flag, so the delegate can adjust the element tree built by wdCreateUITree before it
        // renders.
        delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
    }


    /**
     * This hook method is called by the Web Dynpro runtime to support
     * context-specific context menu for a UIElement.
     */

    public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
    {
        // Declared final so that subclasses cannot override the forwarding. The untyped manager is
        // cast to IWDContextMenuManager, and anything else passed in throws ClassCastException.
        delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
    }


    /**
     * This method is called by the Web Dynpro runtime before an action is handled.
     */

    public void wdDoBeforeAction(IWDBeforeAction validation)
    {
        // Lets the delegate act on the validation object before an action's handler runs.
        delegate.wdDoBeforeAction(validation);
    }


	 /**
	 * Fires the outbound plug 'StartALV'.
     */

	 public void wdFirePlugStartALV(){
		 // Collections.emptyMap returns a shared immutable map, so navigation carries no
		 // parameters and nothing can be added to this map.
		 Map<String,Object> parameters = Collections.emptyMap();
		// Fires the outbound plug by the name "StartALV". It happens to match the action name, but
		// plugs and actions are looked up separately, so renaming one does not rename the other.
		wdAlterEgo.navigate("StartALV", parameters);
	 }



}
