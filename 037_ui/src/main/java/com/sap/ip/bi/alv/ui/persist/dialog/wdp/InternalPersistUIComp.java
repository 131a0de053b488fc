/*
 * Builds the context tree for a Web Dynpro persistence component and forwards every lifecycle hook
 * and public method to a PersistUIComp delegate. The root node "Context" holds two
 * button-enablement flags and five child nodes: two mapped model nodes, two value nodes describing
 * views, and a mapped "Vis" node. Public methods can be called directly or by name, through
 * wdGetMethodMap and wdInvokeMethod, which share one name-to-index table. The two wdFireEvent
 * methods raise parameterless events on the component.
 */
package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.ip.bi.alv.ui.persist.dialog.PersistUI;
import com.sap.ip.bi.alv.ui.persist.dialog.PersistUIComp;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InternalPersistUIComp
  extends GCIComponentController
  implements IPrivatePersistUIComp, IGCIComponentDelegate
{
  private static final long serialVersionUID = 8819140579167815262L;
  private final IGCIComponent wdAlterEgo;
  private final PersistUIComp delegate;
  /**
   * Mapped node typed by ALVSettings; zero-to-one, so the mapping may leave it empty.
   */
  IGCINodeInfo infoALVSettings = GCIContext.createMappedNode("ALVSettings", ALVSettings.class, CMICardinality.ZERO_TO_ONE, null, false, true, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  /**
   * List of views: one-to-many with a single-element selection, each element carrying id,
   * description, default flag, scope and a PersistViewKey object.
   */
  IGCINodeInfo infoViewList = GCIContext.createValueNode("ViewList", true, CMICardinality.ONE_TO_MANY, CMICardinality.ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("id", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("description", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("default", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("scope", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("viewKey", "java:com.sap.ip.bi.alv.service.persist.PersistViewKey", null, null, false, null) }, (IGCINodeInfo[])null);

  IGCINodeInfo infoALVSettingsList = GCIContext.createMappedNode("ALVSettingsList", ALVSettingsList.class, CMICardinality.ZERO_TO_ONE, null, false, true, (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);

  /**
   * Single-element node with the same attributes as a ViewList element, in a different order.
   */
  IGCINodeInfo infoView = GCIContext.createValueNode("View", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("id", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("description", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("scope", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("default", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("viewKey", "java:com.sap.ip.bi.alv.service.persist.PersistViewKey", null, null, false, null) }, (IGCINodeInfo[])null);

  /**
   * Mapped node with no bound class whose only attribute persistVis maps to a source attribute of
   * the same name.
   */
  IGCINodeInfo infoVis = GCIContext.createMappedNode("Vis", null, CMICardinality.ZERO_TO_ONE, null, false, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("persistVis", "persistVis", false) }, (IGCINodeInfo[])null);

  /**
   * Field initializers run in textual order, so every child node referenced here must be declared
   * above; a child declared later would still be null at this point.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("ViewSaveButtonEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null), 
    GCIContext.createAttribute("ViewDeleteButtonEnabled", "ddic:com.sap.dictionary.boolean", null, null, false, null) }, new IGCINodeInfo[] { this.infoALVSettings, this.infoViewList, this.infoALVSettingsList, this.infoView, this.infoVis });

  private IPublicPersistUIComp.IContextNode contextNode;

  private void wdInitContextNode()
  {
    // No parent node is passed because this is the root of the component context.
    this.contextNode = new IPublicPersistUIComp.IContextNode(this, this.infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode()
  {
    // Returns the same object as wdGetContext, typed as a generic node.
    return this.contextNode;
  }

  public IPublicPersistUIComp.IContextNode wdGetContext()
  {
    return this.contextNode;
  }

  public IWDAction wdCreateAction(IPrivatePersistUIComp.WDActionEventHandler eventHandler, String text)
  {
    // A null name creates an unnamed action; wdCreateNamedAction differs only by passing a name.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivatePersistUIComp.WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalPersistUIComp(IGCIComponent alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    // The context node is built before the delegate is created, so the PersistUIComp constructor
    // receives a controller whose wdGetContext already returns a non-null node.
    wdInitContextNode();
    this.delegate = new PersistUIComp(this);
  }

  public IWDComponent wdGetAPI()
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

  public PersistUI getPersistUI()
  {
    return this.delegate.getPersistUI();
  }

  public void apply()
  {
    this.delegate.apply();
  }

  public void cancel()
  {
    this.delegate.cancel();
  }

  public void setPersonalizationKey(SetPersonalizationKeyParameters _param)
  {
    this.delegate.setPersonalizationKey(_param);
  }

  public void externalViewSelection()
  {
    this.delegate.externalViewSelection();
  }

  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // Always throws, because no event handler names are dispatched by this controller; the message
    // includes the handler name and the event's name.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Capacity 5 with load factor 1.0 holds the five entries below without resizing.
   */
  private static final Map<String, Integer> wdMethodMap = new HashMap<>(5, 1.0F);

  static
  {
    // Each index here must match a case in wdInvokeMethod; renumbering one side alone would route
    // a call to the wrong method.
    wdMethodMap.put("getPersistUI", 0);
    wdMethodMap.put("apply", 1);
    wdMethodMap.put("cancel", 2);
    wdMethodMap.put("setPersonalizationKey", 3);
    wdMethodMap.put("externalViewSelection", 4);
  }

  public final Map<String, Integer> wdGetMethodMap() {
    return wdMethodMap;
  }

  /**
   * Dispatches by index from wdMethodMap; for example "setPersonalizationKey" maps to 3, which
   * casts args[0] to SetPersonalizationKeyParameters before forwarding it.
   */
  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
    Object result = null;
    switch (methodNr) {
    case 0:
      // Only getPersistUI produces a value; every other case leaves result null.
      result = this.delegate.getPersistUI(); break;
    case 1:
      this.delegate.apply();
      break;
    case 2:
      this.delegate.cancel();
      break;
    case 3:
      this.delegate.setPersonalizationKey((SetPersonalizationKeyParameters)args[0]); break;
    case 4:
      this.delegate.externalViewSelection(); break;
    default:
      // Any index outside 0 to 4, such as 5, ends up here.
      throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
    }

    return result;
  }

  public void wdFireEventApplyCMToSettings()
  {

    // The event carries no parameters, so an immutable empty map is passed.
    Map<String, Object> parameters = Collections.emptyMap();

    // Raised on the component's GCI under the component name "PersistUIComp";
    // wdFireEventApplySettingsToCM does the same for "applySettingsToCM".
    this.wdAlterEgo.getComponentGCI().fireEvent("PersistUIComp", "applyCMToSettings", parameters);
  }

  public void wdFireEventApplySettingsToCM()
  {

    Map<String, Object> parameters = Collections.emptyMap();

    this.wdAlterEgo.getComponentGCI().fireEvent("PersistUIComp", "applySettingsToCM", parameters);
  }
}
