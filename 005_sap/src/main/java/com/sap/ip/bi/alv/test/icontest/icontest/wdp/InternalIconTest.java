/*
 * Component controller for the icon test: it declares the context metadata, builds the root
 * context node, and hands each lifecycle hook it implements, plus the HeaderText getter, to an
 * IconTest created in the constructor. The metadata is a root Context node with two child value
 * nodes: Data with four string attributes, and TableElements with one HeaderText string attribute.
 * The IGCIComponent alter ego passed to the constructor creates actions and resolves the component
 * usage named ALV. The event handler and method dispatch entry points only throw
 * NoSuchMethodException.
 */
package com.sap.ip.bi.alv.test.icontest.icontest.wdp;

import com.sap.ip.bi.alv.test.icontest.icontest.IconTest;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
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

public class InternalIconTest extends GCIComponentController implements IPrivateIconTest, IGCIComponentDelegate {

  private static final long serialVersionUID = -4077138976632678685L;
  private final IGCIComponent wdAlterEgo;

  private final IconTest delegate;

  /**
   * Data node metadata with MANY for both cardinality arguments and four dictionary-string
   * attributes, each created with the flag false and no buffer mode, unlike HeaderText below. It
   * must be declared above infoContext, because field initializers run in text order and a later
   * declaration would still be null when infoContext reads it.
   */
  IGCINodeInfo                      infoData           = GCIContext.createValueNode("Data", //$NON-NLS-1$
                                                           true,
                                                           CMICardinality.MANY,
                                                           CMICardinality.MANY,
                                                           true,
                                                           null,
                                                           new IGCIAttributeInfo[] {
                                                             GCIContext.createAttribute(
                                                               "Icon", //$NON-NLS-1$
                                                               "ddic:com.sap.dictionary.string", //$NON-NLS-1$
                                                               null,
                                                               null,
                                                               false,
                                                               null
                                                             ),
                                                             GCIContext.createAttribute(
                                                               "Icon_Header", //$NON-NLS-1$
                                                               "ddic:com.sap.dictionary.string", //$NON-NLS-1$
                                                               null,
                                                               null,
                                                               false,
                                                               null
                                                             ),
                                                             GCIContext.createAttribute(
                                                               "Icon_Tooltip", //$NON-NLS-1$
                                                               "ddic:com.sap.dictionary.string", //$NON-NLS-1$
                                                               null,
                                                               null,
                                                               false,
                                                               null
                                                             ),
                                                             GCIContext.createAttribute(
                                                               "Icon_Accessibility_Description", //$NON-NLS-1$
                                                               "ddic:com.sap.dictionary.string", //$NON-NLS-1$
                                                               null,
                                                               null,
                                                               false,
                                                               null
                                                             ) },
                                                           (IGCINodeInfo[])null);

  /**
   * TableElements metadata uses ONE and ZERO_TO_ONE as its cardinalities. Its HeaderText attribute
   * is the only one created with the flag true and WDBufferMode.UNBUFFERED, and
   * getTableElementsHeaderText below is the getter whose name matches this node and attribute.
   */
  IGCINodeInfo                      infoTableElements  = GCIContext.createValueNode("TableElements", //$NON-NLS-1$
                                                           true,
                                                           CMICardinality.ONE,
                                                           CMICardinality.ZERO_TO_ONE,
                                                           true,
                                                           null,
                                                           new IGCIAttributeInfo[] {
                                                             GCIContext.createAttribute(
                                                               "HeaderText", //$NON-NLS-1$
                                                               "ddic:com.sap.dictionary.string", //$NON-NLS-1$
                                                               null,
                                                               null,
                                                               true,
                                                               WDBufferMode.UNBUFFERED
                                                             ) },
                                                           (IGCINodeInfo[])null);

  /**
   * Root metadata with no attributes of its own. It lists infoData and infoTableElements as
   * children, so both must already be assigned, which the declaration order above guarantees.
   */
  IGCINodeInfo                      infoContext        = GCIContext.createValueNode("Context", //$NON-NLS-1$
                                                           true,
                                                           CMICardinality.ONE,
                                                           CMICardinality.ONE,
                                                           true,
                                                           null,
                                                           (IGCIAttributeInfo[])null,
                                                           new IGCINodeInfo[] {
                                                             infoData,
                                                             infoTableElements });

  private IPublicIconTest.IContextNode contextNode;

  /**
   * Called from the constructor after the field initializers have run, so infoContext is already
   * built; the root node gets no parent.
   */
  private void wdInitContextNode() {
    contextNode = new IPublicIconTest.IContextNode(this, infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPublicIconTest.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Passes a null name, so the action is created unnamed; wdCreateNamedAction differs only in
   * passing the caller's name.
   */
  public IWDAction wdCreateAction(IPrivateIconTest.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateIconTest.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * Order matters: super runs first, then the field initializers build the node infos, then the
   * root node is created, and only then is IconTest constructed with this controller, so anything
   * its constructor reads through wdGetContext already sees the node.
   */
  public InternalIconTest(IGCIComponent alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new IconTest(this);
  }

  public IWDComponent wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * Each lifecycle hook below forwards its arguments unchanged to the IconTest delegate and adds
   * no logic of its own.
   */
  public void wdDoInit() {
    delegate.wdDoInit();
  }

  public void wdDoExit() {
    delegate.wdDoExit();
  }

  public void wdDoPostProcessing(boolean isCurrentRoot) {
    delegate.wdDoPostProcessing(isCurrentRoot);
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot) {
    delegate.wdDoBeforeNavigation(isCurrentRoot);
  }

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
    delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }

  /**
   * Returns the delegate's value as is, including null.
   */
  public String getTableElementsHeaderText(IPublicIconTest.ITableElementsElement element) {
    String result = delegate.getTableElementsHeaderText(element);
    return result;
  }

  /**
   * This component has no custom event handlers, so every name fails with NoSuchMethodException;
   * the message reads event.getName(), so event must not be null.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Shared by all instances and empty, created with initial capacity 0 and load factor 1;
   * wdGetMethodMap hands out this same object.
   */
  private static final Map<String,Integer> wdMethodMap = new HashMap<String,Integer>(0, 1F);

  public final Map<String,Integer> wdGetMethodMap() {
    return InternalIconTest.wdMethodMap;
  }

  /**
   * With no case besides default, every methodNr throws; for example, 3 gives a message ending in
   * "Method nr 3 not found."
   */
  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
    Object result = null;
    switch (methodNr) {
      default :
        throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
    }
  }

  /**
   * Looks up the usage named ALV on each call, as wdGetALVComponentUsage does, and casts its
   * interface controller to IExternalALVInterface; a controller of another type raises
   * ClassCastException.
   */
  public IExternalALVInterface wdGetALVInterface() {
    return (IExternalALVInterface)wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
  }

  public IWDComponentUsage wdGetALVComponentUsage() {
    return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
  }

}
