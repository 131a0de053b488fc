/*
 * Component controller that defines a root "Context" node holding a multi-element "Data" node of
 * person fields, and passes lifecycle calls, attribute reads and events to an
 * ALVCalculatedAttributes delegate. Age, FullName and Icon are the only Data attributes created
 * with the true flag and unbuffered mode, and each is matched by a getData method here that asks
 * the delegate for the value of one element. The context node is built before the delegate is
 * constructed. The delegate's ALV cell handler runs after wdDoInit subscribes it to the CellAction
 * event of the "ALV" usage, and wdDoExit removes that subscription.
 */
package com.sap.bi.alv.examples.alvcalculatedattributes.wdp;

import com.sap.bi.alv.examples.alvcalculatedattributes.ALVCalculatedAttributes;
import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.cmi.metadata.CMICardinality;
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

/**
 * This class is the component controller of component ALVCalculatedAttributes
 */
public class InternalALVCalculatedAttributes extends GCIComponentController implements
    IPrivateALVCalculatedAttributes, IGCIComponentDelegate {

  private static final long serialVersionUID = 157797607009750080L;

  private final IGCIComponent wdAlterEgo;
  private final ALVCalculatedAttributes delegate;

  /**
   * Twelve attributes, each given its name and dictionary type; the two null arguments of
   * createValueNode and of each attribute leave those settings unset. This initializer must stay
   * above infoContext, because instance initializers run in the order written and infoContext
   * reads infoData as its only child.
   */
  IGCINodeInfo infoData = GCIContext.createValueNode("Data", true, 
      CMICardinality.MANY, CMICardinality.MANY, true, null,
      new IGCIAttributeInfo[] {
        GCIContext.createAttribute("Age", "ddic:com.sap.dictionary.integer", null, null, true, WDBufferMode.UNBUFFERED),
        GCIContext.createAttribute("FullName", "ddic:com.sap.dictionary.string", null, null, true, WDBufferMode.UNBUFFERED),
        GCIContext.createAttribute("Icon", "ddic:com.sap.dictionary.string", null, null, true, WDBufferMode.UNBUFFERED),
        GCIContext.createAttribute("Name", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute("FirstName", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute("Birthday", "ddic:com.sap.dictionary.date", null, null, false, null),
        GCIContext.createAttribute("Salary", "ddic:com.sap.dictionary.decimal", null, null, false, null),
        GCIContext.createAttribute("Currency", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute("Residence", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute("Gender", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute("Married", "ddic:com.sap.dictionary.boolean", null, null, false, null),
        GCIContext.createAttribute("Weight", "ddic:com.sap.dictionary.decimal", null, null, false, null)
      }, (IGCINodeInfo[]) null);
  
  /**
   * Singleton root with cardinality ONE..ONE and no attributes of its own; it only carries Data.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, 
      CMICardinality.ONE, CMICardinality.ONE, true, null, 
      (IGCIAttributeInfo[]) null, 
      new IGCINodeInfo[] { infoData});

  private IPublicALVCalculatedAttributes.IContextNode contextNode;
  
  private void wdInitContextNode() {
    // The null parent makes this the root node, built from the infoContext metadata.
    contextNode = new IPublicALVCalculatedAttributes.IContextNode( this, infoContext, (Node) null );
  }

  @Override
  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  @Override
  public IPublicALVCalculatedAttributes.IContextNode wdGetContext() {
    return contextNode;
  }

  public IWDAction wdCreateAction(IPrivateALVCalculatedAttributes.WDActionEventHandler eventHandler, String text) {
    // The null name leaves the action unnamed; wdCreateNamedAction is the same call with a
    // caller-given name.
    return wdAlterEgo.createAction( (String) null, eventHandler, text, null );
  }

  public IWDAction wdCreateNamedAction(IPrivateALVCalculatedAttributes.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction( name, eventHandler, text, null );
  }

  public InternalALVCalculatedAttributes(final IGCIComponent alterEgo) {
    // Field initializers, which build infoData and infoContext, run right after super returns and
    // before the next lines.
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    // Created last, so the delegate receives a controller whose alter ego and context node are
    // already set.
    delegate = new ALVCalculatedAttributes(this); 
  }

  @Override
  public IWDComponent wdGetAPI() {
    return wdAlterEgo;
  }

  @Override
  public void wdDoInit() {
    // Links the "onCellAction" handler name to the CellAction event of the "ALV" usage's ALVTable
    // controller; wdInvokeEventHandler then maps that name to the delegate.
    wdAlterEgo.subscribeSelfToEvent("onCellAction", "ALV", "ALVTable", "CellAction");
    delegate.wdDoInit();
  }

  @Override
  public void wdDoExit() {
    // Undoes the subscription made in wdDoInit, before the delegate's own exit logic runs.
    wdAlterEgo.unsubscribeSelfFromEvent("onCellAction", "ALV", "ALVTable", "CellAction");
    delegate.wdDoExit();
  }

  @Override
  public void wdDoPostProcessing(boolean isCurrentRoot) {
    delegate.wdDoPostProcessing(isCurrentRoot);
    
  }

  @Override
  public void wdDoBeforeNavigation(boolean isCurrentRoot) {
    delegate.wdDoBeforeNavigation(isCurrentRoot);
    
  }

  @Override
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
      IWDApplicationStateChangeReturn stateChangeReturn) {
    delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);    
  }

  @Override
  public int getDataAge(IPublicALVCalculatedAttributes.IDataElement element){
    // The delegate computes the value for this one Data element; FullName and Icon work the same
    // way.
    int result = delegate.getDataAge(element);
    return result;
  }

  @Override
  public String getDataFullName(IPublicALVCalculatedAttributes.IDataElement element){
    String result = delegate.getDataFullName(element);
    return result;
  }

  @Override
  public String getDataIcon(IPublicALVCalculatedAttributes.IDataElement element){
    String result = delegate.getDataIcon(element);
    return result;
  }

  @Override
  public Object wdInvokeEventHandler(String handlerName, final IWDCustomEvent event) throws NoSuchMethodException {
    // String dispatch: only "onCellAction" is known. Its four parameters are read from the event
    // by the names iValue, iData, iColumnName and iIndex, so they must match the names under which
    // the ALV event sends them.
    if("onCellAction".equals(handlerName)) {
      delegate.onCellAction(event, event.getObject("iValue", Object.class), (IWDNodeElement) event.getObject("iData", IWDNodeElement.class), event.getString("iColumnName"), event.getInt("iIndex"));
      return null;
    }
    else throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Shared by every instance and empty, with initial capacity 0 and load factor 1, so no method
   * name maps to a number.
   */
  private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1);

  @Override
  public final Map<String, Integer> wdGetMethodMap() {
    return wdMethodMap;
  }

  @Override
  public Object wdInvokeMethod(int methodNr, final Object[] args) throws Throwable {
    Object result = null;
    // The switch has no cases, so every method number goes to default and throws.
    switch (methodNr) {
      default:
        throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
    }
  }

  @Override
  public void onCellAction(IWDCustomEvent wdEvent, Object _iValue, IWDNodeElement _iData, String _iColumnName,
      int _iIndex) {
    delegate.onCellAction(wdEvent, _iValue, _iData, _iColumnName, _iIndex);
  }

  /**
   * Returns the Interface Controller of the used component controller
   */
  public IExternalALVTable wdGetALVInterface() {
    // Looks up the usage named "ALV" and casts its interface controller to IExternalALVTable; the
    // cast fails if that usage holds a different interface.
    return (IExternalALVTable) (wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController());
  }

  /**
   * Returns the Component usage
   */
  public IWDComponentUsage wdGetALVComponentUsage() {
    return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
  }

}
