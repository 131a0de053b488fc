/*
 * Builds the context metadata tree of a Web Dynpro component controller and hands almost all
 * behaviour to a CharHierALVTest instance created in the constructor. The root "Context" node
 * holds SelectionScreen, FunctionElements, Data (with Calculated and MetaData children), ALVForm
 * and ExternalDialog. Lifecycle hooks, calculated-attribute getters, refresh methods and event
 * handlers all forward to that delegate, and event handlers can be reached by direct call or by
 * name through wdInvokeEventHandler. wdDoInit subscribes nine handlers to events of the
 * "ALVInterface" controller of the "ALV" component usage, and wdDoExit removes the same nine
 * before the delegate's own exit.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.WDBufferMode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.HashMap;
import java.util.Map;

public class InternalCharHierALVTest
  extends GCIComponentController
  implements IPrivateCharHierALVTest, IGCIComponentDelegate
{
  private static final long serialVersionUID = 6814957986425457018L;
  /**
   * Framework-side component passed to the constructor; every action creation, event subscription
   * and "ALV" usage lookup in this class goes through it.
   */
  private final IGCIComponent wdAlterEgo;
  /**
   * Receives every forwarded call; final and set last in the constructor, so it is non-null for
   * every method the framework calls after construction.
   */
  private final CharHierALVTest delegate;
  /**
   * Settings node declared with cardinality ONE and selection ZERO_TO_ONE; mostly boolean flags
   * plus integer, string, Visibility and TableSelectionMode attributes. Every attribute passes
   * false and a null buffer mode, unlike the Calculated node below.
   */
  IGCINodeInfo infoSelectionScreen = GCIContext.createValueNode("SelectionScreen", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("ReadOnly", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("columnSelectionAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("globalSettingsAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("sortAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("aggregationAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("subtotalsAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("popupDialogSettings", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("fixedTableLayout", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("scrollableColCount", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext.createAttribute("cellWiseReadonly", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("dataCheck", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext.createAttribute("applFuncButton", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("columnButton", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("toolbarInsert", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("groupingAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("applFuncInput", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("applFuncDD", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("applFuncLink", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("endOfList", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("topOfList", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("eventEnter", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("eventAfterStd", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("eventBeforeStd", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("eventLeadSelection", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("eventDataCheck", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("eventClick", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("eventApplFunction", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("columnProgressBar", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("columnImage", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("columnLinkAction", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("columnLinkURL", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("visibleOriginalData", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null), GCIContext.createAttribute("cellDesign", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("cellWiseVisible", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("explanation", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("columnTriStateCheckbox", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("columnValueComparison", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("selectionMode", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableSelectionMode", null, null, false, null), GCIContext.createAttribute("randomToolbar", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("nextPrevButtons", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null), GCIContext.createAttribute("enableWrapping", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("columnCaption", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("enabled", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("columnOrder", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("columnSelection", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("eventHeaderClick", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("sapicons", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("graphicsAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("inplaceAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("personalizationAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("initialDisplayType", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("exportAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("filterAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("firstScrollableCol", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("rightFixedColumns", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext.createAttribute("leftFixedColumns", "ddic:com.sap.dictionary.integer", null, null, false, null) }, (IGCINodeInfo[])null);
  /**
   * Small value node for three plain attributes, one integer and two strings, none flagged
   * calculated.
   */
  IGCINodeInfo infoFunctionElements = GCIContext.createValueNode("FunctionElements", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("RowAppend", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext.createAttribute("Input", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("DropDown", "ddic:com.sap.dictionary.string", null, null, false, null) }, (IGCINodeInfo[])null);
  /**
   * Its second argument is false, while every other node here passes true. All seven attributes
   * pass true with WDBufferMode.UNBUFFERED, and each has a getCalculated method of the same name
   * in this class (Age → getCalculatedAge, and so on).
   */
  IGCINodeInfo infoCalculated = GCIContext.createValueNode("Calculated", false, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("Age", "ddic:com.sap.dictionary.integer", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("LinkURL", "ddic:com.sap.dictionary.string", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("Image", "ddic:com.sap.dictionary.string", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("Percentage", "ddic:com.sap.dictionary.integer", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("TriState", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TriState", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("Wrapping", "ddic:com.sap.dictionary.string", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("ValueComparison", "ddic:com.sap.dictionary.double", null, null, true, WDBufferMode.UNBUFFERED) }, (IGCINodeInfo[])null);
  /**
   * Per-row metadata node with ReadOnly, Visible and CellDesign attributes; used only as a child
   * of the Data node.
   */
  IGCINodeInfo infoMetaData = GCIContext.createValueNode("MetaData", false, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("ReadOnly", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("Visible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null), GCIContext.createAttribute("CellDesign", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableCellDesign", null, null, false, null) }, (IGCINodeInfo[])null);
  /**
   * Row node with MANY/MANY cardinality, typed by the Person dictionary structure; each
   * attribute's third argument names the structure field it maps to. It lists infoCalculated and
   * infoMetaData as children, so those fields must stay declared above this one: instance
   * initializers run in textual order, and a later field would still be null here.
   */
  IGCINodeInfo infoData = GCIContext.createValueNode("Data", true, CMICardinality.MANY, CMICardinality.MANY, true, "ddic:com.sap.ip.bi.alv.testapps.alvtest.Person", new IGCIAttributeInfo[] { GCIContext.createAttribute("BIRTHDAY", "ddic:com.sap.ip.bi.alv.testapps.alvtest.birthday", "BIRTHDAY", null, false, null), GCIContext.createAttribute("FIRSTNAME", "ddic:com.sap.ip.bi.alv.testapps.alvtest.firstName", "FIRSTNAME", null, false, null), GCIContext.createAttribute("NAME", "ddic:com.sap.ip.bi.alv.testapps.alvtest.name", "NAME", null, false, null), GCIContext.createAttribute("CURRENCY", "ddic:com.sap.dictionary.predefined.currency.currency", "CURRENCY", null, false, null), GCIContext.createAttribute("SALARY", "ddic:com.sap.dictionary.decimal", "SALARY", null, false, null), GCIContext.createAttribute("RESIDENCE", "ddic:com.sap.ip.bi.alv.testapps.alvtest.Residence", "RESIDENCE", null, false, null), GCIContext.createAttribute("SEX", "ddic:com.sap.ip.bi.alv.testapps.alvtest.Sex", "SEX", null, false, null), GCIContext.createAttribute("MARRIED", "ddic:com.sap.ip.bi.alv.testapps.alvtest.married", "MARRIED", null, false, null), GCIContext.createAttribute("WEIGHT", "ddic:com.sap.ip.bi.alv.testapps.alvtest.weight", "WEIGHT", null, false, null) }, new IGCINodeInfo[] { this.infoCalculated, this.infoMetaData });
  /**
   * Cardinality ZERO_TO_ONE rather than ONE, so this node can have no element; both attributes are
   * typed by a Java class ("java:" prefix) instead of a dictionary type.
   */
  IGCINodeInfo infoALVForm = GCIContext.createValueNode("ALVForm", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("EndOfList", "java:com.sap.ip.bi.alv.common.alvforms.ALVFormContent", null, null, false, null), GCIContext.createAttribute("TopOfList", "java:com.sap.ip.bi.alv.common.alvforms.ALVFormContent", null, null, false, null) }, (IGCINodeInfo[])null);
  /**
   * Holds only the visibility of the external settings dialog, driven by the DialogOpen and
   * CloseDialog handlers through the delegate.
   */
  IGCINodeInfo infoExternalDialog = GCIContext.createValueNode("ExternalDialog", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("DialogVisible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null) }, (IGCINodeInfo[])null);
  /**
   * Root metadata with cardinality ONE/ONE and no attributes of its own; it references five
   * earlier fields, so it must remain the last node declared.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[] { this.infoSelectionScreen, this.infoFunctionElements, this.infoData, this.infoALVForm, this.infoExternalDialog });

  /**
   * Root node instance created once in wdInitContextNode; wdGetRootNode and wdGetContext both
   * return this same object.
   */
  private IPublicCharHierALVTest.IContextNode contextNode;

  /**
   * Must run after the field initializers, because it reads infoContext; the constructor calls it
   * after super(...) returns, which is when those initializers have run.
   */
  private void wdInitContextNode()
  {
    // The null Node argument marks this as the root, with no parent.
    this.contextNode = new IPublicCharHierALVTest.IContextNode(this, this.infoContext, (Node)null);
  }

  /**
   * Same object as wdGetContext, typed as the generic IWDNode.
   */
  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }

  public IPublicCharHierALVTest.IContextNode wdGetContext()
  {
    return this.contextNode;
  }

  /**
   * Passes null as the name, so the action is created without a name; only the handler and text
   * are supplied.
   */
  public IWDAction wdCreateAction(IPrivateCharHierALVTest.WDActionEventHandler eventHandler, String text)
  {
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  /**
   * Same as wdCreateAction, but the caller-supplied name is passed through instead of null.
   */
  public IWDAction wdCreateNamedAction(IPrivateCharHierALVTest.WDActionEventHandler eventHandler, String name, String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * Order matters: super first, then alterEgo, then the context node, and the delegate last. The
   * delegate's constructor receives this, so the context and wdAlterEgo are already in place if it
   * uses them.
   */
  public InternalCharHierALVTest(IGCIComponent alterEgo)
  {
    super(alterEgo);

    this.wdAlterEgo = alterEgo;
    wdInitContextNode();

    this.delegate = new CharHierALVTest(this);
  }

  public IWDComponent wdGetAPI()
  {
    return this.wdAlterEgo;
  }

  /**
   * Subscriptions happen before the delegate's wdDoInit. Each call pairs a handler name (first
   * argument) with an event of the "ALVInterface" controller in the "ALV" usage. The handler names
   * must match the strings tested in wdInvokeEventHandler; "dialogOk" gets no subscription here.
   */
  public void wdDoInit()
  {
    this.wdAlterEgo.subscribeSelfToEvent("applFunction", "ALV", "ALVInterface", "ApplFunction");
    this.wdAlterEgo.subscribeSelfToEvent("tableButtonClick", "ALV", "ALVInterface", "Click");
    this.wdAlterEgo.subscribeSelfToEvent("onAfterStdFunction", "ALV", "ALVInterface", "AfterStdFunction");
    this.wdAlterEgo.subscribeSelfToEvent("onBeforeStdFunction", "ALV", "ALVInterface", "BeforeStdFunction");
    this.wdAlterEgo.subscribeSelfToEvent("onLeadSelection", "ALV", "ALVInterface", "LeadSelection");
    this.wdAlterEgo.subscribeSelfToEvent("onDataCheck", "ALV", "ALVInterface", "DataCheck");
    // Handler names "DialogOpen" and "CloseDialog" start with a capital letter; the equals tests
    // in wdInvokeEventHandler are case-sensitive, so they must be kept exactly as written.
    this.wdAlterEgo.subscribeSelfToEvent("DialogOpen", "ALV", "ALVInterface", "OpenExternalSettingsDialog");
    this.wdAlterEgo.subscribeSelfToEvent("CloseDialog", "ALV", "ALVInterface", "CloseExternalSettingsDialog");
    this.wdAlterEgo.subscribeSelfToEvent("onHeaderClick", "ALV", "ALVInterface", "HeaderClick");

    this.delegate.wdDoInit();
  }

  /**
   * Removes exactly the nine handler/event pairs added in wdDoInit, using the same argument
   * strings, then lets the delegate clean up. Changing a pair in one method needs the same change
   * in the other.
   */
  public void wdDoExit()
  {
    this.wdAlterEgo.unsubscribeSelfFromEvent("applFunction", "ALV", "ALVInterface", "ApplFunction");
    this.wdAlterEgo.unsubscribeSelfFromEvent("tableButtonClick", "ALV", "ALVInterface", "Click");
    this.wdAlterEgo.unsubscribeSelfFromEvent("onAfterStdFunction", "ALV", "ALVInterface", "AfterStdFunction");
    this.wdAlterEgo.unsubscribeSelfFromEvent("onBeforeStdFunction", "ALV", "ALVInterface", "BeforeStdFunction");
    this.wdAlterEgo.unsubscribeSelfFromEvent("onLeadSelection", "ALV", "ALVInterface", "LeadSelection");
    this.wdAlterEgo.unsubscribeSelfFromEvent("onDataCheck", "ALV", "ALVInterface", "DataCheck");
    this.wdAlterEgo.unsubscribeSelfFromEvent("DialogOpen", "ALV", "ALVInterface", "OpenExternalSettingsDialog");
    this.wdAlterEgo.unsubscribeSelfFromEvent("CloseDialog", "ALV", "ALVInterface", "CloseExternalSettingsDialog");
    this.wdAlterEgo.unsubscribeSelfFromEvent("onHeaderClick", "ALV", "ALVInterface", "HeaderClick");

    this.delegate.wdDoExit();
  }

  /**
   * This hook and the next two pass their arguments through unchanged; isCurrentRoot and the
   * state-change objects come from the framework.
   */
  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
    this.delegate.wdDoPostProcessing(isCurrentRoot);
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
    this.delegate.wdDoBeforeNavigation(isCurrentRoot);
  }

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
  {
    this.delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }

  /**
   * The three refresh methods are reachable directly and through wdInvokeMethod with numbers 0, 1
   * and 2 from wdMethodMap.
   */
  public void refreshData()
  {
    this.delegate.refreshData();
  }

  public void refreshList()
  {
    this.delegate.refreshList();
  }

  public void refreshFull()
  {
    this.delegate.refreshFull();
  }

  /**
   * Each getCalculated method returns exactly what the delegate computes for the given Calculated
   * element; the local variable adds no conversion.
   */
  public int getCalculatedAge(IPublicCharHierALVTest.ICalculatedElement element)
  {
    int result = this.delegate.getCalculatedAge(element);

    return result;
  }

  public String getCalculatedLinkURL(IPublicCharHierALVTest.ICalculatedElement element)
  {
    String result = this.delegate.getCalculatedLinkURL(element);

    return result;
  }

  public String getCalculatedImage(IPublicCharHierALVTest.ICalculatedElement element)
  {
    String result = this.delegate.getCalculatedImage(element);

    return result;
  }

  public int getCalculatedPercentage(IPublicCharHierALVTest.ICalculatedElement element)
  {
    int result = this.delegate.getCalculatedPercentage(element);

    return result;
  }

  /**
   * Returns a WDTriState, matching the TriState dictionary type declared for this attribute in
   * infoCalculated.
   */
  public WDTriState getCalculatedTriState(IPublicCharHierALVTest.ICalculatedElement element)
  {
    WDTriState result = this.delegate.getCalculatedTriState(element);

    return result;
  }

  public String getCalculatedWrapping(IPublicCharHierALVTest.ICalculatedElement element)
  {
    String result = this.delegate.getCalculatedWrapping(element);

    return result;
  }

  /**
   * Returns a primitive double, matching the double dictionary type of ValueComparison in
   * infoCalculated.
   */
  public double getCalculatedValueComparison(IPublicCharHierALVTest.ICalculatedElement element)
  {
    double result = this.delegate.getCalculatedValueComparison(element);

    return result;
  }

  /**
   * Dispatches by exact, case-sensitive string match and unpacks the event's named parameters for
   * the typed delegate call. Example: handlerName "onHeaderClick" reads getString("columnName")
   * and getBoolean("multiSelected") and then calls onHeaderClick. Every matched branch returns
   * null; a name matching no branch, including null, reaches the throw.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    if ("applFunction".equals(handlerName)) {
      // The parameter name "functionId" must match the one the event sends; the same key is read
      // for the two standard-function events below.
      this.delegate.applFunction(event, event.getString("functionId"));
      return null;
    }if ("dialogOk".equals(handlerName)) {
      this.delegate.dialogOk(event);
      return null;
    }if ("tableButtonClick".equals(handlerName)) {
      // Reads three parameters by name and casts getObject's result to the requested type; iValue
      // stays an untyped Object.
      this.delegate.tableButtonClick(event, (Object)event.getObject("iValue", Object.class), (IWDNodeElement)event.getObject("iData", IWDNodeElement.class), event.getString("iColumnName"));
      return null;
    }if ("onAfterStdFunction".equals(handlerName)) {
      this.delegate.onAfterStdFunction(event, event.getString("functionId"));
      return null;
    }if ("onBeforeStdFunction".equals(handlerName)) {
      this.delegate.onBeforeStdFunction(event, event.getString("functionId"));
      return null;
    }if ("onLeadSelection".equals(handlerName)) {
      this.delegate.onLeadSelection(event);
      return null;
    }if ("onDataCheck".equals(handlerName)) {
      this.delegate.onDataCheck(event);
      return null;
    }if ("DialogOpen".equals(handlerName)) {
      this.delegate.DialogOpen(event);
      return null;
    }if ("CloseDialog".equals(handlerName)) {
      this.delegate.CloseDialog(event);
      return null;
    }if ("onHeaderClick".equals(handlerName)) {
      this.delegate.onHeaderClick(event, event.getString("columnName"), event.getBoolean("multiSelected"));
      return null;
    }
    // The message includes both the unknown handler name and the event's name.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Sized for the three entries added below; with a load factor of 1.0 they fit without the table
   * growing.
   */
  private static final Map<String, Integer> wdMethodMap = new HashMap(3, 1.0F);

  static { wdMethodMap.put("refreshData", Integer.valueOf(0));
    wdMethodMap.put("refreshList", Integer.valueOf(1));
    wdMethodMap.put("refreshFull", Integer.valueOf(2));
  }

  /**
   * Returns the shared static map itself, not a copy, so every caller sees the same instance.
   */
  public final Map<String, Integer> wdGetMethodMap() {
    return wdMethodMap;
  }

  /**
   * The args array is never read, because none of the three methods takes parameters. result stays
   * null in every successful case. Example: a caller that looks up "refreshList" in wdMethodMap
   * gets 1, and case 1 runs the delegate's refreshList.
   */
  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
    Object result = null;
    switch (methodNr)
    {
    case 0:
      this.delegate.refreshData();
      break;
    case 1:
      this.delegate.refreshList();
      break;
    case 2:
      this.delegate.refreshFull();
      break;
    default:
      // Any number outside 0–2 ends up here as a NoSuchMethodException carrying the number.
      throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
    }

    return result;
  }

  /**
   * The typed handler methods from here down duplicate the delegate calls made in
   * wdInvokeEventHandler, with the event parameters already unpacked by the caller.
   */
  public void applFunction(IWDCustomEvent wdEvent, String _functionId)
  {
    this.delegate.applFunction(wdEvent, _functionId);
  }

  public void dialogOk(IWDCustomEvent wdEvent)
  {
    this.delegate.dialogOk(wdEvent);
  }

  public void tableButtonClick(IWDCustomEvent wdEvent, Object _iValue, IWDNodeElement _iData, String _iColumnName)
  {
    this.delegate.tableButtonClick(wdEvent, _iValue, _iData, _iColumnName);
  }

  public void onAfterStdFunction(IWDCustomEvent wdEvent, String _functionId)
  {
    this.delegate.onAfterStdFunction(wdEvent, _functionId);
  }

  public void onBeforeStdFunction(IWDCustomEvent wdEvent, String _functionId)
  {
    this.delegate.onBeforeStdFunction(wdEvent, _functionId);
  }

  public void onLeadSelection(IWDCustomEvent wdEvent)
  {
    this.delegate.onLeadSelection(wdEvent);
  }

  public void onDataCheck(IWDCustomEvent wdEvent)
  {
    this.delegate.onDataCheck(wdEvent);
  }

  public void DialogOpen(IWDCustomEvent wdEvent)
  {
    this.delegate.DialogOpen(wdEvent);
  }

  public void CloseDialog(IWDCustomEvent wdEvent)
  {
    this.delegate.CloseDialog(wdEvent);
  }

  /**
   * _multiSelected is a primitive boolean, so a caller must always supply a value.
   */
  public void onHeaderClick(IWDCustomEvent wdEvent, String _columnName, boolean _multiSelected)
  {
    this.delegate.onHeaderClick(wdEvent, _columnName, _multiSelected);
  }

  /**
   * Looks the "ALV" usage up on every call and casts its interface controller; if the controller
   * does not implement IExternalALVInterface, the cast throws ClassCastException.
   */
  public IExternalALVInterface wdGetALVInterface()
  {
    return (IExternalALVInterface)this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
  }

  /**
   * Returns the "ALV" usage object itself, the same one whose interface controller
   * wdGetALVInterface casts.
   */
  public IWDComponentUsage wdGetALVComponentUsage()
  {
    return this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
  }
}
