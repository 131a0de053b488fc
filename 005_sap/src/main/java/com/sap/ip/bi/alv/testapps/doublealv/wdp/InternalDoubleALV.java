/*
 * Component controller that passes Web Dynpro framework callbacks on to DoubleALV. The constructor
 * stores the framework's component object, builds the context tree and only then creates the
 * DoubleALV delegate with itself as argument. The context is a single root "Context" element
 * holding a "Data" child of cardinality MANY with string attributes Name and Firstname. wdDoInit
 * subscribes onLead1 and onLead2 to the LeadSelection events of the component usages "ALV" and
 * "ALV1", and wdDoExit removes the same two subscriptions. Incoming events are dispatched by
 * handler name.
 */
package com.sap.ip.bi.alv.testapps.doublealv.wdp;

import com.sap.ip.bi.alv.testapps.doublealv.DoubleALV;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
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

public class InternalDoubleALV extends GCIComponentController implements IPrivateDoubleALV, IGCIComponentDelegate
{
  private static final long serialVersionUID = -7111005484370031943L;

  private final IGCIComponent wdAlterEgo;

  private final com.sap.ip.bi.alv.testapps.doublealv.DoubleALV delegate;

  /**
   * Must stay declared above infoContext, whose initializer lists it as its only child; a forward
   * reference there would not compile.
   */
  IGCINodeInfo infoData = GCIContext.createValueNode("Data", true, CMICardinality.MANY, CMICardinality.MANY,
      true, null, new IGCIAttributeInfo[] {
          GCIContext.createAttribute("Name", "ddic:com.sap.dictionary.string", null, null, false,
              null),
          GCIContext.createAttribute("Firstname", "ddic:com.sap.dictionary.string", null, null,
              false, null) }, (IGCINodeInfo[]) null);

  /**
   * Root metadata with exactly one element (cardinality ONE..ONE) and no attributes of its own.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE,
      CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null,
      new IGCINodeInfo[] { infoData });

  private IPublicDoubleALV.IContextNode contextNode;

  private void wdInitContextNode()
  {
    // Passes this controller so the node can compare node infos against infoContext when creating
    // children and elements.
    this.contextNode = new IPublicDoubleALV.IContextNode(this, infoContext, (Node) null);
  }

  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  public IPublicDoubleALV.IContextNode wdGetContext()
  {
    return contextNode;
  }

  public IWDAction wdCreateAction(IPrivateDoubleALV.WDActionEventHandler eventHandler, String text)
  {
    // A null name creates an unnamed action; wdCreateNamedAction differs only in passing the name.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateDoubleALV.WDActionEventHandler eventHandler,
      String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalDoubleALV(IGCIComponent alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    // The context node is built before the delegate is constructed, so wdGetContext already
    // returns a node by the time this controller is handed to DoubleALV.
    wdInitContextNode();

    delegate = new DoubleALV(this);
  }

  public IWDComponent wdGetAPI()
  {
    return wdAlterEgo;
  }

  public void wdDoInit()
  {
    // Arguments are handler name, component usage name, interface controller name and event name;
    // the handler names must match the strings tested in wdInvokeEventHandler.
    wdAlterEgo.subscribeSelfToEvent("onLead1", "ALV", "ALVInterface", "LeadSelection");
    wdAlterEgo.subscribeSelfToEvent("onLead2", "ALV1", "ALVInterface", "LeadSelection");
    delegate.wdDoInit();

  }

  public void wdDoExit()
  {
    // Removes exactly the two subscriptions made in wdDoInit, with identical arguments, before the
    // delegate's own exit logic runs.
    wdAlterEgo.unsubscribeSelfFromEvent("onLead1", "ALV", "ALVInterface", "LeadSelection");
    wdAlterEgo.unsubscribeSelfFromEvent("onLead2", "ALV1", "ALVInterface", "LeadSelection");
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

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
      IWDApplicationStateChangeReturn stateChangeReturn)
  {
    delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }

  /**
   * Both known handler names return null after calling the delegate; any other name throws
   * NoSuchMethodException with the handler and event names in the message.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException
  {
    if ("onLead1".equals(handlerName))
    {
      delegate.onLead1(event);
      return null;
    }
    if ("onLead2".equals(handlerName))
    {
      delegate.onLead2(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event "
        + event.getName());

  }

  /**
   * Shared by all instances and empty (initial capacity 0, load factor 1.0), so no method name
   * maps to a number.
   */
  private final static java.util.Map<String,Integer> wdMethodMap = new java.util.HashMap<String,Integer>( 0, (float)1.0 );
  
  public final java.util.Map<String, Integer> wdGetMethodMap()
  {
    return wdMethodMap;
  }

  /**
   * The switch has only a default branch, so every methodNr ends in NoSuchMethodException.
   */
  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable
  {
    Object result = null;
    switch (methodNr)
    {

    default:
      throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr
          + " not found.");
    }
    
  }

  /**
   * Direct entry point that reaches the same delegate method as the "onLead1" branch of
   * wdInvokeEventHandler.
   */
  public void onLead1(IWDCustomEvent wdEvent)
  {
    delegate.onLead1(wdEvent);
  }

  public void onLead2(IWDCustomEvent wdEvent)
  {
    delegate.onLead2(wdEvent);
  }



  /**
   * Looks up the "ALV1" usage on each call and casts its interface controller; the cast fails if
   * that controller is not an IExternalALVInterface.
   */
  public IExternalALVInterface wdGetALV1Interface()
  {
    return (IExternalALVInterface) wdAlterEgo.getComponentGCI()
        .getComponentUsage("ALV1")
        .getInterfaceController();
  }

  public IWDComponentUsage wdGetALV1ComponentUsage()
  {
    return wdAlterEgo.getComponentGCI().getComponentUsage("ALV1");
  }

  /**
   * Same lookup as wdGetALV1Interface, but for the "ALV" usage that feeds onLead1.
   */
  public IExternalALVInterface wdGetALVInterface()
  {
    return (IExternalALVInterface) wdAlterEgo.getComponentGCI()
        .getComponentUsage("ALV")
        .getInterfaceController();
  }

  public IWDComponentUsage wdGetALVComponentUsage()
  {
    return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
  }

}
