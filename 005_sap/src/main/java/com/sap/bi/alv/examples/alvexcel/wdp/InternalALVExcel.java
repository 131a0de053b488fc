package com.sap.bi.alv.examples.alvexcel.wdp;

import com.sap.bi.alv.examples.alvexcel.ALVExcel;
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

/**
 *  Internal Delegation Class
 *  
 */
public class InternalALVExcel extends GCIComponentController implements IPrivateALVExcel, IGCIComponentDelegate {

  private static final long serialVersionUID = -8798683049518487647L;

  /**
   * Reference to underlying GCI component.
   */
  private final IGCIComponent wdAlterEgo;
  
  private final ALVExcel delegate;

  // ********
  // * Data
  // ********

  // node constructor for the element 'Data' 
  IGCINodeInfo infoData =
      GCIContext.createValueNode( "Data", true,
      CMICardinality.MANY,
      CMICardinality.MANY,
      true,
      null
      , 
          new IGCIAttributeInfo[] {
        
            // attribute constructor for the element 'Name' 
            GCIContext.createAttribute( "Name", //name
            "ddic:com.sap.dictionary.string", //type 
            null
            , null,
            false
            ),
            // attribute constructor for the element 'FirstName' 
            GCIContext.createAttribute( "FirstName", //name
            "ddic:com.sap.dictionary.string", //type 
            null
            , null,
            false
            ),
            // attribute constructor for the element 'Birthday' 
            GCIContext.createAttribute( "Birthday", //name
            "ddic:com.sap.dictionary.date", //type 
            null
            , null,
            false
            ),
            // attribute constructor for the element 'Salary' 
            GCIContext.createAttribute( "Salary", //name
            "ddic:com.sap.dictionary.decimal", //type 
            null
            , null,
            false
            ),
            // attribute constructor for the element 'Currency' 
            GCIContext.createAttribute( "Currency", //name
            "ddic:com.sap.dictionary.string", //type 
            null
            , null,
            false
            ),
            // attribute constructor for the element 'Residence' 
            GCIContext.createAttribute( "Residence", //name
            "ddic:com.sap.dictionary.string", //type 
            null
            , null,
            false
            ),
            // attribute constructor for the element 'Gender' 
            GCIContext.createAttribute( "Gender", //name
            "ddic:com.sap.dictionary.string", //type 
            null
            , null,
            false
            ),
            // attribute constructor for the element 'Married' 
            GCIContext.createAttribute( "Married", //name
            "ddic:com.sap.dictionary.boolean", //type 
            null
            , null,
            false
            ) }
      , (IGCINodeInfo[]) null // no nodes
      );
  // ********
  // * Context
  // ********

  // node constructor for the element 'Context' 
  IGCINodeInfo infoContext =
      GCIContext.createValueNode( "Context", true,
      CMICardinality.ONE,
      CMICardinality.ONE,
      true,
      null
      , (IGCIAttributeInfo[]) null //no attributes
      , 
        
          new IGCINodeInfo[] {
        infoData }
      
      );

  /** root node context reference */
  private IPublicALVExcel.IContextNode contextNode;

  /**
   * Initializes the root context node 'Context' with its child node 'Data'.
   */
  private void wdInitContextNode() {
    // Relies on infoContext already being set; field initializers run right after super, before
    // this body. infoData is declared above infoContext so it is built by the time infoContext
    // lists it as a child; swapping the two declarations would hand a null child to
    // createValueNode.
    contextNode = new IPublicALVExcel.IContextNode(this, infoContext, (Node) null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPublicALVExcel.IContextNode wdGetContext() {
    return this.contextNode;
  }

  public IWDAction wdCreateAction(WDActionEventHandler handler, String buildinName)
  {
  	// Passes null as the local name, unlike wdCreateNamedAction, which passes localName through.
  	return wdAlterEgo.createAction(null, handler, buildinName, null);
  }

  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String localName, 
  	String buildinName) 
  {
  	return wdAlterEgo.createAction(localName, handler, buildinName, null);
  }

  /**
   * Creates an instance of the <code>ALVExcel</code> component programming model implementation class.
   *
   **/
  public InternalALVExcel(IGCIComponent gciComp) {
    // The base controller is built first; the field initializers for infoData and infoContext run
    // right after this call, then the assignments below.
    super(gciComp);
    this.wdAlterEgo = gciComp;
    // The root context must exist before the implementation object is created on the next step, so
    // that object can reach the context from its own constructor.
    this.wdInitContextNode();

    // Set last, so any hook forwarded below needs the constructor to have finished.
    this.delegate = new ALVExcel(this);
  }

  /**
   * Tuck to get to the API version of this <code>ALVExcel</code> component
   **/
  public IWDComponent wdGetAPI() {
    return this.wdAlterEgo;
  }

  /**
   * Execute hook method wdDoInit of underlying implementation class 
   **/
  public void wdDoInit() {

    delegate.wdDoInit();

  }

  /**
   * Execute hook method wdDoExit of underlying implementation class 
   **/
  public void wdDoExit() {

    this.delegate.wdDoExit();

  }

  /**
   * Execute hook method wdDoPostProcessing of underlying implementation class 
   **/
  public void wdDoPostProcessing(boolean isCurrentRoot) {

    delegate.wdDoPostProcessing(isCurrentRoot);

  }

  /**
   * Execute hook method wdDoBeforeNavigation of underlying implementation class 
   **/
  public void wdDoBeforeNavigation(boolean isCurrentRoot) {

    delegate.wdDoBeforeNavigation(isCurrentRoot);

  }

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo wdStateChangeInfo, 
    IWDApplicationStateChangeReturn wdStateChangeReturn) {

    delegate.wdDoApplicationStateChange(wdStateChangeInfo, wdStateChangeReturn);

  }

  /*
   * No event handlers are declared in this component controller.
   */
  public Object wdInvokeEventHandler( final String action, IWDCustomEvent event ) throws NoSuchMethodException {

    // No event handler is declared, so every call ends here whatever the action name. The event
    // must be non-null, since its name goes into the message.
    throw new NoSuchMethodException( "Eventhandler " + action + " not found for event "+ event.getName() );
  }

  /**
   * Map of the methods exposed by this component, keyed by name, mapping to their method number.
   */
  private static final Map<String,Integer> wdMethodMap = new HashMap<String,Integer>(0, 1);
  
  /**
   * Returns the map of all methods exposed by this component.
   */
  public final Map<String,Integer> wdGetMethodMap() {
          // Always empty (initial capacity 0, load factor 1), matching wdInvokeMethod, which
          // accepts no index.
          return wdMethodMap;
  }

  public Object wdInvokeMethod( int _methodIndex, Object[] _args )
                                                            throws Throwable {

    // Values used in case branches
    Object _result = null;

    // With no methods exposed, every index, including 0 and negative values, reaches the default
    // branch and throws.
    switch ( _methodIndex ) {
      default:
        throw new NoSuchMethodException( "Internal Error in generated code: Method nr " + _methodIndex + " not found." );
    } // end switch
  }

  /**
   * Generated method to get internal ALV interface controller from component usage 
   *
   * @return Internal ALV interface controller
   */
  public IExternalALVTable wdGetALVInterface() {
    // The usage name "ALV" must match the one in wdGetALVComponentUsage. The lookup runs again on
    // every call and is not cached.
    IWDComponentUsage _componentUsage = this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV");

    // Throws ClassCastException if the interface controller of the usage is not an
    // IExternalALVTable.
    return (IExternalALVTable) _componentUsage.getInterfaceController();
  }

  /**
   * Generated method to get the component usage ("ALV")
   *
   * @return the ALV component usage
   */
  public IWDComponentUsage wdGetALVComponentUsage() {
    return this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
  }
  
}
