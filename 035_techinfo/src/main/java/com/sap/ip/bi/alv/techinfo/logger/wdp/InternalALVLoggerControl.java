/*
 * Implements the logger component's controller on the framework's GCI layer. It builds the context
 * metadata as three value-node descriptors, creates the root IContextNode from them, and then
 * constructs ALVLoggerControl with itself as the argument. Lifecycle hooks and the five public
 * operations are passed straight to that object. wdInvokeMethod does the same by number, using the
 * name-to-number table in wdMethodMap. wdFireEventClose raises the component's close event with no
 * parameters.
 */
package com.sap.ip.bi.alv.techinfo.logger.wdp;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.techinfo.ALVTechInfoData;
import com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl;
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

public class InternalALVLoggerControl extends GCIComponentController implements IPrivateALVLoggerControl, IGCIComponentDelegate
{
  private static final long serialVersionUID = 1151422846085718000L;

  private final IGCIComponent wdAlterEgo;
  private final ALVLoggerControl delegate;

  /**
   * This descriptor and infoMsgs must be declared before infoContext. Instance initialisers run in
   * textual order, so if infoContext came first, its child array would hold nulls.
   */
  IGCINodeInfo infoLogTable
  = GCIContext.createValueNode("logTable",
    true,
    CMICardinality.MANY,
    CMICardinality.ZERO_TO_ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute("type", "ddic:com.sap.dictionary.string", null, null, false, null),
      GCIContext.createAttribute("msg", "ddic:com.sap.dictionary.string", null, null, false, null),
      GCIContext.createAttribute("timeStamp", "ddic:com.sap.dictionary.long", null, null, false, null)},
    (IGCINodeInfo[])null);

  IGCINodeInfo infoMsgs
  = GCIContext.createValueNode("Msgs",
    true,
    CMICardinality.MANY,
    CMICardinality.ZERO_TO_ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute("date", "ddic:com.sap.dictionary.date", null, null, false, null),
      GCIContext.createAttribute("messages", "java:com.sap.ip.bi.alv.common.logging.ALVLogMsgs", null, null, false, null),
      GCIContext.createAttribute("time", "ddic:com.sap.dictionary.time", null, null, false, null)},
    (IGCINodeInfo[])null);

  /**
   * Root descriptor with cardinality ONE. Its attribute order sets the indexes 0 to 9 used by
   * IPublicALVLoggerControl.IContextElement, so reordering this array changes what each getter and
   * setter reads.
   */
  IGCINodeInfo infoContext
  = GCIContext.createValueNode("Context",
    true,
    CMICardinality.ONE,
    CMICardinality.ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute("User", "ddic:com.sap.dictionary.string", null, null, false, null),
      GCIContext.createAttribute("App", "ddic:com.sap.dictionary.string", null, null, false, null),
      GCIContext.createAttribute("isLogging", "ddic:com.sap.dictionary.boolean", null, null, false, null),
      GCIContext.createAttribute("clearUsers", "ddic:com.sap.dictionary.boolean", null, null, false, null),
      GCIContext.createAttribute("clearApplications", "ddic:com.sap.dictionary.boolean", null, null, false, null),
      GCIContext.createAttribute("removeLog", "ddic:com.sap.dictionary.boolean", null, null, false, null),
      GCIContext.createAttribute("logVis", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null),
      GCIContext.createAttribute("logLevel", "ddic:com.sap.dictionary.integer", null, null, false, null),
      GCIContext.createAttribute("lifetime", "ddic:com.sap.dictionary.long", null, null, false, null),
      GCIContext.createAttribute("GUID", "ddic:com.sap.dictionary.string", null, null, false, null)},
    (IGCINodeInfo[])new IGCINodeInfo[] {infoLogTable, infoMsgs});

  private IPublicALVLoggerControl.IContextNode contextNode;

  private void wdInitContextNode()
  {
    // A null parent makes this node the root, which is what wdGetRootNode and wdGetContext return.
    contextNode = new IPublicALVLoggerControl.IContextNode(this, infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  public IPublicALVLoggerControl.IContextNode wdGetContext()
  {
    return contextNode;
  }

  public IWDAction wdCreateAction( IPrivateALVLoggerControl.WDActionEventHandler eventHandler, String text)
  {
    // The action is created with a null name, unlike wdCreateNamedAction below, which passes one.
    return (IWDAction)wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction( IPrivateALVLoggerControl.WDActionEventHandler eventHandler, String name, String text)
  {
    return (IWDAction)wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * The order of steps matters. The context is built before ALVLoggerControl receives this
   * controller, so the delegate can already reach a non-null context from its own constructor.
   */
  public InternalALVLoggerControl(IGCIComponent alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;

    wdInitContextNode();


    delegate = new ALVLoggerControl(this);
  }

  public IWDComponent wdGetAPI()
  {
    return (IWDComponent)wdAlterEgo;
  }

  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    delegate.wdDoExit();
  }

  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
    delegate.wdDoPostProcessing(isCurrentRoot);
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
    delegate.wdDoBeforeNavigation(isCurrentRoot);
  }

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
  {
    delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }

  public void logging()
  {delegate.logging();
  }

  public void display()
  {delegate.display();
  }

  public void onLogSelection()
  {delegate.onLogSelection();
  }

  public void close()
  {delegate.close();
  }

  public ALVTechInfoData getALVTechInfoData(IAlvApiInternal _alvApi)
  {return delegate.getALVTechInfoData(_alvApi);
  }

  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    // No custom event handlers exist, so any handler name results in NoSuchMethodException. The
    // message names both the handler and the event.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Initial capacity 5 with load factor 1 is enough for the five entries inserted below without a
   * rehash.
   */
  private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(5, 1);

  static
  {
    // Each number must match its case label in wdInvokeMethod. For example, "close" maps to 3,
    // which reaches delegate.close().
    wdMethodMap.put("logging", 0);
    wdMethodMap.put("display", 1);
    wdMethodMap.put("onLogSelection", 2);
    wdMethodMap.put("close", 3);
    wdMethodMap.put("getALVTechInfoData", 4);
  }

  public final Map<String, Integer> wdGetMethodMap()
  {
    return wdMethodMap;
  }

  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable
  {
  // The result stays null for the four void operations, and only case 4 sets it.
  Object result = null;
  switch (methodNr)
  {
    case 0:delegate.logging();
      break;
    case 1:delegate.display();
      break;
    case 2:delegate.onLogSelection();
      break;
    case 3:delegate.close();
      break;
    // args must hold at least one element, and that element must be an IAlvApiInternal or null. An
    // empty array throws ArrayIndexOutOfBoundsException, and any other type throws
    // ClassCastException.
    case 4:result = delegate.getALVTechInfoData((IAlvApiInternal)args[0]);
      break;
    default:
    // Any number outside 0 to 4, for example 5, ends here.
    throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
  }
  return result;
  }

  public void wdFireEventClose()
  {
    // An empty immutable map is used, so the close event carries no parameters.
    Map<String,Object> parameters = Collections.emptyMap();
    wdAlterEgo.getComponentGCI().fireEvent("ALVLoggerControl", "close", parameters);
  }

}
