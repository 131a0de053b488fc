/*
 * Describes the public side of the component controller: a controlFunction entry point that takes
 * a function code, and a typed context. The root node carries User, App and timerLifetime
 * attributes and owns a Functions child. That child is a plain data node whose elements declare no
 * attributes of their own. As in the view, createNode and doCreateElement choose typed classes by
 * comparing node info to the delegate's info objects by reference, and the typed accessors cast to
 * those classes.
 */
package com.sap.ip.bi.alv.techinfo.settings.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVSettingsControl {

  public IWDComponent wdGetAPI();

  public IContextNode wdGetContext();

  public void controlFunction(String functionCode);

  public static class IContextNode extends DataNode {

    private static final long serialVersionUID = 4561259038110331644L;

    private InternalALVSettingsControl gen_delegate;

    IContextNode(InternalALVSettingsControl delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Child info that matches neither of the delegate's two info objects yields the base node
     * type, which nodeFunctions cannot cast.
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
     * Functions elements here take no reference object, unlike the mapped ones in the view; the
     * argument reaches only the base method, for info that does not match.
     */
    protected NodeElement doCreateElement(IGCINodeInfo node, Object referenceObject) {
      if (node == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, node);
      }
      if (node == gen_delegate.infoFunctions) {
        return new IFunctionsElement(gen_delegate, node);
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
     * Null binds an empty list and empties the node; otherwise the given element alone becomes its
     * content.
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
     * This creates the element through doCreateElement directly, so the element is not added to
     * the Functions node; createAndAddFunctionsElement is the method that adds it.
     */
    public IFunctionsElement createFunctionsElement() {
      return (IFunctionsElement)doCreateElement(gen_delegate.infoFunctions, null);
    }

    public IFunctionsElement createAndAddFunctionsElement() {
      return (IFunctionsElement)nodeFunctions().createAndAddElement();
    }

  }

  public static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = 7974898786551018870L;

    private InternalALVSettingsControl gen_delegate;

    public final static String USER = "User";

    public final static String APP = "App";

    public final static String TIMER_LIFETIME = "timerLifetime";

    IContextElement(InternalALVSettingsControl delegate, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      gen_delegate = delegate;
    }

    /**
     * Here User is slot 0 and App is slot 1, the reverse of the view's context element, so each
     * class reads by its own node's order.
     */
    public String getUser() {
      return gciGetString(0);
    }

    public void setUser(String value) {
      gciSetString(0, value);
    }

    public String getApp() {
      return gciGetString(1);
    }

    public void setApp(String value) {
      gciSetString(1, value);
    }

    /**
     * timerLifetime is a long in slot 2, both in this element and in the view's element.
     */
    public long getTimerLifetime() {
      return gciGetLong(2);
    }

    public void setTimerLifetime(long value) {
      gciSetLong(2, value);
    }

  }

  /**
   * A plain data node, so its elements are stored here. The view's mappedFunctionsElement casts to
   * this node's element type.
   */
  public static class IFunctionsNode extends DataNode {

    private static final long serialVersionUID = 2911609979552667156L;

    private InternalALVSettingsControl gen_delegate;

    IFunctionsNode(InternalALVSettingsControl delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IFunctionsElement createFunctionsElement() {
      return (IFunctionsElement)createElement();
    }

    public IFunctionsElement createAndAddFunctionsElement() {
      return (IFunctionsElement)createAndAddElement();
    }

    public void bind(IFunctionsElement functionsElement) {
      bind(functionsElement == null ? Collections.EMPTY_LIST : Collections.singletonList(functionsElement));
    }

    public IFunctionsElement currentFunctionsElement() {
      return (IFunctionsElement)getCurrentElement();
    }

  }

  /**
   * Declares no accessors, so a functions element carries no typed attributes in this controller.
   */
  public static class IFunctionsElement extends DataNodeElement {

    private static final long serialVersionUID = 5406021346189664466L;

    private InternalALVSettingsControl gen_delegate;

    IFunctionsElement(InternalALVSettingsControl delegate, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      gen_delegate = delegate;
    }

  }

}
