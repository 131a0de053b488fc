/*
 * Builds and runs a Web Dynpro selection screen. Its checkboxes, drop-downs and single input field
 * all read and write attributes of a mapped context node named Selection, and a start button is
 * wired to the StartALV action. The constructor creates the context tree, then the hand-written
 * delegate, then registers the StartALV action; the UI builders and getters later look that action
 * and node up by name. Lifecycle callbacks, event handlers, context-menu and before-action calls
 * are forwarded to the delegate. Getters expose the ALV component usage, its interface controller
 * and the CctsALVTest public interface through the framework view object, and wdFirePlugStartALV
 * navigates through the StartALV plug with no parameters.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVSelectionScreen;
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
 * Framework-side view controller that owns the context and the UI tree and implements the private
 * view interface, so the delegate can call back into it for context, actions and component access.
 * It also implements the view-delegate interface through which UI-tree creation, event dispatch
 * and the lifecycle hooks below are reached.
 */
public class InternalCctsALVSelectionScreen extends GCIViewController implements IPrivateCctsALVSelectionScreen, IGCIViewDelegate
{
  /**
   * Serialization version constant; the annotation silences the compiler warning for a field that
   * hides one of the same name in a supertype.
   */
  @SuppressWarnings("hiding")
    private static final long                                   serialVersionUID     = 5381740060575266130L;

  /**
   * Framework view object passed to the constructor. Every element creation, action lookup,
   * localized text, component-usage lookup and navigation in this class goes through it, and
   * wdGetAPI hands it out as the public view controller.
   */
  private final IGCIView                                      wdAlterEgo;

  /**
   * Hand-written view logic that receives every forwarded call. It is built in the constructor
   * after the context exists, with this controller as its argument, so it can reach the context
   * and actions through the private interface.
   */
  private final CctsALVSelectionScreen                        delegate;

  // definition of node info objects
  IGCINodeInfo                                                infoSelection        = GCIContext.createMappedNode(
                                                                                       "Selection",
                                                                                       null,
                                                                                       CMICardinality.ZERO_TO_ONE,
                                                                                       ".CctsALVTest.SelectionScreen",
                                                                                       true,
                                                                                       true,
                                                                                       new IGCIAttributeInfo[]
                                                                                       {
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "ReadOnly",
                                                                                             "ReadOnly",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "globalSettingsAllowed",
                                                                                             "globalSettingsAllowed",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "sortAllowed",
                                                                                             "sortAllowed",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "aggregationAllowed",
                                                                                             "aggregationAllowed",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "subtotalsAllowed",
                                                                                             "subtotalsAllowed",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "popupDialogSettings",
                                                                                             "popupDialogSettings",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "fixedTableLayout",
                                                                                             "fixedTableLayout",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "scrollableColCount",
                                                                                             "scrollableColCount",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "cellWiseReadonly",
                                                                                             "cellWiseReadonly",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "dataCheck",
                                                                                             "dataCheck",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "applFuncButton",
                                                                                             "applFuncButton",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "toolbarInsert",
                                                                                             "toolbarInsert",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "groupingAllowed",
                                                                                             "groupingAllowed",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "applFuncInput",
                                                                                             "applFuncInput",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "applFuncDD",
                                                                                             "applFuncDD",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "applFuncLink",
                                                                                             "applFuncLink",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "endOfList",
                                                                                             "endOfList",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "topOfList",
                                                                                             "topOfList",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "eventEnter",
                                                                                             "eventEnter",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "eventAfterStd",
                                                                                             "eventAfterStd",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "eventBeforeStd",
                                                                                             "eventBeforeStd",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "eventLeadSelection",
                                                                                             "eventLeadSelection",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "eventDataCheck",
                                                                                             "eventDataCheck",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "eventClick",
                                                                                             "eventClick",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "eventApplFunction",
                                                                                             "eventApplFunction",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "visibleOriginalData",
                                                                                             "visibleOriginalData",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "cellDesign",
                                                                                             "cellDesign",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "cellWiseVisible",
                                                                                             "cellWiseVisible",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "selectionMode",
                                                                                             "selectionMode",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "columnSelectionAllowed",
                                                                                             "columnSelectionAllowed",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "enabled",
                                                                                             "enabled",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "graphicsAllowed",
                                                                                             "graphicsAllowed",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "exportAllowed",
                                                                                             "exportAllowed",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "inplaceAllowed",
                                                                                             "inplaceAllowed",
                                                                                             false),
                                                                                           GCIContext.createMappedAttribute(
                                                                                             "groupingTableAllowed",
                                                                                             "groupingTableAllowed",
                                                                                             false)
                                                                                       },
                                                                                       (IGCINodeInfo[]) null);
  /**
   * Root value node of the view context, with cardinality ONE and the Selection node as its only
   * child. It must stay declared after infoSelection: instance initializers run in textual order,
   * so moving it above would put null into the child array. Selection is a mapped node of
   * cardinality zero-to-one tied to the path .CctsALVTest.SelectionScreen, and each of its
   * attributes is mapped to a source attribute of the same name. As a result, values written by
   * the UI here reach that mapped source.
   */
  IGCINodeInfo                                                infoContext          = GCIContext.createValueNode(
                                                                                       "Context",
                                                                                       true,
                                                                                       CMICardinality.ONE,
                                                                                       CMICardinality.ONE,
                                                                                       true,
                                                                                       null,
                                                                                       (IGCIAttributeInfo[]) null,
                                                                                       new IGCINodeInfo[]
                                                                                       { infoSelection });

  // node variables used for caching
  private IPrivateCctsALVSelectionScreen.IContextNode contextNode;

  // context node methods

  private void wdInitContextNode()
  {
    // Builds the root node from infoContext with no parent node and caches it in contextNode. Both
    // getters below return this cached object, so they yield null if called before the constructor
    // reaches this step.
    this.contextNode = new IPrivateCctsALVSelectionScreen.IContextNode(this, infoContext, (Node) null);
  }

  /**
   * Returns the cached root under the generic node type; it is the same object that wdGetContext
   * returns under the typed interface.
   */
  @Override
  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }

  @Override
  public IPrivateCctsALVSelectionScreen.IContextNode wdGetContext()
  {
    // Callers get the typed root and reach Selection and its attributes through it without
    // casting.
    return this.contextNode;
  }

  // start action methods

  @Override
  public IWDAction wdGetStartALVAction()
  {
    // Looks the action up by the name registered in the constructor; the string must match
    // exactly, and wdCreateUITree uses the same lookup for the start button.
    return this.wdAlterEgo.getAction("StartALV");
  }

  /**
   * Creates an unnamed action for the given handler and text. The alter ego receives null for the
   * name and for the trailing argument, so only the handler and text distinguish this action.
   */
  @Override
  public IWDAction wdCreateAction(IPrivateCctsALVSelectionScreen.WDActionEventHandler eventHandler, String text)
  {
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  /**
   * Same as wdCreateAction but passes the caller's name, so the action can later be found by
   * getAction under that name.
   */
  @Override
  public IWDAction wdCreateNamedAction(IPrivateCctsALVSelectionScreen.WDActionEventHandler eventHandler, String name,
      String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * The body order matters. The super call comes first, the context node must exist before the
   * delegate is constructed with this controller, and the StartALV action is registered last. It
   * therefore exists by the time wdCreateUITree or wdGetStartALVAction look it up after
   * construction.
   */
  public InternalCctsALVSelectionScreen(IGCIView alterEgo)
  {
    super(alterEgo);
    // Stored before the delegate is created, so any getter the delegate calls during its own
    // construction finds the alter ego set.
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    // Receives this controller; a delegate constructor that reads wdGetContext already gets the
    // node created on the previous line.
    this.delegate = new CctsALVSelectionScreen(this);
    // Registers the action the start button triggers, named StartALV and bound to the START_ALV
    // handler constant, with empty text and an empty final argument. The button's visible text
    // comes from the localized key set in wdCreateUITree instead.
    this.wdAlterEgo.createAction(
      "StartALV",
      IPrivateCctsALVSelectionScreen.WDActionEventHandler.START_ALV,
      "",
      ""); //$NON-NLS-1$
  }

  @Override
  public IWDViewController wdGetAPI()
  {
    // Hands out the framework view object as the public controller API, not this wrapper.
    return this.wdAlterEgo;
  }

  @Override
  public void wdDoInit()
  {
    // Forwards initialization to the delegate; the context node and the StartALV action already
    // exist from the constructor when this runs.
    this.delegate.wdDoInit();
  }

  @Override
  public void wdDoExit()
  {
    // Forwards cleanup to the delegate; this controller keeps no state of its own beyond the
    // fields set at construction.
    this.delegate.wdDoExit();
  }

  /**
   * Dispatches a handler by its exact, case-sensitive name. "onActionStartALV" goes to the
   * delegate's onActionStartALV and "onPlugStartSelection" to onPlugStartSelection, and both
   * return null because those handlers return nothing. Any other name, for example
   * "onActionStartAlv", falls to the last branch and throws NoSuchMethodException naming the
   * handler and the event. That message reads event.getName(), so a null event in that branch
   * throws NullPointerException instead.
   */
  @Override
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException
  {
    if ("onActionStartALV".equals(handlerName)) {
      this.delegate.onActionStartALV(event);
      return null;
    } else if ("onPlugStartSelection".equals(handlerName)) {
      this.delegate.onPlugStartSelection(event);
      return null;
    } else {
      throw new NoSuchMethodException(
          "Eventhandler " + handlerName + " not found for event " + event.getName());
    }
  }

  /**
   * Direct entry for the same handler the dispatcher reaches by name; both paths end in the same
   * delegate method, so the behavior is defined only there.
   */
  @Override
  public void onActionStartALV(IWDCustomEvent wdEvent)
  {
    this.delegate.onActionStartALV(wdEvent);
  }

  /**
   * Forwarded unchanged, matching the dispatcher's "onPlugStartSelection" branch.
   */
  @Override
  public void onPlugStartSelection(IWDCustomEvent wdEvent)
  {
    this.delegate.onPlugStartSelection(wdEvent);
  }

  /**
   * Looks up the component usage named ALV on each call, with no caching, and casts its interface
   * controller. A controller of another type raises ClassCastException. wdGetALVComponentUsage
   * uses the same usage name, so the two strings must change together.
   */
  @Override
  public IExternalALVInterface wdGetALVInterface()
  {
    return (IExternalALVInterface) this.wdAlterEgo.getComponentGCI().getComponentUsage(
      "ALV").getInterfaceController();
  }

  @Override
  public IWDComponentUsage wdGetALVComponentUsage()
  {
    // Returns the usage object itself, for callers that need it rather than its interface
    // controller.
    return this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
  }

  @Override
  public IPublicCctsALVTest wdGetCctsALVTestController()
  {
    // Looks up the public interface registered under CctsALVTest and casts it; the same name
    // begins the Selection node's mapping path.
    return (IPublicCctsALVTest) this.wdAlterEgo.getComponentGCI().getPublicInterface(
      "CctsALVTest");
  }

  /**
   * Builds the whole view tree top-down: a root transparent container with a matrix layout, the
   * two column containers, then the start button. In a matrix layout, head data starts a new row
   * and plain data continues the current one. So ColumnContainer1 (head data) opens row one,
   * ColumnContainer2 (plain data) sits beside it, and the button (head data) starts row two below
   * both columns.
   */
  @Override
  public IWDViewElement wdCreateUITree()
  {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) this.wdAlterEgo.createElement(
      IWDTransparentContainer.class,
      "RootUIElementContainer");
    // Gives the root a matrix layout, which places each child according to the matrix data it
    // carries, in the order the children are added.
    IWDMatrixLayout _RootUIElementContainer__Layout = (IWDMatrixLayout) _RootUIElementContainer.createLayout(IWDMatrixLayout.class);
    _RootUIElementContainer.addChild(wdCreateUITreeForColumnContainer1());
    _RootUIElementContainer.addChild(wdCreateUITreeForColumnContainer2());
    IWDButton _StartButton = (IWDButton) this.wdAlterEgo.createElement(
      IWDButton.class,
      "StartButton");
    // Button text comes from this localized key, not from the action, whose text was registered
    // empty.
    _StartButton.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.StartButton.text"));
    // Connects the press to the action registered in the constructor; renaming either string alone
    // would leave this button without the action under that name.
    _StartButton.setOnAction(this.wdAlterEgo.getAction("StartALV"));
    // Head data puts the button on its own row below the two columns rather than beside them.
    IWDMatrixHeadData _StartButton__LayoutData = (IWDMatrixHeadData) _StartButton.createLayoutData(IWDMatrixHeadData.class);
    _RootUIElementContainer.addChild(_StartButton);
    return _RootUIElementContainer;
  }

  /**
   * Left column, half the root's width. Its five groups each carry head data, so they stack
   * vertically in the order added: Services, Editability, SettingsDialog, TOLEOL, Events.
   */
  private IWDUIElement wdCreateUITreeForColumnContainer1()
  {
    IWDTransparentContainer _ColumnContainer1 = (IWDTransparentContainer) this.wdAlterEgo.createElement(
      IWDTransparentContainer.class,
      "ColumnContainer1");
    _ColumnContainer1.setWidth("50%");
    // Head data is what makes this column open the root's first row.
    IWDMatrixHeadData _ColumnContainer1__LayoutData = (IWDMatrixHeadData) _ColumnContainer1.createLayoutData(IWDMatrixHeadData.class);
    IWDMatrixLayout _ColumnContainer1__Layout = (IWDMatrixLayout) _ColumnContainer1.createLayout(IWDMatrixLayout.class);
    _ColumnContainer1.addChild(wdCreateUITreeForServices());
    _ColumnContainer1.addChild(wdCreateUITreeForEditability());
    _ColumnContainer1.addChild(wdCreateUITreeForSettingsDialog());
    _ColumnContainer1.addChild(wdCreateUITreeForTOLEOL());
    _ColumnContainer1.addChild(wdCreateUITreeForEvents());
    return _ColumnContainer1;
  }

  /**
   * Right column, also half the width, holding the scrolling, toolbar-function and miscellaneous
   * groups stacked in that order.
   */
  private IWDUIElement wdCreateUITreeForColumnContainer2()
  {
    IWDTransparentContainer _ColumnContainer2 = (IWDTransparentContainer) this.wdAlterEgo.createElement(
      IWDTransparentContainer.class,
      "ColumnContainer2");
    _ColumnContainer2.setWidth("50%");
    // Plain matrix data, unlike column one's head data, keeps this container in the same row, so
    // the two columns sit side by side; at 50% each they split the row evenly.
    IWDMatrixData _ColumnContainer2__LayoutData = (IWDMatrixData) _ColumnContainer2.createLayoutData(IWDMatrixData.class);
    IWDMatrixLayout _ColumnContainer2__Layout = (IWDMatrixLayout) _ColumnContainer2.createLayout(IWDMatrixLayout.class);
    _ColumnContainer2.addChild(wdCreateUITreeForScrollingGroup());
    _ColumnContainer2.addChild(wdCreateUITreeForToolbarFunctions());
    _ColumnContainer2.addChild(wdCreateUITreeForMiscellaneous());
    return _ColumnContainer2;
  }

  /**
   * Service checkboxes. Each one is created, labelled from its localized key, bound to a Selection
   * attribute through bindChecked and left-aligned in the group's grid. The grid's column count is
   * not set here, unlike Editability and ScrollingGroup, which set two columns.
   */
  private IWDUIElement wdCreateUITreeForServices()
  {
    IWDGroup _Services = (IWDGroup) this.wdAlterEgo.createElement(
      IWDGroup.class,
      "Services");
    _Services.setWidth("100%");
    IWDMatrixHeadData _Services__LayoutData = (IWDMatrixHeadData) _Services.createLayoutData(IWDMatrixHeadData.class);
    // The grid layout places children left to right in the order they are added, wrapping rows by
    // its column count.
    IWDGridLayout _Services__Layout = (IWDGridLayout) _Services.createLayout(IWDGridLayout.class);
    IWDCheckBox _AggregationAllowed = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "AggregationAllowed");
    _AggregationAllowed.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Services.AggregationAllowed.text"));
    // The path is relative to the context root: the Selection node, then the attribute. Because
    // Selection is mapped, toggling the box writes through to the source attribute of the same
    // name.
    _AggregationAllowed.bindChecked("Selection.aggregationAllowed");
    IWDGridData _AggregationAllowed__LayoutData = (IWDGridData) _AggregationAllowed.createLayoutData(IWDGridData.class);
    // valueOf resolves the alignment from its name; every control in these groups repeats this
    // call so each sits at the left of its grid cell.
    _AggregationAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Services.addChild(_AggregationAllowed);
    IWDCheckBox _SubtotalsAllowed = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "SubtotalsAllowed");
    _SubtotalsAllowed.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Services.SubtotalsAllowed.text"));
    _SubtotalsAllowed.bindChecked("Selection.subtotalsAllowed");
    IWDGridData _SubtotalsAllowed__LayoutData = (IWDGridData) _SubtotalsAllowed.createLayoutData(IWDGridData.class);
    _SubtotalsAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Services.addChild(_SubtotalsAllowed);
    IWDCheckBox _ColumnSelectionAllowed = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "ColumnSelectionAllowed");
    _ColumnSelectionAllowed.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Services.ColumnSelectionAllowed.text"));
    _ColumnSelectionAllowed.bindChecked("Selection.columnSelectionAllowed");
    IWDGridData _ColumnSelectionAllowed__LayoutData = (IWDGridData) _ColumnSelectionAllowed.createLayoutData(IWDGridData.class);
    _ColumnSelectionAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Services.addChild(_ColumnSelectionAllowed);
    IWDCheckBox _SortAllowed = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "SortAllowed");
    _SortAllowed.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Services.SortAllowed.text"));
    _SortAllowed.bindChecked("Selection.sortAllowed");
    IWDGridData _SortAllowed__LayoutData = (IWDGridData) _SortAllowed.createLayoutData(IWDGridData.class);
    _SortAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Services.addChild(_SortAllowed);
    IWDCheckBox _GroupingAllowed = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "GroupingAllowed");
    _GroupingAllowed.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Services.GroupingAllowed.text"));
    _GroupingAllowed.bindChecked("Selection.groupingAllowed");
    IWDGridData _GroupingAllowed__LayoutData = (IWDGridData) _GroupingAllowed.createLayoutData(IWDGridData.class);
    _GroupingAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Services.addChild(_GroupingAllowed);
    IWDCheckBox _ExportAllowed = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "ExportAllowed");
    _ExportAllowed.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Services.ExportAllowed.text"));
    _ExportAllowed.bindChecked("Selection.exportAllowed");
    IWDGridData _ExportAllowed__LayoutData = (IWDGridData) _ExportAllowed.createLayoutData(IWDGridData.class);
    _ExportAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Services.addChild(_ExportAllowed);
    IWDCheckBox _InplaceAllowed = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "InplaceAllowed");
    _InplaceAllowed.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Services.InplaceAllowed.text"));
    _InplaceAllowed.bindChecked("Selection.inplaceAllowed");
    IWDGridData _InplaceAllowed__LayoutData = (IWDGridData) _InplaceAllowed.createLayoutData(IWDGridData.class);
    _InplaceAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Services.addChild(_InplaceAllowed);
    IWDCheckBox _GraphicsAllowed = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "GraphicsAllowed");
    _GraphicsAllowed.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Services.GraphicsAllowed.text"));
    _GraphicsAllowed.bindChecked("Selection.graphicsAllowed");
    IWDGridData _GraphicsAllowed__LayoutData = (IWDGridData) _GraphicsAllowed.createLayoutData(IWDGridData.class);
    _GraphicsAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Services.addChild(_GraphicsAllowed);
    IWDCheckBox _GroupingTableAllowed = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "GroupingTableAllowed");
    _GroupingTableAllowed.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Services.GroupingTableAllowed.text"));
    _GroupingTableAllowed.bindChecked("Selection.groupingTableAllowed");
    IWDGridData _GroupingTableAllowed__LayoutData = (IWDGridData) _GroupingTableAllowed.createLayoutData(IWDGridData.class);
    _GroupingTableAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Services.addChild(_GroupingTableAllowed);
    // The caption is created after the children but attached with setHeader, so its position in
    // the code does not affect where it appears.
    IWDCaption _Services_Header = (IWDCaption) this.wdAlterEgo.createElement(
      IWDCaption.class,
      "Services_Header");
    _Services_Header.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Services.Header.text"));
    _Services.setHeader(_Services_Header);
    return _Services;
  }

  /**
   * Two-column grid. The label and drop-down fill row one, CellWiseReadonly and ReadOnly each span
   * both columns and take rows two and three, and Enabled, without a span, sits in the first cell
   * of row four.
   */
  private IWDUIElement wdCreateUITreeForEditability()
  {
    IWDGroup _Editability = (IWDGroup) this.wdAlterEgo.createElement(
      IWDGroup.class,
      "Editability");
    _Editability.setWidth("100%");
    IWDMatrixHeadData _Editability__LayoutData = (IWDMatrixHeadData) _Editability.createLayoutData(IWDMatrixHeadData.class);
    IWDGridLayout _Editability__Layout = (IWDGridLayout) _Editability.createLayout(IWDGridLayout.class);
    // With two columns, a label and its control share a row, which produces the placement traced
    // above.
    _Editability__Layout.setColCount(2);
    IWDLabel _DataCheckLabel = (IWDLabel) this.wdAlterEgo.createElement(
      IWDLabel.class,
      "DataCheckLabel");
    _DataCheckLabel.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Editability.DataCheckLabel.text"));
    IWDGridData _DataCheckLabel__LayoutData = (IWDGridData) _DataCheckLabel.createLayoutData(IWDGridData.class);
    _DataCheckLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Editability.addChild(_DataCheckLabel);
    IWDDropDownByKey _DataCheck = (IWDDropDownByKey) this.wdAlterEgo.createElement(
      IWDDropDownByKey.class,
      "DataCheck");
    // A key-based drop-down takes its entries from the value set of the bound attribute, so only
    // the selected key is bound here.
    _DataCheck.bindSelectedKey("Selection.dataCheck");
    IWDGridData _DataCheck__LayoutData = (IWDGridData) _DataCheck.createLayoutData(IWDGridData.class);
    _DataCheck__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Editability.addChild(_DataCheck);
    IWDCheckBox _CellWiseReadonly = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "CellWiseReadonly");
    _CellWiseReadonly.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Editability.CellWiseReadonly.text"));
    _CellWiseReadonly.bindChecked("Selection.cellWiseReadonly");
    IWDGridData _CellWiseReadonly__LayoutData = (IWDGridData) _CellWiseReadonly.createLayoutData(IWDGridData.class);
    // A span of two makes this checkbox fill a whole row instead of sharing it with the next
    // element.
    _CellWiseReadonly__LayoutData.setColSpan(2);
    _CellWiseReadonly__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Editability.addChild(_CellWiseReadonly);
    IWDCheckBox _ReadOnly = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "ReadOnly");
    _ReadOnly.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Editability.ReadOnly.text"));
    // Attribute paths are case-sensitive; this attribute is declared as ReadOnly with a capital R
    // in the node info, unlike the others.
    _ReadOnly.bindChecked("Selection.ReadOnly");
    IWDGridData _ReadOnly__LayoutData = (IWDGridData) _ReadOnly.createLayoutData(IWDGridData.class);
    _ReadOnly__LayoutData.setColSpan(2);
    _ReadOnly__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Editability.addChild(_ReadOnly);
    IWDCheckBox _Enabled = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "Enabled");
    _Enabled.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Editability.Enabled.text"));
    _Enabled.bindChecked("Selection.enabled");
    IWDGridData _Enabled__LayoutData = (IWDGridData) _Enabled.createLayoutData(IWDGridData.class);
    _Enabled__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Editability.addChild(_Enabled);
    IWDCaption _Editability_Header = (IWDCaption) this.wdAlterEgo.createElement(
      IWDCaption.class,
      "Editability_Header");
    _Editability_Header.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Editability.Header.text"));
    _Editability.setHeader(_Editability_Header);
    return _Editability;
  }

  /**
   * Settings-dialog group with two checkboxes in a grid, the first bound to globalSettingsAllowed
   * and the second to popupDialogSettings.
   */
  private IWDUIElement wdCreateUITreeForSettingsDialog()
  {
    IWDGroup _SettingsDialog = (IWDGroup) this.wdAlterEgo.createElement(
      IWDGroup.class,
      "SettingsDialog");
    _SettingsDialog.setWidth("100%");
    IWDMatrixHeadData _SettingsDialog__LayoutData = (IWDMatrixHeadData) _SettingsDialog.createLayoutData(IWDMatrixHeadData.class);
    IWDGridLayout _SettingsDialog__Layout = (IWDGridLayout) _SettingsDialog.createLayout(IWDGridLayout.class);
    IWDCheckBox _SettingsAllowed = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "SettingsAllowed");
    _SettingsAllowed.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.SettingsDialog.SettingsAllowed.text"));
    // The element is named SettingsAllowed but binds globalSettingsAllowed; the binding path, not
    // the element id, decides which attribute changes.
    _SettingsAllowed.bindChecked("Selection.globalSettingsAllowed");
    IWDGridData _SettingsAllowed__LayoutData = (IWDGridData) _SettingsAllowed.createLayoutData(IWDGridData.class);
    _SettingsAllowed__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _SettingsDialog.addChild(_SettingsAllowed);
    IWDCheckBox _PopupDialogSettings = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "PopupDialogSettings");
    _PopupDialogSettings.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.SettingsDialog.PopupDialogSettings.text"));
    _PopupDialogSettings.bindChecked("Selection.popupDialogSettings");
    IWDGridData _PopupDialogSettings__LayoutData = (IWDGridData) _PopupDialogSettings.createLayoutData(IWDGridData.class);
    _PopupDialogSettings__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _SettingsDialog.addChild(_PopupDialogSettings);
    IWDCaption _SettingsDialog_Header = (IWDCaption) this.wdAlterEgo.createElement(
      IWDCaption.class,
      "SettingsDialog_Header");
    _SettingsDialog_Header.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.SettingsDialog.Header.text"));
    _SettingsDialog.setHeader(_SettingsDialog_Header);
    return _SettingsDialog;
  }

  /**
   * Top-of-list and end-of-list checkboxes bound to topOfList and endOfList; topOfList is added
   * first, so it comes first in the grid.
   */
  private IWDUIElement wdCreateUITreeForTOLEOL()
  {
    IWDGroup _TOLEOL = (IWDGroup) this.wdAlterEgo.createElement(
      IWDGroup.class,
      "TOLEOL");
    _TOLEOL.setWidth("100%");
    IWDMatrixHeadData _TOLEOL__LayoutData = (IWDMatrixHeadData) _TOLEOL.createLayoutData(IWDMatrixHeadData.class);
    IWDGridLayout _TOLEOL__Layout = (IWDGridLayout) _TOLEOL.createLayout(IWDGridLayout.class);
    IWDCheckBox _TopOfList = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "TopOfList");
    _TopOfList.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.TOLEOL.TopOfList.text"));
    _TopOfList.bindChecked("Selection.topOfList");
    IWDGridData _TopOfList__LayoutData = (IWDGridData) _TopOfList.createLayoutData(IWDGridData.class);
    _TopOfList__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TOLEOL.addChild(_TopOfList);
    IWDCheckBox _EndOfList = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "EndOfList");
    _EndOfList.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.TOLEOL.EndOfList.text"));
    _EndOfList.bindChecked("Selection.endOfList");
    IWDGridData _EndOfList__LayoutData = (IWDGridData) _EndOfList.createLayoutData(IWDGridData.class);
    _EndOfList__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TOLEOL.addChild(_EndOfList);
    IWDCaption _TOLEOL_Header = (IWDCaption) this.wdAlterEgo.createElement(
      IWDCaption.class,
      "TOLEOL_Header");
    _TOLEOL_Header.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.TOLEOL.Header.text"));
    _TOLEOL.setHeader(_TOLEOL_Header);
    return _TOLEOL;
  }

  /**
   * Six event checkboxes bound to eventBeforeStd, eventApplFunction, eventAfterStd,
   * eventDataCheck, eventLeadSelection and eventClick, added in that order.
   */
  private IWDUIElement wdCreateUITreeForEvents()
  {
    IWDGroup _Events = (IWDGroup) this.wdAlterEgo.createElement(
      IWDGroup.class,
      "Events");
    _Events.setWidth("100%");
    IWDMatrixHeadData _Events__LayoutData = (IWDMatrixHeadData) _Events.createLayoutData(IWDMatrixHeadData.class);
    IWDGridLayout _Events__Layout = (IWDGridLayout) _Events.createLayout(IWDGridLayout.class);
    IWDCheckBox _EventBeforeStd = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "EventBeforeStd");
    // Text keys follow the path of view, column container, group and element, but each lookup uses
    // its literal string, so moving an element to another group does not change which text it
    // shows.
    _EventBeforeStd.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Events.EventBeforeStd.text"));
    _EventBeforeStd.bindChecked("Selection.eventBeforeStd");
    IWDGridData _EventBeforeStd__LayoutData = (IWDGridData) _EventBeforeStd.createLayoutData(IWDGridData.class);
    _EventBeforeStd__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Events.addChild(_EventBeforeStd);
    IWDCheckBox _EventApplFunction = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "EventApplFunction");
    _EventApplFunction.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Events.EventApplFunction.text"));
    _EventApplFunction.bindChecked("Selection.eventApplFunction");
    IWDGridData _EventApplFunction__LayoutData = (IWDGridData) _EventApplFunction.createLayoutData(IWDGridData.class);
    _EventApplFunction__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Events.addChild(_EventApplFunction);
    IWDCheckBox _EventAfterStd = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "EventAfterStd");
    _EventAfterStd.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Events.EventAfterStd.text"));
    _EventAfterStd.bindChecked("Selection.eventAfterStd");
    IWDGridData _EventAfterStd__LayoutData = (IWDGridData) _EventAfterStd.createLayoutData(IWDGridData.class);
    _EventAfterStd__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Events.addChild(_EventAfterStd);
    IWDCheckBox _EventDataCheck = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "EventDataCheck");
    _EventDataCheck.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Events.EventDataCheck.text"));
    _EventDataCheck.bindChecked("Selection.eventDataCheck");
    IWDGridData _EventDataCheck__LayoutData = (IWDGridData) _EventDataCheck.createLayoutData(IWDGridData.class);
    _EventDataCheck__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Events.addChild(_EventDataCheck);
    IWDCheckBox _EventLeadSelection = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "EventLeadSelection");
    _EventLeadSelection.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Events.EventLeadSelection.text"));
    _EventLeadSelection.bindChecked("Selection.eventLeadSelection");
    IWDGridData _EventLeadSelection__LayoutData = (IWDGridData) _EventLeadSelection.createLayoutData(IWDGridData.class);
    _EventLeadSelection__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Events.addChild(_EventLeadSelection);
    IWDCheckBox _EventClick = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "EventClick");
    _EventClick.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Events.EventClick.text"));
    _EventClick.bindChecked("Selection.eventClick");
    IWDGridData _EventClick__LayoutData = (IWDGridData) _EventClick.createLayoutData(IWDGridData.class);
    _EventClick__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Events.addChild(_EventClick);
    // The header's element id is Event_Header, singular, while its text key uses the group name
    // Events.
    IWDCaption _Event_Header = (IWDCaption) this.wdAlterEgo.createElement(
      IWDCaption.class,
      "Event_Header");
    _Event_Header.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer1.Events.Header.text"));
    _Events.setHeader(_Event_Header);
    return _Events;
  }

  /**
   * Two-column grid. The label and input field share row one, and the FixedTableLayout checkbox
   * takes the first cell of row two.
   */
  private IWDUIElement wdCreateUITreeForScrollingGroup()
  {
    IWDGroup _ScrollingGroup = (IWDGroup) this.wdAlterEgo.createElement(
      IWDGroup.class,
      "ScrollingGroup");
    _ScrollingGroup.setWidth("100%");
    IWDMatrixHeadData _ScrollingGroup__LayoutData = (IWDMatrixHeadData) _ScrollingGroup.createLayoutData(IWDMatrixHeadData.class);
    IWDGridLayout _ScrollingGroup__Layout = (IWDGridLayout) _ScrollingGroup.createLayout(IWDGridLayout.class);
    _ScrollingGroup__Layout.setColCount(2);
    IWDLabel _ScrollableColCountLabel = (IWDLabel) this.wdAlterEgo.createElement(
      IWDLabel.class,
      "ScrollableColCountLabel");
    // labelFor refers to the input field by its element id, which is created on the following
    // lines; the link is by name, so renaming the field means changing this string too.
    _ScrollableColCountLabel.setLabelFor("ScrollableColCount");
    _ScrollableColCountLabel.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer2.ScrollingGroup.ScrollableColCountLabel.text"));
    IWDGridData _ScrollableColCountLabel__LayoutData = (IWDGridData) _ScrollableColCountLabel.createLayoutData(IWDGridData.class);
    _ScrollableColCountLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _ScrollingGroup.addChild(_ScrollableColCountLabel);
    IWDInputField _ScrollableColCount = (IWDInputField) this.wdAlterEgo.createElement(
      IWDInputField.class,
      "ScrollableColCount");
    // The field shows and edits the scrollableColCount attribute of the Selection node.
    _ScrollableColCount.bindValue("Selection.scrollableColCount");
    IWDGridData _ScrollableColCount__LayoutData = (IWDGridData) _ScrollableColCount.createLayoutData(IWDGridData.class);
    _ScrollableColCount__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _ScrollingGroup.addChild(_ScrollableColCount);
    IWDCheckBox _FixedTableLayout = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "FixedTableLayout");
    _FixedTableLayout.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer2.ScrollingGroup.FixedTableLayout.text"));
    _FixedTableLayout.bindChecked("Selection.fixedTableLayout");
    IWDGridData _FixedTableLayout__LayoutData = (IWDGridData) _FixedTableLayout.createLayoutData(IWDGridData.class);
    _FixedTableLayout__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _ScrollingGroup.addChild(_FixedTableLayout);
    IWDCaption _Scrolling_Header = (IWDCaption) this.wdAlterEgo.createElement(
      IWDCaption.class,
      "Scrolling_Header");
    _Scrolling_Header.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer2.ScrollingGroup.Header.text"));
    _ScrollingGroup.setHeader(_Scrolling_Header);
    return _ScrollingGroup;
  }

  /**
   * Four checkboxes for application functions. Element ids and attribute names differ in two
   * places: AppFuncInput binds applFuncInput, and ApplFunctionDropDown binds applFuncDD.
   */
  private IWDUIElement wdCreateUITreeForToolbarFunctions()
  {
    IWDGroup _ToolbarFunctions = (IWDGroup) this.wdAlterEgo.createElement(
      IWDGroup.class,
      "ToolbarFunctions");
    _ToolbarFunctions.setWidth("100%");
    IWDMatrixHeadData _ToolbarFunctions__LayoutData = (IWDMatrixHeadData) _ToolbarFunctions.createLayoutData(IWDMatrixHeadData.class);
    IWDGridLayout _ToolbarFunctions__Layout = (IWDGridLayout) _ToolbarFunctions.createLayout(IWDGridLayout.class);
    IWDCheckBox _ApplFuncButton = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "ApplFuncButton");
    _ApplFuncButton.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ApplFuncButton.text"));
    _ApplFuncButton.bindChecked("Selection.applFuncButton");
    IWDGridData _ApplFuncButton__LayoutData = (IWDGridData) _ApplFuncButton.createLayoutData(IWDGridData.class);
    _ApplFuncButton__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _ToolbarFunctions.addChild(_ApplFuncButton);
    IWDCheckBox _AppFuncInput = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "AppFuncInput");
    _AppFuncInput.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer2.ToolbarFunctions.AppFuncInput.text"));
    _AppFuncInput.bindChecked("Selection.applFuncInput");
    IWDGridData _AppFuncInput__LayoutData = (IWDGridData) _AppFuncInput.createLayoutData(IWDGridData.class);
    _AppFuncInput__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _ToolbarFunctions.addChild(_AppFuncInput);
    IWDCheckBox _ApplFuncLink = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "ApplFuncLink");
    _ApplFuncLink.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ApplFuncLink.text"));
    _ApplFuncLink.bindChecked("Selection.applFuncLink");
    IWDGridData _ApplFuncLink__LayoutData = (IWDGridData) _ApplFuncLink.createLayoutData(IWDGridData.class);
    _ApplFuncLink__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _ToolbarFunctions.addChild(_ApplFuncLink);
    IWDCheckBox _ApplFunctionDropDown = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "ApplFunctionDropDown");
    _ApplFunctionDropDown.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer2.ToolbarFunctions.ApplFunctionDropDown.text"));
    _ApplFunctionDropDown.bindChecked("Selection.applFuncDD");
    IWDGridData _ApplFunctionDropDown__LayoutData = (IWDGridData) _ApplFunctionDropDown.createLayoutData(IWDGridData.class);
    _ApplFunctionDropDown__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _ToolbarFunctions.addChild(_ApplFunctionDropDown);
    IWDCaption _ToolbarFunction_Header = (IWDCaption) this.wdAlterEgo.createElement(
      IWDCaption.class,
      "ToolbarFunction_Header");
    _ToolbarFunction_Header.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer2.ToolbarFunctions.Header.text"));
    _ToolbarFunctions.setHeader(_ToolbarFunction_Header);
    return _ToolbarFunctions;
  }

  /**
   * Miscellaneous group. It holds three checkboxes, then the nested GridContainer with two label
   * and drop-down pairs, then the header caption.
   */
  private IWDUIElement wdCreateUITreeForMiscellaneous()
  {
    IWDGroup _Miscellaneous = (IWDGroup) this.wdAlterEgo.createElement(
      IWDGroup.class,
      "Miscellaneous");
    _Miscellaneous.setWidth("100%");
    IWDMatrixHeadData _Miscellaneous__LayoutData = (IWDMatrixHeadData) _Miscellaneous.createLayoutData(IWDMatrixHeadData.class);
    IWDGridLayout _Miscellaneous__Layout = (IWDGridLayout) _Miscellaneous.createLayout(IWDGridLayout.class);
    IWDCheckBox _ApplOpFunction = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "ApplOpFunction");
    _ApplOpFunction.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer2.Miscellaneous.ApplOpFunction.text"));
    // Element id ApplOpFunction is bound to toolbarInsert; the path decides which Selection
    // attribute the box changes.
    _ApplOpFunction.bindChecked("Selection.toolbarInsert");
    IWDGridData _ApplOpFunction__LayoutData = (IWDGridData) _ApplOpFunction.createLayoutData(IWDGridData.class);
    _ApplOpFunction__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Miscellaneous.addChild(_ApplOpFunction);
    IWDCheckBox _CellDesign = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "CellDesign");
    _CellDesign.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer2.Miscellaneous.CellDesign.text"));
    _CellDesign.bindChecked("Selection.cellDesign");
    IWDGridData _CellDesign__LayoutData = (IWDGridData) _CellDesign.createLayoutData(IWDGridData.class);
    _CellDesign__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Miscellaneous.addChild(_CellDesign);
    IWDCheckBox _CellWiseVisible = (IWDCheckBox) this.wdAlterEgo.createElement(
      IWDCheckBox.class,
      "CellWiseVisible");
    _CellWiseVisible.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer2.Miscellaneous.CellWiseVisible.text"));
    _CellWiseVisible.bindChecked("Selection.cellWiseVisible");
    IWDGridData _CellWiseVisible__LayoutData = (IWDGridData) _CellWiseVisible.createLayoutData(IWDGridData.class);
    _CellWiseVisible__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Miscellaneous.addChild(_CellWiseVisible);
    // The nested container enters the group's grid as its fourth child, after CellWiseVisible.
    _Miscellaneous.addChild(wdCreateUITreeForGridContainer());
    IWDCaption _Miscellaneous_Header = (IWDCaption) this.wdAlterEgo.createElement(
      IWDCaption.class,
      "Miscellaneous_Header");
    _Miscellaneous_Header.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer2.Miscellaneous.Header.text"));
    _Miscellaneous.setHeader(_Miscellaneous_Header);
    return _Miscellaneous;
  }

  /**
   * Nested two-column grid, left-aligned in its parent cell. Row one holds the original-data label
   * and drop-down, and row two the selection-mode label and drop-down.
   */
  private IWDUIElement wdCreateUITreeForGridContainer()
  {
    IWDTransparentContainer _GridContainer = (IWDTransparentContainer) this.wdAlterEgo.createElement(
      IWDTransparentContainer.class,
      "GridContainer");
    IWDGridData _GridContainer__LayoutData = (IWDGridData) _GridContainer.createLayoutData(IWDGridData.class);
    _GridContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDGridLayout _GridContainer__Layout = (IWDGridLayout) _GridContainer.createLayout(IWDGridLayout.class);
    _GridContainer__Layout.setColCount(2);
    IWDLabel _OrigData_label = (IWDLabel) this.wdAlterEgo.createElement(
      IWDLabel.class,
      "OrigData_label");
    // As with ScrollableColCountLabel, labelFor names the drop-down by element id, which is
    // created just below.
    _OrigData_label.setLabelFor("OrigDataDropDown");
    _OrigData_label.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.OrigData_label.text"));
    IWDGridData _OrigData_label__LayoutData = (IWDGridData) _OrigData_label.createLayoutData(IWDGridData.class);
    _OrigData_label__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _GridContainer.addChild(_OrigData_label);
    IWDDropDownByKey _OrigDataDropDown = (IWDDropDownByKey) this.wdAlterEgo.createElement(
      IWDDropDownByKey.class,
      "OrigDataDropDown");
    // Key-based, so its entries come from the value set of visibleOriginalData.
    _OrigDataDropDown.bindSelectedKey("Selection.visibleOriginalData");
    IWDGridData _OrigDataDropDown__LayoutData = (IWDGridData) _OrigDataDropDown.createLayoutData(IWDGridData.class);
    _OrigDataDropDown__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _GridContainer.addChild(_OrigDataDropDown);
    IWDLabel _SelectionMode_label = (IWDLabel) this.wdAlterEgo.createElement(
      IWDLabel.class,
      "SelectionMode_label");
    _SelectionMode_label.setText(this.wdAlterEgo.getLocalizedText("view.CctsALVSelectionScreen.ColumnContainer2.Miscellaneous.GridContainer.SelectionMode_label.text"));
    IWDGridData _SelectionMode_label__LayoutData = (IWDGridData) _SelectionMode_label.createLayoutData(IWDGridData.class);
    _SelectionMode_label__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _GridContainer.addChild(_SelectionMode_label);
    IWDDropDownByKey _SelectionModeDropDown = (IWDDropDownByKey) this.wdAlterEgo.createElement(
      IWDDropDownByKey.class,
      "SelectionModeDropDown");
    // Same pattern for selectionMode: the entries come from that attribute's value set, and the
    // chosen key is written back to it.
    _SelectionModeDropDown.bindSelectedKey("Selection.selectionMode");
    IWDGridData _SelectionModeDropDown__LayoutData = (IWDGridData) _SelectionModeDropDown.createLayoutData(IWDGridData.class);
    _SelectionModeDropDown__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _GridContainer.addChild(_SelectionModeDropDown);
    return _GridContainer;
  }

  /**
   * Passes this controller, the typed root context, the framework view and the first-time flag to
   * the delegate, so it can change the built tree with both the context and the view at hand.
   */
  @Override
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    this.delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
  {
    this.delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
  }

  @Override
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    // Forwards the before-action validation object unchanged, so the delegate can check input
    // ahead of the action handler.
    this.delegate.wdDoBeforeAction(validation);
  }

  @Override
  public void wdFirePlugStartALV()
  {
    // An empty immutable map: no parameters are passed, and the receiving side cannot add entries
    // to it.
    Map<String, Object> parameters = Collections.emptyMap();
    // Navigates through the plug named StartALV. The name equals the action's, but this call goes
    // through navigate and does not involve the action.
    this.wdAlterEgo.navigate("StartALV", parameters);
  }

}
