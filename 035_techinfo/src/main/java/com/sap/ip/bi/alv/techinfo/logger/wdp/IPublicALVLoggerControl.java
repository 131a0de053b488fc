/*
 * Gives the logger component a typed view of its context tree and declares its public operations.
 * IContextNode is the root node. Its createNode and doCreateElement compare the node info passed
 * in against the three descriptors held by InternalALVLoggerControl, so the framework builds
 * IContextNode, ILogTableNode or IMsgsNode and their matching element classes instead of plain
 * data nodes. Each element class reads and writes attributes by position, so every index given to
 * gciGet/gciSet must match the attribute order of its descriptor in InternalALVLoggerControl. The
 * String constants hold those attribute names for use with name-based context calls.
 */
package com.sap.ip.bi.alv.techinfo.logger.wdp;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.logging.ALVLogMsgs;
import com.sap.ip.bi.alv.common.techinfo.ALVTechInfoData;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.sql.Date;
import java.sql.Time;
import java.util.Collections;

/**
 * wdGetAPI and wdGetContext return the component handle and the root context.
 * InternalALVLoggerControl passes each of the other five operations straight to ALVLoggerControl.
 */
public interface IPublicALVLoggerControl
{
  IWDComponent wdGetAPI();
  IContextNode wdGetContext();
  void logging();
  void display();
  void onLogSelection();
  void close();
  /**
   * This is the only operation that takes an argument and returns a value. In
   * InternalALVLoggerControl.wdInvokeMethod it is method number 4, and args[0] is cast to
   * IAlvApiInternal there.
   */
  ALVTechInfoData getALVTechInfoData(IAlvApiInternal _alvApi);

  /**
   * Element of the root node. The infoContext descriptor gives that node cardinality ONE, so it
   * holds a single element with these ten attributes.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 3701136339409353420L;
    private InternalALVLoggerControl gen_delegate;
    public static final String USER = "User";
    public static final String APP = "App";
    public static final String IS_LOGGING = "isLogging";
    public static final String CLEAR_USERS = "clearUsers";
    public static final String CLEAR_APPLICATIONS = "clearApplications";
    public static final String REMOVE_LOG = "removeLog";
    public static final String LOG_VIS = "logVis";
    public static final String LOG_LEVEL = "logLevel";
    public static final String LIFETIME = "lifetime";
    public static final String GUID = "GUID";
    /**
     * In the shown code only IContextNode.doCreateElement constructs this class, and only when the
     * node info is infoContext.
     */
    IContextElement(InternalALVLoggerControl delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

    public String getUser()
    {
      // Index 0 is "User", the first attribute in the infoContext array. The indexes 0 to 9 used
      // below follow that array's order one by one, up to GUID at 9.
      return (String)gciGetString(0);
    }
    public void setUser(String value)
    {
      gciSetString(0, value);
    }

    public String getApp()
    {
      return (String)gciGetString(1);
    }
    public void setApp(String value)
    {
      gciSetString(1, value);
    }

    public boolean getIsLogging()
    {
      return (boolean)gciGetBoolean(2);
    }
    public void setIsLogging(boolean value)
    {
      gciSetBoolean(2, value);
    }

    public boolean getClearUsers()
    {
      return (boolean)gciGetBoolean(3);
    }
    public void setClearUsers(boolean value)
    {
      gciSetBoolean(3, value);
    }

    public boolean getClearApplications()
    {
      return (boolean)gciGetBoolean(4);
    }
    public void setClearApplications(boolean value)
    {
      gciSetBoolean(4, value);
    }

    public boolean getRemoveLog()
    {
      return (boolean)gciGetBoolean(5);
    }
    public void setRemoveLog(boolean value)
    {
      gciSetBoolean(5, value);
    }

    public WDVisibility getLogVis()
    {
      // logVis is stored as an object of the Visibility dictionary type. If a value of another
      // class were put into slot 6 through a generic setter, this cast would throw
      // ClassCastException.
      return (WDVisibility)gciGetObject(6);
    }
    public void setLogVis(WDVisibility value)
    {
      gciSetObject(6, value);
    }

    public int getLogLevel()
    {
      return (int)gciGetInt(7);
    }
    public void setLogLevel(int value)
    {
      gciSetInt(7, value);
    }

    public long getLifetime()
    {
      return (long)gciGetLong(8);
    }
    public void setLifetime(long value)
    {
      gciSetLong(8, value);
    }

    public String getGUID()
    {
      return (String)gciGetString(9);
    }
    public void setGUID(String value)
    {
      gciSetString(9, value);
    }

  }
  /**
   * Root node of the component context. It also creates the two child nodes and gives shortcuts to
   * their current elements.
   */
  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 1945592535569400024L;
    private InternalALVLoggerControl gen_delegate;
    IContextNode(InternalALVLoggerControl delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // The comparison is by reference, so it matches only the descriptor instances held in the
      // controller's fields. A different descriptor object with the same name falls through to the
      // plain DataNode behaviour.
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoLogTable)
        return new ILogTableNode(gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == gen_delegate.infoMsgs)
        return new IMsgsNode(gen_delegate, nodeInfo, parentNode);
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextElement(gen_delegate, nodeInfo);
      else if (nodeInfo == gen_delegate.infoLogTable)
        return new ILogTableElement(gen_delegate, nodeInfo);
      else if (nodeInfo == gen_delegate.infoMsgs)
        return new IMsgsElement(gen_delegate, nodeInfo);
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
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
    /**
     * Passing null binds an empty list, which leaves the node with no elements. Any other value
     * leaves exactly that one element bound.
     */
    public void bind(IContextElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }

    public ILogTableNode nodeLogTable()
    {
      // The child is found by its descriptor. infoContext lists infoLogTable and infoMsgs as its
      // children, so both lookups resolve under this root.
      return (ILogTableNode)getChildNode(gen_delegate.infoLogTable);
    }
    public ILogTableElement currentLogTableElement()
    {
      return (ILogTableElement)nodeLogTable().getCurrentElement();
    }
    public ILogTableElement createLogTableElement()
    {
      // doCreateElement is called directly, so the element is built but not added to the logTable
      // node. createAndAddLogTableElement below adds the new element to the child node.
      return (ILogTableElement)doCreateElement(gen_delegate.infoLogTable, null);
    }
    public ILogTableElement createAndAddLogTableElement()
    {
      return (ILogTableElement)nodeLogTable().createAndAddElement();
    }

    public IMsgsNode nodeMsgs()
    {
      return (IMsgsNode)getChildNode(gen_delegate.infoMsgs);
    }
    public IMsgsElement currentMsgsElement()
    {
      return (IMsgsElement)nodeMsgs().getCurrentElement();
    }
    public IMsgsElement createMsgsElement()
    {
      // As with createLogTableElement, the element is created without being attached to the Msgs
      // node.
      return (IMsgsElement)doCreateElement(gen_delegate.infoMsgs, null);
    }
    public IMsgsElement createAndAddMsgsElement()
    {
      return (IMsgsElement)nodeMsgs().createAndAddElement();
    }

  }
  /**
   * One log row, following the infoLogTable attribute order: type at 0, msg at 1, timeStamp at 2.
   */
  public static class ILogTableElement extends DataNodeElement
  {
    private static final long serialVersionUID = -1602272133391989865L;
    private InternalALVLoggerControl gen_delegate;
    public static final String TYPE = "type";
    public static final String MSG = "msg";
    public static final String TIME_STAMP = "timeStamp";
    ILogTableElement(InternalALVLoggerControl delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

    public String getType()
    {
      return (String)gciGetString(0);
    }
    public void setType(String value)
    {
      gciSetString(0, value);
    }

    public String getMsg()
    {
      return (String)gciGetString(1);
    }
    public void setMsg(String value)
    {
      gciSetString(1, value);
    }

    public long getTimeStamp()
    {
      return (long)gciGetLong(2);
    }
    public void setTimeStamp(long value)
    {
      gciSetLong(2, value);
    }

  }
  /**
   * Multi-element node for log rows. Its descriptor has cardinality MANY with a selection of zero
   * or one.
   */
  public static class ILogTableNode extends DataNode
  {
    private static final long serialVersionUID = 2014146301439365080L;
    private InternalALVLoggerControl gen_delegate;
    ILogTableNode(InternalALVLoggerControl delegate, IGCINodeInfo nodeInfo, Node parent)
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
     * A null element clears the table. Any other element replaces the rows with that single
     * element.
     */
    public void bind(ILogTableElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    public ILogTableElement currentLogTableElement()
    {
      return (ILogTableElement)getCurrentElement();
    }
    public ILogTableElement getLogTableElementAt(int index)
    {
      return (ILogTableElement) getElementAt(index);
    }
  }
  /**
   * One Msgs row. date and time are held as java.sql Date and Time, matching the dictionary date
   * and time types of the infoMsgs attributes.
   */
  public static class IMsgsElement extends DataNodeElement
  {
    private static final long serialVersionUID = -7688296214429322583L;
    private InternalALVLoggerControl gen_delegate;
    public static final String DATE = "date";
    public static final String MESSAGES = "messages";
    public static final String TIME = "time";
    IMsgsElement(InternalALVLoggerControl delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

    public Date getDate()
    {
      return (Date)gciGetObject(0);
    }
    public void setDate(Date value)
    {
      gciSetObject(0, value);
    }

    public ALVLogMsgs getMessages()
    {
      // messages is declared with a java: type, so the ALVLogMsgs object itself is stored in the
      // context rather than a dictionary value.
      return (ALVLogMsgs)gciGetObject(1);
    }
    public void setMessages(ALVLogMsgs value)
    {
      gciSetObject(1, value);
    }

    public Time getTime()
    {
      return (Time)gciGetObject(2);
    }
    public void setTime(Time value)
    {
      gciSetObject(2, value);
    }

  }
  /**
   * Multi-element node for message entries, with cardinality MANY and a selection of zero or one.
   */
  public static class IMsgsNode extends DataNode
  {
    private static final long serialVersionUID = 8721173450148536478L;
    private InternalALVLoggerControl gen_delegate;
    IMsgsNode(InternalALVLoggerControl delegate, IGCINodeInfo nodeInfo, Node parent)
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
    public void bind(IMsgsElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    public IMsgsElement currentMsgsElement()
    {
      return (IMsgsElement)getCurrentElement();
    }
    public IMsgsElement getMsgsElementAt(int index)
    {
      return (IMsgsElement) getElementAt(index);
    }
  }
  /**
   * Identifies the "close" event of ALVLoggerControl. InternalALVLoggerControl.wdFireEventClose
   * fires an event under the same component and event names.
   */
  static final IWDEventId WD_EVENT_CLOSE = new GCIEventId("close", "ALVLoggerControl", "com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl");
}
