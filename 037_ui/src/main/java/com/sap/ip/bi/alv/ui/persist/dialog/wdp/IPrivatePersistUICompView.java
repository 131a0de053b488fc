/*
 * Declares the contract of the view controller behind the saved-view dialog, with five action
 * handlers (select, save, save as, delete, change) and a typed context tree. IContextNode is the
 * root. Its createNode and doCreateElement match node-info objects by reference and build
 * IViewListNode and IViewNode, and their elements, so the casting accessors on the root return the
 * typed classes. Each element reads and writes its attributes by position, so each index must
 * follow the attribute order in the matching node info. The two child nodes are mapped nodes, and
 * their elements can reach the matching element type of IPublicPersistUIComp.
 */
package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivatePersistUICompView
{
  /**
   * Each handler id joins the handler name, the view name and the component name. The handler name
   * must match both the method declared below and the name given to the matching
   * WDActionEventHandler constant.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_VIEW_SELECT = new GCIEventHandlerId("onActionViewSelect", "PersistUICompView", "com.sap.ip.bi.alv.ui.persist.dialog.PersistUIComp");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_VIEW_SAVE = new GCIEventHandlerId("onActionViewSave", "PersistUICompView", "com.sap.ip.bi.alv.ui.persist.dialog.PersistUIComp");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_VIEW_SAVE_AS = new GCIEventHandlerId("onActionViewSaveAs", "PersistUICompView", "com.sap.ip.bi.alv.ui.persist.dialog.PersistUIComp");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_VIEW_DELETE = new GCIEventHandlerId("onActionViewDelete", "PersistUICompView", "com.sap.ip.bi.alv.ui.persist.dialog.PersistUIComp");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_VIEW_CHANGE = new GCIEventHandlerId("onActionViewChange", "PersistUICompView", "com.sap.ip.bi.alv.ui.persist.dialog.PersistUIComp");

  public IWDViewController wdGetAPI();

  public IPrivatePersistUICompView.IContextNode wdGetContext();

  public void onActionViewSelect(IWDCustomEvent wdEvent);

  public void onActionViewSave(IWDCustomEvent wdEvent);

  public void onActionViewSaveAs(IWDCustomEvent wdEvent);

  public void onActionViewDelete(IWDCustomEvent wdEvent);

  public void onActionViewChange(IWDCustomEvent wdEvent);

  /**
   * Returns the component controller typed by its public interface.
   */
  public IPublicPersistUIComp wdGetPersistUICompController();

  public IWDAction wdGetViewSelectAction();

  public IWDAction wdGetViewSaveAction();

  public IWDAction wdGetViewSaveAsAction();

  public IWDAction wdGetViewDeleteAction();

  public IWDAction wdGetViewChangeAction();

  /**
   * Accepts only WDActionEventHandler values of this interface. Its constructor is private, so
   * outside that class only the five constants declared there can be passed.
   */
  public IWDAction wdCreateAction(IPrivatePersistUICompView.WDActionEventHandler handler, String actionName);

  /**
   * Takes a local action name plus a separate application action name, where wdCreateAction takes
   * just one name.
   */
  public IWDAction wdCreateNamedAction(IPrivatePersistUICompView.WDActionEventHandler handler, String localActionName, String applicationActionName);

  /**
   * Closed set of action handlers for this view. Each constant passes true as isValidating and
   * NO_PARAMETERS, so no handler declares event parameters.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -6155412788674442923L;
    public static final IPrivatePersistUICompView.WDActionEventHandler VIEW_SELECT = 
      new IPrivatePersistUICompView.WDActionEventHandler("onActionViewSelect", true, WDActionEventHandler.NO_PARAMETERS);

    public static final IPrivatePersistUICompView.WDActionEventHandler VIEW_SAVE = 
      new IPrivatePersistUICompView.WDActionEventHandler("onActionViewSave", true, WDActionEventHandler.NO_PARAMETERS);

    public static final IPrivatePersistUICompView.WDActionEventHandler VIEW_SAVE_AS = 
      new IPrivatePersistUICompView.WDActionEventHandler("onActionViewSaveAs", true, WDActionEventHandler.NO_PARAMETERS);

    public static final IPrivatePersistUICompView.WDActionEventHandler VIEW_DELETE = 
      new IPrivatePersistUICompView.WDActionEventHandler("onActionViewDelete", true, WDActionEventHandler.NO_PARAMETERS);

    public static final IPrivatePersistUICompView.WDActionEventHandler VIEW_CHANGE = 
      new IPrivatePersistUICompView.WDActionEventHandler("onActionViewChange", true, WDActionEventHandler.NO_PARAMETERS);

    private WDActionEventHandler(String handlerName, boolean isValidating, Object[] parameterNames)
    {
      super(handlerName, isValidating, parameterNames);
    }
  }

  /**
   * Element of the mapped View node, holding id at index 0, description at 1, scope at 2 and
   * default at 3.
   */
  public class IViewElement extends MappedNodeElement
  {
    private static final long serialVersionUID = -1994158974700959193L;
    private InternalPersistUICompView gen_delegate;
    /**
     * Attribute names for by-name access. This ID is lower-case "id", while IViewListElement.ID is
     * "ID", so the two constants are not interchangeable.
     */
    public static final String ID = "id";
    public static final String DESCRIPTION = "description";
    public static final String SCOPE = "scope";
    public static final String DEFAULT = "default";

    IViewElement(InternalPersistUICompView persistuicompviewView, IGCINodeInfo nodeInfo, Object element)
    {
      super(nodeInfo, element);
      gen_delegate = persistuicompviewView;
    }

    /**
     * Casts the mapped element from the public controller. A mapped element of another type makes
     * this throw ClassCastException.
     */
    public IPublicPersistUIComp.IViewElement mappedViewElement()
    {
      return (IPublicPersistUIComp.IViewElement)wdGetMappedElement();
    }

    public String getId()
    {
      // Index 0 is the first attribute of the View node info. Reordering the attributes there
      // without changing these indices would read the wrong field.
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

    /**
     * Boolean at index 3. In IViewListElement the flag sits at index 2.
     */
    public boolean getDefault()
    {
      return gciGetBoolean(3);
    }

    public void setDefault(boolean value)
    {
      gciSetBoolean(3, value);
    }
  }

  /**
   * Typed wrapper over the mapped View node. The casts below hold only because
   * IContextNode.doCreateElement builds IViewElement for this node info.
   */
  public class IViewNode extends MappedNode
  {
    private static final long serialVersionUID = -307886602626769441L;
    private InternalPersistUICompView gen_delegate;

    IViewNode(InternalPersistUICompView persistuicompviewView, IGCINodeInfo nodeInfo, Node parentNode)
    {
      super(nodeInfo, parentNode);
      gen_delegate = persistuicompviewView;
    }

    public IPrivatePersistUICompView.IViewElement createViewElement()
    {
      // createElement builds an element without adding it to the node, while
      // createAndAddViewElement also appends it.
      return (IPrivatePersistUICompView.IViewElement)createElement();
    }

    public IPrivatePersistUICompView.IViewElement createAndAddViewElement()
    {
      return (IPrivatePersistUICompView.IViewElement)createAndAddElement();
    }

    /**
     * Null clears the node by binding an empty list. Any other element replaces the node's
     * contents with that single element.
     */
    public void bind(IPrivatePersistUICompView.IViewElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPrivatePersistUICompView.IViewElement currentViewElement()
    {
      return (IPrivatePersistUICompView.IViewElement)getCurrentElement();
    }
  }

  /**
   * Element of the mapped ViewList node. Here default is at index 2 and scope at 3, the reverse of
   * IViewElement, so copying by index between the two would swap those fields.
   */
  public class IViewListElement extends MappedNodeElement
  {
    private static final long serialVersionUID = -7235387409997927975L;
    private InternalPersistUICompView gen_delegate;
    public static final String ID = "ID";
    public static final String DESCRIPTION = "description";
    public static final String DEFAULT = "default";
    public static final String SCOPE = "scope";

    IViewListElement(InternalPersistUICompView persistuicompviewView, IGCINodeInfo nodeInfo, Object element)
    {
      super(nodeInfo, element);
      gen_delegate = persistuicompviewView;
    }

    /**
     * Same cast as in IViewElement, against the public controller's ViewList element type.
     */
    public IPublicPersistUIComp.IViewListElement mappedViewListElement()
    {
      return (IPublicPersistUIComp.IViewListElement)wdGetMappedElement();
    }

    /**
     * The accessor pair is spelled getID/setID to follow the upper-case "ID" attribute name.
     */
    public String getID()
    {
      return gciGetString(0);
    }

    public void setID(String value)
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

    public boolean getDefault()
    {
      return gciGetBoolean(2);
    }

    public void setDefault(boolean value)
    {
      gciSetBoolean(2, value);
    }

    /**
     * Scope is the last attribute, at index 3.
     */
    public String getScope()
    {
      return gciGetString(3);
    }

    public void setScope(String value)
    {
      gciSetString(3, value);
    }
  }

  /**
   * Typed wrapper over the mapped ViewList node. Only this node offers indexed element access.
   */
  public class IViewListNode extends MappedNode
  {
    private static final long serialVersionUID = -664105563235740817L;
    private InternalPersistUICompView gen_delegate;

    IViewListNode(InternalPersistUICompView persistuicompviewView, IGCINodeInfo nodeInfo, Node parentNode)
    {
      super(nodeInfo, parentNode);
      gen_delegate = persistuicompviewView;
    }

    public IPrivatePersistUICompView.IViewListElement createViewListElement()
    {
      return (IPrivatePersistUICompView.IViewListElement)createElement();
    }

    public IPrivatePersistUICompView.IViewListElement createAndAddViewListElement()
    {
      return (IPrivatePersistUICompView.IViewListElement)createAndAddElement();
    }

    public void bind(IPrivatePersistUICompView.IViewListElement element)
    {
      // A null argument empties the list, and a non-null one leaves it with exactly one element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPrivatePersistUICompView.IViewListElement currentViewListElement()
    {
      return (IPrivatePersistUICompView.IViewListElement)getCurrentElement();
    }

    /**
     * Returns the element at the given position, cast to the list element type.
     */
    public IPrivatePersistUICompView.IViewListElement getViewListElementAt(int index)
    {
      return (IPrivatePersistUICompView.IViewListElement)getElementAt(index);
    }
  }

  /**
   * Singleton root element holding the two button flags, the delete flag at index 0 and the save
   * flag at index 1.
   */
  public class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 3512566960605166860L;
    private InternalPersistUICompView gen_delegate;
    public static final String VIEW_DELETE_BUTTON_ENABLED = "ViewDeleteButtonEnabled";
    public static final String VIEW_SAVE_BUTTON_ENABLED = "ViewSaveButtonEnabled";

    IContextElement(InternalPersistUICompView persistuicompviewView, IGCINodeInfo nodeInfo)
    {
      super(nodeInfo);
      gen_delegate = persistuicompviewView;
    }

    public boolean getViewDeleteButtonEnabled()
    {
      return gciGetBoolean(0);
    }

    public void setViewDeleteButtonEnabled(boolean value)
    {
      gciSetBoolean(0, value);
    }

    public boolean getViewSaveButtonEnabled()
    {
      return gciGetBoolean(1);
    }

    public void setViewSaveButtonEnabled(boolean value)
    {
      gciSetBoolean(1, value);
    }
  }

  /**
   * Root context node. It acts as the factory for every typed node and element in this interface.
   */
  public class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 4746251622358219650L;
    private InternalPersistUICompView gen_delegate;

    IContextNode(InternalPersistUICompView persistuicompviewView, IGCINodeInfo nodeInfo, Node parentNode)
    {
      super(nodeInfo, parentNode);
      gen_delegate = persistuicompviewView;
    }

    /**
     * Compares by reference (==) against the three node-info fields held by gen_delegate. Any
     * other info falls through to the superclass, which returns an untyped node that the cast
     * accessors would reject.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement element)
    {
      // Root info, e.g. when the context is rebuilt from infoContext, yields this same typed
      // class.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IPrivatePersistUICompView.IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoViewList) {
        return new IPrivatePersistUICompView.IViewListNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoView) {
        return new IPrivatePersistUICompView.IViewNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, element);
    }

    /**
     * Same identity dispatch for elements. The root element ignores the element argument, while
     * both mapped elements wrap it as their backing object.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object element)
    {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IPrivatePersistUICompView.IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoViewList) {
        return new IPrivatePersistUICompView.IViewListElement(gen_delegate, nodeInfo, element);
      }
      if (nodeInfo == gen_delegate.infoView) {
        return new IPrivatePersistUICompView.IViewElement(gen_delegate, nodeInfo, element);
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

    public IPrivatePersistUICompView.IContextElement createContextElement()
    {
      return (IPrivatePersistUICompView.IContextElement)createElement();
    }

    public IPrivatePersistUICompView.IContextElement createAndAddContextElement()
    {
      return (IPrivatePersistUICompView.IContextElement)createAndAddElement();
    }

    /**
     * Null empties the root node, and otherwise it holds just the given element.
     */
    public void bind(IPrivatePersistUICompView.IContextElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IPrivatePersistUICompView.IContextElement currentContextElement()
    {
      return (IPrivatePersistUICompView.IContextElement)getCurrentElement();
    }

    /**
     * Looks up the child by its node info, so the result is typed only if createNode handled
     * infoViewList.
     */
    public IPrivatePersistUICompView.IViewListNode nodeViewList()
    {
      return (IPrivatePersistUICompView.IViewListNode)getChildNode(gen_delegate.infoViewList);
    }

    /**
     * Delegates to the child node's current element. This can be null when the list is empty or
     * has no lead selection.
     */
    public IPrivatePersistUICompView.IViewListElement currentViewListElement()
    {
      return (IPrivatePersistUICompView.IViewListElement)nodeViewList().getCurrentElement();
    }

    /**
     * Builds a detached element through doCreateElement with a null backing object. Unlike
     * createAndAddViewListElement, it never touches the child node.
     */
    public IPrivatePersistUICompView.IViewListElement createViewListElement()
    {
      return (IPrivatePersistUICompView.IViewListElement)doCreateElement(gen_delegate.infoViewList, null);
    }

    /**
     * Creates the element inside the ViewList child and appends it there.
     */
    public IPrivatePersistUICompView.IViewListElement createAndAddViewListElement()
    {
      return (IPrivatePersistUICompView.IViewListElement)nodeViewList().createAndAddElement();
    }

    /**
     * Same lookup as nodeViewList, here for infoView.
     */
    public IPrivatePersistUICompView.IViewNode nodeView()
    {
      return (IPrivatePersistUICompView.IViewNode)getChildNode(gen_delegate.infoView);
    }

    public IPrivatePersistUICompView.IViewElement currentViewElement()
    {
      return (IPrivatePersistUICompView.IViewElement)nodeView().getCurrentElement();
    }

    public IPrivatePersistUICompView.IViewElement createViewElement()
    {
      // Detached element with no backing object. It must still be added or bound to the View node
      // to appear in the context.
      return (IPrivatePersistUICompView.IViewElement)doCreateElement(gen_delegate.infoView, null);
    }

    public IPrivatePersistUICompView.IViewElement createAndAddViewElement()
    {
      return (IPrivatePersistUICompView.IViewElement)nodeView().createAndAddElement();
    }
  }
}
