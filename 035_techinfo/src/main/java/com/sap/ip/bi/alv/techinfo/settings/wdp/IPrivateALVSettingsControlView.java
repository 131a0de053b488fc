/*
 * Describes the private side of the view controller: its typed context, the
 * onActionControlFunction handler and the action factories. The root IContextNode holds App, User
 * and timerLifetime attributes plus a Functions child that is mapped, so each functions element
 * wraps an element from the public controller's Functions node. Typed nodes and elements come only
 * from createNode and doCreateElement, which compare node info to the delegate's info objects by
 * reference. The typed getters and casts further down depend on that match.
 */
package com.sap.ip.bi.alv.techinfo.settings.wdp;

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

public interface IPrivateALVSettingsControlView {

  /**
   * The id joins the handler method name, the view name and the fully qualified component name.
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CONTROL_FUNCTION = new GCIEventHandlerId("onActionControlFunction", "ALVSettingsControlView", "com.sap.ip.bi.alv.techinfo.settings.ALVSettingsControl");


  public IWDViewController wdGetAPI();

  public IContextNode wdGetContext();

  /**
   * fCode arrives as the event parameter declared for CONTROL_FUNCTION below, so that parameter's
   * name and type must stay in step with this signature.
   */
  public void onActionControlFunction(IWDCustomEvent wdEvent, String fCode);

  public IPublicALVSettingsControl wdGetALVSettingsControlController();

  public IWDAction wdGetControlFunctionAction();

  public IWDAction wdCreateAction(IPrivateALVSettingsControlView.WDActionEventHandler wdEventHandler, String wdEventBinding);

  public IWDAction wdCreateNamedAction(IPrivateALVSettingsControlView.WDActionEventHandler wdEventHandler, String wdEventBinding, String wdEventLabel);

  public static class IContextNode extends DataNode {

    private static final long serialVersionUID = 3487332884253943308L;

    private InternalALVSettingsControlView gen_delegate;

    IContextNode(InternalALVSettingsControlView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Matching is by object identity, so only the delegate's exact info instances yield typed
     * nodes. Any other child info falls back to the base node type, and the cast in nodeFunctions
     * would then fail.
     */
    protected Node createNode(IGCINodeInfo childNode, Node parentNode, NodeElement referenceElement) {
      if (childNode == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, childNode, parentNode);
      }
      if (childNode == gen_delegate.infoFunctions) {
        return new IFunctionsNode(gen_delegate, childNode, parentNode);
      }
      return super.createNode(childNode,parentNode,referenceElement);
    }

    /**
     * A functions element gets the reference object as its mapped element, so the caller chooses
     * which public controller element it wraps. Root elements ignore the reference object.
     */
    protected NodeElement doCreateElement(IGCINodeInfo node, Object referenceObject) {
      if (node == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, node);
      }
      if (node == gen_delegate.infoFunctions) {
        return new IFunctionsElement(gen_delegate, node, referenceObject);
      }
      return super.doCreateElement(node, referenceObject);
    }

    public IWDContext wdGetAPI() {
      return getContext();
    }

    public IContextElement createContextElement() {
      return (IContextElement)createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement)createAndAddElement();
    }

    /**
     * A null element binds an empty list and leaves the node with no elements; any other element
     * becomes the node's single element.
     */
    public void bind(IContextElement contextElement) {
      bind(contextElement == null ? Collections.EMPTY_LIST : Collections.singletonList(contextElement));
    }

    public IContextElement currentContextElement() {
      return (IContextElement)getCurrentElement();
    }

    public IFunctionsNode nodeFunctions() {
      return (IFunctionsNode)getChildNode(gen_delegate.infoFunctions);
    }

    public IFunctionsElement currentFunctionsElement() {
      return (IFunctionsElement)nodeFunctions().getCurrentElement();
    }

    /**
     * Unlike createAndAddFunctionsElement, this calls doCreateElement directly with a null
     * reference object. The element is not added to the Functions node and gets a null mapped
     * element.
     */
    public IFunctionsElement createFunctionsElement() {
      return (IFunctionsElement)doCreateElement(gen_delegate.infoFunctions, null);
    }

    public IFunctionsElement createAndAddFunctionsElement() {
      return (IFunctionsElement)nodeFunctions().createAndAddElement();
    }

  }

  public static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = 1295154837428281224L;

    private InternalALVSettingsControlView gen_delegate;

    public final static String APP = "App";

    public final static String USER = "User";

    public final static String TIMER_LIFETIME = "timerLifetime";

    IContextElement(InternalALVSettingsControlView delegate, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      gen_delegate = delegate;
    }

    /**
     * Attribute slots follow this view's node order: App is slot 0, User is slot 1 and
     * timerLifetime is slot 2. This differs from the public controller's element, where User is
     * slot 0 and App is slot 1.
     */
    public String getApp() {
      return gciGetString(0);
    }

    public void setApp(String value) {
      gciSetString(0, value);
    }

    public String getUser() {
      return gciGetString(1);
    }

    public void setUser(String value) {
      gciSetString(1, value);
    }

    public long getTimerLifetime() {
      return gciGetLong(2);
    }

    public void setTimerLifetime(long value) {
      gciSetLong(2, value);
    }

  }

  /**
   * Unlike the public controller's Functions node, this one extends MappedNode, so its elements
   * stand for elements of a mapped origin node.
   */
  public static class IFunctionsNode extends MappedNode {

    private static final long serialVersionUID = 3886246887369308076L;

    private InternalALVSettingsControlView gen_delegate;

    IFunctionsNode(InternalALVSettingsControlView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IFunctionsElement createFunctionsElement() {
      return (IFunctionsElement)createElement();
    }

    public IFunctionsElement createAndAddFunctionsElement() {
      return (IFunctionsElement)createAndAddElement();
    }

    /**
     * Null handling matches the root bind: null gives an empty list, and any other element gives a
     * one-element list.
     */
    public void bind(IFunctionsElement functionsElement) {
      bind(functionsElement == null ? Collections.EMPTY_LIST : Collections.singletonList(functionsElement));
    }

    public IFunctionsElement currentFunctionsElement() {
      return (IFunctionsElement)getCurrentElement();
    }

  }

  public static class IFunctionsElement extends MappedNodeElement {

    private static final long serialVersionUID = 5639024372915864178L;

    private InternalALVSettingsControlView gen_delegate;

    IFunctionsElement(InternalALVSettingsControlView delegate, IGCINodeInfo nodeInfo, Object mappedNodeElement) {
      super(nodeInfo, mappedNodeElement);
      gen_delegate = delegate;
    }

    /**
     * The cast works only while the mapping points at the public controller's Functions node,
     * whose elements have this type.
     */
    public IPublicALVSettingsControl.IFunctionsElement mappedFunctionsElement() {
      return (IPublicALVSettingsControl.IFunctionsElement)wdGetMappedElement();
    }

  }

  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private static final long serialVersionUID = -5304183998753028499L;

    /**
     * This is the only handler value. It names onActionControlFunction, sets the dispatch flag to
     * true and declares one event parameter pair, fCode of type java.lang.String, which matches
     * the handler's second argument.
     */
    public final static WDActionEventHandler CONTROL_FUNCTION = new WDActionEventHandler("onActionControlFunction", true, new Object[] {new String[] {"fCode","java.lang.String"}});
    

    private WDActionEventHandler(String name, boolean withDispatch, Object[] events) {
      super(name, withDispatch, events);
    }

  }

}
