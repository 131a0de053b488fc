/*
 * Builds and runs a Web Dynpro view for a selection screen: it declares a context whose single
 * mapped node "Selection" holds a long list of attributes, builds a two-column form of check
 * boxes, input fields and drop-downs bound to those attributes, and hands the lifecycle hooks it
 * implements and its events to an ALVSelectionScreen delegate. The constructor sets up state in a
 * fixed order: it stores the wrapped view, builds the context wrapper, creates the delegate and
 * registers the StartALV action. When the framework calls wdCreateUITree, it attaches that action
 * to the Start button. wdInvokeEventHandler routes handler names to the delegate, and
 * wdFirePlugStartALV navigates through the StartALV plug with no parameters. Accessors reach the
 * "ALV" component usage and the "ALVTest" public interface by name on every call.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.testapps.alvtest.ALVSelectionScreen;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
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
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

import java.util.Collections;
import java.util.Map;

/**
 * View controller of the ALV selection screen; builds the UI tree and
 * delegates the view logic to {@link ALVSelectionScreen}.
 * Fires the plug StartALV.
 */
public class InternalALVSelectionScreen extends GCIViewController
                                   implements IPrivateALVSelectionScreen,IGCIViewDelegate
{
  /**
   * Fixed stream version for Java serialization of this controller. Keeping the value constant
   * lets instances that were serialized earlier be read back while the fields stay compatible.
   * Changing it makes reading such instances fail with InvalidClassException.
   */
  private static final long serialVersionUID = 6876690091337021178L;
  
  /**
   * Wrapped view instance  
   *
   */
  private final IGCIView wdAlterEgo;
  
  /**
   * (Delegating) application controller
   *
   */
  private final ALVSelectionScreen delegate;
  
  // Node Info
   IGCINodeInfo infoSelection=
    GCIContext.createMappedNode("Selection",
                                 null,
                                 com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
        ".ALVTest.SelectionScreen",
                                 true,
                                 true,
                                 new IGCIAttributeInfo[] {
                                      GCIContext.createMappedAttribute("ReadOnly","ReadOnly", false),
                                GCIContext.createMappedAttribute("columnSelectionAllowed","columnSelectionAllowed", false),
                                GCIContext.createMappedAttribute("globalSettingsAllowed","globalSettingsAllowed", false),
                                GCIContext.createMappedAttribute("sortAllowed","sortAllowed", false),
                                GCIContext.createMappedAttribute("aggregationAllowed","aggregationAllowed", false),
                                GCIContext.createMappedAttribute("subtotalsAllowed","subtotalsAllowed", false),
                                GCIContext.createMappedAttribute("popupDialogSettings","popupDialogSettings", false),
                                GCIContext.createMappedAttribute("fixedTableLayout","fixedTableLayout", false),
                                GCIContext.createMappedAttribute("scrollableColCount","scrollableColCount", false),
                                GCIContext.createMappedAttribute("cellWiseReadonly","cellWiseReadonly", false),
                                GCIContext.createMappedAttribute("dataCheck","dataCheck", false),
                                GCIContext.createMappedAttribute("applFuncButton","applFuncButton", false),
                                GCIContext.createMappedAttribute("toolbarInsert","toolbarInsert", false),
                                GCIContext.createMappedAttribute("groupingAllowed","groupingAllowed", false),
                                GCIContext.createMappedAttribute("applFuncInput","applFuncInput", false),
                                GCIContext.createMappedAttribute("applFuncDD","applFuncDD", false),
                                GCIContext.createMappedAttribute("applFuncLink","applFuncLink", false),
                                GCIContext.createMappedAttribute("endOfList","endOfList", false),
                                GCIContext.createMappedAttribute("topOfList","topOfList", false),
                                GCIContext.createMappedAttribute("eventEnter","eventEnter", false),
                                GCIContext.createMappedAttribute("eventAfterStd","eventAfterStd", false),
                                GCIContext.createMappedAttribute("eventBeforeStd","eventBeforeStd", false),
                                GCIContext.createMappedAttribute("eventLeadSelection","eventLeadSelection", false),
                                GCIContext.createMappedAttribute("eventDataCheck","eventDataCheck", false),
                                GCIContext.createMappedAttribute("eventClick","eventClick", false),
                                GCIContext.createMappedAttribute("eventApplFunction","eventApplFunction", false),
                                GCIContext.createMappedAttribute("columnProgressBar","columnProgressBar", false),
                                GCIContext.createMappedAttribute("columnImage","columnImage", false),
                                GCIContext.createMappedAttribute("columnLinkAction","columnLinkAction", false),
                                GCIContext.createMappedAttribute("columnLinkURL","columnLinkURL", false),
                                GCIContext.createMappedAttribute("columnButton","columnButton", false),
                                GCIContext.createMappedAttribute("visibleOriginalData","visibleOriginalData", false),
                                GCIContext.createMappedAttribute("cellDesign","cellDesign", false),
                                GCIContext.createMappedAttribute("cellWiseVisible","cellWiseVisible", false),
                                GCIContext.createMappedAttribute("columnTriStateCheckbox","columnTriStateCheckbox", false),
                                GCIContext.createMappedAttribute("columnValueComparison","columnValueComparison", false),
                                GCIContext.createMappedAttribute("selectionMode","selectionMode", false),
                                GCIContext.createMappedAttribute("randomToolbar","randomToolbar", false),
                                GCIContext.createMappedAttribute("nextPrevButtons","nextPrevButtons", false),
                                GCIContext.createMappedAttribute("enableWrapping","enableWrapping", false),
                                GCIContext.createMappedAttribute("columnCaption","columnCaption", false),
                                GCIContext.createMappedAttribute("enabled","enabled", false),
                                GCIContext.createMappedAttribute("columnOrder","columnOrder", false),
                                GCIContext.createMappedAttribute("columnSelection","columnSelection", false),
                                GCIContext.createMappedAttribute("eventHeaderClick","eventHeaderClick", false),
                                GCIContext.createMappedAttribute("sapicons","sapicons", false),
                                GCIContext.createMappedAttribute("graphicsAllowed","graphicsAllowed", false),
                                GCIContext.createMappedAttribute("inplaceAllowed","inplaceAllowed", false),
                                GCIContext.createMappedAttribute("personalizationAllowed","personalizationAllowed", false),
                                GCIContext.createMappedAttribute("initialDisplayType","initialDisplayType", false),
                                GCIContext.createMappedAttribute("exportAllowed","exportAllowed", false),
                                GCIContext.createMappedAttribute("filterAllowed","filterAllowed", false),
                                GCIContext.createMappedAttribute("firstScrollableCol","firstScrollableCol", false),
                                GCIContext.createMappedAttribute("rightFixedColumns","rightFixedColumns", false),
                                GCIContext.createMappedAttribute("leftFixedColumns","leftFixedColumns", false),
                                GCIContext.createMappedAttribute("broadcastingAllowed","broadcastingAllowed", false),
                                GCIContext.createMappedAttribute("toolbarPopin","toolbarPopin", false),
                                GCIContext.createMappedAttribute("emptyData","emptyData", false),
                                GCIContext.createMappedAttribute("groupingTableAllowed","groupingTableAllowed", false),
                                GCIContext.createMappedAttribute("columnWiseReadOnly","columnWiseReadOnly", false),
                                GCIContext.createMappedAttribute("showTitle","showTitle", false),
                                GCIContext.createMappedAttribute("groupingTableEnableCounter","groupingTableEnableCounter", false),
                                GCIContext.createMappedAttribute("displayEmptyRows","displayEmptyRows", false),
                                GCIContext.createMappedAttribute("WidthMode","WidthMode", false),
                                GCIContext.createMappedAttribute("rowSelectable","rowSelectable", false),
                                GCIContext.createMappedAttribute("enableTable","enableTable", false),
                                GCIContext.createMappedAttribute("enableToolbar","enableToolbar", false),
                                GCIContext.createMappedAttribute("toolbarVisible","toolbarVisible", false),
                                GCIContext.createMappedAttribute("cellAction","cellAction", false),
                                GCIContext.createMappedAttribute("eventCellAction","eventCellAction", false),
                                GCIContext.createMappedAttribute("hierarchy","hierarchy", false),
                                GCIContext.createMappedAttribute("masterColumn","masterColumn", false),
                                GCIContext.createMappedAttribute("semanticColor","semanticColor", false),
                                GCIContext.createMappedAttribute("eventChildrenLoad","eventChildrenLoad", false),
                                GCIContext.createMappedAttribute("childrenLoad","childrenLoad", false),
                                GCIContext.createMappedAttribute("appendAllowed","appendAllowed", false),
                                GCIContext.createMappedAttribute("deleteAllowed","deleteAllowed", false),
                                GCIContext.createMappedAttribute("undowAllowed","undowAllowed", false),
                                GCIContext.createMappedAttribute("insertAllowed","insertAllowed", false),
                                GCIContext.createMappedAttribute("checkAllowed","checkAllowed", false),
                                GCIContext.createMappedAttribute("settingsAllowed","settingsAllowed", false),
                                GCIContext.createMappedAttribute("printAllowed","printAllowed", false),
                                GCIContext.createMappedAttribute("applFuncChoice","applFuncChoice", false),
                                GCIContext.createMappedAttribute("menu","menu", false),
                                GCIContext.createMappedAttribute("eventMenu","eventMenu", false),
                                GCIContext.createMappedAttribute("outplace","outplace", false),
                                GCIContext.createMappedAttribute("displayOnlyList","displayOnlyList", false),
                                GCIContext.createMappedAttribute("columnGrouping","columnGrouping", false),
                                GCIContext.createMappedAttribute("bexAnalyzerAllowed","bexAnalyzerAllowed", false),
                                GCIContext.createMappedAttribute("emptyIcons","emptyIcons", false),
                                GCIContext.createMappedAttribute("titleBinding","titleBinding", false),
                                GCIContext.createMappedAttribute("personalizationMode","personalizationMode", false),
                                GCIContext.createMappedAttribute("columnToggle","columnToggle", false),
                                GCIContext.createMappedAttribute("eventBeforeService","eventBeforeService", false),
                                GCIContext.createMappedAttribute("createRowEnabled","createRowEnabled", false),
                                GCIContext.createMappedAttribute("columnHAlign","columnHAlign", false),
                                GCIContext.createMappedAttribute("validatingAction","validatingAction", false),
                                GCIContext.createMappedAttribute("columnDropDownByKey","columnDropDownByKey", false),
                                GCIContext.createMappedAttribute("graphicsType","graphicsType", false),
                                GCIContext.createMappedAttribute("columnWiseCellAction","columnWiseCellAction", false),
                                GCIContext.createMappedAttribute("inputPrompt","inputPrompt", false),
                                GCIContext.createMappedAttribute("displayAsText","displayAsText", false)
                                      },//-- attributes
                                 null); // no child nodes

  /**
   * Root value node of the view context, with ONE for both cardinality arguments and infoSelection
   * as its only child. infoSelection describes the mapped node Selection, with cardinality
   * ZERO_TO_ONE and the path string ".ALVTest.SelectionScreen"; each of its attributes passes its
   * own name as both of its first two arguments. Field initializers run in textual order, and
   * infoSelection is declared first, so it is already built when this array refers to it. If the
   * two declarations swapped places, this node would receive a null child.
   */
  IGCINodeInfo infoContext=
    GCIContext.createValueNode("Context",
                                 true,
                                 com.sap.tc.cmi.metadata.CMICardinality.ONE,
                                 com.sap.tc.cmi.metadata.CMICardinality.ONE,
                                                    true,
                                                    null,
                                 null,
                                                    new IGCINodeInfo[]{infoSelection }
                              );
  
  /**
   * Context
   */
  private IPrivateALVSelectionScreen.IContextNode contextNode;
  
  /**
   * Initialization of node wrappers
   * 
   */
  private void wdInitContextNode() {
    // Wraps infoContext in the typed root-node wrapper and stores it as the single context
    // instance that both wdGetRootNode and wdGetContext return. It depends on infoContext being
    // set. That holds because instance field initializers run before the constructor body calls
    // this method.
    this.contextNode =
        new IPrivateALVSelectionScreen.IContextNode(this,infoContext,null);
  }

  
  
  /**
   * Description:
   * Returns the context root node wrapper
   */
  public IWDNode wdGetRootNode() {
    // Returns the same wrapper object as wdGetContext, typed only as IWDNode for callers that work
    // with the generic node API.
    return contextNode;
  }
  
  /**
   * Description:
   * Returns the context node wrapper
   */
  public IPrivateALVSelectionScreen.IContextNode wdGetContext() {
    // Typed variant of wdGetRootNode. wdDoModifyView passes its result to the delegate on every
    // call.
    return contextNode;
  }
  
      /**
       * Description:
       * Returns the StartALV action
       */
      public IWDAction wdGetStartALVAction() {
        // Looks the action up by its registered name on each call instead of keeping a reference.
        // The string "StartALV" must stay identical to the name passed to createAction in the
        // constructor; otherwise getAction finds nothing under that name.
        return wdAlterEgo.getAction("StartALV");
      }


  /**
   * Creates an action for the given handler and label text with null as its name. The fourth
   * argument is null here, while the constructor passes an empty string in that place.
   */
  public IWDAction wdCreateAction(IPrivateALVSelectionScreen.WDActionEventHandler eventHandler, String text) 
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  /**
   * Same as wdCreateAction, but registers the action under a name. The constructor uses this form
   * for StartALV, and wdGetStartALVAction and wdCreateUITree later look that action up with
   * getAction.
   */
  public IWDAction wdCreateNamedAction(IPrivateALVSelectionScreen.WDActionEventHandler eventHandler, String name, String text) 
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  /**
   * Constructors
   */
  public InternalALVSelectionScreen(IGCIView alterEgo) {
    // The superclass receives the same wrapped view that this class keeps in wdAlterEgo.
    super(alterEgo);
    // Must be assigned before the createAction call at the end of the constructor, which goes
    // through this field. Being final, it is set exactly once.
    wdAlterEgo=alterEgo;
    // Builds the context wrapper before the delegate exists, so a delegate that calls wdGetContext
    // while it is being constructed gets the wrapper rather than null.
    wdInitContextNode();
    // The delegate receives this controller as its handle back into the view. It is created once
    // per controller, and the lifecycle, context-menu and event methods below all forward to this
    // one instance.
    delegate =new ALVSelectionScreen(this);
    
    // Registers StartALV with the START_ALV handler constant and empty strings for the last two
    // arguments. Because this runs in the constructor, the action exists before wdCreateUITree
    // assigns it to the Start button and before wdGetStartALVAction looks it up.
    wdAlterEgo.createAction("StartALV", IPrivateALVSelectionScreen.WDActionEventHandler.START_ALV, "", "");
  }

  /**
   * Exposes the wrapped view as the public controller API. The same object backs every
   * createElement, getAction, getLocalizedText and navigate call in this class.
   */
  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }
  
  /**
   * Forwards initialization to the delegate. All of this class's own fields are already set up by
   * the time the constructor returns.
   */
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }  
  
  /**
   * Forwards cleanup to the delegate; this class releases nothing itself.
   */
  public void wdDoExit()
  {
    delegate.wdDoExit();
  }

  /**
   * Routes a handler name to the delegate by string comparison. Two names are recognized, and both
   * return null after the delegate call. Any other name ends in NoSuchMethodException, so a new
   * handler needs its own branch here as well as a method on the delegate.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // The literal is the receiver of equals, so a null handlerName does not fail here; it falls
    // through both tests to the exception. Example: "onActionStartALV" matches, the delegate runs
    // onActionStartALV(event), and null is returned.
    if ("onActionStartALV".equals(handlerName))
    {
      delegate.onActionStartALV(event);
      return null;
    }
    // Second recognized name. The event object is passed through unchanged, exactly as in the
    // action branch.
    if ("onPlugStartSelection".equals(handlerName))
    {
      delegate.onPlugStartSelection(event);
      return null;
    }
    // Reached for any unmatched name. For example, "onActionFoo" gives the message "Eventhandler
    // onActionFoo not found for event " followed by the event's name. Building the message calls
    // event.getName(), so with a null event this line throws NullPointerException instead.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Direct entry point with the same effect as dispatching "onActionStartALV" through
   * wdInvokeEventHandler; both paths reach the same delegate method with the event as given.
   */
  public void onActionStartALV(IWDCustomEvent wdEvent )
  {
	  delegate.onActionStartALV(wdEvent);
  }
  
  /**
   * Direct counterpart of the "onPlugStartSelection" branch in wdInvokeEventHandler.
   */
  public void onPlugStartSelection(IWDCustomEvent wdEvent )
  {
	  delegate.onPlugStartSelection(wdEvent);
  }
  
  /**
   * Looks up the component usage named "ALV" on each call and casts its interface controller to
   * IExternalALVInterface. The cast throws ClassCastException if the interface controller has
   * another type. The name matches the one wdGetALVComponentUsage uses, so both methods reach the
   * same usage.
   */
  public IExternalALVInterface wdGetALVInterface()
  {
    return (IExternalALVInterface) wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
  }
  
  /**
   * Returns the usage object behind wdGetALVInterface, for callers that need the usage itself
   * rather than its interface controller.
   */
  public IWDComponentUsage wdGetALVComponentUsage() {
    return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
  }
  
  /**
   * Asks the component for the public interface registered as "ALVTest" on every call and casts it
   * to IPublicALVTest. The cast throws ClassCastException if that name resolves to an object of
   * another type.
   */
  public IPublicALVTest wdGetALVTestController() {
    return (IPublicALVTest)wdAlterEgo.getComponentGCI().getPublicInterface("ALVTest");
  }

  /**
   * initial UI building
   */
  public IWDViewElement wdCreateUITree() {
    // Builds the whole element tree and returns its root, a transparent container with a matrix
    // layout. Children of a matrix layout are placed by their layout data. ColumnContainer1
    // carries head data and starts a row. ColumnContainer2 carries plain matrix data and sits to
    // its right in the same row. StartButton carries head data again and starts a second row
    // underneath. Every element is created through wdAlterEgo.createElement from a type and an ID
    // string.
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer = null;
    _RootUIElementContainer =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"RootUIElementContainer");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout _RootUIElementContainer__Layout = null; 
    // The matrix layout on the root is what gives effect to the matrix head data and matrix data
    // that the three children below create for themselves.
    _RootUIElementContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout) _RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout.class);
    // Child order sets the placement: the first column is added before the second, so it appears
    // on the left.
    _RootUIElementContainer.addChild(wdCreateUITreeForColumnContainer1());
    _RootUIElementContainer.addChild(wdCreateUITreeForColumnContainer2());
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _StartButton = null;
    _StartButton =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,"StartButton");
      // Button text comes from the localized text pool by key. The key is a fixed string that does
      // not follow the element if the element is renamed or moved.
      _StartButton.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.StartButton.text"));
    // Connects the button to the action registered in the constructor. Clicking it triggers that
    // action, whose handler is the START_ALV constant given at registration.
    _StartButton.setOnAction( wdAlterEgo.getAction("StartALV") );
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _StartButton__LayoutData = null;
    // Head data puts the button at the start of a new row, below both column containers rather
    // than beside them as a third column.
    _StartButton__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _StartButton.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      // Added after both columns, so it is the root's third and last child.
      _RootUIElementContainer.addChild(_StartButton);
    // No element is kept in a field of this class; code that changes them later must find them
    // through the view by their IDs.
    return _RootUIElementContainer;
  }

  /**
   * Left half of the form: a transparent container with a width of 50% that holds six groups
   * stacked from top to bottom.
   */
  private IWDUIElement wdCreateUITreeForColumnContainer1()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _ColumnContainer1 = null;
    _ColumnContainer1 =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"ColumnContainer1");
      _ColumnContainer1.setWidth("50%");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _ColumnContainer1__LayoutData = null; 
      // Head data starts a new row in the root's matrix layout, which makes this container the
      // first cell of the first row.
      _ColumnContainer1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _ColumnContainer1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout _ColumnContainer1__Layout = null; 
      // Its own matrix layout lets each group below, all of which carry matrix head data, take a
      // row of its own.
      _ColumnContainer1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout) _ColumnContainer1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout.class);
      // The order of these six addChild calls is the vertical order on screen: Services,
      // Editability, SettingsDialog, TOLEOL, Events, Hierarchy.
      _ColumnContainer1.addChild(wdCreateUITreeForServices());
      _ColumnContainer1.addChild(wdCreateUITreeForEditability());
      _ColumnContainer1.addChild(wdCreateUITreeForSettingsDialog());
      _ColumnContainer1.addChild(wdCreateUITreeForTOLEOL());
      _ColumnContainer1.addChild(wdCreateUITreeForEvents());
      _ColumnContainer1.addChild(wdCreateUITreeForHierarchy());
    return _ColumnContainer1;
  }

  /**
   * Right half of the form, also 50% wide, holding five groups stacked in the same way as the left
   * half.
   */
  private IWDUIElement wdCreateUITreeForColumnContainer2()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _ColumnContainer2 = null;
    _ColumnContainer2 =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"ColumnContainer2");
      _ColumnContainer2.setWidth("50%");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData _ColumnContainer2__LayoutData = null; 
      // Plain matrix data keeps this container in the same row as ColumnContainer1, which carries
      // head data, so the two halves stand side by side. Switching this to head data would push
      // the right half below the left one.
      _ColumnContainer2__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData) _ColumnContainer2.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout _ColumnContainer2__Layout = null; 
      _ColumnContainer2__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout) _ColumnContainer2.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout.class);
      // Vertical order of the right half: ScrollingGroup, ToolbarFunctions, Controls,
      // Miscellaneous, Personalization.
      _ColumnContainer2.addChild(wdCreateUITreeForScrollingGroup());
      _ColumnContainer2.addChild(wdCreateUITreeForToolbarFunctions());
      _ColumnContainer2.addChild(wdCreateUITreeForControls());
      _ColumnContainer2.addChild(wdCreateUITreeForMiscellaneous());
      _ColumnContainer2.addChild(wdCreateUITreeForPersonalization());
    return _ColumnContainer2;
  }

  /**
   * Group of check boxes that each toggle one attribute of the Selection node. Its caption is
   * built last and attached as the header, not as a child.
   */
  private IWDUIElement wdCreateUITreeForServices()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _Services = null;
    _Services =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class,"Services");
      // A width of 100% fills the 50% column container, so every group in a column has the same
      // width.
      _Services.setWidth("100%");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _Services__LayoutData = null; 
      _Services__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _Services.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _Services__Layout = null; 
      // Grid layout with no column count set in this method, unlike Editability and
      // ScrollingGroup, which set two columns. The check boxes fill the grid cells in the order
      // they are added.
      _Services__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _Services.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _AggregationAllowed = null;
    // The ID "AggregationAllowed" is the element's name inside the view. Only the binding path two
    // lines down connects it to context data.
    _AggregationAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"AggregationAllowed");
      _AggregationAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.AggregationAllowed.text"));
      // bindChecked ties the box's checked state to Selection.aggregationAllowed. Ticking the box
      // writes the value into the context and, because Selection is a mapped node, into the node
      // it is mapped to.
      _AggregationAllowed.bindChecked("Selection.aggregationAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _AggregationAllowed__LayoutData = null;
    _AggregationAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _AggregationAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      // WDCellHAlign.valueOf resolves the name "left" to the matching alignment constant. Every
      // cell in this group uses the same left alignment.
      _AggregationAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Services.addChild(_AggregationAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _SubtotalsAllowed = null;
    _SubtotalsAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"SubtotalsAllowed");
      _SubtotalsAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.SubtotalsAllowed.text"));
      // The attribute name subtotalsAllowed is used verbatim, so renaming it in infoSelection
      // requires the same change in this string.
      _SubtotalsAllowed.bindChecked("Selection.subtotalsAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _SubtotalsAllowed__LayoutData = null;
    _SubtotalsAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _SubtotalsAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _SubtotalsAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Services.addChild(_SubtotalsAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ColumnSelectionAllowed = null;
    _ColumnSelectionAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ColumnSelectionAllowed");
      _ColumnSelectionAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.ColumnSelectionAllowed.text"));
      // Bound to columnSelectionAllowed. This is a different attribute from columnSelection, which
      // the ColumnSelection box in the Miscellaneous group toggles.
      _ColumnSelectionAllowed.bindChecked("Selection.columnSelectionAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ColumnSelectionAllowed__LayoutData = null;
    _ColumnSelectionAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ColumnSelectionAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ColumnSelectionAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Services.addChild(_ColumnSelectionAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _SortAllowed = null;
    _SortAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"SortAllowed");
      _SortAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.SortAllowed.text"));
      // None of the check boxes in this class gets an onToggle action, so ticking one raises no
      // server event of its own. Its value reaches the context with the next round trip, for
      // example when the Start button fires StartALV.
      _SortAllowed.bindChecked("Selection.sortAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _SortAllowed__LayoutData = null;
    _SortAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _SortAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _SortAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Services.addChild(_SortAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _GroupingAllowed = null;
    _GroupingAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"GroupingAllowed");
      _GroupingAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.GroupingAllowed.text"));
      // groupingAllowed is separate from groupingTableAllowed, which a box further down in this
      // group toggles.
      _GroupingAllowed.bindChecked("Selection.groupingAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _GroupingAllowed__LayoutData = null;
    _GroupingAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _GroupingAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _GroupingAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Services.addChild(_GroupingAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _GraphicsAllowed = null;
    _GraphicsAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"GraphicsAllowed");
      _GraphicsAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.GraphicsAllowed.text"));
      // Toggles graphicsAllowed only. The graphics type itself is chosen in GraphicsType_DropDown
      // inside the Miscellaneous group's nested grid.
      _GraphicsAllowed.bindChecked("Selection.graphicsAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _GraphicsAllowed__LayoutData = null;
    _GraphicsAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _GraphicsAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _GraphicsAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Services.addChild(_GraphicsAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _InplaceAllowed = null;
    _InplaceAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"InplaceAllowed");
      _InplaceAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.InplaceAllowed.text"));
      // Toggles inplaceAllowed. The Outplace box in the Miscellaneous group binds the separate
      // attribute outplace.
      _InplaceAllowed.bindChecked("Selection.inplaceAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InplaceAllowed__LayoutData = null;
    _InplaceAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _InplaceAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _InplaceAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Services.addChild(_InplaceAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _PersonalizationAllowed = null;
    _PersonalizationAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"PersonalizationAllowed");
      _PersonalizationAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.PersonalizationAllowed.text"));
      // Toggles personalizationAllowed. The personalization mode is chosen separately in
      // PersonalizationModeDropDown in the Personalization group.
      _PersonalizationAllowed.bindChecked("Selection.personalizationAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _PersonalizationAllowed__LayoutData = null;
    _PersonalizationAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _PersonalizationAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _PersonalizationAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Services.addChild(_PersonalizationAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ExportAllowed = null;
    _ExportAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ExportAllowed");
      _ExportAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.ExportAllowed.text"));
      // exportAllowed, filterAllowed and the boxes after it repeat the same four steps: create
      // with an ID, set the text from its key, bind checked, and left-align the grid cell.
      _ExportAllowed.bindChecked("Selection.exportAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ExportAllowed__LayoutData = null;
    _ExportAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ExportAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ExportAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Services.addChild(_ExportAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _FilterAllowed = null;
    _FilterAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"FilterAllowed");
      _FilterAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.FilterAllowed.text"));
      // Toggles filterAllowed. The ID and the attribute differ only in the case of the first
      // letter, as for most boxes in this group.
      _FilterAllowed.bindChecked("Selection.filterAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _FilterAllowed__LayoutData = null;
    _FilterAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _FilterAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _FilterAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Services.addChild(_FilterAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _BroadcastingAllowed = null;
    _BroadcastingAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"BroadcastingAllowed");
      _BroadcastingAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.BroadcastingAllowed.text"));
      // Toggles broadcastingAllowed. It is placed after the filter box, so it takes the next grid
      // cell in order.
      _BroadcastingAllowed.bindChecked("Selection.broadcastingAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _BroadcastingAllowed__LayoutData = null;
    _BroadcastingAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _BroadcastingAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _BroadcastingAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Services.addChild(_BroadcastingAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _GroupingTableAllowed = null;
    _GroupingTableAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"GroupingTableAllowed");
      _GroupingTableAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.GroupingTableAllowed.text"));
      // Toggles groupingTableAllowed. The related counter switch is the GroupingTableEnableCounter
      // box in the Miscellaneous group, bound to groupingTableEnableCounter.
      _GroupingTableAllowed.bindChecked("Selection.groupingTableAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _GroupingTableAllowed__LayoutData = null;
    _GroupingTableAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _GroupingTableAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _GroupingTableAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Services.addChild(_GroupingTableAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _PrintAllowed = null;
    _PrintAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"PrintAllowed");
      _PrintAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.PrintAllowed.text"));
      // Toggles printAllowed, one of the last service switches before the caption.
      _PrintAllowed.bindChecked("Selection.printAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _PrintAllowed__LayoutData = null;
    _PrintAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _PrintAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _PrintAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Services.addChild(_PrintAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _BexAnalyzerAllowed = null;
    _BexAnalyzerAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"BexAnalyzerAllowed");
      _BexAnalyzerAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.BexAnalyzerAllowed.text"));
      // Last check box of the group, bound to bexAnalyzerAllowed under the same ID with an
      // upper-case first letter.
      _BexAnalyzerAllowed.bindChecked("Selection.bexAnalyzerAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _BexAnalyzerAllowed__LayoutData = null;
    _BexAnalyzerAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _BexAnalyzerAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _BexAnalyzerAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Services.addChild(_BexAnalyzerAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Services_Header = null;
    _Services_Header =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Services_Header");
      _Services_Header.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Services.Header.text"));
      // setHeader makes the caption the group's title, so it does not take a grid cell like the
      // check boxes added with addChild.
      _Services.setHeader(_Services_Header);
    return _Services;
  }

  /**
   * Group that mixes one label and drop-down pair with check boxes in a two-column grid. Column
   * spans decide which elements get a row of their own.
   */
  private IWDUIElement wdCreateUITreeForEditability()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _Editability = null;
    _Editability =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class,"Editability");
      _Editability.setWidth("100%");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _Editability__LayoutData = null; 
      _Editability__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _Editability.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _Editability__Layout = null; 
      _Editability__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _Editability.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
        // Two columns: elements without a span take one cell, and elements with setColSpan(2) take
        // both cells of a row. Adding or removing a span shifts the cells of every element added
        // after it.
        _Editability__Layout.setColCount(2);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _DataCheckLabel = null;
    _DataCheckLabel =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"DataCheckLabel");
      // Names the drop-down by its ID "DataCheck". The two strings must match for the label to
      // belong to that field.
      _DataCheckLabel.setLabelFor("DataCheck");
      _DataCheckLabel.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.DataCheckLabel.text"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _DataCheckLabel__LayoutData = null;
    _DataCheckLabel__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _DataCheckLabel.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      // As the first child, the label takes the first cell of the grid, and the drop-down added
      // next takes the second.
      _DataCheckLabel__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_DataCheckLabel);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _DataCheck = null;
    _DataCheck =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class,"DataCheck");
      // A DropDownByKey shows the value set of its bound attribute and writes the chosen key into
      // Selection.dataCheck. No entries are added in this method, so the choices depend on how
      // that attribute is typed.
      _DataCheck.bindSelectedKey("Selection.dataCheck");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _DataCheck__LayoutData = null;
    _DataCheck__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _DataCheck.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _DataCheck__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_DataCheck);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EnableCellAction = null;
    _EnableCellAction =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EnableCellAction");
      _EnableCellAction.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.EnableCellAction.text"));
      // The ID is EnableCellAction but the attribute is cellAction, so the binding string is the
      // only link between them. The event switch for cell actions is the EventCellAction box in
      // the Events group, bound to eventCellAction.
      _EnableCellAction.bindChecked("Selection.cellAction");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EnableCellAction__LayoutData = null;
    _EnableCellAction__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EnableCellAction.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      // A span of 2 gives this box both cells of a row in the two-column grid.
      _EnableCellAction__LayoutData.setColSpan(2);
      _EnableCellAction__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_EnableCellAction);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ColumnWiseCellAction = null;
    _ColumnWiseCellAction =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ColumnWiseCellAction");
      _ColumnWiseCellAction.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.ColumnWiseCellAction.text"));
      // Bound to columnWiseCellAction and left without a span, so it takes a single cell.
      _ColumnWiseCellAction.bindChecked("Selection.columnWiseCellAction");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ColumnWiseCellAction__LayoutData = null;
    _ColumnWiseCellAction__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ColumnWiseCellAction.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ColumnWiseCellAction__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_ColumnWiseCellAction);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _CellWiseReadonly = null;
    _CellWiseReadonly =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"CellWiseReadonly");
      _CellWiseReadonly.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.CellWiseReadonly.text"));
      // This path uses cellWiseReadonly with a lower-case "only", while the box that follows uses
      // columnWiseReadOnly with a capital O. Each path must keep the exact spelling of its
      // attribute.
      _CellWiseReadonly.bindChecked("Selection.cellWiseReadonly");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _CellWiseReadonly__LayoutData = null;
    _CellWiseReadonly__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _CellWiseReadonly.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _CellWiseReadonly__LayoutData.setColSpan(2);
      _CellWiseReadonly__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_CellWiseReadonly);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ColumnWiseReadonly = null;
    _ColumnWiseReadonly =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ColumnWiseReadonly");
      _ColumnWiseReadonly.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.ColumnWiseReadonly.text"));
      // The ID ColumnWiseReadonly and the attribute columnWiseReadOnly differ in case. Only the
      // binding string has to match the context.
      _ColumnWiseReadonly.bindChecked("Selection.columnWiseReadOnly");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ColumnWiseReadonly__LayoutData = null;
    _ColumnWiseReadonly__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ColumnWiseReadonly.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ColumnWiseReadonly__LayoutData.setColSpan(2);
      _ColumnWiseReadonly__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_ColumnWiseReadonly);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ReadOnly = null;
    _ReadOnly =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ReadOnly");
      _ReadOnly.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.ReadOnly.text"));
      // Binds the attribute "ReadOnly". Along with WidthMode, it is one of the attributes whose
      // declared name starts with a capital letter, and the path must keep it.
      _ReadOnly.bindChecked("Selection.ReadOnly");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ReadOnly__LayoutData = null;
    _ReadOnly__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ReadOnly.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ReadOnly__LayoutData.setColSpan(2);
      _ReadOnly__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_ReadOnly);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _Enabled = null;
    _Enabled =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"Enabled");
      _Enabled.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.Enabled.text"));
      // Toggles the attribute enabled across a full row (span 2, set below).
      _Enabled.bindChecked("Selection.enabled");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Enabled__LayoutData = null;
    _Enabled__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _Enabled.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _Enabled__LayoutData.setColSpan(2);
      _Enabled__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_Enabled);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _TableEnabled = null;
    _TableEnabled =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"TableEnabled");
      _TableEnabled.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.TableEnabled.text"));
      // The ID is TableEnabled and the attribute is enableTable. The box has no span, so it takes
      // one cell. Its toolbar counterpart is the ToolbarEnabled box, bound to enableToolbar.
      _TableEnabled.bindChecked("Selection.enableTable");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TableEnabled__LayoutData = null;
    _TableEnabled__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _TableEnabled.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _TableEnabled__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_TableEnabled);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _AppendAllowed = null;
    _AppendAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"AppendAllowed");
      _AppendAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.AppendAllowed.text"));
      // appendAllowed, deleteAllowed, insertAllowed, undowAllowed and checkAllowed each get a full
      // row through a span of 2.
      _AppendAllowed.bindChecked("Selection.appendAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _AppendAllowed__LayoutData = null;
    _AppendAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _AppendAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _AppendAllowed__LayoutData.setColSpan(2);
      _AppendAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_AppendAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _DeleteAllowed = null;
    _DeleteAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"DeleteAllowed");
      _DeleteAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.DeleteAllowed.text"));
      // Toggles deleteAllowed, on its own row like the other editing switches around it.
      _DeleteAllowed.bindChecked("Selection.deleteAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _DeleteAllowed__LayoutData = null;
    _DeleteAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _DeleteAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _DeleteAllowed__LayoutData.setColSpan(2);
      _DeleteAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_DeleteAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _InsertAllowed = null;
    _InsertAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"InsertAllowed");
      _InsertAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.InsertAllowed.text"));
      // Toggles insertAllowed. This is a different attribute from toolbarInsert, which the
      // ApplOpFunction box in the Miscellaneous group binds.
      _InsertAllowed.bindChecked("Selection.insertAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InsertAllowed__LayoutData = null;
    _InsertAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _InsertAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _InsertAllowed__LayoutData.setColSpan(2);
      _InsertAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_InsertAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _UndoAllowed = null;
    _UndoAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"UndoAllowed");
      _UndoAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.UndoAllowed.text"));
      // The ID is UndoAllowed, but the attribute is declared as undowAllowed in infoSelection. The
      // binding must keep that spelling to resolve.
      _UndoAllowed.bindChecked("Selection.undowAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _UndoAllowed__LayoutData = null;
    _UndoAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _UndoAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _UndoAllowed__LayoutData.setColSpan(2);
      _UndoAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_UndoAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _CheckAllowed = null;
    _CheckAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"CheckAllowed");
      _CheckAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.CheckAllowed.text"));
      // checkAllowed is separate from dataCheck, which the drop-down at the top of this group
      // sets, and from eventDataCheck in the Events group.
      _CheckAllowed.bindChecked("Selection.checkAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _CheckAllowed__LayoutData = null;
    _CheckAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _CheckAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _CheckAllowed__LayoutData.setColSpan(2);
      _CheckAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_CheckAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _CreateRow = null;
    _CreateRow =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"CreateRow");
      _CreateRow.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.CreateRow.text"));
      // The ID is CreateRow and the attribute is createRowEnabled. It is the last child before the
      // caption and takes a single cell.
      _CreateRow.bindChecked("Selection.createRowEnabled");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _CreateRow__LayoutData = null;
    _CreateRow__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _CreateRow.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _CreateRow__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Editability.addChild(_CreateRow);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Editability_Header = null;
    _Editability_Header =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Editability_Header");
      _Editability_Header.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Editability.Header.text"));
      // Attaches the caption as the group's title. The caption is never passed to addChild.
      _Editability.setHeader(_Editability_Header);
    return _Editability;
  }

  /**
   * Three check boxes for settings-related attributes in a grid with no column count set here.
   */
  private IWDUIElement wdCreateUITreeForSettingsDialog()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _SettingsDialog = null;
    _SettingsDialog =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class,"SettingsDialog");
      _SettingsDialog.setWidth("100%");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _SettingsDialog__LayoutData = null; 
      _SettingsDialog__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _SettingsDialog.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _SettingsDialog__Layout = null; 
      _SettingsDialog__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _SettingsDialog.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _SettingsAllowed = null;
    _SettingsAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"SettingsAllowed");
      _SettingsAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.SettingsDialog.SettingsAllowed.text"));
      // Toggles settingsAllowed. The next two boxes bind popupDialogSettings and
      // globalSettingsAllowed.
      _SettingsAllowed.bindChecked("Selection.settingsAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _SettingsAllowed__LayoutData = null;
    _SettingsAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _SettingsAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _SettingsAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _SettingsDialog.addChild(_SettingsAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _PopupDialogSettings = null;
    _PopupDialogSettings =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"PopupDialogSettings");
      _PopupDialogSettings.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.SettingsDialog.PopupDialogSettings.text"));
      // Toggles popupDialogSettings. Its ID differs from the attribute only in the case of the
      // first letter.
      _PopupDialogSettings.bindChecked("Selection.popupDialogSettings");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _PopupDialogSettings__LayoutData = null;
    _PopupDialogSettings__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _PopupDialogSettings.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _PopupDialogSettings__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _SettingsDialog.addChild(_PopupDialogSettings);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _GlobalSettingsAllowed = null;
    _GlobalSettingsAllowed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"GlobalSettingsAllowed");
      _GlobalSettingsAllowed.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.SettingsDialog.GlobalSettingsAllowed.text"));
      // Toggles globalSettingsAllowed, the last switch of this group.
      _GlobalSettingsAllowed.bindChecked("Selection.globalSettingsAllowed");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _GlobalSettingsAllowed__LayoutData = null;
    _GlobalSettingsAllowed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _GlobalSettingsAllowed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _GlobalSettingsAllowed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _SettingsDialog.addChild(_GlobalSettingsAllowed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _SettingsDialog_Header = null;
    _SettingsDialog_Header =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"SettingsDialog_Header");
      _SettingsDialog_Header.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.SettingsDialog.Header.text"));
      _SettingsDialog.setHeader(_SettingsDialog_Header);
    return _SettingsDialog;
  }

  /**
   * Group named TOLEOL with two check boxes, top first: TopOfList bound to topOfList, then
   * EndOfList bound to endOfList.
   */
  private IWDUIElement wdCreateUITreeForTOLEOL()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _TOLEOL = null;
    _TOLEOL =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class,"TOLEOL");
      _TOLEOL.setWidth("100%");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _TOLEOL__LayoutData = null; 
      _TOLEOL__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _TOLEOL.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TOLEOL__Layout = null; 
      _TOLEOL__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _TOLEOL.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _TopOfList = null;
    _TopOfList =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"TopOfList");
      _TopOfList.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.TOLEOL.TopOfList.text"));
      // Ticking this box sets topOfList in the Selection node. No other element reads it here.
      _TopOfList.bindChecked("Selection.topOfList");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TopOfList__LayoutData = null;
    _TopOfList__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _TopOfList.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _TopOfList__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _TOLEOL.addChild(_TopOfList);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EndOfList = null;
    _EndOfList =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EndOfList");
      _EndOfList.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.TOLEOL.EndOfList.text"));
      // Toggles endOfList. It is placed after TopOfList, so it takes the next grid cell.
      _EndOfList.bindChecked("Selection.endOfList");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EndOfList__LayoutData = null;
    _EndOfList__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EndOfList.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EndOfList__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _TOLEOL.addChild(_EndOfList);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _TOLEOL_Header = null;
    _TOLEOL_Header =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"TOLEOL_Header");
      _TOLEOL_Header.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.TOLEOL.Header.text"));
      _TOLEOL.setHeader(_TOLEOL_Header);
    return _TOLEOL;
  }

  /**
   * Series of check boxes, each bound to an attribute whose name starts with "event". They only
   * switch values in the context and carry no action of their own.
   */
  private IWDUIElement wdCreateUITreeForEvents()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _Events = null;
    _Events =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class,"Events");
      _Events.setWidth("100%");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _Events__LayoutData = null; 
      _Events__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _Events.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _Events__Layout = null; 
      _Events__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _Events.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EventBeforeStd = null;
    _EventBeforeStd =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EventBeforeStd");
      _EventBeforeStd.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventBeforeStd.text"));
      // The display order here is BeforeStd, ApplFunction, AfterStd, which is not the order of
      // these attributes in infoSelection. Screen order follows only the addChild calls of this
      // method.
      _EventBeforeStd.bindChecked("Selection.eventBeforeStd");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EventBeforeStd__LayoutData = null;
    _EventBeforeStd__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EventBeforeStd.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EventBeforeStd__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Events.addChild(_EventBeforeStd);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EventApplFunction = null;
    _EventApplFunction =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EventApplFunction");
      _EventApplFunction.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventApplFunction.text"));
      // Toggles eventApplFunction. The toolbar elements that this event switch relates to by name
      // are set in the ToolbarFunctions group.
      _EventApplFunction.bindChecked("Selection.eventApplFunction");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EventApplFunction__LayoutData = null;
    _EventApplFunction__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EventApplFunction.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EventApplFunction__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Events.addChild(_EventApplFunction);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EventAfterStd = null;
    _EventAfterStd =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EventAfterStd");
      _EventAfterStd.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventAfterStd.text"));
      // Toggles eventAfterStd and is placed after eventApplFunction, not directly after
      // eventBeforeStd.
      _EventAfterStd.bindChecked("Selection.eventAfterStd");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EventAfterStd__LayoutData = null;
    _EventAfterStd__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EventAfterStd.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EventAfterStd__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Events.addChild(_EventAfterStd);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EventDataCheck = null;
    _EventDataCheck =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EventDataCheck");
      _EventDataCheck.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventDataCheck.text"));
      // Toggles eventDataCheck. The data check itself is chosen with the DataCheck drop-down in
      // Editability.
      _EventDataCheck.bindChecked("Selection.eventDataCheck");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EventDataCheck__LayoutData = null;
    _EventDataCheck__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EventDataCheck.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EventDataCheck__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Events.addChild(_EventDataCheck);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EventLeadSelection = null;
    _EventLeadSelection =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EventLeadSelection");
      _EventLeadSelection.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventLeadSelection.text"));
      // Toggles eventLeadSelection. The row selection behaviour is chosen separately with
      // SelectionModeDropDown and the RowSelectable box.
      _EventLeadSelection.bindChecked("Selection.eventLeadSelection");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EventLeadSelection__LayoutData = null;
    _EventLeadSelection__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EventLeadSelection.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EventLeadSelection__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Events.addChild(_EventLeadSelection);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EventClick = null;
    _EventClick =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EventClick");
      _EventClick.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventClick.text"));
      // eventClick and eventHeaderClick, on the next box, are separate attributes and can be
      // toggled independently.
      _EventClick.bindChecked("Selection.eventClick");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EventClick__LayoutData = null;
    _EventClick__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EventClick.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EventClick__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Events.addChild(_EventClick);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EventHeaderClick = null;
    _EventHeaderClick =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EventHeaderClick");
      _EventHeaderClick.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventHeaderClick.text"));
      _EventHeaderClick.bindChecked("Selection.eventHeaderClick");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EventHeaderClick__LayoutData = null;
    _EventHeaderClick__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EventHeaderClick.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EventHeaderClick__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Events.addChild(_EventHeaderClick);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EventCellAction = null;
    _EventCellAction =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EventCellAction");
      _EventCellAction.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventCellAction.text"));
      // Toggles eventCellAction. It pairs by name with the EnableCellAction box in Editability,
      // which sets cellAction.
      _EventCellAction.bindChecked("Selection.eventCellAction");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EventCellAction__LayoutData = null;
    _EventCellAction__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EventCellAction.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EventCellAction__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Events.addChild(_EventCellAction);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EventChildrenLoad = null;
    _EventChildrenLoad =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EventChildrenLoad");
      _EventChildrenLoad.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventChildrenLoad.text"));
      // Toggles eventChildrenLoad. It pairs by name with the ChildrenLoad box in the Hierarchy
      // group, which sets childrenLoad.
      _EventChildrenLoad.bindChecked("Selection.eventChildrenLoad");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EventChildrenLoad__LayoutData = null;
    _EventChildrenLoad__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EventChildrenLoad.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EventChildrenLoad__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Events.addChild(_EventChildrenLoad);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EventMenu = null;
    _EventMenu =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EventMenu");
      _EventMenu.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventMenu.text"));
      // Toggles eventMenu. It pairs by name with the Menu box in the Miscellaneous group, which
      // sets menu.
      _EventMenu.bindChecked("Selection.eventMenu");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EventMenu__LayoutData = null;
    _EventMenu__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EventMenu.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EventMenu__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Events.addChild(_EventMenu);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EventBeforeService = null;
    _EventBeforeService =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EventBeforeService");
      _EventBeforeService.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.EventBeforeService.text"));
      // Toggles eventBeforeService, the last event switch before the caption.
      _EventBeforeService.bindChecked("Selection.eventBeforeService");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EventBeforeService__LayoutData = null;
    _EventBeforeService__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EventBeforeService.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EventBeforeService__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Events.addChild(_EventBeforeService);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Event_Header = null;
    // The caption's ID is "Event_Header" while the group is "Events". IDs are free strings, but
    // each must be unique within the view.
    _Event_Header =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Event_Header");
      _Event_Header.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Events.Header.text"));
      _Events.setHeader(_Event_Header);
    return _Events;
  }

  /**
   * Unlike the other groups, this one uses a matrix layout. Each child carries matrix head data,
   * so the two check boxes and the radio button group each start a new row.
   */
  private IWDUIElement wdCreateUITreeForHierarchy()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _Hierarchy = null;
    _Hierarchy =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class,"Hierarchy");
      _Hierarchy.setWidth("100%");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _Hierarchy__LayoutData = null; 
      _Hierarchy__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _Hierarchy.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout _Hierarchy__Layout = null; 
      _Hierarchy__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout) _Hierarchy.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _HierarchyEnabled = null;
    _HierarchyEnabled =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"HierarchyEnabled");
      _HierarchyEnabled.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Hierarchy.HierarchyEnabled.text"));
      // The ID is HierarchyEnabled and the attribute is hierarchy.
      _HierarchyEnabled.bindChecked("Selection.hierarchy");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _HierarchyEnabled__LayoutData = null;
    // Head data instead of grid data, because the parent group uses a matrix layout. A grid data
    // object would not match this group's layout.
    _HierarchyEnabled__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _HierarchyEnabled.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      _Hierarchy.addChild(_HierarchyEnabled);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ChildrenLoad = null;
    _ChildrenLoad =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ChildrenLoad");
      _ChildrenLoad.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Hierarchy.ChildrenLoad.text"));
      // Toggles childrenLoad on a row of its own below the hierarchy switch.
      _ChildrenLoad.bindChecked("Selection.childrenLoad");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _ChildrenLoad__LayoutData = null;
    _ChildrenLoad__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _ChildrenLoad.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      _Hierarchy.addChild(_ChildrenLoad);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButtonGroupByKey _MasterColumnRadioButtonGroup = null;
    _MasterColumnRadioButtonGroup =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButtonGroupByKey)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButtonGroupByKey.class,"MasterColumnRadioButtonGroup");
      // A RadioButtonGroupByKey shows the value set of Selection.masterColumn as radio buttons and
      // stores the chosen key. The options come from the attribute's value set, not from this
      // method.
      _MasterColumnRadioButtonGroup.bindSelectedKey("Selection.masterColumn");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _MasterColumnRadioButtonGroup__LayoutData = null;
    _MasterColumnRadioButtonGroup__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _MasterColumnRadioButtonGroup.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      _Hierarchy.addChild(_MasterColumnRadioButtonGroup);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Hierarchy_Header = null;
    _Hierarchy_Header =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Hierarchy_Header");
      _Hierarchy_Header.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer1.Hierarchy.Header.text"));
      _Hierarchy.setHeader(_Hierarchy_Header);
    return _Hierarchy;
  }

  /**
   * Two-column grid of label and input pairs followed by one check box. Each label names its field
   * by ID.
   */
  private IWDUIElement wdCreateUITreeForScrollingGroup()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _ScrollingGroup = null;
    _ScrollingGroup =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class,"ScrollingGroup");
      _ScrollingGroup.setWidth("100%");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _ScrollingGroup__LayoutData = null; 
      _ScrollingGroup__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _ScrollingGroup.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _ScrollingGroup__Layout = null; 
      _ScrollingGroup__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _ScrollingGroup.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
        // With two columns, each label lands in the left cell and its field in the right cell, as
        // long as every pair stays adjacent in the addChild order.
        _ScrollingGroup__Layout.setColCount(2);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _ScrollableColCountLabel = null;
    _ScrollableColCountLabel =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"ScrollableColCountLabel");
      // Names the input field by its ID "ScrollableColCount", which must match the createElement
      // ID a few lines below.
      _ScrollableColCountLabel.setLabelFor("ScrollableColCount");
      _ScrollableColCountLabel.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.ScrollableColCountLabel.text"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ScrollableColCountLabel__LayoutData = null;
    _ScrollableColCountLabel__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ScrollableColCountLabel.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ScrollableColCountLabel__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ScrollingGroup.addChild(_ScrollableColCountLabel);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _ScrollableColCount = null;
    _ScrollableColCount =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"ScrollableColCount");
      // bindValue makes the field both show and edit Selection.scrollableColCount, converting
      // between the typed text and the attribute's type.
      _ScrollableColCount.bindValue("Selection.scrollableColCount");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ScrollableColCount__LayoutData = null;
    _ScrollableColCount__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ScrollableColCount.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ScrollableColCount__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ScrollingGroup.addChild(_ScrollableColCount);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _FirstVisScrollColLabel = null;
    _FirstVisScrollColLabel =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"FirstVisScrollColLabel");
      _FirstVisScrollColLabel.setLabelFor("FirstVisScrollCol");
      _FirstVisScrollColLabel.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.FirstVisScrollColLabel.text"));
      // Visibility "none" hides the label and gives up its space in the grid. Its field is hidden
      // the same way, so the whole pair drops out, and the remaining pairs still line up
      // label-left, field-right.
      _FirstVisScrollColLabel.setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility.valueOf("none") );
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _FirstVisScrollColLabel__LayoutData = null;
    _FirstVisScrollColLabel__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _FirstVisScrollColLabel.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _FirstVisScrollColLabel__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ScrollingGroup.addChild(_FirstVisScrollColLabel);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _FirstVisScrollCol = null;
    _FirstVisScrollCol =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"FirstVisScrollCol");
      // Hidden like its label. It stays bound, so firstScrollableCol keeps whatever value the
      // context holds even though the user cannot edit it here.
      _FirstVisScrollCol.setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility.valueOf("none") );
      // The ID is FirstVisScrollCol and the attribute is firstScrollableCol.
      _FirstVisScrollCol.bindValue("Selection.firstScrollableCol");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _FirstVisScrollCol__LayoutData = null;
    _FirstVisScrollCol__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _FirstVisScrollCol.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _FirstVisScrollCol__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ScrollingGroup.addChild(_FirstVisScrollCol);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _LeftFixedLabel = null;
    _LeftFixedLabel =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"LeftFixedLabel");
      // Labels the field with the ID "LeftFixed", the input created next.
      _LeftFixedLabel.setLabelFor("LeftFixed");
      _LeftFixedLabel.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.LeftFixedLabel.text"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _LeftFixedLabel__LayoutData = null;
    _LeftFixedLabel__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _LeftFixedLabel.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _LeftFixedLabel__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ScrollingGroup.addChild(_LeftFixedLabel);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _LeftFixed = null;
    _LeftFixed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"LeftFixed");
      // The ID is LeftFixed and the attribute is leftFixedColumns.
      _LeftFixed.bindValue("Selection.leftFixedColumns");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _LeftFixed__LayoutData = null;
    _LeftFixed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _LeftFixed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _LeftFixed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ScrollingGroup.addChild(_LeftFixed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _RightFixedLabel = null;
    _RightFixedLabel =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"RightFixedLabel");
      // Labels the field with the ID "RightFixed", the last input of the group.
      _RightFixedLabel.setLabelFor("RightFixed");
      _RightFixedLabel.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.RightFixedLabel.text"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _RightFixedLabel__LayoutData = null;
    _RightFixedLabel__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _RightFixedLabel.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _RightFixedLabel__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ScrollingGroup.addChild(_RightFixedLabel);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _RightFixed = null;
    _RightFixed =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class,"RightFixed");
      // The ID is RightFixed and the attribute is rightFixedColumns.
      _RightFixed.bindValue("Selection.rightFixedColumns");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _RightFixed__LayoutData = null;
    _RightFixed__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _RightFixed.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _RightFixed__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ScrollingGroup.addChild(_RightFixed);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _FixedTableLayout = null;
    _FixedTableLayout =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"FixedTableLayout");
      _FixedTableLayout.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.FixedTableLayout.text"));
      // This box has no partner. With the hidden pair gone, the visible rows are
      // ScrollableColCount, LeftFixed and RightFixed, and this box takes only the first cell of a
      // fourth row.
      _FixedTableLayout.bindChecked("Selection.fixedTableLayout");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _FixedTableLayout__LayoutData = null;
    _FixedTableLayout__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _FixedTableLayout.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _FixedTableLayout__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ScrollingGroup.addChild(_FixedTableLayout);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Scrolling_Header = null;
    _Scrolling_Header =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Scrolling_Header");
      _Scrolling_Header.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ScrollingGroup.Header.text"));
      // Attaches the caption as the title of the scrolling group.
      _ScrollingGroup.setHeader(_Scrolling_Header);
    return _ScrollingGroup;
  }

  /**
   * Group of check boxes for toolbar-related attributes in a grid with no column count set here.
   */
  private IWDUIElement wdCreateUITreeForToolbarFunctions()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _ToolbarFunctions = null;
    _ToolbarFunctions =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class,"ToolbarFunctions");
      _ToolbarFunctions.setWidth("100%");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _ToolbarFunctions__LayoutData = null; 
      _ToolbarFunctions__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _ToolbarFunctions.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _ToolbarFunctions__Layout = null; 
      _ToolbarFunctions__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _ToolbarFunctions.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ApplFuncButton = null;
    _ApplFuncButton =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ApplFuncButton");
      _ApplFuncButton.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ApplFuncButton.text"));
      // Toggles applFuncButton. The next three boxes toggle the input, link and drop-down variants
      // with similar attribute names.
      _ApplFuncButton.bindChecked("Selection.applFuncButton");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ApplFuncButton__LayoutData = null;
    _ApplFuncButton__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ApplFuncButton.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ApplFuncButton__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ToolbarFunctions.addChild(_ApplFuncButton);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _AppFuncInput = null;
    _AppFuncInput =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"AppFuncInput");
      _AppFuncInput.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.AppFuncInput.text"));
      // The ID AppFuncInput lacks the "l" of the attribute applFuncInput. Only the attribute
      // spelling matters for the binding.
      _AppFuncInput.bindChecked("Selection.applFuncInput");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _AppFuncInput__LayoutData = null;
    _AppFuncInput__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _AppFuncInput.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _AppFuncInput__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ToolbarFunctions.addChild(_AppFuncInput);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ApplFuncLink = null;
    _ApplFuncLink =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ApplFuncLink");
      _ApplFuncLink.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ApplFuncLink.text"));
      // Toggles applFuncLink. Its ID and attribute differ only in the case of the first letter.
      _ApplFuncLink.bindChecked("Selection.applFuncLink");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ApplFuncLink__LayoutData = null;
    _ApplFuncLink__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ApplFuncLink.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ApplFuncLink__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ToolbarFunctions.addChild(_ApplFuncLink);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ApplFunctionDropDown = null;
    _ApplFunctionDropDown =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ApplFunctionDropDown");
      _ApplFunctionDropDown.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ApplFunctionDropDown.text"));
      // Despite its ID ApplFunctionDropDown, this element is a check box; it toggles the attribute
      // applFuncDD and creates no drop-down.
      _ApplFunctionDropDown.bindChecked("Selection.applFuncDD");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ApplFunctionDropDown__LayoutData = null;
    _ApplFunctionDropDown__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ApplFunctionDropDown.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ApplFunctionDropDown__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ToolbarFunctions.addChild(_ApplFunctionDropDown);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ApplFuncChoice = null;
    _ApplFuncChoice =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ApplFuncChoice");
      _ApplFuncChoice.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ApplFuncChoice.text"));
      // Toggles applFuncChoice, the last of the applFunc switches.
      _ApplFuncChoice.bindChecked("Selection.applFuncChoice");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ApplFuncChoice__LayoutData = null;
    _ApplFuncChoice__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ApplFuncChoice.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ApplFuncChoice__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ToolbarFunctions.addChild(_ApplFuncChoice);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _RandomToolbar = null;
    _RandomToolbar =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"RandomToolbar");
      _RandomToolbar.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.RandomToolbar.text"));
      // Besides its text, this box gets a tooltip from the text pool, whose key ends in ".tooltip"
      // instead of ".text".
      _RandomToolbar.setTooltip(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.RandomToolbar.tooltip"));
      _RandomToolbar.bindChecked("Selection.randomToolbar");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _RandomToolbar__LayoutData = null;
    _RandomToolbar__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _RandomToolbar.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _RandomToolbar__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ToolbarFunctions.addChild(_RandomToolbar);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _toolbarPopin = null;
    _toolbarPopin =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"toolbarPopin");
      _toolbarPopin.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.toolbarPopin.text"));
      // The ID toolbarPopin starts with a lower-case letter and equals the attribute name exactly.
      _toolbarPopin.bindChecked("Selection.toolbarPopin");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _toolbarPopin__LayoutData = null;
    _toolbarPopin__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _toolbarPopin.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _toolbarPopin__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ToolbarFunctions.addChild(_toolbarPopin);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ToolbarEnabled = null;
    _ToolbarEnabled =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ToolbarEnabled");
      _ToolbarEnabled.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ToolbarEnabled.text"));
      // The ID is ToolbarEnabled and the attribute is enableToolbar.
      _ToolbarEnabled.bindChecked("Selection.enableToolbar");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ToolbarEnabled__LayoutData = null;
    _ToolbarEnabled__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ToolbarEnabled.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ToolbarEnabled__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ToolbarFunctions.addChild(_ToolbarEnabled);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ToolbarVisible = null;
    _ToolbarVisible =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ToolbarVisible");
      _ToolbarVisible.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ToolbarVisible.text"));
      // toolbarVisible is set independently of enableToolbar above; the two toolbar attributes can
      // take any combination of values.
      _ToolbarVisible.bindChecked("Selection.toolbarVisible");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ToolbarVisible__LayoutData = null;
    _ToolbarVisible__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ToolbarVisible.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ToolbarVisible__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ToolbarFunctions.addChild(_ToolbarVisible);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ValidatingActions = null;
    _ValidatingActions =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ValidatingActions");
      _ValidatingActions.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ValidatingActions.text"));
      // Second box in this group with a tooltip read from the text pool.
      _ValidatingActions.setTooltip(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ValidatingActions.tooltip"));
      // The ID is ValidatingActions and the attribute is the singular validatingAction.
      _ValidatingActions.bindChecked("Selection.validatingAction");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ValidatingActions__LayoutData = null;
    _ValidatingActions__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ValidatingActions.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ValidatingActions__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      // A top padding of 15px sets this last box apart from the toolbar switches above it.
      _ValidatingActions__LayoutData.setPaddingTop("15px");
      _ToolbarFunctions.addChild(_ValidatingActions);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _ToolbarFunction_Header = null;
    _ToolbarFunction_Header =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"ToolbarFunction_Header");
      _ToolbarFunction_Header.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.ToolbarFunctions.Header.text"));
      _ToolbarFunctions.setHeader(_ToolbarFunction_Header);
    return _ToolbarFunctions;
  }

  /**
   * Check boxes for column-related attributes, followed by a nested container holding a labelled
   * drop-down for column alignment.
   */
  private IWDUIElement wdCreateUITreeForControls()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _Controls = null;
    _Controls =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class,"Controls");
      _Controls.setWidth("100%");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _Controls__LayoutData = null; 
      _Controls__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _Controls.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _Controls__Layout = null; 
      _Controls__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _Controls.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _columnButton = null;
    _columnButton =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"columnButton");
      _columnButton.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnButton.text"));
      // The ID columnButton starts with a lower-case letter and equals its attribute name.
      _columnButton.bindChecked("Selection.columnButton");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _columnButton__LayoutData = null;
    _columnButton__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _columnButton.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _columnButton__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Controls.addChild(_columnButton);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _columnProgress = null;
    _columnProgress =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"columnProgress");
      _columnProgress.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnProgress.text"));
      // The ID is columnProgress and the attribute is columnProgressBar.
      _columnProgress.bindChecked("Selection.columnProgressBar");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _columnProgress__LayoutData = null;
    _columnProgress__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _columnProgress.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _columnProgress__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Controls.addChild(_columnProgress);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _columnImage = null;
    _columnImage =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"columnImage");
      _columnImage.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnImage.text"));
      // Toggles columnImage. Like most boxes in this group, the ID equals the attribute name.
      _columnImage.bindChecked("Selection.columnImage");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _columnImage__LayoutData = null;
    _columnImage__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _columnImage.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _columnImage__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Controls.addChild(_columnImage);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _columnLinkURL = null;
    _columnLinkURL =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"columnLinkURL");
      _columnLinkURL.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnLinkURL.text"));
      // Toggles columnLinkURL. The action-link variant follows on the next box as
      // columnLinkAction.
      _columnLinkURL.bindChecked("Selection.columnLinkURL");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _columnLinkURL__LayoutData = null;
    _columnLinkURL__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _columnLinkURL.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _columnLinkURL__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Controls.addChild(_columnLinkURL);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _columnLinkAction = null;
    _columnLinkAction =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"columnLinkAction");
      _columnLinkAction.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnLinkAction.text"));
      // Toggles columnLinkAction, separately from columnLinkURL above.
      _columnLinkAction.bindChecked("Selection.columnLinkAction");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _columnLinkAction__LayoutData = null;
    _columnLinkAction__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _columnLinkAction.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _columnLinkAction__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Controls.addChild(_columnLinkAction);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _columnTriState = null;
    _columnTriState =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"columnTriState");
      _columnTriState.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnTriState.text"));
      // The ID is columnTriState and the attribute is columnTriStateCheckbox.
      _columnTriState.bindChecked("Selection.columnTriStateCheckbox");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _columnTriState__LayoutData = null;
    _columnTriState__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _columnTriState.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _columnTriState__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Controls.addChild(_columnTriState);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _columnValueComparison = null;
    _columnValueComparison =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"columnValueComparison");
      _columnValueComparison.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnValueComparison.text"));
      // Toggles columnValueComparison.
      _columnValueComparison.bindChecked("Selection.columnValueComparison");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _columnValueComparison__LayoutData = null;
    _columnValueComparison__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _columnValueComparison.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _columnValueComparison__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Controls.addChild(_columnValueComparison);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _columnCaption = null;
    _columnCaption =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"columnCaption");
      _columnCaption.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnCaption.text"));
      // Toggles columnCaption. The title of the displayed table is switched elsewhere, by
      // ShowTitle and TitleBinding.
      _columnCaption.bindChecked("Selection.columnCaption");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _columnCaption__LayoutData = null;
    _columnCaption__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _columnCaption.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _columnCaption__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Controls.addChild(_columnCaption);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _columnToggle = null;
    _columnToggle =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"columnToggle");
      _columnToggle.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnToggle.text"));
      // Toggles columnToggle.
      _columnToggle.bindChecked("Selection.columnToggle");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _columnToggle__LayoutData = null;
    _columnToggle__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _columnToggle.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _columnToggle__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Controls.addChild(_columnToggle);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _columnDropDownByKey = null;
    _columnDropDownByKey =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"columnDropDownByKey");
      _columnDropDownByKey.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.columnDropDownByKey.text"));
      // A check box despite the name columnDropDownByKey. It toggles that attribute and creates no
      // drop-down.
      _columnDropDownByKey.bindChecked("Selection.columnDropDownByKey");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _columnDropDownByKey__LayoutData = null;
    _columnDropDownByKey__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _columnDropDownByKey.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _columnDropDownByKey__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Controls.addChild(_columnDropDownByKey);
      // The nested container is added as one grid cell after the check boxes, so the label and
      // drop-down it holds sit together inside a single cell of this group.
      _Controls.addChild(wdCreateUITreeForColumnHAlignContainer());
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Controls_Header = null;
    _Controls_Header =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Controls_Header");
      _Controls_Header.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.Header.text"));
      // Attaches the caption as the group's title after the nested container has been added.
      _Controls.setHeader(_Controls_Header);
    return _Controls;
  }

  /**
   * Largest group: a series of check boxes followed by a nested two-column grid of labelled
   * drop-downs.
   */
  private IWDUIElement wdCreateUITreeForMiscellaneous()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _Miscellaneous = null;
    _Miscellaneous =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class,"Miscellaneous");
      _Miscellaneous.setWidth("100%");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _Miscellaneous__LayoutData = null; 
      _Miscellaneous__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _Miscellaneous.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _Miscellaneous__Layout = null; 
      _Miscellaneous__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _Miscellaneous.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ApplOpFunction = null;
    _ApplOpFunction =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ApplOpFunction");
      _ApplOpFunction.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.ApplOpFunction.text"));
      // The element ID ApplOpFunction and the attribute toolbarInsert share no part of their
      // names, so the binding string is the only place that connects them.
      _ApplOpFunction.bindChecked("Selection.toolbarInsert");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ApplOpFunction__LayoutData = null;
    _ApplOpFunction__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ApplOpFunction.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ApplOpFunction__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_ApplOpFunction);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _CellDesign = null;
    _CellDesign =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"CellDesign");
      _CellDesign.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.CellDesign.text"));
      // Toggles cellDesign. The ID differs only in the case of its first letter.
      _CellDesign.bindChecked("Selection.cellDesign");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _CellDesign__LayoutData = null;
    _CellDesign__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _CellDesign.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _CellDesign__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_CellDesign);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _CellWiseVisible = null;
    _CellWiseVisible =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"CellWiseVisible");
      _CellWiseVisible.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.CellWiseVisible.text"));
      // Toggles cellWiseVisible. It is separate from cellWiseReadonly, which is set in the
      // Editability group.
      _CellWiseVisible.bindChecked("Selection.cellWiseVisible");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _CellWiseVisible__LayoutData = null;
    _CellWiseVisible__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _CellWiseVisible.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _CellWiseVisible__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_CellWiseVisible);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EnableWrapping = null;
    _EnableWrapping =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EnableWrapping");
      _EnableWrapping.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.EnableWrapping.text"));
      // Toggles enableWrapping.
      _EnableWrapping.bindChecked("Selection.enableWrapping");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EnableWrapping__LayoutData = null;
    _EnableWrapping__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EnableWrapping.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EnableWrapping__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_EnableWrapping);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _SortColumns = null;
    _SortColumns =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"SortColumns");
      _SortColumns.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.SortColumns.text"));
      // The ID is SortColumns and the attribute is columnOrder.
      _SortColumns.bindChecked("Selection.columnOrder");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _SortColumns__LayoutData = null;
    _SortColumns__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _SortColumns.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _SortColumns__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_SortColumns);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ColumnSelection = null;
    _ColumnSelection =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ColumnSelection");
      _ColumnSelection.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.ColumnSelection.text"));
      // Toggles columnSelection. It is separate from columnSelectionAllowed, which the Services
      // group sets.
      _ColumnSelection.bindChecked("Selection.columnSelection");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ColumnSelection__LayoutData = null;
    _ColumnSelection__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ColumnSelection.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ColumnSelection__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_ColumnSelection);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _SapIcons = null;
    _SapIcons =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"SapIcons");
      _SapIcons.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.SapIcons.text"));
      // The attribute sapicons is all lower case, while the ID is SapIcons.
      _SapIcons.bindChecked("Selection.sapicons");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _SapIcons__LayoutData = null;
    _SapIcons__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _SapIcons.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _SapIcons__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_SapIcons);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EmptyData = null;
    _EmptyData =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EmptyData");
      _EmptyData.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.EmptyData.text"));
      // Toggles emptyData. It is separate from displayEmptyRows and emptyIcons further down.
      _EmptyData.bindChecked("Selection.emptyData");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EmptyData__LayoutData = null;
    _EmptyData__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EmptyData.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EmptyData__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_EmptyData);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ShowTitle = null;
    _ShowTitle =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ShowTitle");
      _ShowTitle.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.ShowTitle.text"));
      // One of the boxes with a tooltip. The tooltip key follows the same path as the text key,
      // ending in ".tooltip".
      _ShowTitle.setTooltip(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.ShowTitle.tooltip"));
      _ShowTitle.bindChecked("Selection.showTitle");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ShowTitle__LayoutData = null;
    _ShowTitle__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ShowTitle.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ShowTitle__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_ShowTitle);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _GroupingTableEnableCounter = null;
    _GroupingTableEnableCounter =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"GroupingTableEnableCounter");
      _GroupingTableEnableCounter.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GroupingTableEnableCounter.text"));
      // Toggles groupingTableEnableCounter. It pairs by name with groupingTableAllowed in the
      // Services group.
      _GroupingTableEnableCounter.bindChecked("Selection.groupingTableEnableCounter");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _GroupingTableEnableCounter__LayoutData = null;
    _GroupingTableEnableCounter__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _GroupingTableEnableCounter.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _GroupingTableEnableCounter__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_GroupingTableEnableCounter);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _DisplayEmptyRows = null;
    _DisplayEmptyRows =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"DisplayEmptyRows");
      _DisplayEmptyRows.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.DisplayEmptyRows.text"));
      // Toggles displayEmptyRows.
      _DisplayEmptyRows.bindChecked("Selection.displayEmptyRows");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _DisplayEmptyRows__LayoutData = null;
    _DisplayEmptyRows__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _DisplayEmptyRows.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _DisplayEmptyRows__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_DisplayEmptyRows);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _RowSelectable = null;
    _RowSelectable =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"RowSelectable");
      _RowSelectable.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.RowSelectable.text"));
      // Toggles rowSelectable. The selection mode itself is chosen with SelectionModeDropDown in
      // the nested grid below.
      _RowSelectable.bindChecked("Selection.rowSelectable");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _RowSelectable__LayoutData = null;
    _RowSelectable__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _RowSelectable.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _RowSelectable__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_RowSelectable);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _SemanticColor = null;
    _SemanticColor =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"SemanticColor");
      _SemanticColor.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.SemanticColor.text"));
      // Toggles semanticColor.
      _SemanticColor.bindChecked("Selection.semanticColor");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _SemanticColor__LayoutData = null;
    _SemanticColor__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _SemanticColor.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _SemanticColor__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_SemanticColor);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _Menu = null;
    _Menu =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"Menu");
      _Menu.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.Menu.text"));
      // Toggles menu. The matching event switch is EventMenu in the Events group.
      _Menu.bindChecked("Selection.menu");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Menu__LayoutData = null;
    _Menu__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _Menu.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _Menu__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_Menu);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _Outplace = null;
    _Outplace =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"Outplace");
      _Outplace.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.Outplace.text"));
      // Toggles outplace, separately from inplaceAllowed in the Services group.
      _Outplace.bindChecked("Selection.outplace");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Outplace__LayoutData = null;
    _Outplace__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _Outplace.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _Outplace__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_Outplace);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _DisplayOnlyList = null;
    _DisplayOnlyList =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"DisplayOnlyList");
      _DisplayOnlyList.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.DisplayOnlyList.text"));
      // Toggles displayOnlyList.
      _DisplayOnlyList.bindChecked("Selection.displayOnlyList");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _DisplayOnlyList__LayoutData = null;
    _DisplayOnlyList__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _DisplayOnlyList.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _DisplayOnlyList__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_DisplayOnlyList);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _ColumnGrouping = null;
    _ColumnGrouping =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"ColumnGrouping");
      _ColumnGrouping.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.ColumnGrouping.text"));
      // Toggles columnGrouping. It is separate from groupingAllowed and groupingTableAllowed in
      // Services.
      _ColumnGrouping.bindChecked("Selection.columnGrouping");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ColumnGrouping__LayoutData = null;
    _ColumnGrouping__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ColumnGrouping.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ColumnGrouping__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_ColumnGrouping);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _EmptyIcons = null;
    _EmptyIcons =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"EmptyIcons");
      _EmptyIcons.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.EmptyIcons.text"));
      // Toggles emptyIcons.
      _EmptyIcons.bindChecked("Selection.emptyIcons");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _EmptyIcons__LayoutData = null;
    _EmptyIcons__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _EmptyIcons.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _EmptyIcons__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_EmptyIcons);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _TitleBinding = null;
    _TitleBinding =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"TitleBinding");
      _TitleBinding.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.TitleBinding.text"));
      // Toggles titleBinding. It is set independently of showTitle a few boxes above.
      _TitleBinding.bindChecked("Selection.titleBinding");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TitleBinding__LayoutData = null;
    _TitleBinding__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _TitleBinding.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _TitleBinding__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_TitleBinding);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _InputPrompt = null;
    _InputPrompt =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"InputPrompt");
      _InputPrompt.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.InputPrompt.text"));
      // Toggles inputPrompt.
      _InputPrompt.bindChecked("Selection.inputPrompt");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputPrompt__LayoutData = null;
    _InputPrompt__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _InputPrompt.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _InputPrompt__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_InputPrompt);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox _DisplayAsText = null;
    _DisplayAsText =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox.class,"DisplayAsText");
      _DisplayAsText.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.DisplayAsText.text"));
      // Toggles displayAsText, the last check box of the group.
      _DisplayAsText.bindChecked("Selection.displayAsText");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _DisplayAsText__LayoutData = null;
    _DisplayAsText__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _DisplayAsText.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _DisplayAsText__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Miscellaneous.addChild(_DisplayAsText);
      // The drop-down grid is added after every check box, so it follows them as one more cell of
      // this group.
      _Miscellaneous.addChild(wdCreateUITreeForGridContainer());
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Miscellaneous_Header = null;
    _Miscellaneous_Header =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Miscellaneous_Header");
      _Miscellaneous_Header.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.Header.text"));
      _Miscellaneous.setHeader(_Miscellaneous_Header);
    return _Miscellaneous;
  }

  /**
   * Single label and drop-down pair for the personalization mode.
   */
  private IWDUIElement wdCreateUITreeForPersonalization()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup _Personalization = null;
    _Personalization =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup.class,"Personalization");
      _Personalization.setWidth("100%");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData _Personalization__LayoutData = null; 
      _Personalization__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData) _Personalization.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData.class);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _Personalization__Layout = null; 
      _Personalization__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _Personalization.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
        // Two columns hold exactly the label and its drop-down on one row.
        _Personalization__Layout.setColCount(2);
        // Not stretched horizontally, so the grid takes only the width its two cells need instead
        // of filling the group.
        _Personalization__Layout.setStretchedHorizontally(false);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _PersonalizationModeLabel = null;
    _PersonalizationModeLabel =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"PersonalizationModeLabel");
      // Names the drop-down by its ID "PersonalizationModeDropDown", which the createElement call
      // below must keep.
      _PersonalizationModeLabel.setLabelFor("PersonalizationModeDropDown");
      _PersonalizationModeLabel.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Personalization.PersonalizationModeLabel.text"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _PersonalizationModeLabel__LayoutData = null;
    _PersonalizationModeLabel__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _PersonalizationModeLabel.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _PersonalizationModeLabel__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Personalization.addChild(_PersonalizationModeLabel);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _PersonalizationModeDropDown = null;
    _PersonalizationModeDropDown =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class,"PersonalizationModeDropDown");
      // Writes the chosen key into Selection.personalizationMode. The choices come from that
      // attribute's value set.
      _PersonalizationModeDropDown.bindSelectedKey("Selection.personalizationMode");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _PersonalizationModeDropDown__LayoutData = null;
    _PersonalizationModeDropDown__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _PersonalizationModeDropDown.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _PersonalizationModeDropDown__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _Personalization.addChild(_PersonalizationModeDropDown);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Personalization_Header = null;
    _Personalization_Header =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class,"Personalization_Header");
      _Personalization_Header.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Personalization.Header.text"));
      _Personalization.setHeader(_Personalization_Header);
    return _Personalization;
  }

  /**
   * Nested container placed inside the Controls group's grid. It carries grid data because its
   * parent uses a grid layout, whereas the top-level groups carry matrix head data.
   */
  private IWDUIElement wdCreateUITreeForColumnHAlignContainer()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _ColumnHAlignContainer = null;
    _ColumnHAlignContainer =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"ColumnHAlignContainer");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ColumnHAlignContainer__LayoutData = null;
    _ColumnHAlignContainer__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ColumnHAlignContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        _ColumnHAlignContainer__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
        // A top padding of 7px separates the alignment drop-down from the check boxes above it in
        // the Controls group.
        _ColumnHAlignContainer__LayoutData.setPaddingTop("7px");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _ColumnHAlignContainer__Layout = null; 
      _ColumnHAlignContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _ColumnHAlignContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
        _ColumnHAlignContainer__Layout.setColCount(2);
        // Not stretched, so the label and the 180px drop-down keep their natural width rather than
        // spreading across the group.
        _ColumnHAlignContainer__Layout.setStretchedHorizontally(false);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _ColumnHAlignLabel = null;
    _ColumnHAlignLabel =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"ColumnHAlignLabel");
      // Names the drop-down by its ID "ColumnHAlignDropDown", created next.
      _ColumnHAlignLabel.setLabelFor("ColumnHAlignDropDown");
      _ColumnHAlignLabel.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.ColumnHAlignContainer.ColumnHAlignLabel.text"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ColumnHAlignLabel__LayoutData = null;
    _ColumnHAlignLabel__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ColumnHAlignLabel.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ColumnHAlignLabel__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ColumnHAlignContainer.addChild(_ColumnHAlignLabel);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _ColumnHAlignDropDown = null;
    _ColumnHAlignDropDown =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class,"ColumnHAlignDropDown");
      // A fixed width of 180px keeps the drop-down the same size whatever its entries are.
      _ColumnHAlignDropDown.setWidth("180px");
      _ColumnHAlignDropDown.setTooltip(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Controls.ColumnHAlignContainer.ColumnHAlignDropDown.tooltip"));
      // Writes the chosen key into Selection.columnHAlign. The options come from that attribute's
      // value set.
      _ColumnHAlignDropDown.bindSelectedKey("Selection.columnHAlign");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ColumnHAlignDropDown__LayoutData = null;
    _ColumnHAlignDropDown__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ColumnHAlignDropDown.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _ColumnHAlignDropDown__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _ColumnHAlignContainer.addChild(_ColumnHAlignDropDown);
    return _ColumnHAlignContainer;
  }

  /**
   * Nested two-column grid in the Miscellaneous group holding six label and drop-down pairs, each
   * with the label in the left cell and the drop-down in the right.
   */
  private IWDUIElement wdCreateUITreeForGridContainer()
  {
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _GridContainer = null;
    _GridContainer =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"GridContainer");
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _GridContainer__LayoutData = null;
    _GridContainer__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _GridContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
        // Aligns the whole nested grid to the left of the cell it occupies in the Miscellaneous
        // grid.
        _GridContainer__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _GridContainer__Layout = null; 
      _GridContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _GridContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
        // Two columns make each label and the drop-down added right after it share a row.
        // Inserting a single element between them would shift every following pair by one cell.
        _GridContainer__Layout.setColCount(2);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _OrigData_label = null;
    _OrigData_label =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"OrigData_label");
      // Names the drop-down with the ID "OrigDataDropDown".
      _OrigData_label.setLabelFor("OrigDataDropDown");
      _OrigData_label.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.OrigData_label.text"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _OrigData_label__LayoutData = null;
    _OrigData_label__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _OrigData_label.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _OrigData_label__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _GridContainer.addChild(_OrigData_label);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _OrigDataDropDown = null;
    _OrigDataDropDown =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class,"OrigDataDropDown");
      // The ID OrigDataDropDown is bound to visibleOriginalData. The choices come from that
      // attribute's value set.
      _OrigDataDropDown.bindSelectedKey("Selection.visibleOriginalData");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _OrigDataDropDown__LayoutData = null;
    _OrigDataDropDown__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _OrigDataDropDown.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _OrigDataDropDown__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _GridContainer.addChild(_OrigDataDropDown);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _SelectionMode_label = null;
    _SelectionMode_label =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"SelectionMode_label");
      // Names the drop-down with the ID "SelectionModeDropDown".
      _SelectionMode_label.setLabelFor("SelectionModeDropDown");
      _SelectionMode_label.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.SelectionMode_label.text"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _SelectionMode_label__LayoutData = null;
    _SelectionMode_label__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _SelectionMode_label.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _SelectionMode_label__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _GridContainer.addChild(_SelectionMode_label);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _SelectionModeDropDown = null;
    _SelectionModeDropDown =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class,"SelectionModeDropDown");
      // Stores the chosen selection mode key in selectionMode.
      _SelectionModeDropDown.bindSelectedKey("Selection.selectionMode");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _SelectionModeDropDown__LayoutData = null;
    _SelectionModeDropDown__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _SelectionModeDropDown.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _SelectionModeDropDown__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _GridContainer.addChild(_SelectionModeDropDown);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _NextPrevButtons = null;
    // Despite its ID "NextPrevButtons", this element is a label. It names the drop-down
    // NextPrevButtonsDropDown.
    _NextPrevButtons =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"NextPrevButtons");
      _NextPrevButtons.setLabelFor("NextPrevButtonsDropDown");
      _NextPrevButtons.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.NextPrevButtons.text"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _NextPrevButtons__LayoutData = null;
    _NextPrevButtons__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _NextPrevButtons.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _NextPrevButtons__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _GridContainer.addChild(_NextPrevButtons);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _NextPrevButtonsDropDown = null;
    _NextPrevButtonsDropDown =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class,"NextPrevButtonsDropDown");
      // Stores the chosen key in the attribute nextPrevButtons, which has the same name as the
      // label's ID above.
      _NextPrevButtonsDropDown.bindSelectedKey("Selection.nextPrevButtons");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _NextPrevButtonsDropDown__LayoutData = null;
    _NextPrevButtonsDropDown__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _NextPrevButtonsDropDown.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _NextPrevButtonsDropDown__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _GridContainer.addChild(_NextPrevButtonsDropDown);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _DisplayTypeLabel = null;
    _DisplayTypeLabel =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"DisplayTypeLabel");
      // The drop-down this label names has the ID InitialDisplayType, the same word as its
      // attribute. The other drop-downs of this grid have IDs ending in DropDown.
      _DisplayTypeLabel.setLabelFor("InitialDisplayType");
      _DisplayTypeLabel.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.DisplayTypeLabel.text"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _DisplayTypeLabel__LayoutData = null;
    _DisplayTypeLabel__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _DisplayTypeLabel.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _DisplayTypeLabel__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _GridContainer.addChild(_DisplayTypeLabel);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _InitialDisplayType = null;
    _InitialDisplayType =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class,"InitialDisplayType");
      // Stores the chosen key in initialDisplayType.
      _InitialDisplayType.bindSelectedKey("Selection.initialDisplayType");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InitialDisplayType__LayoutData = null;
    _InitialDisplayType__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _InitialDisplayType.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _InitialDisplayType__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _GridContainer.addChild(_InitialDisplayType);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label = null;
    // Generic ID "Label", which labels WidthModeDropDown. IDs must be unique in the view, so no
    // other element may also be called "Label".
    _Label =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"Label");
      _Label.setLabelFor("WidthModeDropDown");
      _Label.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.Label.text"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label__LayoutData = null;
    _Label__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _Label.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _Label__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _GridContainer.addChild(_Label);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _WidthModeDropDown = null;
    _WidthModeDropDown =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class,"WidthModeDropDown");
      // Binds WidthMode with a capital W, matching its declaration in infoSelection.
      _WidthModeDropDown.bindSelectedKey("Selection.WidthMode");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _WidthModeDropDown__LayoutData = null;
    _WidthModeDropDown__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _WidthModeDropDown.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _WidthModeDropDown__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _GridContainer.addChild(_WidthModeDropDown);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _GraphicsType_label = null;
    _GraphicsType_label =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"GraphicsType_label");
      // Names the drop-down with the ID "GraphicsType_DropDown", which contains an underscore
      // unlike the other drop-down IDs.
      _GraphicsType_label.setLabelFor("GraphicsType_DropDown");
      _GraphicsType_label.setText(wdAlterEgo.getLocalizedText("view.ALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.GraphicsType_label.text"));
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _GraphicsType_label__LayoutData = null;
    _GraphicsType_label__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _GraphicsType_label.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _GraphicsType_label__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _GridContainer.addChild(_GraphicsType_label);
      com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey _GraphicsType_DropDown = null;
    _GraphicsType_DropDown =(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey)wdAlterEgo.createElement( com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey.class,"GraphicsType_DropDown");
      // Stores the chosen key in graphicsType. Whether graphics are allowed at all is a separate
      // switch, GraphicsAllowed, in the Services group.
      _GraphicsType_DropDown.bindSelectedKey("Selection.graphicsType");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _GraphicsType_DropDown__LayoutData = null;
    _GraphicsType_DropDown__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _GraphicsType_DropDown.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
      _GraphicsType_DropDown__LayoutData.setHAlign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left") );
      _GridContainer.addChild(_GraphicsType_DropDown);
    // The nested grid is returned to wdCreateUITreeForMiscellaneous, which adds it as that group's
    // last child.
    return _GridContainer;
  }

  /**
   * Called every time the view is re-rendered; delegates to the application controller.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    // Passes the delegate this controller, the typed context, the view and the firstTime flag. The
    // framework sets firstTime only on the first call for a view instance, so setup that must run
    // once can test it.
    delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  /**
   * Method can be used to process Source event of ContextMenu events
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
  {
    // Final, so subclasses cannot replace the forwarding. The manager arrives as Object and is
    // cast to IWDContextMenuManager first; an object of another type fails here with
    // ClassCastException.
    delegate.wdOnContextMenu((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager)contextMenuManager, event);
  }

  /**
   * Description:
   * Called at the <b>start</b> of request processing; delegates to the application controller.
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    // Forwards the validation object for the request to the delegate unchanged.
    delegate.wdDoBeforeAction(validation);
  }
  
  
  /**
   * Fires the StartALV plug by navigating under that name. The string must match the plug name
   * exactly.
   */
  public void wdFirePlugStartALV()
  {
    // Collections.emptyMap returns a shared immutable empty map, so the plug is fired with no
    // parameters and nothing can be added to this map.
    final Map<String,Object> plugParameters = Collections.emptyMap();
    wdAlterEgo.navigate("StartALV",plugParameters);
  }

}
