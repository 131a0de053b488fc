/*
 * Serves as the component controller behind IPrivateALVSelectionTest. It declares the context
 * metadata, with a root Context node holding the Data and SelectedData list nodes, and builds the
 * typed root node. It passes the lifecycle hooks and the add and delete methods on to an
 * ALVSelectionTest instance. It dispatches those two methods by number through a fixed
 * name-to-number map. It also looks up the two ALV component usages named ALV1 and ALV2 through
 * the framework component.
 */
package com.sap.ip.bi.alv.testapps.alvselectiontest.wdp;

import com.sap.ip.bi.alv.testapps.alvselectiontest.ALVSelectionTest;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

public class InternalALVSelectionTest extends GCIComponentController implements IPrivateALVSelectionTest, IGCIComponentDelegate
{
  private static final long serialVersionUID = 3651806767132423500L;
  /**
   * Holds the framework component received by the constructor. Actions, the API object and the
   * component usages are all obtained through it.
   */
  private final IGCIComponent wdAlterEgo;
  private final ALVSelectionTest delegate;

  /**
   * Builds the Data node info with MANY/MANY cardinality and two string attributes. They are
   * declared in the order Key then Text, which fixes the indexes 0 and 1 that IDataElement uses.
   */
  IGCINodeInfo infoData = GCIContext.createValueNode(
    "Data",
    true,
    CMICardinality.MANY,
    CMICardinality.MANY,
    false,
    null,
    new IGCIAttributeInfo[]
    {
      GCIContext.createAttribute(
        "Key",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "Text",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null)
    },
    (com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null);

  IGCINodeInfo infoSelectedData = GCIContext.createValueNode(
    "SelectedData",
    true,
    CMICardinality.MANY,
    CMICardinality.MANY,
    false,
    null,
    new IGCIAttributeInfo[]
    {
      GCIContext.createAttribute(
        "Key",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null),
      GCIContext.createAttribute(
        "Text",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null)
    },
    (com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null);

  /**
   * This field must stay below infoData and infoSelectedData. Field initializers run in textual
   * order, so declaring it earlier would hand null children to createValueNode.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
    "Context",
    true,
    CMICardinality.ONE,
    CMICardinality.ONE,
    true,
    null,
    (IGCIAttributeInfo[])null,
    new IGCINodeInfo[]
    {
      infoData,
      infoSelectedData
    });

  private IPublicALVSelectionTest.IContextNode contextNode;

  private void wdInitContextNode()
  {
    // The root node is given a null parent, since it is the top of the tree.
    contextNode =
      new IPublicALVSelectionTest.IContextNode(
        this,
        infoContext,
        null);
  }

  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  public IPublicALVSelectionTest.IContextNode wdGetContext()
  {
    return contextNode;
  }

  public IWDAction wdCreateAction(IPrivateALVSelectionTest.WDActionEventHandler _delegate, String _actionImageName)
  {
    // This variant passes null in the first argument position. The named variant below passes
    // _actionImageName there and _actionTooltipTextKey in the third position.
    return wdAlterEgo.createAction(null, _delegate, _actionImageName, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateALVSelectionTest.WDActionEventHandler _delegate, String _actionImageName, String _actionTooltipTextKey)
  {
    return wdAlterEgo.createAction(_actionImageName, _delegate, _actionTooltipTextKey, null);
  }

  public InternalALVSelectionTest(IGCIComponent _component)
  {
    super(_component);

    wdAlterEgo = _component;
    // The context node is built before ALVSelectionTest is created. That way wdGetContext already
    // returns the root node while the delegate's constructor runs.
    wdInitContextNode();
    delegate = new ALVSelectionTest(this);
  }

  public IWDComponent wdGetAPI()
  {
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

  public void add()
  {
    delegate.add();
  }

  public void delete()
  {
    delegate.delete();
  }

  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws java.lang.NoSuchMethodException
  {
    // The component declares no custom event handlers, so every name throws, and the message
    // includes the event's name.
    throw new java.lang.NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * With capacity 2 and load factor 1, the map holds its two entries without resizing. The numbers
   * must match the case labels in wdInvokeMethod.
   */
  private static final java.util.Map<String, Integer> wdMethodMap = new java.util.HashMap<String, Integer>(2, 1);

  static
  {
    wdMethodMap.put("add", Integer.valueOf(0));
    wdMethodMap.put("delete", Integer.valueOf(1));
  }

  public final java.util.Map<String, Integer> wdGetMethodMap()
  {
    return wdMethodMap;
  }

  public Object wdInvokeMethod(int methodNr, Object[] params) throws Throwable
  {
    Object result = null;

    // The number comes from wdMethodMap: for example, "add" maps to 0 and runs delegate.add().
    // Both methods return void, so result stays null. Any number other than 0 or 1 throws
    // NoSuchMethodException.
    switch(methodNr)
    {
      case 0:

        delegate.add();

        return result;

      case 1:

        delegate.delete();

        return result;

      default:
        throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
    }
  }

  public  IExternalALVInterface wdGetALV1Interface()
  {
    // The usage is looked up by the name ALV1 on every call, and its interface controller is cast
    // to IExternalALVInterface. The ALV2 methods below do the same with their own name.
    return (IExternalALVInterface) wdAlterEgo.getComponentGCI().getComponentUsage("ALV1").getInterfaceController();
  }

  public IWDComponentUsage wdGetALV1ComponentUsage()
  {
    return wdAlterEgo.getComponentGCI().getComponentUsage("ALV1");
  }

  public  IExternalALVInterface wdGetALV2Interface()
  {
    return (IExternalALVInterface) wdAlterEgo.getComponentGCI().getComponentUsage("ALV2").getInterfaceController();
  }

  public IWDComponentUsage wdGetALV2ComponentUsage()
  {
    return wdAlterEgo.getComponentGCI().getComponentUsage("ALV2");
  }

}
