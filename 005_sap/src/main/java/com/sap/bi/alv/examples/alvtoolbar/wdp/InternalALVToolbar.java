/*
 * Connects the framework's component callbacks to an ALVToolbar delegate and declares the context
 * tree the component exposes. The tree has a root named Context with two children, a Data list
 * carrying a nested MetaData node and a FunctionsElements node, and it is built once per instance
 * in the constructor before the delegate is created. Lifecycle calls and the onToolbarEvent
 * handler are passed straight to the delegate. wdDoInit subscribes the toolbar event and wdDoExit
 * unsubscribes it. The two ALV accessors look up the component usage named ALV each time they are
 * called.
 */
package com.sap.bi.alv.examples.alvtoolbar.wdp;

import com.sap.bi.alv.examples.alvtoolbar.ALVToolbar;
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
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.HashMap;
import java.util.Map;

public class InternalALVToolbar extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController implements com.sap.bi.alv.examples.alvtoolbar.wdp.IPrivateALVToolbar , com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate {

  private static final long serialVersionUID = -7618226475204255127L;
  
  /**
   * Per-row MetaData node with five attributes. It passes false where the other nodes pass true,
   * and its cardinality arguments are ONE and ZERO_TO_ONE. It must be declared before infoData,
   * because field initializers run in textual order and Data lists it as a child.
   */
  IGCINodeInfo infoMetaData = GCIContext.createValueNode( 
                                  "MetaData",
                                  false, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null,
                                  new IGCIAttributeInfo[] {
                                    GCIContext.createAttribute( 
                                        "RowSelectable", "ddic:com.sap.dictionary.boolean",
                                        null, null, false, null ),
                                    GCIContext.createAttribute( 
                                        "ReadOnly", "ddic:com.sap.dictionary.boolean",
                                        null, null, false, null ),
                                    GCIContext.createAttribute( 
                                        "Visible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                                        null, null, false, null ),
                                    GCIContext.createAttribute( 
                                        "CellDesign", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableCellDesign",
                                        null, null, false, null ),
                                    GCIContext.createAttribute( 
                                        "SemanticColor", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextViewSemanticColor",
                                        null, null, false, null ),
                                  },
                                  (IGCINodeInfo[]) null ); 
  /**
   * Data node holding the table rows, with nine string, date, decimal and boolean attributes and
   * MANY for both cardinality arguments. Its child array takes the infoMetaData value that was
   * already built above.
   */
  IGCINodeInfo infoData = GCIContext.createValueNode( 
                              "Data",
                              true, CMICardinality.MANY, CMICardinality.MANY, true, null,
                              new IGCIAttributeInfo[] {
                                GCIContext.createAttribute( 
                                    "Name", "ddic:com.sap.dictionary.string",
                                    null, null, false, null ),
                                GCIContext.createAttribute( 
                                    "FirstName", "ddic:com.sap.dictionary.string",
                                    null, null, false, null ),
                                GCIContext.createAttribute( 
                                    "Birthday", "ddic:com.sap.dictionary.date",
                                    null, null, false, null ),
                                GCIContext.createAttribute( 
                                    "Salary", "ddic:com.sap.dictionary.decimal",
                                    null, null, false, null ),
                                GCIContext.createAttribute( 
                                    "Currency", "ddic:com.sap.dictionary.string",
                                    null, null, false, null ),
                                GCIContext.createAttribute( 
                                    "Residence", "ddic:com.sap.dictionary.string",
                                    null, null, false, null ),
                                GCIContext.createAttribute( 
                                    "Gender", "ddic:com.sap.dictionary.string",
                                    null, null, false, null ),
                                GCIContext.createAttribute( 
                                    "Married", "ddic:com.sap.dictionary.boolean",
                                    null, null, false, null ),
                                GCIContext.createAttribute( 
                                    "Weight", "ddic:com.sap.dictionary.decimal",
                                    null, null, false, null ),
                              },
                              new IGCINodeInfo[] { infoMetaData } ); 
  /**
   * FunctionsElements node with a single Visibility attribute. It is a sibling of Data under the
   * root.
   */
  IGCINodeInfo infoFunctionsElements = GCIContext.createValueNode( 
                                           "FunctionsElements",
                                           true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null,
                                           new IGCIAttributeInfo[] {
                                             GCIContext.createAttribute( 
                                                 "Visibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                                                 null, null, false, null ),
                                           },
                                           (IGCINodeInfo[]) null ); 
  /**
   * Root metadata. It has no attributes of its own and is declared last because it refers to
   * infoData and infoFunctionsElements.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode( 
                                 "Context",
                                 true, CMICardinality.ONE, CMICardinality.ONE, true, null,
                                 (IGCIAttributeInfo[]) null,
                                 new IGCINodeInfo[] { infoData, infoFunctionsElements } ); 
  
  /**
   * Root context node. It is set only by wdInitContextNode and returned by both wdGetRootNode and
   * wdGetContext.
   */
  private IPublicALVToolbar.IContextNode contextNode;
  
  /**
   * Builds the node with no parent node from infoContext, which the field initializers have
   * already created by the time the constructor body runs.
   */
  private void wdInitContextNode() {
    contextNode = new IPublicALVToolbar.IContextNode(this, infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPublicALVToolbar.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Passes null as the action name, so the action is unnamed. wdCreateNamedAction differs only in
   * passing the caller's name through.
   */
  public IWDAction wdCreateAction(IPrivateALVToolbar.WDActionEventHandler eventHandler, String text)
  { return wdAlterEgo.createAction(null, eventHandler, text, null); }

  public IWDAction wdCreateNamedAction(IPrivateALVToolbar.WDActionEventHandler eventHandler, String name, String text)
  { return wdAlterEgo.createAction(name, eventHandler, text, null); }
  
  /**
   * The alter ego and the context node are set before the delegate is built, so the delegate gets
   * a controller whose wdGetAPI and wdGetContext already return non-null values.
   */
  public InternalALVToolbar(IGCIComponent alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new com.sap.bi.alv.examples.alvtoolbar.ALVToolbar(this);
  }                                    

  private final IGCIComponent wdAlterEgo;    

  private final ALVToolbar delegate;

  public IWDComponent wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * Subscribes this component's onToolbarEvent handler, identified by the strings ALV, ALVTable
   * and ApplFunction, and only then runs the delegate's own init.
   */
  public void wdDoInit() {
    wdAlterEgo.subscribeSelfToEvent("onToolbarEvent", "ALV", "ALVTable", "ApplFunction");
    delegate.wdDoInit();
  }

  /**
   * Unsubscribes using the same four strings as wdDoInit. They must stay identical, or the
   * subscription made at init is not removed.
   */
  public void wdDoExit() {
    wdAlterEgo.unsubscribeSelfFromEvent("onToolbarEvent", "ALV", "ALVTable", "ApplFunction");
  delegate.wdDoExit();
  }

  /**
   * This and the following lifecycle hooks only pass their arguments on to the delegate.
   */
  public void wdDoPostProcessing(boolean isCurrentRoot) {
  	delegate.wdDoPostProcessing(isCurrentRoot);
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot) {
  	delegate.wdDoBeforeNavigation(isCurrentRoot);
  }

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
                                         IWDApplicationStateChangeReturn stateChangeReturn) {
    delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }
  
  /**
   * Dispatches a subscribed event by handler name. Any name other than onToolbarEvent throws
   * NoSuchMethodException, with the handler and event names in the message.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) 
   throws NoSuchMethodException {
    if("onToolbarEvent".equals(handlerName)) {                                                              
      // Reads the functionId string parameter from the event and passes it along with the event
      // itself.
      delegate.onToolbarEvent(event, event.getString("functionId"));
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName
     + " not found for event " + event.getName()); 
  }
  
  /**
   * Map from method name to number used with wdInvokeMethod. It is static and empty, so every
   * instance shares the same map.
   */
  private final static Map<String, Integer> wdMethodMap;

  final public Map<String, Integer> wdGetMethodMap() {
    return wdMethodMap;
  }

  /**
   * No numbered methods exist, so the switch has only a default case. Every methodNr, for example
   * 0, throws NoSuchMethodException.
   */
  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
    Object result = null;
    switch(methodNr) {
      default:
        throw new NoSuchMethodException("Internal Error in generated code: "
         + "Method nr " 
         + methodNr + " not found.");
    }
  }

  /**
   * Direct entry point for the handler. It forwards to the delegate in the same way as
   * wdInvokeEventHandler.
   */
  public void onToolbarEvent(IWDCustomEvent wdEvent, String _functionId) {
    delegate.onToolbarEvent(wdEvent, _functionId);
  }

  static {
    // Initial capacity 0 with load factor 1 keeps the map minimal, since it receives no entries.
    wdMethodMap = new HashMap<String, Integer>(0,1); 
  }
  
  /**
   * Fetches the interface controller of the ALV usage and casts it to IExternalALVTable. A
   * ClassCastException results if that usage exposes a different interface.
   */
  public IExternalALVTable wdGetALVInterface() {
    return (IExternalALVTable) wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
  }
  
  /**
   * Returns the ALV usage itself, which the caller can use to manage it directly rather than
   * through its interface controller.
   */
  public IWDComponentUsage wdGetALVComponentUsage() {
    return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
  }
}
