package com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp;

import com.sap.ip.bi.alv.testapps.alvgroupingtabletest.ALVGroupingTableTest;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

/*
 * Do not modify this class. A custom version of this class
 * should be created in the parent directory.
 */
public class InternalALVGroupingTableTest
  extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController
  implements IPrivateALVGroupingTableTest, com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate {

  /**
   * The <code>serialVersionUID</code>.
   * 
   * @wdp:generated  
   *  
   */ 
  private static final long serialVersionUID = 8011190326195565814L;

  /**
   * The alter ego (visible API) of this object.
   * 
   * @wdp:generated  
   *  
   */ 
  private final com.sap.tc.webdynpro.progmodel.gci.IGCIComponent wdAlterEgo;

  /**
   * The delegate containing custom code for this object.
   * 
   * @wdp:generated  
   *  
   */ 
  private final ALVGroupingTableTest delegate;

  /**
   * The node info of the <code>Data</code> context node.
   * 
   * @wdp:generated  
   *  
   */ 
  IGCINodeInfo infoData = GCIContext.createValueNode(
    "Data" /* name */,
    true /* implicit */,
    com.sap.tc.cmi.metadata.CMICardinality.MANY /* minOccurs */,
    com.sap.tc.cmi.metadata.CMICardinality.MANY /* maxOccurs */,
    false /* isVirtual */,
    null /* DDICName */,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "FirstName" /* name */,
        "ddic:com.sap.dictionary.string" /* DDICName */,
        null /* enumListName */,
        null /* defaultInitValue */,
        false /* isVirtual */,
        null /* semanticName */),
      GCIContext.createAttribute(
        "LastName" /* name */,
        "ddic:com.sap.dictionary.string" /* DDICName */,
        null /* enumListName */,
        null /* defaultInitValue */,
        false /* isVirtual */,
        null /* semanticName */),
      GCIContext.createAttribute(
        "Age" /* name */,
        "ddic:com.sap.dictionary.integer" /* DDICName */,
        null /* enumListName */,
        null /* defaultInitValue */,
        false /* isVirtual */,
        null /* semanticName */),
      GCIContext.createAttribute(
        "Position" /* name */,
        "ddic:com.sap.dictionary.string" /* DDICName */,
        null /* enumListName */,
        null /* defaultInitValue */,
        false /* isVirtual */,
        null /* semanticName */),
      GCIContext.createAttribute(
        "Image" /* name */,
        "ddic:com.sap.dictionary.string" /* DDICName */,
        null /* enumListName */,
        null /* defaultInitValue */,
        false /* isVirtual */,
        null /* semanticName */),
      GCIContext.createAttribute(
        "Rating" /* name */,
        "ddic:com.sap.dictionary.integer" /* DDICName */,
        null /* enumListName */,
        null /* defaultInitValue */,
        false /* isVirtual */,
        null /* semanticName */),
    },
    null /* contextNodeInfos */
    );
  
  /**
   * The node info of the <code>Context</code> context node.
   * 
   * @wdp:generated  
   *  
   */ 
  IGCINodeInfo infoContext = GCIContext.createValueNode(
    "Context" /* name */,
    true /* implicit */,
    com.sap.tc.cmi.metadata.CMICardinality.ONE /* minOccurs */,
    com.sap.tc.cmi.metadata.CMICardinality.ONE /* maxOccurs */,
    true /* isVirtual */,
    null /* DDICName */,
    null /* GCIAttributeInfo[] */,
    new IGCINodeInfo[] {
        infoData,
    }
    );
  
  /**
   * The instance representing the context node <code>Context</code>.
   * 
   * @wdp:generated  
   *  
   */ 
  private IPublicALVGroupingTableTest.IContextNode contextNode;

  /**
   * This method will be called by the framework to create this controller's context node instances.
   * 
   * @wdp:generated  
   *  
   */ 
  private void wdInitContextNode(){
    // The root node is built from infoContext, whose child list holds infoData. Both are field
    // initializers, which run before the constructor body calls this method. infoData must stay
    // declared above infoContext, or the child array would hold null.
    contextNode = new IPublicALVGroupingTableTest.IContextNode(this, infoContext, null);
  }
  
  /**
   * @see com.sap.tc.webdynpro.progmodel.api.IWDController#wdGetRootNode()
   * @wdp:generated  
   *  
   */ 
  public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode(){
    // Returns the same instance as wdGetContext, so both accessors always give one object; it is
    // set once, in the constructor.
    return contextNode;
  }
  
  /**
   * Returns the instance representing the context node <code>Context</code>.
   * 
   * @wdp:generated  
   *  
   */ 
  public IPublicALVGroupingTableTest.IContextNode wdGetContext(){
    return contextNode;
  }

/**
 * Creates an action
 * 
 * @param eventHandler  handler used while event handling
 * @param text      the text for the new action
 * @return          the created Action 
 * 
 * @wdp:generated   
 *   
 */  
public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(WDActionEventHandler eventHandler,String text) { 
      // A null name creates an unnamed action; the last argument is null from both factory
      // methods.
      return wdAlterEgo.createAction(null, eventHandler ,text,null);
}

/**
 * Creates an action
 * 
 * @param eventHandler  handler used while event handling
 * @param name      the action name for storage in client models
 * @param text      the text for the new action
 * @return          the created Action 
 * 
 * @wdp:generated  
 *   
 */  
public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler,String name,String text) { 
return wdAlterEgo.createAction(name, eventHandler,text,null);
}

  /**
   * Constructor for the InternalALVGroupingTableTest class.
   *
   *  @param alterEgo
   *          The alter ego (visible API) of this object.
   * 
   * @wdp:generated  
   *  
   */ 
  public InternalALVGroupingTableTest(com.sap.tc.webdynpro.progmodel.gci.IGCIComponent alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    // The delegate is constructed last, so wdAlterEgo and the context node are already set when it
    // receives this. Moving this line up would let its constructor see them as null.
    delegate = new ALVGroupingTableTest(this);
  }
  
  /**
   * @see com.sap.tc.webdynpro.progmodel.api.IWDComponent#wdGetAPI()
   * 
   * @wdp:generated  
   *  
   */ 
  public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI(){
    return wdAlterEgo;
  }

  
  
  /**
   * @see com.sap.tc.webdynpro.progmodel.api.IWDController#wdDoInit()
   * 
   * @wdp:generated  
   *  
   */ 
  public void wdDoInit(){
    // Lifecycle calls are forwarded unchanged; this class adds no work before or after the
    // delegate.
    delegate.wdDoInit();
  }

  
  
  /**
   * @see com.sap.tc.webdynpro.progmodel.api.IWDController#wdDoExit()
   * 
   * @wdp:generated  
   *  
   */ 
  public void wdDoExit(){
     delegate.wdDoExit();
  }

  
  
  /**
   * @see com.sap.tc.webdynpro.progmodel.api.IWDController#wdDoPostProcessing()
   * 
   * @wdp:generated  
   *  
   */ 
  public void wdDoPostProcessing(boolean isCurrentRoot){
    delegate.wdDoPostProcessing(isCurrentRoot);
  }

  
  
  /**
   * @see com.sap.tc.webdynpro.progmodel.api.IWDController#wdDoBeforeNavigation()
   * 
   * @wdp:generated  
   *  
   */ 
  public void wdDoBeforeNavigation(boolean isCurrentRoot){
    delegate.wdDoBeforeNavigation(isCurrentRoot);
  }

  
  
  /**
   * @see com.sap.tc.webdynpro.progmodel.api.IWDController#wdDoApplicationStateChange()
   * 
   * @wdp:generated  
   *  
   */ 
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn){
    delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }

  /**
   * This method will be called by the framework in order to dispatch 
   * the handling of actions and custom events. Implementations of the
   * method have to be generated by the Web Dynpro tooling.
   * 
   * @throws NoSuchMethodException if the event belongs to an unknown event handler
   * @wdp:generated
   */
  public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) throws NoSuchMethodException {
    // This component declares no event handlers, so every dispatch ends here. The message reads
    // wdEvent.getName(), so a null event raises NullPointerException instead.
    throw new java.lang.NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+wdEvent.getName()); 
  }

  /* Map of non-standard methods used in actions or events */
  private static final java.util.Map<String, Integer> wdMethodMap;

  static {
    // Capacity 0 with load factor 1.0 suits a map that stays empty, since no method ids are
    // registered. One static instance is shared by all controllers of this class, and
    // wdGetMethodMap hands out that same instance.
    wdMethodMap = new java.util.HashMap<String, Integer>(0, 1.0f);
  }

  /**
   * Returns the map of non-standard methods that can be dispatched
   * via <code>wdInvokeMethod</code>.
   * 
   * @wdp:generated
   */
  public final java.util.Map<String, Integer> wdGetMethodMap() {
    return wdMethodMap;
  }

  /**
   * This method will be called by the framework in order to dispatch 
   * non-standard method calls. Implementations of the method have 
   * to be generated by the Web Dynpro tooling.
   * 
   * @throws NoSuchMethodException if such a method wasn't generated earlier
   * @wdp:generated
   */
  public Object wdInvokeMethod(int wdMethodId, Object[] wdArguments) throws Throwable{
   Object wdResult = null;
      // With only a default branch, every method id throws NoSuchMethodException.
      switch (wdMethodId) {
      default:
        throw new java.lang.NoSuchMethodException("Internal Error in generated code: Method nr "+wdMethodId+" not found."); 
      }
  }

public com.sap.ip.bi.alv.wdp.IExternalALVInterface wdGetALVInterface(){
   // Looks the usage up by the literal name "ALV" on every call, and that name must match the
   // declared component usage. The cast throws ClassCastException if the interface controller is
   // not an IExternalALVInterface.
   com.sap.ip.bi.alv.wdp.IExternalALVInterface component = (com.sap.ip.bi.alv.wdp.IExternalALVInterface)(wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController());
return component;
}

public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetALVComponentUsage() {
   // Uses the same "ALV" name as wdGetALVInterface; change both together.
   return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
}

}
