/*
 * Adapts a framework custom controller to the OVSHelp class: it builds the controller's context
 * from fixed metadata and forwards init and exit to an OVSHelp delegate. The root node holds two
 * children, each with a RESIDENCE attribute: Input, mapped by the path .ALVTest2.Data, and Result,
 * a local value node. It handles no events of its own, and it reaches the ALVTest2 controller
 * through the component's public interface.
 */
package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

import com.sap.ip.bi.alv.testapps.alvtest2.OVSHelp;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomController;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCICustomController;

public class InternalOVSHelp
  extends GCICustomController implements IPrivateOVSHelp, IGCICustomControllerDelegate
{
  private static final long serialVersionUID = -187389378660505921L;
  private final IGCICustomController wdAlterEgo;
  private final OVSHelp delegate;
  /**
   * Input has cardinality MANY and one RESIDENCE attribute, which is mapped to the attribute of
   * the same name at the mapping source.
   */
  IGCINodeInfo infoInput = GCIContext.createMappedNode("Input", 
    null, 
    CMICardinality.MANY, 
    ".ALVTest2.Data", 
    true, 
    true, 
    new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("RESIDENCE", "RESIDENCE", false) }, 
    (IGCINodeInfo[])null);
  /**
   * Result is created with cardinalities MANY and ZERO_TO_ONE, and its RESIDENCE attribute is
   * typed by the named dictionary type instead of being mapped.
   */
  IGCINodeInfo infoResult = GCIContext.createValueNode("Result", 
    true, 
    CMICardinality.MANY, 
    CMICardinality.ZERO_TO_ONE, 
    true, 
    null, 
    new IGCIAttributeInfo[] { GCIContext.createAttribute("RESIDENCE", 
    "ddic:com.sap.ip.bi.alv.testapps.alvtest.Residence", 
    null, null, false, null) }, 


    (IGCINodeInfo[])null);
  
  /**
   * This field must stay declared after infoInput and infoResult: field initialisers run top to
   * bottom, so moving it up would put null entries into the child array.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", 
    true, 
    CMICardinality.ONE, 
    CMICardinality.ONE, 
    true, 
    null, 
    (IGCIAttributeInfo[])null, 
    new IGCINodeInfo[] { infoInput, infoResult });
  
  private IPublicOVSHelp.IContextNode contextNode;
  
  private void wdInitContextNode()
  {
    contextNode = new IPublicOVSHelp.IContextNode(this, infoContext, (Node)null);
  }
  
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }
  
  public IPublicOVSHelp.IContextNode wdGetContext() {
    return contextNode;
  }
  
  public IWDAction wdCreateAction(IPrivateOVSHelp.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  public IWDAction wdCreateNamedAction(IPrivateOVSHelp.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  public InternalOVSHelp(IGCICustomController alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new OVSHelp(this);
  }
  
  public IWDController wdGetAPI() {
    return wdAlterEgo;
  }
  
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }
  
  public void wdDoExit()
  {
    delegate.wdDoExit();
  }
  
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // No event handlers exist in this controller, so every handler name leads to
    // NoSuchMethodException.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }
  
  public IPublicALVTest2 wdGetALVTest2Controller()
  {
    // The cast assumes the component registers an IPublicALVTest2 under the name ALVTest2, the
    // same name used in the Input mapping path.
    return (IPublicALVTest2)wdAlterEgo.getComponentGCI().getPublicInterface("ALVTest2");
  }
}
