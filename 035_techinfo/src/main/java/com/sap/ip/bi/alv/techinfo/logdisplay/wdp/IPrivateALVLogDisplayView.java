/*
 * Private interface of the log display view controller, with three action handlers (close, select
 * log, export), their actions, and a typed context tree. The root IContextNode holds three mapped
 * child nodes, LogTable, Msgs and LogInfo. Their elements map onto matching elements in the
 * control controller's context. The root decides which typed node or element class to build by
 * comparing node info objects against those held by an InternalALVLogDisplayView delegate. Each
 * element reads and writes its attributes by fixed slot index through gci accessors. Callers start
 * from wdGetContext() and walk down through the node accessors.
 */
package com.sap.ip.bi.alv.techinfo.logdisplay.wdp;

import com.sap.ip.bi.alv.common.logging.ALVLogMsgs;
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

public interface IPrivateALVLogDisplayView {
  /**
   * The first argument repeats the handler method name declared below. The same pattern holds for
   * the select-log and export ids.
   */
  IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CLOSE = new GCIEventHandlerId("onActionClose", "ALVLogDisplayView", "com.sap.ip.bi.alv.techinfo.logdisplay.ALVLogDisplayControl");
  IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SELECT_LOG = new GCIEventHandlerId("onActionSelectLog", "ALVLogDisplayView", "com.sap.ip.bi.alv.techinfo.logdisplay.ALVLogDisplayControl");
  IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EXPORT = new GCIEventHandlerId("onActionExport", "ALVLogDisplayView", "com.sap.ip.bi.alv.techinfo.logdisplay.ALVLogDisplayControl");
  IWDViewController wdGetAPI();
  /**
   * Returns the root node, which is the entry point to the nodeLogTable, nodeMsgs and nodeLogInfo
   * accessors.
   */
  IContextNode wdGetContext();
  void render();
  void onActionClose(IWDCustomEvent event);
  void onActionSelectLog(IWDCustomEvent event);
  void onActionExport(IWDCustomEvent event);
  /**
   * The controller whose context the mapped elements below resolve to, as the casts in the
   * mapped...Element methods show.
   */
  IPublicALVLogDisplayControl wdGetALVLogDisplayControlController();
  IWDAction wdGetExportAction();
  IWDAction wdGetCloseAction();
  IWDAction wdGetSelectLogAction();
  IWDAction wdCreateAction(WDActionEventHandler eventHandler, String actionId);
  IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionId, String actionName);
  /**
   * The constructor is private, so EXPORT, CLOSE and SELECT_LOG are the only instances. Each one
   * names its handler method, is validating, and declares no parameters.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
    private static final long serialVersionUID = -9061774132622361535L;
    public static final IPrivateALVLogDisplayView.WDActionEventHandler EXPORT = new IPrivateALVLogDisplayView.WDActionEventHandler("onActionExport", true, IPrivateALVLogDisplayView.WDActionEventHandler.NO_PARAMETERS);
    public static final IPrivateALVLogDisplayView.WDActionEventHandler CLOSE = new IPrivateALVLogDisplayView.WDActionEventHandler("onActionClose", true, IPrivateALVLogDisplayView.WDActionEventHandler.NO_PARAMETERS);
    public static final IPrivateALVLogDisplayView.WDActionEventHandler SELECT_LOG = new IPrivateALVLogDisplayView.WDActionEventHandler("onActionSelectLog", true, IPrivateALVLogDisplayView.WDActionEventHandler.NO_PARAMETERS);
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
      super(value,isValidating,declaredParameters);
    }
  }
  /**
   * Root data node of the view context. It is also the factory that turns node infos into the
   * typed node and element classes of this interface.
   */
  class IContextNode extends DataNode {
    private static final long serialVersionUID = 6356970109449149466L;
    /**
     * Holds the node info objects that createNode and doCreateElement compare against. Without it
     * the typed casts in the accessors would fail.
     */
    private InternalALVLogDisplayView gen_delegate;
    IContextNode(InternalALVLogDisplayView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo,parent);
      gen_delegate = delegate;
    }
    /**
     * Matches by object identity, not by name. For example, the info held as gen_delegate.infoMsgs
     * yields an IMsgsNode, so a later nodeMsgs() cast succeeds.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate,nodeInfo,parentNode);
      }
      if (nodeInfo == gen_delegate.infoLogTable) {
        return new ILogTableNode(gen_delegate,nodeInfo,parentNode);
      }
      if (nodeInfo == gen_delegate.infoMsgs) {
        return new IMsgsNode(gen_delegate,nodeInfo,parentNode);
      }
      if (nodeInfo == gen_delegate.infoLogInfo) {
        return new ILogInfoNode(gen_delegate,nodeInfo,parentNode);
      }
      // Any info that is not one of the four known ones gets the framework's default node type.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
    /**
     * Uses the same identity dispatch as createNode. The root element gets no reference, while the
     * three mapped element types receive the reference that links them to their mapped
     * counterpart.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate,nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoLogTable) {
        return new ILogTableElement(gen_delegate,nodeInfo,reference);
      }
      if (nodeInfo == gen_delegate.infoMsgs) {
        return new IMsgsElement(gen_delegate,nodeInfo,reference);
      }
      if (nodeInfo == gen_delegate.infoLogInfo) {
        return new ILogInfoElement(gen_delegate,nodeInfo,reference);
      }
      return super.doCreateElement(nodeInfo, reference);
    }
    public IWDContext wdGetAPI() {
      return this.getContext();
    }
    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }
    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }
    /**
     * Passing null binds an empty list and clears the node. Any other element is bound as a
     * one-element list.
     */
    public void bind(IContextElement element) {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }
    /**
     * The cast holds only because createNode built this child as an ILogTableNode. The same
     * applies to nodeMsgs and nodeLogInfo.
     */
    public ILogTableNode nodeLogTable() {
       return (ILogTableNode) getChildNode(gen_delegate.infoLogTable);
    }
    public ILogTableElement currentLogTableElement() {
       return (ILogTableElement) nodeLogTable().getCurrentElement();
    }
    /**
     * Calls doCreateElement directly with a null reference. The element is built with no mapped
     * counterpart and is not added to any node. The createMsgsElement and createLogInfoElement
     * methods below work the same way.
     */
    public ILogTableElement createLogTableElement() {
       return (ILogTableElement) doCreateElement(gen_delegate.infoLogTable, null);
    }
    /**
     * Unlike createLogTableElement, this goes through the child node, so the new element is
     * created and added there.
     */
    public ILogTableElement createAndAddLogTableElement() {
       return (ILogTableElement) nodeLogTable().createAndAddElement();
    }
    public IMsgsNode nodeMsgs() {
       return (IMsgsNode) getChildNode(gen_delegate.infoMsgs);
    }
    public IMsgsElement currentMsgsElement() {
       return (IMsgsElement) nodeMsgs().getCurrentElement();
    }
    public IMsgsElement createMsgsElement() {
       return (IMsgsElement) doCreateElement(gen_delegate.infoMsgs, null);
    }
    public IMsgsElement createAndAddMsgsElement() {
       return (IMsgsElement) nodeMsgs().createAndAddElement();
    }
    public ILogInfoNode nodeLogInfo() {
       return (ILogInfoNode) getChildNode(gen_delegate.infoLogInfo);
    }
    public ILogInfoElement currentLogInfoElement() {
       return (ILogInfoElement) nodeLogInfo().getCurrentElement();
    }
    public ILogInfoElement createLogInfoElement() {
       return (ILogInfoElement) doCreateElement(gen_delegate.infoLogInfo, null);
    }
    public ILogInfoElement createAndAddLogInfoElement() {
       return (ILogInfoElement) nodeLogInfo().createAndAddElement();
    }
  }
  class IContextElement extends DataNodeElement {
    private static final long serialVersionUID = 8445668067434867886L;
    private InternalALVLogDisplayView gen_delegate;
    IContextElement(InternalALVLogDisplayView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  }
  /**
   * Mapped node for log table rows. Its typed helpers only cast the results of the inherited
   * MappedNode calls.
   */
  class ILogTableNode extends MappedNode {
    private static final long serialVersionUID = -8807101487851805791L;
    private InternalALVLogDisplayView gen_delegate;
    ILogTableNode(InternalALVLogDisplayView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo,parent);
      gen_delegate = delegate;
    }
    public ILogTableElement createLogTableElement() {
      return (ILogTableElement) createElement();
    }
    public ILogTableElement createAndAddLogTableElement() {
      return (ILogTableElement) createAndAddElement();
    }
    /**
     * Same null rule as the root: null clears the node, and an element becomes the only bound
     * entry.
     */
    public void bind(ILogTableElement element) {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    public ILogTableElement currentLogTableElement() {
      return (ILogTableElement) getCurrentElement();
    }
    /**
     * Positional access for iterating the rows. The index is passed unchanged to getElementAt.
     */
    public ILogTableElement getLogTableElementAt(int index) {
      return (ILogTableElement) getElementAt(index);
    }
  }
  /**
   * One log row. TYPE, MSG and TIME_STAMP hold the attribute names, while the accessors below use
   * slots 0, 1 and 2 in that same order.
   */
  class ILogTableElement extends MappedNodeElement {
    private static final long serialVersionUID = -2095741164422015161L;
    private InternalALVLogDisplayView gen_delegate;
    public static final String TYPE = "type";
    public static final String MSG = "msg";
    public static final String TIME_STAMP = "timeStamp";
    ILogTableElement(InternalALVLogDisplayView delegate, IGCINodeInfo info, Object reference) {
      super(info,reference);
      gen_delegate = delegate;
    }
    /**
     * Returns the control controller element this row is mapped to, cast to its public type.
     */
    public IPublicALVLogDisplayControl.ILogTableElement mappedLogTableElement() {
      return (IPublicALVLogDisplayControl.ILogTableElement) wdGetMappedElement();
    }
    /**
     * Slot 0 is shared with setType. Changing an index here without its setter would read a
     * different attribute.
     */
    public String getType() {
      return (String)gciGetString(0);
    }
    public void setType(String value) {
      gciSetString(0,value);
    }
    public String getMsg() {
      return (String)gciGetString(1);
    }
    public void setMsg(String value) {
      gciSetString(1,value);
    }
    /**
     * Slot 2 is read as a primitive long, unlike the two String slots before it.
     */
    public long getTimeStamp() {
      return gciGetLong(2);
    }
    public void setTimeStamp(long value) {
      gciSetLong(2,value);
    }
  }
  /**
   * Mapped node for message groups. It offers the same typed helpers as ILogTableNode.
   */
  class IMsgsNode extends MappedNode {
    private static final long serialVersionUID = 2294590073592617976L;
    private InternalALVLogDisplayView gen_delegate;
    IMsgsNode(InternalALVLogDisplayView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo,parent);
      gen_delegate = delegate;
    }
    public IMsgsElement createMsgsElement() {
      return (IMsgsElement) createElement();
    }
    public IMsgsElement createAndAddMsgsElement() {
      return (IMsgsElement) createAndAddElement();
    }
    public void bind(IMsgsElement element) {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    public IMsgsElement currentMsgsElement() {
      return (IMsgsElement) getCurrentElement();
    }
    public IMsgsElement getMsgsElementAt(int index) {
      return (IMsgsElement) getElementAt(index);
    }
  }
  /**
   * A message group element with date in slot 0, time in slot 1 and the ALVLogMsgs payload in slot
   * 2. All three are stored as plain objects and cast on read.
   */
  class IMsgsElement extends MappedNodeElement {
    private static final long serialVersionUID = -3276918639951847093L;
    private InternalALVLogDisplayView gen_delegate;
    public static final String DATE = "date";
    public static final String TIME = "time";
    public static final String MESSAGES = "messages";
    IMsgsElement(InternalALVLogDisplayView delegate, IGCINodeInfo info, Object reference) {
      super(info,reference);
      gen_delegate = delegate;
    }
    public IPublicALVLogDisplayControl.IMsgsElement mappedMsgsElement() {
      return (IPublicALVLogDisplayControl.IMsgsElement) wdGetMappedElement();
    }
    /**
     * The cast works because setDate only accepts java.sql.Date. The same holds for getTime and
     * getMessages with their setters.
     */
    public java.sql.Date getDate() {
      return (java.sql.Date)gciGetObject(0);
    }
    public void setDate(java.sql.Date value) {
      gciSetObject(0,value);
    }
    public java.sql.Time getTime() {
      return (java.sql.Time)gciGetObject(1);
    }
    public void setTime(java.sql.Time value) {
      gciSetObject(1,value);
    }
    public ALVLogMsgs getMessages() {
      return (com.sap.ip.bi.alv.common.logging.ALVLogMsgs)gciGetObject(2);
    }
    public void setMessages(ALVLogMsgs value) {
      gciSetObject(2,value);
    }
  }
  /**
   * Mapped node holding log info. Its helpers cast the inherited results to ILogInfoElement, but
   * it declares no index accessor.
   */
  class ILogInfoNode extends MappedNode {
    private static final long serialVersionUID = -3410463493582105333L;
    private InternalALVLogDisplayView gen_delegate;
    ILogInfoNode(InternalALVLogDisplayView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo,parent);
      gen_delegate = delegate;
    }
    public ILogInfoElement createLogInfoElement() {
      return (ILogInfoElement) createElement();
    }
    public ILogInfoElement createAndAddLogInfoElement() {
      return (ILogInfoElement) createAndAddElement();
    }
    public void bind(ILogInfoElement element) {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    public ILogInfoElement currentLogInfoElement() {
      return (ILogInfoElement) getCurrentElement();
    }
  }
  /**
   * Single-attribute element. The LogID value lives in slot 0, and LOG_ID gives its attribute name
   * with the casing used there.
   */
  class ILogInfoElement extends MappedNodeElement {
    private static final long serialVersionUID = 5772172822730725386L;
    private InternalALVLogDisplayView gen_delegate;
    public static final String LOG_ID = "LogID";
    ILogInfoElement(InternalALVLogDisplayView delegate, IGCINodeInfo info, Object reference) {
      super(info,reference);
      gen_delegate = delegate;
    }
    /**
     * Resolves the counterpart in the control controller's LogInfo context, cast to its public
     * type.
     */
    public IPublicALVLogDisplayControl.ILogInfoElement mappedLogInfoElement() {
      return (IPublicALVLogDisplayControl.ILogInfoElement) wdGetMappedElement();
    }
    public String getLogID() {
      return (String)gciGetString(0);
    }
    public void setLogID(String value) {
      gciSetString(0,value);
    }
  }
}
