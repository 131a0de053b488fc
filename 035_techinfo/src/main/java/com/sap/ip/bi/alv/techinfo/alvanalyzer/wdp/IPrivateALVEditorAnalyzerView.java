/*
 * Declares the typed context of a view that edits columns: a root node whose element holds a
 * column name and an int type, a child node mapped to the component controller's ALVSettings node
 * and backed by ALVSettings model objects, and a ColumnEditor child with no attributes of its own.
 * The node classes share an InternalALVEditorAnalyzerView delegate whose node info objects decide
 * which typed node or element class gets built, so the typed accessors can cast the generic
 * results. The view's close action is wired through the CLOSE handler constant, its action getter,
 * its handler id and onActionClose.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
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

/**
 * The public interface class of the private controller PrivateALVEditorAnalyzerView.
 * The private controller is part of the component implementation. 
 * This private controller interface is used to register hook operations at 
 * the private controller or to access the controller from other hook operations.
 * Use the <i>private controller</i> to store component data,
 * such as the state of the component.<br>
 * <br>
 */
public interface IPrivateALVEditorAnalyzerView {


  /**
   * The node class for context node 'Context'.
   */
  public class IContextNode extends DataNode {
    private static final long serialVersionUID = 5993314109412685002L;
    /**
     * Delegate that supplies the node infos compared in the factory methods; every node and
     * element built here receives the same one.
     */
    private InternalALVEditorAnalyzerView gen_delegate;

    IContextNode(InternalALVEditorAnalyzerView delegate,
                 IGCINodeInfo nodeInfo,
                 Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Picks the node class by identity (==) of the node info against the delegate's infoContext,
     * infoALVSettings and infoColumnEditor; any other info goes to the superclass, so the casts in
     * nodeALVSettings and nodeColumnEditor rely on this dispatch having matched.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoALVSettings)
        return new IALVSettingsNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoColumnEditor)
        return new IColumnEditorNode(gen_delegate, nodeInfo, parentNode);
       
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Same identity dispatch for elements; only the ALVSettings element receives the reference, as
     * its model object, while Context and ColumnEditor elements ignore it.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoALVSettings)
        return new IALVSettingsElement(gen_delegate, nodeInfo, reference);
      if (nodeInfo == gen_delegate.infoColumnEditor)
        return new IColumnEditorElement(gen_delegate, nodeInfo);
       
      return super.doCreateElement(nodeInfo, reference);
    }

    /**
     * Exposes the generic context that this node belongs to.
     */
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
     * A null element becomes an empty list instead of being passed on, and a non-null one becomes
     * a one-element list.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement)getCurrentElement();
    }


//  node 'ALVSettings'

    public IALVSettingsNode nodeALVSettings() {
      // Fetches the child by its node info; the cast holds because createNode builds that info as
      // an IALVSettingsNode.
      return (IALVSettingsNode)getChildNode(gen_delegate.infoALVSettings);
    }
    public IALVSettingsElement currentALVSettingsElement() {
      // Reads the current element of the ALVSettings child rather than of this root node.
      return (IALVSettingsElement)nodeALVSettings().getCurrentElement();
    }

    public IALVSettingsElement createALVSettingsElement(ALVSettings model) {
      // Builds the element through this root's own doCreateElement with the model as reference;
      // nothing here adds it to the child node.
      return (IALVSettingsElement)doCreateElement(gen_delegate.infoALVSettings, model);
    }
    public IALVSettingsElement createAndAddALVSettingsElement() {
      // Unlike createALVSettingsElement, this goes through the child node, which both creates and
      // adds the element.
      return (IALVSettingsElement)nodeALVSettings().createAndAddElement();
    }

//  node 'ColumnEditor'

    public IColumnEditorNode nodeColumnEditor() {
      return (IColumnEditorNode)getChildNode(gen_delegate.infoColumnEditor);
    }
    public IColumnEditorElement currentColumnEditorElement() {
      return (IColumnEditorElement)nodeColumnEditor().getCurrentElement();
    }

    public IColumnEditorElement createColumnEditorElement() {
      // Passes a null reference, since the ColumnEditor branch of doCreateElement takes none.
      return (IColumnEditorElement)doCreateElement(gen_delegate.infoColumnEditor, null);
    }
    public IColumnEditorElement createAndAddColumnEditorElement() {
      return (IColumnEditorElement)nodeColumnEditor().createAndAddElement();
    }


  }

  /*
   * Element class for node 'Context'
   */
  public class IContextElement extends DataNodeElement {
    private static final long serialVersionUID = 3008485578016686996L;
    private InternalALVEditorAnalyzerView gen_delegate;
    /**
     * Attribute names of the Context element, for generic access by name alongside the indexed
     * getters below.
     */
    public static final String COLUMN_NAME = "columnName";
    public static final String TYPE = "type";
    IContextElement(InternalALVEditorAnalyzerView delegate,
                    IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }


    /**
     * The name of the column for which to create an editor.
     * @return columnName
     */
    public String getColumnName() {
      // Attribute index 0 is the column name; the indices here must follow the attribute order of
      // the node info.
      return gciGetString(0);
    }

    public void setColumnName(String value) {
      gciSetString(0, value);
    }

    /**
     * @return type
     */
    public int getType() {
      // Attribute index 1 holds the int type.
      return gciGetInt(1);
    }

    public void setType(int value) {
      gciSetInt(1, value);
    }


  }

  /**
   * The node class for context node 'ALVSettings'.
   */
  public class IALVSettingsNode extends MappedNode {

    private static final long serialVersionUID = 6275035095374407914L;
    private InternalALVEditorAnalyzerView gen_delegate;

    IALVSettingsNode(InternalALVEditorAnalyzerView delegate,
                     IGCINodeInfo nodeInfo,
                     Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Creates the element from the given model without adding it; addElement(ALVSettings) does
     * both steps.
     */
    public IALVSettingsElement createALVSettingsElement(ALVSettings model) {
      return (IALVSettingsElement)createElement(model);
    }

    public IALVSettingsElement createAndAddALVSettingsElement() {
      return (IALVSettingsElement)createAndAddElement();
    }


    public void bind(IALVSettingsElement element) {
      // A null element binds an empty list; otherwise the node is bound to exactly that element.
      bind(element == null ? Collections.EMPTY_LIST :
                             Collections.singletonList(element));
    }

    /**
     * Binds model objects directly, wrapping a single model in a list and turning null into an
     * empty list.
     */
    public void bind(ALVSettings model) {
      bind(model == null ? Collections.EMPTY_LIST :
                           Collections.singletonList(model));
    }

    public void addElement(ALVSettings model) {
      // Wraps the model in a new element via createElement, then adds that element to this node.
      addElement(createElement(model));
    }

    public IALVSettingsElement currentALVSettingsElement() {
      return (IALVSettingsElement)getCurrentElement();
    }

  }

  /**
   * The element class for mapped node 'ALVSettings'.
   */
  public class IALVSettingsElement extends MappedNodeElement {

    private static final long serialVersionUID = 2489889789377753412L;
    private InternalALVEditorAnalyzerView gen_delegate;

    IALVSettingsElement(InternalALVEditorAnalyzerView delegate,
                        IGCINodeInfo info, Object reference) {

      super(info, reference);
      gen_delegate = delegate;
    }

    /**
     * Returns the component controller's ALVSettings element that this mapped element mirrors,
     * cast to its public typed class.
     */
    public IPublicALVAnalyzer.IALVSettingsElement mappedALVSettingsElement() {
      return (IPublicALVAnalyzer.IALVSettingsElement)wdGetMappedElement();
    }
    public ALVSettings modelObject() {
      // Returns the reference given at construction, cast to ALVSettings.
      return (ALVSettings)model();
    }

  }

  /**
   * The node class for context node 'ColumnEditor'.
   */
  public class IColumnEditorNode extends DataNode {
    private static final long serialVersionUID = 5977459134022037322L;
    private InternalALVEditorAnalyzerView gen_delegate;

    IColumnEditorNode(InternalALVEditorAnalyzerView delegate,
                      IGCINodeInfo nodeInfo,
                      Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IColumnEditorElement createColumnEditorElement() {
      return (IColumnEditorElement)createElement();
    }

    public IColumnEditorElement createAndAddColumnEditorElement() {
      return (IColumnEditorElement)createAndAddElement();
    }


    public void bind(IColumnEditorElement element) {
      bind(element == null ? Collections.EMPTY_LIST :
                             Collections.singletonList(element));
    }

    public IColumnEditorElement currentColumnEditorElement() {
      return (IColumnEditorElement)getCurrentElement();
    }

  }

  /*
   * Element class for node 'ColumnEditor'
   */
  public class IColumnEditorElement extends DataNodeElement {
    private static final long serialVersionUID = -8158468406552370319L;
    private InternalALVEditorAnalyzerView gen_delegate;
    /**
     * Carries no typed attributes; the node exists so it can be created, bound and navigated like
     * the others.
     */
    IColumnEditorElement(InternalALVEditorAnalyzerView delegate,
                         IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  }


  /**
   * Generic view controller API behind this typed interface.
   */
  public IWDViewController wdGetAPI();

  /**
   * Typed root node, through which nodeALVSettings and nodeColumnEditor reach the child nodes.
   */
  public IContextNode wdGetContext();

  // Render method
  public void render(IWDView view);

  // Aggregation
  public IPublicALVAnalyzer wdGetALVAnalyzerController();


  // Action event handler

  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
      super(value, isValidating, declaredParameters);
    }
    private static final long serialVersionUID = -457875519225813601L;

    /**
     * Binds the Close action to the handler onActionClose, with validation on and no declared
     * parameters.
     */
    public final static WDActionEventHandler CLOSE =
              new WDActionEventHandler("onActionClose", true, WDActionEventHandler.NO_PARAMETERS);

  }

  /**
   * Returns the action built for CLOSE, to be bound to a UI element that closes the view.
   */
  public IWDAction wdGetCloseAction();
  public IWDAction wdCreateAction(WDActionEventHandler handler, String descriptor);

  /**
   * Like wdCreateAction, but also gives the action a name next to its descriptor.
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String descriptor);


  /*
   * Constants for incoming events
   */

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CLOSE = 
                                new GCIEventHandlerId("onActionClose",
                                                      "ALVEditorAnalyzerView",
                                                       "com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVAnalyzer");

  // Events (EventHandler and EventConstants)

  public void onActionClose(IWDCustomEvent wdEvent);


}
