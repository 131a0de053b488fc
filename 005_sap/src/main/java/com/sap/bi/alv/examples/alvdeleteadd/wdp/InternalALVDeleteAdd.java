/*
 * Implements the component controller. It owns the context metadata and root node, forwards every
 * lifecycle call and event to an ALVDeleteAdd instance, and gives typed access to the component
 * usage named "ALV". The constructor builds the root node before creating ALVDeleteAdd, which
 * receives this controller. On init it subscribes onToolbarEvent to the ALVTable "ApplFunction"
 * event of that usage, and on exit it removes that subscription. Incoming events reach
 * ALVDeleteAdd through wdInvokeEventHandler.
 */
package com.sap.bi.alv.examples.alvdeleteadd.wdp;

import com.sap.bi.alv.examples.alvdeleteadd.ALVDeleteAdd;
import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.HashMap;
import java.util.Map;

public class InternalALVDeleteAdd extends GCIComponentController implements IPrivateALVDeleteAdd, IGCIComponentDelegate {
  private static final long serialVersionUID = 9215926291284469758L;
  /**
   * Framework-side component object; action creation, event subscription and usage lookup all go
   * through it.
   */
  private final IGCIComponent wdAlterEgo;

  /**
   * Holds the component's own logic; each lifecycle and event method here passes its call on to
   * it.
   */
  private final ALVDeleteAdd delegate;

  // declaration of node data dictionaries
  IGCINodeInfo infoData = GCIContext.createValueNode("Data", true, CMICardinality.MANY, CMICardinality.MANY,
    false, null, new IGCIAttributeInfo[] {
        GCIContext.createAttribute("Name", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute("FirstName", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute("Birthday", "ddic:com.sap.dictionary.date", null, null, false, null),
        GCIContext.createAttribute("Salary", "ddic:com.sap.dictionary.decimal", null, null, false, null),
        GCIContext.createAttribute("Currency", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute("Residence", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute("Gender", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute("Married", "ddic:com.sap.dictionary.boolean", null, null, false, null),
        GCIContext.createAttribute("Weight", "ddic:com.sap.dictionary.decimal", null, null, false, null)
    }, (IGCINodeInfo[])null );
  /**
   * Root metadata with cardinality exactly one and infoData as its only child. It must be declared
   * after infoData, because field initializers run in textual order and would otherwise put null
   * in the child array.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE,
    true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[] {
        infoData
    } );

  /**
   * Set once in the constructor by wdInitContextNode; both context getters return this same
   * instance.
   */
  private IPublicALVDeleteAdd.IContextNode contextNode;

  private void wdInitContextNode() {
    contextNode = new IPublicALVDeleteAdd.IContextNode(this, infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPublicALVDeleteAdd.IContextNode wdGetContext() {
    return contextNode;
  }

  public IWDAction wdCreateAction(IPrivateALVDeleteAdd.WDActionEventHandler eventHandler, String resourceKey) {
    return wdAlterEgo.createAction(null, eventHandler, resourceKey, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateALVDeleteAdd.WDActionEventHandler eventHandler, String actionName, String resourceKey) {
    return wdAlterEgo.createAction(actionName, eventHandler, resourceKey, null);
  }

  /**
   * The order matters here: the root node already exists when ALVDeleteAdd is constructed with
   * this controller, so wdGetContext does not return null at that point.
   */
  public InternalALVDeleteAdd(IGCIComponent wdAlterEgo) {
    super(wdAlterEgo);
    this.wdAlterEgo = wdAlterEgo;
    wdInitContextNode();
    delegate = new ALVDeleteAdd(this);
  }

  public IWDComponent wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * Subscribes before delegating init, tying onToolbarEvent to the ApplFunction event of ALVTable
   * in the ALV usage.
   */
  public void wdDoInit() {
    wdAlterEgo.subscribeSelfToEvent("onToolbarEvent","ALV", "ALVTable", "ApplFunction");
    delegate.wdDoInit();
  }

  /**
   * Undoes the subscription from wdDoInit with the same four names, so both calls must be kept in
   * step.
   */
  public void wdDoExit() {
    wdAlterEgo.unsubscribeSelfFromEvent("onToolbarEvent","ALV", "ALVTable", "ApplFunction");
    delegate.wdDoExit();
  }

  public void wdDoPostProcessing(boolean cancelled) {
    delegate.wdDoPostProcessing(cancelled);
  }

  public void wdDoBeforeNavigation(boolean navigationCancelled) {
    delegate.wdDoBeforeNavigation(navigationCancelled);
  }

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
    delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }

  // Eventhandlers
  public Object wdInvokeEventHandler(String eventName, IWDCustomEvent _scenarioEvent) throws NoSuchMethodException {
    // Only onToolbarEvent is dispatched; its functionId comes from the event's string parameter of
    // that name.
    if ("onToolbarEvent".equals(eventName)) {
      delegate.onToolbarEvent(_scenarioEvent,_scenarioEvent.getString("functionId"));
      return null;
    }
    // Any other handler name ends in NoSuchMethodException naming both the handler and the event.
    throw new NoSuchMethodException("Eventhandler " + eventName + " not found for event " + _scenarioEvent.getName());
  }

  /**
   * Empty map with initial capacity 0 and load factor 1, shared by all instances, so no methods
   * are exposed by code.
   */
  private static final Map<String,Integer> wdMethodMap = new HashMap<String,Integer>(0,1f);
  public final Map<String,Integer> wdGetMethodMap() {
    return wdMethodMap;
  }
  /**
   * With the map empty, every code falls to the default branch and throws NoSuchMethodException.
   */
  public Object wdInvokeMethod(int methodCode, Object[] methodParams) throws Throwable {
    Object result = null;
    switch (methodCode) {
      default:
        throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodCode + " not found.");
    }
  
  }

  /**
   * Direct call path to the same delegate method that the event-name dispatch above uses.
   */
  public void onToolbarEvent(IWDCustomEvent wdEvent, String _functionId) {
    delegate.onToolbarEvent(wdEvent,_functionId);
  }



  /**
   * Looks up the "ALV" usage on each call and casts its interface controller to IExternalALVTable;
   * the cast throws if that controller is of another type.
   */
  public IExternalALVTable wdGetALVInterface(){
    return (IExternalALVTable) wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
  }
  /**
   * Uses the same lookup by "ALV" but returns the usage itself; the name must match the one in the
   * event subscription.
   */
  public IWDComponentUsage wdGetALVComponentUsage(){
    return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
  }

}
