/*
 * Declares the contract of the view controller for the view-properties dialog, with OK and Cancel
 * actions and two outbound plugs. wdFirePlugSaveView passes an id, description and default flag
 * onward, and wdFirePlugClose passes nothing. The context root holds one enabled flag and a View
 * child with id, description, scope, default and a PersistViewKey. These nodes are plain data
 * nodes, not mapped ones, so their values live in this view's context. IContextNode picks the
 * typed node and element classes by node-info identity, which keeps the casting accessors valid.
 */
package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

import com.sap.ip.bi.alv.service.persist.PersistViewKey;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivatePersistViewProperties
{
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_OK = new GCIEventHandlerId("onActionOK", "PersistViewProperties", "com.sap.ip.bi.alv.ui.persist.dialog.PersistUIComp");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new GCIEventHandlerId("onActionCancel", "PersistViewProperties", "com.sap.ip.bi.alv.ui.persist.dialog.PersistUIComp");

  public IWDViewController wdGetAPI();

  public IPrivatePersistViewProperties.IContextNode wdGetContext();

  /**
   * Fires the close plug, which carries no data.
   */
  public void wdFirePlugClose();

  /**
   * Carries only id, description and the default flag. Scope and viewKey from the View element are
   * not passed.
   */
  public void wdFirePlugSaveView(String id, String description, boolean isDefault);

  public void onActionOK(IWDCustomEvent wdEvent);

  public void onActionCancel(IWDCustomEvent wdEvent);

  public IPublicPersistUIComp wdGetPersistUICompController();

  public IWDAction wdGetOKAction();

  public IWDAction wdGetCancelAction();

  public IWDAction wdCreateAction(IPrivatePersistViewProperties.WDActionEventHandler handler, String actionName);

  public IWDAction wdCreateNamedAction(IPrivatePersistViewProperties.WDActionEventHandler handler, String localActionName, String applicationActionName);

  /**
   * Closed set of the two handlers, both validating and without parameters.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 8274856746700008270L;
    public static final IPrivatePersistViewProperties.WDActionEventHandler OK = 
      new IPrivatePersistViewProperties.WDActionEventHandler("onActionOK", true, WDActionEventHandler.NO_PARAMETERS);

    public static final IPrivatePersistViewProperties.WDActionEventHandler CANCEL = 
      new IPrivatePersistViewProperties.WDActionEventHandler("onActionCancel", true, WDActionEventHandler.NO_PARAMETERS);

    private WDActionEventHandler(String handlerName, boolean isValidating, Object[] parameterNames)
    {
      super(handlerName, isValidating, parameterNames);
    }
  }

  /**
   * Data element holding id (0), description (1), scope (2), default (3) and viewKey (4).
   */
  public class IViewElement extends DataNodeElement
  {
    private static final long serialVersionUID = -9119994672291055999L;
    private InternalPersistViewProperties gen_delegate;
    public static final String ID = "id";
    public static final String DESCRIPTION = "description";
    public static final String SCOPE = "scope";
    public static final String DEFAULT = "default";
    public static final String VIEW_KEY = "viewKey";

    /**
     * Takes no backing object, unlike the mapped elements of the dialog view, so values are stored
     * in the element itself.
     */
    IViewElement(InternalPersistViewProperties persistviewprpertiesView, IGCINodeInfo nodeInfo)
    {
      super(nodeInfo);
      gen_delegate = persistviewprpertiesView;
    }

    public String getId()
    {
      return gciGetString(0);
    }

    public void setId(String value)
    {
      gciSetString(0, value);
    }

    public String getDescription()
    {
      return gciGetString(1);
    }

    public void setDescription(String value)
    {
      gciSetString(1, value);
    }

    public String getScope()
    {
      return gciGetString(2);
    }

    public void setScope(String value)
    {
      gciSetString(2, value);
    }

    public boolean getDefault()
    {
      return gciGetBoolean(3);
    }

    public void setDefault(boolean value)
    {
      gciSetBoolean(3, value);
    }

    public PersistViewKey getViewKey()
    {
      // Reads index 4 as a generic object and casts it. Storing anything other than a
      // PersistViewKey there by index would make this throw ClassCastException, and an unset value
      // is returned as null.
      return (PersistViewKey)gciGetObject(4);
    }

    public void setViewKey(PersistViewKey value)
    {
      gciSetObject(4, value);
    }
  }

  /**
   * Typed wrapper over the data View node, whose elements come from IContextNode.doCreateElement.
   */
  public class IViewNode extends DataNode
  {
    private static final long serialVersionUID = 3278311102796496564L;
    private InternalPersistViewProperties gen_delegate;

    IViewNode(InternalPersistViewProperties persistviewprpertiesView, IGCINodeInfo nodeInfo, Node parentNode)
    {
      super(nodeInfo, parentNode);
      gen_delegate = persistviewprpertiesView;
    }

    public IPrivatePersistViewProperties.IViewElement createViewElement()
    {
      return (IPrivatePersistViewProperties.IViewElement)createElement();
    }

    public IPrivatePersistViewProperties.IViewElement createAndAddViewElement()
    {
      return (IPrivatePersistViewProperties.IViewElement)createAndAddElement();
    }

    public void bind(IPrivatePersistViewProperties.IViewElement element)
    {
      // Null empties the node, and otherwise the node holds only the given element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPrivatePersistViewProperties.IViewElement currentViewElement()
    {
      return (IPrivatePersistViewProperties.IViewElement)getCurrentElement();
    }
  }

  /**
   * Root element with a single boolean at index 0.
   */
  public class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 2872105629489814500L;
    private InternalPersistViewProperties gen_delegate;
    public static final String ENABLED = "enabled";

    IContextElement(InternalPersistViewProperties persistviewprpertiesView, IGCINodeInfo nodeInfo)
    {
      super(nodeInfo);
      gen_delegate = persistviewprpertiesView;
    }

    public boolean getEnabled()
    {
      return gciGetBoolean(0);
    }

    public void setEnabled(boolean value)
    {
      gciSetBoolean(0, value);
    }
  }

  /**
   * Root context node and factory for this view's typed nodes and elements.
   */
  public class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -2379584075156398213L;
    private InternalPersistViewProperties gen_delegate;

    IContextNode(InternalPersistViewProperties persistviewprpertiesView, IGCINodeInfo nodeInfo, Node parentNode)
    {
      super(nodeInfo, parentNode);
      gen_delegate = persistviewprpertiesView;
    }

    /**
     * Only two node infos are recognised here, the root and View. Any other info gets the
     * superclass's untyped node.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement element)
    {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IPrivatePersistViewProperties.IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoView) {
        return new IPrivatePersistViewProperties.IViewNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, element);
    }

    /**
     * Element dispatch mirrors createNode. The element argument is not used for either typed
     * class.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object element)
    {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IPrivatePersistViewProperties.IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoView) {
        return new IPrivatePersistViewProperties.IViewElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, element);
    }

    /**
     * Exposes the context that owns this root node.
     */
    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IPrivatePersistViewProperties.IContextElement createContextElement()
    {
      return (IPrivatePersistViewProperties.IContextElement)createElement();
    }

    public IPrivatePersistViewProperties.IContextElement createAndAddContextElement()
    {
      return (IPrivatePersistViewProperties.IContextElement)createAndAddElement();
    }

    public void bind(IPrivatePersistViewProperties.IContextElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPrivatePersistViewProperties.IContextElement currentContextElement()
    {
      return (IPrivatePersistViewProperties.IContextElement)getCurrentElement();
    }

    public IPrivatePersistViewProperties.IViewNode nodeView()
    {
      // Child lookup by infoView. The cast holds because createNode maps that info to IViewNode.
      return (IPrivatePersistViewProperties.IViewNode)getChildNode(gen_delegate.infoView);
    }

    public IPrivatePersistViewProperties.IViewElement currentViewElement()
    {
      // Can be null when the View node has no current element.
      return (IPrivatePersistViewProperties.IViewElement)nodeView().getCurrentElement();
    }

    public IPrivatePersistViewProperties.IViewElement createViewElement()
    {
      // Detached element built directly, not added to the View node.
      return (IPrivatePersistViewProperties.IViewElement)doCreateElement(gen_delegate.infoView, null);
    }

    public IPrivatePersistViewProperties.IViewElement createAndAddViewElement()
    {
      // Creates the element inside the View child and appends it there.
      return (IPrivatePersistViewProperties.IViewElement)nodeView().createAndAddElement();
    }
  }
}
