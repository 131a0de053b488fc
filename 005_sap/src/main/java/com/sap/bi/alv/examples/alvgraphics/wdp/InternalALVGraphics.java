/*
 * Implements the component controller. It builds the context metadata and root node, and hands
 * each lifecycle callback it overrides to an ALVGraphics instance it creates with itself. It
 * creates actions through the component it was given and looks up the usage named ALV on demand.
 * The metadata fields are package-visible because the context node classes compare incoming node
 * info against them by identity. It answers no event handler or method invocation; both dispatch
 * entry points throw NoSuchMethodException.
 */
package com.sap.bi.alv.examples.alvgraphics.wdp;

import com.sap.bi.alv.examples.alvgraphics.ALVGraphics;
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

public class InternalALVGraphics extends GCIComponentController implements IPrivateALVGraphics, IGCIComponentDelegate {

  private static final long serialVersionUID = -7997553038969585527L;
  private final IGCIComponent wdAlterEgo;
  private final ALVGraphics delegate;
  /**
   * Must be declared before infoContext: field initializers run in textual order, and
   * infoContext's child array reads infoData, which would still be null if the order were swapped.
   * The order of the attribute array fixes the indices used by IDataElement.
   */
  IGCINodeInfo infoData = GCIContext.createValueNode("Data", true, CMICardinality.MANY, CMICardinality.MANY, true, null, new IGCIAttributeInfo[] {
      GCIContext.createAttribute("Name", "ddic:com.sap.dictionary.string", null, null, false, null),
      GCIContext.createAttribute("FirstName", "ddic:com.sap.dictionary.string", null, null, false, null),
      GCIContext.createAttribute("Birthday", "ddic:com.sap.dictionary.date", null, null, false, null),
      GCIContext.createAttribute("Salary", "ddic:com.sap.dictionary.decimal", null, null, false, null),
      GCIContext.createAttribute("Currency", "ddic:com.sap.dictionary.string", null, null, false, null),
      GCIContext.createAttribute("Residence", "ddic:com.sap.dictionary.string", null, null, false, null),
      GCIContext.createAttribute("Gender", "ddic:com.sap.dictionary.string", null, null, false, null),
      GCIContext.createAttribute("Married", "ddic:com.sap.dictionary.boolean", null, null, false, null) }, (IGCINodeInfo[]) null);
  /**
   * Declared with cardinality ONE and no attributes; its only child is Data.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null,
      new IGCINodeInfo[] { infoData });

  private IPublicALVGraphics.IContextNode contextNode;

  private void wdInitContextNode() {
    contextNode = new IPublicALVGraphics.IContextNode(this, infoContext, (Node) null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPublicALVGraphics.IContextNode wdGetContext() {
    return contextNode;
  }

  public IWDAction wdCreateAction(IPrivateALVGraphics.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateALVGraphics.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * Order matters: field initializers have already built the node info when wdInitContextNode
   * runs. The context node also exists before ALVGraphics receives this, so the delegate can read
   * wdGetContext from its constructor.
   */
  public InternalALVGraphics(IGCIComponent alterEgo) {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new ALVGraphics(this);
  }

  public IWDComponent wdGetAPI() {
    return wdAlterEgo;
  }

  public void wdDoInit() {
    delegate.wdDoInit();
  }

  public void wdDoExit() {
    delegate.wdDoExit();
  }

  public void wdDoPostProcessing(boolean isCurrentRoot) {
    delegate.wdDoPostProcessing(isCurrentRoot);
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot) {
    delegate.wdDoBeforeNavigation(isCurrentRoot);
  }

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
    delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }

  /**
   * Every call throws, naming the handler and the event, because this controller has no event
   * handlers.
   */
  public Object wdInvokeEventHandler(String eventHandlerName, IWDCustomEvent wdEvent) throws NoSuchMethodException {
    throw new NoSuchMethodException("Eventhandler " + eventHandlerName + " not found for event " + wdEvent.getName());
  }

  /**
   * Empty, with capacity 0, so no method name maps to an id.
   */
  private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1.0f);

  public final Map<String, Integer> wdGetMethodMap() {
    return wdMethodMap;
  }

  /**
   * The switch has only a default branch, so every id throws NoSuchMethodException and ret is
   * never returned.
   */
  public Object wdInvokeMethod(int iD, Object[] args) throws Throwable {
    Object ret = null;
    switch (iD) {

      default:
        throw new NoSuchMethodException("Internal Error in generated code: Method nr " + iD + " not found.");
    }
  }

  /**
   * Resolves the usage named ALV on every call instead of caching it, then casts its interface
   * controller. A usage whose controller is not an IExternalALVTable makes the cast throw
   * ClassCastException.
   */
  public IExternalALVTable wdGetALVInterface() {
    return (IExternalALVTable)wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
  }

  public IWDComponentUsage wdGetALVComponentUsage(){
    return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
  }

}
