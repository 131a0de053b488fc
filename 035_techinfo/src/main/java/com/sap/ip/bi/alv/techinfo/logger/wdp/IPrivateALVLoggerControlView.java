/*
 * Describes the typed context of the logger view and its actions. The root IContextNode holds an
 * IContextElement of logger settings and two mapped child nodes, LogTable and Msgs, whose elements
 * point at the component controller's elements. Every node and element keeps the
 * InternalALVLoggerControlView delegate it was built with. The root compares node info against the
 * delegate's info objects to choose which typed class to create, and IContextElement asks the
 * delegate to compute the logging text. The action declarations tie four view events to handler
 * methods and action getters.
 */
package com.sap.ip.bi.alv.techinfo.logger.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.sql.Date;
import java.sql.Time;
import java.util.Collections;

/** Declaration interface for internal representation of view 'ALVLoggerControlView'. */
public interface IPrivateALVLoggerControlView
{

  /** Returns the root node of the view context. */
  public IContextNode wdGetContext();

  /**
   * Typed wrapper over the LogTable child node. Its helpers cast whatever the base node returns,
   * so they hold only while elements for this node info are built as ILogTableElement, which
   * IContextNode.doCreateElement does.
   */
  public class ILogTableNode extends MappedNode
  {
    private static final long serialVersionUID = 1006083273287954352L;

    private InternalALVLoggerControlView gen_delegate;

    ILogTableNode(final InternalALVLoggerControlView delegate, final IGCINodeInfo nodeInfo, final Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public ILogTableElement createLogTableElement()
    {
      return (ILogTableElement)createElement();
    }

    public ILogTableElement createAndAddLogTableElement()
    {
      return (ILogTableElement)createAndAddElement();
    }

    /**
     * A null element binds an empty list rather than a list holding null. Otherwise the given
     * element becomes the node's only element.
     */
    public void bind(final ILogTableElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ILogTableElement currentLogTableElement()
    {
      return (ILogTableElement)getCurrentElement();
    }

    /**
     * The index goes straight to the base node, which decides what happens when it is out of
     * range.
     */
    public ILogTableElement getLogTableElementAt(final int index)
    {
      return (ILogTableElement)getElementAt(index);
    }
  }

  /**
   * LogTable element mapped to the component controller's LogTable element, which
   * mappedLogTableElement returns.
   */
  public class ILogTableElement extends MappedNodeElement
  {
    private static final long serialVersionUID = -1508503743607535401L;

    private InternalALVLoggerControlView gen_delegate;

    ILogTableElement(final InternalALVLoggerControlView delegate, final IGCINodeInfo info,
                                 final Object reference)
    {
      super(info, reference);
      gen_delegate = delegate;
    }

    /** Returns the element of the component controller this element is mapped to. */
    public IPublicALVLoggerControl.ILogTableElement mappedLogTableElement()
    {
      return (IPublicALVLoggerControl.ILogTableElement)wdGetMappedElement();
    }

    /**
     * Attributes are read by position: 0 is type, 1 is msg and 2 is timeStamp. The name constants
     * below give the same attributes by name, so the positions and the names must describe one
     * order.
     */
    public String getType()
    {
      return gciGetString(0);
    }

    public void setType(final String value)
    {
      gciSetString(0, value);
    }

    public String getMsg()
    {
      return gciGetString(1);
    }

    public void setMsg(final String value)
    {
      gciSetString(1, value);
    }

    public long getTimeStamp()
    {
      return gciGetLong(2);
    }

    public void setTimeStamp(final long value)
    {
      gciSetLong(2, value);
    }

    /** attribute name {@value}. */
    public static final String TYPE = "type";

    /** attribute name {@value}. */
    public static final String MSG = "msg";

    /** attribute name {@value}. */
    public static final String TIME_STAMP = "timeStamp";
  }

  /**
   * Typed wrapper over the Msgs child node, built the same way as ILogTableNode and with the same
   * null handling in bind.
   */
  public class IMsgsNode extends MappedNode
  {
    private static final long serialVersionUID = 4116082870358046876L;

    private InternalALVLoggerControlView gen_delegate;

    IMsgsNode(final InternalALVLoggerControlView delegate, final IGCINodeInfo nodeInfo, final Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IMsgsElement createMsgsElement()
    {
      return (IMsgsElement)createElement();
    }

    public IMsgsElement createAndAddMsgsElement()
    {
      return (IMsgsElement)createAndAddElement();
    }

    public void bind(final IMsgsElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IMsgsElement currentMsgsElement()
    {
      return (IMsgsElement)getCurrentElement();
    }

    public IMsgsElement getMsgsElementAt(final int index)
    {
      return (IMsgsElement)getElementAt(index);
    }
  }

  /**
   * Msgs element mapped to the controller's Msgs element. It carries a date at position 0 and a
   * time at position 1 as separate attributes.
   */
  public class IMsgsElement extends MappedNodeElement
  {
    private static final long serialVersionUID = 8940760914415568958L;

    private InternalALVLoggerControlView gen_delegate;

    IMsgsElement(final InternalALVLoggerControlView delegate, final IGCINodeInfo info, final Object reference)
    {
      super(info, reference);
      gen_delegate = delegate;
    }

    /** Returns the element of the component controller this element is mapped to. */
    public IPublicALVLoggerControl.IMsgsElement mappedMsgsElement()
    {
      return (IPublicALVLoggerControl.IMsgsElement)wdGetMappedElement();
    }

    /**
     * The value is stored as a plain object and cast back to java.sql.Date. A value of another
     * type put in through the generic context API would make this cast throw ClassCastException.
     */
    public Date getDate()
    {
      return (Date)gciGetObject(0);
    }

    public void setDate(final Date value)
    {
      gciSetObject(0, value);
    }

    /**
     * Same pattern at position 1, with a cast to java.sql.Time.
     */
    public Time getTime()
    {
      return (Time)gciGetObject(1);
    }

    public void setTime(final Time value)
    {
      gciSetObject(1, value);
    }

    /** attribute name {@value}. */
    public static final String DATE = "date";

    /** attribute name {@value}. */
    public static final String TIME = "time";
  }

  /**
   * Root node of the view context. Besides its own element, it creates the typed child nodes and
   * elements that the casts in the typed getters rely on.
   */
  public class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 127905593587819392L;

    private InternalALVLoggerControlView gen_delegate;

    IContextNode(final InternalALVLoggerControlView delegate, final IGCINodeInfo nodeInfo, final Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    @Override
    protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode,
                                              final NodeElement parentElement)
    {
      // Node info objects are compared by identity, not equals, so a match needs the very objects
      // the delegate holds. Any other info falls through to the base class.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == gen_delegate.infoLogTable) {
        return new ILogTableNode(gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == gen_delegate.infoMsgs) {
        return new IMsgsNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    @Override
    protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo, final Object reference)
    {
      // Same identity dispatch for elements. The root element is built without the reference,
      // while the two mapped element types receive it.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      else if (nodeInfo == gen_delegate.infoLogTable) {
        return new ILogTableElement(gen_delegate, nodeInfo, reference);
      }
      else if (nodeInfo == gen_delegate.infoMsgs) {
        return new IMsgsElement(gen_delegate, nodeInfo, reference);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    /** Returns the context this node belongs to. */
    public IWDContext wdGetAPI()
    {
     // Gives the generic context API for code that needs more than these typed accessors.
     return getContext();
    }

    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }

    public void bind(final IContextElement element)
    {
      // A null element binds an empty list, leaving the root with no element instead of one.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }

    public ILogTableNode nodeLogTable()
    {
      // The child node is found by the same delegate info object that createNode matches on, so
      // the cast fits the class created there.
      return (ILogTableNode)getChildNode(gen_delegate.infoLogTable);
    }

    public ILogTableElement currentLogTableElement()
    {
      // Goes through nodeLogTable and returns that child node's current element, so it relies on
      // the lookup returning a node.
      return (ILogTableElement)nodeLogTable().getCurrentElement();
    }

    public ILogTableElement createLogTableElement()
    {
      // Calls doCreateElement directly with a null reference, so the new element is not added to
      // any node. createAndAddLogTableElement, by contrast, adds it to the child node.
      return (ILogTableElement)doCreateElement(gen_delegate.infoLogTable, null);
    }

    public ILogTableElement createAndAddLogTableElement()
    {
      return (ILogTableElement)nodeLogTable().createAndAddElement();
    }

    public IMsgsNode nodeMsgs()
    {
      // The Msgs accessors below mirror the LogTable ones, with the same split between creating a
      // loose element and creating and adding one.
      return (IMsgsNode)getChildNode(gen_delegate.infoMsgs);
    }

    public IMsgsElement currentMsgsElement()
    {
      return (IMsgsElement)nodeMsgs().getCurrentElement();
    }

    public IMsgsElement createMsgsElement()
    {
      return (IMsgsElement)doCreateElement(gen_delegate.infoMsgs, null);
    }

    public IMsgsElement createAndAddMsgsElement()
    {
      return (IMsgsElement)nodeMsgs().createAndAddElement();
    }
  }

  /**
   * Root element holding the logger settings. Its attributes sit at positions 0 to 10, from
   * loggingText to GUID, and the constants below give their names.
   */
  public class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -5816739038998863115L;

    private InternalALVLoggerControlView gen_delegate;

    IContextElement(final InternalALVLoggerControlView delegate, final IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

    protected int wdGetStaticAttributeCount() { return 1; }

    public String getLoggingText()
    {
      return gciGetString(0);
    }

    public void setLoggingText(final String value)
    {
      gciSetString(0, value);
    }

    public String getApp()
    {
      return gciGetString(1);
    }

    public void setApp(final String value)
    {
      gciSetString(1, value);
    }

    public boolean getIsLogging()
    {
      return gciGetBoolean(2);
    }

    public void setIsLogging(final boolean value)
    {
      gciSetBoolean(2, value);
    }

    public String getUser()
    {
      return gciGetString(3);
    }

    public void setUser(final String value)
    {
      gciSetString(3, value);
    }

    public boolean getClearUsers()
    {
      return gciGetBoolean(4);
    }

    public void setClearUsers(final boolean value)
    {
      gciSetBoolean(4, value);
    }

    public boolean getClearApplications()
    {
      return gciGetBoolean(5);
    }

    public void setClearApplications(final boolean value)
    {
      gciSetBoolean(5, value);
    }

    public boolean getRemoveLog()
    {
      return gciGetBoolean(6);
    }

    public void setRemoveLog(final boolean value)
    {
      gciSetBoolean(6, value);
    }

    /**
     * Visibility is kept as an object and cast back to WDVisibility, so any other type stored at
     * position 7 makes this getter throw.
     */
    public WDVisibility getLogVis()
    {
      return (WDVisibility)gciGetObject(7);
    }

    public void setLogVis(final WDVisibility value)
    {
      gciSetObject(7, value);
    }

    /**
     * logLevel is a plain int, and nothing here limits it to a range or to the BASIC, MEDIUM and
     * FULL texts.
     */
    public int getLogLevel()
    {
      return gciGetInt(8);
    }

    public void setLogLevel(final int value)
    {
      gciSetInt(8, value);
    }

    public long getLifetime()
    {
      return gciGetLong(9);
    }

    public void setLifetime(final long value)
    {
      gciSetLong(9, value);
    }

    public String getGUID()
    {
      return gciGetString(10);
    }

    public void setGUID(final String value)
    {
      gciSetString(10, value);
    }

    /** attribute name {@value}. */
    public static final String LOGGING_TEXT = "loggingText";

    /** attribute name {@value}. */
    public static final String APP = "App";

    /** attribute name {@value}. */
    public static final String IS_LOGGING = "isLogging";

    /** attribute name {@value}. */
    public static final String USER = "User";

    /** attribute name {@value}. */
    public static final String CLEAR_USERS = "clearUsers";

    /** attribute name {@value}. */
    public static final String CLEAR_APPLICATIONS = "clearApplications";

    /** attribute name {@value}. */
    public static final String REMOVE_LOG = "removeLog";

    /** attribute name {@value}. */
    public static final String LOG_VIS = "logVis";

    /** attribute name {@value}. */
    public static final String LOG_LEVEL = "logLevel";

    /** attribute name {@value}. */
    public static final String LIFETIME = "lifetime";

    /** attribute name {@value}. */
    public static final String GUID = "GUID";

    /** The logging text (attribute 0) is calculated by the view controller. */
    protected Object wdGetCalculated(final IGCIAttributeInfo info)
    {
      // Only position 0, loggingText, is computed, by passing this element to the view delegate.
      // Every other index returns null from this method.
      switch (info.getIndex()) {
        case 0:
          return gen_delegate.getLoggingText(this);
        default:
          return null;
      }
    }
  }

  /** action event handler declaration for event "onActionLogging" */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_LOGGING = 
      new GCIEventHandlerId("onActionLogging", "ALVLoggerControlView", "com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl");

  /** action event handler declaration for event "onActionDisplay" */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DISPLAY = 
      new GCIEventHandlerId("onActionDisplay", "ALVLoggerControlView", "com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl");

  /** action event handler declaration for event "onActionSelectTab" */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SELECT_TAB = 
      new GCIEventHandlerId("onActionSelectTab", "ALVLoggerControlView", "com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl");

  /** action event handler declaration for event "onActionSelectLog" */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SELECT_LOG = 
      new GCIEventHandlerId("onActionSelectLog", "ALVLoggerControlView", "com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl");

  /** action implementation method for action "onActionLogging" */
  public void onActionLogging(final IWDCustomEvent wdEvent);

  /** action implementation method for action "onActionDisplay" */
  public void onActionDisplay(final IWDCustomEvent wdEvent);

  /** action implementation method for action "onActionSelectTab" */
  public void onActionSelectTab(final IWDCustomEvent wdEvent);

  /** action implementation method for action "onActionSelectLog" */
  public void onActionSelectLog(final IWDCustomEvent wdEvent);

  /** Returns the controller of component 'ALVLoggerControl'. */
  public IPublicALVLoggerControl wdGetALVLoggerControlController();

  /** Returns the view controller API. */
  public IWDViewController wdGetAPI();

  /**
   * Each getter returns the action for one of the four handlers declared above. wdCreateAction and
   * wdCreateNamedAction build further actions from a WDActionEventHandler constant.
   */
  public IWDAction wdGetLoggingAction();

  public IWDAction wdGetDisplayAction();

  public IWDAction wdGetSelectTabAction();

  public IWDAction wdGetSelectLogAction();

  public IWDAction wdCreateAction(final WDActionEventHandler eventHandler, final String altLabel);

  public IWDAction wdCreateNamedAction(final WDActionEventHandler eventHandler, final String actionName,
                                       final String altLabel);

  /** Enumeration class associating action event handlers with their parameters. */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 791953606091325264L;

    /**
     * The constructor is private, so the four constants below are the only instances. Each is
     * validating and declares no parameters.
     */
    private WDActionEventHandler(final String id, final boolean isValidating,
                                 final Object[] declaredParameters)
    {
      super(id, isValidating, declaredParameters);
    }

    /** action declaration object for action "onActionLogging" */
    public static final WDActionEventHandler LOGGING = new WDActionEventHandler("onActionLogging", true, NO_PARAMETERS);

    /** action declaration object for action "onActionDisplay" */
    public static final WDActionEventHandler DISPLAY = new WDActionEventHandler("onActionDisplay", true, NO_PARAMETERS);

    /** action declaration object for action "onActionSelectTab" */
    public static final WDActionEventHandler SELECT_TAB = new WDActionEventHandler("onActionSelectTab", true, NO_PARAMETERS);

    /** action declaration object for action "onActionSelectLog" */
    public static final WDActionEventHandler SELECT_LOG = new WDActionEventHandler("onActionSelectLog", true, NO_PARAMETERS);

  }

}
